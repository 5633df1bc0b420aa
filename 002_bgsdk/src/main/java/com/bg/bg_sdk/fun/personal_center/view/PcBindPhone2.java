/*
 * Second step of binding or changing a phone: the user enters the verification code, and the
 * dialog posts app ID, bind type, current account, phone and code to the bind-phone endpoint. On
 * code 200 the new phone is written into UserModel, so PcPresenter.isBindPhone then reports true,
 * and the dialog closes. bindType is fixed at construction and decides both the server action and
 * which earlier dialog the back button reopens.
 */
package com.bg.bg_sdk.fun.personal_center.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.BindPhoneEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

public class PcBindPhone2  extends BaseDialog implements IPcBindPhone2 {
    private Context mContext;
    private ImageView back;
    private ImageView close;
    private CustomImageButton btnBind;
    private CustomEditText etCode;
    /**
     * The code last read from the input, refreshed on every bind tap.
     */
    private String mCode;
    private String mPhone;
    private TextView title;
    /**
     * A value of 1 or 2 selects the back target; any other value makes back just close the dialog.
     */
    private int bindType;

    public PcBindPhone2(Context context, String phoneNum, int type) {
        super(context);
        mContext = context;
        mPhone = phoneNum;
        bindType = type;
    }

    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext,"bg_pc_bind_phone2"));
        init();
    }

    private void init() {
        back = (ImageView) findViewById(ResourceUtil.getId(mContext,"pc_back"));
        close = (ImageView) findViewById(ResourceUtil.getId(mContext,"pc_close"));
        title = (TextView) findViewById(ResourceUtil.getId(mContext,"pc_title"));
        title.setText("绑定手机");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回第一个输入手机号不清空
                if (bindType == 1){
                    new PcBindPhone(mContext,mPhone).show();
                }else if (bindType == 2){
                    new PcChangeBindPhone(mContext).show();
                }
                // dismiss runs in every case, so an unknown bindType simply ends the flow.
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        etCode = (CustomEditText) findViewById(ResourceUtil.getId(mContext, "pc_code"));
        etCode.setIcon(ResourceUtil.getDrawableId(mContext, "bg_lock"));
        etCode.setHint("请输入验证码");
        //点击清空输入内容
        ImageView deleteCode = (ImageView) etCode.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deleteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCode.setContent("");
            }
        });
        btnBind  = (CustomImageButton) findViewById(ResourceUtil.getId(mContext, "pc_bind"));
        btnBind.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == ResourceUtil.getId(mContext, "pc_bind")){
                    mCode = etCode.getContent();
                    // Only emptiness is checked here; any other code is sent exactly as typed.
                    if (mCode.isEmpty()) {
                        ToastUtil.showToast(mContext,"验证码不能为空！");
                    } else {
                        //绑定手机
                        bindPhone(mPhone,mCode);
                    }
                }
            }
        });
    }

    /**
     * phone is final because the success callback writes it into UserModel after the reply
     * arrives.
     */
    private void bindPhone(final String phone, String code) {
        BindPhoneEntity entity = new BindPhoneEntity();
        entity.setAppId(BGSdk.getInstance().getAppid());    //【必传】应用ID
        entity.setBindType(bindType); //【必传】绑定|更换手机号 1|绑定 2|更换
        entity.setUname(UserModel.getInstance().getAccount());  //【必传】当前登录账号
        entity.setPhone(phone); //【必传】手机号
        entity.setCode(code); //【必传】验证码
        new HttpRequest().request(HttpRequest.REQUEST_TYPE_BIND_PHONE,entity,new OnBgHttpListener(){
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                int code = Integer.parseInt(baseBean.getCode());
                // UserModel is updated only on 200, and before onBindResult, so the new phone is
                // already stored when the toast shows and the dialog closes.
                if (code == 200){
                    UserModel.getInstance().setPhone(phone);   //设置手机号
                }
                onBindResult(code,baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                // A network failure passes code -1, which keeps the dialog open so the user can
                // retry.
                onBindResult(-1,"网络异常");
            }
        });
    }
    @Override
    public void onBindResult(int code, String message) {
        ToastUtil.showToast(mContext,message);
        // Any non-200 result leaves the dialog open for another attempt.
        if (code == 200){
            dismiss();
        }
    }
}
