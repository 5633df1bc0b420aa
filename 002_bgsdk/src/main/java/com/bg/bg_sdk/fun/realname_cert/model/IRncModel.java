/*
 * Contract for submitting a name and ID number, with the result delivered through OnRncListener.
 */
package com.bg.bg_sdk.fun.realname_cert.model;

public interface IRncModel {
    void rnc(String realName, String id, OnRncListener onRncListener);

    interface OnRncListener {
        void onRncCallback(int code, String message);
    }
}
