/*
 * Tests the personal centre reached by tapping the float ball, and logout through SdkApi.logOut,
 * all driven by the Session helpers. Each test calls Session.started, then Session.login.
 * Session.login logs out any user an earlier test left and logs in a fast-register account not
 * used before in this JVM; Session.account and Session.password then hold that user. Screens are
 * opened with Session.openPc and worked with press and type. Results are read back from dialog
 * text, toasts and StubServer, which issues SMS codes and holds per-account settings set before
 * login.
 */
package com.bg.bg_sdk.fun.personal_center;

import static com.bg.bg_sdk.fun.personal_center.Session.press;
import static com.bg.bg_sdk.fun.personal_center.Session.shown;
import static com.bg.bg_sdk.fun.personal_center.Session.text;
import static com.bg.bg_sdk.fun.personal_center.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.belvelio.FXCQ1.GameRun;
import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.R;
import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.fun.personal_center.view.PcBindPhone;
import com.bg.bg_sdk.fun.personal_center.view.PcBindPhone2;
import com.bg.bg_sdk.fun.personal_center.view.PcChangeAccountDialog;
import com.bg.bg_sdk.fun.personal_center.view.PcChangeBindPhone;
import com.bg.bg_sdk.fun.personal_center.view.PcChangePwd;
import com.bg.bg_sdk.fun.personal_center.view.PcView;
import com.bg.bg_sdk.view.floatball.FloatBall;
import com.callaren.common.api.SdkApi;
import com.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 个人中心（悬浮球点开的 PcView）各项，以及经 SdkApi.logOut 的注销；每个测试用新注册的账号登录。 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Test
    public void userTabShowsNameAndGameCoinsForChannelType1() {
        // The hook runs with the new account name before login is pressed, so the stub server
        // already holds these values for the login request.
        Session.login(Session.started(), name -> {
            StubServer.setChannelType(name, 1);
            StubServer.setCoins(name, 66.5f);
        });
        PcView pc = Session.openPc();
        assertEquals("账号：" + Session.account, text(pc, R.id.username));
        assertEquals(View.VISIBLE, pc.findViewById(R.id.game_coin).getVisibility());
        // The float 66.5f is shown as "66.5".
        assertEquals("游戏币余额：66.5", text(pc, R.id.game_coin));
    }

    @Test
    public void bindPhoneSendsCodeAndBinds() {
        Session.login(Session.started());
        PcView pc = Session.openPc();
        bind(pc, "13800000001");
        press(pc, R.id.bind_phone);
        // Once a phone is bound, bind_phone opens PcChangeBindPhone, which shows the number
        // masked: 13800000001 keeps its first three and last four digits, giving 138****0001.
        assertEquals("当前绑定手机号：138****0001", text(shown(PcChangeBindPhone.class), R.id.unbind_phonenum));
    }

    @Test
    public void bindPhoneWithWrongCodeIsRefused() {
        Session.login(Session.started());
        PcView pc = Session.openPc();
        press(pc, R.id.bind_phone);
        PcBindPhone step1 = shown(PcBindPhone.class);
        type(step1, R.id.pc_phone, "13800000002");
        press(step1, R.id.pc_send);
        PcBindPhone2 step2 = Session.awaitShown(PcBindPhone2.class);
        // This code is not taken from StubServer and is expected to be refused.
        type(step2, R.id.pc_code, "000000");
        press(step2, R.id.pc_bind);
        // The refusal shows only as a toast, so the test waits on the latest toast's text.
        GameRun.waitFor("refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(step2.isShowing());
        // With nothing bound, bind_phone opens the bind flow's first step again, not the change
        // dialog.
        press(pc, R.id.bind_phone);
        assertTrue(shown(PcBindPhone.class).isShowing());
    }

    @Test
    public void changeBoundPhoneBindsTheNewOne() {
        Session.login(Session.started());
        PcView pc = Session.openPc();
        bind(pc, "13800000003");
        press(pc, R.id.bind_phone);
        PcChangeBindPhone change = shown(PcChangeBindPhone.class);
        type(change, R.id.new_phone, "13800000004");
        press(change, R.id.pc_unbind);
        PcBindPhone2 code = Session.awaitShown(PcBindPhone2.class);
        // The code is read for the new number, which is where the change flow sent it.
        type(code, R.id.pc_code, StubServer.lastCode("13800000004"));
        press(code, R.id.pc_bind);
        // The code dialog closing is the only success signal waited on.
        GameRun.waitFor("bound", () -> !code.isShowing());
        press(pc, R.id.bind_phone);
        assertEquals("当前绑定手机号：138****0004", text(shown(PcChangeBindPhone.class), R.id.unbind_phonenum));
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        SdkApi api = Session.started();
        Session.login(api);
        PcView pc = Session.openPc();
        press(pc, R.id.change_pwd);
        PcChangePwd change = shown(PcChangePwd.class);
        // Session.password is the password the login screen filled in during Session.login.
        type(change, R.id.old_pwd, Session.password);
        type(change, R.id.new_pwd, "newpass88");
        press(change, R.id.pc_change);
        GameRun.waitFor("password changed", () -> !change.isShowing());
        // Logging out first lets loginWithUI show the login form again.
        Session.logout(api);

        Session.Answer<Object> answer = new Session.Answer<>();
        LoginView login = Session.loginScreen(api, answer);
        type(login, R.id.et_account, Session.account);
        // Session.password still holds the old password, so this attempt must be refused.
        type(login, R.id.et_pwd, Session.password);
        press(login, R.id.login);
        GameRun.waitFor("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_pwd, "newpass88");
        press(login, R.id.login);
        // done is set by either callback, and ok only by onSuccess, so both are checked.
        GameRun.waitFor("login", () -> answer.done);
        assertTrue(answer.ok);
    }

    @Test
    public void customerServiceTabShowsQqAndDownloadedQrImage() {
        Session.login(Session.started());
        PcView pc = Session.openPc();
        press(pc, R.id.kefu);
        ImageView qr = pc.findViewById(R.id.kefu_code);
        // The QR image arrives after a download; the view turning visible is the sign that it has
        // loaded.
        GameRun.waitFor("QR image", () -> qr.getVisibility() == View.VISIBLE);
        assertEquals("客服QQ:800012345", text(pc, R.id.kefu_qq));
        // Checks that the served bitmap reached the ImageView at its width of 96 pixels.
        assertEquals(96, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void changeAccountOpensItsDialog() {
        Session.login(Session.started());
        PcView pc = Session.openPc();
        press(pc, R.id.change_account);
        assertTrue(shown(PcChangeAccountDialog.class).isShowing());
        // Opening the change-account dialog closes PcView.
        assertFalse(pc.isShowing());
    }

    @Test
    public void logOutReachesTheGameHidesTheBallAndEndsTheSession() {
        SdkApi api = Session.started();
        Session.login(api);
        // Session.ball reads FloatBallManager's private floatBall field by reflection.
        FloatBall ball = Session.ball();
        assertEquals(View.VISIBLE, ball.getVisibility());
        // Session.logout presses the change-account dialog's cg_account button; ok is true only if
        // the game's callback got onSuccess.
        assertTrue(Session.logout(api).ok);
        // The ball may hide after the callback, so the test waits for GONE.
        GameRun.waitFor("ball hidden", () -> ball.getVisibility() == View.GONE);
        assertFalse(BGSdk.getInstance().isLogin());
    }

    // 绑定手机 → 输入手机号发验证码 → 输入服务器发出的验证码 → 绑定
    private static void bind(PcView pc, String phone) {
        press(pc, R.id.bind_phone);
        PcBindPhone step1 = shown(PcBindPhone.class);
        type(step1, R.id.pc_phone, phone);
        press(step1, R.id.pc_send);
        // awaitShown is used because step two shows only after the send is answered; shown would
        // throw if it were not yet there.
        PcBindPhone2 step2 = Session.awaitShown(PcBindPhone2.class);
        type(step2, R.id.pc_code, StubServer.lastCode(phone));
        press(step2, R.id.pc_bind);
        // Step two closing marks the bind as done before the caller goes on.
        GameRun.waitFor("bound", () -> !step2.isShowing());
    }
}
