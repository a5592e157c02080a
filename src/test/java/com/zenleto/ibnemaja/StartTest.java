/*
 * Follows the app from its launcher entry through three splash screens to the main menu. Each
 * screen must have started nothing right after setup. The test then waits until it starts the next
 * one, which Flow.next checks is the expected class while the current screen is finishing. The run
 * ends when the main menu's loading dialog closes and the database file is not empty.
 */
package com.zenleto.ibnemaja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The launcher's three splash screens each wait, then give way to the next; the main menu
	 * copies the database. The README starts the app with this test.
	 */
	@Test
	public void splashScreensLeadToTheMainMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zenleto.ibnemaja");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		Class<?>[] order = {SplashActivity.class, SecondMainMenu.class, MainMenu.class};
		for (Class<?> next : order) {
			// screen is reassigned on each pass, so the lambda reads this fixed copy instead.
			Activity waiting = screen;
			// Nothing started at once shows that each splash screen waits before moving on.
			assertNull(shadowOf(waiting).peekNextStartedActivity());
			Flow.waitFor(() -> shadowOf(waiting).peekNextStartedActivity() != null);
			screen = Flow.next(screen, next.asSubclass(Activity.class));
		}
		assertEquals(MainMenu.class, screen.getClass());
		Flow.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertTrue(screen.getDatabasePath("SearchHadeesibnemaja").length() > 0);
	}
}
