/*
 * A string map preloaded with the current AppConfig.udid, action blog, func show and the given
 * blog id as decimal text.
 */
package com.sohu.yundian.activity.app;

import com.sohu.yundian.config.AppConfig;

import java.util.HashMap;

final class BlogShowParams extends HashMap<String, String>{
	
	BlogShowParams(int blogId) {
		super();
		this.put("udid", AppConfig.udid);
		this.put("action", "blog");
		this.put("func", "show");
		this.put("blog_id", blogId + "");
	}
}
