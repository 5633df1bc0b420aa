/*
 * Asks whether to leave payment. Confirm calls finishPayActivity on the given BGPayActivity and
 * then dismisses; cancel only dismisses.
 */
package com.bg.bg_sdk.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.view.BaseDialog;
import com.bg.bg_sdk.view.web.BGPayActivity;

public class ExitDailog extends BaseDialog implements View.OnClickListener {

	private Button positive, negative;
	private Context mContext;
	private BGPayActivity payActivity;

	public ExitDailog(Context context, BGPayActivity payActivity) {
		super(context, 200, 100);
		this.payActivity = payActivity;
		this.mContext = context;
		// Outside taps are disabled, so leaving needs an explicit choice.
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void subOnCreate() {
		setContentView(ResourceUtil.getLayoutId(mContext,"my_pay_exit"));
		init(mContext);
	}

	private void init(Context context) {
		positive = (Button) findViewById(ResourceUtil.getId(mContext,"positive"));
		negative = (Button) findViewById(ResourceUtil.getId(mContext,"negative"));

		positive.setOnClickListener(this);
		negative.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Button ids are looked up by name through ResourceUtil on each click and compared with
		// the clicked view's id.
		if (id==ResourceUtil.getId(mContext,"positive")) {
			payActivity.finishPayActivity();
			dismiss();
		}else if (id==ResourceUtil.getId(mContext,"negative")) {
			dismiss();
		}
	}

}
