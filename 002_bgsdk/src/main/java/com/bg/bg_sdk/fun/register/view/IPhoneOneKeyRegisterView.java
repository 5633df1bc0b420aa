/*
 * Declares no methods; PhoneOneKeyRegisterView implements it as its view type.
 */
package com.bg.bg_sdk.fun.register.view;

public interface IPhoneOneKeyRegisterView {
}
