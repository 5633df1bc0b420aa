/*
 * Runs the start-up request through InitModel and hands every result, success or failure, to the
 * BGSdk singleton's onInitCallback unchanged.
 */
package com.bg.bg_sdk.fun.init.presenter;

import com.bg.bg_sdk.BGSdk;
import com.bg.bg_sdk.fun.init.model.IInitModel;
import com.bg.bg_sdk.fun.init.model.InitModel;

public class InitPresenter implements IInitPresenter{
    private InitModel initModel;

    public InitPresenter () {
        initModel = new InitModel();
    }

    @Override
    public void init() {
        initModel.init(new IInitModel.OnInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                BGSdk.getInstance().onInitCallback(code, msg);
            }
        });
    }
}
