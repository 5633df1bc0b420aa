/*
 * Gives every IUser method a do-nothing default except getBGUid and isSupportMethod, so a plugin
 * overrides only the calls it supports.
 */
package com.calberio.sdk;

import com.calberio.sdk.entity.ExtraData;

public abstract class BGUserAdapter implements IUser {

    /**
     * 仅供接口使用, 禁止调用
     */
    @Override
    public boolean showAccountCenter() {
        // The default returns false and shows nothing.
        return false;
    }

    /**
     * 仅供接口使用, 禁止调用
     */
    @Override
    public void login() {

    }

    /**
     * 仅供接口使用, 禁止调用
     */
    @Override
    public void loginCustom(String params) {

    }

    /**
     * 仅供接口使用, 禁止调用
     */
    @Override
    public void logout() {

    }

    /**
     * 仅供接口使用, 禁止调用
     */
    @Override
    public void postGiftCode(String giftCode) {

    }

    /**
     * 仅供接口使用, 禁止调用
     */
    @Override
    public void switchLogin() {

    }

    /**
     * 仅供接口使用, 禁止调用
     */
    @Override
    public void submitExtraData(final ExtraData data) {

    }

    /**
     * 仅供接口使用, 禁止调用
     */
    @Override
    public void exit() {

    }


    @Override
    public void showSdkFloatWindow() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    /**
     * Left abstract, so each plugin must state which method names it handles.
     */
    @Override
    public abstract boolean isSupportMethod(String methodName);

    @Override
    public void hideSdkFloatWindow() {

    }

    @Override
    public void realNameRegister() {

    }


}
