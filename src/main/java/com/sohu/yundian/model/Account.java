package com.sohu.yundian.model;

/**
 * 用户帐号.
 */
public final class Account extends EntityModel {
	/**
	 * Holds the account and password exactly as given. avatar can be set but has no getter here.
	 */
	private String account;
	private String password;
	private String nickname;
	private String avatar;
	public final String getAccount() {
		return this.account;
	}

	public final void setAccount(String paramString) {
		this.account = paramString;
	}

	public final String getPassword() {
		return this.password;
	}

	public final void setPassword(String paramString) {
		this.password = paramString;
	}

	public final String getNickname() {
		return this.nickname;
	}

	public final void setNickname(String paramString) {
		this.nickname = paramString;
	}

	public final void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
