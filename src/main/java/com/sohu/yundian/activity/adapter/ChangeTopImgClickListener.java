/*
 * Each click opens the top-image picker for a result with request code 3, so the result returns to
 * the adapter's context, which must be a MainActivity for the cast to hold.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.sohu.yundian.activity.ChangeTopImgActivity;
import com.sohu.yundian.activity.MainActivity;

final class ChangeTopImgClickListener implements View.OnClickListener
{
    final YunQingListAdapter adapter;

	ChangeTopImgClickListener(YunQingListAdapter adapter)
	{
        this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent();
		intent.setClass(adapter.context, ChangeTopImgActivity.class);
		((MainActivity)adapter.context).startActivityForResult(intent, 3);
	}
}
