/*
 * Personal-center dialog with two tabs, an account page and a customer-service page, shown one at
 * a time inside a single container. On creation it copies user fields from UserModel, wires up the
 * tab bar, builds the account page and selects it. The service page is inflated only the first
 * time its tab is opened. Rows on the account page open other dialogs: bind or rebind phone, and
 * certify or view certification info, chosen from PcPresenter's current state. Because those
 * dialogs can change that state, the row labels are worked out again whenever this window's focus
 * changes.
 */
package com.bg.bg_sdk.fun.personal_center.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bg.bg_sdk.fun.personal_center.presenter.PcPresenter;
import com.bg.bg_sdk.fun.realname_cert.view.RncView;
import com.bg.bg_sdk.model.KefuModel;
import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;

public class PcView extends BaseDialog implements IPcView,View.OnClickListener{
    private Context mContext;
    /**
     * Created in the constructor with this view and asked for bind-phone and real-name status.
     */
    private PcPresenter pcPresenter;

    /**
     * Copied once in initData; later changes in UserModel do not show up in these fields.
     */
    private float leftGameCoin;
    private String username;
    private String headPortrait;
    private String realName;
    private String identity;
    private String qq;
    private String phone;
    /**
     * Also written by the customer-service listener callbacks when an asynchronous fetch finishes.
     */
    private Bitmap kefuCode;

    private TextView user;
    private TextView kefu;
    private ImageView close;

    private LinearLayout contentView;
    /**
     * A page stays null until it is built; onClick builds a page on demand while its field is
     * still null.
     */
    private ScrollView userLayout = null;
    private LinearLayout kefuLayout = null;

    private TextView tvUserName;
    private TextView gameCoin;
    private TextView changeAccount;
    private TextView bindPhone;
    private TextView realNameCert;
    private TextView changePwd;
    private TextView gameRecord;

    private TextView kefuQQ;
    private ImageView kefuQQCode;

    /**
     * The selected tab's text is white and the other tab's text is light gray.
     */
    private int white = Color.WHITE;
    private int light_gray = Color.LTGRAY;

    public PcView(Context context) {
        super(context);
        this.mContext = context;
        pcPresenter = new PcPresenter(this);
    }

    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_pc"));
        // Order matters. initData must run before initUserLayout, which writes the username and
        // coin balance into the page, and init must run before contentView is used below.
        initData();
        init();
        initUserLayout();
        // The container is emptied first so that only one page is attached at a time.
        contentView.removeAllViews();
        contentView.addView(userLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        user.setTextColor(white);
        kefu.setTextColor(light_gray);
    }

    private void initData() {
        UserModel userModel = UserModel.getInstance();
        leftGameCoin = userModel.getLeftGameCoin();//游戏币
        username = userModel.getUserName();//用户名
        headPortrait = userModel.getHeadPortrait();//头像
        realName = userModel.getRealName();//姓名
        identity = userModel.getIdentity();//身份证
        phone = userModel.getPhone();//绑定手机号
    }

    private void init() {
        contentView = findViewById(ResourceUtil.getId(mContext, "pc_content"));
        user = findViewById(ResourceUtil.getId(mContext, "user"));
        kefu = findViewById(ResourceUtil.getId(mContext, "kefu"));
        close = findViewById(ResourceUtil.getId(mContext, "close"));

        user.setOnClickListener(this);
        kefu.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    private void initUserLayout() {
        userLayout = (ScrollView) LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "bg_pc_user"),null);
        tvUserName = userLayout.findViewById(ResourceUtil.getId(mContext, "username"));
        gameCoin = userLayout.findViewById(ResourceUtil.getId(mContext, "game_coin"));
        // The balance row is shown only when the channel type is 1; for any other value it is
        // hidden.
        if(UserModel.getInstance().getChannelType() != 1) {
            gameCoin.setVisibility(View.GONE);
        }
        changeAccount = userLayout.findViewById(ResourceUtil.getId(mContext, "change_account"));
        bindPhone = userLayout.findViewById(ResourceUtil.getId(mContext, "bind_phone"));
        realNameCert = userLayout.findViewById(ResourceUtil.getId(mContext, "realname_cert"));
        changePwd = userLayout.findViewById(ResourceUtil.getId(mContext, "change_pwd"));
        gameRecord = userLayout.findViewById(ResourceUtil.getId(mContext, "game_record"));

        // Every row sends its clicks to this dialog's onClick.
        changeAccount.setOnClickListener(this);
        bindPhone.setOnClickListener(this);
        realNameCert.setOnClickListener(this);
        changePwd.setOnClickListener(this);
        gameRecord.setOnClickListener(this);

        tvUserName.setText("账号：" + username);
        gameCoin.setText("游戏币余额：" + leftGameCoin);

        // The label shows the bound state at build time; onWindowFocusChanged keeps it current
        // after that.
        if(pcPresenter.isBindPhone()) {
            bindPhone.setText("换绑手机");
        } else {
            bindPhone.setText("绑定手机");
        }

        if(pcPresenter.isRealNameCert()) {
            realNameCert.setText("已实名认证");
        } else {
            realNameCert.setText("实名认证");
        }
    }

    private void initKefuLayout() {
        kefuLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(ResourceUtil.getLayoutId(mContext, "bg_pc_service"), null);
        kefuQQ = kefuLayout.findViewById(ResourceUtil.getId(mContext, "kefu_qq"));
        kefuQQCode = kefuLayout.findViewById(ResourceUtil.getId(mContext, "kefu_code"));

        qq = KefuModel.getInstance().getQq();
        kefuCode = KefuModel.getInstance().getQqQrCode();
        // The fetch is skipped only when both the number and the QR bitmap are cached. If either
        // is missing, a new request fills them in through the callbacks below.
        if(TextUtils.isEmpty(qq) || kefuCode == null) {
            //如果打开时还没成功获取到客服信息，就再请求一次
            new PcKefuModel().getKefuMsg(new IPcKefuModel.OnKefuMsgGetListener() {
                @Override
                public void getKefuMsg(int code, String msg) {
                    qq = KefuModel.getInstance().getQq();
                    // On failure the server or network message is shown in place of the number.
                    kefuQQ.setText(code == 200 ? "客服QQ:" + qq : msg);
                }

                @Override
                public void onDownloadPicFinish() {
                    kefuCode = KefuModel.getInstance().getQqQrCode();
                    // The QR view is made visible only once a bitmap has been set, both here and
                    // in the cached branch.
                    kefuQQCode.setImageBitmap(kefuCode);
                    kefuQQCode.setVisibility(View.VISIBLE);
                }
            });
        } else {
            kefuQQ.setText("客服QQ:" + qq);
            kefuQQCode.setImageBitmap(kefuCode);
            kefuQQCode.setVisibility(View.VISIBLE);
        }

        //点击客服QQ，打开QQ会话
        kefuQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no number is cached, the tap does nothing.
                if(!TextUtils.isEmpty(qq)) {
                    try {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
                        // startActivity throws if no app handles this URI; the catch turns that
                        // into a toast instead.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showToast(mContext, "请检查是否安装QQ");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Handles clicks from both the tab bar and the account page rows. The tab chain and the
        // row chain are checked separately, one after the other.
        int id = view.getId();
        if(id == ResourceUtil.getId(mContext, "user")) {
            // userLayout is already built in subOnCreate, so this only builds it if the field is
            // null.
            if(userLayout == null) {
                initUserLayout();
            }
            contentView.removeAllViews();
            contentView.addView(userLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            user.setTextColor(white);
            kefu.setTextColor(light_gray);
        } else if(id == ResourceUtil.getId(mContext, "kefu")) {
            // The first visit inflates the service page and may start a fetch; later visits reuse
            // the same page.
            if(kefuLayout == null) {
                initKefuLayout();
            }
            contentView.removeAllViews();
            contentView.addView(kefuLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            user.setTextColor(light_gray);
            kefu.setTextColor(white);
        } else if(id == ResourceUtil.getId(mContext, "close")) {
            dismiss();
        }

        if(id == ResourceUtil.getId(mContext, "change_account")) {
            // Switching account also dismisses this dialog. The other rows open their dialog on
            // top and leave this one showing.
            new PcChangeAccountDialog(mContext).show();
            dismiss();
        } else if(id == ResourceUtil.getId(mContext, "bind_phone")) {
            // The choice uses the presenter's state at click time, not the label text.
            if(pcPresenter.isBindPhone()) {
                new PcChangeBindPhone(mContext).show();
            } else {
                new PcBindPhone(mContext).show();
            }
        } else if(id == ResourceUtil.getId(mContext, "realname_cert")) {
            if(pcPresenter.isRealNameCert()) {
                new PcCertInfo(mContext).show();
            } else {
                new RncView(mContext).show();
            }
        } else if(id == ResourceUtil.getId(mContext, "change_pwd")) {
            new PcChangePwd(mContext).show();
        } else if(id == ResourceUtil.getId(mContext, "game_record")) {
        }
    }

    //重新获得焦点时刷新绑定手机和实名认证的状态
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs both when focus is gained and when it is lost, for example when a bind or
        // certification dialog opens over this one and again when it closes. This lets the labels
        // pick up any change made there.
        if(pcPresenter.isBindPhone()) {
            bindPhone.setText("换绑手机");
        } else {
            bindPhone.setText("绑定手机");
        }

        if(pcPresenter.isRealNameCert()) {
            realNameCert.setText("已实名认证");
        } else {
            realNameCert.setText("实名认证");
        }
    }
}
