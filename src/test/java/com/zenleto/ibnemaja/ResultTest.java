/*
 * Tests Result as Viewk opens it from a kitab's hadees list. opened taps a kitab row, then a
 * hadees row, then waits until the background load fills resulthead. The test checks what each of
 * the ravi, qawl, eng and urdu buttons puts in the lower text view. It also checks that the arrows
 * move one row and stop at both ends of the kitab's 23 rows, that the chosen view stays while
 * moving, and that back returns to Viewk.
 */
package com.zenleto.ibnemaja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/** Result as Viewk opens it for a row of a kitab, once its rows are loaded. */
	static Result opened(int kitab, int position) {
		Viewk viewk = ViewkTest.kitabs();
		Flow.tap(viewk.listkitab, kitab);
		// Before more is pressed only the first ten hadees are listed, so position must be 0 to 9;
		// position 2 is "Hadees 3".
		Flow.tap(viewk.listbaab, position);
		Result result = Flow.next(viewk, Result.class);
		// resulthead stays empty until the rows have loaded.
		Flow.waitFor(() -> result.resulthead.getText().length() > 0);
		return result;
	}

	@Test
	public void readsOneHadeesAtATimeInEachView() {
		Result result = opened(0, 2);
		assertEquals(1, ((ViewGroup) result.findViewById(R.id.pixatel_ad)).getChildCount());
		assertEquals("3", Flow.text(result, R.id.resulthead));
		assertEquals("3/23", Flow.text(result, R.id.totalresult));
		assertEquals("نص عربي تجريبي للحديث رقم 3", Flow.text(result, R.id.arabictxt));
		assertTrue(Flow.text(result, R.id.urdutxt).startsWith("یہ حدیث نمبر 3 کا"));

		Flow.click(result, R.id.ravi);
		assertEquals("راوی چہارم", Flow.text(result, R.id.urdutxt));
		Flow.click(result, R.id.qawl);
		String reference = Flow.text(result, R.id.urdutxt);
		assertTrue(reference.contains("Kitab Name") && reference.contains(ViewkTest.FIRST));
		Flow.click(result, R.id.eng);
		assertTrue(Flow.text(result, R.id.urdutxt).startsWith("Sample text of hadees 3 "));
		Flow.click(result, R.id.urdu);
		assertTrue(Flow.text(result, R.id.urdutxt).startsWith("یہ حدیث نمبر 3 کا"));

		// Two clicks reach row 1 from row 3; the third shows that the left arrow stops at the
		// first row.
		for (int i = 0; i < 3; i++) {
			Flow.click(result, R.id.leftarrow);
		}
		assertEquals("1/23", Flow.text(result, R.id.totalresult));
		assertEquals("1", Flow.text(result, R.id.resulthead));
		// English stays chosen as the arrows move; row 6 has no English text, so "Not Available"
		// is shown.
		Flow.click(result, R.id.eng);
		for (int i = 0; i < 5; i++) {
			Flow.click(result, R.id.rightarrow);
		}
		assertEquals("6/23", Flow.text(result, R.id.totalresult));
		assertEquals("Not Available", Flow.text(result, R.id.urdutxt));
		// Twenty clicks from row 6 would pass 26, but the count stops at 23.
		for (int i = 0; i < 20; i++) {
			Flow.click(result, R.id.rightarrow);
		}
		assertEquals("23/23", Flow.text(result, R.id.totalresult));
		assertEquals("نص عربي تجريبي للحديث رقم 23", Flow.text(result, R.id.arabictxt));

		Flow.back(result);
		Flow.next(result, Viewk.class);
	}
}
