/*
 * Generic SQLite data-access base. Subclasses supply the table name, the model-to-values and
 * cursor-to-model mappings, and table creation, and this class turns them into insert, query,
 * update and delete calls. Every operation fetches the writable database from the shared DBHelper.
 * queryList, update with ContentValues, and execSQL close that database afterwards; add, query,
 * del and delete leave it open.
 */
package com.bg.bg_sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao<T> {
	/**
	 * Column type strings are padded with spaces so they can be appended straight after a column
	 * name.
	 */
	protected final String VARCHAR = " VARCHAR ";
	protected final String INTEGER = " INTEGER ";
	protected final String LONG = " LONG ";
	protected final String DOUBLE = " DOUBLE ";
	
	protected abstract String getTableName();
	protected abstract ContentValues buildContentValues(T t);
	protected abstract void onCreate(SQLiteDatabase db);
	protected abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
	protected abstract T cursor2Model(Cursor cursor);

	/**
	 * Returns the new row ID from SQLiteDatabase.insert.
	 */
	public long add(T t) {
		return getDatabase().insert(getTableName(), null, buildContentValues(t));
	}
	
	/**
	 * Returns the row with this _ID, or null if there is none. The cursor is closed on both paths.
	 */
	public T query(int id) {
		T t = null;
		String sql = " SELECT * FROM " + getTableName() + " WHERE _ID=" + id;
		Cursor cursor = getDatabase().rawQuery(sql, null);
		if (cursor.moveToNext()) {
			t = cursor2Model(cursor);
			cursor.close();
		} else {
			cursor.close();
		}
		return t;
	};
	
	/**
	 * The value is bound as an argument, but the column name is concatenated, so it must be a real
	 * column. Returns the first matching row or null.
	 */
	public T query(String columnName, String columnValue) {
		String sql = " SELECT * FROM " + getTableName() + " WHERE " + columnName + "=?";
		Cursor cursor = getDatabase().rawQuery(sql, new String[]{String.valueOf(columnValue)});
		T t = cursor.moveToFirst() ? cursor2Model(cursor) : null;
		cursor.close();
		return t;
	}
	
	public List<T> queryList() {
		String sql = " SELECT * FROM " + getTableName();
		return queryList(sql);
	}

	protected List<T> queryList(String sql) {
		return queryList(sql, null);
	}
	
	/**
	 * Reads rows in cursor order. An exception while reading stops the loop and returns the rows
	 * collected so far. The cursor and database are always closed.
	 */
	protected List<T> queryList(String sql, String[] args) {
		SQLiteDatabase db = getDatabase();
		Cursor cursor = db.rawQuery(sql, args);
		List<T> list = new ArrayList<T>();
		try {
			while (cursor.moveToNext()) {
				list.add(cursor2Model(cursor));
			}
		} catch (Exception e) {
		} finally {
			cursor.close();
			db.close();
		}
		return list;
	}
	
	public int update(T t, int id){
		return update(buildContentValues(t), "_ID=?", new String[]{id + ""});
	}
	
	/**
	 * Sets _PWD on every row whose _USERNAME equals the given name. The column names tie this to
	 * the user table.
	 */
	public void update(String name, String pwd){
		String sql = " UPDATE " + getTableName() + " SET _PWD=? WHERE " + UserDao._USERNAME + "=?";
		getDatabase().execSQL(sql, new Object[]{String.valueOf(pwd), String.valueOf(name)});
	}
	
	public int update(T t, String whereClause, String[] whereArgs){
		return update(buildContentValues(t), whereClause, whereArgs);
	}
	
	public int update(ContentValues values, String whereClause, String[] whereArgs){
		SQLiteDatabase db = getDatabase();
		int res = getDatabase().update(getTableName(), values, whereClause, whereArgs);
		db.close();
		return res;
	}
	
	public void execSQL(String sql){
		SQLiteDatabase db = getDatabase();
		db.execSQL(sql);
		db.close();
	}
	
	public void execSQL(String sql, Object bindArgs[]){
		SQLiteDatabase db = getDatabase();
		db.execSQL(sql, bindArgs);
		db.close();
	}
	
	/**
	 * Returns how many rows were deleted.
	 */
	public int del(int id) {
		return getDatabase().delete(getTableName(), "_ID=?", new String[]{id + ""});
	}

	/**
	 * Deletes every row with this user name and returns the count.
	 */
	public int delete(String userName) {
		return getDatabase().delete(getTableName(), "_USERNAME" + "=?", new String[]{userName + ""});
	}
	
	protected SQLiteDatabase getDatabase() {
		return DBHelper.newInstance().getWritableDatabase();
	}
    
}
