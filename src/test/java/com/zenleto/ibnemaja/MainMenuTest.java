/*
 * Robolectric tests of the main menu. Each starts MainMenu through Flow.mainMenu, which waits for
 * the loading dialog to close, so the database copied on resume is in place before any query or
 * screen uses it. They check the copied table's row count, that view and more open their screens
 * with one view in the banner slot, and that the search dialog either closes with nothing started
 * or gives Search the chosen mode.
 */
package com.zenleto.ibnemaja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void resumeCopiesTheBundledDatabase() {
		MainMenu menu = Flow.mainMenu();
		// GetData is called with the query alone; count(*) yields one row of one column, so the
		// cursor is moved to it and read with getInt(0).
		Cursor rows = new Hadeesdb(menu).GetData("select count(*) from Ibn_e_Maja");
		rows.moveToFirst();
		assertEquals(48, rows.getInt(0));
		rows.close();
	}

	@Test
	public void viewAndMoreOpenTheirScreensWithTheBanner() {
		MainMenu menu = Flow.mainMenu();
		assertEquals(1, ((ViewGroup) menu.findViewById(R.id.pixatel_ad)).getChildCount());
		Flow.click(menu, R.id.view);
		Flow.next(menu, Viewk.class);

		// Flow.next has checked that the menu finished, so the next button needs a fresh menu.
		menu = Flow.mainMenu();
		Flow.click(menu, R.id.more);
		More more = Flow.next(menu, More.class);
		assertEquals(1, ((ViewGroup) more.findViewById(R.id.pixatel_ad)).getChildCount());
	}

	@Test
	public void searchDialogClosesOrOpensSearchInEachMode() {
		MainMenu menu = Flow.mainMenu();
		Flow.click(menu, R.id.search);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.closebtn).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(menu).getNextStartedActivity());

		// Options and modes pair by index; byenglish gives "byeng", the mode that
		// Search.searchquery maps to the ENGLISH column.
		int[] options = {R.id.byword, R.id.byenglish, R.id.byhadees, R.id.byravi};
		String[] modes = {"byword", "byeng", "byhadees", "byravi"};
		for (int i = 0; i < options.length; i++) {
			// Opening Search finishes the menu, so each option starts again from a new one.
			menu = Flow.mainMenu();
			Flow.click(menu, R.id.search);
			ShadowDialog.getLatestDialog().findViewById(options[i]).performClick();
			Search search = Flow.next(menu, Search.class);
			assertEquals(modes[i], search.getIntent().getStringExtra("searchby"));
		}
	}
}
