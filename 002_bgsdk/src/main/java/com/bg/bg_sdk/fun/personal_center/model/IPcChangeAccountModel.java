/*
 * Account-switch contract: a token goes in, and a result code and message come back through the
 * listener.
 */
package com.bg.bg_sdk.fun.personal_center.model;

public interface IPcChangeAccountModel {
    interface OnChangeAccountListener{
        void changeAccountCallback(int code,String message);
    }

    void changeAccount(String token,OnChangeAccountListener listener);
}
