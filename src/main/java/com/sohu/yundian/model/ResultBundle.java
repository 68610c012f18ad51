/*
 * Static parsers each turn one server JSON response into a fresh ResultBundle, filling exactly one
 * of its lists and leaving the rest as empty ArrayLists. Every parser except parseHomeJson first
 * drops a leading byte order mark. A JSONException is printed and swallowed, so the caller then
 * gets a bundle holding the entries parsed before the failure. The home parser and
 * buildDefaultItems also read ImageState.dueDate, AppConfig.clientVersion and two database counts,
 * so their rows reflect that state at the moment of the call.
 */
package com.sohu.yundian.model;

import android.content.Context;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.database.CollectDao;
import com.sohu.yundian.database.WarmDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果集
 * 
 */
public final class ResultBundle extends EntityModel {
	// 声明私有变量
	/** 评论 */
	private List comments = new ArrayList();
	/** 帖子 */
	private List posts = new ArrayList();
	/** 日记 */
	private List blogs = new ArrayList();
	/** items子项 */
	private List items = new ArrayList();
	/** 照片 */
	private List images = new ArrayList();
	/**
	 * The parsers here never fill entries or extras; these change only through setEntries and
	 * setExtras.
	 */
	private List entries = new ArrayList();
	/** extra子项 */
	private List extras = new ArrayList();
	/** profile  子项 */
	private List profileItems = new ArrayList();
	/**详细日记列表*/
	private List replies = new ArrayList();
	

	/**
	 * Builds eleven fixed home rows followed by the server's entries, all stored in items.
	 */
	public static ResultBundle parseHomeJson(SHAppContext shAppContext, String result) {
		// Each row's meaning comes from its index in this array: 0 is the header image, 1 the
		// update date, 2 the server total, 3 and 4 database counts, 10 the version, and 5 to 9
		// carry a name only. Reordering the array changes which row gets which value.
		// buildDefaultItems uses the same order.
		int[] titles = new int[]{R.string.home_header, R.string.home_update_time, R.string.home_night_favorite, R.string.home_favorite, R.string.home_warm_heart, R.string.serach_rightcharacter, R.string.prompt, R.string.optimization, R.string.version_upgrade, R.string.use_helpe, R.string.current_version};

		ResultBundle resultBundle = new ResultBundle();
		List items = new ArrayList();
		
		try {
			JSONObject json = new JSONObject(result);
			// All three reads run before any row is built, so bad JSON or a missing result, total
			// or head_img key leaves items empty.
			JSONArray jsonArray = json.getJSONObject("result").getJSONArray("result");
			int total = json.getJSONObject("result").getInt("total");
			String headImg = json.getJSONObject("result").getString("head_img");
			// 循环读取数组
			for (int j = 0; j < titles.length; j++) {
				AppItem item = new AppItem();
				if(j == 0) {
					item.setHeadImage(headImg);
				} else if(j == 1) {
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
					// "未设置" when no date is stored yet, as buildDefaultItems shows.
					item.setValue(ImageState.dueDate != null ? simpleDateFormat.format(ImageState.dueDate) : "未设置");
				} else if(j == 2) {
					// The server total becomes text, so a total of 7 shows as "7".
					item.setValue(String.valueOf(total));
				}else if(j == 3) {
					CollectDao dao=new CollectDao();
					// Counts come from the local database through the app context on each call,
					// not from the JSON.
					int count=dao.count(shAppContext);
					item.setValue(String.valueOf(count));
				}else if(j == 4) {
					WarmDao dao=new WarmDao();
					int cout=dao.count(shAppContext);
					item.setValue(String.valueOf(cout));
				}else if(j == 10) {
					item.setValue("当前版本："+AppConfig.clientVersion);
				}
				// Each fixed row's name is the resource string at the same index in titles.
				item.setName(shAppContext.getString(titles[j]).toString());
				items.add(item);
			}
			// Server entries are appended after the fixed rows, so the first one lands at index
			// 11.
			for (int i = 0; i < jsonArray.length(); i++) {
				// 获得每个子项
				JSONObject topicObject = (JSONObject) jsonArray.opt(i);
				// 申请AppItem对象
				AppItem appItem = new AppItem();
				appItem.setIcon(topicObject.getString("icon"));
				appItem.setName(topicObject.getString("name"));
				appItem.setValue(topicObject.getString("content"));
				appItem.setUrl(topicObject.getString("url"));
				// 跳过名称为空或为搜狐应用中心的项
				if(appItem.getName()==null|| appItem.getName().equals("搜狐应用中心")) {continue;}
				// 添加到返回结果集
				items.add(appItem);
			}
		} catch (JSONException e) {
			// Rows added before the failure are kept. If the third server entry lacks url, items
			// ends with the 11 fixed rows and the first two entries.
			e.printStackTrace();
		}
		resultBundle.items = items;

		return resultBundle;
	}

	/**
	 * Maps each element of the top-level result array to a BlogPost.
	 */
	public static ResultBundle parseBlogJson(String result) {
		// 日志
		ResultBundle resultBundle = new ResultBundle();
		List blogs = new ArrayList(); // 日志列表

		// 处理UTF8 BOM问题
		if (result != null) {
			// Only one leading U+FEFF character is removed; the rest of the string is passed on
			// unchanged.
			if (result.startsWith("\uFEFF")) {
				result = result.substring(1);
			}
		}

		try {
			JSONObject json = new JSONObject(result);
			// Every key below is read with getString or getInt, which throw when the key is
			// absent, so one incomplete element ends the loop.
			JSONArray jsonArray = json.getJSONArray("result");

			// 循环读取数组
			for (int i = 0; i < jsonArray.length(); i++) {
				// 获得每个子项
				JSONObject blogObject = (JSONObject) jsonArray.opt(i);
				// 申请BlogPost对象
				BlogPost blogEntity = new BlogPost();
				blogEntity.setId(blogObject.getInt("blog_id")); // 日志ID
				blogEntity.setTitle(blogObject.getString("title")); // 标题
				blogEntity.setPassport(blogObject.getString("passport"));// 用户账号
				blogEntity.setContent(blogObject.getString("content")); // 内容
				blogEntity.setUsername(blogObject.getString("username"));// 用户名
				blogEntity.setUserPic(blogObject.getString("user_pic"));// 头像
				blogEntity.setDatetime(blogObject.getString("datetime"));// 发帖时间
				blogEntity.setReplyNum(blogObject.getInt("reply_num"));// 回复人数
				blogEntity.setView(blogObject.getInt("view"));// 查看人数
				blogEntity.setWeek(blogObject.getInt("week"));// week
				blogEntity.setPic(blogObject.getString("pic"));			
				// 添加列表
				blogs.add(blogEntity);
			}
		} catch (JSONException e) {
			// blogs keeps the elements parsed before the failing one.
			e.printStackTrace();
		}

		resultBundle.blogs = blogs;

		return resultBundle;
	}

	/**
	 * Builds the same eleven rows as parseHomeJson without any server data. The header image is
	 * empty, row 2 is "0", and the update time is "未设置" when ImageState.dueDate is null.
	 */
	public static  List buildDefaultItems(Context context){
		// Keep this array identical to the one in parseHomeJson so the index checks refer to the
		// same rows.
		int[] titles = new int[]{R.string.home_header, R.string.home_update_time, R.string.home_night_favorite, R.string.home_favorite, R.string.home_warm_heart, R.string.serach_rightcharacter, R.string.prompt, R.string.optimization, R.string.version_upgrade, R.string.use_helpe, R.string.current_version};

		
		List items = new ArrayList();
		for (int j = 0; j < titles.length; j++) {
			AppItem item =new AppItem();
			if(j == 0) {
				item.setHeadImage("");
			} else if(j == 1) {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				String updateTime = "未设置";
				if(ImageState.dueDate != null) {
					updateTime = simpleDateFormat.format(ImageState.dueDate);
				}
				item.setValue(updateTime);
			} else if(j == 2) {
				item.setValue("0");
			}else if(j == 3) {
				CollectDao dao=new CollectDao();
				// Database counts are still read here, so rows 3 and 4 show real values even
				// without server data.
				int count=dao.count(context);
				item.setValue(String.valueOf(count));
			}else if(j == 4) {
				WarmDao dao=new WarmDao();
				int cout=dao.count(context);
				item.setValue(String.valueOf(cout));
			}else if(j == 10) {
				item.setValue("当前版本："+AppConfig.clientVersion);
        		}
			item.setName(context.getString(titles[j]).toString());
			items.add(item);
		}
		return items;
	}
	
	/**
	 * Builds five profile rows in the order of titles, each value read from the result object.
	 */
	public static ResultBundle parseUserJson(SHAppContext shAppContext, String result) {
		int[] titles = new int[]{R.string.my_profile_head, R.string.my_profile_nickname, R.string.my_profile_sex, R.string.myprofile_address, R.string.my_profile_birthday};

		// 个人信息
		ResultBundle resultBundle = new ResultBundle();
		List profileItems = new ArrayList(); // 个人信息列表

		// 处理UTF8 BOM问题
		if (result != null) {
			if (result.startsWith("\uFEFF")) {
				result = result.substring(1);
			}
		}

		try {
			JSONObject json = new JSONObject(result);
			JSONObject jsonObject = json.getJSONObject("result");
			// 循环读取数组
			for (int j = 0; j < titles.length; j++) {
				UserInfoItem profileItem = new UserInfoItem();
				if(j == 0) {
					profileItem.setValue(jsonObject.getString("head_img"));
				} else if(j == 1) {
					profileItem.setValue(jsonObject.getString("nickname"));	
				}else if(j == 2) {
					// "1" maps to 男; any other string, including an empty one, maps to 女.
					if (jsonObject.getString("sex").equals("1")) {
						profileItem.setValue("男");
					} else {
						profileItem.setValue("女");
					}
				} else if(j == 3) {
					profileItem.setValue(jsonObject.getString("delivery_address"));
				} else if(j == 4) {
					profileItem.setValue(jsonObject.getString("birthday"));
				} 
				// The label is set after the value. If a key is missing, the loop stops and
				// profileItems keeps only the earlier rows.
				profileItem.setLabel(shAppContext.getString(titles[j]).toString());
				profileItems.add(profileItem);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
		resultBundle.profileItems = profileItems;

		return resultBundle;
	}

	/**
	 * 解析帖子列表的json数据
	 */
	public static ResultBundle parsePostJson(String result) {
		// 帖子
		ResultBundle resultBundle = new ResultBundle();
		List posts = new ArrayList(); // 帖子列表

		// 处理UTF8 BOM问题
		if (result != null) {
			if (result.startsWith("\uFEFF")) {
				result = result.substring(1);
			}
		}

		try {
			JSONObject json = new JSONObject(result);
			JSONArray jsonArray = json.getJSONArray("result");

			// 循环读取数组
			for (int i = 0; i < jsonArray.length(); i++) {
				// 获得每个子项
				JSONObject postObject = (JSONObject) jsonArray.opt(i);
				// 申请Topic对象
				Topic postEntity = new Topic();

				// The post id is stored in category as text, and reply_realnum is stored as the
				// view count.
				postEntity.setCategory(postObject.getString("id"));
				postEntity.setTitle(postObject.getString("title")); // 标题
				postEntity.setSummary(postObject.getString("content")); // 内容
				postEntity.setAuthor(postObject.getString("nickname"));
				postEntity.setAvatar(postObject.getString("avatars"));
				postEntity.setViewCount(postObject.getInt("reply_realnum"));
			
				posts.add(postEntity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		resultBundle.posts = posts;

		return resultBundle;
	}

	/**
	 * 解析日志详情的json数据
	 */
	public static ResultBundle parseDetailJson(String result) {
		// 日志
		ResultBundle resultBundle = new ResultBundle();
		List replys = new ArrayList();

		// 处理UTF8 BOM问题
		if (result != null) {
			if (result.startsWith("\uFEFF")) {
				result = result.substring(1);
			}
		}

		try {
			JSONObject json = new JSONObject(result);
			// The other object is required: without it nothing is parsed, even if self is present.
			JSONObject otherJson = json.getJSONObject("other");

			// A nonzero errorCode skips this list but still lets self be read below.
			if (otherJson.getInt("errorCode") == 0) {
				JSONArray resultArray = otherJson.getJSONArray("result");

				// 循环读取数组
				for (int j = 0; j < resultArray.length(); j++) {
					JSONObject resultObject = (JSONObject) resultArray.opt(j);
					BlogPost replyEntity = new BlogPost();
					replyEntity.setId(resultObject.getInt("blog_id"));
					replyEntity.setTitle(resultObject.getString("title")); // 标题
					replyEntity.setContent(resultObject.getString("content"));
					// pic is optional; when it is absent, setPic is not called.
					if (resultObject.has("pic"))
						replyEntity.setPic(resultObject.getString("pic"));
					replyEntity.setDatetime(resultObject.getString("datetime"));
					replyEntity.setUserPic(resultObject.getString("user_pic"));
					replyEntity.setUsername(resultObject.getString("username"));
					// view and reply_num are read as text and converted with Integer.parseInt, so
					// "12" becomes 12. A non-numeric value throws NumberFormatException, which the
					// JSONException handler does not catch.
					replyEntity.setView(Integer.parseInt(resultObject.getString("view")));
					replyEntity.setReplyNum(Integer.parseInt(resultObject.getString("reply_num")));

					// 添加列表
					replys.add(replyEntity);
				}
			}
			
			// self is optional. Its result holds JSON array text as a string, which is parsed a
			// second time. An empty string is skipped, and only element 0 is used.
			if (json.has("self") && json.getJSONObject("self").getInt("errorCode") == 0) {
				String resultStr = json.getJSONObject("self").getString("result");		
				if(resultStr.length()>0) {
					JSONArray resultArray = new JSONArray(resultStr);

					if (resultArray.length() > 0) {
						JSONObject resultObject = (JSONObject) resultArray.get(0);
						// This entry gets no id, username, view or reply count. Because it is
						// added after the loop, it is always the last element of replies.
						BlogPost replyEntity = new BlogPost();
						replyEntity.setTitle(resultObject.getString("title")); // 标题
						replyEntity.setContent(resultObject.getString("content"));
						if (resultObject.has("pic"))
							replyEntity.setPic(resultObject.getString("pic"));
						replyEntity.setDatetime(resultObject.getString("datetime"));
						replyEntity.setUserPic(resultObject.getString("user_pic"));

						replys.add(replyEntity);
					}
				}
			}


		} catch (JSONException e) {
			// replies keeps the entries added before the failure.
			e.printStackTrace();
		}

		resultBundle.replies = replys;

		return resultBundle;
	}


	/**
	 * Reads result.result and maps each element to an Account.
	 */
	public static ResultBundle parseCommentJson(String result) {
		// 评论
		ResultBundle resultBundle = new ResultBundle();
		List comments = new ArrayList(); // 评论列表

		// 处理UTF8 BOM问题
		if (result != null) {
			if (result.startsWith("\uFEFF")) {
				result = result.substring(1);
			}
		}

		try {
			JSONObject json = new JSONObject(result);
			JSONArray resultArray = json.getJSONObject("result").getJSONArray("result");

			// 循环读取数组
			for (int i = 0; i < resultArray.length(); i++) {
				// 获得每个子项
				JSONObject commentObject = (JSONObject) resultArray.opt(i);
				// Each array element wraps its fields in a nested comment object.
				commentObject = commentObject.getJSONObject("comment");
				// 申请Account对象
				Account commentEntity = new Account();
				commentEntity.setContent(commentObject.getString("content")); // 内容（评论）
				commentEntity.setDatetime(commentObject.getString("datetime")); // 发布日期
				commentEntity.setNickname(commentObject.getString("nickname")); // 作者姓名
				commentEntity.setAvatar(commentObject.getString("head_img")); // 个人头像
				// 添加列表
				comments.add(commentEntity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		resultBundle.comments = comments;

		return resultBundle;
	}


	/**
	 * Maps each photo in the result array to a Comment.
	 */
	public static ResultBundle parseImageJson(String result) {
		// 图片
		ResultBundle resultBundle = new ResultBundle();
		List images = new ArrayList(); // 图片列表

		// 处理UTF8 BOM问题
		if (result != null) {
			if (result.startsWith("\uFEFF")) {
				result = result.substring(1);
			}
		}

		try {
			JSONObject json = new JSONObject(result);
			JSONArray jsonArray = json.getJSONArray("result");


			// 循环读取数组
			for (int i = 0; i < jsonArray.length(); i++) {
				// 获得每个子项
				JSONObject object = (JSONObject) jsonArray.opt(i);
				// 申请Comment对象
				Comment commentEntity = new Comment();
				commentEntity.setId(object.getInt("id"));
				// The Comment fields are reused: size goes to likeCount, img_url_c to avatar,
				// img_url to content and title to name.
				commentEntity.setLikeCount(object.getInt("size"));
				commentEntity.setAvatar(object.getString("img_url_c"));
				commentEntity.setContent(object.getString("img_url"));
				commentEntity.setName(object.getString("title"));
				// 添加列表
				images.add(commentEntity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		resultBundle.images = images;

		return resultBundle;
	}


	/**
	 * Getters return the bundle's own list objects, so a caller's changes show up in later calls.
	 */
	public final List getProfileItems() {
		return profileItems;
	}

	/**
	 * Replaces the list reference; the passed list is kept, not copied.
	 */
	public final void setExtras(List extras) {
		this.extras = extras;
	}

	public final List getComments() {
		return comments;
	}

	public final void setEntries(List entries) {
		this.entries = entries;
	}

	public final List getExtras() {
		return extras;
	}

	public final List getEntries() {
		return entries;
	}

	public final List getReplies() {
		return replies;
	}

	public final List getItems() {
		return items;
	}

	public final List getPosts() {
		return posts;
	}

	public final List getBlogs() {
		return blogs;
	}

	public final List getImages() {
		return images;
	}

}
