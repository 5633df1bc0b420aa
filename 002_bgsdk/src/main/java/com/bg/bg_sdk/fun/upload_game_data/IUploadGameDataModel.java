/*
 * Declares the upload of game data and a callback type that carries a code and a message.
 */
package com.bg.bg_sdk.fun.upload_game_data;

import com.bg.bg_sdk.entity.GameData;

public interface IUploadGameDataModel {
    void uploadGameData(GameData data);

    interface OnUploadGameDataListener {
        void onUploadGameData(int code, String msg);
    }
}
