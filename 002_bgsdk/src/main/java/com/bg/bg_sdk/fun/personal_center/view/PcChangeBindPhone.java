/*
 * Dialog that lets a signed-in user replace the phone number bound to the account. On creation it
 * fills in the current account and a masked form of the bound number from the UserModel singleton,
 * then waits for a new number. Pressing the unbind button checks the input, asks the server to
 * send a verification code to the new number and shows a loading dialog. The asynchronous HTTP
 * reply reaches onSendCodeResult, which closes the loader and, on an accepted code, hands the
 * number to PcBindPhone2 and dismisses this dialog. newPhone is the state shared between the click
 * handler and that callback.
 */
package com.bg.bg_sdk.fun.personal_center.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.GetCodeEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;
import com.calberio.sdk.dexshell.ui.LoadingDialog;

import java.util.regex.Pattern;

public class PcChangeBindPhone extends BaseDialog implements IPcChangeBindPhone{
    /**
     * Kept because every layout and id lookup through ResourceUtil, and every toast, needs it.
     */
    private Context mContext;
    /**
     * The last number that passed the checks in the click handler; read again in onSendCodeResult
     * to open the next step.
     */
    private String newPhone;

    private ImageView back;
    private ImageView close;
    private TextView title;
    private TextView account;
    private TextView phone;
    private CustomEditText etNewPhone;
    private CustomImageButton unbind;

    /**
     * Null until the first valid submit; a new one is created on each valid submit and closed by
     * onSendCodeResult.
     */
    private LoadingDialog loadingDialog;

    public PcChangeBindPhone(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void subOnCreate() {
        // The layout has to be set before init runs, because init looks up every view inside it.
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_pc_change_bind_phone"));
        init();
    }

    private void init() {
        back = findViewById(ResourceUtil.getId(mContext, "pc_back"));
        close = findViewById(ResourceUtil.getId(mContext, "pc_close"));
        title = findViewById(ResourceUtil.getId(mContext, "pc_title"));
        title.setText("换绑手机");

        account = findViewById(ResourceUtil.getId(mContext, "current_account"));
        phone = findViewById(ResourceUtil.getId(mContext, "unbind_phonenum"));
        etNewPhone = findViewById(ResourceUtil.getId(mContext, "new_phone"));
        etNewPhone.setHint("请输入要换绑的新手机号码");
        etNewPhone.setIcon(ResourceUtil.getDrawableId(mContext, "bg_phone"));
        // The clear icon is a child of the custom edit text, so it is found from etNewPhone rather
        // than from the dialog.
        ImageView deletePhone = etNewPhone.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deletePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNewPhone.setContent("");
            }
        });
        account.setText("当前账号：" + UserModel.getInstance().getAccount());
        phone.setText("当前绑定手机号：" + getHidePhoneNum(UserModel.getInstance().getPhone()));
        unbind = findViewById(ResourceUtil.getId(mContext, "pc_unbind"));

        unbind.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                if(v.getId() == ResourceUtil.getId(mContext, "pc_unbind")) {
                    newPhone = etNewPhone.getContent();
                    // The empty check comes first so it gets its own message. After that the input
                    // must be exactly 11 characters and, because matches() anchors the pattern,
                    // every character must be a digit. For example "13800001111" passes, while
                    // "1380000111" (10 characters) or "1380000111a" gets the invalid-number toast.
                    if(newPhone.isEmpty()) {
                        ToastUtil.showToast(mContext, "手机号不能为空！");
                    } else if(!((newPhone.length() == 11) && Pattern.compile("[0-9]*").matcher(newPhone).matches())){
                        ToastUtil.showToast(mContext, "请输入有效的手机号码！");
                    } else {
                        getCode(newPhone);//点击立即换绑，先向服务器请求发送验证码

                        loadingDialog = new LoadingDialog(mContext, "加载中...");
                        loadingDialog.show();
                    }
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

    private void getCode(String phone) {
        GetCodeEntity entity = new GetCodeEntity();
        entity.setSendType(3);
        entity.setPhone(phone);
        // The request is asynchronous, and both outcomes go to onSendCodeResult. A network failure
        // is reported as -1, which never equals an accepted code.
        new HttpRequest().request(HttpRequest.REQUEST_TYPE_GET_CODE, entity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // The server code arrives as a string and has to parse as an int here.
                int code = Integer.parseInt(baseBean.getCode());
                onSendCodeResult(code, baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                onSendCodeResult(-1, "网络异常");
            }
        });
    }

    @Override
    public void onSendCodeResult(int code, String msg) {
        ToastUtil.showToast(mContext, msg);
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Codes 200 and 1031 both move on to PcBindPhone2 with the new number. Any other code
        // leaves this dialog open after the toast so the number can be edited and sent again.
        if(code == 200 || code == 1031) {
            new PcBindPhone2(mContext, newPhone, 2).show();
            dismiss();
        }
    }

    //隐藏电话号码，只保留前3位和后4位
    private String getHidePhoneNum(String phoneNum) {
        String newPhoneNum;
        // A number of 11 or more characters keeps its first 3 and last 4, so "13812345678" becomes
        // "138****5678". Anything shorter turns into just "****", so none of its digits are shown.
        if (phoneNum.length() >= 11) {
            String prefix = phoneNum.substring(0, 3);
            String suffix = phoneNum.substring(phoneNum.length() - 4, phoneNum.length());
            newPhoneNum = prefix + "****" + suffix;
        } else {
            newPhoneNum = "****";
        }

        return newPhoneNum;
    }
}
