/*
 * Opens the detail screen that matches a tapped favorite's type: 1 blog, 2 club thread, 3 menu
 * update, 4 Baike entry. Each branch passes the favorite's id and list position and starts the
 * screen for a result with the type itself as request code, so a returning result can be matched
 * to the type. The id extra name differs per screen: "blog_id", "thread_id", "update_id" and
 * "baikeID".
 */
package com.sohu.yundian.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.activity.blog.BlogDetailActivity;
import com.sohu.yundian.activity.club.ClubDetailActivity;
import com.sohu.yundian.activity.menu.MenuDetailActivity;
import com.sohu.yundian.model.Place;

/**
 * item正常点击事件
 */
final class CollectItemClickListener implements AdapterView.OnItemClickListener
{

	final CollectMainActivity activity;

	CollectItemClickListener(CollectMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Items come from the adapter through getItemAtPosition, so every row must hold a Place.
		Place place = (Place) parent.getItemAtPosition(position);
		int collectType = place.getType();
		// A type other than 1 to 4 matches no branch and the tap does nothing.
		String collectId = place.getCollectId();
		//转入微博详细界面处理类
		if (collectType == 1)
		{
			Intent newIntent = new Intent();
			newIntent.setClass(this.activity, BlogDetailActivity.class);
			// Types 1, 3 and 4 send the id as an int, so collectId must be numeric or parseInt
			// throws NumberFormatException; type 2 sends the string as it is.
			newIntent.putExtra("blog_id",
					Integer.parseInt(collectId));
			newIntent.putExtra("position", position);
			this.activity.startActivityForResult(newIntent, 1);
		}
		//转入小区话题详细界面处理类
		else if (collectType == 2)
		{
			Intent newIntent = new Intent();
			newIntent.setClass(this.activity, ClubDetailActivity.class);
			newIntent.putExtra("thread_id", collectId);
			newIntent.putExtra("position", position);
			this.activity.startActivityForResult(newIntent, 2);
		}
		//转入菜单详细界面处理类
		else if (collectType == 3)
		{
			Intent newIntent = new Intent();
			newIntent.setClass(this.activity, MenuDetailActivity.class);
			newIntent.putExtra("update_id",
					Integer.parseInt(collectId));
			newIntent.putExtra("position", position);
			this.activity.startActivityForResult(newIntent, 3);
		}
		//转入百科详细信息界面处理类
		else if (collectType == 4)
		{
			Intent newIntent = new Intent();
			newIntent.setClass(this.activity, BaikeDetailActivity.class);
			newIntent.putExtra("baikeID",
					Integer.parseInt(collectId));
			newIntent.putExtra("position", position);
			this.activity.startActivityForResult(newIntent, 4);
		}
	}
}
