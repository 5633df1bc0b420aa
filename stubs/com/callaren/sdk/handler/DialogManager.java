// Stand-in for the platform sign-in and billing SDK's dialog manager (plain stand-in that lets the code run).
package com.callaren.sdk.handler;

import android.app.Activity;
import android.app.AlertDialog;

import com.callaren.sdk.utils.MrAppUtil;

public class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private Activity activity;

    public static DialogManager getInstance() {
        return instance;
    }

    // 强更检查时记下当前界面
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // 强制更新提示, 唯一按钮结束游戏
    public void showDialogs() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("发现新版本，请更新后再进入游戏。")
                .setPositiveButton("退出游戏", (d, which) -> MrAppUtil.exitGameProcess(activity))
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
