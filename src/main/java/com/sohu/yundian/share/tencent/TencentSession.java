/*
 * Lazily creates one shared session under a class lock; start() only disconnects the client's open
 * connection, if there is one.
 */
package com.sohu.yundian.share.tencent;

/**
 * The Tencent Weibo client session; start() resets its HTTP client before a new sign-in.
 */
public final class TencentSession {

	private static TencentSession instance;

	private final ApiClient client = new ApiClient();

	private TencentSession() {
	}

	public static synchronized TencentSession getInstance() {
		if (instance == null) {
			instance = new TencentSession();
		}
		return instance;
	}

	public void start() {
		client.shutdown();
	}
}
