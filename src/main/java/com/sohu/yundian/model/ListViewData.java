/*
 * Carries the lists behind several list screens and builds them from server JSON replies. Each
 * static parse method creates a fresh ListViewData and fills one of its lists; the rest stay empty
 * because the constructor creates all eight. Most parsers remove a byte order mark, then catch and
 * print any JSONException and still return the object. On a malformed reply, the list keeps the
 * entries added before the failure. parseAppList and parseUserDetailList pair fixed rows named
 * from string resources with reply values, and getUserInfoNoInternetList builds the same menu rows
 * with no reply.
 */
package com.sohu.yundian.model;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.global.ConstData;
import com.sohu.yundian.global.Global;
import com.sohu.yundian.sqlite.CollectDB;
import com.sohu.yundian.sqlite.WarmDB;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category 数据组合
 */
@SuppressLint("SimpleDateFormat")
public class ListViewData extends Entity {

	private static final long serialVersionUID = 1L;
	private List<Blog> blogList;
	private List<Club> clubList;
	private List<UserInfo> userInfoList;
	private List<Comment> blogCommentList;
	private List<String> parentArray;
	private List<List<String>> childArray;
	private List<UserDetail> userDetailList;
	/**
	 * Filled by parseMainBlogList, which may append one extra post from the reply's self section
	 * after the others.
	 */
	private List<Blog> mainBlogList;

	/**
	 * 构造函数
	 */
	public ListViewData() {
		// Every list starts empty rather than null, so after any one parser the getters for the
		// other lists still return usable empty lists.
		blogCommentList = new ArrayList<Comment>();
		clubList = new ArrayList<Club>();
		blogList = new ArrayList<Blog>();
		userInfoList = new ArrayList<UserInfo>();
		parentArray = new ArrayList<String>();
		childArray = new ArrayList<List<String>>();
		userDetailList = new ArrayList<UserDetail>();
		mainBlogList = new ArrayList<Blog>();
	}

	public List<UserDetail> getUserDetailList() {
		return userDetailList;
	}

	public void setUserDetailList(List<UserDetail> userDetailList) {
		this.userDetailList = userDetailList;
	}

	public List<Comment> getBlogCommentList() {
		return blogCommentList;
	}

	public void setBlogCommentList(List<Comment> blogCommentList) {
		this.blogCommentList = blogCommentList;
	}

	public List<List<String>> getChildArray() {
		return childArray;
	}

	public void setChildArray(List<List<String>> childArray) {
		this.childArray = childArray;
	}

	public List<String> getParentArray() {
		return parentArray;
	}

	public void setParentArray(List<String> parentArray) {
		this.parentArray = parentArray;
	}

	public List<Blog> getMainBlogList() {
		return mainBlogList;
	}

	public void setMainBlogList(List<Blog> mainBlogList) {
		this.mainBlogList = mainBlogList;
	}

	public List<UserInfo> getUserInfoList() {
		return userInfoList;
	}

	public void setUserInfoList(List<UserInfo> userlist) {
		this.userInfoList = userlist;
	}

	public List<Club> getClubList() {
		return clubList;
	}

	public void setClubList(List<Club> clubList) {
		this.clubList = clubList;
	}

	public List<Blog> getBlogList() {
		return blogList;
	}

	public void setBlogList(List<Blog> blogList) {
		this.blogList = blogList;
	}

	/**
	 * 解析网络请求的blog实体列表
	 * 
	 * @param resultStr
	 *            json字符串
	 * @return 集合实体
	 */
	public static ListViewData parseBlogList(String resultStr) {
		ListViewData listViewData = new ListViewData();
		List<Blog> blogList = new ArrayList<Blog>();
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			JSONArray jsonAry = jsonObject.getJSONArray("result");
			// Every element must carry each key read below. The first element missing one ends the
			// loop, and the blogs added before it are kept.
			for (int i = 0; i < jsonAry.length(); i++) {
				JSONObject jsonObj = (JSONObject) jsonAry.opt(i);
				Blog blog = new Blog();
				blog.setId(jsonObj.getInt("blog_id"));
				blog.setTitle(jsonObj.getString("title"));
				blog.setPassport(jsonObj.getString("passport"));
				blog.setContent(jsonObj.getString("content"));
				blog.setNickName(jsonObj.getString("username"));
				blog.setUser_pic(jsonObj.getString("user_pic"));
				blog.setCreateDate(jsonObj.getString("datetime"));
				blog.setRecommentCount(jsonObj.getInt("reply_num"));
				blog.setSeeCount(jsonObj.getInt("view"));
				blog.setWeek(jsonObj.getInt("week"));
				blog.setPhoto(jsonObj.getString("pic"));
				blogList.add(blog);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listViewData.setBlogList(blogList);
		return listViewData;
	}

	/**
	 * 解析网络请求的club实体列表
	 * 
	 * @param resultStr
	 *            json字符串
	 * @return 集合实体
	 */
	public static ListViewData parseClubList(String resultStr) {
		ListViewData listViewData = new ListViewData();
		List<Club> clubList = new ArrayList<Club>();
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			JSONArray jsonAry = jsonObject.getJSONArray("result");
			for (int i = 0; i < jsonAry.length(); i++) {
				JSONObject jsonObj = (JSONObject) jsonAry.opt(i);
				Club club = new Club();
				// The thread id is kept as a string taken from the id key, and the avatars key
				// supplies the user picture.
				club.setThread_id(jsonObj.getString("id"));
				club.setTitle(jsonObj.getString("title"));
				club.setContent(jsonObj.getString("content"));
				club.setNickName(jsonObj.getString("nickname"));
				club.setUser_pic(jsonObj.getString("avatars"));
				club.setRecommentCount(jsonObj.getInt("reply_realnum"));
				clubList.add(club);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listViewData.setClubList(clubList);
		return listViewData;
	}

	/**
	 * 解析网络请求的userInfo应用列表,前面为固定的菜单项,后面追加服务器返回的应用
	 */
	public static ListViewData parseAppList(SHAppContext shAppContext,
			String resultStr) {
		// The loop's index checks depend on this order: 0 (userinfo_set) gets the head image, 1
		// the formatted due date, 2 the diary total, 3 the CollectDB count, 4 the WarmDB count and
		// 10 (userinfo_version) the version text. The other rows get only a name, and inserting an
		// entry shifts these indexes.
		int itemname[] = { R.string.userinfo_set, R.string.userinfo_expect_date,
				R.string.userinfo_diary, R.string.userinfo_favorite,
				R.string.userinfo_warn, R.string.userinfo_sina,
				R.string.userinfo_tencent, R.string.userinfo_feedback,
				R.string.userinfo_guide, R.string.userinfo_about_us,
				R.string.userinfo_version };
		ListViewData listViewData = new ListViewData();
		List<UserInfo> userList = new ArrayList<UserInfo>();
		// The reply is parsed, and result.total and head_img are read, before any fixed row is
		// built. So a malformed reply gives an empty list, not just missing app rows.
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			JSONArray jsonAry = jsonObject.getJSONObject("result")
					.getJSONArray("result");
			int diaryCount = jsonObject.getJSONObject("result").getInt("total");
			String photo = jsonObject.getJSONObject("result").getString(
					"head_img");
			int i = 0;
			for (i = 0; i < itemname.length; i++) {
				UserInfo user = new UserInfo();
				if (i == 0) {
					user.setUserpic(photo);
				} else if (i == 1) {
					// Global.expectedDate is shown as year-month-day, or 未设置 when no due date is
					// set, as getUserInfoNoInternetList shows.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					String str = "未设置";
					if (Global.expectedDate != null) {
						str = sdf.format(Global.expectedDate);
					}
					user.setContent(str);
				} else if (i == 2) {
					user.setContent(String.valueOf(diaryCount));
				} else if (i == 3) {
					// The favorites and WarmDB counts come from local databases through the given
					// context, not from the reply.
					CollectDB collectDB = new CollectDB();
					user.setContent(String.valueOf(collectDB
							.queryAllCount(shAppContext)));
				} else if (i == 4) {
					WarmDB warmDB = new WarmDB();
					user.setContent(String.valueOf(warmDB
							.queryAllCount(shAppContext)));
				} else if (i == 10) {
					user.setContent("当前版本：" + ConstData.myVersion);
				}
				user.setName(shAppContext.getString(itemname[i]).toString());
				userList.add(user);
			}
			// Server-supplied app entries are appended after the eleven fixed rows. An entry
			// missing icon, name, content or url stops the loop but keeps the fixed rows and any
			// earlier apps.
			for (i = 0; i < jsonAry.length(); i++) {
				JSONObject jsonObj = (JSONObject) jsonAry.opt(i);
				UserInfo user = new UserInfo();
				user.setAppPic(jsonObj.getString("icon"));
				user.setName(jsonObj.getString("name"));
				user.setContent(jsonObj.getString("content"));
				user.setAppUrl(jsonObj.getString("url"));
				userList.add(user);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		listViewData.setUserInfoList(userList);
		return listViewData;
	}

	/**
	 * 解析网络请求的首页blog实体列表
	 * 
	 * @param resultStr
	 *            json字符串
	 * @return 集合实体
	 */
	public static ListViewData parseMainBlogList(String resultStr) {
		ListViewData listViewData = new ListViewData();
		List<Blog> blogList = new ArrayList<Blog>();
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			// The other section is required: if that key or its errorCode is missing, nothing is
			// added. A nonzero errorCode only skips this section.
			if (jsonObject.getJSONObject("other").getInt("errorCode") == 0) {
				JSONArray othreJsonAry = jsonObject.getJSONObject("other")
						.getJSONArray("result");
				for (int i = 0; i < othreJsonAry.length(); i++) {
					JSONObject jsonObj = (JSONObject) othreJsonAry.opt(i);
					Blog blog = new Blog();
					blog.setId(jsonObj.getInt("blog_id"));
					blog.setTitle(jsonObj.getString("title"));
					blog.setContent(jsonObj.getString("content"));
					if (jsonObj.has("pic"))
						blog.setPhoto(jsonObj.getString("pic"));
					blog.setCreateDate(jsonObj.getString("datetime"));
					blog.setUser_pic(jsonObj.getString("user_pic"));
					blog.setNickName(jsonObj.getString("username"));
					// view and reply_num arrive as strings and go through Integer.parseInt, so
					// "12" becomes 12.
					blog.setSeeCount(Integer.parseInt(jsonObj.getString("view")));
					blog.setRecommentCount(Integer.parseInt(jsonObj
							.getString("reply_num")));
					blogList.add(blog);
				}
			}
			// The self section is optional. Its result is a string holding JSON array text, so it
			// is parsed a second time, and an empty string or empty array adds nothing.
			if (jsonObject.has("self")
					&& jsonObject.getJSONObject("self").getInt("errorCode") == 0) {
				String jsonStr = jsonObject.getJSONObject("self").getString(
						"result");
				if (jsonStr.length() > 0) {
					JSONArray jsonAry = new JSONArray(jsonStr);
					if (jsonAry.length() > 0) {
						// Only the first entry is used, and it is added last, after the other
						// posts. It never gets a nickname or counts, so those stay null and 0.
						JSONObject jsonOBJ = (JSONObject) jsonAry.get(0);
						Blog blog = new Blog();
						blog.setTitle(jsonOBJ.getString("title"));
						blog.setContent(jsonOBJ.getString("content"));
						if (jsonOBJ.has("pic"))
							blog.setPhoto(jsonOBJ.getString("pic"));
						blog.setCreateDate(jsonOBJ.getString("datetime"));
						blog.setUser_pic(jsonOBJ.getString("user_pic"));
						blogList.add(blog);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listViewData.setMainBlogList(blogList);
		return listViewData;
	}

	/**
	 * 解析网络请求的blogComment实体列表
	 * 
	 * @param resultStr
	 *            json字符串
	 * @return 集合实体
	 */
	public static ListViewData parseBlogCommentList(String resultStr) {
		ListViewData listViewData = new ListViewData();
		List<Comment> commentList = new ArrayList<Comment>();
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObject = new JSONObject(resultStr);
			// Comments sit two levels down at result.result, and each element wraps its fields in
			// a nested comment object.
			JSONArray jsonAry = jsonObject.getJSONObject("result")
					.getJSONArray("result");
			for (int i = 0; i < jsonAry.length(); i++) {
				JSONObject jsonObj = ((JSONObject) jsonAry.opt(i))
						.getJSONObject("comment");
				Comment comment = new Comment();
				comment.setContent(jsonObj.getString("content"));
				comment.setDateTime(jsonObj.getString("datetime"));
				comment.setNickName(jsonObj.getString("nickname"));
				comment.setHeadImg(jsonObj.getString("head_img"));
				commentList.add(comment);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listViewData.setBlogCommentList(commentList);
		return listViewData;
	}

	public static ListViewData parseUserDetailList(SHAppContext shAppContext,
			String resultStr) {
		// Five rows in this order; the loop index selects the reply key, so this array and the
		// branches below must stay aligned.
		int itemname[] = { R.string.userdetail_photo_text,
				R.string.userdetail_nickname_text,
				R.string.userdetail_sex_text, R.string.userdetail_city_text,
				R.string.userdetail_birth_text };
		ListViewData listViewData = new ListViewData();
		List<UserDetail> userDetailList = new ArrayList<UserDetail>();
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject json = new JSONObject(resultStr);
			JSONObject jsonObject = json.getJSONObject("result");
			for (int i = 0; i < itemname.length; i++) {
				UserDetail user = new UserDetail();
				if (i == 0) {
					user.setContent(jsonObject.getString("head_img"));
				} else if (i == 1) {
					user.setContent(jsonObject.getString("nickname"));
				} else if (i == 2) {
					// Only the string "1" maps to the first label; any other value, including an
					// empty one, gets the second.
					if (jsonObject.getString("sex").equals("1"))
						user.setContent("男");
					else
						user.setContent("女");
				} else if (i == 3) {
					user.setContent(jsonObject.getString("delivery_address"));
				} else if (i == 4)
					user.setContent(jsonObject.getString("birthday"));
				user.setName(shAppContext.getString(itemname[i]).toString());
				userDetailList.add(user);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		listViewData.setUserDetailList(userDetailList);
		return listViewData;
	}

	/**
	 * 无网络时生成userInfo菜单列表,避免部分UI组件无数据
	 */
	public List<UserInfo> getUserInfoNoInternetList(Context context) {
		int itemname[] = { R.string.userinfo_set, R.string.userinfo_expect_date,
				R.string.userinfo_diary, R.string.userinfo_favorite,
				R.string.userinfo_warn, R.string.userinfo_sina,
				R.string.userinfo_tencent, R.string.userinfo_feedback,
				R.string.userinfo_guide, R.string.userinfo_about_us,
				R.string.userinfo_version };
		List<UserInfo> userList = new ArrayList<UserInfo>();
		for (int i = 0; i < itemname.length; i++) {
			UserInfo user = new UserInfo();
			if (i == 0) { // 设置
				user.setUserpic("");
			} else if (i == 1) { // 预产期
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				String str = "未设置";
				if (Global.expectedDate != null) {
					str = sdf.format(Global.expectedDate);
				}
				user.setContent(str);
			} else if (i == 2) { // 日记
				user.setContent("0");
			} else if (i == 3) { // 收藏
				CollectDB collectDB = new CollectDB();
				user.setContent(String
						.valueOf(collectDB.queryAllCount(context)));
			} else if (i == 4) { // 提醒
				WarmDB warmDB = new WarmDB();
				user.setContent(String.valueOf(warmDB.queryAllCount(context)));

			} else if (i == 10) { // 版本
				user.setContent("当前版本：" + ConstData.myVersion);
			}
			user.setName(context.getString(itemname[i]).toString());
			userList.add(user);
		}
		return userList;
	}

}
