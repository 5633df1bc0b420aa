/*
 * Dialog that collects a name and ID number, rejects empty input with a toast, and hands both
 * values to RncPresenter. The presenter calls back into showRncMsg for every result and into
 * dismissBgDialog only on success. Layout and view ids are looked up by name through ResourceUtil.
 * The layout therefore must contain logo, title, close, back, et_name, et_ids and cert, and each
 * text field must hold a delete_text child.
 */
package com.bg.bg_sdk.fun.realname_cert.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.fun.realname_cert.presenter.RncPresenter;
import com.bg.bg_sdk.util.ResourceUtil;
import com.calberio.sdk.utils.ToastUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.customwidget.CustomEditText;
import com.bg.bg_sdk.view.customwidget.CustomImageButton;

public class RncView extends BaseDialog implements IRncView {

    private TextView back;
    private TextView close;
    private TextView title;
    private ImageView logo;
    private CustomImageButton cert;
    private CustomEditText etName;
    private CustomEditText etIds;
    private Context mContext;
    private String mRealname;
    private String mId;
    private ImageView deleteName;
    private ImageView deleteId;
    private RncPresenter presenter;

    public RncView(Context context) {
        super(context);
        mContext = context;
        // Passing this lets the presenter call showRncMsg and dismissBgDialog back on this same
        // dialog.
        presenter = new RncPresenter(this);
    }

    @Override
    protected void subOnCreate() {
        // init must follow setContentView, because every findViewById in it searches the layout
        // inflated here.
        setContentView(ResourceUtil.getLayoutId(mContext, "bg_realname"));
        init();
    }

    private void init() {
        logo = findViewById(ResourceUtil.getId(mContext, "logo"));
        // Logo and back are hidden and close is shown, leaving close as the only header control.
        logo.setVisibility(View.INVISIBLE);
        title = findViewById(ResourceUtil.getId(mContext, "title"));
        title.setText("实名认证");
        close = findViewById(ResourceUtil.getId(mContext, "close"));
        close.setVisibility(View.VISIBLE);
        back = findViewById(ResourceUtil.getId(mContext, "back"));
        back.setVisibility(View.INVISIBLE);
        etName = findViewById(ResourceUtil.getId(mContext, "et_name"));
        etIds = findViewById(ResourceUtil.getId(mContext, "et_ids"));
        cert = findViewById(ResourceUtil.getId(mContext, "cert"));
        etName.setIcon(ResourceUtil.getDrawableId(mContext, "bg_user"));
        etName.setHint("请输入身份证上的姓名"); 
        etIds.setIcon(ResourceUtil.getDrawableId(mContext, "bg_id"));
        etIds.setHint("请输入身份证号码"); 
        // Both fields use the same delete_text id, so each lookup is scoped to its own
        // CustomEditText rather than to the whole dialog.
        deleteName = (ImageView) etName.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deleteId = (ImageView) etIds.findViewById(ResourceUtil.getId(mContext, "delete_text"));
        deleteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etName.setContent("");
            }
        });
        deleteId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etIds.setContent("");
            }
        });
        // Closing just dismisses the dialog and sends nothing to the presenter.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cert.setClickListener(new CustomImageButton.CustomImageListener() {
            @Override
            public void onClick(View v) {
                mRealname = etName.getContent();
                mId = etIds.getContent();
                // Content is not trimmed here, so a name made only of spaces passes this check and
                // is sent as is.
                if (mRealname.isEmpty() || mId.isEmpty()) {
                    ToastUtil.showToast(mContext, "姓名或身份证号不能为空！");
                } else {
                    presenter.rnc(mRealname, mId);
                }
            }
        });
    }

    @Override
    public void showRncMsg(String message) {
        ToastUtil.showToast(mContext, message);
    }

    @Override
    public void dismissBgDialog() {
        // The presenter calls this only after a 200 result.
        dismiss();
    }
}
