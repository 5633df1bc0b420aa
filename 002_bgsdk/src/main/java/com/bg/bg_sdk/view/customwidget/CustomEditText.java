/*
 * A compound input field. The constructor inflates a layout by resource name into this vertical
 * LinearLayout and looks up the icon, text field, eye checkbox and prompt text by id, so each of
 * those ids must exist in that layout. Callers read and write the text, switch it between masked
 * and plain display, reveal the eye checkbox and a prompt line, and can listen for focus changes
 * of the inner text field.
 */
package com.bg.bg_sdk.view.customwidget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bg.bg_sdk.util.ResourceUtil;

/**
 * 带图标、删除按钮、密码眼睛和提示文字的输入框（布局 bg_custom_edittext）。
 */
public class CustomEditText extends LinearLayout {
    private ImageView icon;
    private EditText content;
    private CheckBox eye;
    private TextView prompt;
    private OnCustomEditTextChangeFocusListener focusListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot set to true, the inflated views become children of this view, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId(context, "bg_custom_edittext"), this, true);
        icon = (ImageView) findViewById(ResourceUtil.getId(context, "et_icon"));
        content = (EditText) findViewById(ResourceUtil.getId(context, "et_content"));
        eye = (CheckBox) findViewById(ResourceUtil.getId(context, "et_eye"));
        prompt = (TextView) findViewById(ResourceUtil.getId(context, "prompt_text"));
        // Focus belongs to the inner EditText, not to this layout, so its focus events are
        // forwarded from here.
        content.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener is read at each event because it may be set after construction.
                // With no listener set, events are dropped.
                if (focusListener != null) {
                    focusListener.onFocusChange(hasFocus);
                }
            }
        });
    }

    public void setIcon(int drawableId) {
        icon.setImageResource(drawableId);
    }

    public void setHint(String hint) {
        content.setHint(hint);
    }

    public String getContent() {
        return content.getText().toString();
    }

    public void setContent(String text) {
        content.setText(text);
    }

    // checked 为 true 时明文显示
    public void setContentToPwd(boolean checked) {
        content.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back after the last character, because swapping the transformation can
        // move it.
        content.setSelection(content.getText().length());
    }

    public void showEyeCheckBox() {
        // This only makes the eye visible. Nothing here listens to its checked state, so a caller
        // must pass that state to setContentToPwd.
        eye.setVisibility(VISIBLE);
    }

    public void setPromptText(String text) {
        // Setting the text also shows the prompt line. hidePromptText hides it again but leaves
        // the text in place.
        prompt.setText(text);
        prompt.setVisibility(VISIBLE);
    }

    public void hidePromptText() {
        prompt.setVisibility(GONE);
    }

    public void setOnChangeFocusListener(OnCustomEditTextChangeFocusListener listener) {
        focusListener = listener;
    }

    /**
     * Reports only whether the inner field gained or lost focus, not which view changed.
     */
    public interface OnCustomEditTextChangeFocusListener {
        void onFocusChange(boolean hasFocus);
    }
}
