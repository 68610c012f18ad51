/*
 * Click handler that switches the Weibo login state for an AppGridAdapter. If ShareUtil reports a
 * login, the com_weibo_sdk_android preferences are cleared and the adapter redrawn. Otherwise a
 * Weibo instance and an SsoHandler are built from the app key and redirect base, and authorization
 * starts with WeiboAuthCallback handling the outcome.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;

import com.sohu.yundian.activity.UserInfoMainActivity;
import com.sohu.yundian.config.ApiKeys;
import com.sohu.yundian.share.weibo.ShareUtil;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

final class WeiboLoginListener implements View.OnClickListener {

	final AppGridAdapter owner;

	WeiboLoginListener(AppGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (ShareUtil.isWeiboLoggedIn(owner.context)) {
			SharedPreferences preference = owner.context.getSharedPreferences(
					"com_weibo_sdk_android", Context.MODE_PRIVATE);
			Editor editor = preference.edit();
			// Clearing empties the whole preferences file, and commit saves it before the redraw.
			editor.clear();
			editor.commit();
			owner.notifyDataSetChanged();
		} else {
			// if user has not login, shows login activity
			owner.weibo = Weibo.getInstance(ApiKeys.weiboAppKey,
					ApiKeys.weiboRedirectBase);
			// The cast needs the owner's context to be a UserInfoMainActivity, which SsoHandler is
			// given for the authorization flow.
			UserInfoMainActivity activity = (UserInfoMainActivity) owner.context;
			// Kept on the owner rather than in a local variable, so the handler stays reachable
			// after this click returns.
			owner.ssoHandler = new SsoHandler(activity, owner.weibo);
			owner.ssoHandler
					.authorize(new WeiboAuthCallback(owner, owner.context));
		}
	}
}
