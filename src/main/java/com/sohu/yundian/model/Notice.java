/*
 * Data holder for a notice with its id from EntityModel. Only content and author have getters;
 * tag, summary and priority can be set but not read back through this class, and no value is
 * checked.
 */
package com.sohu.yundian.model;

public final class Notice extends EntityModel {
	  private String tag;
	  private String summary;
	  private String content;
	  private String author;
	  private int priority;

	  public final void setTag(String paramString)
	  {
	    this.tag = paramString;
	  }

	  public final void setSummary(String paramString)
	  {
	    this.summary = paramString;
	  }

	  public final String getContent()
	  {
	    return this.content;
	  }

	  public final void setContent(String paramString)
	  {
	    this.content = paramString;
	  }

	  public final String getAuthor()
	  {
	    return this.author;
	  }

	  public final void setAuthor(String paramString)
	  {
	    this.author = paramString;
	  }

	  public final void setPriority(int paramInt)
	  {
	    this.priority = paramInt;
	  }
}
