/*
 * Shows a static about page. onCreate loads the aboutus layout, sizes the abouttxt text view as a
 * share of the display, centres it and fills it with HTML rendered through Html.fromHtml. The
 * display size comes from getWindowHeight and getWindowWidth. Back finishes this screen and starts
 * More again instead of using the default handling.
 */
package com.zenleto.ibnemaja;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AboutUs extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before findViewById below, which only searches the view tree this layout
		// creates.
		setContentView(R.layout.aboutus);

		// Multiplying before dividing keeps integer precision. A 1920 px tall display gives 1920 *
		// 75 / 100 = 1440 px, and a 1080 px width gives 1080 * 85 / 100 = 918 px.
		int txtheight = (getWindowHeight() * 75) / 100;
		int txtwidth = (getWindowWidth() * 85) / 100;

		int grayblue = Color.rgb(76, 133, 225);

		// Html.fromHtml turns the font, b, u and br tags into styled spans and line breaks, and
		// the a tags into link spans. The whole text is shown in the single view below.
		String txt = "<font color=#27AAE1 size = 28><b><u>Sponsored By: Mr. Karim Sample (Chairman Northwind Learning Foundation \ufffd ).</u></b></font><br><br> "
				+ "<font color=#27AAE1><b><u>Lumen Portal - </b></u></font> "
				+ "<a href=\"www.lumenportal.example\">www.lumenportal.example</a><font color=#27AAE1> is the project of Respected </font>"
				+ "<font color=#27AAE1><b><u>Mr. Karim Sample </b></u></font><font color=#27AAE1>who is a very humble human being and a social activist. He has dedicated his life for the welfare of the people of society and is running a huge Charity Organizations that provides the free Education to under privilege people, especially women. </font>"
				+ "<br><font color=#27AAE1><br>To continue his journey and to create an impact of spreading the light of </font> <font color=#27AAE1><b><u>Quran and Hadees </b></u></font><font color=#27AAE1>all over the world, he has specially developed a </font>"
				+ "<a href=\"www.lumenportal.example\">website</a> "
				+ "<br><font color=#27AAE1>for every single knowledge seeker in the world as a one window solution to search both The </font><font color=#27AAE1><b><u>Holy Quran </b></u></font><font color=#27AAE1>and the Books of  </font><font color=#27AAE1><b><u>Ahadees </b></u></font><font color=#27AAE1>at one place. </font>"
				+ ""
				+ "<br><font color=#27AAE1><br>Following link can be accessed to reach the under mentioned topics:  </font>"
				+ ""
				+ "<br><br><a href=\"www.lumenportal.example\">www.lumenportal.example </a>"
				+ "<br><br><font color=#27AAE1>1. <b><u>Search</u></b> whole <b><u>Holy Quran </u></b>by any <b><u>Ayat, Word </u></b> or <b><u>Topic </u></b>to seek guidance in <b><u> English, Urdu </b></u> and <b><u> Romanized Urdu </b></u> with translation."
				+ ""
				+ "<br><br>2. Search all Books of <b><u> Ahadees </b></u> chapter, <b><u> Word </b></u> and <b><u> Topic </b></u> wise to have complete reference of all authentic <b><u> Ahadees </b></u>in one place. Sahih Bukhari App is also sponsored by Karim Sample sb."
				+ "<br><br><b><u> Conceptualized by: Tariq Example </b></u><br><br>Thanks for using Sahih Bukhari Search Hadees Engine. It\ufffds a first searchable app of Sahih Bukhari. Other Ahadees Books app is in process and uploaded soon.<br><br>About Tariq Example:"

				+ "<br><br>According to Google, Tariq Example is the first person in the world who has made this type of Searchable Hadees project. He is an IT Consultant by profession and his keen interest in religion compelled him to carry out this extensive research work single handedly and took him around five years to come up with this amazing and easy to use Search Engine Application for holy Quran and holy Hadees."

				+ "<br><br>For the ease of the users and readers, he has made the application in such a way that, not even an Hadees or topic, but even a single word from whole Sahih Bukhari can be searched and within a blink of an eye, it gives you all the references from the Holy Book."

				+ "<br><br>Owing to the growing popularity of the Quran Search Engine, Tariq Example has been invited to several TV channels during prime time and morning shows, as well as some socio-political talk shows to promote his work and let the common man know about his work."

				+ "<br><br>Apart from Quran and Hadees Search Engine, Tariq Example is currently working on Search Hadees Mobile Application (A huge project with over 100,000 references of Hadith), Multi Translated version of Holy Quran in Multi languages, including Chinese, Dutch, French, Tamil and Malay. Keep praying for us."

				+ ""
				+ "<br><br>If you need any information regarding these applications, kindly contact Tariq Example on the following details:"
				+ ""
				+ "<br><br>Tel: 000-00-0000-0000 <br>Cell: 000-000-000-0000"
				+ "<br><br>email: contact@lumenportal.example</font> ";

		TextView abouttxt = findViewById(R.id.abouttxt);
		// These explicit pixel sizes replace the width and height from the XML layout.
		// CENTER_IN_PARENT centres the box on both axes within its parent.
		RelativeLayout.LayoutParams txtparams = new RelativeLayout.LayoutParams(txtwidth, txtheight);
		txtparams.addRule(RelativeLayout.CENTER_IN_PARENT);
		abouttxt.setLayoutParams(txtparams);
		abouttxt.setText(Html.fromHtml(txt));
		abouttxt.setBackgroundColor(Color.TRANSPARENT);
		// Text that overflows the fixed height would otherwise be cut off. This movement method
		// lets the user scroll it inside the view.
		abouttxt.setMovementMethod(new ScrollingMovementMethod());

	}

	public int getWindowHeight() {
		// Reports the default display height in pixels through this activity's window manager.
		// Both size methods query it afresh on each call rather than caching a value.
		int windowheight = getWindowManager().getDefaultDisplay().getHeight();
		return windowheight;
	}

	public int getWindowWidth() {
		int windowwidth = getWindowManager().getDefaultDisplay().getWidth();
		return windowwidth;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// More finished itself before opening this screen, so Back must start it again
		// explicitly; the back stack has nothing to return to.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();
			Intent onbckintent = new Intent(AboutUs.this, More.class);
			startActivity(onbckintent);
			// Returning true marks the key as handled, so the framework's own Back handling does
			// not also run.
			return true;
		}

		// Every other key keeps the default behaviour.
		return super.onKeyDown(keyCode, event);
	}

}
