/*
 * Runs the game's MainActivity under Robolectric with an application whose manifest meta-data is
 * patched during startup, so CommonMrSdk ends up holding a MrGameSdk. The first test sends login,
 * pay and logout through the SdkApi interface and reads each outcome from a small recording
 * callback. Outcomes are read right after each call, so every call must have reported back before
 * it returns. The second test raises the exit dialog with the back button and finds its texts and
 * buttons by label. It checks that cancel only dismisses, while confirm finishes the activity and
 * kills the process.
 */
package com.callaren.common.impl.mrgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelio.FXCQ1.GameRun;
import com.belvelio.FXCQ1.MainActivity;
import com.belvelio.FXCQ1.MyApplication;
import com.callaren.common.CommonMrSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

/** The platform's own SDK path: manifest meta-data MR_PLATFORM=mrgame → CommonMrSdk holds a MrGameSdk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MrGameSdkTest.MrGameApplication.class)
public class MrGameSdkTest {

    /** The game's application with the manifest's platform meta-data naming the platform's own SDK. */
    public static class MrGameApplication extends MyApplication {
        @Override
        public void onCreate() {
            // Written before super.onCreate so the value is already in the package's meta-data
            // when the application's startup runs.
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName())
                    .applicationInfo.metaData.putString("MR_PLATFORM", "mrgame");
            super.onCreate();
        }
    }

    @Test
    public void gameCallsReachThePlatformSdk() {
        // setup() takes the activity through create, start and resume, after which the init
        // success line is expected in the log.
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = game.get();
        SdkApi sdkApi = CommonMrSdk.getInstance().getSdkApi();
        assertTrue(sdkApi instanceof MrGameSdk);
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));

        Result<ResponseLoginData> login = new Result<>();
        sdkApi.loginWithUI(activity, login);
        // Only non-null uid and token are checked, since the values are generated and not fixed.
        assertNotNull(login.data.getUid());
        assertNotNull(login.data.getToken());

        MrPayEntity order = new MrPayEntity();
        order.setProductid("p1");
        order.setRolelevel("1");
        Result<Void> pay = new Result<>();
        sdkApi.pay(activity, order, pay);
        // The order is never marked paid, so pay reports through onFail, and the message is
        // checked.
        assertEquals("未支付", pay.error.getMsg());

        Result<Void> logoutListener = new Result<>();
        sdkApi.registerLogout(activity, logoutListener);
        Result<Void> logout = new Result<>();
        sdkApi.logOut(activity, logout);
        assertTrue(logout.success);
        // The listener given to registerLogout must also hear the logout, so both records must
        // show success.
        assertTrue(logoutListener.success);
    }

    @Test
    public void exitDialogConfirmEndsTheGameCancelOnlyDismisses() {
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = game.get();

        // First back press: cancel must dismiss the dialog while the activity keeps running and
        // the process stays alive.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(view(dialog.getWindow().getDecorView(), "提示"));
        assertNotNull(view(dialog.getWindow().getDecorView(), "确认退出游戏吗？"));
        view(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Second back press raises a fresh dialog, so the latest one is fetched again before
        // pressing confirm.
        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        view(dialog.getWindow().getDecorView(), "确认").performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Depth-first search that visits children in order and returns the first TextView whose text
     * equals the label, or null. Buttons match too because Button extends TextView. Callers that
     * click the result need the label to exist.
     */
    private static TextView view(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence with the same text still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Keeps the last outcome: success and data from onSuccess, error from onFail. Nothing resets
     * these fields, so each call gets a fresh Result.
     */
    private static class Result<T> implements MrCallback<T> {
        boolean success;
        T data;
        MrError error;

        @Override
        public void onSuccess(T data) {
            success = true;
            this.data = data;
        }

        @Override
        public void onFail(MrError error) {
            this.error = error;
        }
    }
}
