/*
 * Holds one blog post's fields behind plain getters and setters, and builds a filled instance from
 * a server JSON reply in getBlogByRequest. That method reads one object under the reply's "result"
 * key and copies each field into its setter. It returns null if any required key is missing or has
 * the wrong type, so callers must check for null.
 */
package com.sohu.yundian.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Blog extends Entity  {
	private static final long serialVersionUID = 1L;

	private String title;//标题
	private String passport;//登录通行证	 
	private String photo; //照片URL
	private String content;//内容
	private String nickName;//昵称
	/**
	 * When this is zero, getBlogByRequest also fills avatarFile from the reply's top_img key; any
	 * other value leaves avatarFile unset.
	 */
	private int avatarNum;//用户头像序号
	private String avatarFile;//用户头像文件名
	private String user_pic;//用户头像
	private int photo_width;//照片宽度
	private int photo_height;//照片高度
	private String createDate;//创建时间
	private int seeCount;//人气点击数
	private int recommentCount;//回复数
	private int week;//孕周
	
	public int getAvatarNum()
	{
		return avatarNum;
	}
	
	public void setAvatarNum(int avatarNum)
	{
		this.avatarNum = avatarNum;
	}
	
	public String getAvatarFile()
	{
		return avatarFile;
	}
	
	public void setAvatarFile(String avatarFile)
	{
		this.avatarFile = avatarFile;
	}
	
	public int getPhoto_width() {
		return photo_width;
	}
	public void setPhoto_width(int photo_width) {
		this.photo_width = photo_width;
	}
	public int getPhoto_height() {
		return photo_height;
	}
	public void setPhoto_height(int photo_height) {
		this.photo_height = photo_height;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public String getUser_pic() {
		return user_pic;
	}
	public void setUser_pic(String user_pic) {
		this.user_pic = user_pic;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getPassport() {
		return passport;
	}
	public void setPassport(String passport) {
		this.passport = passport;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public int getWeek() {
		return week;
	}
	public void setWeek(int week) {
		this.week = week;
	}
	public int getRecommentCount() {
		return recommentCount;
	}
	public void setRecommentCount(int recommentCount) {
		this.recommentCount = recommentCount;
	}
	public int getSeeCount() {
		return seeCount;
	}
	public void setSeeCount(int seeCount) {
		this.seeCount = seeCount;
	}
	/**
	 * Expects "result" to be a single object, whereas ListViewData.parseBlogList reads an array
	 * under the same key. This method also reads picture size and avatar fields that the list
	 * parser skips.
	 */
	public static Blog getBlogByRequest(String resultStr) {
		Blog blog = new Blog();
		// A leading byte order mark U+FEFF would make the JSON parser fail, so it is removed
		// first.
		if ((resultStr != null) && (resultStr.startsWith("\uFEFF"))) {
			resultStr = resultStr.substring(1);
		}
		try {
			JSONObject jsonObj = new JSONObject(resultStr).getJSONObject("result");
			// Each get call throws if its key is absent, so one missing field, for example
			// pic_width, jumps to the catch and discards every field already set.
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
			blog.setPhoto_width(jsonObj.getInt("pic_width"));
			blog.setPhoto_height(jsonObj.getInt("pic_height"));
			blog.setAvatarNum(jsonObj.getInt("avatar_number"));
			// top_img is read only when avatar_number is 0, so replies with a nonzero number may
			// leave that key out.
			if (jsonObj.getInt("avatar_number") == 0)
			{
				blog.setAvatarFile(jsonObj.getString("top_img"));
			}
			
		} catch (JSONException e) {
			blog = null;
			e.printStackTrace();
		}
		return blog;
	}
}
