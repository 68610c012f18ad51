/*
 * Data holder for one comment on an article. Name, avatar, content and like count can be set and
 * read; reply and view counts have only setters, so nothing in this class reads them back. No
 * value is checked, strings start null and counts start at 0.
 */
package com.sohu.yundian.model;

/**
 * 文章评论.
 */
public final class Comment extends EntityModel
{
  private int likeCount;
  private String name;
  private String avatar;
  private int replyCount;
  private int viewCount;
  private String content;

  public final String getName()
  {
    return this.name;
  }

  public final void setLikeCount(int paramInt)
  {
    this.likeCount = paramInt;
  }
  
  public final void setName(String paramString)
  {
    this.name = paramString;
  }

  public final String getAvatar()
  {
    return this.avatar;
  }

  public final void setReplyCount(int paramInt)
  {
    this.replyCount = paramInt;
  }

  public final void setAvatar(String paramString)
  {
    this.avatar = paramString;
  }

  public final String getContent()
  {
    return this.content;
  }

  public final void setViewCount(int paramInt)
  {
    this.viewCount = paramInt;
  }

  public final void setContent(String paramString)
  {
    this.content = paramString;
  }
  public final int getLikeCount()
  {
    return this.likeCount;
  }
}
