/*
 * Register dialog with account and password fields, clear buttons, a password visibility toggle, a
 * link back to LoginView and a tappable user-agreement line. subOnCreate inflates the layout,
 * binds and wires the views in init, then creates RegisterPresenter and asks it for a preset
 * account and password, which arrive through onGetAccountPwd. The register button's listener
 * checks only that the trimmed account and password are non-empty. The dialog's own onClick
 * handles the agreement line by opening AgreementDialog.
 */
package com.bg.bg_sdk.fun.register.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.fun.register.presenter.RegisterPresenter;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;
import com.bg.bg_sdk.view.dialog.AgreementDialog;

public class RegisterView extends BaseDialog implements IRegisterView, View.OnClickListener {
    private TextView back;
    private TextView close;
    private TextView title;
    private CustomImageButton registerLogin;
    private View layoutTop;
    private CustomEditText etAccount;
    private CustomEditText etPwd;
    private Context mContext;
    private RegisterPresenter registerPresenter;
    private String mAccount;
    private String mPwd;
    private TextView agreement;
    private CheckBox cbPassword;
    private ImageView deleteAccount;
    private ImageView deletePwd;


    public RegisterView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_register"));
        init();
        // The presenter is created only after init, so every field is bound before any presenter
        // callback can arrive.
        registerPresenter = new RegisterPresenter(this);
        // Asks for a preset account and password as soon as the dialog is created; the answer
        // comes back through onGetAccountPwd.
        registerPresenter.getPreAccountPwd();
    }

    private void init() {
        // The cast requires layout_top to be a LinearLayout, otherwise ClassCastException is
        // thrown. back is searched within this header, while the other header views are searched
        // in the whole dialog.
        layoutTop = (LinearLayout) findViewById(ResourceUtil.getId(mContext, "layout_top"));
        ImageView logo = (ImageView) findViewById(ResourceUtil.getId(mContext, "logo"));
        logo.setVisibility(View.INVISIBLE);
        title = (TextView) findViewById(ResourceUtil.getId(mContext, "title"));
        title.setText("注册账号");
        back = (TextView) layoutTop.findViewById(ResourceUtil.getId(mContext, "back"));
        back.setText("  登录");
        close = (TextView) findViewById(ResourceUtil.getId(mContext, "close"));
        close.setVisibility(View.INVISIBLE);
        etAccount = (CustomEditText) findViewById(ResourceUtil.getId(mContext, "et_account"));
        etPwd = (CustomEditText) findViewById(ResourceUtil.getId(mContext, "et_pwd"));
        // Both fields share the delete_text id, and the password field holds et_eye, so these
        // lookups are scoped to each CustomEditText.
        deleteAccount = (ImageView) etAccount.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deletePwd = (ImageView) etPwd.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        etAccount.setIcon(ResourceUtil.getDrawableId(mContext, "bg_user"));
        etAccount.setHint("请输入账号");
        etPwd.setHint("请输入密码");
        etPwd.setIcon(ResourceUtil.getDrawableId(mContext, "bg_lock"));
        etPwd.showEyeCheckBox();
        registerLogin = findViewById(ResourceUtil.getId(mContext, "register_login"));
        agreement = findViewById(ResourceUtil.getId(mContext, "tv_agreement"));
        // Html.fromHtml renders the agreement title in red after the plain prefix text.
        agreement.setText((Html.fromHtml("注册表示同意" + "<font color=\"#ff0000\">" + "《星河用户协议》" + "</font>")));
        cbPassword = (CheckBox) etPwd.findViewById(ResourceUtil.getId(mContext, "et_eye"));
        // Matches the field's password mode to the checkbox's initial state, and the listener
        // below keeps the two in step on each tap.
        etPwd.setContentToPwd(cbPassword.isChecked());
        cbPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setContentToPwd(cbPassword.isChecked());
            }
        });
        registerLogin.setClickListener(new CustomImageButton.CustomImageListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // Both values are trimmed first, so input made only of spaces counts as empty and
                // triggers the toast.
                mAccount = etAccount.getContent().trim();
                mPwd = etPwd.getContent().trim();
                if (mAccount.isEmpty() || mPwd.isEmpty()) {
                    ToastUtil.showToast(mContext, "账号或者密码不能为空！");
                }
            }
        });

        // Goes back to login by showing LoginView first and then dismissing this dialog.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginView loginView = new LoginView(mContext);
                loginView.show();
                dismiss();
            }
        });

        deleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAccount.setContent("");
            }
        });
        deletePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setContent("");
            }
        });
        // The onClick below acts only on the tv_agreement id, so other views routed to it, such as
        // registerLogin, do nothing there.
        agreement.setOnClickListener(this);
        registerLogin.setOnClickListener(this);
    }

    @Override
    public void onRegisterCallback(int code, String message) {
        ToastUtil.showToast(mContext, "on register");
    }

    @Override
    public void onGetAccountPwd(String account, String pwd) {
        ToastUtil.showToast(mContext, "username is " + account + "pwd is " + pwd);
    }

    @Override
    public void onClick(View v) {
        // 打开用户协议
        if (v.getId() == ResourceUtil.getId(mContext, "tv_agreement")) {
            new AgreementDialog(mContext, true).show();
        }
    }
}
