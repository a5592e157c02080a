/*
 * Secondary menu with two transparent buttons, placed by display percentages, that open AboutUs
 * and UserGuide. Each choice finishes this screen first, and Back starts MainMenu again. A banner
 * ad is added when PixConfig allows it.
 */
package com.zenleto.ibnemaja;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class More extends Activity implements View.OnClickListener, AdListener {

	private AdView adView;

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.more);

		// Both buttons share this size and left margin. On a 1080 x 1920 display they are 399 x
		// 153 px, sit 345 px from the left, and have tops at 729 and 1094 px.
		int aboutwidth = (getWindowWidth() * 37) / 100;
		int aboutheight = (getWindowHeight() * 8) / 100;

		int aboutleft = (getWindowWidth() * 32) / 100;
		int abouttop = (getWindowHeight() * 38) / 100;
		int usertop = (getWindowHeight() * 57)/100;

		// Top button layout
		Button about = findViewById(R.id.about);
		RelativeLayout.LayoutParams aboutparams = new RelativeLayout.LayoutParams(aboutwidth, aboutheight);
		// No centring rule is added. The 32% left margin plus the 37% width leaves about 31% on
		// the right, so the buttons sit close to the middle.
		aboutparams.setMargins(aboutleft, abouttop, 0, 0);
		about.setLayoutParams(aboutparams);
		about.setBackgroundColor(Color.TRANSPARENT);
		about.setOnClickListener(this);

		// Bottom Button layout
		Button userg = findViewById(R.id.userg);
		RelativeLayout.LayoutParams usergparams = new RelativeLayout.LayoutParams(aboutwidth, aboutheight);
		usergparams.setMargins(aboutleft, usertop, 0, 0);
		userg.setLayoutParams(usergparams);
		userg.setBackgroundColor(Color.TRANSPARENT);
		userg.setOnClickListener(this);

		createAd();
	}

	public int getWindowHeight() {
		int windowheight = getWindowManager().getDefaultDisplay().getHeight();
		return windowheight;
	}

	public int getWindowWidth() {
		int windowwidth = getWindowManager().getDefaultDisplay().getWidth();
		return windowwidth;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back reopens MainMenu, which finished itself before opening this screen.
		// Other keys, such as volume, keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			Intent onbckintent = new Intent(More.this, MainMenu.class);
			startActivity(onbckintent);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.about:
			// Finishing first leaves AboutUs with nothing to return to, which is why its Back
			// handler starts More explicitly.
			finish();
			Intent intent = new Intent(More.this, AboutUs.class);
			startActivity(intent);
			break;
		case R.id.userg:
			finish();
			Intent intent1 = new Intent(More.this, UserGuide.class);
			startActivity(intent1);
			break;
		}
	}

	// ************************AdMob Code Starts Here*******************//

	@Override
	protected void onDestroy() {

		super.onDestroy();

		destroyAd();

	}

	//create ad
	private void createAd(){
		// When ads are on, this adds a banner to the pixatel_ad container and requests an ad.
		// Otherwise adView stays null and destroyAd skips it.
		if (PixConfig.isShowads()) {

			adView = new AdView(this, AdSize.BANNER,PixConfig.getAdId());

			RelativeLayout layout = findViewById(R.id.pixatel_ad);

			layout.addView(adView);

			adView.setAdListener(this);

			adView.loadAd(new AdRequest());

		}
	}
	
	//Destroy Ad 
	private void destroyAd(){
		if(adView != null) adView.destroy();
	}

	/**
	 * These AdListener callbacks take no action and only satisfy the interface.
	 */
	public void onDismissScreen(Ad arg0) {

	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

	}

	@Override
	public void onLeaveApplication(Ad arg0) {

	}

	@Override
	public void onPresentScreen(Ad arg0) {

	}

	@Override
	public void onReceiveAd(Ad arg0) {

	}

	
	// ********************************AdMob Code Ends Here*****************************//
}
