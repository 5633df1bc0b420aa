package com.bg.bg_sdk.fun.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belvelio.FXCQ1.GameRun;
import com.bg.bg_sdk.R;
import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.model.UserModel;
import com.calberio.sdk.dexshell.bridge.ISDKCoreApi;
import com.calberio.sdk.dexshell.core.SDKCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** A new login over an old one: the SDK logs the old user out first, and the game's registered listener hears it. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void thirdLoginLogsAnOldUserOutFirst() {
        Player player = Player.startGame();
        player.registerLogout();
        ISDKCoreApi core = SDKCore.getSDKCoreApi();
        core.thirdLogin("wx1001");
        GameRun.waitFor("the third login", core::isLogin);
        assertEquals("wx1001", UserModel.getInstance().getAccount());
        assertEquals("wx1001，欢迎进入游戏！", Player.loginToast());

        core.thirdLogin("wx2002"); // someone is logged in: this only logs out
        // Checked right after the call with no wait: the logout must already have happened.
        assertFalse(core.isLogin());
        // Only "logout" is heard, because the game made no login call here whose callback a third
        // login could answer.
        assertEquals(Collections.singletonList("logout"), player.heard);
        core.thirdLogin("wx2002");
        GameRun.waitFor("the second third login", core::isLogin);
        assertEquals("wx2002", UserModel.getInstance().getAccount());
    }

    @Test
    public void loginWhileLoggedInLogsTheOldUserOutFirst() {
        Player player = Player.startGame();
        player.registerLogout();
        player.login(); // the game's login pressed twice: two login dialogs
        LoginView under = Player.shown(LoginView.class);
        player.login();
        // The second dialog shows above the first, so the wait ends once the newest LoginView is a
        // different one.
        GameRun.waitFor("the second dialog", () -> Player.find(LoginView.class) != under);
        LoginView top = Player.find(LoginView.class);
        GameRun.waitFor("the generated accounts", () -> !Player.text(top, R.id.et_account).isEmpty()
                && !Player.text(under, R.id.et_account).isEmpty());
        // The top dialog logs in first, so its account is the first user.
        String first = Player.text(top, R.id.et_account), second = Player.text(under, R.id.et_account);
        Player.press(top, R.id.login);
        player.waitHeard("login bingguo" + first);

        player.login(); // asked again while logged in: nothing shows, the game waits for the next login
        Player.press(under, R.id.login);
        player.waitHeard("login bingguo" + second);
        // The exact order shows the second login logged the first user out before it was reported,
        // and the repeated login call added nothing.
        assertEquals(Arrays.asList("login bingguo" + first, "logout", "login bingguo" + second), player.heard);
    }
}
