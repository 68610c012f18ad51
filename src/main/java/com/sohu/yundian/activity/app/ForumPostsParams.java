/*
 * A string map with the current AppConfig.udid, action forum, func postslist, the page number as
 * text, a fixed pagesize of 10, forumid momtobe and the given threadid, which HashMap stores even
 * when it is null.
 */
package com.sohu.yundian.activity.app;

import com.sohu.yundian.config.AppConfig;

import java.util.HashMap;

//帖子列表请求参数
final class ForumPostsParams extends HashMap<String, String> {

	ForumPostsParams(int page, String threadid) {
		super();
		this.put("udid", AppConfig.udid);
		this.put("action", "forum");
		this.put("func", "postslist");
		this.put("page", page + "");
		this.put("pagesize", "10");
		this.put("forumid", "momtobe");
		this.put("threadid", threadid);
	}
}
