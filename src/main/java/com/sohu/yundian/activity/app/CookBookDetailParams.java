/*
 * A string map preloaded with the current AppConfig.udid, action cook_book, func detail and the
 * recipe id under the key id as decimal text.
 */
package com.sohu.yundian.activity.app;

import com.sohu.yundian.config.AppConfig;

import java.util.HashMap;

final class CookBookDetailParams extends HashMap<String, String> {
	CookBookDetailParams(int recipeId) {
		super();
		put("udid", AppConfig.udid);
		put("action", "cook_book");
		put("func", "detail");
		put("id", recipeId + "");
	}
}
