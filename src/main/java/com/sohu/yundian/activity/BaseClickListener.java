/*
 * Handles taps on the shared menu of BaseActivity screens: the helper item opens
 * AboutusMainActivity, the sets item opens UserInfoMainActivity, and the exit item finishes every
 * tracked activity through ActivityStackManager.
 */
package com.sohu.yundian.activity;

import android.content.Intent;
import android.view.View;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.app.ActivityStackManager;

final class BaseClickListener implements View.OnClickListener
{

	final BaseActivity activity;

	BaseClickListener(BaseActivity activity)
	{
		this.activity = activity;
	}


	/**
	 * @Description: 菜单部分点击事件监听器 
	 */
	@Override
	public void onClick(View v)
	{
		// A view with any other id matches no case and the tap does nothing.
		switch (v.getId())
		{
		// 关于我们
		case R.id.menu_item_txt_helper:

			Intent aboutIntent = new Intent();
			aboutIntent.setClass(this.activity.context,
					AboutusMainActivity.class);
			activity.startActivity(aboutIntent);

			break;
		// 个人资料
		case R.id.menu_item_txt_sets:

			Intent profileIntent = new Intent();
			profileIntent.setClass(this.activity.context,
					UserInfoMainActivity.class);
			activity.startActivity(profileIntent);

			break;
		// 退出程序
		case R.id.menu_item_txt_exit:

			ActivityStackManager.getInstance().finishAll(activity.context);
			break;

		}
	}

}
