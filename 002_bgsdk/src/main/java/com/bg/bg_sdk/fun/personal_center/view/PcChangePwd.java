/*
 * Dialog for changing the signed-in user's password. The two fields are read when the change
 * button is pressed. If both are non-empty, they are hashed with MD5Util and sent along with the
 * account name and token from UserModel. The asynchronous reply, or a network failure mapped to
 * code -1, goes to onChangePwdResult, which shows the message and closes the dialog only on
 * success.
 */
package com.bg.bg_sdk.fun.personal_center.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.ChangePwdEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.util.MD5Util;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

public class PcChangePwd extends BaseDialog implements IPcChangePwd{
    private Context mContext;
    /**
     * Both are filled from the fields on each press of the change button, then passed to
     * changePwd.
     */
    private String oldPwd;
    private String newPwd;

    private ImageView back;
    private ImageView close;
    private TextView title;
    private CustomEditText etOldPwd;
    private CustomEditText etNewPwd;
    private CustomImageButton btnChange;

    public PcChangePwd(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_pc_change_pwd"));
        init();
    }

    private void init() {
        back = findViewById(ResourceUtil.getId(mContext, "pc_back"));
        close = findViewById(ResourceUtil.getId(mContext, "pc_close"));
        title = findViewById(ResourceUtil.getId(mContext, "pc_title"));
        title.setText("修改密码");

        // Back and close both just dismiss the dialog; no request is sent.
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

        etOldPwd = findViewById(ResourceUtil.getId(mContext, "old_pwd"));
        etOldPwd.setIcon(ResourceUtil.getDrawableId(mContext, "bg_lock"));
        etOldPwd.setHint("请输入旧密码");
        // Both fields contain a child with the same "delete_text" id, so each clear icon is looked
        // up inside its own edit text to get the right one.
        ImageView deleteOld = etOldPwd.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deleteOld.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etOldPwd.setContent("");
            }
        });
        etNewPwd = findViewById(ResourceUtil.getId(mContext, "new_pwd"));
        etNewPwd.setIcon(ResourceUtil.getDrawableId(mContext, "bg_lock"));
        etNewPwd.setHint("请输入6~20位新密码");
        ImageView deleteNew = etNewPwd.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deleteNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNewPwd.setContent("");
            }
        });

        btnChange = findViewById(ResourceUtil.getId(mContext, "pc_change"));
        btnChange.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == ResourceUtil.getId(mContext, "pc_change")) {
                    oldPwd = etOldPwd.getContent();
                    newPwd = etNewPwd.getContent();
                    // Only emptiness is checked in this handler; a non-empty pair of any length
                    // goes on to changePwd.
                    if(oldPwd.isEmpty() || newPwd.isEmpty()) {
                        ToastUtil.showToast(mContext, "新旧密码不能为空！");
                    } else {
                        changePwd(oldPwd, newPwd);
                    }
                }
            }
        });
    }

    private void changePwd(String oldPwd, String newPwd) {
        ChangePwdEntity entity = new ChangePwdEntity();
        // Both passwords are hashed before they are placed in the entity, so the entity only ever
        // holds the hashes.
        entity.setOldPwd(MD5Util.getMd5(oldPwd));
        entity.setPwd(MD5Util.getMd5(newPwd));
        // The account name and token are read from the UserModel singleton at send time.
        entity.setUname(UserModel.getInstance().getAccount());
        entity.setUserTk(UserModel.getInstance().getToken());
        new HttpRequest().request(HttpRequest.REQUEST_TYPE_CHANGE_PWD, entity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // The code string has to parse as an int here before it is passed on.
                int code = Integer.parseInt(baseBean.getCode());
                onChangePwdResult(code, baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                onChangePwdResult(-1, "网络异常");
            }
        });
    }

    @Override
    public void onChangePwdResult(int code, String msg) {
        ToastUtil.showToast(mContext, msg);

        // For any other code, including -1, the dialog stays open with its fields intact so the
        // user can correct them and try again.
        if(code == 200) {
            dismiss();
        }
    }
}
