/*
 * Confirmation dialog for switching accounts. Tapping the button sends the current UserModel token
 * through PcChangeAccountPresenter, which shows the result as a toast and, on success, calls
 * gotoLogin. Closing the dialog instead returns to the personal-center PcView.
 */
package com.bg.bg_sdk.fun.personal_center.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bg.bg_sdk.fun.personal_center.presenter.PcChangeAccountPresenter;
import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

public class PcChangeAccountDialog extends BaseDialog implements IPcChangeAccountDialog {
    private Context mContext;
    private ImageView close;
    private CustomImageButton changeAccount;
    /**
     * Created in the constructor with this dialog as its view, before any layout is set.
     */
    private PcChangeAccountPresenter presenter;

    public PcChangeAccountDialog(Context context) {
        super(context);
        mContext = context;
        presenter = new PcChangeAccountPresenter(this);
    }

    @Override
    protected void subOnCreate() {
        setContentView(ResourceUtil.getLayoutId(mContext,"bg_change_account_dialog"));
        init();
    }

    private void init() {
        close = (ImageView) findViewById(ResourceUtil.getId(mContext,"cg_close"));
        changeAccount = (CustomImageButton) findViewById(ResourceUtil.getId(mContext, "cg_account"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new PcView is shown before this dialog is dismissed, so the user lands back in
                // the personal center.
                new PcView(mContext).show();
                dismiss();
            }
        });
        changeAccount.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                //切换账号成功后返回登录界面
                presenter.changeAccount(UserModel.getInstance().getToken());
            }
        });
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext,msg);
    }

    @Override
    public void gotoLogin() {
        // Only closes this dialog; the presenter has already sent the SDK's exit-login
        // notification.
        dismiss();
    }
}
