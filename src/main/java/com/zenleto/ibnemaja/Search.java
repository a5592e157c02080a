package com.zenleto.ibnemaja;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Searches the hadees in the mode that "searchby" names: byword (Urdu text), byeng (English
 * text), byravi (narrator) or byhadees (hadees number), and lists the rows found. A tapped row
 * opens in Result, which runs the same query again.
 */
public class Search extends Activity implements View.OnClickListener {

	String searchby;
	String word;
	String query;
	EditText searchtxt;
	TextView totalsearch;
	ListView searchlist;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		searchby = getIntent().getStringExtra("searchby");

		searchtxt = findViewById(R.id.searchtxt);
		Button searchbtn = findViewById(R.id.searchbtn);
		searchbtn.setOnClickListener(this);
		totalsearch = findViewById(R.id.totalsearch);
		searchlist = findViewById(R.id.searchlist);
	}

	// The query's columns are in the order that Result.SearchFill reads; ? is the searched text.
	public String searchquery() {
		String where;
		if (searchby.matches("byhadees")) {
			where = "Hadees_No = ?";
		} else if (searchby.matches("byeng")) {
			where = "instr(ENGLISH, ?) > 0";
		} else if (searchby.matches("byravi")) {
			where = "instr(RAVI, ?) > 0";
		} else {
			where = "instr(URDU, ?) > 0";
		}
		return "select Hadees_No, ARABIC, URDU, RAVI, BOOKUR, KITAB, BAAB, ENGLISH from Ibn_e_Maja where "
				+ where + " ORDER BY SNO";
	}

	public void onClick(View v) {
		if (v.getId() == R.id.searchbtn) {
			word = searchtxt.getText().toString().trim();
			if (word.length() == 0) {
				Toast.makeText(this, "Enter the text to search", Toast.LENGTH_SHORT).show();
				return;
			}
			query = searchquery();
			Hadeesdb hdb = new Hadeesdb(this);
			Cursor cursorhdb = hdb.GetData(query, word);
			int contentlength = cursorhdb.getCount();
			String[] resultarray = new String[contentlength];
			cursorhdb.moveToFirst();
			for (int i = 0; i <= (contentlength - 1); i++) {
				resultarray[i] = "Hadees " + cursorhdb.getString(0);
				cursorhdb.moveToNext();
			}
			cursorhdb.close();
			hdb.close();

			totalsearch.setText(contentlength + " found");
			// Result cannot show an empty list, so nothing is opened for no row.
			if (contentlength == 0) {
				Toast.makeText(this, "No result found", Toast.LENGTH_SHORT).show();
			}
			searchlist.setAdapter(new ArrayAdapter<String>(this,
					R.layout.kitablistxml2, R.id.textViewItem, resultarray));
			searchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					finish();
					Intent intent = new Intent(Search.this, Result.class);
					// 99999 tells Result that the rows come from this query.
					intent.putExtra("checkrpos", 99999);
					intent.putExtra("query", query);
					intent.putExtra("choice", searchby);
					intent.putExtra("word", word);
					intent.putExtra("hpos", position);
					startActivity(intent);
				}
			});
		}
	}

	// Back reopens MainMenu, which finished itself before opening this screen.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent intent = new Intent(Search.this, MainMenu.class);
			startActivity(intent);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
