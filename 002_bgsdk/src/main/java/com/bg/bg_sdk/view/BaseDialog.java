/*
 * Base for the SDK's dialogs. All of them open with a theme looked up by name, and a subclass can
 * also give a fixed size in dp.
 */
package com.bg.bg_sdk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.bg.bg_sdk.util.ResourceUtil;

/**
 * 插件对话框基类：子类在 subOnCreate 里设置布局，它在 show() 时由 onCreate 调用。
 */
public abstract class BaseDialog extends Dialog {
    private int widthDp, heightDp;

    public BaseDialog(Context context) {
        // The style is resolved by name at run time, so it must exist in the resources this
        // context sees.
        super(context, ResourceUtil.getStyleId(context, "xy_dialog_theme"));
    }

    // 固定大小，单位 dp
    public BaseDialog(Context context, int widthDp, int heightDp) {
        this(context);
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subOnCreate();
        // If either size is 0, as with the one-argument constructor, the theme's own window size
        // is kept.
        if (widthDp > 0 && heightDp > 0) {
            float density = getContext().getResources().getDisplayMetrics().density;
            // Converts by density: 300 dp at density 2.0 becomes 600 px, and the int cast drops
            // any fraction.
            getWindow().setLayout((int) (widthDp * density), (int) (heightDp * density));
        }
    }

    protected abstract void subOnCreate();
}
