/*
 * First step of phone binding: a dialog where the user enters a phone number, which is checked
 * locally and then sent to the get-code endpoint with send type 2. On a 200 reply it opens
 * PcBindPhone2 for the verification code with bind type 1, then closes itself. PcBindPhone2's back
 * button reopens this dialog with the same number filled in. The number is kept in mPhone: the
 * send button overwrites it and the result handler reads it.
 */
package com.bg.bg_sdk.fun.personal_center.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.GetCodeEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;
import com.calberio.sdk.dexshell.ui.LoadingDialog;

import java.util.regex.Pattern;

public class PcBindPhone extends BaseDialog implements IPcBindPhone {
    private Context mContext;
    private ImageView back;
    private ImageView close;
    private CustomImageButton btnSend;
    private CustomEditText etPhone;
    /**
     * Holds the pre-filled number from the two-argument constructor, then the number last
     * submitted, which onSendCodeResult hands to the next step.
     */
    private String mPhone;
    private TextView title;
    /**
     * Created only when a request is actually sent, so it stays null if validation fails; the null
     * check in onSendCodeResult depends on this.
     */
    private LoadingDialog loadingDialog;

    public PcBindPhone(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Used when returning from PcBindPhone2, so the user does not have to type the number again.
     */
    public PcBindPhone(Context context, String phoneNum) {
        super(context);
        mContext = context;
        mPhone = phoneNum;
    }

    @Override
    protected void subOnCreate() {
        // The layout and view IDs are looked up by name at runtime through ResourceUtil, so the
        // layout must define pc_back, pc_close, pc_title, pc_phone and pc_send.
        setContentView(ResourceUtil.getLayoutId(mContext,"bg_pc_bind_phone"));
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
                dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        etPhone = (CustomEditText) findViewById(ResourceUtil.getId(mContext, "pc_phone"));
        etPhone.setIcon(ResourceUtil.getDrawableId(mContext, "bg_phone"));
        etPhone.setHint("请输入手机号码");
        // Only a non-empty pre-filled number is copied into the field.
        if (!TextUtils.isEmpty(mPhone)){
            etPhone.setContent(mPhone);
        }
        //点击清空输入内容
        ImageView deletePhone = (ImageView) etPhone.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPhone.setContent("");
            }
        });
        btnSend  = (CustomImageButton) findViewById(ResourceUtil.getId(mContext, "pc_send"));
        btnSend.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == ResourceUtil.getId(mContext, "pc_send")){
                    mPhone = etPhone.getContent();
                    // An empty field stops here. Otherwise the number must be exactly 11
                    // characters and all digits, and matches() tests the whole string: a 10-digit
                    // number fails on length, and an 11-character string with one letter fails on
                    // the pattern.
                    if (mPhone.isEmpty()){
                        ToastUtil.showToast(mContext,"手机号不能为空！");
                    }else {
                        //判断手机号是否正确
                        if (mPhone.length() != 11 || !Pattern.compile("[0-9]*").matcher(mPhone).matches()) {
                            ToastUtil.showToast(mContext,"请输入有效的手机号码！");
                        } else {
                            // The request starts before the loading dialog is shown, and the reply
                            // handler dismisses that dialog.
                            getCode(mPhone);
                            loadingDialog = new LoadingDialog(mContext,"加载中...");
                            loadingDialog.show();
                        }
                    }
                }
            }
        });
    }

    private void getCode(String phone) {
        GetCodeEntity entity = new GetCodeEntity();
        // Send type 2 goes with the phone number in the code request.
        entity.setSendType(2);
        entity.setPhone(phone);
        new HttpRequest().request(HttpRequest.REQUEST_TYPE_GET_CODE,entity,new OnBgHttpListener(){
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // The code string is parsed as an integer; both the success path and the failure
                // path lead into onSendCodeResult.
                int code = Integer.parseInt(baseBean.getCode());
                onSendCodeResult(code,baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                onSendCodeResult(-1,"网络异常");
            }
        });
    }

    @Override
    public void onSendCodeResult(int code, String message) {
        // Every result, including -1 for a network failure, is shown as a toast before the loading
        // dialog closes.
        ToastUtil.showToast(mContext,message);
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        if (code == 200){
            // Bind type 1 marks a first-time binding; PcBindPhone2 sends it to the server and also
            // uses it to choose where back goes.
            new PcBindPhone2(mContext,mPhone,1).show();
            dismiss();
        }
    }
}
