/*
 * Tracks each account's daily play time against a 90-minute limit and keeps every record as Gson
 * JSON in the "anti_indulge" SharedPreferences. addAccount accepts a login only from 8:00 to
 * 21:59. It stores the user, starts the countdown timer, and then either creates the stored record
 * or checks it. Outside those hours it calls on22to8HourTime instead. Each timer callback runs
 * refresh, which adds one interval to the stored play time and fires the listener at its
 * thresholds. The timer, user, preferences and listener all live on this singleton, so nothing is
 * counted until addAccount has set a user.
 */
package com.bg.bg_sdk.anti_indulge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import com.bg.bg_sdk.BGSdk;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AntiIndulgeManager {

    private static AntiIndulgeManager instance;

    /**
     * Creates the single instance on first call and returns the same one afterwards.
     */
    public static AntiIndulgeManager getInstance()
    {
        if (instance == null)
        {
            instance = new AntiIndulgeManager();
        }
        return instance;
    }

    /**
     * Daily limit: 60 × 90 × 1000 = 5,400,000 ms, i.e. 90 minutes of stored play time.
     */
    private long antiTime = 60 * 90 * 1000;
    /**
     * 60,000 ms (one minute). This is both the timer's tick period and the amount refresh adds per
     * call.
     */
    private long intervalTime = 1 * 60 * 1000;
    /**
     * Assigned in addAccount. refresh and delAccount both read it.
     */
    private SharedPreferences sp;
    private AntiIndulgeUserData mUserData;
    //单位ms，每小时60分钟×60秒钟×1000毫秒
    private long totalCountTime = 3 * 60 * 60 * 1000;

    private AntiIndulgeListener listener;

    /**
     * mUserData is still null here, so resumeTimer does nothing and counting only starts from
     * addAccount.
     */
    private AntiIndulgeManager()
    {
        if (timer == null)
        {
            resumeTimer();
        }
    }

    /**
     * Null while paused or before any user is added.
     */
    CountDownTimer timer;

    /**
     * Stops counting; play time stays frozen until resumeTimer is called.
     */
    public void pauseTimer()
    {
        if (timer != null)
        {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Does nothing until addAccount has set a user. Otherwise it replaces any running timer with a
     * fresh one of the full three-hour length.
     */
    public void resumeTimer()
    {
        if (mUserData != null)
        {
            if (timer != null)
            {
                timer.cancel();
                timer = null;
            }
            // Both onTick and onFinish call refresh, so each call adds one interval.
            timer = new CountDownTimer(totalCountTime, intervalTime)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    refresh();
                }

                @Override
                public void onFinish()
                {
                    refresh();
                }
            };
            timer.start();
        }
    }

    public interface AntiIndulgeListener {
        void onOver90Min(String account);

        void on22to8HourTime(String account);

        void onLessThan5Min(String account);
    }

    /**
     * Replaces the stored listener, so refresh reports to whichever caller added an account last.
     */
    public void addAccount(AntiIndulgeUserData user, AntiIndulgeListener listener) {
        this.listener = listener;
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Accepts hours 8 through 21: 21:59 gives 21 and passes, while 22:00 and 7:59 are
        // rejected.
        if (hour < 22 && hour >= 8) {
            String account = user.getAccount();
            mUserData = user;
            resumeTimer();
            try {
                sp = BGSdk.getInstance().getContext().getSharedPreferences("anti_indulge", Context.MODE_PRIVATE);
                String body = sp.getString(account, null);
                Gson gson = new Gson();
                String jsonStr = gson.toJson(user);
                // With no stored record, the new user's JSON is saved with play time 0.
                if (body == null) {
                    sp.edit().putString(account, jsonStr).commit();
                } else {
                    AntiIndulgeUserData data = gson.fromJson(body, AntiIndulgeUserData.class);
                    String loginDate = data.getLoginDate();
                    // On the same day the stored record is kept, so play time carries on. If it
                    // has already reached 90 minutes, the limit is reported at once. On a new day
                    // the record is overwritten, which resets play time to 0.
                    if (loginDate.equals(AntiUtil.getTodayStr())) {
                        //同一天登录
                        long totalTime = data.getPlayTimeToday();
                        if (totalTime >= antiTime) {
                            listener.onOver90Min(account);
                        }
                    } else {
                        //不是同一天登录
                        sp.edit().putString(account, jsonStr).commit();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            listener.on22to8HourTime(user.getAccount());
        }
    }

    /**
     * Parses the fixed date string with the given pattern and returns null if parsing fails.
     */
    private Date getDateByStr(String pattern) {
        String strDate = "2008-11-17";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date d = null;
        try {
            d = format.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Removes the account's stored record. Any exception, such as sp not yet being set, is caught
     * and printed.
     */
    public void delAccount(String account) {
        try {
            sp.edit().remove(account).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getOnlineTimeToday(String account) {
        return 0;
    }


    /**
     * Adds one interval to the current user's stored play time and saves it back. Worked example:
     * 84 min stored gives 85 min, so toCompare is exactly 5 min and onLessThan5Min fires. 89 min
     * gives 90 min, so onOver90Min fires, and it fires again on every later tick.
     */
    private void refresh() {
        Log.i("m_bgsdk", "refrush playing time");
        String account  = mUserData.getAccount();
        Gson gson = new Gson();
        String jsonStr = sp.getString(account, null);
        // If no record is stored for the account, nothing is counted or saved.
        if (jsonStr != null) {
            AntiIndulgeUserData user = gson.fromJson(jsonStr, AntiIndulgeUserData.class);
            long loginTimeToday = user.getPlayTimeToday() + intervalTime;
            long toCompare = antiTime - loginTimeToday;
            // Exact equality: this fires only when the new total lands on exactly 85 minutes,
            // which one-minute steps from 0 do reach.
            if (toCompare == 5 * 60 * 1000) {
                listener.onLessThan5Min(user.getAccount());
            }
            if (loginTimeToday >= antiTime) {
                if (listener != null) {
                    listener.onOver90Min(user.getAccount());
                }
            }
            user.setPlayTimeToday(loginTimeToday);
            String userJson = gson.toJson(user);
            sp.edit().putString(user.getAccount(), userJson).commit();
        }
    }

    /**
     * Non-null while a dialog is up, so repeated calls show nothing until its button is pressed.
     */
    private AlertDialog.Builder dialog;

    public void showAntiIndulgeDialog(String msg) {
        try {
            if (dialog == null) {
                dialog = new AlertDialog.Builder(BGSdk.getInstance().getContext());
                dialog.setMessage(msg);

                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing the button logs out with code 200. It also clears the builder
                        // so a later call can show a new dialog.
                        BGSdk.getInstance().onExitLogin(200, "退出登录");
                        dialog.dismiss();
                        AntiIndulgeManager.this.dialog = null;
                    }
                });
                // Not cancelable, so only the button closes it.
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
