/*
 * Receives HttpRequest.downloadPic's result: a Bitmap, or a code with a message.
 */
package com.bg.bg_sdk.http;

import android.graphics.Bitmap;

public interface OnBgPicDownloadListener {
    void onDownloadSuccess(Bitmap bitmap);

    void onDownloadFail(int code, String msg);
}
