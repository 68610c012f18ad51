/*
 * Model for one blog post, filled from a server reply by fromJson, which reads the "result" object
 * into a new instance. Picture size and avatar count have only getters and are set only by
 * fromJson; passport and week can be set but not read back; topImg is read only when avatar_number
 * is 0.
 */
package com.sohu.yundian.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 博文
 */
public final class BlogPost extends EntityModel {
	//基本信息
	private String title;
	private String passport;
	private String content;
	private String username;
	private String datetime;
	private String userPic;
	private String pic;
	
	private int replyNum;
	private int view;
	private int week;
	private String topImg;
	
	
	//图片信息
	private int picWidth;
	private int picHeight;
	private int avatarNumber;
		
  public final String getTitle()
  {
    return this.title;
  }

  public final void setTitle(String title)
  {
    this.title = title;
  }

  public final String getContent()
  {
    return this.content;
  }

  public final void setContent(String content)
  {
    this.content = content;
  }

  public final String getUsername()
  {
    return this.username;
  }

  public final void setUsername(String username)
  {
    this.username = username;
  }

  public final String getUserPic()
  {
    return this.userPic;
  }

  public final void setUserPic(String userPic)
  {
    this.userPic = userPic;
  }

  public final int getReplyNum()
  {
    return this.replyNum;
  }

  public final void setReplyNum(int replyNum)
  {
    this.replyNum = replyNum;
  }

  public final int getPicWidth()
  {
    return this.picWidth;
  }

  public final int getPicHeight()
  {
    return this.picHeight;
  }

  public final int getAvatarNumber()
  {
    return this.avatarNumber;
  }

  public final void setPic(String pic)
  {
    this.pic = pic;
  }

  public final String getPic()
  {
    return this.pic;
  }

  public final String getTopImg()
  {
    return this.topImg;
  }

  public final void setDatetime(String datetime)
  {
    this.datetime = datetime;
  }

  public final String getDatetime()
  {
    return datetime;
  }

  public final int getView()
  {
    return this.view;
  }

  public final void setView(int view)
  {
    this.view = view;
  }

  public final void setWeek(int week)
  {
    this.week = week;
  }

  public final void setPassport(String passport)
  {
    this.passport = passport;
  }


  /**
   * Returns null, never a partly filled post, when the text is not JSON or a required key is
   * missing or of the wrong type, because org.json's getString and getInt throw JSONException in
   * those cases.
   */
  public static BlogPost fromJson(String value)
  {
    BlogPost post = new BlogPost();
    String str = value;
    // Drops a leading U+FEFF byte-order mark so the parser sees the opening brace first; a null
    // value passes through unchanged.
    if ((value != null) && (value.startsWith("\ufeff")))
      str = value.substring(1);
    try
    {
	      JSONObject obj = new JSONObject(str);
	      
	      //解析博文块
	      JSONObject blogPost = obj.getJSONObject("result");
	      
	      //基本信息
	      post.setId(blogPost.getInt("blog_id"));																			
	      post.setTitle(blogPost.getString("title"));
	      post.setPassport(blogPost.getString("passport"));
	      post.setContent(blogPost.getString("content"));
	      post.setUsername(blogPost.getString("username"));
	      post.setUserPic(blogPost.getString("user_pic"));
	      post.setDatetime(blogPost.getString("datetime"));
	      post.setReplyNum(blogPost.getInt("reply_num"));
	      post.setView(blogPost.getInt("view"));
	      post.setWeek(blogPost.getInt("week"));
	      
	      //图片信息
	      post.setPic(blogPost.getString("pic"));
	      // Assigned directly because these fields have no setters.
	      post.picWidth = blogPost.getInt("pic_width");
	      post.picHeight = blogPost.getInt("pic_height");
	      
	      post.avatarNumber = blogPost.getInt("avatar_number");
	      // top_img is read only for posts without avatars: with avatar_number 3, topImg stays
	      // null even if the key exists, while avatar_number 0 without a top_img key makes the
	      // whole parse return null.
	      if(blogPost.getInt("avatar_number") == 0)
	      {
	    	  post.topImg = blogPost.getString("top_img");
	      }
	    } catch (JSONException e) {
	    	e.printStackTrace();
	    	return null;
    }
    return post;
  }
  
  
}
