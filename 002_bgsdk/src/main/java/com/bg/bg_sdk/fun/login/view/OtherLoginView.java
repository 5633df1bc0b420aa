/*
 * Shows an alternative-login dialog. Its login button opens the phone one-key registration dialog,
 * and its back link reopens the account login dialog. Each path shows the new dialog first and
 * then dismisses this one.
 */
package com.bg.bg_sdk.fun.login.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.fun.register.view.PhoneOneKeyRegisterView;
import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

/**
 * 其他登录方式界面
 */
public class OtherLoginView extends BaseDialog implements IOtherLoginView, View.OnClickListener {

    private Context mContext;
    private ImageView logo;
    private TextView title, close, back;
    private CustomImageButton btnLogin;


    public OtherLoginView(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The layout must be set before init, because init looks up its views in it.
     */
    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_other_login"));
        init();
    }

    /**
     * Logo and close are hidden but keep their layout space; back is relabelled and routed through
     * onClick, while the login button uses its own custom listener.
     */
    private void init() {
        logo = (ImageView) findViewById(ResourceUtil.getId(mContext, "logo"));
        logo.setVisibility(View.INVISIBLE);
        title = (TextView) findViewById(ResourceUtil.getId(mContext, "title"));
        title.setText("其他登录方式");
        close = (TextView) findViewById(ResourceUtil.getId(mContext, "close"));
        close.setVisibility(View.INVISIBLE);
        back = (TextView) findViewById(ResourceUtil.getId(mContext, "back"));
        back.setText(" 登录");
        back.setOnClickListener(this);

        btnLogin = (CustomImageButton) findViewById(ResourceUtil.getId(mContext, "login"));
        btnLogin.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                // 开启手机一键登录(本机注册)
                new PhoneOneKeyRegisterView(mContext).show();
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back id is handled. A fresh LoginView is created, so its fields and dropdown
        // load again from the saved accounts.
        if (view.getId() == ResourceUtil.getId(mContext, "back")) {
            new LoginView(mContext).show();
            dismiss();
        }
    }
}
