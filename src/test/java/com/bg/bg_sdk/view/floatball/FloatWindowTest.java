/*
 * Plays one long float-ball scenario through the user plugin's show and hide calls, with synthetic
 * touches sent via Session. It first checks the toast shown before login, then a hide and show
 * round trip after login. Next it drags the ball to the right edge, whose resting side and height
 * land in the FloatWindow shared preferences. A short sideways drag must then open no personal
 * center, and finally the activity is replaced so the ball must follow the new one. Each step
 * relies on the state the earlier ones leave, so the order matters.
 */
package com.bg.bg_sdk.view.floatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.belvelio.FXCQ1.GameRun;
import com.bg.bg_sdk.fun.personal_center.Session;
import com.bg.bg_sdk.fun.personal_center.view.PcView;
import com.calberio.sdk.plugin.BGMainUser;
import com.callaren.common.api.SdkApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** 悬浮球：未登录时只提示；登录后显示，拖到右侧并记住边与高度，横拖不算点击，点击打开个人中心，可隐藏；换了 Activity 跟着新的显示。 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    @Test
    public void ballShowsWhenLoggedInMovesAndIsRememberedOpensPcHidesAndFollowsTheNextActivity() {
        SdkApi api = Session.started();
        BGMainUser.getInstance().showSdkFloatWindow();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        Session.login(api);
        FloatBall ball = Session.ball();
        BGMainUser.getInstance().hideSdkFloatWindow();
        // Hiding is awaited rather than asserted at once; showing right after must make the ball
        // visible and attached again.
        GameRun.waitFor("ball hidden", () -> ball.getVisibility() == View.GONE);
        BGMainUser.getInstance().showSdkFloatWindow();
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertTrue(ball.isAttachedToWindow());

        Point screen = new Point();
        // The screen width decides where the drag ends and where the ball should settle.
        Session.activity.getWindowManager().getDefaultDisplay().getSize(screen);
        Session.touch(ball, MotionEvent.ACTION_DOWN, 5, 50);
        // The drop point is 20 pixels short of the right edge at y=200.
        Session.touch(ball, MotionEvent.ACTION_MOVE, screen.x - 20, 200);
        Session.touch(ball, MotionEvent.ACTION_UP, screen.x - 20, 200);
        // On release the ball snaps to the edge: with a width of 480 and a ball 60 wide, x ends at
        // 420.
        assertEquals(screen.x - ball.width, ((WindowManager.LayoutParams) ball.getLayoutParams()).x);
        SharedPreferences prefs = Session.activity.getSharedPreferences("FloatWindow", Context.MODE_PRIVATE);
        // getBoolean falls back to true, so reading false proves a value was stored for the
        // right-side drop, and position holds the drop height of 200.
        assertFalse(prefs.getBoolean("align", true));
        assertEquals(200f, prefs.getFloat("position", 0), 0);

        // A 20-pixel move along x with no change in y must count as a drag, so no PcView may
        // appear; Session.openPc then checks the center still opens.
        Session.touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
        Session.touch(ball, MotionEvent.ACTION_MOVE, 30, 10);
        Session.touch(ball, MotionEvent.ACTION_UP, 30, 10);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(PcView.class::isInstance));
        assertTrue(Session.openPc().isShowing());

        Session.activity.finish();
        ShadowLog.clear();
        Session.started();
        BGMainUser.getInstance().showSdkFloatWindow();
        // After the second start, the ball Session returns must belong to the new activity, and
        // its attachment is awaited.
        assertSame(Session.activity, Session.ball().getContext());
        GameRun.waitFor("ball on the next activity", () -> Session.ball().isAttachedToWindow());
    }
}
