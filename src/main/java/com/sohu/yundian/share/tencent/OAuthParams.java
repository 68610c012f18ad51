/*
 * OAuth 2 parameter set for the Tencent flow. It holds the client credentials, the redirect target
 * and the token fields returned after sign-in, and turns them into name-value lists for the
 * authorize request and for signed API calls. Both constructors set the version to 2.a.
 */
package com.sohu.yundian.share.tencent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class OAuthParams extends BaseParams implements Serializable {

	/**
	 * The default is the four-letter string "null", not a null reference.
	 */
	private String redirectUri = "null";
	private String clientId = "";
	private String clientSecret = "";
	private String responseType = "code";
	private String display = "default";
	private String username = null;
	private String accessToken = null;
	private String expiresIn = null;
	private String grantType = "authorization_code";
	private String refreshToken = null;

	public OAuthParams() {
		super();
		this.version = "2.a";
	}

	public OAuthParams(String redirectUri) {
		super();
		this.redirectUri = redirectUri;
		version = "2.a";
	}

	/**
	 * Builds a fresh raw list of BasicNameValuePair in the order client_id, response_type,
	 * redirect_uri.
	 */
	public final List authorizeParams() {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("client_id", this.clientId));
		params.add(new BasicNameValuePair("response_type", this.responseType));
		params.add(new BasicNameValuePair("redirect_uri", this.redirectUri));
		return params;
	}

	/**
	 * Combines this object's client id and access token with the openid, clientip, version and
	 * scope inherited from BaseParams. Values not yet set go in as null. SignerImpl appends this
	 * list to every request it signs.
	 */
	public final List apiParams() {
		List params = new ArrayList();
		params.add(new BasicNameValuePair("oauth_consumer_key",
				this.clientId));
		params.add(new BasicNameValuePair("access_token", this.accessToken));
		params.add(new BasicNameValuePair("openid", this.openId));
		params.add(new BasicNameValuePair("clientip", this.clientIp));
		params.add(new BasicNameValuePair("oauth_version", this.version));
		params.add(new BasicNameValuePair("scope", this.scope));
		return params;
	}
	public final String getAccessToken() {
		return accessToken;
	}

	public final void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public final String getExpiresIn() {
		return expiresIn;
	}

	public final void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public final void setResponseType(String responseType) {
		this.responseType = responseType;
	}

	public final void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public final void setExpiresIn(String expirn) {
		this.expiresIn = expirn;
	}

	/** 0 when the sign-in succeeded. */
	public final int getStatus() {
		return getResultCode();
	}

	public final String getRedirectUri() {
		return redirectUri;
	}
	
}
