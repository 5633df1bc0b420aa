/*
 * Replaces an Activity's Resources with the ones ResHelper returns, so later lookups on that
 * activity use them. The lazily created instance is not guarded by a lock. injectResource finds
 * the mResources and mTheme fields by walking up the activity's class hierarchy. It writes the new
 * Resources into both the activity and its base context, then clears both themes. Nothing is
 * changed unless both fields and the Resources are found.
 */
package com.bg.bg_sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.bg.bg_sdk.dexcore.core.ResHelper;
import com.calberio.sdk.dexshell.utils.Smith;

import java.lang.reflect.Field;

public class ResourceUtils {
    private static ResourceUtils instance;

    private ResourceUtils() {
    }

    public static ResourceUtils getInstance() {
        if (null == instance) {
            instance = new ResourceUtils();
        }
        return instance;
    }

    public void injectResource(Activity activity, ClassLoader classLoader) {
        if (activity == null) return;
        if (classLoader == null) return;
        // 沿继承链向上查找 mResources 字段
        Class<?> activityClass = activity.getClass();
        Field field = null;
        // Each class from the activity's own class upward is checked for a declared field. When it
        // is absent, getDeclaredField throws and the exception is swallowed; finally still moves
        // to the superclass after break, but field keeps the match. If no class declares it, field
        // stays null.
        while (activityClass != null) {
            try {
                field = activityClass.getDeclaredField("mResources");
                field.setAccessible(true);
                break;
            } catch (Exception e) {
            } finally {
                activityClass = activityClass.getSuperclass();
            }
        }
        // 沿继承链向上查找 mTheme 字段
        Field themeField = null;
        Class<?> activityClass2 = activity.getClass();
        while (activityClass2 != null) {
            try {
                themeField = activityClass2.getDeclaredField("mTheme");
                themeField.setAccessible(true);
                break;
            } catch (Exception e) {
            } finally {
                activityClass2 = activityClass2.getSuperclass();
            }
        }
        ResHelper resHelper = ResHelper.getInstance(activity);
        Resources resources = resHelper.getResources();
        if (field != null && resources != null && themeField != null) {
            try {
                // ContextImpl is loaded through the given class loader, and its two fields are set
                // on the activity's base context.
                Class<?> contextImplClass = classLoader.loadClass("android.app.ContextImpl");
                Field mResourcesField = contextImplClass.getDeclaredField("mResources");
                Field mThemeField = contextImplClass.getDeclaredField("mTheme");
                mResourcesField.setAccessible(true);
                mThemeField.setAccessible(true);
                // The base context is taken from the activity's mBase field through Smith.
                Smith<Activity, Context> smith = new Smith<>(activity, "mBase");
                Context mBase = smith.get();
                mResourcesField.set(mBase, resources);
                field.set(activity, resources);
                // Both cached themes are cleared so that a theme is created again from the new
                // Resources when next requested; otherwise the old theme would stay tied to the
                // old Resources.
                themeField.set(activity, null);
                mThemeField.set(mBase, null);
                Log.i("bgsdk", "设置外置资源成功");
            } catch (IllegalAccessException e){
                e.printStackTrace();
            } catch (ClassNotFoundException e){
                e.printStackTrace();
            } catch (NoSuchFieldException e){
                e.printStackTrace();
            }
        } else {
            // Logs which of the three prerequisites was missing.
            Log.i("bgsdk", "field == null-->" + (field == null));
            Log.i("bgsdk", "externalRes == null-->" + (resources == null));
            Log.i("bgsdk", "themeField == null-->" + (themeField == null));
        }
    }


}
