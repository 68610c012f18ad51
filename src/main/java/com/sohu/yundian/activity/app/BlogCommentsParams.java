/*
 * A string map preloaded with the current AppConfig.udid, action blog, func getcomment and the
 * given blog id as decimal text.
 */
package com.sohu.yundian.activity.app;

import com.sohu.yundian.config.AppConfig;

import java.util.HashMap;

final class BlogCommentsParams extends HashMap<String, String>{
	
	BlogCommentsParams(int blogId) {
		super();
		this.put("udid", AppConfig.udid);
		this.put("action", "blog");
		this.put("func", "getcomment");
		this.put("blog_id", blogId+ "");
		
	}
}
