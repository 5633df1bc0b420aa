/*
 * Asks the MSA mdid SDK for the device OAID and reports to AppIdsUpdater: OnIdsAvalid with the id,
 * or OnIdsFailed with a code as text. getDeviceIds must run before OnSupport, because it creates
 * the handler and runnable that OnSupport cancels. A result comes either as an immediate failure
 * code from InitSdk or later through OnSupport, racing a 200 ms timeout. Each of the two async
 * paths clears the listener once it has reported.
 */
package com.bg.bg_sdk.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    private Handler handler;
    private Runnable runnable;

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; the timeout runnable then runs on that thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // The text "-1" marks a timeout and sets it apart from InitSdk return codes.
                _listener.OnIdsFailed("-1");
                _listener = null;
            }
        };
        int nres = CallFromReflect(cxt);
        // These four codes are reported at once with the code as text, for example 1008612 gives
        // "1008612", and no timer is started. A code not listed in this chain gets neither a
        // report nor a timer.
        if (nres == 1008612) {
            _listener.OnIdsFailed("" + nres);
        } else if (nres == 1008613) {
            _listener.OnIdsFailed("" + nres);
        } else if (nres == 1008611) {
            _listener.OnIdsFailed("" + nres);
        } else if (nres == 1008615) {
            _listener.OnIdsFailed("" + nres);
        } else if ((nres == 1008614 || nres == 0) && _listener != null) {
            // 结果通过 OnSupport 回调返回，超时未返回则视为失败；已同步返回的不再计时
            handler.postDelayed(runnable, 200);
        }

        Log.d(getClass().getSimpleName(), "get oaid return value: " + String.valueOf(nres));
    }

    /**
     * 通过反射调用获取oaid
     *
     * @return 初始化返回值
     */
    private int CallFromReflect(Context cxt) {
        // Passes this object as the listener, so the SDK delivers its result through OnSupport.
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    /**
     * 直接调用获取oaid
     *
     * @return 初始化返回值
     */
    private int DirectCall(Context cxt) {
        MdidSdk sdk = new MdidSdk();
        return sdk.InitSdk(cxt, this);
    }

    /**
     * 用于获取设备标识oaid的回调，supplier不为空时从中读取oaid
     *
     * @param _supplier : 用于读取oaid的接口
     */
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier returns without calling the listener and leaves the pending timeout to
        // report the failure.
        if (_supplier == null) {
            return;
        }

        // Cancels the pending timeout before reading the id, so a late timer cannot report failure
        // after a success.
        handler.removeCallbacks(runnable);

        String oaid = _supplier.getOAID();
        _supplier.shutDown();

        // The listener is already null when the timeout fired first, and the id read above is then
        // dropped.
        if (_listener == null)
            return;

        _listener.OnIdsAvalid(oaid);
        _listener = null;
    }

    /**
     * 获取oaid结果的回调
     */
    public interface AppIdsUpdater {
        // 获取成功，返回oaid
        void OnIdsAvalid(String ids);

        // 获取失败，返回错误信息
        void OnIdsFailed(String errorMsg);
    }
}
