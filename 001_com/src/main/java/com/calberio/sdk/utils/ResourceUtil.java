/*
 * Looks up Android resource ids by name and type, first in the host app and then in the SDK's
 * generated R classes. Each typed getter passes a fixed type string to one lookup. That lookup
 * asks the app's Resources for the name in the app package. Only when that gives 0 does it read
 * the same-named static field of the SDK's R$type class by reflection. The styleable helpers
 * search in the same order and return null or 0 when neither class has the field.
 */
package com.calberio.sdk.utils;

import android.content.Context;
import android.util.Log;

/**
 * A tool for gain resources in this project.
 *
 */
public class ResourceUtil {

    private static final String TAG = "ResourceUtil";
	private static final String SDK_PACKAGE_NAME = "com.bg.bg_sdk";

	/**
	 * Each string serves both as a type name for getIdentifier and as the nested R class suffix,
	 * so "drawable" also reaches com.bg.bg_sdk.R$drawable.
	 */
	private static final String RES_ANIM = "anim";
	private static final String RES_COLOR = "color";
	private static final String RES_DIMEN = "dimen";
	private static final String RES_DRAWABLE = "drawable";
	private static final String RES_ID = "id";
	private static final String RES_LAYOUT = "layout";
	private static final String RES_MENU = "menu";
	private static final String RES_RAW = "raw";
	private static final String RES_STRING = "string";
	private static final String RES_STYLE = "style";

	public static int getId(Context context, String name) {
		return getResId(context, name, RES_ID);
	}

	public static int getStringId(Context context, String name) {
		return getResId(context, name, RES_STRING);
	}

	public static int getDrawableId(Context context, String name) {
		return getResId(context, name, RES_DRAWABLE);
	}

	public static int getLayoutId(Context context, String name) {
		return getResId(context, name, RES_LAYOUT);
	}

	public static int getStyleId(Context context, String name) {
		return getResId(context, name, RES_STYLE);
	}

	public static int getColorId(Context context, String name) {
		return getResId(context, name, RES_COLOR);
	}

	public static int getDimenId(Context context, String name) {
		return getResId(context, name, RES_DIMEN);
	}

	public static int getAnimId(Context context, String name) {
		return getResId(context, name, RES_ANIM);
	}

	public static int getMenuId(Context context, String name) {
		return getResId(context, name, RES_MENU);
	}

	public static int getRawId(Context context, String name) {
		return getResId(context, name, RES_RAW);
	}

	private static int getResId(Context context, String name, String type) {
		int resId = context.getResources().getIdentifier(name, type,
				context.getPackageName());
		// getIdentifier returns 0 for an unknown name, which is the cue to try the SDK's R class.
		if (resId == 0) {
			resId = getResId(type, name);
		}
        return resId;
    }

	// Falls back to the SDK's own R class when the app has no such resource
	private static int getResId(String type, String name) {
		int resId = 0;
		try {
			Class c = Class.forName(SDK_PACKAGE_NAME + ".R$" + type);
			// The field is static, so the object passed to getInt is ignored; a missing class or
			// field leaves resId at 0, which is returned.
			resId = c.getField(name).getInt(c);
		} catch (Exception e) {
			Log.e("Error", "缺少" + name + "文件!");
		}
		return resId;
	}

	public static final int[] getStyleableIntArray(Context context,
			String styleableName) {
		Log.i(TAG, "styleableName:" + styleableName);
		if (context == null) {
			return null;
		}
		try {
			// The app's own R is searched first, so a same-named app field takes precedence over
			// the SDK's.
			Class<?> clazz = Class.forName(context.getPackageName()
					+ ".R$styleable");
			java.lang.reflect.Field field = clazz
					.getDeclaredField(styleableName);
			return (int[]) field.get(null);
		} catch (Throwable t) {
		}

		try {
			Class<?> clazz = Class.forName(SDK_PACKAGE_NAME
					+ ".R$styleable");
			java.lang.reflect.Field field = clazz
					.getDeclaredField(styleableName);
			return (int[]) field.get(null);
		} catch (Throwable t) {
		}
		return null;
	}

	public static int getStyleableIntArrayIndex(Context context,
			String styleableName) {
		if (context == null) {
			return 0;
		}
		try {
			Class<?> clazz = Class.forName(context.getPackageName()
					+ ".R$styleable");
			java.lang.reflect.Field field = clazz
					.getDeclaredField(styleableName);
			// The cast expects an int field; an array field or missing field throws, is swallowed,
			// and leads to the SDK lookup or to 0.
			return (Integer) field.get(null);
		} catch (Throwable t) {
		}

		try {
			Class<?> clazz = Class.forName(SDK_PACKAGE_NAME
					+ ".R$styleable");
			java.lang.reflect.Field field = clazz
					.getDeclaredField(styleableName);
			return (Integer) field.get(null);
		} catch (Throwable t) {
		}
		return 0;
	}
}
