/*
 * Tests Search in each mode, opened through the main menu's dialog, and Result opened on a found
 * row. opened starts Search with a mode; find types text and presses search; tap opens Result on a
 * row and waits for its load; highlighted returns the one span Result marks. The tests check
 * counts and row labels, and that text is trimmed before the query yet marked in Result with a
 * space on each side. They check that a quote is matched as text and that empty text or no rows
 * open nothing.
 */
package com.zenleto.ibnemaja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Search as the main menu's search dialog opens it with one of its options. */
	static Search opened(int option) {
		MainMenu menu = Flow.mainMenu();
		Flow.click(menu, R.id.search);
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
		return Flow.next(menu, Search.class);
	}

	static ListView find(Search search, String text) {
		// find can run again on the same Search; each press sets a new adapter on searchlist.
		search.searchtxt.setText(text);
		Flow.click(search, R.id.searchbtn);
		return search.searchlist;
	}

	/** Result opened on a row that the search found, once its rows are loaded. */
	static Result tap(Search search, int position) {
		Flow.tap(search.searchlist, position);
		Result result = Flow.next(search, Result.class);
		Flow.waitFor(() -> result.resulthead.getText().length() > 0);
		return result;
	}

	/** The text that Result marks in its lower view. */
	static String highlighted(Result result) {
		Spanned text = (Spanned) result.urdutxt.getText();
		BackgroundColorSpan[] spans = text.getSpans(0, text.length(), BackgroundColorSpan.class);
		// Exactly one marked span is expected, or the test fails here.
		assertEquals(1, spans.length);
		return text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString();
	}

	@Test
	public void searchByWordOpensTheTappedRowAndGoesBack() {
		Search search = opened(R.id.byword);
		// Search trims the spaces, so instr finds "نماز" anywhere in the Urdu text: 9 rows, in SNO
		// order.
		ListView found = find(search, " نماز ");
		assertEquals("9 found", Flow.text(search, R.id.totalsearch));
		assertEquals("Hadees 1", found.getAdapter().getItem(0));
		assertEquals("Hadees 6", found.getAdapter().getItem(1));

		// Position 1 is Hadees 6, the second of the 9 rows. The right arrow then goes to Hadees
		// 11, the next found row, since Result steps through the query's rows.
		Result result = tap(search, 1);
		assertEquals("6", Flow.text(result, R.id.resulthead));
		assertEquals("2/9", Flow.text(result, R.id.totalresult));
		assertEquals(" نماز ", highlighted(result));
		Flow.click(result, R.id.rightarrow);
		assertEquals("11", Flow.text(result, R.id.resulthead));

		// Back from Result starts Search again in the mode that was passed as "choice".
		Flow.back(result);
		search = Flow.next(result, Search.class);
		assertEquals("byword", search.getIntent().getStringExtra("searchby"));
		Flow.back(search);
		Flow.next(search, MainMenu.class);
	}

	@Test
	public void eachModeFindsItsRowsAndTakesQuotesAsText() {
		Search search = opened(R.id.byravi);
		// Narrator mode matches the text anywhere in RAVI, giving 12 rows.
		assertEquals(12, find(search, "راوی دوم").getAdapter().getCount());
		search = opened(R.id.byhadees);
		// Hadees mode compares with =, so "7" finds hadees 7 but not 17.
		ListView found = find(search, "7");
		assertEquals(1, found.getAdapter().getCount());
		assertEquals(" 7 ", highlighted(tap(search, 0)));

		search = opened(R.id.byenglish);
		assertEquals(7, find(search, "charity").getAdapter().getCount());
		// The apostrophe is bound as the ? argument of instr, not pasted into the SQL, so it is
		// matched as plain text.
		found = find(search, "traveller's");
		assertEquals(1, found.getAdapter().getCount());
		Result result = tap(search, 0);
		assertEquals("17", Flow.text(result, R.id.resulthead));
		assertEquals("The traveller's prayer is shortened in this sample text.", Flow.text(result, R.id.urdutxt));
		assertEquals(" traveller's ", highlighted(result));
	}

	@Test
	public void emptyTextAndNoRowOpenNothing() {
		Search search = opened(R.id.byword);
		// Text of only spaces trims to empty, so a toast is shown and no adapter is set.
		find(search, "   ");
		assertEquals("Enter the text to search", ShadowToast.getTextOfLatestToast());
		assertNull(search.searchlist.getAdapter());

		// With no rows an empty adapter is still set and a toast is shown, and no Result is
		// started.
		assertEquals(0, find(search, "nothing like this").getAdapter().getCount());
		assertEquals("No result found", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(search).getNextStartedActivity());
	}
}
