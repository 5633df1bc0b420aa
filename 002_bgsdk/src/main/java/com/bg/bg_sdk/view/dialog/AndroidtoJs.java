/*
 * Bridge object whose @JavascriptInterface methods are called by page script in a WebView. Those
 * calls do not run on the UI thread. Each call that needs UI wraps its data in a Message and posts
 * it to a Handler on the main looper. That Handler shows toasts or forwards pay results to the
 * registered H5PayCallback. A new message is dropped while one of the same kind is still queued,
 * so a burst of calls collapses into one.
 */
package com.bg.bg_sdk.view.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.bg.bg_sdk.bean.H5PayResult;
import com.calberio.sdk.utils.ToastUtil;

/**
 * js接口类
 * 此类写的函数供js调用
 */
public class AndroidtoJs {
    private static final String TAG = AndroidtoJs.class.getSimpleName();

    private static final String CODE = "code";
    private static final String MESSAGE = "message";

    private static final int PAY_MESSAGE = 0x00;
    private static final int HTML5_PAY_RESULT = 0x01;
    private static final int HTML5_TOAST = 0x02;

    private Context mContext;

    public AndroidtoJs(Context context){
        mContext = context;
    }

    /**
     * Bound to the main looper, so the toast and the callback run on the UI thread whichever
     * thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == PAY_MESSAGE){
                String params = (String)msg.obj;

            }else if (msg.what == HTML5_PAY_RESULT){
                H5PayResult payResult = (H5PayResult) msg.obj;
                // Results handled before setH5PayCallback has been called are discarded.
                if (h5PayCallback != null){
                    h5PayCallback.payResult(payResult);
                }
            }else if (msg.what == HTML5_TOAST){
                String message = (String)msg.obj;
                ToastUtil.showToast(mContext,message);
            }
        }
    };

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public String getUserLoginInfo(){
        return "";
    }

    /**
     * 吊起支付
     * @param str 支付参数
     */
    @JavascriptInterface
    public void stvPay(String str){
        Message msg = new Message();
        msg.what = PAY_MESSAGE;
        msg.obj = str;
        // hasMessages only sees messages that have not been handled yet. A second call is
        // therefore skipped only while the first is still waiting in the queue.
        if (!handler.hasMessages(PAY_MESSAGE)){
            handler.sendMessage(msg);
        }
    }

    /**
     * 支付结果
     * @param code 状态码
     * @param message 消息
     */
    @JavascriptInterface
    public void h5PayResult(String code,String message){
        Log.i(TAG,CODE + "->" + code + " " + MESSAGE + "->" + message);
        Message msg = new Message();
        H5PayResult payResult = new H5PayResult();
        payResult.setCode(code);
        payResult.setMessage(message);
        msg.what = HTML5_PAY_RESULT;
        msg.obj = payResult;
        if (!handler.hasMessages(HTML5_PAY_RESULT)){
            handler.sendMessage(msg);
        }
    }

    /**
     * 显示toast
     * @param message 消息
     */
    @JavascriptInterface
    public void toast(String message){
        Log.i(TAG," "+MESSAGE + "->" + message);
        // Null or empty text is ignored before any message is built.
        if (!TextUtils.isEmpty(message)){
            Message msg = new Message();
            msg.what = HTML5_TOAST;
            msg.obj = message;
            if (!handler.hasMessages(HTML5_TOAST)){
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * 根据type查看是否安装了app
     * @param type 支付方式
     * @return weixin和zhifubao均视为已安装
     */
    @JavascriptInterface
    public boolean hasInstall(String type){
        // Any type other than the two matched below returns false.
        boolean hasInstall = false;

        if ("weixin".equals(type)){

            hasInstall = true;

        } else if ("zhifubao".equals(type)){

            // 检测结果不影响返回值
            checkAliPayInstalled(mContext);
            hasInstall = true;

        }
        return hasInstall;
    }

    public static boolean checkAliPayInstalled(Context context) {

        // Asks the package manager whether any activity can open this alipays URI. A null
        // ComponentName means none can.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Set by the host and read on the main thread when a pay-result message is handled.
     */
    private H5PayCallback h5PayCallback;

    public void setH5PayCallback(H5PayCallback h5PayCallback){
        this.h5PayCallback = h5PayCallback;
    }

    public interface H5PayCallback{
        void payResult(H5PayResult payResult);
    }

}
