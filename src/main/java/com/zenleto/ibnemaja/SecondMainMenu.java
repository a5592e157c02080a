package com.zenleto.ibnemaja;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

/**
 * Splash screen that waits about 2500 ms and then opens MainMenu.
 */
public class SecondMainMenu extends Activity {
	MediaPlayer mp;
	protected boolean _active = true;
	protected int _splashTime = 2500;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.secondmainmenu);
		RelativeLayout splashrl= findViewById(R.id.front);
		RelativeLayout.LayoutParams splashparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		splashparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		splashrl.setLayoutParams(splashparams);

		// This new threads run method will be executed when the thread is
		// started.
		Thread splashTread = new Thread() {
			public void run() {

				// Loop until 'waited' becomes greater than or equal to
				// 'splashTime'.
				int waited = 0;
				try {
					// Waits in 100 ms steps. Time is counted only while _active is true, so 2500
					// ms takes 25 counted steps.
					while (_active && (waited < _splashTime)) {
						// Our thread will sleep or "pause" for 100
						// milliseconds.
						sleep(100);
						if (_active) {
							// Add the 100 milliseconds that we have
							// slept to our waited variable and then loop
							// back and check again.
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					return;
				} finally {
					// Close this screen and move onto the main menu.
					finish();
					// Runs inside finally, so MainMenu also opens after an interrupt ends the wait
					// early.
					Intent intent = new Intent(SecondMainMenu.this, MainMenu.class);
					startActivity(intent);
					Thread.interrupted();
				}
			}

		};

		splashTread.start();

	}

	// Keys are disabled during the splash.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for every key keeps back from leaving the splash early.
		return true;
	}

	public int getWindowHeight() {
		int windowheight = getWindowManager().getDefaultDisplay().getHeight();
		return windowheight;
	}

	public int getWindowWidth() {
		int windowwidth = getWindowManager().getDefaultDisplay().getWidth();
		return windowwidth;
	}
}
