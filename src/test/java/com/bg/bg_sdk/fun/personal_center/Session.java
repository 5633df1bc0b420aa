package com.bg.bg_sdk.fun.personal_center;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelio.FXCQ1.GameRun;
import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.R;
import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.fun.personal_center.view.PcChangeAccountDialog;
import com.bg.bg_sdk.fun.personal_center.view.PcView;
import com.bg.bg_sdk.model.UserModel;
import com.bg.bg_sdk.view.floatball.FloatBall;
import com.bg.bg_sdk.view.floatball.FloatBallManager;
import com.callaren.common.CommonMrSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/** Test support: the game started, a fresh user logged in on the plug-in's own login screen, dialogs driven by hand. */
public final class Session {
    public static Activity activity;
    public static String account, password;
    /**
     * Accounts already used by tests in this JVM. The login screen can show one of them again, and
     * each test needs a new account.
     */
    private static final Set<String> used = new HashSet<>();

    private Session() {
    }

    /**
     * Starts the game, waits for init, and returns its SdkApi with a logout listener registered, as a game does
     * (a later test's start adds a new SdkApi's listener while the earlier one stays registered).
     */
    public static SdkApi started() {
        activity = GameRun.start().get();
        GameRun.waitFor("init result", () -> GameRun.logged("MainActivity", "init on"));
        SdkApi api = CommonMrSdk.getInstance().getSdkApi();
        // The answer is never read; a game always has a logout listener registered, and a later
        // logout reaches this one too.
        api.registerLogout(activity, new Answer<>());
        return api;
    }

    public static void login(SdkApi api) {
        login(api, name -> { });
    }

    /**
     * Logs out a user an earlier test left, opens the login screen, takes a new fast-register account
     * (the register button when the screen shows a used one), runs beforeLogin with it and presses login.
     */
    public static void login(SdkApi api, Consumer<String> beforeLogin) {
        // A user left by an earlier test in the same JVM is logged out first, so this login starts
        // clean.
        if (BGSdk.getInstance().isLogin()) logout(api);
        Answer<Object> answer = new Answer<>();
        LoginView login = loginScreen(api, answer);
        GameRun.waitFor("account on the login screen", () -> !text(login, R.id.et_account).isEmpty());
        if (used.contains(text(login, R.id.et_account))) {
            // The register button replaces the shown account, and the wait ends once it shows one
            // not used before.
            press(login, R.id.register);
            GameRun.waitFor("fast-register account", () -> !used.contains(text(login, R.id.et_account)));
        }
        account = text(login, R.id.et_account);
        password = text(login, R.id.et_pwd);
        used.add(account);
        beforeLogin.accept(account);
        press(login, R.id.login);
        // Requires the plug-in's user to be this account as well as a callback answer.
        GameRun.waitFor("login", () -> answer.done && account.equals(UserModel.getInstance().getUserName()));
    }

    /** SdkApi.loginWithUI: the plug-in's login screen, its answer to the game going to answer. */
    public static LoginView loginScreen(SdkApi api, Answer<Object> answer) {
        // One Answer serves any data type, since it records only done and ok.
        api.loginWithUI(activity, answer.cast());
        return shown(LoginView.class);
    }

    /** SdkApi.logOut, then the change-account dialog's button; waits for the game's logout callback. */
    public static Answer<Void> logout(SdkApi api) {
        Answer<Void> answer = new Answer<>();
        api.logOut(activity, answer);
        // logOut shows the change-account dialog, and the game's callback only comes after its
        // button is pressed.
        press(shown(PcChangeAccountDialog.class), R.id.cg_account);
        GameRun.waitFor("logout", () -> answer.done);
        return answer;
    }

    /** The float ball the plug-in's FloatBallManager shows (one at a time, made with the live activity that started the SDK). */
    public static FloatBall ball() {
        try {
            Field f = FloatBallManager.class.getDeclaredField("floatBall");
            f.setAccessible(true);
            return (FloatBall) f.get(FloatBallManager.getInstance(activity));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the personal centre as a player does: a tap on the float ball (a slid-off ball comes back first). */
    public static PcView openPc() {
        // A down and an up at the same point with no move in between is a tap, and each event has
        // its posted work run before the next.
        touch(ball(), MotionEvent.ACTION_DOWN, 10, 10);
        touch(ball(), MotionEvent.ACTION_UP, 10, 10);
        return shown(PcView.class);
    }

    /** A touch event at raw screen point (x, y), then the main looper runs what it posted. */
    public static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest shown dialog of this class. */
    public static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // No wait and no isShowing check, unlike awaitShown: a dismissed dialog can be returned.
        // If none of the class was ever shown, the test fails.
        for (int i = dialogs.size() - 1; i >= 0; i--) if (type.isInstance(dialogs.get(i))) return type.cast(dialogs.get(i));
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Waits for a dialog of this class to show. */
    public static <T extends Dialog> T awaitShown(Class<T> type) {
        GameRun.waitFor(type.getSimpleName(), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return true;
            return false;
        });
        return shown(type);
    }

    public static String text(Dialog dialog, int id) {
        View v = dialog.findViewById(id);
        // EditText is a TextView too, so an id naming the input itself is read directly; any other
        // view is taken as a CustomEditText wrapper.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        return ((EditText) v.findViewById(R.id.et_content)).getText().toString();
    }

    public static void type(Dialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field).findViewById(R.id.et_content)).setText(text);
    }

    public static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** A game callback that records its answer. */
    public static class Answer<T> implements MrCallback<T> {
        /**
         * volatile because waitFor polls these fields while the callbacks may run on another
         * thread.
         */
        public volatile boolean done, ok;

        @Override
        public void onSuccess(T data) {
            ok = done = true;
        }

        @Override
        public void onFail(MrError e) {
            // A failure sets only done; ok stays false.
            done = true;
        }

        @SuppressWarnings("unchecked")
        <U> MrCallback<U> cast() {
            return (MrCallback<U>) this;
        }
    }
}
