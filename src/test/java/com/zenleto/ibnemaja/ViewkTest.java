/*
 * Tests Viewk, which lists the kitabs and, after a tap, that kitab's hadees ten rows at a time
 * behind a more button. kitabs opens it from the main menu and waits until the background load
 * sets the kitab adapter. The tests check row counts and "shown/total" labels for each kitab, and
 * whether the more bar shows at each stage. They also cover the extras passed to Result, and back
 * from the hadees list to the kitab list and from there to MainMenu. The last test checks that
 * resuming rebuilds the kitab list.
 */
package com.zenleto.ibnemaja;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ViewkTest {

	/**
	 * The three kitab names, in the order the kitab list shows them.
	 */
	static final String FIRST = "کتاب الطہارت", SECOND = "کتاب الصلاۃ", LAST = "کتاب الزکاۃ";

	/** Viewk opened from MainMenu, once its kitab list is filled. */
	static Viewk kitabs() {
		MainMenu menu = Flow.mainMenu();
		Flow.click(menu, R.id.view);
		Viewk viewk = Flow.next(menu, Viewk.class);
		Flow.waitFor(() -> viewk.listkitab.getAdapter() != null);
		return viewk;
	}

	static String row(ListView list, int position) {
		return (String) list.getAdapter().getItem(position);
	}

	@Test
	public void browsesEveryKitabAndItsHadeesByTens() {
		Viewk viewk = kitabs();
		ListView list = viewk.listkitab;
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(FIRST, row(list, 0));
		assertEquals(SECOND, row(list, 1));
		assertEquals(LAST, row(list, 2));

		// The last kitab has 4 hadees, fewer than ten, so all are listed at once as "4/4" and the
		// more bar is GONE.
		Flow.tap(list, 2);
		assertEquals(4, viewk.listbaab.getAdapter().getCount());
		assertEquals("4/4", Flow.text(viewk, R.id.totalsearch));
		assertEquals(View.GONE, viewk.more.getVisibility());
		// Back on the hadees list returns to the kitab list in the same Viewk instead of leaving
		// the screen.
		Flow.back(viewk);
		assertEquals(View.VISIBLE, list.getVisibility());

		Flow.tap(list, 0);
		ListView hadees = viewk.listbaab;
		assertEquals(View.VISIBLE, hadees.getVisibility());
		assertEquals(10, hadees.getAdapter().getCount());
		assertEquals("Hadees 1", row(hadees, 0));
		// The first kitab has 23 hadees: 10 are listed, then 20 after one more, then 23, and at
		// the end the bar is INVISIBLE, not GONE.
		assertEquals("10/23", Flow.text(viewk, R.id.totalsearch));
		assertEquals(View.VISIBLE, viewk.more.getVisibility());
		Flow.click(viewk, R.id.morebtn);
		assertEquals("20/23", Flow.text(viewk, R.id.totalsearch));
		assertEquals("Hadees 11", row(hadees, 10));
		Flow.click(viewk, R.id.morebtn);
		assertEquals("23/23", Flow.text(viewk, R.id.totalsearch));
		assertEquals(23, hadees.getAdapter().getCount());
		assertEquals(View.INVISIBLE, viewk.more.getVisibility());

		// Result is given the kitab name as "rpos" and the row position, 21 here, as "hpos".
		Flow.tap(hadees, 21);
		Intent open = shadowOf(viewk).getNextStartedActivity();
		assertEquals(Result.class.getName(), open.getComponent().getClassName());
		assertEquals(FIRST, open.getStringExtra("rpos"));
		assertEquals(21, open.getIntExtra("hpos", -1));

		// A new Viewk starts on its kitab list, where back leads to MainMenu.
		viewk = kitabs();
		Flow.back(viewk);
		Flow.next(viewk, MainMenu.class);
	}

	@Test
	public void secondKitabPagesFromItsFirstTenAfterBack() {
		Viewk viewk = kitabs();
		Flow.tap(viewk.listkitab, 0);
		Flow.click(viewk, R.id.morebtn);
		assertEquals("20/23", Flow.text(viewk, R.id.totalsearch));
		Flow.back(viewk);

		// Paging starts again at ten for the second kitab, 10/21 then 20/21 then 21/21. Its row 20
		// is Hadees 44, because the first kitab holds hadees 1 to 23, so the second runs from 24,
		// and 24 + 20 = 44.
		Flow.tap(viewk.listkitab, 1);
		assertEquals("10/21", Flow.text(viewk, R.id.totalsearch));
		Flow.click(viewk, R.id.morebtn);
		assertEquals("20/21", Flow.text(viewk, R.id.totalsearch));
		Flow.click(viewk, R.id.morebtn);
		assertEquals("21/21", Flow.text(viewk, R.id.totalsearch));
		assertEquals("Hadees 44", row(viewk.listbaab, 20));
	}

	@Test
	public void resumingOnTheHadeesListReloadsTheKitabList() {
		// The menu's resume copies the database before Viewk is built on its own.
		Flow.mainMenu();
		ActivityController<Viewk> screen = Robolectric.buildActivity(Viewk.class).setup();
		Viewk viewk = screen.get();
		Flow.waitFor(() -> viewk.listkitab.getAdapter() != null);
		Flow.tap(viewk.listkitab, 0);
		// After a full stop and restart, resume shows the loading dialog again. Once it closes,
		// the kitab list is showing, the hadees list is gone and kitabarray holds the 3 kitabs.
		screen.pause().stop().restart().start().resume();
		Flow.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, viewk.listkitab.getVisibility());
		assertEquals(View.GONE, viewk.listbaab.getVisibility());
		assertEquals(3, viewk.kitabarray.length);
	}
}
