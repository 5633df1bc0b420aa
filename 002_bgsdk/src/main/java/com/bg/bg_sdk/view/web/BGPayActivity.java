/*
 * Shows a payment page in a WebView and waits for the page to report the outcome through a
 * JavaScript bridge object. The page URL arrives in the launching intent under
 * ConstantValue.WEBVIEWURL. The close button and the back key both open an exit confirmation
 * instead of finishing the activity. The bridge callback hands the result code and message to
 * BGSdk and then finishes the activity.
 */
package com.bg.bg_sdk.view.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.bean.H5PayResult;
import com.bg.bg_sdk.util.ConstantValue;
import com.bg.bg_sdk.util.ResourceUtil;
import com.bg.bg_sdk.util.ResourceUtils;
import com.bg.bg_sdk.view.dialog.AndroidtoJs;
import com.bg.bg_sdk.view.dialog.ExitDailog;

/**
 * H5 支付页：网页经 JS 接口 AndroidtoJs.h5PayResult 回传结果，结果交给 BGSdk.onPayCallback 后关闭。
 */
public class BGPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 新 Activity 也要换上插件资源，和 BGSdk.launch 一样
        ResourceUtils.getInstance().injectResource(this, BGSdk.getInstance().getClassLoader());
        // The layout is looked up by name, which only works once the resources above have been
        // injected.
        setContentView(ResourceUtil.getLayoutId(this, "my_pay_layout"));
        WebView webView = (WebView) findViewById(ResourceUtil.getId(this, "wv"));
        findViewById(ResourceUtil.getId(this, "close_webview")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ExitDailog(BGPayActivity.this, BGPayActivity.this).show();
            }
        });
        // The bridge registered below can only be called from page scripts, so JavaScript must be
        // enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        AndroidtoJs androidtoJs = new AndroidtoJs(this);
        androidtoJs.setH5PayCallback(new AndroidtoJs.H5PayCallback() {
            @Override
            public void payResult(H5PayResult payResult) {
                // The code arrives as a string. Integer.parseInt throws if it is not a whole
                // number, and then neither the SDK callback nor finish runs.
                BGSdk.getInstance().onPayCallback(Integer.parseInt(payResult.getCode()), payResult.getMessage());
                finishPayActivity();
            }
        });
        // Registered before loadUrl so that the first page already sees the object under the name
        // AndroidtoJs.
        webView.addJavascriptInterface(androidtoJs, "AndroidtoJs");
        webView.loadUrl(getIntent().getStringExtra(ConstantValue.WEBVIEWURL));
    }

    @Override
    public void onBackPressed() {
        // Replaces the default finish, so leaving by the back key goes through the exit dialog.
        new ExitDailog(this, this).show();
    }

    public void finishPayActivity() {
        finish();
    }
}
