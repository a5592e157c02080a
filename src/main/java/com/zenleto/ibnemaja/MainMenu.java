/*
 * Main menu. onCreate sizes three transparent buttons from the display size, stacks them down the
 * centre, and adds a banner ad when PixConfig allows it. onClick serves both the menu buttons and
 * the buttons of the search dialog built by SearchDialog, and finishes this activity before each
 * move to another screen. Each onResume shows a progress dialog and runs BackgroundTask, which
 * copies the bundled database asset to the path Hadeesdb opens unless a file is already there.
 */
package com.zenleto.ibnemaja;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainMenu extends Activity implements View.OnClickListener, AdListener {
	/**
	 * Created fresh in onResume just before BackgroundTask starts. The task shows it and later
	 * dismisses it.
	 */
	private ProgressDialog pdialog;
	/**
	 * Set by SearchDialog. The closebtn case in onClick dismisses whichever dialog was built last.
	 */
	Dialog dialog;
	private AdView adView;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);

		// Shared by all three buttons. On a 1080 x 1920 display each button is 648 px wide and 153
		// px tall.
		int buttonwidth = (getWindowWidth() * 60) / 100;
		int buttonheight = (getWindowHeight() * 8) / 100;

		Button view = findViewById(R.id.view);
		RelativeLayout.LayoutParams viewparams = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
		// Top margins of 37%, 50% and 63% of the height place the buttons 13% apart. At 1920 px
		// they start at 710, 960 and 1209 px.
		viewparams.setMargins(0, (getWindowHeight() * 37) / 100, 0, 0);
		viewparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		view.setLayoutParams(viewparams);
		view.setOnClickListener(this);
		view.setBackgroundColor(Color.TRANSPARENT);

		Button search = findViewById(R.id.search);
		RelativeLayout.LayoutParams searchparams = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
		searchparams.setMargins(0, (getWindowHeight() * 50) / 100, 0, 0);
		searchparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		search.setLayoutParams(searchparams);
		search.setOnClickListener(this);
		search.setBackgroundColor(Color.TRANSPARENT);

		Button more = findViewById(R.id.more);
		RelativeLayout.LayoutParams moreparams = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
		moreparams.setMargins(0, (getWindowHeight() * 63) / 100, 0, 0);
		moreparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		more.setLayoutParams(moreparams);
		more.setOnClickListener(this);
		more.setBackgroundColor(Color.TRANSPARENT);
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

	/**
	 * One listener serves the menu and the dialog. Ids from searchdialog reach here because
	 * SearchDialog registers this activity on those buttons as well.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view:
			// The menu finishes before starting the next screen, so that screen has nothing
			// beneath it on the back stack. More handles Back by starting MainMenu again.
			finish();
			Intent intent = new Intent(this, Viewk.class);
			startActivity(intent);
			System.out.println("view activity");
			break;
		case R.id.search:
			SearchDialog();
			break;
		case R.id.more:
			finish();
			Intent moreintent = new Intent(this, More.class);
			startActivity(moreintent);
			break;
		case R.id.closebtn:
			// dialog is only set once SearchDialog has run, and this button only appears inside
			// that dialog.
			dialog.dismiss();
			break;
		// Each search button finishes the menu and starts Search. They differ only in the searchby
		// extra: byword, byeng, byravi or byhadees.
		case R.id.byword:
			finish();
			Intent intentword = new Intent(this, Search.class);
			intentword.putExtra("searchby", "byword");
			startActivity(intentword);
			break;
		case R.id.byenglish:
			finish();
			Intent intenteng = new Intent(this, Search.class);
			intenteng.putExtra("searchby", "byeng");
			startActivity(intenteng);
			break;
		case R.id.byravi:
			finish();
			Intent intentravi = new Intent(this, Search.class);
			intentravi.putExtra("searchby", "byravi");
			startActivity(intentravi);
			break;
		case R.id.byhadees:
			finish();
			Intent intenthadees = new Intent(this, Search.class);
			intenthadees.putExtra("searchby", "byhadees");
			startActivity(intenthadees);
			break;
		}

	}

	/**
	 * Fills the database file named as in Hadeesdb from the IbneMaja asset, and does nothing when
	 * a file already exists at that path. It runs on BackgroundTask's worker thread.
	 */
	private void copyDataBase() throws IOException {
		System.out.println("Copy database");
		File file = this.getDatabasePath("SearchHadeesibnemaja");
		System.out.println("Copy database " + file.getAbsolutePath());
		if (!file.exists()) {
			System.out.println("File does not Exists");
			Hadeesdb qsdb = new Hadeesdb(MainMenu.this);
			// Opening the helper first creates the databases directory and an empty file. It is
			// closed before the asset bytes overwrite that file.
			qsdb.getWritableDatabase();
			qsdb.close();
			InputStream myInput = getAssets().open("IbneMaja");
			// Open the empty db, at the path where Hadeesdb opens it, as the output stream
			OutputStream myOutput = new FileOutputStream(file);
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at the end of the stream, which ends the loop. Each pass writes only
			// the bytes just read, so a short last chunk is copied exactly.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			// Close the streams
			myOutput.flush();
			myOutput.close();
			myInput.close();

		} else {
			System.out.println("File Exists");
		}

	}

	/**
	 * Builds a new untitled dialog on every call. Because of setCancelable(false), Back and
	 * outside taps do not close it, so only closebtn or a search button leaves it.
	 */
	public void SearchDialog() {
		dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		LayoutInflater factory = LayoutInflater.from(this);
		final View dialogView = factory.inflate(R.layout.searchdialog, null);

		// All sizes are shares of the display. At 1920 px height the box is 864 px tall, the
		// buttons are 115 px tall, and the four top offsets are 115, 288, 460 and 652 px.
		int dialogheight = (getWindowHeight() * 45) / 100;
		int dialogwidth = (getWindowWidth() * 65) / 100;
		int buttonheight = (getWindowHeight() * 6) / 100;
		int buttonwidth = (getWindowWidth() * 55) / 100;
		int buttontop1 = (getWindowHeight() * 6) / 100;
		int buttontop2 = (getWindowHeight() * 15) / 100;
		int buttontop3 = (getWindowHeight() * 24) / 100;
		int buttontop4 = (getWindowHeight() * 34) / 100;

		RelativeLayout drl = dialogView.findViewById(R.id.searchdrl);
		RelativeLayout.LayoutParams drlparams = new RelativeLayout.LayoutParams(dialogwidth, dialogheight);
		drlparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		drl.setLayoutParams(drlparams);
		ImageButton close = dialogView.findViewById(R.id.closebtn);
		close.setOnClickListener(this);

		Button byword = dialogView.findViewById(R.id.byword);
		RelativeLayout.LayoutParams wordparams = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
		wordparams.setMargins(0, buttontop1, 0, 0);
		wordparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		byword.setLayoutParams(wordparams);
		byword.setOnClickListener(this);

		Button byenglish = dialogView.findViewById(R.id.byenglish);
		RelativeLayout.LayoutParams englishparams = new RelativeLayout.LayoutParams(buttonwidth,
				buttonheight);
		englishparams.setMargins(0, buttontop2, 0, 0);
		englishparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		byenglish.setLayoutParams(englishparams);
		byenglish.setOnClickListener(this);

		Button byravi = dialogView.findViewById(R.id.byravi);
		RelativeLayout.LayoutParams raviparams = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
		// byravi takes the fourth offset and byhadees the third, so on screen the hadees button
		// sits above the ravi button.
		raviparams.setMargins(0, buttontop4, 0, 0);
		raviparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		byravi.setLayoutParams(raviparams);
		byravi.setOnClickListener(this);

		Button byhadees = dialogView.findViewById(R.id.byhadees);
		RelativeLayout.LayoutParams hadeesparams = new RelativeLayout.LayoutParams(buttonwidth, buttonheight);
		hadeesparams.setMargins(0, buttontop3, 0, 0);
		hadeesparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		byhadees.setLayoutParams(hadeesparams);
		byhadees.setOnClickListener(this);

		dialog.setContentView(dialogView);
		dialog.show();
	}
	
	// ************************AdMob Code Starts Here*******************//
	//create ad

	private void createAd(){
		// With ads on, a banner view is added to the pixatel_ad container and an ad request is
		// sent. With ads off, adView stays null, which destroyAd checks for.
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
	 * The AdListener callbacks below take no action and exist to satisfy the interface.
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
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyAd();
	}

	// ********************************AdMob Code Ends Here*****************************//

	private class BackgroundTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, using the dialog that onResume has just
			// created.
			pdialog.setMessage("Loading Database");
			pdialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			// Also dismisses after a failed copy, since doInBackground catches the IOException and
			// returns normally.
			if (pdialog.isShowing())
				pdialog.dismiss();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				copyDataBase();

			} catch (IOException e) {
				e.printStackTrace();

			}
			return null;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs on every return to the foreground, so the copy check repeats each time.
		// copyDataBase returns at once when the file exists.
		pdialog = new ProgressDialog(this);
		BackgroundTask task = new BackgroundTask();
		task.execute();
	}
}
