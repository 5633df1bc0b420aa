/*
 * Shows the account-and-password login dialog, prefilled from locally stored accounts, and hands
 * the credentials to LoginPresenter, which answers through the ILoginView methods at the bottom.
 * subOnCreate builds the widgets, loads saved accounts into datas and the dropdown, and creates
 * the presenter. When isRegister is set, it also asks the presenter for a generated account. The
 * history dropdown is a PopupWindow over datas whose adapter posts messages to handler, and
 * AccountCallBack fills or deletes entries. The register link requests a generated account in
 * place; the other links open another dialog and then dismiss this one.
 */
package com.bg.bg_sdk.fun.login.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bg.bg_sdk.adapter.OptionsAdapter;
import com.bg.bg_sdk.bean.UserBean;
import com.bg.bg_sdk.db.UserDao;
import com.bg.bg_sdk.fun.findpwd.view.FindpwdView;
import com.bg.bg_sdk.fun.login.presenter.LoginPresenter;
import com.bg.bg_sdk.fun.register.view.RegisterView;
import com.bg.bg_sdk.util.PhoneUtil;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;
import com.calberio.sdk.dexshell.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登录界面
 */
public class LoginView extends BaseDialog implements ILoginView, View.OnClickListener, PopupWindow.OnDismissListener {
    private ImageView logo;
    private TextView title;
    private CustomEditText etAccount, etPwd;
    private CheckBox cbPassword;
    private ImageView onekeyPhoneLogin, deleteAccount, deletePwd;
    private ImageView historyAccount;
    private TextView  close, back, register, findPwd, phoneLogin;
    /**
     * Trimmed values are read here on the login click; onDismiss and popDismiss also overwrite
     * mAccount with the untrimmed field content.
     */
    private String mAccount, mPwd;
    private Context mContext;
    /**
     * Stored user record looked up by name whenever the dropdown closes.
     */
    private UserBean mUb;
    private LoginPresenter loginPresenter;
    private CustomImageButton login;
    /**
     * Account and password delivered by onGetAccountPwd; the login click compares the inputs
     * against them to choose type 3.
     */
    private String fastAccount, fastPwd;

    /**
     * Shared by the registration fetch and the login click; hideLoadingDialog dismisses whichever
     * instance the field holds at that moment.
     */
    private LoadingDialog loadingDialog;
    // 历史记录
    private OptionsAdapter optionsAdapter = null;
    private View layoutTop;
    private ListView listView = null;
    /**
     * One map per stored user with the keys lastLoginFlag, accountFlag, account and pwd. It is
     * rebuilt by initDatas and shared with the adapter, so the indexes in handler messages refer
     * to positions in this list.
     */
    private ArrayList<Map<String, String>> datas = new ArrayList<Map<String, String>>();
    /**
     * Receives the select and delete messages from adapter rows; every initWedget call recreates
     * it.
     */
    private Handler handler;
    // 历史
    private PopupWindow selectPopupWindow;
    /**
     * Popup width, taken from the account field's width at the time initWedget runs.
     */
    private int pwidth;
    // 是否是刚注册进入登录界面
    private boolean isRegister = false;

    public LoginView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * The flag is read by getAccountPwd inside subOnCreate, so it only drives the opening fetch if
     * it is set before that runs.
     */
    public void setRegister(boolean register) {
        isRegister = register;
    }

    /**
     * Order matters: init must bind etAccount and etPwd before initWedget fills them from saved
     * accounts, and the presenter must exist before getAccountPwd uses it.
     */
    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_login"));
        init();
        initWedget(mContext);
        loginPresenter = new LoginPresenter(this);
        getAccountPwd();
    }

    /**
     * Does nothing unless isRegister is true; the presenter hides the loading dialog again once
     * the generated account arrives or the request fails.
     */
    private void getAccountPwd() {
        if (isRegister) {
            loginPresenter.getAccountPwdRegister();
            showLoadingDialog();
        }
    }

    // 初始化控件
    private void init() {
        logo = (ImageView) findViewById(ResourceUtil.getId(mContext, "logo"));
        logo.setVisibility(View.VISIBLE);
        title = (TextView) findViewById(ResourceUtil.getId(mContext, "title"));
        title.setVisibility(View.GONE);
        // The history arrow is shown and wired only when a user flagged as the last login exists;
        // otherwise historyAccount stays null.
        UserDao ud = new UserDao();
        UserBean ub = ud.query("_LAST_LOGIN_FLAG", "1");

        if (ub != null) {
            historyAccount = (ImageView) findViewById(ResourceUtil.getId(mContext, "et_history"));
            historyAccount.setVisibility(View.VISIBLE);
            historyAccount.setOnClickListener(this);
        }
        etAccount = (CustomEditText) findViewById(ResourceUtil.getId(mContext, "et_account"));
        etPwd = (CustomEditText) findViewById(ResourceUtil.getId(mContext, "et_pwd"));
        // The eye checkbox lives inside the password widget, and its checked state decides whether
        // the content is masked, both at start and on each click.
        cbPassword = (CheckBox) etPwd.findViewById(ResourceUtil.getId(mContext, "et_eye"));
        etPwd.setContentToPwd(cbPassword.isChecked());
        cbPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPwd.setContentToPwd(cbPassword.isChecked());
            }
        });
        // 根据焦点触发提示文字
        etAccount.setPromptText("");
        etAccount.setOnChangeFocusListener(new CustomEditText.OnCustomEditTextChangeFocusListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (hasFocus) {
                    etAccount.setPromptText("6-20位字母或数字");
                    etPwd.hidePromptText();
                } else {
                    etAccount.setPromptText("6-20位字母或数字");
                    etPwd.hidePromptText();
                }
            }
        });

        etAccount.setPromptText("");
        etPwd.setOnChangeFocusListener(new CustomEditText.OnCustomEditTextChangeFocusListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (hasFocus) {
                    etAccount.hidePromptText();
                    etPwd.setPromptText("6-20位的密码");
                } else {
                    etAccount.hidePromptText();
                    etPwd.setPromptText("6-20位的密码");
                }
            }
        });
        // 一键手机登录
        onekeyPhoneLogin = (ImageView) findViewById(ResourceUtil.getId(mContext, "onekey_phone"));
        onekeyPhoneLogin.setOnClickListener(this);
        onekeyPhoneLogin.setVisibility(View.GONE);

        // Each custom field contains its own clear button with the same id, so each lookup is
        // scoped to its field.
        deleteAccount = (ImageView) etAccount.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deletePwd = (ImageView) etPwd.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        findPwd = (TextView) findViewById(ResourceUtil.getId(mContext, "find_pwd"));

        layoutTop = (LinearLayout) findViewById(ResourceUtil.getId(mContext, "layout_top"));
        back = (TextView) layoutTop.findViewById(ResourceUtil.getId(mContext, "back"));
        // The back link is relabelled as register but left invisible, so it takes no touches while
        // hidden.
        back.setText("  注册");
        back.setVisibility(View.INVISIBLE);
        close = (TextView) findViewById(ResourceUtil.getId(mContext, "close"));
        close.setVisibility(View.INVISIBLE);
        etAccount.setIcon(ResourceUtil.getDrawableId(mContext, "bg_user"));
        etAccount.setHint("请输入账号");

        etPwd.setHint("请输入密码");
        etPwd.setIcon(ResourceUtil.getDrawableId(mContext, "bg_lock"));
        etPwd.showEyeCheckBox();

        register = (TextView) findViewById(ResourceUtil.getId(mContext, "register"));
        phoneLogin = (TextView) findViewById(ResourceUtil.getId(mContext, "phone_login"));
        login = (CustomImageButton) findViewById(ResourceUtil.getId(mContext, "login"));

        // Both inputs are trimmed before the empty check, so input made only of spaces counts as
        // empty.
        login.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View view) {
                mAccount = etAccount.getContent().trim();
                mPwd = etPwd.getContent().trim();
                // 判断账号或密码是否为空
                if (!mAccount.isEmpty() && !mPwd.isEmpty()) {
                    // 默认账号登陆
                    int type = 1;
                    // Type stays 1 unless the dialog holds a fresh registration and the inputs
                    // still equal the generated pair, which gives 3. For example, generated
                    // abc123/xyz789 submitted unchanged gives 3, while editing the password gives
                    // 1. The flag is cleared on this first attempt either way.
                    if (isRegister) {
                        if (mAccount.equals(fastAccount) && mPwd.equals(fastPwd)) {
                            type = 3;
                        } else {
                            type = 1;
                        }
                        isRegister = false;
                    }
                    loginPresenter.login(mAccount, mPwd, type);
                    // A new loading dialog replaces the one in the field, so hideLoadingDialog in
                    // the presenter callbacks closes this one.
                    loadingDialog = new LoadingDialog(mContext, "登录中...");
                    loadingDialog.show();
                } else {
                    ToastUtil.showToast(mContext, "账号或密码不能为空！");
                }
            }
        });

        deleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAccount.setContent("");
            }
        });
        deletePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPwd.setContent("");
            }
        });

        // Opens the register dialog before dismissing this one.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new RegisterView(mContext).show();
                dismiss();
            }
        });
        // These clicks go to onClick, which dispatches on resource id.
        register.setOnClickListener(this);
        phoneLogin.setOnClickListener(this);
        login.setOnClickListener(this);
        findPwd.setOnClickListener(this);
    }

    /**
     * Compares the view id with ids resolved by name at click time. The register link sets
     * isRegister and fetches a generated account without leaving the dialog. The history arrow
     * rebuilds the dropdown before showing it. The other links open a new dialog and dismiss this
     * one.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceUtil.getId(mContext, "register")) {
            isRegister = true;
            getAccountPwd();
        } else if (id == ResourceUtil.getId(mContext, "find_pwd")) {
            new FindpwdView(mContext).show();
            dismiss();
        } else if (id == ResourceUtil.getId(mContext, "phone_login")) {

            new PhoneLoginView(mContext).show();
            dismiss();
        } else if (id ==ResourceUtil.getId(mContext, "et_history")) {
            // Rebuilding here picks up the field's laid-out width and any accounts stored since
            // the dialog opened.
            initWedget(mContext);
            popupWindwShowing();
        } else if (id == ResourceUtil.getId(mContext, "onekey_phone")) {
            new OtherLoginView(mContext).show();
            dismiss();
        }
    }

    public void popupWindwShowing() {
        // Anchored under the account field and shifted up one pixel; initWedget must already have
        // created selectPopupWindow.
        selectPopupWindow.showAsDropDown(etAccount, 0, -1);
    }

    /**
     * The handler is created first because initPopuWindow hands it to the adapter. The popup is
     * then built from freshly loaded data, and the last-login entry is copied into both fields. If
     * several entries carry flag 1, the last one in datas wins.
     */
    private void initWedget(Context context) {
        handler = new Handler(new AccountCallBack());
        pwidth = etAccount.getWidth(); // etAccount获取的宽来源于布局中的宽来设置PopipWindwd的宽
        initPopuWindow(context);
        for (Map<String, String> map : datas) {
            if (map.get("lastLoginFlag").equals("1")) {
                etAccount.setContent(map.get("account"));
                etPwd.setContent(map.get("pwd"));
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onDismiss() {
        mAccount = etAccount.getContent();
        UserDao ud = new UserDao();
        if (!mAccount.isEmpty()) {
            mUb = ud.query("_USERNAME",mAccount);
        }
    }

    @SuppressLint("NewApi")
    public void popDismiss() {
        if (selectPopupWindow != null && selectPopupWindow.isShowing()) {
            mAccount = etAccount.getContent();
            selectPopupWindow.dismiss();
        }
    }

    // 下拉
    private void initPopuWindow(Context context) {
        initDatas();
        View loginwindow = ((Activity) context).getLayoutInflater().inflate(ResourceUtil.getLayoutId(context, "my_ly_options"), null);
        listView = (ListView) loginwindow.findViewById(ResourceUtil.getId(context, "list"));
        listView.setVerticalScrollBarEnabled(false); // 隐藏滚动条
        listView.setFastScrollEnabled(false);
        optionsAdapter = new OptionsAdapter((Activity) context, handler, datas);
        listView.setAdapter(optionsAdapter);
        // 创建PopupWindow
        selectPopupWindow = new PopupWindow(loginwindow, pwidth , PhoneUtil.getHpixels(mContext)/3, true);
        // 点击外部可关闭窗口
        selectPopupWindow.setOutsideTouchable(true);
        // 窗口消失时回调
        selectPopupWindow.setOnDismissListener(this);
        // 设置背景
        selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Clears and refills datas in reverse of queryList order, e.g. [A, B, C] becomes [C, B, A];
     * clearing first keeps repeated calls from duplicating rows. accountFlag is converted to text
     * so that it can be compared with strings later.
     */
    private void initDatas() {
        datas.clear();
        UserDao dao = new UserDao();
        List<UserBean> list = dao.queryList();
        for (int i = list.size() - 1; i >= 0; i--) {
            Map<String, String> map = new HashMap<String, String>();
            UserBean userBean = list.get(i);
            map.put("lastLoginFlag", userBean.lastLoginFlag);
            map.put("accountFlag", "" + userBean.accountFlag);
            map.put("account", userBean.userName);
            map.put("pwd", userBean.pwd);
            datas.add(map);
        }
    }

    /**
     * Message what 1 carries selIndex: that entry is copied into both fields and the popup closes.
     * Message what 2 carries delIndex: that account is removed from the database and from datas.
     * Returning false lets the Handler's own handleMessage run as well.
     */
    public class AccountCallBack implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String accountFlag;
            switch (msg.what) {
                case 1:
                    // 选中列表赋赋值给输入框
                    int selIndex = bundle.getInt("selIndex");
                    accountFlag = datas.get(selIndex).get("accountFlag");
                    if (accountFlag.equals("1") || accountFlag.equals("2")) {
                    }
                    etAccount.setContent(datas.get(selIndex).get("account"));
                    etPwd.setContent(datas.get(selIndex).get("pwd"));
                    popDismiss();
                    break;
                case 2:
                    // 删除指定位置列表项
                    int delIndex = bundle.getInt("delIndex");
                    UserDao dao = new UserDao();
                    // The account name is read before removal because the index no longer points
                    // at it afterward; the adapter is then refreshed so the row disappears.
                    String currentAccount = datas.get(delIndex).get("account");
                    dao.delete(currentAccount);
                    datas.remove(delIndex);
                    optionsAdapter.notifyDataSetChanged();
                    // 输入内容与删除内容相同，一并删除
                    if (etAccount.getContent().trim().equals(currentAccount)) {
                        etAccount.setContent("");
                        etPwd.setContent("");
                    }
                    // When the last entry is deleted, the popup closes instead of staying open
                    // empty.
                    if (datas.size() == 0) {
                        popDismiss();
                    }
                    break;
            }
            return false;
        }
    }

    @Override
    public void onLoginCallback(int stateCode, String account, String token) {
        if (stateCode == 200) {
            ToastUtil.showLoginToast(mContext, account);
            dismiss();
        } else {
            ToastUtil.showToast(mContext, "登录失败");
        }
    }

    @Override
    public void onGetAccountPwd(String account, String pwd) {
        etAccount.setContent(account);
        etPwd.setContent(pwd);
        this.fastAccount = account;
        this.fastPwd = pwd;
        ToastUtil.showToast(mContext,"注册成功，请登录！");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext, "获取账号中...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
