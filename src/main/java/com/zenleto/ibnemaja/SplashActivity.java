/*
 * Shows the splash layout with its front view centred, and a worker thread waits in 100 ms steps
 * for up to _splashTime ms while _active stays true. When the wait ends, the thread finishes this
 * activity and starts SecondMainMenu. Key presses are consumed while the splash is up, and two
 * helpers report the default display's height and width in pixels.
 */
package com.zenleto.ibnemaja;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class SplashActivity extends Activity{

	MediaPlayer mp;
	/**
	 * When false, it ends the wait loop at its next check, and a step during which it became false
	 * is not added to waited.
	 */
	protected boolean _active = true;
	protected int _splashTime = 2500; //time to display the splash screen in ms.
    
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splashactivity);
    RelativeLayout splashrl;
    
    splashrl = findViewById(R.id.front);
    
	RelativeLayout.LayoutParams splashparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	splashparams.addRule(RelativeLayout.CENTER_IN_PARENT);
	splashrl.setLayoutParams(splashparams);
	
    // thread for displaying the SplashScreen
    Thread splashTread = new Thread() {
        @Override
        public void run() {
            try {
                int waited = 0;
                // With 2500 ms and 100 ms steps the loop sleeps 25 times before it exits normally.
                while(_active && (waited < _splashTime)) {
                    sleep(100);
                    if(_active) {
                        waited += 100;
                    }
                }
            } catch(InterruptedException e) {
                return;
            } finally {
                // The finally block runs on every exit from the try, including the return in
                // catch, so the menu is started after an interruption as well as after a full
                // wait.
                finish();
                Intent intent = new Intent(SplashActivity.this,
                        SecondMainMenu.class);
                startActivity(intent);
                // Thread.interrupted() clears the current thread's interrupt flag.
                Thread.interrupted();
            }
        }
    };
    splashTread.start();
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// all keys, including back, are swallowed while the splash is shown
	if (keyCode == KeyEvent.KEYCODE_BACK)
	return true;
	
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
