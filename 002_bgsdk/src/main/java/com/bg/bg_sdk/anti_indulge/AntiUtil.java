/*
 * Static helpers that parse a JSON string into an AntiIndulgeUserData and format today's date.
 */
package com.bg.bg_sdk.anti_indulge;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AntiUtil {

    public static AntiIndulgeUserData getJsonObjectByStr(String jsonStr)
    {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, AntiIndulgeUserData.class);
    }

    /**
     * Returns the current date as yyyy-MM-dd, the format that loginDate holds.
     */
    public static String getTodayStr()
    {
        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
        return format.format(now);
    }
}
