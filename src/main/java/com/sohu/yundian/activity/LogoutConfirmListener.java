/*
 * Logs the user out by writing null for passport, token, uid and uuid in the "userinfo"
 * preferences, then has the activity re-check its login state.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener
{

	final UserInfoItemClickListener parent;

	LogoutConfirmListener(UserInfoItemClickListener parent)
	{
		this.parent = parent;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		SharedPreferences sp = parent.activity.getSharedPreferences(
				"userinfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		//清空SharePrefernce中的用户信息
		editor.putString("passport", null);
		editor.putString("token", null);
		editor.putString("uid", null);
		editor.putString("uuid", null);
		// commit writes synchronously, so checkLogin on the next line already sees the cleared
		// values.
		editor.commit();

		parent.activity.checkLogin();

		dialog.dismiss();
	}
}
