/*
 * Sends GameData to the game host as the upload-user-info request and logs the outcome. The
 * GameData itself is the request entity.
 */
package com.bg.bg_sdk.fun.upload_game_data;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.entity.GameData;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.util.MyLog;

public class UploadGameDataModel implements IUploadGameDataModel {

    @Override
    public void uploadGameData(GameData data) {
        HttpRequest request = new HttpRequest();
        request.request(HttpRequest.REQUEST_TYPE_CP_UPLOAD_USERINFO, data, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                // The result is only logged. No caller is told whether the upload succeeded.
                int code = Integer.parseInt(baseBean.getCode());
                MyLog.i("upload game data, code:" + code + " msg: " + baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                MyLog.i("upload game data net error ");
            }
        });
    }

}
