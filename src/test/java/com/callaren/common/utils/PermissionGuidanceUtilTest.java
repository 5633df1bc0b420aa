/*
 * Exercises PermissionGuidanceUtil.request with a plain Robolectric activity and two permissions,
 * counting grants through a callback field. A refusal is simulated by hand: the permission request
 * the activity started is answered with every entry denied. The tests set the rationale flag
 * before refusing. With the flag set, a retry dialog appears, and without it, a settings guidance
 * fragment. Dialog text is read, and buttons pressed, by walking each dialog's view tree. The main
 * looper is idled after each answer and click so that posted work runs before the asserts.
 */
package com.callaren.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callaren.sdk.callback.MrPermsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.function.Consumer;

/** PermissionGuidanceUtil.request: granted, refused (retry dialog) and refused for good (guidance to settings). */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuidanceUtilTest {
    /**
     * The guidance test expects 电话 and 存储 in its text for these two.
     */
    private static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test method, so every test gets its own activity,
     * already taken through setup.
     */
    private final ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
    private final Activity activity = game.get();
    private int granted;
    /**
     * Counts onPermissions calls: tests expect 1 once all is granted and 0 when the player
     * cancels.
     */
    private final MrPermsCallback callback = () -> granted++;

    @Test
    public void allGrantedCallsBack() {
        // With everything granted up front, the callback must already have fired, and no request
        // may have been started for a result.
        shadowOf(app).grantPermissions(PERMS);
        PermissionGuidanceUtil.request(activity, PERMS, callback);
        assertEquals(1, granted);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void refusedAsksAgainOnConfirmAndEndsTheGameOnCancel() {
        // Setting the rationale flag for both permissions leads to the retry dialog rather than
        // the settings guidance.
        for (String p : PERMS) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        PermissionGuidanceUtil.request(activity, PERMS, callback);
        refuse();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(texts(retry).contains("游戏运行需要一些必要的权限，请给予授权"));
        // Confirm closes the dialog, and the second refuse() below only finds a request because
        // confirm asked again.
        click(retry, "确认");
        assertFalse(retry.isShowing());

        refuse();
        retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        // Cancel ends the game: the activity finishes, the process is killed and the callback
        // never runs.
        click(retry, "取消");
        assertFalse(retry.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(0, granted);
    }

    @Test
    public void refusedForGoodGuidesToSettingsAndClosesOnceGranted() {
        // With no rationale set, the refusal leads to the guidance, shown as a DialogFragment
        // tagged showGotoSetting.
        PermissionGuidanceUtil.request(activity, PERMS, callback);
        refuse();
        DialogFragment guidance = (DialogFragment) activity.getFragmentManager().findFragmentByTag("showGotoSetting");
        Dialog dialog = guidance.getDialog();
        assertTrue(texts(dialog).contains("电话"));
        assertTrue(texts(dialog).contains("存储"));

        // Drops intents already recorded, so the next one read is the one 去设置 starts.
        shadowOf(activity).clearNextStartedActivities();
        click(dialog, "去设置");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The target is the app's details page in settings, addressed as package:<package name>,
        // and the guidance stays open meanwhile.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(dialog.isShowing());

        // Back from settings with nothing granted: the guidance stays.
        game.pause().resume();
        assertTrue(dialog.isShowing());
        shadowOf(app).grantPermissions(PERMS);
        game.pause().resume();
        // After the grant and the next resume, the looper is idled so posted main-thread work runs
        // before checking the single callback and the closed dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, granted);
        assertFalse(dialog.isShowing());
    }

    /** Answers the pending system permission request with every permission refused. */
    private void refuse() {
        // Runs pending main-thread work first, so the permission request is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // This is null if no request is pending, which then fails at request.intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        int[] results = new int[PERMS.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Carries the permission names and one result per name, all denied, as the answer to the
        // request.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The answer is delivered against the request's own intent, so the activity matches it to
        // that request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
        // Idles again so work posted in response to the refusal, such as a dialog, is in place
        // when the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(Dialog dialog) {
        // Builds every TextView's text in depth-first order with '|' after each; callers test this
        // joined string with contains.
        StringBuilder all = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), all, null);
        return all.toString();
    }

    private static void click(Dialog dialog, String text) {
        // A one-element array, because the lambda below can only capture an effectively final
        // local.
        View[] found = new View[1];
        collect(dialog.getWindow().getDecorView(), new StringBuilder(), v -> {
            // A later match overwrites an earlier one, so the last matching view in tree order is
            // clicked.
            if (text.contentEquals(v.getText())) found[0] = v;
        });
        // If no label matched, found[0] is still null and this call throws.
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order walk: a view's own text comes before its children's. each may be null when only
     * the text is wanted.
     */
    private static void collect(View view, StringBuilder all, Consumer<TextView> each) {
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
            if (each != null) each.accept((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all, each);
        }
    }
}
