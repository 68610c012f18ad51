/*
 * Routes taps in the user list to screens by position. Row 0 opens the profile editor when the
 * "userinfo" preferences hold a passport, and the login screen otherwise; rows 1 to 4 and 7 to 9
 * open fixed screens, row 10 starts an update check, and the row at items.size() + 1 asks to log
 * out.
 */
package com.sohu.yundian.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.activity.blog.BlogMainActivity;
import com.sohu.yundian.activity.guide.GuideMainActivity;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.activity.warm.WarmMainActivity;

/**
 * 列表点击事件监听器
 */
final class UserInfoItemClickListener implements AdapterView.OnItemClickListener
{

	final UserInfoMainActivity activity;


	UserInfoItemClickListener(UserInfoMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Positions are fixed slots; 5 and 6 have no branch, so tapping them does nothing.
		if (position == 0)
		{
			//从当前的SharedPreferences中取得一个指定Shared Preferences对象
			SharedPreferences p = activity.getSharedPreferences(
					"userinfo",
					Context.MODE_PRIVATE);
			// A stored passport counts as logged in; LogoutConfirmListener clears it, after which
			// this row leads to login.
			if ((p != null)
					&& (p.getString("passport",
							null) != null))
			{
				//转到用户详细资料界面Activity
				Intent innerIntent = new Intent();
				innerIntent.setClass(this.activity.context,
						UserDetailMainActivity.class);
				// Request codes 4 for the profile editor, 5 for login and 2 for favorites identify
				// which screen returned a result.
				activity.startActivityForResult(innerIntent, 4);
			}
			else
			{
				Intent innerIntent = new Intent();
				innerIntent.setClass(this.activity.context,
						LoginActivity.class);
				activity.startActivityForResult(innerIntent, 5);
			}
		}
		else if (position == 1)
		{
			//转到设置经期Activity
			Intent innerIntent = new Intent(activity,
					SetExpectedDateActivity.class);
			activity.startActivity(innerIntent);
		}
		else if (position == 2)
		{
			//转到用户微博首页ACTIVITY
			Intent innerIntent = new Intent();
			//设置为本人
			innerIntent.putExtra("ifSelf", true);
			innerIntent.setClass(this.activity, BlogMainActivity.class);
			activity.startActivity(innerIntent);
		}
		else if (position == 3)
		{
			//转到收藏Activity
			Intent innerIntent = new Intent();
			innerIntent.setClass(this.activity, CollectMainActivity.class);
			activity.startActivityForResult(innerIntent, 2);
		}
		else if (position == 4)
		{
			//转到管理提醒
			Intent intent = new Intent();
			intent.setClass(this.activity, WarmMainActivity.class);
			activity.startActivity(intent);
		}
		else if (position == 7)
		{
			//转到意见与反馈Activity
			Intent innerIntent = new Intent();
			innerIntent.setClass(this.activity, AdviceMainActivity.class);
			activity.startActivity(innerIntent);
		}
		else if (position == 8)
		{
			//转到帮助与指南界面Activity
			Intent guieIntent = new Intent();
			guieIntent.setClass(this.activity,
					GuideMainActivity.class);
			activity.startActivity(guieIntent);
		}
		else if (position == 9)
		{
			//转到关于我们界面Activity
			Intent aboutUsIntent = new Intent();
			aboutUsIntent.setClass(this.activity,
					AboutusMainActivity.class);
			activity.startActivity(aboutUsIntent);
		}
		else if (position == 10)
		{
			//设置更新handler
			activity.updateHandler = new UserInfoRefreshHandler(this);
			//重新读取线程数据
			UserInfoMainActivity.startUpdateCheck(activity);
		}
		else if (position == this.activity.items.size() + 1)
		{
			//退出登录
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.activity);
			// Reached only when position equals items.size() + 1 and no earlier branch matched;
			// with 10 items that is position 11.
			builder.setTitle("提示");
			builder.setMessage("您确定要退出登录吗?");
			// Confirming clears the stored login; cancelling only closes the dialog.
			builder.setPositiveButton("退出登录", new LogoutConfirmListener(this));
			builder.setNegativeButton("取消", new LogoutCancelListener(this));

			builder.create().show();
		}
	}
}
