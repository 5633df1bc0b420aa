/*
 * Empty implementation of IInitView with no state or behaviour.
 */
package com.bg.bg_sdk.fun.init.view;

public class Init implements IInitView{
}
