/*
 * Sends the pay parameters to the server as a prepay request and reports the outcome to an
 * OnPrePayListener as a code plus a string. On code 200 the string is the server's short order
 * number, on any other server code it is the server message, and on a network failure the code is
 * -1. A separate helper can fetch the player's remaining game coins into UserModel.
 */
package com.bg.bg_sdk.fun.pay.model;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.BgPayParams;
import com.bg.bg_sdk.entity.GameCoinEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.model.UserModel;

/**
 * 描述:处理预支付的数据
 */
public class PrePayModel implements IPrePayModel{

    @Override
    public void prePay(BgPayParams bgPayParams, OnPrePayListener listener) {
        doPrePay(bgPayParams,listener);

    }


    /**
     * 获取优惠信息
     */
    private void getAmountDis() {

    }

    /**
     * 获取剩余游戏币
     */
    private float getGameCoin(){
        // Coins are fetched only when the channel type is 1; the amount reaches UserModel later,
        // inside the success callback.
        if(UserModel.getInstance().getChannelType()==1){
            GameCoinEntity entity = new GameCoinEntity();
            entity.setAppId(BGSdk.getInstance().getAppid());
            entity.setChannel(BGSdk.getInstance().getChannel());
            entity.setUname(UserModel.getInstance().getUserName());

            HttpRequest request = new HttpRequest();
            request.request(HttpRequest.REQUEST_TYPE_GET_GAME_COIN, entity, new OnBgHttpListener() {
                @Override
                public void onBgRequestSuccess(BaseBean baseBean) {
                    int code = Integer.parseInt(baseBean.getCode());
                    baseBean.getMessage();
                    if(code==200){
                        float coinAmount = baseBean.getData().get("coinAmount").getAsFloat();
                        UserModel.getInstance().setLeftGameCoin(coinAmount);
                    }
                }

                @Override
                public void onBgRequestFail() {

                }
            });
        }

         // The returned value is always 0, whatever the request later yields.
         return 0;
    }


    private void doPrePay(BgPayParams bgPayParams,OnPrePayListener listener) {
        HttpRequest request = new HttpRequest();
        request.request(HttpRequest.REQUEST_TYPE_PREPAY, bgPayParams, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // The server code arrives as a string and is parsed here; a non-numeric code
                // throws NumberFormatException inside the callback.
                int code = Integer.parseInt(baseBean.getCode());
                String msg = baseBean.getMessage();
                if(code==200){
                    // On code 200 the msg argument carries the short order number, not a message,
                    // so listeners must read it by code.
                    String shortOrderNo = baseBean.getData().get("shortOrderNo").getAsString();
                    listener.onPrePayResult(Integer.parseInt(baseBean.getCode()),shortOrderNo);
                }else{
                    listener.onPrePayResult(Integer.parseInt(baseBean.getCode()),msg);
                }
            }

            @Override
            public void onBgRequestFail() {
                listener.onPrePayResult(-1, "网络异常");
            }
        });
    }
}
