/*
 * Rebuilds the OAuth parameters from the app keys and the saved token, then sends a signed t/add
 * request carrying the text, with JSON as the answer format.
 */
package com.sohu.yundian.share.tencent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import android.content.Context;
import android.content.SharedPreferences;

import com.sohu.yundian.config.ApiKeys;

/**
 * Posts a text to Tencent Weibo (t/add) with the token that TokenKeeper saved.
 */
public final class TencentShareApi extends BaseTencentApi {

	/** Posts content; true when the server answers ret 0. Runs network I/O: call off the main thread. */
	public final boolean add(Context context, String content) {
		SharedPreferences sp = context.getSharedPreferences("tencent_token_keeper", Context.MODE_PRIVATE);
		OAuthParams oAuthParams = new OAuthParams(ApiKeys.qqRedirectBase);
		oAuthParams.setClientId(ApiKeys.qqAppId);
		oAuthParams.setClientSecret(ApiKeys.qqAppKey);
		// The preference keys token, ExpiresIn and openID must match the keys the token was saved
		// under; a missing key becomes null.
		oAuthParams.setAccessToken(sp.getString("token", null));
		oAuthParams.setExpiresIn(sp.getString("ExpiresIn", null));
		oAuthParams.setOpenId(sp.getString("openID", null));
		List params = new ArrayList();
		params.add(new BasicNameValuePair("format", "json"));
		params.add(new BasicNameValuePair("content", content));
		String response = signer.sign(baseUrl + "/t/add", params, oAuthParams);
		// Spaces are stripped first so that both "ret":0 and "ret": 0 match; a null response
		// counts as failure.
		return response != null && response.replace(" ", "").contains("\"ret\":0");
	}
}
