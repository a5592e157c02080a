/*
 * Tests More and the two screens it opens, AboutUs and UserGuide. Back from either child returns
 * to More, and back from More returns to MainMenu, each checked with Flow.next, which also
 * requires the screen being left to be finishing. The user guide's page flipper is driven by
 * calling onFling directly with built touch events. These cover both directions, short and slow
 * swipes, and the first and last pages.
 */
package com.zenleto.ibnemaja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

	@Test
	public void moreOpensAboutAndUserGuideAndGoesBack() {
		MainMenu menu = Flow.mainMenu();
		Flow.click(menu, R.id.more);
		More more = Flow.next(menu, More.class);
		Flow.click(more, R.id.about);
		Flow.next(more, AboutUs.class);

		// More finished when it opened AboutUs, so a new one is set up directly for each remaining
		// check.
		more = Robolectric.setupActivity(More.class);
		Flow.click(more, R.id.userg);
		Flow.next(more, UserGuide.class);

		more = Robolectric.setupActivity(More.class);
		Flow.back(more);
		Flow.next(more, MainMenu.class);
	}

	@Test
	public void aboutShowsItsTextAndGoesBack() {
		AboutUs about = Robolectric.setupActivity(AboutUs.class);
		assertTrue(Flow.text(about, R.id.abouttxt).startsWith("Sponsored By"));
		Flow.back(about);
		Flow.next(about, More.class);
	}

	@Test
	public void userGuideFlingsThroughItsSixPagesAndGoesBack() {
		UserGuide guide = Robolectric.setupActivity(UserGuide.class);
		ViewFlipper pages = (ViewFlipper) guide.findViewById(R.id.viewFlipper1);
		assertEquals(6, pages.getChildCount());
		assertEquals(0, pages.getDisplayedChild());

		fling(guide, 100, 400, 1000); // left to right: no page before the first
		assertEquals(0, pages.getDisplayedChild());
		fling(guide, 400, 300, 1000); // too short to turn
		assertEquals(0, pages.getDisplayedChild());
		// A 300 pixel move from right to left turns a page even at speed 50, so five flings step
		// through pages 1 to 5.
		for (int page = 1; page <= 5; page++) {
			fling(guide, 400, 100, 50); // long right to left, even slow
			assertEquals(page, pages.getDisplayedChild());
		}
		fling(guide, 400, 100, 1000); // no page after the last
		assertEquals(5, pages.getDisplayedChild());
		fling(guide, 100, 400, 100); // left to right but slow
		assertEquals(5, pages.getDisplayedChild());
		// The same 300 pixel move at speed 1000 instead of 100 turns back one page, from 5 to 4.
		fling(guide, 100, 400, 1000);
		assertEquals(4, pages.getDisplayedChild());

		Flow.back(guide);
		Flow.next(guide, More.class);
	}

	/**
	 * Builds a down event at fromX and an up event at toX, both at y 300 and 100 ms apart, and
	 * gives the speed as x velocity with the sign of the move: 100 to 400 passes +speed, 400 to
	 * 100 passes -speed.
	 */
	private static void fling(UserGuide guide, float fromX, float toX, float speed) {
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0);
		MotionEvent up = MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 300, 0);
		guide.onFling(down, up, toX > fromX ? speed : -speed, 0);
	}
}
