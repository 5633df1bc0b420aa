/*
 * Empty view contract for the start-up feature; it declares no methods.
 */
package com.bg.bg_sdk.fun.init.view;

public interface IInitView {
}
