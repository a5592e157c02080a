/*
 * Lists the distinct KITAB names from the Ibn_e_Maja table. Picking one switches, in the same
 * area, to that kitab's hadees numbers, shown ten at a time. Choosing a number finishes this
 * screen and opens Result with the kitab name and list position. On each resume, an AsyncTask
 * shows a progress dialog while Kitablistfill loads kitabarray, then binds the kitab list.
 * checkback records which list is visible, and the back key depends on it.
 */
package com.zenleto.ibnemaja;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Viewk extends Activity implements View.OnClickListener, AdListener {

	/**
	 * Holds the kitab whose hadees list is shown; the item listener built by the More button reads
	 * it.
	 */
	String rpos = null;
	/**
	 * Holds every Hadees_No of the current kitab in cursor order; baabcontentlength is its length.
	 */
	int baabarray[];
	int baabcontentlength;
	ListView listkitab, listbaab;
	/**
	 * Set to 0 while the kitab list is shown and 1 while the hadees list is shown.
	 */
	int checkback = 0;
	String kitabarray[];
	private ProgressDialog pdialog;
	/**
	 * Number of hadees entries currently listed; it grows by 10 per More click and is capped at
	 * baabcontentlength.
	 */
	int listincre = 10;
	TextView totalsearch;
	ImageButton more;
	int kitabposition = 0;
	/** The view to show the ad. */
	private AdView adView;
  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewk);
		System.out.println("view start");

		// Dynamically setting the height and width of the listview w.r.t. size
		// of the device
		int listwidth = (getWindowWidth() * 85) / 100;
		// Sizes are integer percentages of the display. For example, an 800 px tall screen gives
		// lists 432 px high (800*54/100) that start 192 px down (800*24/100).
		int listheight = (getWindowHeight() * 54) / 100;
		int listtop = (getWindowHeight() * 24) / 100;
		int moreheight = (getWindowHeight() * 6) / 100;
		int morewidth = (getWindowWidth() * 35) / 100;
		int moretop = (getWindowHeight() * 1) / 100;

		int totalheight = (getWindowHeight() * 5) / 100;
		int totalwidth = (getWindowWidth() * 20) / 100;
		int totalright = (getWindowWidth() * 4) / 100;
		int totaltop = (getWindowHeight() * 2) / 100;

		// INITIAL LISTVIEW FOR KITAB NAME

		listkitab = findViewById(R.id.viewlist1);
		RelativeLayout.LayoutParams kitabparams = new RelativeLayout.LayoutParams(
				listwidth, listheight);
		kitabparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		kitabparams.setMargins(0, listtop, 0, 0);
		listkitab.setLayoutParams(kitabparams);
		listkitab.setCacheColorHint(Color.TRANSPARENT);

		// LISTVIEW FOR HADEES NUMBER

		listbaab = findViewById(R.id.viewlist2);
		RelativeLayout.LayoutParams baabparams = new RelativeLayout.LayoutParams(
				listwidth, listheight);
		baabparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		baabparams.setMargins(0, listtop, 0, 0);
		listbaab.setLayoutParams(baabparams);
		// Both lists get the same size and position, and only one of them is visible at a time.
		listbaab.setVisibility(View.GONE);
		listbaab.setCacheColorHint(Color.TRANSPARENT);
		// MORE BUTTON TO SHOW THE TOTAL LIST OF CONTENT

		more = findViewById(R.id.morebtn);
		RelativeLayout.LayoutParams moreparams = new RelativeLayout.LayoutParams(
				morewidth, moreheight);
		moreparams.addRule(RelativeLayout.BELOW, R.id.viewlist2);
		moreparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		moreparams.setMargins(0, moretop, 0, 0);
		more.setLayoutParams(moreparams);
		more.setVisibility(View.GONE);
		more.setOnClickListener(this);

		totalsearch = findViewById(R.id.totalsearch);
		RelativeLayout.LayoutParams totalparams = new RelativeLayout.LayoutParams(
				totalwidth, totalheight);
		// Places the counter to the right of More, and both sit below the hadees list.
		totalparams.addRule(RelativeLayout.RIGHT_OF, R.id.morebtn);
		totalparams.addRule(RelativeLayout.BELOW, R.id.viewlist2);
		totalparams.setMargins(totalright, totaltop, 0, 0);
		totalsearch.setLayoutParams(totalparams);
		totalsearch.setVisibility(View.GONE);
		createAd();
	}
	

	// function for filling the initial listview

	public void Kitablistfill() {

		// The resume's background task calls this too, so the views change on the UI thread.
		runOnUiThread(new Runnable() {
			// Runs on the UI thread because Kitablistfill is called from doInBackground.
			public void run() {
				listkitab.setVisibility(View.VISIBLE);
				listbaab.setVisibility(View.GONE);
			}
		});
		Hadeesdb hdb = new Hadeesdb(this);
		Cursor cursorhdb;

		cursorhdb = hdb
				.GetData("select DISTINCT KITAB from Ibn_e_Maja ORDER BY SNO");

		cursorhdb.moveToFirst();
		startManagingCursor(cursorhdb);

		// A query with no rows gives an empty kitabarray.
		int contentlength = cursorhdb.getCount();
		// One entry for each distinct KITAB, in SNO order.
		kitabarray = new String[contentlength];
		for (int i = 0; i <= (contentlength - 1); i++) {
			// Concatenating with "" turns a null column value into the text "null".
			kitabarray[i] = "" + cursorhdb.getString(0);
			System.out.println("kitab heading " + kitabarray[i]);
			cursorhdb.moveToNext();
		}
		if (hdb != null)
			hdb.close();
		if (cursorhdb != null)
			stopManagingCursor(cursorhdb);
		cursorhdb.close();
	}

	// Function for filling the Hadees number in the second list View

	public void baabfill(final String kitab) {
		// Stores the kitab so that later More clicks can rebuild the item listener for it.
		rpos = kitab;
		// Each kitab's paging starts again from its first page.
		listincre = 10;
		listkitab.setVisibility(View.GONE);
		listbaab.setVisibility(View.VISIBLE);
		Hadeesdb hdb = new Hadeesdb(this);
		Cursor cursorhdb;

		// quotes in the kitab name are doubled so the literal stays intact
		cursorhdb = hdb
				.GetData("select Hadees_No from Ibn_e_Maja where KITAB ='"
						+ String.valueOf(kitab).replace("'", "''") + "'");

		cursorhdb.moveToFirst();
		startManagingCursor(cursorhdb);

		// The first page shows at most ten entries. For example, 23 hadees give 10 entries, the
		// counter "10/23" and a visible More button, while 7 hadees give all 7 entries and "7/7".
		int baablistcount = 10;
		totalsearch.setVisibility(View.VISIBLE);
		baabcontentlength = cursorhdb.getCount();
		if (baabcontentlength > 10) {
			more.setVisibility(View.VISIBLE);
			totalsearch.setVisibility(View.VISIBLE);
		} else {
			baablistcount = baabcontentlength;
		}

		baabarray = new int[baabcontentlength];
		String qawlstr = null;
		for (int i = 0; i <= (baabcontentlength - 1); i++) {
			System.out.println("qawlstr " + qawlstr);
			// Reads the hadees number as an int from the only selected column.
			baabarray[i] = cursorhdb.getInt(0);
			System.out.println("kitab heading " + baabarray[i]);
			cursorhdb.moveToNext();
		}
		stopManagingCursor(cursorhdb);
		cursorhdb.close();
		hdb.close();

		String[] baablistarray = new String[baablistcount];
		for (int i = 0; i <= (baablistcount - 1); i++) {
			// Labels cover only the first baablistcount numbers.
			baablistarray[i] = "Hadees "+Integer.toString(baabarray[i]);
		}

		totalsearch.setText(baablistcount + "/" + baabcontentlength);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.kitablistxml2, R.id.textViewItem, baablistarray);

		// assign the list adapter
		listbaab.setAdapter(adapter);

		// listview item click event
		listbaab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				finish();
				Intent intent = new Intent(Viewk.this,
						Result.class);
				intent.putExtra("rpos", kitab);
				// The position is the index within the shown list, which matches the index in
				// baabarray because each page starts at the first entry.
				intent.putExtra("hpos", position);
				startActivity(intent);

			}
		});
	}

	// Function to Calculate height taken by the device screen at runtime

	public int getWindowHeight() {
		int windowheight = getWindowManager().getDefaultDisplay().getHeight();
		return windowheight;
	}

	// Function to Calculate width taken by the device screen at runtime

	public int getWindowWidth() {
		int windowwidth = getWindowManager().getDefaultDisplay().getWidth();
		return windowwidth;
	}

	// Back leaves the screen from the kitab list, or returns to it from the hadees list

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// From the kitab list, back leaves for MainMenu. From the hadees list, back refills
			// the kitab list and hides More and the counter. Back is always consumed.
			if (checkback == 0) {
				finish();
				Intent intent = new Intent(Viewk.this, MainMenu.class);
				startActivity(intent);
			} else {
				if (checkback == 1) {
					checkback = 0;
					Kitablistfill();

					more.setVisibility(View.GONE);
					totalsearch.setVisibility(View.GONE);
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	public void onClick(View v) {
		switch (v.getId()) {
		

		case R.id.morebtn:
			String[] baablistarray;
			// Each click adds ten. With 23 hadees, the first click lists 20 entries, and the next
			// click clamps the count to 23 and hides More.
			listincre = listincre + 10;
			if (listincre <= baabcontentlength) {
				System.out.println("list increment " + listincre
						+ baabcontentlength);
				baablistarray = new String[listincre];
				for (int i = 0; i <= (listincre - 1); i++) {

					baablistarray[i] = "Hadees " + Integer.toString(baabarray[i]);
					System.out.println("list " + listincre + " baabarray "
							+ baabarray[i]);
				}
			} else {
				listincre = baabcontentlength;
				System.out.println("list increment last " + listincre);
				// INVISIBLE keeps the button's space, so the counter laid out to its right stays
				// in place.
				more.setVisibility(View.INVISIBLE);
				baablistarray = new String[listincre];
				for (int i = 0; i <= (listincre - 1); i++) {
					baablistarray[i] = "Hadees " + Integer.toString(baabarray[i]);
					System.out.println("list " + listincre + " baabarray "
							+ baabarray[i]);
				}
			}

			totalsearch.setText(listincre + "/" + baabcontentlength);

			// The adapter is rebuilt from the whole prefix, so the list again starts from the
			// first hadees.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.kitablistxml2, R.id.textViewItem, baablistarray);
			// assign the list adapter
			listbaab.setAdapter(adapter);

			// listview item click event
			listbaab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					finish();
					Intent intent = new Intent(Viewk.this,
							Result.class);
					intent.putExtra("rpos", rpos);
					intent.putExtra("hpos", position);
					startActivity(intent);

				}

			});
			break;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The ad is destroyed after the activity's own teardown.
		destroyAd();
	}

	/** Creates the ad and loads it. */
	private void createAd() {
		// adView is created only when PixConfig enables ads; otherwise it stays null and destroyAd
		// does nothing.
		if (PixConfig.isShowads()) {
			// Create the adView

			adView = new AdView(this, AdSize.BANNER, PixConfig.getAdId());

			RelativeLayout layout = findViewById(R.id.pixatel_ad);

			// Add the adView to it
			layout.addView(adView);
			// Set this activity as the ad listener
			adView.setAdListener(this);
			// Initiate a generic request to load it with an ad
			adView.loadAd(new AdRequest());
		}
	}

	/** Destroys the ad. */
	private void destroyAd() {
		if (adView != null) {
			adView.destroy();
		}
	}



	/**
	 * The AdListener callbacks are required by the interface and take no action.
	 */
	public void onDismissScreen(Ad ad) {
	}

	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
	}

	public void onLeaveApplication(Ad ad) {
	}

	public void onPresentScreen(Ad ad) {
	}

	public void onReceiveAd(Ad ad) {
	}
	@Override
	protected void onResume() {		
		super.onResume();
		// Every resume makes a new dialog and reloads the kitab names from the database.
		pdialog = new ProgressDialog(this);
		BackgroundTask task = new BackgroundTask();
		task.execute();
	
	}
	private class BackgroundTask extends AsyncTask<Void, Void, Void>
	{

		@Override
		protected void onPreExecute(){
			// onPreExecute runs on the UI thread before doInBackground starts.
			pdialog.setMessage("Loading");
			pdialog.show();
		}
		@Override
		protected Void doInBackground(Void... arg0) {

			try
			{
				// Any exception from the query is printed and swallowed, so onPostExecute still
				// runs.
				Kitablistfill();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return null;

		}
		@Override
		protected void onPostExecute(Void result)
		{

			// The list is bound only while the dialog is still showing; the dismissal happens here
			// too.
			if(pdialog.isShowing())
			{
				pdialog.dismiss();
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(Viewk.this,
						R.layout.kitablistxml, R.id.textViewItem, kitabarray);

				// assign the list adapter
				listkitab.setAdapter(adapter);
				// listview item click event
				listkitab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// checkback is set before baabfill, so back then returns to the kitab
						// list.
						checkback = 1;
						baabfill(kitabarray[position]);

					}
				});



			}

		}


	}
}
