/*
 * A clickable frame that draws a centred white label over its own background. The label's initial
 * text comes from the layout attributes, and clicks are also reported to a separate listener kept
 * here.
 */
package com.bg.bg_sdk.view.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 带文字的按钮，文字取自布局的 android:text。
 */
public class CustomImageButton extends FrameLayout {
    private TextView textView;
    private CustomImageListener listener;

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Reads the single android:text attribute, so index 0 matches its place in the array. A
        // missing attribute gives null, which shows as no text.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        // The TypedArray is shared and must be recycled once its value has been read.
        a.recycle();
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        // The one-argument setTextSize takes sp, so this text scales with the user's font setting.
        textView.setTextSize(16);
        textView.setText(text);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setClickListener(CustomImageListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    // CustomImageListener 不走 View 自己的 OnClickListener：点击（抬手于按钮内）或 performClick 时，
    // 先调 setOnClickListener 设的监听，再在按钮可用时回调它，所以之后的 setOnClickListener 替换不了它。
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (isEnabled() && listener != null) {
            listener.onClick(this);
            // Returns true whenever this listener ran, even if no OnClickListener handled the
            // click.
            return true;
        }
        // When the button is disabled or has no listener, the View's own result is returned.
        return handled;
    }

    public interface CustomImageListener {
        void onClick(View v);
    }
}
