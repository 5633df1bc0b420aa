/*
 * Read-only dialog showing the logged-in account, real name and a masked identity number, all read
 * from the UserModel singleton once while the view is built. The OK, back and close buttons each
 * just dismiss it. The values are not refreshed while the dialog is open, so UserModel must
 * already hold them, for example after PcModel's info request has succeeded.
 */
package com.bg.bg_sdk.fun.personal_center.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

public class PcCertInfo extends BaseDialog implements IPcCertInfo {
    private CustomImageButton ok;
    private ImageView close;
    private Context mContext;
    private ImageView back;
    private TextView account;
    private TextView username;
    private TextView userid;
    private TextView title;

    public PcCertInfo(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext,"bg_pc_cert_info"));
        init();
    }

    private void init() {
        back = (ImageView) findViewById(ResourceUtil.getId(mContext,"pc_back"));
        close = (ImageView) findViewById(ResourceUtil.getId(mContext,"pc_close"));
        title = (TextView) findViewById(ResourceUtil.getId(mContext,"pc_title"));
        title.setText("实名信息");
        account = (TextView) findViewById(ResourceUtil.getId(mContext, "current_account"));
        username = (TextView) findViewById(ResourceUtil.getId(mContext, "realname"));
        userid = (TextView) findViewById(ResourceUtil.getId(mContext, "real_id"));
        ok = (CustomImageButton) findViewById(ResourceUtil.getId(mContext, "ok"));
        // Each label gets a fixed prefix before its raw value; the identity goes through
        // getHideIdentity first.
        account.setText("账号：" + UserModel.getInstance().getAccount());
        username.setText("姓名：" + UserModel.getInstance().getRealName());
        userid.setText("身份证：" + getHideIdentity(UserModel.getInstance().getIdentity()));
        ok.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == ResourceUtil.getId(mContext, "ok")){
                    dismiss();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    //隐藏身份证号中间部分，不足18位时全部隐藏
    private String getHideIdentity(String identity) {
        String mId;
        // A value of length 18 or more keeps its first 4 and last 4 characters around six
        // asterisks: an 18-character value becomes 4 + 6 + 4 = 14 characters. A 15-character value
        // yields only four asterisks.
        if (identity.length() >= 18){
            String frontPart = identity.substring(0, 4);
            // The substring end is exclusive, so the range from length minus 4 to length takes
            // exactly the last four characters.
            String behindPart = identity.substring(identity.length() - 4, identity.length());
            mId = frontPart + "******" + behindPart;
        } else {
            mId = "****";
        }
        return mId;
    }

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public String getUserName() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }
}
