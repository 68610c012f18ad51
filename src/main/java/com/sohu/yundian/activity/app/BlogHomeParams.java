/*
 * A string map preloaded with the current AppConfig.udid, action blog, func getHome and the given
 * week number as decimal text.
 */
package com.sohu.yundian.activity.app;

import com.sohu.yundian.config.AppConfig;

import java.util.HashMap;

//请求http参数
final class BlogHomeParams extends HashMap<String, String>{
	
	BlogHomeParams(int week) {
		super();
		this.put("udid", AppConfig.udid);
		this.put("action", "blog");
		this.put("func", "getHome");
		this.put("week", week + "");
	}
}
