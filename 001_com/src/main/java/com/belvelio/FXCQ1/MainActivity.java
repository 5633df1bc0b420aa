/*
 * Calls the Android super implementation first in each lifecycle and result callback, then passes
 * the same arguments to the SdkApi that CommonMrSdk chose when the application started. onCreate
 * tells the SdkApi that the activity exists before it starts init. A back press goes to the
 * SdkApi's exit dialog when there is one, and otherwise finishes the activity as usual.
 */
package com.belvelio.FXCQ1;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrInitEntity;

/**
 * The game's activity: gets the SdkApi from the common layer, starts it and forwards its lifecycle.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";
    private SdkApi sdkApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CommonMrSdk sets this field only in applicationOnCreate. That call must therefore run
        // before this activity is created, or every forwarded call here hits null.
        sdkApi = CommonMrSdk.getInstance().getSdkApi();
        sdkApi.onCreate(this);
        // Both init outcomes are only logged. The activity keeps running even if init fails, and
        // the error code and message appear in logcat.
        sdkApi.init(this, new MrInitEntity(), new MrCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.i(TAG, "init onSuccess");
            }

            @Override
            public void onFail(MrError error) {
                Log.i(TAG, "init onFail " + error.getCode() + " " + error.getMsg());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdkApi.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdkApi.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdkApi.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdkApi.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdkApi.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdkApi.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdkApi.handleIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdkApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdkApi.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdkApi.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // When the SdkApi reports an exit dialog, the back press is used to show it, and super is
        // not called, so the activity is not finished here.
        if (sdkApi.hasExitGameDiaolg()) {
            sdkApi.showExitGameDialog(this);
        } else {
            super.onBackPressed();
        }
    }
}
