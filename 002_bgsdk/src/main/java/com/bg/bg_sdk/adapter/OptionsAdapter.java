/*
 * Backs a list view of saved accounts, where each row shows its map's "account" value. A row tap
 * and a confirmed delete are both sent to the caller's Handler, so that Handler owns selection and
 * removal. The adapter shares the caller's list object, so removals from that list change what
 * getCount reports.
 */
package com.bg.bg_sdk.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.view.dialog.DeleteNameDailog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 历史账号下拉列表：点行发 what=1（selIndex），点删除图标弹确认框（确认后发 what=2）。
 */
public class OptionsAdapter extends BaseAdapter {
    private Activity activity;
    private Handler handler;
    private ArrayList<Map<String, String>> list;

    public OptionsAdapter(Activity activity, Handler handler, ArrayList<Map<String, String>> list) {
        this.activity = activity;
        this.handler = handler;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A view is inflated only when none is passed in, and its text and
        // image views are kept in a holder in the view's tag to skip later lookups.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(ResourceUtil.getLayoutId(activity, "my_ly_item_option"), parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(ResourceUtil.getId(activity, "item_text"));
            holder.imageView = (ImageView) convertView.findViewById(ResourceUtil.getId(activity, "delImage"));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position).get("account"));
        // Listeners are set on every bind, not only when a row is inflated. A recycled row must
        // report its current position, not the position it was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("selIndex", position);
                msg.setData(bundle);
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the list, the handler and the position so that it can act on
                // this row once the user confirms.
                new DeleteNameDailog(activity, list, handler, position).show();
            }
        });
        return convertView;
    }
}
