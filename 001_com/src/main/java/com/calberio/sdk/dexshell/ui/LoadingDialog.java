/*
 * Shows a dialog with a message and a spinning icon, built from the host app's resources. The text
 * and the animation are set up in onCreate, so they appear when the dialog is first shown.
 */
package com.calberio.sdk.dexshell.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.callaren.bgsdk.R;

/**
 * 加载中弹框; 用宿主资源, 插件资源加载前也能显示
 */
public class LoadingDialog extends Dialog {

    private final String message;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.LoadingDialog);
        this.message = message;
        // Neither the back key nor a touch outside can close it, so the caller must dismiss it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ((TextView) findViewById(R.id.tv_loading)).setText(message);
        // 加载图标旋转
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Turns once per second at even speed around the icon's centre, without end.
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        findViewById(R.id.iv_loading).startAnimation(rotate);
    }
}
