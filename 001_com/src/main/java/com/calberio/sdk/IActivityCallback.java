/*
 * Activity lifecycle hooks that BGMainSdk forwards to each registered callback. Every method
 * receives the activity explicitly; the BGMainSdk overloads without one pass the activity stored
 * by init, which may be null.
 */
package com.calberio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface IActivityCallback {

    void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

    void onBackPressed(Activity activity);

    void onCreate(Bundle savedInstanceState, Activity activity);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onNewIntent(Intent intent, Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onConfigurationChanged(Configuration newConfig, Activity activity);

}
