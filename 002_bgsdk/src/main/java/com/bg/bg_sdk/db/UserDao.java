/*
 * Maps UserBean to the T_MY_USER table: an autoincrement _ID plus columns for user name, password,
 * account flag, last-login flag and register time. addToDb records a login in two steps. It first
 * sets the last-login flag to 0 on every row, then either inserts the account or rewrites its
 * existing rows with the flag set to "1". The superclass supplies the actual query, insert and
 * update calls.
 */
package com.bg.bg_sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bg.bg_sdk.bean.UserBean;

public class UserDao extends BaseDao<UserBean> {
	private final String _TABLE = "T_MY_USER";
	private final String _ID = "_ID";
	public static final String _USERNAME = "_USERNAME";
	public final String _PWD = "_PWD";
	public final String _LAST_LOGIN_FLAG = "_LAST_LOGIN_FLAG";
	public final String _ACCOUNT_FLAG = "_ACCOUNT_FLAG";
	public final String _REGISTER_TIME = "_REGISTER_TIME";			//账号注册的时间

	public String userName;
	public String passWord;

	@Override
	protected String getTableName() {
		return _TABLE;
	}

	@Override
	protected ContentValues buildContentValues(UserBean userBean) {
		ContentValues values = new ContentValues();
		values.put(_USERNAME, userBean.userName);
		values.put(_PWD, userBean.pwd);
		values.put(_ACCOUNT_FLAG, userBean.accountFlag);

		values.put(_LAST_LOGIN_FLAG, userBean.lastLoginFlag);
		if(userBean.registerTime != 0){
			values.put(_REGISTER_TIME, userBean.registerTime);
		}
		return values;
	}

	/**
	 * Rebuilds a UserBean from the current cursor row, including its last-login flag and register
	 * time.
	 */
	protected UserBean cursor2Model(Cursor cursor) {
		UserBean ub = new UserBean(cursor.getString(cursor.getColumnIndex(_USERNAME)),
				cursor.getString(cursor.getColumnIndex(_PWD)),
				cursor.getInt(cursor.getColumnIndex(_ACCOUNT_FLAG)),
				cursor.getString(cursor.getColumnIndex(_LAST_LOGIN_FLAG)));
		ub.registerTime = cursor.getLong(cursor.getColumnIndex(_REGISTER_TIME));
		return ub;
	}
	protected void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	/**
	 * IF NOT EXISTS makes a repeated call leave an existing table untouched.
	 */
	protected void onCreate(SQLiteDatabase db) {
		StringBuffer sql = new StringBuffer();
		sql.append(" CREATE TABLE IF NOT EXISTS ").append(getTableName())
				.append(" ( ").append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT ")
				.append(" , ").append(_USERNAME).append(VARCHAR)
				.append(" , ").append(_PWD).append(VARCHAR)
				.append(" , ").append(_ACCOUNT_FLAG).append(INTEGER)
				.append(" , ").append(_LAST_LOGIN_FLAG).append(VARCHAR)
				.append(" , ").append(_REGISTER_TIME).append(LONG)
				.append(" ) ");
		db.execSQL(sql.toString());
	}

	public void addToDb(UserBean ub) {
		UserDao dao = new UserDao();
		// Clears the last-login flag on every row before this account is saved.
		String sql = "update T_MY_USER set _LAST_LOGIN_FLAG =0 ";
		dao.getDatabase().execSQL(sql);
		try {
			// If no row has this user name, the bean is inserted with its own lastLoginFlag value.
			if (dao.query("_USERNAME", ub.userName) == null) {
				dao.add(ub);
			} else {
				// For an existing account, the flag is forced to "1" and the name, password and
				// account flag are overwritten from the bean.
				ub.lastLoginFlag = "1";
				dao.getDatabase().update("T_MY_USER",
						buildContentValues(ub),
						_USERNAME + "= ?",
						new String[]{ub.userName});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
