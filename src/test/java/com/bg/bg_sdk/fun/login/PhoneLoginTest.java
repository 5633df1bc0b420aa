/*
 * Drives the SDK's SMS-code screens through the running game under Robolectric. Each test starts
 * the game afresh with Player, opens the login dialog and follows a link to the phone-login or
 * find-password dialog. It then fills the CustomEditText inputs and presses buttons. Codes are
 * read from StubServer.lastCode for the phone rather than fixed. Results are judged by what the
 * game's login callback heard, whether the dialog closed, and, for find-password, the password
 * stored locally through UserDao.
 */
package com.bg.bg_sdk.fun.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelio.FXCQ1.GameRun;
import com.bg.bg_sdk.R;
import com.bg.bg_sdk.db.UserDao;
import com.bg.bg_sdk.fun.findpwd.view.FindpwdView;
import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.fun.login.view.PhoneLoginView;
import com.calberio.sdk.dexshell.core.SDKCore;
import com.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Logins with an SMS code: phone login from LoginView, and find password with a new password. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    @Test
    public void phoneLoginWithTheSentCode() {
        Player player = Player.startGame();
        PhoneLoginView view = open(player, R.id.phone_login, PhoneLoginView.class);
        String phone = "13900000001";
        Player.type(view, R.id.phone_num, phone);
        Player.press(view, R.id.send_code);
        Player.waitToast("验证码发送成功");
        // Read only after the success toast, once the send request has been answered.
        String code = StubServer.lastCode(phone);

        // The button counts down and can't be pressed meanwhile; after 60 seconds it can again.
        assertEquals("59s", sendButton(view));
        // The main looper's clock moves only when idled, so one second runs one countdown tick:
        // 59s becomes 58s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58s", sendButton(view));
        Player.press(view, R.id.send_code);
        assertEquals("58s", sendButton(view)); // a press that counted would restart at 60s
        // Sixty more seconds carry the count from 58s past zero, so the label returns to the send
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送", sendButton(view));
        assertTrue(view.findViewById(R.id.send_code).isEnabled());

        Player.type(view, R.id.sign_code, code);
        Player.press(view, R.id.login);
        // The openid the game hears is "bingguo" followed by the phone, e.g. "login
        // bingguo13900000001".
        player.waitHeard("login bingguo" + phone);
        // Player.loginToast reads the custom toast's tv_message view, not plain toast text.
        assertEquals(phone + "，欢迎进入游戏！", Player.loginToast());
        assertFalse(view.isShowing());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        Player player = Player.startGame();
        PhoneLoginView view = open(player, R.id.phone_login, PhoneLoginView.class);
        String phone = "13900000002";
        Player.type(view, R.id.phone_num, phone);
        Player.press(view, R.id.send_code);
        Player.waitToast("验证码发送成功");
        // Picks a code that must differ from the sent one: if the stub sent 123456 it types
        // 654321, otherwise 123456.
        Player.type(view, R.id.sign_code, StubServer.lastCode(phone).equals("123456") ? "654321" : "123456");
        Player.press(view, R.id.login);

        Player.waitToast("验证码错误");
        assertTrue(view.isShowing());
        // A refused code leaves the SDK core logged out.
        assertFalse(SDKCore.getSDKCoreApi().isLogin());
    }

    @Test
    public void findPasswordSetsANewOneAndLogsIn() {
        Player player = Player.startGame();
        String phone = "13900000003"; // an account of this phone, made by a phone login
        // These two direct server calls create the phone's account before the UI flow starts;
        // Player.post fails the test unless the reply's code is 200.
        Player.post("getCode", "phone=" + phone + "&sendType=4");
        Player.post("login", "account=" + phone + "&loginType=2&code=" + StubServer.lastCode(phone));
        FindpwdView view = open(player, R.id.find_pwd, FindpwdView.class);
        Player.type(view, R.id.phone_num, phone);
        Player.press(view, R.id.send_code);
        Player.waitToast("验证码发送成功");
        // lastCode now gives the newer code, sent by the press above.
        Player.type(view, R.id.sign_code, StubServer.lastCode(phone));
        Player.type(view, R.id.new_pwd, "newpass88");
        Player.press(view, R.id.login);

        player.waitHeard("login bingguo" + phone);
        assertFalse(view.isShowing());
        // The new password reaches the local user table, in the row whose _USERNAME is the phone.
        assertEquals("newpass88", new UserDao().query("_USERNAME", phone).pwd);
    }

    // The game's login dialog, then the link to the other screen.
    private static <T extends Dialog> T open(Player player, int link, Class<T> screen) {
        player.login();
        LoginView login = Player.shown(LoginView.class);
        // The link is clicked only after the login dialog has filled in a generated account.
        GameRun.waitFor("the generated account", () -> !Player.text(login, R.id.et_account).isEmpty());
        login.findViewById(link).performClick();
        // Player.shown waits for, then returns, the newest showing dialog of that type.
        return Player.shown(screen);
    }

    private static String sendButton(Dialog view) {
        // send_code is a ViewGroup whose first child holds the label, so the countdown text is
        // read there.
        return ((TextView) ((ViewGroup) view.findViewById(R.id.send_code)).getChildAt(0)).getText().toString();
    }
}
