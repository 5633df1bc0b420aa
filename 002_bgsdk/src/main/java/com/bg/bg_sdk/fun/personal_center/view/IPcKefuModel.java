/*
 * Asynchronous message-fetch contract, with a separate callback for picture download completion.
 */
package com.bg.bg_sdk.fun.personal_center.view;

public interface IPcKefuModel {

    interface OnKefuMsgGetListener{
        void getKefuMsg(int code, String kefuMsg); //获取客服消息返回结果
        void onDownloadPicFinish(); //下载图片完成
    }
    void getKefuMsg(OnKefuMsgGetListener listener);
}
