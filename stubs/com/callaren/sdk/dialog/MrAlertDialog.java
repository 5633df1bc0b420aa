// Stand-in for the platform sign-in and billing SDK's alert dialog (plain stand-in that lets the code run).
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// 标题、内容、取消与确认按钮; 点击不会自动关闭, 由调用方 dismiss
public class MrAlertDialog extends Dialog {

    public interface OnClickListener {
        void onClick(MrAlertDialog dialog);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final Button cancelButton;
    private final Button confirmButton;

    public MrAlertDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(activity);
        titleView.setTextSize(18);
        contentView = new TextView(activity);
        contentView.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(activity);
        cancelButton = new Button(activity);
        confirmButton = new Button(activity);
        cancelButton.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setConfirmButton(String text, OnClickListener listener) {
        setButton(confirmButton, text, listener);
    }

    public void setCancelButton(String text, OnClickListener listener) {
        setButton(cancelButton, text, listener);
    }

    private void setButton(Button button, String text, OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> listener.onClick(this));
    }
}
