/*
 * Runs a prepay request for the pay view and, once the server answers, decides what the view shows
 * next. It keeps the parameters from prePay so getPayJsonStr can later turn them into the encoded
 * request for the H5 pay page, so getPayJsonStr must follow prePay.
 */
package com.bg.bg_sdk.fun.pay.presenter;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.entity.BgPayParams;
import com.bg.bg_sdk.entity.H5PayEntity;
import com.bg.bg_sdk.fun.pay.model.IPrePayModel;
import com.bg.bg_sdk.fun.pay.model.PrePayModel;
import com.bg.bg_sdk.fun.pay.view.IPrePayView;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PrePayPresenter implements IPrePayPresenter {

    private IPrePayView view;
    private IPrePayModel model;

    public PrePayPresenter(IPrePayView view) {
        this.view = view;
        model = new PrePayModel();
    }

    private BgPayParams bgPayParams;

    @Override
    public void prePay(BgPayParams bgPayParams) {
        this.bgPayParams = bgPayParams;
        model.prePay(bgPayParams, new IPrePayModel.OnPrePayListener() {
            @Override
            public void onPrePayResult(int code, String msg) {
                // The SDK-level callback gets every result, including the short order number on
                // success, before the view reacts.
                BGSdk.getInstance().onPrePayCallback(code, msg);

                view.hideLoading();
                if(code==200){
                    // With code 200 the pay page opens only when getIsOfficial is true; otherwise
                    // only the SDK callback is notified.
                    if(BGSdk.getInstance().getIsOfficial())
                    view.jumpToPayActivity();
                } else if(code==-1){
                    // Code -1 is the model's network failure, shown with a fixed message instead
                    // of the model's text.
                    view.showToast("网络异常，请检查网络");
                }else{
                    view.showToast(msg);
                }
            }
        });
    }

    @Override
    public String getPayJsonStr() {
        H5PayEntity h5PayEntity = new H5PayEntity();
        h5PayEntity.setAppId(BGSdk.getInstance().getAppid());
        h5PayEntity.setBody(bgPayParams.getBody());
        h5PayEntity.setChannel(BGSdk.getInstance().getChannel());
        h5PayEntity.setCorpId("BG_DEFAULT_CORP_ID");
        h5PayEntity.setExtend(bgPayParams.getAttach());
        h5PayEntity.setNotifyUrl(bgPayParams.getNotifyUrl());
        // The out trade number is the caller's long order number, not the short one returned by
        // the server.
        h5PayEntity.setOutTradeNo(bgPayParams.getLongOrderNo());
        h5PayEntity.setTotalFee(bgPayParams.getTotalAmount());
        Gson gson = new Gson();
        String json = gson.toJson(h5PayEntity);

        String utf8JsonStr = "";
        try {
            // URL-encoding lets the JSON travel as a query parameter; if encoding fails the empty
            // string is returned.
            utf8JsonStr = URLEncoder.encode(json,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return utf8JsonStr;

    }


}
