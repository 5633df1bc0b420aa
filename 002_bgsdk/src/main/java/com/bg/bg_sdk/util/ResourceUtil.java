/*
 * Looks up resource ids at run time from a name and a type. Each typed getter delegates to
 * getResId, which first reads a static field of the SDK's generated R nested class by reflection
 * and then falls back to Resources.getIdentifier in the host app's package. Styleable arrays and
 * indices are searched the other way round: the host's R$styleable first, then the SDK's. A
 * missing resource gives 0 for ids and indices, or null for arrays, and no exception.
 */
package com.bg.bg_sdk.util;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;

@SuppressWarnings("TryWithIdenticalCatches")
public class ResourceUtil {
    private static final String TAG = "ResourceUtil";

    private static final String RES_ID = "id";
    private static final String RES_LAYOUT = "layout";
    private static final String RES_STRING = "string";
    private static final String RES_DRAWABLE = "drawable";
    private static final String RES_STYLE = "style";
    private static final String RES_COLOR = "color";
    private static final String RES_DIMEN = "dimen";
    private static final String RES_ANIM = "anim";
    private static final String RES_MENU = "menu";
    private static final String RES_RAW = "raw";

    /**
     * Prefix of the SDK's R class; a type is appended as a nested class, for example
     * com.bg.bg_sdk.R$layout.
     */
    private static final String SDK_PACKAGE_NAME = "com.bg.bg_sdk";

    public static int getId(Context context, String resName) {
        return getResId(context, resName, RES_ID);
    }

    public static int getStringId(Context context, String resName) {
        return getResId(context, resName, RES_STRING);
    }

    public static int getDrawableId(Context context, String resName) {
        return getResId(context, resName, RES_DRAWABLE);
    }

    public static int getLayoutId(Context context, String resName) {
        return getResId(context, resName, RES_LAYOUT);
    }

    public static int getStyleId(Context context, String resName) {
        return getResId(context, resName, RES_STYLE);
    }

    public static int getColorId(Context context, String resName) {
        return getResId(context, resName, RES_COLOR);
    }

    public static int getDimenId(Context context, String resName) {
        return getResId(context, resName, RES_DIMEN);
    }

    public static int getAnimId(Context context, String resName) {
        return getResId(context, resName, RES_ANIM);
    }

    public static int getMenuId(Context context, String resName) {
        return getResId(context, resName, RES_MENU);
    }

    public static int getRawId(Context context, String resName) {
        return getResId(context, resName, RES_RAW);
    }

    // 先从 SDK 的 R 类查找，找不到再按宿主包名查找
    private static int getResId(Context context, String resName, String defType) {
        int resId = 0;
        if (resId == 0)
            resId = getResId(defType, resName);
        if (resId == 0)
            resId = context.getResources().getIdentifier(resName, defType, context.getPackageName());
        return resId;
    }

    private static int getResId(String defType, String resName) {
        int resId = 0;
        try {
            Class<?> clazz = Class.forName(SDK_PACKAGE_NAME + ".R$" + defType);
            Field field = clazz.getField(resName);
            // getInt on a static field ignores its argument. Any failure, such as a missing class
            // or field, is logged with the name and leaves 0.
            resId = field.getInt(clazz);
        } catch (Exception e) {
            Log.e("Error", "缺少" + resName + "文件!");
        }
        return resId;
    }

    public static final int[] getStyleableIntArray(Context context, String styleableName) {
        int[] ids = null;
        Log.i(TAG, "styleableName:" + styleableName);
        if (context != null) {
            try {
                Class<?> clazz = Class.forName(context.getPackageName() + ".R$styleable");
                Field field = clazz.getDeclaredField(styleableName);
                ids = (int[]) field.get(null);
            } catch (Throwable th) {
                // 宿主包中没有时从 SDK 包查找
                try {
                    Class<?> clazz = Class.forName(ResourceUtil.SDK_PACKAGE_NAME + ".R$styleable");
                    Field field = clazz.getDeclaredField(styleableName);
                    ids = (int[]) field.get(null);
                } catch (Throwable th2) {
                }
            }
        }
        // Null when context is null or neither R$styleable class declares the name.
        return ids;
    }

    public static int getStyleableIntArrayIndex(Context context, String indexName) {
        int index = 0;
        if (context != null) {
            try {
                Class<?> clazz = Class.forName(context.getPackageName() + ".R$styleable");
                Field field = clazz.getDeclaredField(indexName);
                // The cast expects a boxed int; if the field is an int[], the ClassCastException
                // is caught and the SDK class is tried instead.
                index = (Integer) field.get(null);
            } catch (Throwable th) {
                // 宿主包中没有时从 SDK 包查找
                try {
                    Class<?> clazz = Class.forName(ResourceUtil.SDK_PACKAGE_NAME + ".R$styleable");
                    Field field = clazz.getDeclaredField(indexName);
                    index = (Integer) field.get(null);
                } catch (Throwable th2) {
                }
            }
        }
        // 0 is also a valid first index, so a missing name and index 0 look the same to callers.
        return index;
    }
}
