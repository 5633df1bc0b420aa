/*
 * Process-wide holder for a QQ contact string and its QR code bitmap. The single instance is
 * created lazily under a lock with a double null check, and its fields start as null until set.
 */
package com.bg.bg_sdk.model;

import android.graphics.Bitmap;

public class KefuModel {

    private static KefuModel instance = null;
    private static byte[] lock = new byte[0];

    public static KefuModel getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new KefuModel();
                }
            }
        }
        return instance;
    }

    private String qq;
    private Bitmap qqQrCode;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public Bitmap getQqQrCode() {
        return qqQrCode;
    }

    public void setQqQrCode(Bitmap qqQrCode) {
        this.qqQrCode = qqQrCode;
    }
}
