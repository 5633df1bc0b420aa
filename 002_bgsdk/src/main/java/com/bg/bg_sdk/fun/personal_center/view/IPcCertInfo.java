/*
 * View contract exposing account, user name and user ID strings.
 */
package com.bg.bg_sdk.fun.personal_center.view;

public interface IPcCertInfo {

    String getAccount();

    String getUserName();

    String getUserId();

}
