package com.bg.bg_sdk.view.floatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.belvelio.FXCQ1.GameRun;
import com.bg.bg_sdk.fun.personal_center.Session;
import com.calberio.sdk.plugin.BGMainUser;
import com.callaren.common.api.SdkApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 悬浮球：未登录时只提示；登录后显示，拖到右侧并记住边与高度，点击打开个人中心，可隐藏。 */
@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

    @Test
    public void ballShowsWhenLoggedInMovesAndIsRememberedOpensPcAndHides() {
        SdkApi api = Session.started();
        BGMainUser.getInstance().showSdkFloatWindow();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        Session.login(api);
        FloatBall ball = Session.ball();
        BGMainUser.getInstance().hideSdkFloatWindow();
        GameRun.waitFor("ball hidden", () -> ball.getVisibility() == View.GONE);
        BGMainUser.getInstance().showSdkFloatWindow();
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertTrue(ball.isAttachedToWindow());

        Point screen = new Point();
        Session.activity.getWindowManager().getDefaultDisplay().getSize(screen);
        Session.touch(ball, MotionEvent.ACTION_DOWN, 5, 50);
        Session.touch(ball, MotionEvent.ACTION_MOVE, screen.x - 20, 200);
        Session.touch(ball, MotionEvent.ACTION_UP, screen.x - 20, 200);
        assertEquals(screen.x - ball.width, ((WindowManager.LayoutParams) ball.getLayoutParams()).x);
        SharedPreferences prefs = Session.activity.getSharedPreferences("FloatWindow", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("align", true));
        assertEquals(200f, prefs.getFloat("position", 0), 0);

        assertTrue(Session.openPc().isShowing());
    }
}
