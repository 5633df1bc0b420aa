package com.bg.bg_sdk.fun.login.view;

/**
 * 登录界面IView
 */
public interface ILoginView {
   /**
    * 登录
    */
   void onLoginCallback(int stateCode,String account, String token);

   /**
    * 获取初始账号密码回调
    * @param account
    * @param pwd
    */
   void onGetAccountPwd(String account, String pwd);

   /**
    * Presenters send server error text through here.
    */
   void showToast(String msg);

   /**
    * loading加载
    */
   void showLoadingDialog();
   /**
    * Presenters call this on every result, success or failure.
    */
   void hideLoadingDialog();

}
