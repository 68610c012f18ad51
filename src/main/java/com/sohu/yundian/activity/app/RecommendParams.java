/*
 * A string map holding just the current AppConfig.udid and action recommend, with no func key.
 */
package com.sohu.yundian.activity.app;

import com.sohu.yundian.config.AppConfig;

import java.util.HashMap;

//推荐请求参数
final class RecommendParams extends HashMap<String, String> {

	RecommendParams() {
		super();
		this.put("udid", AppConfig.udid);
		this.put("action", "recommend");
	}
}
