/*
 * Opens SQLite database files kept in an SBB folder on external storage, creating the folder on
 * demand. Every public method first goes through mcheckDataBase, which sets the static DB_PATH
 * that the later open calls build their path from. mDataBase holds whichever connection was opened
 * last, and deldata and update simply forward to insdata.
 */
package com.lantevo.SBB;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public class dbhandel {
	private SQLiteDatabase mDataBase;
	private static String DB_PATH = "";

	public Context con;

	/**
	 * Returns whether the named file exists, after making sure the folder exists and setting
	 * DB_PATH.
	 */
	public boolean mcheckDataBase(String dbnm) {
		File file = new File(Environment.getExternalStorageDirectory()
				.toString() + "/SBB");

		if (!file.isDirectory()) {
			file.mkdirs();
		}

		DB_PATH = file.toString();

		File dbFile = new File(DB_PATH + "/" + dbnm);

		return dbFile.exists();

	}

	public void cdatabase(String dbnm, String sql) {
		boolean mDataBaseExist = mcheckDataBase(dbnm);

		if (!mDataBaseExist) {

			File dbFile = new File(DB_PATH + "/" + dbnm);
			try {
				mDataBase = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
			} catch (Exception e) {
				Toast.makeText(con, e.toString(), Toast.LENGTH_SHORT).show();
			}
			mDataBase.execSQL(sql);

		}

		else {
			mDataBase = SQLiteDatabase.openDatabase(DB_PATH + "/" + dbnm, null,
					SQLiteDatabase.OPEN_READWRITE);
		}

	}

	public Cursor selectd(String dbnm, String sql) {
		mcheckDataBase(dbnm);

		Cursor c = null;
		try {
			mDataBase = SQLiteDatabase.openDatabase(DB_PATH + "/" + dbnm, null,
					SQLiteDatabase.OPEN_READWRITE);

			c = mDataBase.rawQuery(sql, null);
		} catch (Exception e) {

		}

		return c;
	}

	public void insdata(String dbnm, String sql) {
		boolean mDataBaseExist = mcheckDataBase(dbnm);

		// When the file is missing, execSQL runs on the connection left in mDataBase by an earlier
		// call on this same instance, such as cdatabase.
		if (mDataBaseExist) {

			mDataBase = SQLiteDatabase.openDatabase(DB_PATH + "/" + dbnm, null,
					SQLiteDatabase.OPEN_READWRITE);
		}

		mDataBase.execSQL(sql);

	}

	public void deldata(String dbnm, String sql) {
		insdata(dbnm, sql);
	}

	public void update(String dbnm, String sql) {
		insdata(dbnm, sql);
	}

}
