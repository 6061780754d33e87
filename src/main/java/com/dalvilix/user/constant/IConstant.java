/*
 * Holds app-wide keys, flags and server addresses, and builds request URLs from a mode number. The
 * URL fields at the end are computed once at class load, with DEVELOP_MODEL choosing the branch.
 */
package com.dalvilix.user.constant;

public class IConstant {

	
//常量定义
	public static final int DEVELOP_MODEL=1;//开发模式 1 是测试模式 2是正式模式
	public static boolean LOG_DEBUG=true;//是否在开发阶段  即有log信息
	public static long REQUEST_TIME_OUT=100000;//请求超时时间
	
	public static final String LOGIN_DATA="data";//登录的数据 key
	public static final String LOGIN_SUCCESS="login_success";//登录成功的key
	public static final String LOGIN_OUT="login_out";//登出
	public static final String LOGIN_ERROR="login_error";//登录失败的key
	
	public static boolean NEED_ENCRYPT=true;//报文是否加密
	public static String ENCRYPT_KEY="YOUR_ENCRYPT_KEY";//加密使用的key
	/**
	 * Name of the app-private file that holds the serialized current user; the profile screen
	 * reads it and sign-out overwrites it.
	 */
	public static final String CURRENT_USER_IN_DISK="CURRENT_USER_IN_DISK";
	
	public static final String MOBILE="mobile";//手机连接网络
	public static final String WIFI="wifi";//wifi 连接网络
	public static final String ACTION_NETWORK_CHANGE="android.net.conn.CONNECTIVITY_CHANGE";//检测网络状态改变的action
	public static final String ACTION_GET_HTTP_DATA_ERROR="http.data.get.error";//获取http数据错误的action
	public static final String ACTION_NEW_VERSION="apk.update.action";//检查到新版本的action
	
	public static final String ACTIVE="active";
	
	
	/**
	 * Read from the system property TEST_IP when the class loads, falling back to the literal
	 * default.
	 */
	public static final String TEST_IP=System.getProperty("TEST_IP", "203.0.113.10:88");//测试服务器地址, 可由系统属性 TEST_IP 指定
	public static final String RELEASE_IP="203.0.113.20";//正需服务器地址
	public static final String APPKEY="YOUR_APP_KEY";
	public static final String APPSECRET="";

	//分享
	public static final String QQ_APPID="YOUR_QQ_APP_ID";
	public static final String WX_APPID="";
	
	/**
	 * Preferences key for the push switch, which defaults to on where it is read.
	 */
	public static final String IS_OPEN_PUSH="IS_OPEN_PUSH";//推送开关
	
	public static final String ASSET_SCHEME="/mnt/sdcard/wyjdsf/";
	
	/**
	 * 包装请求的URL
	 */
	public static String formatRequestUrl(int model,boolean isHttps,String url){
		String httpUrl;
		// Concatenates scheme, host and path prefix with url unchanged, so url must start with
		// "/".
		switch (model) {
		case 1://返回的是测试服务器数据
			httpUrl= (false? "https://" : "http://")+IConstant.TEST_IP + "/ha-engineer/v1"+ url;
			
			break;
		case 2://返回的是 正式服务器数据
			httpUrl="http://"+IConstant.RELEASE_IP+"/rjra-server"+url;
			break;
		case 3:
			httpUrl = "http://www.server.example:88/artisan-server" + url;
			break;
		// Any mode other than 1, 2 or 3 is the only branch that honours isHttps.
		default:
			httpUrl = (isHttps ? "https://" : "http://")+IConstant.TEST_IP + "/rjra-server"+ url;
			break;
		}
		return httpUrl;
	}
	/**
	 * These static initializers run after TEST_IP in textual order, so TEST_IP is already set.
	 * With DEVELOP_MODEL 1 they all take case 1.
	 */
	public static final String LOGIN_URL=formatRequestUrl(DEVELOP_MODEL, false, "/login/fast");
	public static final String UNREAD_MSG_COUNT=formatRequestUrl(DEVELOP_MODEL, false, "/获取未读消息数");
	public static final String CAPTCHA=formatRequestUrl(DEVELOP_MODEL, false, "/mms/sendMsg");

}
