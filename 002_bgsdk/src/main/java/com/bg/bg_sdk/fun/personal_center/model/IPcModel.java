/*
 * User-info fetch contract: a user token goes in, and a code and message come back through the
 * listener.
 */
package com.bg.bg_sdk.fun.personal_center.model;

public interface IPcModel {
    interface OnPcInfoListener{
        void onPcInfoCallback(int code,String message);
    }
    void getPcInfo(String userTk,OnPcInfoListener listener);
}
