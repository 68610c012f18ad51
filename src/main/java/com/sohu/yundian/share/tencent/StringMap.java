/*
 * Maps three numeric error codes, given as strings, to Chinese messages; get() returns null for
 * any other code.
 */
package com.sohu.yundian.share.tencent;

import java.util.HashMap;

/**
 * Messages of the Tencent Weibo client's error codes.
 */
public final class StringMap extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;

	public StringMap() {
		super();
		put("1001", "网络连接不可用");
		put("1002", "请求失败");
		put("1003", "未授权");
	}
}
