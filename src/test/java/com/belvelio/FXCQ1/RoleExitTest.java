/*
 * Checks two paths the game uses. First, the three role-data calls of SdkApi must each reach the
 * stub game-data server as a record with its own upType. Second, a back press on MainActivity must
 * show a confirm dialog: its negative button dismisses it, and its positive button ends the
 * process. Both tests start the game through GameRun and wait for init's log line first.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.bg.bg_sdk.model.UserModel;
import com.calberio.sdk.dexshell.core.SDKCore;
import com.callaren.common.CommonMrSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.sdk.entity.MrRoleEntity;
import com.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Role data from the game's SdkApi to the game-data server, and the exit dialog on back press. */
@RunWith(RobolectricTestRunner.class)
public class RoleExitTest {

    @Test
    public void roleCreateEnterAndLevelUpAreKeptWithTheirUpType() {
        MainActivity game = startGame();
        // A player name used only here lets the filter below pick this test's records out of
        // everything the stub server holds.
        SDKCore.getSDKCoreApi().thirdLogin("role_player");
        GameRun.waitFor("login", () -> "role_player".equals(UserModel.getInstance().getUserName()));
        SdkApi api = CommonMrSdk.getInstance().getSdkApi();
        MrRoleEntity role = new MrRoleEntity();
        role.setRoleid("r7");
        role.setServerId("s2");
        role.setServerName("二区");
        role.setRoleName("剑客");
        role.setRoleLevel("30");
        api.sendRoleCreateData(game, role);
        api.sendRoleLoginData(game, role);
        api.sendRoleLevelData(game, role);
        List<String> kept = new ArrayList<>();
        // Records arrive later, so on each check the list is rebuilt from scratch until exactly
        // three records belong to this player.
        GameRun.waitFor("three records", () -> {
            kept.clear();
            for (Map<String, String> r : StubServer.gameRecords())
                if ("role_player".equals(r.get("uname")))
                    kept.add(r.get("upType") + " " + r.get("playerId") + " " + r.get("serverId") + " "
                            + r.get("playerServer") + " " + r.get("playerRoleName") + " " + r.get("playerLevel"));
            return kept.size() == 3;
        });
        // Each call maps to an upType, create 1, login 2 and level 3, while the other fields are
        // copied unchanged from the same role.
        assertEquals("[1 r7 s2 二区 剑客 30, 2 r7 s2 二区 剑客 30, 3 r7 s2 二区 剑客 30]", kept.toString());
    }

    @Test
    public void backPressAsksToExitCancelGoesOnConfirmEndsTheGame() {
        MainActivity game = startGame();
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so that the dismiss caused by the click has taken effect before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming logs exitGameProcess under MrSDK, kills this pid as recorded by
        // ShadowProcess, and finishes the activity.
        assertTrue(GameRun.logged("MrSDK", "exitGameProcess"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(game.isFinishing());
    }

    private static MainActivity startGame() {
        MainActivity game = GameRun.start().get();
        GameRun.waitFor("init", () -> GameRun.logged("MainActivity", "init on"));
        return game;
    }
}
