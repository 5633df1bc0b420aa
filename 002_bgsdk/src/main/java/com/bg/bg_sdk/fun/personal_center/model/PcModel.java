/*
 * Fetches the user's profile with their token and, only on code 200, copies the parsed fields into
 * the shared UserModel singleton before notifying the listener. Other classes, such as PcPresenter
 * and PcCertInfo, read those fields later, so they show fresh data only after this request has
 * succeeded.
 */
package com.bg.bg_sdk.fun.personal_center.model;

import com.bg.bg_sdk.bean.BaseBean;
import com.bg.bg_sdk.bean.UserInfo;
import com.bg.bg_sdk.entity.BaseEntity;
import com.bg.bg_sdk.http.HttpRequest;
import com.bg.bg_sdk.http.OnBgHttpListener;
import com.bg.bg_sdk.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class PcModel implements IPcModel {
    @Override
    public void getPcInfo(String userTk, final OnPcInfoListener listener) {
        BaseEntity entity = new BaseEntity() {
            @Override
            protected void initMap() {
                map.put("userTk",encode(userTk));    //【必传】用户Tk
            }
        };
        // REQUEST_TYPE_USERINFO selects the info endpoint; the change-account model uses
        // REQUEST_TYPE_EXIT_LOGIN instead.
        new HttpRequest().request(HttpRequest.REQUEST_TYPE_USERINFO,entity, new OnBgHttpListener() {
            @Override
            public void onBgRequestSuccess(BaseBean baseBean) {
                int code = Integer.parseInt(baseBean.getCode());
                // Non-200 responses leave UserModel untouched, but the listener still gets the
                // code and message.
                if (code == 200){
                    JsonObject data = baseBean.getData();
                    Gson gson = new Gson();
                    // Gson maps the data object onto UserInfo; its username getter feeds
                    // setUserName and its coin amount feeds the remaining game-coin field.
                    UserInfo userInfo = gson.fromJson(data,UserInfo.class);
                    UserModel userModel = UserModel.getInstance();
                    //设置用户信息
                    userModel.setHeadPortrait(userInfo.getHeadPortrait());
                    userModel.setRealName(userInfo.getRealName());
                    userModel.setIdentity(userInfo.getIdentity());
                    userModel.setPhone(userInfo.getPhone());
                    userModel.setUserName(userInfo.getUsername());
                    userModel.setChannelType(userInfo.getChannelType());
                    userModel.setLeftGameCoin(userInfo.getCoinAmount());
                }
                // This runs for every server response, after the model update on 200, so the
                // listener can read the new values at once.
                listener.onPcInfoCallback(code,baseBean.getMessage());
            }

            @Override
            public void onBgRequestFail() {
                // On a network failure the listener gets code -1 and nothing is stored.
                listener.onPcInfoCallback(-1,"网络异常");
            }
        });
    }
}
