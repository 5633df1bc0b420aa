/*
 * Opens the SQLite database BGUser.db, at version 2, through one lazily built helper that uses the
 * SDK's context. Creating the database hands the schema to UserDao, and upgrades leave existing
 * tables as they are.
 */
package com.bg.bg_sdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bg.bg_sdk.BGSdk;

public class DBHelper extends SQLiteOpenHelper {
	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		DBHelper.context = context;
	}
	
	/**
	 * Synchronized so that concurrent first calls still build only one helper.
	 */
	public static synchronized DBHelper newInstance() {
		if (dbHelper == null) {
			dbHelper = new DBHelper(BGSdk.getInstance().getContext());
		}
		return dbHelper;
	}
	
	private static DBHelper dbHelper;
	private static final String DB_NAME = "BGUser.db";
	private static final int DB_VERSION = 2;
	private static Context context;

	@Override
	public void onCreate(SQLiteDatabase db) {
		(new UserDao()).onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
