/*
 * Drives the account login dialog as a player would, through the Player helper. Each test starts
 * the game, asks for login, types into LoginView's fields and presses its buttons. It then waits
 * for what the game hears, the toasts, and the remembered-account rows in UserDao. The cases cover
 * a server account, a wrong password, an empty password, the generated fast-register account, and
 * choosing and deleting remembered accounts from the history drop-down. openLogin waits until the
 * dialog has filled in an account before a test types.
 */
package com.bg.bg_sdk.fun.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvelio.FXCQ1.GameRun;
import com.bg.bg_sdk.R;
import com.bg.bg_sdk.bean.UserBean;
import com.bg.bg_sdk.db.UserDao;
import com.bg.bg_sdk.fun.login.view.LoginView;
import com.bg.bg_sdk.view.dialog.DeleteNameDailog;
import com.calberio.sdk.dexshell.core.SDKCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Account login from the game's SdkApi through LoginView, the plug-in, the common layer and the update check. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void accountLoginReachesTheGame() {
        Player player = Player.startGame();
        // serverAccount gives the user name in slot 0 and the password in slot 1.
        String[] account = Player.serverAccount();
        LoginView view = openLogin(player);
        Player.type(view, R.id.et_account, account[0]);
        Player.type(view, R.id.et_pwd, account[1]);
        Player.press(view, R.id.login);

        // The game hears the login as the fixed prefix followed directly by the account name.
        player.waitHeard("login bingguo" + account[0]);
        assertEquals(account[0] + "，欢迎进入游戏！", Player.loginToast());
        assertFalse(view.isShowing());
        assertEquals(1, new UserDao().query("_USERNAME", account[0]).accountFlag); // remembered, login type 1
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Player player = Player.startGame();
        String[] account = Player.serverAccount();
        LoginView view = openLogin(player);
        Player.type(view, R.id.et_account, account[0]);
        // Appending a digit gives a password the server rejects, and the server's own message
        // comes back as a toast.
        Player.type(view, R.id.et_pwd, account[1] + "0");
        Player.press(view, R.id.login);

        Player.waitToast("密码错误");
        assertTrue(view.isShowing());
        // A failed login leaves the dialog open and the shell not logged in.
        assertFalse(SDKCore.getSDKCoreApi().isLogin());
    }

    @Test
    public void emptyPasswordSendsNothing() {
        Player player = Player.startGame();
        LoginView view = openLogin(player);
        // The clear button inside the password field empties it, so the press below meets an empty
        // password.
        view.findViewById(R.id.et_pwd).findViewById(R.id.delete_text).performClick();
        // Counting dialogs before the press lets the test show afterwards that no new dialog
        // appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Player.press(view, R.id.login);

        assertEquals("账号或密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size()); // no "登录中..." dialog, no request
        assertTrue(view.isShowing());
    }

    @Test
    public void fastRegisterLogsInTheGeneratedAccount() {
        Player player = Player.startGame();
        LoginView view = openLogin(player);
        // register replaces the generated account with a new one. The wait ends once the field
        // text differs from what it held before.
        String first = Player.text(view, R.id.et_account);
        Player.press(view, R.id.register);
        GameRun.waitFor("a new account", () -> !Player.text(view, R.id.et_account).equals(first));
        String account = Player.text(view, R.id.et_account);
        Player.press(view, R.id.login);

        player.waitHeard("login bingguo" + account);
        assertEquals(3, new UserDao().query("_USERNAME", account).accountFlag); // login type 3
    }

    @Test
    public void rememberedAccountsCanBeChosenAndDeleted() {
        Player player = Player.startGame();
        new UserDao().addToDb(new UserBean("older01", "pass01", 1)); // as two earlier logins left them
        new UserDao().addToDb(new UserBean("newer02", "pass02", 1));
        player.login();
        LoginView view = Player.shown(LoginView.class);
        // With two remembered accounts, the dialog opens on the one added last.
        assertEquals("newer02", Player.text(view, R.id.et_account));

        Player.press(view, R.id.et_history);
        ListView list = historyList(player);
        assertEquals("newer02", row(list, 0)); // newest first
        // Row 1 is the older account, and choosing it fills in both the account and its password.
        list.getChildAt(1).performClick();
        GameRun.waitFor("the chosen account", () -> Player.text(view, R.id.et_account).equals("older01"));
        assertEquals("pass01", Player.text(view, R.id.et_pwd));

        Player.press(view, R.id.et_history);
        ListView again = historyList(player);
        // delImage on row 0 does not delete straight away. It opens DeleteNameDailog, which names
        // the account and asks first.
        again.getChildAt(0).findViewById(R.id.delImage).performClick();
        DeleteNameDailog ask = Player.shown(DeleteNameDailog.class);
        assertEquals("newer02", ((TextView) ask.findViewById(R.id.delete)).getText().toString());
        Player.press(ask, R.id.positive);
        // The same list shrinks in place once the row is deleted, and the database row is removed
        // as well.
        GameRun.waitFor("the row to go", () -> again.getChildCount() == 1);
        assertEquals("older01", row(again, 0));
        assertNull(new UserDao().query("_USERNAME", "newer02"));
    }

    // The login dialog the game opens; with no account remembered it fills in a generated one.
    private static LoginView openLogin(Player player) {
        player.login();
        LoginView view = Player.shown(LoginView.class);
        GameRun.waitFor("the generated account", () -> !Player.text(view, R.id.et_account).isEmpty());
        return view;
    }

    // The list in the history drop-down, laid out.
    private static ListView historyList(Player player) {
        // The drop-down is looked up among all the views added to the activity's window manager.
        ShadowWindowManagerImpl windows = Shadow.extract(player.activity.getSystemService(Context.WINDOW_SERVICE));
        // Waits for a window whose list already has rows, meaning it has been laid out. The loop
        // after the wait then returns that list.
        GameRun.waitFor("the history list", () -> {
            for (View window : windows.getViews())
                if (window.findViewById(R.id.list) instanceof ListView && ((ListView) window.findViewById(R.id.list)).getChildCount() > 0) return true;
            return false;
        });
        for (View window : windows.getViews())
            if (window.findViewById(R.id.list) != null) return window.findViewById(R.id.list);
        // Reached only if no window holds the list by the time of the second loop.
        return null;
    }

    private static String row(ListView list, int i) {
        // Reads the text of row i's item_text view. An index beyond the laid-out rows makes
        // getChildAt return null.
        return ((TextView) list.getChildAt(i).findViewById(R.id.item_text)).getText().toString();
    }
}
