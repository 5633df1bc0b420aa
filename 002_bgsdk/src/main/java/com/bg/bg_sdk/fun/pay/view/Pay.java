/*
 * Entry point for a game payment: pay shows a loading dialog and starts a prepay through
 * PrePayPresenter, which calls back here to hide the loading, show a toast or open the H5 pay page
 * in BGPayActivity.
 */
package com.bg.bg_sdk.fun.pay.view;

import android.app.Activity;
import android.content.Intent;

import com.bg.bg_sdk.entity.BgPayParams;
import com.bg.bg_sdk.fun.pay.presenter.PrePayPresenter;
import com.bg.bg_sdk.util.ConstantValue;
import com.calberio.sdk.utils.ToastUtil;
import com.calberio.sdk.dexshell.ui.LoadingDialog;
import com.bg.bg_sdk.view.web.BGPayActivity;

/**
 * 描述:执行游戏支付动作入口
 */
public class Pay implements IPrePayView {
    private LoadingDialog loadingDialog = null;
    private Activity mContext;
    private PrePayPresenter prePayPresenter;
    public Pay( Activity context ) {
        mContext = context;
        prePayPresenter = new PrePayPresenter(this);
    }


    public void pay(BgPayParams params) {
        showLoading();
        prePayPresenter.prePay(params);
    }

    @Override
    public void showLoading() {
        // One loading dialog is created on first use and reused for later payments.
        if(loadingDialog ==null){
            loadingDialog = new LoadingDialog(mContext,"加载中...");
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null)
        loadingDialog.dismiss();
    }

    @Override
    public void jumpToPayActivity() {
        String reqJson = prePayPresenter.getPayJsonStr();
        // The host comes from the bg.host.h5pay system property, with a default, and reqJson is
        // already URL-encoded by the presenter.
        String url = System.getProperty("bg.host.h5pay", "https://pay.example") + "/spay/gwayH5_payMode?reqJson=" + reqJson;
        Intent intent = new Intent(mContext, BGPayActivity.class);
        intent.putExtra(ConstantValue.WEBVIEWURL, url);
        mContext.startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(mContext, msg);
    }
}
