/*
 * Builds the common request header from the BGSdk singleton and from device values, such as model,
 * IMEI, Android id, MAC and OAID, gathered through PhoneUtil. HttpRequest creates one per request
 * and sends the result of getHeadParams.
 */
package com.bg.bg_sdk.http;

import android.os.Build;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.entity.HeadCommonEntity;
import com.bg.bg_sdk.util.PhoneUtil;

public class RequestParams {
    private HeadCommonEntity head;

    public RequestParams() {
        initCommonHead();
    }

    /**
     * All values are captured when the object is constructed, so later changes to the SDK state
     * only reach newer instances.
     */
    private void initCommonHead() {
        BGSdk instance = BGSdk.getInstance();
        String bgUUID = PhoneUtil.getBGUUID(instance.getChannel(), instance.getAppid());
        head = new HeadCommonEntity();
        head.setUuid(bgUUID);
        head.setAppid(instance.getAppid());
        head.setChannel(instance.getChannel());
        head.setOsVersion(Build.VERSION.SDK_INT);
        head.setOs(1);
        head.setMd(Build.MODEL);
        head.setImei(PhoneUtil.getDefaultIMEI(instance.getContext()));
        head.setAndroidid(PhoneUtil.getAndroidId(instance.getContext()));
        head.setMac(PhoneUtil.getLocalMacAddress(instance.getContext()));
        head.setOaid(instance.getOaid());
    }

    /**
     * The header string comes from HeadCommonEntity.getReqEntity.
     */
    public String getHeadParams() {
        return head.getReqEntity();
    }
}
