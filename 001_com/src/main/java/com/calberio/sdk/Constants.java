/*
 * Plugin type codes; IUser takes PLUGIN_TYPE_USER and IPay takes PLUGIN_TYPE_PAY as its
 * PLUGIN_TYPE.
 */
package com.calberio.sdk;

public class Constants {

	//用户信息相关
	public static final int PLUGIN_TYPE_USER = 1;
	
	//支付相关
	public static final int PLUGIN_TYPE_PAY = 2;
	
	//推送相关
	public static final int PLUGIN_TYPE_PUSH = 3;
	
	//分享相关
	public static final int PLUGIN_TYPE_SHARE = 4;
	
	//统计相关
	public static final int PLUGIN_TYPE_ANALYTICS = 5;

	//下载相关
	public static final int PLUGIN_TYPE_DOWNLOAD = 6;

}
