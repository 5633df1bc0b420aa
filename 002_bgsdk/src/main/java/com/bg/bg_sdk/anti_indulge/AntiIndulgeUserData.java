/*
 * Per-account play-time record that AntiIndulgeManager converts to and from JSON with Gson, where
 * the field names become the JSON keys.
 */
package com.bg.bg_sdk.anti_indulge;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AntiIndulgeUserData {

    /**
     * Play time starts at 0. loginDate gets today's date as yyyy-MM-dd, the same format
     * AntiUtil.getTodayStr returns, so the manager's string comparison matches on the same day.
     */
    public AntiIndulgeUserData(String account, long lastLoginTime) {
        this.account = account;
        this.lastLoginTime = lastLoginTime;
        this.playTimeToday = 0;
        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        this.loginDate = format.format(now);
    }

    private String account;
    /**
     * Milliseconds played on loginDate; refresh raises it one interval at a time.
     */
    private long playTimeToday;
    private long lastLoginTime;
    /**
     * Date text in yyyy-MM-dd form.
     */
    private String loginDate;

    public String getAccount() {
        return account;
    }

    public long getPlayTimeToday() {
        return playTimeToday;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPlayTimeToday(long playTimeToday) {
        this.playTimeToday = playTimeToday;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

}
