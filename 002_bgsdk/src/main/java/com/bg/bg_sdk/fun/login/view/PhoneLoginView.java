/*
 * Shows a dialog where the user enters a phone number and a verification code, and hands the work
 * to a PhoneLoginPresenter that keeps this dialog as its view. Sending a code checks the number,
 * asks the presenter for a code and locks the send button behind a 60-second countdown. Logging in
 * checks that both fields are filled and passes them on. The presenter answers through the view
 * methods at the end, which show toasts, close the dialog or stop the countdown, and the back link
 * swaps this dialog for LoginView.
 */
package com.bg.bg_sdk.fun.login.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.fun.login.presenter.PhoneLoginPresenter;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

import java.util.regex.Pattern;

/**
 * 描述:手机号登陆页面
 */
public class PhoneLoginView extends BaseDialog implements IPhoneLoginView, View.OnClickListener {

    private Context mContext;
    private ImageView logo;
    private TextView title;
    private TextView close;//x
    private TextView back;
    private CustomEditText etAccount;
    private CustomEditText etSignCode;
    private CustomImageButton btnLogin;
    private CustomImageButton btnSend;
    private ImageView deleteAccount, deleteSignCode;
    private String mAccount, mCode;
    private CountDownTimer timer;
    /**
     * Seconds shown on the send button; reset to 60 on each code request and lowered by one on
     * every countdown tick.
     */
    private int second=60;
    private PhoneLoginPresenter presenter;

    public PhoneLoginView(Context context) {
        super(context);
        mContext = context;
        // The presenter holds this dialog as its view, so it can call back into showToast,
        // dismissBgDialog and cancelTimer.
        presenter = new PhoneLoginPresenter(this);
    }

    @Override
    protected void subOnCreate() {
        // Layout and view ids are looked up by name at runtime through ResourceUtil, so these
        // names must match the SDK's resources.
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_phone_login"));
        init();
    }

    private void init() {
        logo = findViewById(ResourceUtil.getId(mContext, "logo"));
        logo.setVisibility(View.INVISIBLE);
        title = findViewById(ResourceUtil.getId(mContext, "title"));
        title.setText("手机号登录");
        close = findViewById(ResourceUtil.getId(mContext, "close"));
        close.setVisibility(View.INVISIBLE);
        back = findViewById(ResourceUtil.getId(mContext, "back"));
        back.setText(" 登录");
        back.setOnClickListener(this);

        etAccount = findViewById(ResourceUtil.getId(mContext, "phone_num"));
        etSignCode = findViewById(ResourceUtil.getId(mContext, "sign_code"));
        btnLogin = findViewById(ResourceUtil.getId(mContext, "login"));
        btnSend = findViewById(ResourceUtil.getId(mContext, "send_code"));

        etAccount.setIcon(ResourceUtil.getDrawableId(mContext,"bg_phone"));
        etAccount.setHint("请输入手机号");
        etSignCode.setIcon(ResourceUtil.getDrawableId(mContext,"bg_mail"));
        etSignCode.setHint("请输入验证码");
        // Both custom fields contain a child with the same id name, so the search is scoped to
        // each field to get its own clear icon.
        deleteAccount = etAccount.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deleteSignCode = etSignCode.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAccount.setContent("");
            }
        });
        deleteSignCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSignCode.setContent("");
            }
        });
        // Both buttons route to one handler that branches on the clicked view's id.
        btnSend.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                onCustomClick(v);
            }
        });

        btnLogin.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                onCustomClick(v);
            }
        });
    }

    private void onCustomClick(View v) {
        int id = v.getId();
        if (id == ResourceUtil.getId(mContext, "send_code")) {
            mAccount = etAccount.getContent();
            if(mAccount.isEmpty()) {
                ToastUtil.showToast(mContext, "手机号不能为空！");
            } else if (mAccount.length() != 11 || !Pattern.compile("[0-9]*").matcher(mAccount).matches()) {
                ToastUtil.showToast(mContext, "请输入有效的手机号码！");
            } else {
                // The code is requested before the countdown starts; the button stays disabled
                // until onFinish or cancelTimer turns it back on.
                presenter.getCode(mAccount);
                second=60;
                btnSend.setEnabled(false);
                btnSend.setText("60s");
                startTimer();
            }
        } else if (id == ResourceUtil.getId(mContext, "login")) {
            mAccount = etAccount.getContent();
            mCode = etSignCode.getContent();
            if (mAccount.isEmpty() || mCode.isEmpty()) {
                ToastUtil.showToast(mContext, "手机号或验证码不能为空！");
            } else {
                presenter.login(mAccount, mCode, 2);
            }
        }
    }

    private void startTimer() {
        /**
         * 60秒倒计时
         */
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                second--;
                btnSend.setText(second+"s");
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
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResourceUtil.getId(mContext, "back")) {
            new LoginView(mContext).show();
            dismiss();
        }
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
    public void dismissBgDialog() {
        dismiss();
    }

    // The countdown ends with the dialog, however it is closed.
    @Override
    protected void onStop() {
        super.onStop();
        cancelTimer();
    }

    @Override
    public void cancelTimer() {
        // timer is null until the first code request, so stopping before then leaves the button as
        // it is; otherwise the button is restored just as onFinish would.
        if (timer != null) {
            timer.cancel();
            btnSend.setEnabled(true);
            btnSend.setText("发送");
        }
    }
}
