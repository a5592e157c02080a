/*
 * Splash screen: onCreate centres the front layout, then a worker thread waits about 2.5 seconds,
 * finishes this activity and starts SplashActivity, while onKeyDown swallows every key in the
 * meantime.
 */
package com.zenleto.ibnemaja;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class MainActivity extends Activity {
	MediaPlayer mp;
	protected boolean _active = true;
	/**
	 * Splash length in milliseconds, which the loop below counts off in 100 ms steps.
	 */
	protected int _splashTime = 2500; // time to display the splash screen in
										// ms

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		RelativeLayout splashrl = findViewById(R.id.front);
		RelativeLayout.LayoutParams splashparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		splashparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		splashrl.setLayoutParams(splashparams);

		Thread splashTread = new Thread() {

			@Override
			public void run() {
				int waited = 0;
				try {
					// With 2500 ms the loop sleeps 25 times, and waited only grows while _active
					// is true.
					while (_active && (waited < _splashTime)) {
						sleep(100);
						if (_active) {
							waited += 100;
						}
					}
				} catch (InterruptedException e) {
					return;
				} finally {
					// A finally block runs even after the return in the catch, so an interrupted
					// wait still moves on to SplashActivity.
					MainActivity.this.finish();
					Intent intent = new Intent(MainActivity.this,
							SplashActivity.class);
					startActivity(intent);
					interrupted();
				}
			}
		};

		splashTread.start();

	}

	// swallows all keys while the splash screen is shown
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
