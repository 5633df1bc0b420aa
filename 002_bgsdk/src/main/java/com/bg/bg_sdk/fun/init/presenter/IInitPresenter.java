/*
 * Starts the SDK start-up request, which takes no arguments.
 */
package com.bg.bg_sdk.fun.init.presenter;

public interface IInitPresenter {
    void init();
}
