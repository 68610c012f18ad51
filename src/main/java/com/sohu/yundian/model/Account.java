package com.sohu.yundian.model;

/**
 * 日记评论.
 */
public final class Account extends EntityModel {
	/**
	 * Holds the comment and its date exactly as given. avatar can be set but has no getter here.
	 */
	private String content;
	private String datetime;
	private String nickname;
	private String avatar;
	public final String getContent() {
		return this.content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getDatetime() {
		return this.datetime;
	}

	public final void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public final String getNickname() {
		return this.nickname;
	}

	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public final void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
