/*
 * Shows a dialog built from the my_agreement layout that closes when tapped. It colors the title
 * black and the body grey, then fills the body with a fixed string parsed as HTML. The
 * ll_agreement row dismisses it.
 */
package com.bg.bg_sdk.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.view.BaseDialog;

public class AgreementDialog extends BaseDialog{

	private Context context;

	public AgreementDialog(Context context) {
		super(context);
		this.context = context;
		// Tapping outside the dialog also dismisses it, so the agree row is not the only way out.
		setCanceledOnTouchOutside(true);
	}

	public AgreementDialog(Context context, int widthDp, int heightDp) {
		super(context, widthDp, heightDp);
		this.context = context;
		setCanceledOnTouchOutside(true);
	}

	public AgreementDialog(Context context, boolean fullscreen) {
		super(context);
		this.context = context;
		setCanceledOnTouchOutside(true);
	}

	@Override
	protected void subOnCreate() {
		setContentView(ResourceUtil.getLayoutId(context,"my_agreement"));
		TextView title = (TextView)findViewById(ResourceUtil.getId(context,"fy_dialog_terms_tv_title"));
		title.setTextColor(Color.BLACK);
		TextView content = (TextView)findViewById(ResourceUtil.getId(context,"fy_dialog_terms_tv_content"));
		// 0xFF777777 is an opaque grey in ARGB form.
		content.setTextColor(0xFF777777);
		String info = "\u51b0\u679c\u534f\u8bae";
		LinearLayout agree = (LinearLayout)findViewById(ResourceUtil.getId(context,"ll_agreement"));
		agree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// Html.fromHtml renders any tags in info as styling rather than as literal text.
		content.setText(Html.fromHtml(info));
	}

}
