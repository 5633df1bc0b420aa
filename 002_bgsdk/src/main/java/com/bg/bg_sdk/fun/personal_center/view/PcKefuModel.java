/*
 * Fetches customer-service contact data from the server and caches it in the KefuModel singleton.
 * On a 200 reply it stores the QQ number and reports the result, then downloads the QR image at
 * the returned path and stores that as well. The listener therefore gets getKefuMsg before
 * onDownloadPicFinish. A failed image download is only logged, so in that case onDownloadPicFinish
 * is not called.
 */
package com.bg.bg_sdk.fun.personal_center.view;

import android.graphics.Bitmap;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.BaseEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.http.OnBgPicDownloadListener;
import com.bg.bg_sdk.model.KefuModel;
import com.bg.bg_sdk.util.MyLog;

public class PcKefuModel implements IPcKefuModel{
    @Override
    public void getKefuMsg(OnKefuMsgGetListener listener) {
        // Anonymous entity with an empty initMap, so it adds no fields of its own to the request.
        BaseEntity entity = new BaseEntity() {
            @Override
            protected void initMap() {

            }
        };
        new HttpRequest().request(HttpRequest.REQUEST_TYPE_KEFU_INFO, entity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                final int code = Integer.parseInt(baseBean.getCode());
                if(code == 200) {
                    String qq = baseBean.getData().get("qqNum").getAsString();

                    KefuModel.getInstance().setQq(qq);//客服QQ
                    // Reported before the image download starts, so the number can be shown right
                    // away.
                    listener.getKefuMsg(code, baseBean.getMessage());

                    final String codeUrl = baseBean.getData().get("imgPath").getAsString();

                    new HttpRequest().downloadPic(codeUrl, new OnBgPicDownloadListener() {
                        @Override
                        public void onDownloadSuccess(Bitmap bitmap) {
                            KefuModel.getInstance().setQqQrCode(bitmap);//客服二维码
                            listener.onDownloadPicFinish();
                        }

                        @Override
                        public void onDownloadFail(int code, String msg) {
                            MyLog.d("download pic fail: " + codeUrl);
                        }
                    });
                } else {
                    // Non-200 replies and network failures (-1) report only the code and message,
                    // and no download is started.
                    listener.getKefuMsg(code, baseBean.getMessage());
                }
            }

            @Override
            public void onBgRequestFail() {
                listener.getKefuMsg(-1, "网络异常");
            }
        });
    }
}
