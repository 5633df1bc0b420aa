package com.calberio.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

/**
 * A wrapper tool class for Toast
 */
public class CustomToast {
    /**
     * A single shared Toast is reused so that repeated calls replace the text instead of queueing
     * new toasts.
     */
    private static Toast mToast;

    private static Handler mHandler = new Handler();
    private static Runnable r = new Runnable() {
        @Override
        public void run() {
            // This assumes mToast was created first. Running it before any showToast call throws.
            mToast.cancel();
        }
    };

    /**
     * Display prompt message
     */
    public static void showToast(Context mContext, String text, int duration) {
        if (mToast != null) {
            mToast.setText(text);
        } else {
            // The application context is kept, so no Activity outlives its screen.
            mToast = Toast.makeText(mContext.getApplicationContext(), text, duration);
        }
        mToast.setDuration(duration);
        mToast.show();
    }

    /**
     * Display prompt message
     */
    public static void showToast(Context mContext, int resId, int duration) {
        showToast(mContext, mContext.getResources().getString(resId), duration);
    }

}
