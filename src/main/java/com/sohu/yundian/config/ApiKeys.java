package com.sohu.yundian.config;

/**
 * Keys of the share services. The real keys are not known: these are placeholders.
 */
public class ApiKeys {

	/** Sina Weibo app key. */
	public static String weiboAppKey = "weibo_app_key";

	/** Sina Weibo redirect URL. */
	public static String weiboRedirectBase = "http://127.0.0.1/weibo/callback";

	/** Tencent Weibo client id. */
	public static String qqAppId = "qq_app_id";

	/** Tencent Weibo client secret. */
	public static String qqAppKey = "qq_app_key";

	/** Tencent Weibo redirect URL. */
	public static String qqRedirectBase = "http://127.0.0.1/tencent/callback";

	/** WeChat app id. */
	public static String wechatAppId = "wechat_app_id";
}
