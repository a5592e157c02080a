package com.zenleto.ibnemaja;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper over a prebuilt database file that MainMenu copies from assets. onCreate and onUpgrade
 * are empty, so it never creates or migrates tables itself.
 */
public class Hadeesdb extends SQLiteOpenHelper {

	// database name and version number
	private static final String DATABASE_NAME = "SearchHadeesibnemaja";
	/**
	 * Raising this number only calls the empty onUpgrade; it does not replace an existing copied
	 * file.
	 */
	private static final int DATABASE_VERSION = 3;

	public Hadeesdb(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		System.out.println("hadeed database");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Gets the data repository in write mode
	public Cursor GetData(String query, String... args) {

		SQLiteDatabase db = this.getWritableDatabase();

		System.out.println(query);

		// args fill the query's ? marks in order. The caller owns the returned cursor and must close
		// it.
		Cursor cursor = db.rawQuery(query, args);

		System.out.println("checking the cursor" + cursor);

		return cursor;
	}

}
