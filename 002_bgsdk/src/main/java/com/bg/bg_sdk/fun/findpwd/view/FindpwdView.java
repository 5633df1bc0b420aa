/*
 * Shows a password-recovery dialog where the user enters a phone number, requests a verification
 * code, and submits that code with a new password. Clicks are checked here and then passed to a
 * FindPwdPresenter, which calls back through the IFindpwdView methods to show toasts, stop the
 * countdown or close the dialog. Widgets and ids are looked up by resource name through
 * ResourceUtil, so subOnCreate must run init before any click handler can fire. After each
 * accepted code request the send button stays locked for a 60-second countdown.
 */
package com.bg.bg_sdk.fun.findpwd.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.fun.findpwd.presenter.FindPwdPresenter;
import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

import java.util.regex.Pattern;

public class FindpwdView extends BaseDialog implements IFindpwdView, View.OnClickListener{
    private Context mContext;
    private FindPwdPresenter presenter;
    private ImageView logo, deletePhone, deleteSignCode, deletePwd;
    private TextView title, close, back;
    private CustomEditText etPhone, etSignCode, etNewPwd;
    private CustomImageButton btnSend, btnLogin;
    private CountDownTimer timer;
    /**
     * Seconds left on the send button; set to 60 before each countdown and lowered by one on each
     * tick.
     */
    private int second = 60;
    private String mPhoneNum, mCode, mNewPwd;

    public FindpwdView(Context context) {
        super(context);
        mContext = context;
        presenter = new FindPwdPresenter(this);
    }

    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_find_pwd"));
        init();
    }

    private void init() {
        logo = findViewById(ResourceUtil.getId(mContext, "logo"));
        logo.setVisibility(View.INVISIBLE);
        title = findViewById(ResourceUtil.getId(mContext, "title"));
        title.setText("找回密码");
        close = findViewById(ResourceUtil.getId(mContext, "close"));
        close.setVisibility(View.INVISIBLE);
        back = findViewById(ResourceUtil.getId(mContext, "back"));
        back.setOnClickListener(this);
        etPhone = findViewById(ResourceUtil.getId(mContext, "phone_num"));
        etSignCode = findViewById(ResourceUtil.getId(mContext, "sign_code"));
        btnSend = findViewById(ResourceUtil.getId(mContext, "send_code"));
        etNewPwd = findViewById(ResourceUtil.getId(mContext, "new_pwd"));
        btnLogin = findViewById(ResourceUtil.getId(mContext, "login"));
        // Each input widget holds its own child with id delete_text, so each lookup is scoped to
        // its widget; a dialog-wide lookup would find only the first such icon.
        deletePhone = etPhone.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deleteSignCode = etSignCode.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deletePwd = etNewPwd.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        etPhone.setIcon(ResourceUtil.getDrawableId(mContext, "bg_phone"));
        etPhone.setHint("请输入手机号");
        etSignCode.setIcon(ResourceUtil.getDrawableId(mContext, "bg_mail"));
        etSignCode.setHint("请输入验证码");
        etNewPwd.setIcon(ResourceUtil.getDrawableId(mContext, "bg_lock"));
        etNewPwd.setHint("请输入6~20位的新密码");

        deletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPhone.setContent("");
            }
        });

        deleteSignCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSignCode.setContent("");
            }
        });

        deletePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etNewPwd.setContent("");
            }
        });

        // Both custom buttons share one handler, which tells them apart by view id.
        btnSend.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                onCustomImageClick(v);
            }
        });

        btnLogin.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                onCustomImageClick(v);
            }
        });

    }

    private void onCustomImageClick(View v) {
        if (v.getId() == ResourceUtil.getId(mContext, "send_code")) {
            mPhoneNum = etPhone.getContent();
            if (mPhoneNum.isEmpty()) {
                ToastUtil.showToast(mContext, "手机号不能为空！");
            } else if (mPhoneNum.length() != 11 || !Pattern.compile("[0-9]*").matcher(mPhoneNum).matches()) {
                ToastUtil.showToast(mContext, "请输入有效的手机号码！");
            } else {
                // The request is sent before the countdown starts, and a failure reported later
                // through cancelTimer undoes the lock set below.
                presenter.getCode(mPhoneNum);
                // Resetting here makes a repeated send count down from 60 again rather than resume
                // from where the last countdown stopped.
                second = 60;
                btnSend.setEnabled(false);
                btnSend.setText("60s");
                startTimer();
            }
        } else if (v.getId() == ResourceUtil.getId(mContext, "login")){
            mPhoneNum = etPhone.getContent();
            mCode = etSignCode.getContent();
            mNewPwd = etNewPwd.getContent();
            // Only emptiness is checked on this path; phone format and password length are not
            // checked here.
            if (mPhoneNum.isEmpty() || mCode.isEmpty() || mNewPwd.isEmpty()) {
                ToastUtil.showToast(mContext, "手机号或验证码或密码不能为空！");
            } else {
                presenter.login(mPhoneNum, mCode, mNewPwd);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceUtil.getId(mContext, "back")) {
            // Going back opens a new login dialog and closes this one, rather than returning to an
            // earlier instance.
            LoginView loginView = new LoginView(mContext);
            loginView.show();
            dismiss();
        }
    }

    private void startTimer() {
        // The countdown runs 60000 ms in 1000 ms steps; each tick lowers second and relabels the
        // button (59s, 58s, …), and onFinish restores the send button.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                --second;
                btnSend.setText(second + "s");
            }

            @Override
            public void onFinish() {
                btnSend.setEnabled(true);
                btnSend.setText("发送");
            }
        };
        timer.start();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }

    @Override
    public void showLoginToast(String msg) {
        ToastUtil.showLoginToast(mContext, msg);
    }

    @Override
    public void cancelTimer() {
        // timer stays null until the first countdown starts, so a call before then, such as from
        // onStop, does nothing.
        if (timer != null) {
            timer.cancel();
            btnSend.setEnabled(true);
            btnSend.setText("发送");
        }
    }

    @Override
    public void dismissBgDialog() {
        dismiss();
    }

    // The countdown ends with the dialog, however it is closed.
    @Override
    protected void onStop() {
        super.onStop();
        cancelTimer();
    }
}
