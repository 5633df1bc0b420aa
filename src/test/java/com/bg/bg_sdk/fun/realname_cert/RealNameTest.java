/*
 * Drives the real-name dialog under Robolectric through the shared Session helpers, waiting with
 * GameRun.waitFor until a condition holds before asserting. The first test logs in and expects the
 * dialog without any tap. It then certifies, reads the masked details back from the personal
 * center, and logs in again with the same api to check that no further dialog appears. The second
 * test opens the dialog from the personal center instead and checks that a short number leaves it
 * on screen.
 */
package com.bg.bg_sdk.fun.realname_cert;

import static com.bg.bg_sdk.fun.personal_center.Session.press;
import static com.bg.bg_sdk.fun.personal_center.Session.shown;
import static com.bg.bg_sdk.fun.personal_center.Session.text;
import static com.bg.bg_sdk.fun.personal_center.Session.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.belvelio.FXCQ1.GameRun;
import com.bg.bg_sdk.R;
import com.bg.bg_sdk.fun.personal_center.Session;
import com.bg.bg_sdk.fun.personal_center.view.PcCertInfo;
import com.bg.bg_sdk.fun.personal_center.view.PcView;
import com.bg.bg_sdk.fun.realname_cert.view.RncView;
import com.callaren.common.api.SdkApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 实名认证：登录后无身份证的用户只弹一次；姓名加 18 位身份证号认证成功；格式不对的号码由服务器拒绝。 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @Test
    public void showsOnceAfterLoginAndCertifies() {
        SdkApi api = Session.started();
        Session.login(api);
        // Nothing is pressed before this, so the test relies on login itself having opened the
        // dialog.
        RncView rnc = shown(RncView.class);
        type(rnc, R.id.et_name, "张三");
        type(rnc, R.id.et_ids, "11010119900101123X");
        press(rnc, R.id.cert);
        // The dialog closing marks the end of certification, so the toast is only read after that.
        GameRun.waitFor("certified", () -> !rnc.isShowing());
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());

        PcView pc = Session.openPc();
        press(pc, R.id.realname_cert);
        PcCertInfo info = shown(PcCertInfo.class);
        assertEquals("姓名：张三", text(info, R.id.realname));
        // The 18-character number keeps its first four and last four characters, and the ten
        // between become six asterisks: 11010119900101123X gives 1101******123X.
        assertEquals("身份证：1101******123X", text(info, R.id.real_id));

        // The second login must add no RncView to the shown list, which is how "only once" is
        // checked.
        long shownBefore = rncViews();
        Session.login(api);
        assertEquals(shownBefore, rncViews());
    }

    @Test
    public void malformedIdNumberGetsTheServersRefusal() {
        Session.login(Session.started());
        PcView pc = Session.openPc();
        press(pc, R.id.realname_cert);
        // The cast fails the test if the latest dialog is anything other than an RncView.
        RncView rnc = (RncView) ShadowDialog.getLatestDialog();
        type(rnc, R.id.et_name, "李四");
        type(rnc, R.id.et_ids, "1101011990");
        press(rnc, R.id.cert);
        GameRun.waitFor("refusal", () -> "身份证号码格式错误".equals(ShadowToast.getTextOfLatestToast()));
        // A 10-digit number gets the refusal toast and, unlike the success path, the dialog stays
        // open.
        assertTrue(rnc.isShowing());
    }

    /**
     * Counts RncView instances among every dialog Robolectric recorded as shown in this test.
     */
    private static long rncViews() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof RncView).count();
    }
}
