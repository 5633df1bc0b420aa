/*
 * Empty type whose instance is passed to PcPresenter's constructor.
 */
package com.bg.bg_sdk.fun.personal_center.view;

public interface IPcView {
}
