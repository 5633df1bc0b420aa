/*
 * Dialog for one-tap phone registration whose wired controls route to other login screens. Its
 * back control opens OtherLoginView and its noauth control opens LoginView, and each closes this
 * dialog after showing the new one. A single onClick serves both controls and tells them apart by
 * comparing the clicked view's id with ids resolved by name through ResourceUtil. The layout is
 * inflated in subOnCreate, and init must run after it so the lookups find views.
 */
package com.bg.bg_sdk.fun.register.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.fun.login.view.OtherLoginView;
import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

public class PhoneOneKeyRegisterView extends BaseDialog implements IPhoneOneKeyRegisterView, View.OnClickListener {


    private TextView back;
    private TextView close;
    private TextView title;
    private ImageView logo;
    private CustomImageButton btnAuth;
    private TextView btnNoAuth;
    private Context mContext;

    public PhoneOneKeyRegisterView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_phone_onekey_register"));
        init();
    }

    private void init() {
        logo = findViewById(ResourceUtil.getId(mContext, "logo"));
        logo.setVisibility(View.INVISIBLE);
        title = findViewById(ResourceUtil.getId(mContext, "title"));
        title.setText("手机一键注册");
        close = (TextView) findViewById(ResourceUtil.getId(mContext, "close"));
        // Close is hidden and back is relabelled as a login link, so leaving the dialog goes
        // through back or noauth.
        close.setVisibility(View.INVISIBLE);
        back = (TextView) findViewById(ResourceUtil.getId(mContext, "back"));
        back.setText(" 登录");
        back.setOnClickListener(this);
        btnAuth = findViewById(ResourceUtil.getId(mContext, "auth"));
        btnNoAuth = findViewById(ResourceUtil.getId(mContext, "noauth"));
        btnAuth.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {

            }
        });

        btnNoAuth.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids are resolved by name at click time, and a click from any view other than back or
        // noauth falls through both branches.
        if (view.getId() == ResourceUtil.getId(mContext, "back")) {
            // show other login view
            OtherLoginView otherLoginView = new OtherLoginView(mContext);
            // The next dialog is shown before this one is dismissed, so the switch never leaves a
            // gap with no dialog.
            otherLoginView.show();
            dismiss();
        } else if (view.getId() == ResourceUtil.getId(mContext, "noauth")) {
            LoginView loginView = new LoginView(mContext);
            loginView.show();
            dismiss();
        }
    }

}
