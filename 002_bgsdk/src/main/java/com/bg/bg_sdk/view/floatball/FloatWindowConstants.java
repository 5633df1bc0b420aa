/*
 * Holds the shared preference keys and Handler message codes for the float window.
 */
package com.bg.bg_sdk.view.floatball;

public class FloatWindowConstants {
	public static String TOOLBARFLAG = "toolbarFlag";
	/**
	 * Name of the SharedPreferences file where FloatBallManager keeps the ball's side and
	 * position.
	 */
	public static String PREFS_FILE = "FloatWindow";

	public static class HttpAction {
		public static final String GETMENU_ACTION = "get_menu_new";
	}

	public static class RequstCode {
		public static final int GETMENU_CODE = 0x1001;
	}

	/**
	 * what codes handled by FloatBallManager's Handler.
	 */
	public static class MSGWHAT {
		// 隐藏悬浮球消息
		public static final int FLOATBALL_HIDE_WHAT = 0x2001;
		// 显示悬浮球消息
		public static final int FLOATBALL_SHOW_WHAT = 0x2002;
	}

	public static class FloatBallConfig {
		// 悬浮球位置和悬浮球方向
		public static final String POSITION = "position";
		/**
		 * ALIGN stores true for the left side; POSITION stores the saved y as a float.
		 */
		public static final String ALIGN = "align";
	}
}
