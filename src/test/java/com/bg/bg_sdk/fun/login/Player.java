package com.bg.bg_sdk.fun.login;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelio.FXCQ1.GameRun;
import com.belvelio.FXCQ1.MainActivity;
import com.bg.bg_sdk.R;
import com.bg.bg_sdk.db.DBHelper;
import com.bg.bg_sdk.model.UserModel;
import com.calberio.sdk.BGMainSdk;
import com.callaren.common.CommonMrSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.common.entity.response.ThirdResponseLoginData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The login tests' player: starts the game, records what the game hears and works the SDK's screens. */
final class Player {
    /** What the game has heard, in order: "login <openid>", "login fail <code>", "logout". */
    final List<String> heard = new ArrayList<>();
    final MainActivity activity;

    private Player(MainActivity activity) {
        this.activity = activity;
    }

    /** The game started, as in a new process, and its init finished. */
    static Player startGame() {
        // Runs before GameRun.start, so the new game sets itself up on cleared state.
        forgetEarlierTests();
        Player p = new Player(GameRun.start().get());
        // Waits for a logged init result, then fails at once unless it was onSuccess instead of
        // waiting out a timeout.
        GameRun.waitFor("init", () -> GameRun.logged("MainActivity", "init on"));
        assertTrue(GameRun.logged("MainActivity", "init onSuccess"));
        return p;
    }

    // Tests of one class share the JVM: the plug-in's session, its database helper (bound to the last test's
    // files) and the channel listeners of earlier games would carry over.
    private static void forgetEarlierTests() {
        try {
            UserModel.getInstance().clear();
            // Nulling the static helper means this test never uses the one bound to the previous
            // test's files.
            Field db = DBHelper.class.getDeclaredField("dbHelper");
            db.setAccessible(true);
            db.set(null, null);
            Field listeners = BGMainSdk.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((List<?>) listeners.get(BGMainSdk.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test instead of silently leaving old state
            // behind.
            throw new AssertionError(e);
        }
    }

    SdkApi sdk() {
        return CommonMrSdk.getInstance().getSdkApi();
    }

    /** The game asks for login with the SDK's screens. */
    void login() {
        sdk().loginWithUI(activity, new MrCallback<ResponseLoginData>() {
            @Override
            public void onSuccess(ResponseLoginData data) {
                // The data must be a ThirdResponseLoginData, or the cast throws. The entry is
                // "login " plus the openid, e.g. "login bingguo13900000001".
                heard.add("login " + ((ThirdResponseLoginData) data).getOpenid());
            }

            @Override
            public void onFail(MrError e) {
                heard.add("login fail " + e.getCode());
            }
        });
    }

    /** The game registers its listener for logouts the SDK starts. */
    void registerLogout() {
        sdk().registerLogout(activity, new MrCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                heard.add("logout");
            }

            @Override
            public void onFail(MrError e) {
                heard.add("logout fail " + e.getCode());
            }
        });
    }

    void waitHeard(String what) {
        // Only checks that the entry is present; tests that care about order assert on the whole
        // list.
        GameRun.waitFor("the game to hear " + what, () -> heard.contains(what));
    }

    /** The newest showing dialog of this type, once there is one. */
    static <T extends Dialog> T shown(Class<T> type) {
        GameRun.waitFor(type.getSimpleName(), () -> find(type) != null);
        // Looked up again after the wait, so the newest showing dialog is returned.
        return find(type);
    }

    static <T extends Dialog> T find(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest. The list also keeps dialogs since dismissed, hence the
        // isShowing check.
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) return type.cast(dialogs.get(i));
        return null;
    }

    /** Types into the input of a CustomEditText. */
    static void type(Dialog d, int field, String text) {
        input(d, field).setText(text);
    }

    static String text(Dialog d, int field) {
        return input(d, field).getText().toString();
    }

    private static EditText input(Dialog d, int field) {
        // The field id names the CustomEditText wrapper; the EditText inside it has the id
        // et_content.
        return d.findViewById(field).findViewById(R.id.et_content);
    }

    static void press(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    static void waitToast(String text) {
        // Only the latest toast counts: a matching toast that a later one replaced will not end
        // the wait.
        GameRun.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of the latest welcome toast, or null. */
    static String loginToast() {
        // The welcome toast has a custom view with tv_message; a toast without a view or without
        // that child gives null.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }

    /** An account the server already has: {name, password}. */
    static String[] serverAccount() {
        JsonObject data = post("getAccount", "");
        return new String[]{data.get("account").getAsString(), data.get("password").getAsString()};
    }

    /** Asks the game server directly; answers the reply's data. */
    static JsonObject post(String route, String form) {
        try {
            // Without the bg.host.game property the URL starts with "null" and is rejected as
            // malformed, which fails the test.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("bg.host.game") + "/" + route).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw, which also fails the test.
            JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // Any reply code but 200 fails, with the whole reply as the message.
            assertTrue(reply.toString(), reply.get("code").getAsInt() == 200);
            return reply.getAsJsonObject("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
