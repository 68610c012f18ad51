/*
 * Click handler that switches the Tencent login state for an AppGridAdapter. When TokenKeeper
 * reports a login, it wipes the tencent_token_keeper preferences and asks the adapter to redraw.
 * Otherwise it fills the owner's OAuthParams with the app's client id and secret, starts the
 * TencentSession singleton, and launches the OAuth web view for a result with request code 2. The
 * owner's context must be a UserInfoMainActivity, whose result callback receives that code.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;

import com.sohu.yundian.activity.UserInfoMainActivity;
import com.sohu.yundian.config.ApiKeys;
import com.sohu.yundian.share.tencent.OAuthParams;
import com.sohu.yundian.share.tencent.OAuthV2AuthorizeWebView;
import com.sohu.yundian.share.tencent.TencentSession;
import com.sohu.yundian.share.tencent.TokenKeeper;

final class TencentLoginListener implements View.OnClickListener {

	final AppGridAdapter owner;

	TencentLoginListener(AppGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (TokenKeeper.isLoggedIn(owner.context)) {
			// if already logged in, clear token credentials then call
			// notifyDataSetChanged() to refresh the list
			SharedPreferences preference = owner.context
					.getSharedPreferences("tencent_token_keeper",
							Context.MODE_PRIVATE);
			Editor editor = preference.edit();
			// clear removes every key in that preferences file, not just the token; commit writes
			// before returning, so the logged-out state is saved before the list refreshes.
			editor.clear();
			editor.commit();
			owner.notifyDataSetChanged();
		} else {
			// if user has not login, shows login activity
			owner.oAuth = new OAuthParams(ApiKeys.qqRedirectBase);
			owner.oAuth.setClientId(ApiKeys.qqAppId);
			owner.oAuth.setClientSecret(ApiKeys.qqAppKey);
			UserInfoMainActivity activity = (UserInfoMainActivity) owner.context;
			TencentSession.getInstance().start();
			Intent intent = new Intent(owner.context,
					OAuthV2AuthorizeWebView.class);
			// putExtra with an object only compiles for Serializable or Parcelable values, so
			// OAuthParams must be one of them.
			intent.putExtra("oauth", owner.oAuth);
			// The activity's result handling must match request code 2 to pick up the
			// authorization.
			activity.startActivityForResult(intent, 2);
		}
	}

}
