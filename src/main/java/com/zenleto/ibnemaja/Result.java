/*
 * Shows hadees entries one at a time, loaded from the database into parallel arrays, with Arabic
 * text on top and a switchable lower text (Urdu, narrator, reference or English). onCreate sizes
 * every view as a percentage of the screen, then starts BackgroundTask. The task either runs a
 * search query (when checkrpos is 99999) or loads every row of one kitab, then shows the entry at
 * hpos. The arrow buttons move cpos through the arrays and redraw both texts. The language buttons
 * redraw only the lower text. The back key returns to Search or Viewk depending on where the
 * results came from.
 */
package com.zenleto.ibnemaja;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * The background task fills fields that the click handler and ScrollFill read afterwards on the UI
 * thread. The arrays filled by SearchFill and baabfill share one index: position i in each holds a
 * column of the same row.
 */
public class Result extends Activity implements View.OnClickListener,
		AdListener {
	TextView arabictxt;
	TextView resulthead;
	TextView totalresult;
	TextView urdutxt;
	/**
	 * Kitab name received as the "rpos" extra; baabfill matches it against the KITAB column.
	 */
	String rpos;
	/**
	 * Index of the entry on screen; the arrows clamp it to 0..contentlength-1 and the language
	 * buttons read from it.
	 */
	int cpos = 0;
	/**
	 * Starting index from the "hpos" extra, first shown by ScrollFill in onPostExecute.
	 */
	int hpos;
	/**
	 * Row count, shown after the slash in totalresult; currentsearch is the 1-based number before
	 * it.
	 */
	int totalsearch = 0;
	int currentsearch = 0;
	String[] arabicarray;
	String[] urduarray;
	String[] raviarray;
	String[] engarray;
	/**
	 * HTML strings, shown through Html.fromHtml when the qawl button is pressed.
	 */
	String[] reference;
	/**
	 * Column 0 of each row, shown in resulthead.
	 */
	String[] HadeesNo;
	/**
	 * Row count that sizes every array; the arrow handlers use it as the upper bound for cpos.
	 */
	int contentlength;
	// For search result
	String choice = null;
	/**
	 * Search term to highlight; set only for the byword, byhadees and byeng choices.
	 */
	String word = null;
	// bun is the variable for passing information
	// to the current activity
	Bundle bun;
	// For checking the return fields
	int checkrpos;
	// Selected language of the lower text view
	String choicelang = "byurdu";
	/**
	 * Stays null when ads are off, which is why destroyAd checks for null.
	 */
	private AdView adView;
	private ProgressDialog pdialog;

	/**
	 * Sizes are computed from the display in pixels, multiplying before dividing so integer
	 * truncation happens once; on an 800 px tall screen scrolltop is 800*23/100 = 184 and
	 * scrollheight is 200.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		bun = getIntent().getExtras();
		// Resizing
		
		int scrolltop = (getWindowHeight() * 23 / 100);
		// Both scroll views share this width, and so does the divider line; on a 480 px wide
		// screen it is 360 px.
		int scrollwidth = (getWindowWidth() * 75 / 100);
		int scrollheight = (getWindowHeight() * 25 / 100);
		int scrollpad = ((getWindowHeight() * 1) / 100);
		int buttonheight = ((getWindowHeight() * 7) / 100);
		int buttonwidth = ((getWindowWidth() * 29) / 100);
                // The four language buttons sit in one row at buttontop; their left margins step
                // across the screen at 1%, 21%, 42% and 70% of the width.
                int urdubuttonwidth = ((getWindowWidth() * 20) / 100);
                int ravibuttonwidth = ((getWindowWidth() * 21) / 100);
                int engbuttonwidth = ((getWindowWidth() * 28) / 100);
                int urdubleft = ((getWindowWidth() * 1) /100);
                int ravibleft = ((getWindowWidth() * 21)/100);
                int qawlbleft = ((getWindowWidth() * 42) /100); 
                int engbleft = ((getWindowWidth() * 70)/100);
                
		int buttontop = ((getWindowHeight() * 14) / 100);
		int txtpad1 = (getWindowWidth() * 3) / 100;
		int txtpad2 = (getWindowWidth() * 2) / 100;
		int txttop = ((getWindowHeight() * 5) / 100);
		int txttop1 = ((getWindowHeight() * 45) / 100);
		int rlbtheight = ((getWindowHeight() * 6) / 100);
		int rlbtwidth = ((getWindowWidth() * 7) / 100);
		int headleft = ((getWindowWidth() * 72) /100);
		int headtop = ((getWindowHeight() * 6)/ 100);
		
		int numleft = ((getWindowWidth() * 63) /100);
		int numtop = ((getWindowHeight() * 2) /100);
		// Creating colour for print
		int col = Color.rgb(39,170,225);
		// col colours the texts and buttons; col2 colours the two number labels.
		int col2= Color.rgb(76,133,225);
		
		TextView hadeesnum = findViewById(R.id.hadeesnum);
		RelativeLayout.LayoutParams numparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		numparams.setMargins(numleft, numtop, 0, 0);
		
		hadeesnum.setLayoutParams(numparams);
		hadeesnum.setTextColor(col2);
		
		
		// resulthead is placed by fixed margins from the top-left, not relative to other views.
		resulthead = findViewById(R.id.resulthead);
		RelativeLayout.LayoutParams headparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		headparams.setMargins(headleft, headtop, 0, 0);
		
		resulthead.setLayoutParams(headparams);
		resulthead.setTextColor(col2);
		
		// RESIZING SCROLL RL
		RelativeLayout scrollrl = findViewById(R.id.scrollrl);
		// scrollrl holds both scroll views; the arrows are anchored to its sides with RIGHT_OF and
		// LEFT_OF.
		RelativeLayout.LayoutParams scrlparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		scrlparams.setMargins(0, scrolltop, 0, 0);
		scrlparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		scrollrl.setLayoutParams(scrlparams);
		scrollrl.setBackgroundColor(Color.TRANSPARENT);
               
		// RESIZING ARABIC SCROLL VIEW
		ScrollView arabicscroll = findViewById(R.id.scrollarabic);
		RelativeLayout.LayoutParams arabicscrl = new RelativeLayout.LayoutParams(scrollwidth,scrollheight);
		arabicscrl.setMargins(0, 0, 0, scrollpad);
		arabicscrl.addRule(RelativeLayout.CENTER_HORIZONTAL);
		arabicscroll.setLayoutParams(arabicscrl);
		arabicscroll.setBackgroundColor(Color.TRANSPARENT);
		
		//TO ADD LINE BETWEEN THE ARABIC AND URDU SCROLL VIEW
		
		ImageView line= findViewById(R.id.line);
	
		// The vertical order is the Arabic scroll, then this line BELOW it, then the Urdu scroll
		// BELOW the line.
		RelativeLayout.LayoutParams lineparams = new RelativeLayout.LayoutParams(scrollwidth,RelativeLayout.LayoutParams.WRAP_CONTENT);
		lineparams.addRule(RelativeLayout.BELOW,R.id.scrollarabic);
		lineparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		line.setLayoutParams(lineparams);
		//RESIZING URDU SCROLL VIEW
		ScrollView urduscroll = findViewById(R.id.scrollurdu);
		RelativeLayout.LayoutParams urduscrl = new RelativeLayout.LayoutParams(scrollwidth,scrollheight);
	
	
		
		urduscrl.addRule(RelativeLayout.BELOW,R.id.line);
		urduscrl.setMargins(0,scrollpad, 0, 0);
		urduscrl.addRule(RelativeLayout.CENTER_HORIZONTAL);
		urduscroll.setLayoutParams(urduscrl);
		urduscroll.setBackgroundColor(Color.TRANSPARENT);
		// STYLING THE HADEES TEXT AT THE SCROLL VIEW
		// Font colour and padding
		arabictxt = findViewById(R.id.arabictxt);
		arabictxt.setTextColor(col);
		// The left padding is 2% of the width; the other three sides use 3%.
		arabictxt.setPadding(txtpad2, txtpad1, txtpad1, txtpad1);

		urdutxt = findViewById(R.id.urdutxt);
		urdutxt.setTextColor(col);
		urdutxt.setPadding(txtpad2, txtpad1, txtpad1, txtpad1);
                  
		// RESIZING AND SETTING THE URDU BUTTON
		Button urdu = findViewById(R.id.urdu);
		RelativeLayout.LayoutParams urduparams = new RelativeLayout.LayoutParams(urdubuttonwidth,buttonheight);
		urduparams.setMargins(urdubleft, buttontop, 0,0);
		urdu.setLayoutParams(urduparams);
		//TO TAKE THE CONTROL TO 
		//ONCLICK FUNCTION
		urdu.setOnClickListener(this);
		urdu.setTextColor(col);
		// Making background of the button transparent
		urdu.setBackgroundColor(Color.TRANSPARENT);

		// RESIZING AND SETTING RAVI BUTTON
		Button ravi = findViewById(R.id.ravi);
		RelativeLayout.LayoutParams raviparams = new RelativeLayout.LayoutParams(ravibuttonwidth,buttonheight);
		raviparams.setMargins(ravibleft, buttontop, 0,0);
		ravi.setLayoutParams(raviparams);
		//TO TAKE THE CONTROL TO 
		//ONCLICK FUNCTION
		ravi.setOnClickListener(this);
		ravi.setTextColor(col);
		// Making background of the button transparent
		ravi.setBackgroundColor(Color.TRANSPARENT);

		// RESIZING AND SETTING QAWL BUTTON
		Button qawl = findViewById(R.id.qawl);
		RelativeLayout.LayoutParams qawlparams = new RelativeLayout.LayoutParams(buttonwidth,buttonheight);
		qawlparams.setMargins(qawlbleft, buttontop, 0,0);
		qawl.setLayoutParams(qawlparams);
		//TO TAKE THE CONTROL TO 
		//ONCLICK FUNCTION
		qawl.setOnClickListener(this);
		qawl.setTextColor(col);
		// Making background of the button transparent
		qawl.setBackgroundColor(Color.TRANSPARENT);

		// RESIZING AND SETTING ENG BUTTON
		Button eng = findViewById(R.id.eng);
		RelativeLayout.LayoutParams engparams = new RelativeLayout.LayoutParams(engbuttonwidth,buttonheight);
		engparams.setMargins(engbleft, buttontop, 0,0);
		eng.setLayoutParams(engparams);
		//TO TAKE THE CONTROL TO 
		//ONCLICK FUNCTION
		eng.setOnClickListener(this);
		eng.setTextColor(col);
		// Making background of the button transparent
		eng.setBackgroundColor(Color.TRANSPARENT);
                              
		// RESIZING AND SETTING RIGHT ARROW
		Button rightarrow = findViewById(R.id.rightarrow);
		// The right arrow sits to the right of scrollrl and 45% of the screen height down; the
		// left arrow mirrors it.
		RelativeLayout.LayoutParams rightparams = new RelativeLayout.LayoutParams(rlbtwidth,rlbtheight);
		rightparams.addRule(RelativeLayout.RIGHT_OF, R.id.scrollrl);
		rightparams.setMargins(txtpad1, txttop1,0, 0);
		rightarrow.setLayoutParams(rightparams);
		//TO TAKE THE CONTROL TO 
		//CLICK FUNCTION
		rightarrow.setOnClickListener(this);
		// Making background of the button transparent
		rightarrow.setBackgroundColor(Color.TRANSPARENT);

		// RESIZING AND SETTING LEFT ARROW
		Button leftarrow = findViewById(R.id.leftarrow);
		RelativeLayout.LayoutParams leftparams = new RelativeLayout.LayoutParams(rlbtwidth,rlbtheight);
		leftparams.addRule(RelativeLayout.LEFT_OF, R.id.scrollrl);
		leftparams.setMargins(0, txttop1, txtpad1, 0);
		leftarrow.setLayoutParams(leftparams);
		//TO TAKE THE CONTROL TO 
		//CLICK FUNCTION
		leftarrow.setOnClickListener(this);
		// Making background of the button transparent
		leftarrow.setBackgroundColor(Color.TRANSPARENT);

		// totalresult sits under scrollrl and shows "current/total".
		totalresult = findViewById(R.id.totalresult);
		RelativeLayout.LayoutParams totalparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		totalparams.addRule(RelativeLayout.BELOW, R.id.scrollrl);
		totalparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		totalparams.setMargins(0, txttop, 0, 0);

		totalresult.setLayoutParams(totalparams);
		// Shows "0/0" until ScrollFill runs after loading, because both counters start at zero.
		totalresult.setText(currentsearch + "/" + totalsearch);
		totalresult.setTextColor(col);
		// Get the rposition value from previous activity
		rpos = bun.getString("rpos");
		// Load the results in the background
		pdialog = new ProgressDialog(this);
		// pdialog must exist before execute, because onPreExecute shows it as soon as execute is
		// called.
		BackgroundTask task = new BackgroundTask();
		task.execute();
		// The banner is requested right away, without waiting for the data to load.
		createAd();
	}

	// Fill the data from the database using searchlist query
	public void SearchFill(String sq, String... args) {
		// Runs sq with args bound to its placeholders. The query must return columns in the order
		// Hadees_No, ARABIC, URDU, RAVI, BOOKUR, KITAB, BAAB, ENGLISH, because the loop reads them
		// by position 0 to 7.
		Hadeesdb hdb = new Hadeesdb(this);
		Cursor cursorhdb = hdb.GetData(sq, args);
		// The cursor is placed on the first row before the loop, and each pass reads one row and
		// then advances.
		cursorhdb.moveToFirst();
		startManagingCursor(cursorhdb);
		// The row count sizes every array and also becomes the total shown on screen.
		contentlength = cursorhdb.getCount();
		totalsearch = contentlength;
		String[] baabarray = new String[contentlength];
		HadeesNo = new String[contentlength];
		arabicarray = new String[contentlength];
		urduarray = new String[contentlength];
		raviarray = new String[contentlength];
		reference = new String[contentlength];
		engarray = new String[contentlength];
		for (int i = 0; i <= contentlength - 1; i++) {
			HadeesNo[i] = cursorhdb.getString(0);
			String qawlstr = cursorhdb.getString(0);
			System.out.println("qawlstr " + qawlstr);
			if (qawlstr.substring(0, 1).matches("Q")) {
				baabarray[i] = "Hadees Qawl " + qawlstr;
			} else {
				baabarray[i] = "Hadees " + qawlstr;
			}
			arabicarray[i] = cursorhdb.getString(1);
			urduarray[i] = cursorhdb.getString(2);
			raviarray[i] = cursorhdb.getString(3);
			// Builds labelled HTML with each label in one font colour and each value in another;
			// Book Name takes column 4, Kitab Name column 5, Baab column 6 and Hadees Number
			// column 0.
			reference[i] = "<font color=#cc0029>Book Name </font><br><font color=#27AAE1>"
					+ cursorhdb.getString(4)
					+ "</font><br><font color=#cc0029>Kitab Name</font> <br><font color=#27AAE1>"
					+ cursorhdb.getString(5)
					+ "</font><br><font color=#cc0029>Baab</font> <br><font color=#27AAE1>"
					+ cursorhdb.getString(6)
					+ "</font><br><font color=#cc0029>Hadees Number</font> <br><font color=#27AAE1>"
					+ cursorhdb.getString(0)
					+ "</font>";

			engarray[i] = cursorhdb.getString(7);
			cursorhdb.moveToNext();
		}
		// The cursor and database are released once all rows are copied into the arrays.
		stopManagingCursor(cursorhdb);
		cursorhdb.close();
		hdb.close();
	}

	// Fill the data from the database using baablist query
	public void baabfill(String kitab) {
		Hadeesdb hdb = new Hadeesdb(this);
		// Quotes in the kitab name are doubled to keep the SQL literal intact
		Cursor cursorhdb = hdb
				.GetData("select Hadees_No, ARABIC, URDU, RAVI, BOOKUR, KITAB, BAAB, ENGLISH from Ibn_e_Maja where KITAB ='"
						+ String.valueOf(kitab).replace("'", "''") + "'");
		// The column order matches SearchFill, so both loaders fill the arrays the same way.
		cursorhdb.moveToFirst();
		startManagingCursor(cursorhdb);
		contentlength = cursorhdb.getCount();
		totalsearch = contentlength;
		String[] baabarray = new String[contentlength];
		HadeesNo = new String[contentlength];
		arabicarray = new String[contentlength];
		urduarray = new String[contentlength];
		raviarray = new String[contentlength];
		reference = new String[contentlength];
		engarray = new String[contentlength];
		for (int i = 0; i <= contentlength - 1; i++) {
			String qawlstr = cursorhdb.getString(0);
			HadeesNo[i] = cursorhdb.getString(0);
			System.out.println("qawlstr " + qawlstr);

			if (qawlstr.substring(0, 1).matches("Q")) {
				baabarray[i] = "Hadees Qawl " + qawlstr;
			} else {
				baabarray[i] = "Hadees " + qawlstr;
			}
			System.out.println("arabic " + cursorhdb.getString(1));
			System.out.println("hadees no." + HadeesNo[i]);
			arabicarray[i] = cursorhdb.getString(1);
			urduarray[i] = cursorhdb.getString(2);
			raviarray[i] = cursorhdb.getString(3);
			engarray[i] = cursorhdb.getString(7);
			reference[i] = "<font color=#cc0029>Book Name </font><br><font color=#27AAE1>"
					+ cursorhdb.getString(4)
					+ "</font><br><font color=#cc0029>Kitab Name</font> <br><font color=#27AAE1>"
					+ cursorhdb.getString(5)
					+ "</font><br><font color=#cc0029>Baab</font> <br><font color=#27AAE1>"
					+ cursorhdb.getString(6)
					+ "</font><br><font color=#cc0029>Hadees Number</font> <br><font color=#27AAE1>"
					+ cursorhdb.getString(0) + "</font> ";

			System.out.println("urdu" + urduarray[i]);
			System.out.println("ravi" + raviarray[i]);
			System.out.println("english" + engarray[i]);
			cursorhdb.moveToNext();
		}
		stopManagingCursor(cursorhdb);
		cursorhdb.close();
		hdb.close();
	}

	// To fill the scroll with content
	// from different arrays at different position
	public void ScrollFill(int hadeesp) {
		// currentsearch is the 1-based position of the shown hadees
		System.out.println("resulthead " + resulthead + " HadeesNo "
				+ HadeesNo[hadeesp]);
		// Converts the 0-based index to the counter shown to the user; for hadeesp 0 with 12 rows
		// the screen reads "1/12".
		currentsearch = hadeesp + 1;
		arabictxt.setText(arabicarray[hadeesp]);
		// Only "byeng" shows English in the lower text; any other value, including byravi and
		// byqawl, falls back to Urdu.
		if (choicelang != null) {
			if (choicelang.matches("byeng")) {
				// An empty English column is shown as "Not Available" instead of a blank view.
				if (engarray[hadeesp].matches("")) {
					urdutxt.setText("Not Available");
				} else {
					urdutxt.setText(engarray[hadeesp]);
				}

			} else {
				urdutxt.setText(urduarray[hadeesp]);
			}
		}
		totalresult.setText(currentsearch + "/" + totalsearch);
		resulthead.setText(HadeesNo[hadeesp]);
		// Highlighting runs after the text is set, because highlighttext reads the current
		// contents of urdutxt.
		if (choice != null) {
			if (choice.matches("byword") || choice.matches("byhadees")) {
				highlighttext(word);
			}
			if (choice.matches("byeng")) {
				highlighttext(word);
			}
		}

	}

	// Highlighting the text
	public void highlighttext(String texttohighlight) {
		// Matches only where the word has a space on both sides, so a word at the very start or
		// end of the text is not found. Searching "abc" in "x abc y" finds " abc " at index 1 and
		// highlights characters 1 to 6.
		String paddedword = " " + texttohighlight + " ";
		String text = urdutxt.getText().toString();
		System.out.println("highlight " + paddedword + " text " + text);
		int found = text.indexOf(paddedword, 0);
		// All spans are added to this one copy, so every match stays highlighted together.
		Spannable highlighted = new SpannableString(urdutxt.getText());

		// Each pass searches from just after the previous match, so overlapping matches are also
		// found, and the loop ends at the first miss.
		for (int from = 0; from < text.length() && found != -1; from = found + 1) {
			found = text.indexOf(paddedword, from);

			if (found == -1)
				break;
			else {
				highlighted.setSpan(new BackgroundColorSpan(0xFFFFA500), found, found
						+ paddedword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The view is re-set after each span; the final call shows every match.
				urdutxt.setText(highlighted, TextView.BufferType.SPANNABLE);
			}
		}

	}

	// get the height of the screen
	public int getWindowHeight() {
		// Pixel height of the default display; every percentage size in onCreate is derived from
		// it.
		int windowheight = getWindowManager().getDefaultDisplay().getHeight();
		return windowheight;
	}

	// get the width of the screen
	public int getWindowWidth() {
		int windowwidth = getWindowManager().getDefaultDisplay().getWidth();
		return windowwidth;
	}

	/**
	 * The language buttons change choicelang and replace only the lower text at cpos. The arrows
	 * move cpos and then redraw the Arabic text, the lower text, the counter and the heading.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.urdu:
			System.out.println("URDU");
			// Only the Urdu button re-applies search highlighting; the ravi, qawl and eng buttons
			// show their text plain.
			choicelang = "byurdu";
			urdutxt.setText(urduarray[cpos]);
			// Highlight the text
			if (choice != null) {
				if (choice.matches("byword") || choice.matches("byhadees")) {
					highlighttext(word);
				}
			}
			break;
		case R.id.ravi:
			System.out.println("RAVI");
			choicelang = "byravi";
			urdutxt.setText(raviarray[cpos]);
			break;
		case R.id.qawl:
			System.out.println("reference");
			choicelang = "byqawl";
			// Parsed as HTML so the font colours in the reference string render.
			urdutxt.setText(Html.fromHtml(reference[cpos]));
			break;
		case R.id.eng:
			System.out.println("eng");
			choicelang = "byeng";
			if (engarray[cpos].matches("")) {
				urdutxt.setText("Not Available");
			} else {
				urdutxt.setText(engarray[cpos]);
			}
			break;
		case R.id.rightarrow:

			// Clamps at the last index, so pressing right on the last entry just redraws it; with
			// 5 rows, cpos 4 becomes 5 and is reset to 4.
			cpos++;
			if (cpos > contentlength - 1) {
				System.out.println("current position " + cpos
						+ " content length " + contentlength);
				cpos = contentlength - 1;
			}
			// After a move, the lower text is English only when choicelang is byeng; a Ravi or
			// Qawl selection falls back to Urdu.
			arabictxt.setText(arabicarray[cpos]);
			if (choicelang != null) {
				if (choicelang.matches("byeng")) {
					if (engarray[cpos].matches("")) {
						urdutxt.setText("Not Available");
					} else {
						urdutxt.setText(engarray[cpos]);
					}

				} else {
					urdutxt.setText(urduarray[cpos]);
				}
			}
			currentsearch = cpos + 1;
			totalresult.setText(currentsearch + "/" + totalsearch);
			resulthead.setText(HadeesNo[cpos]);
			// Highlight the text
			if (choice != null) {
				if (choice.matches("byword") || choice.matches("byhadees")) {
					highlighttext(word);
				}
				if (choice.matches("byeng")) {
					highlighttext(word);
				}

			}
			System.out.println("right arrow " + cpos);
			break;
		case R.id.leftarrow:
			// Clamps at 0, so pressing left on the first entry redraws it.
			cpos--;
			if (cpos < 0) {
				System.out.println("current position " + cpos
						+ " content length " + contentlength);
				cpos = 0;
			}
			arabictxt.setText(arabicarray[cpos]);
			if (choicelang != null) {
				if (choicelang.matches("byeng")) {
					if (engarray[cpos].matches("")) {
						urdutxt.setText("Not Available");
					} else {
						urdutxt.setText(engarray[cpos]);
					}

				} else {
					urdutxt.setText(urduarray[cpos]);
				}
			}
			currentsearch = cpos + 1;
			totalresult.setText(currentsearch + "/" + totalsearch);
			resulthead.setText(HadeesNo[cpos]);
			// Highlight the text
			if (choice != null) {
				if (choice.matches("byword") || choice.matches("byhadees")) {
					highlighttext(word);
				}
				if (choice.matches("byeng")) {
					highlighttext(word);
				}

			}
			System.out.println("left arrow " + cpos);
			break;
		}
	}

	// On back: if checkrpos is 99999 the results came from a search,
	// so go back to Search; otherwise go back to Viewk
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (checkrpos == 99999) {
				finish();
				System.out.println("choice " + choice);
				Intent intent = new Intent(this, Search.class);

				// The search mode is handed back as "searchby", so Search can reopen in the same
				// mode.
				intent.putExtra("searchby", choice);
				startActivity(intent);

			} else {
				finish();
				Intent intent = new Intent(this, Viewk.class);
				startActivity(intent);
			}
			// Returning true consumes the back key, so the default back action does not also run.
			return true;
		}
		// Every key other than back gets the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/** Called before the activity is destroyed. */
	@Override
	protected void onDestroy() {
		// The banner is released when the activity goes away.
		super.onDestroy();
		// Call the destroyAd method.
		destroyAd();
	}

	/** Create the ad banner. */
	private void createAd() {
		// With ads off, no view is added and adView stays null.
		if (PixConfig.isShowads()) {
			adView = new AdView(this, AdSize.BANNER, PixConfig.getAdId());
			RelativeLayout layout = findViewById(R.id.pixatel_ad);
			layout.addView(adView);
			// The activity is registered as the listener; all of its ad callbacks below are empty.
			adView.setAdListener(this);
			adView.loadAd(new AdRequest());
		}
	}

	/** Destroy the ad banner. */
	private void destroyAd() {
		if (adView != null) {
			adView.destroy();
		}
	}

	/**
	 * Empty callbacks that the AdListener interface requires; ad events cause no action here.
	 */
	@Override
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
	
	/**
	 * doInBackground runs on a worker thread and touches only fields and extras. onPostExecute
	 * runs on the UI thread, so all view updates after loading happen there.
	 */
	private class BackgroundTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			pdialog.setMessage("Loading");
			pdialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed only if it is still showing.
			if (pdialog.isShowing()) {
				pdialog.dismiss();
			}
			// Shows the starting entry; hpos must be a valid index into the freshly filled arrays.
			ScrollFill(hpos);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Hadees page location
			hpos = bun.getInt("hpos");
			// Return page postion from Viewk
			checkrpos = bun.getInt("checkrpos");
			// The arrows start from the same entry that is first displayed.
			cpos = hpos;

			// 99999 marks results that came from a search; any other value loads the kitab named
			// by rpos.
			if (checkrpos == 99999) {
				String squery = bun.getString("query");
				choice = bun.getString("choice");
				// The lower-text language starts from the search mode, so a byeng search first
				// shows English and any other mode shows Urdu.
				choicelang = bun.getString("choice");

				// word is kept for highlighting only in these three modes.
				if (choice.matches("byword") || choice.matches("byhadees")
						|| choice.matches("byeng")) {
					word = bun.getString("word");
				}
				// The search's query carries a ? that the searched word fills.
				SearchFill(squery, bun.getString("word"));
			} else {
				// Loads every row whose KITAB equals rpos.
				baabfill(rpos);
			}

			// The task returns no result; onPostExecute reads the arrays filled above.
			return null;
		}

	}

	
}
