/*
 * Confirmation dialog for removing one saved account. It shows the account at the given list
 * position. On confirm it sends a message with what 2 to the caller's Handler, carrying that index
 * under delIndex, and then closes; cancel only closes. The list is not changed here, so the
 * Handler's owner must do the removal.
 */
package com.bg.bg_sdk.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.view.BaseDialog;

import java.util.ArrayList;
import java.util.Map;

public class DeleteNameDailog extends BaseDialog implements View.OnClickListener {

	private Button positive, negative;
	private TextView delete;
	private Context mContext;
	private ArrayList<Map<String, String>> mList;
	private int mPosition;
	private Handler mHandler;

	public DeleteNameDailog(Context context, ArrayList<Map<String, String>> list,
							Handler handler, int position) {
		super(context, 280, 150);

		this.mContext = context;
		this.mHandler = handler;
		mPosition = position;
		mList = list;
		// Outside taps do not close it, so the user must choose one of the buttons.
		setCanceledOnTouchOutside(false);
	}

	@Override
	protected void subOnCreate() {
		setContentView(ResourceUtil.getLayoutId(mContext,"my_dialog_delete_name"));
		init(mContext);
	}

	private void init(Context context) {

		delete = (TextView) findViewById(ResourceUtil.getId(mContext,"delete"));
		positive = (Button) findViewById(ResourceUtil.getId(mContext,"positive"));
		negative = (Button) findViewById(ResourceUtil.getId(mContext,"negative"));

		if (mList!=null) {
			// Precondition: mPosition must be a valid index into mList, or get throws. An entry
			// without an account key leaves the text empty.
			delete.setText(mList.get(mPosition).get("account"));
		}
		delete.setOnClickListener(this);
		positive.setOnClickListener(this);
		negative.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id==ResourceUtil.getId(mContext,"positive")) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putInt("delIndex", mPosition);
			msg.setData(bundle);
			msg.what = 2;
			mHandler.sendMessage(msg);
			dismiss();
		}else if (id==ResourceUtil.getId(mContext,"negative")) {
			dismiss();
		}
	}
}
