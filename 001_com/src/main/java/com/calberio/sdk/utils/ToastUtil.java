package com.calberio.sdk.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calberio.sdk.BGMainSdk;

public class ToastUtil {

	private static final String TAG = "ToastUtil";

	public static void showToast(Context context, String text) {
		// 5 is neither LENGTH_SHORT nor LENGTH_LONG, so the toast is short.
		CustomToast.showToast(context, text, 5);
	}

	public static void showDebugToast(Context context, String text) {
		// Only in debug mode (DebugMode in the host's SDK params).
		if (BGMainSdk.getInstance().getDebugMode())
			showToast(context, text);
	}

	public static void showTopToast(Context context, String message) {
		Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		// Unlike showToast, this creates a new toast on every call, shown 20 pixels below the top.
		toast.setGravity(Gravity.TOP, 0, 20);
		toast.show();
	}

	/**
	 * 显示登录Toast
	 * 
	 * @param context
	 * @param message
	 *            a string that show in the screen.
	 */
	public static void showLoginToast(Context context, String message) {
		Toast toast = new Toast(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// If either resource is missing, the lookup gives 0 and inflating or findViewById fails.
		View layout = inflater.inflate(
				ResourceUtil.getLayoutId(context, "my_login_toast"),
				null);
		TextView text = (TextView) layout.findViewById(ResourceUtil
				.getId(context, "tv_message"));
		// The fixed welcome text is appended to the message shown.
		text.setText(message + "，欢迎进入游戏！");
		toast.setView(layout);

		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		
		toast.show();
	}
	
	/**
	 * 使用登录Toast的布局显示消息
	 * 
	 * @param context
	 * @param message
	 *            a string that show in the screen.
	 */
	public static void otherToast(Context context, String message) {
		
		Toast toast = new Toast(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(
				ResourceUtil.getLayoutId(context, "my_login_toast"),
				null);
		TextView text = (TextView) layout.findViewById(ResourceUtil
				.getId(context, "tv_message"));
		text.setText(message);
		toast.setView(layout);
		
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		
		toast.show();
	}

}
