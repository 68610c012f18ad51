/*
 * Each click recomputes the current pregnancy week and loads that week's article from the
 * database. It then refills the adapter's content list, redraws it, and asks MainActivity to
 * refresh its week display, so the context must be a MainActivity.
 */
package com.sohu.yundian.activity.adapter;

import android.view.View;

import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.database.InfoDao;
import com.sohu.yundian.model.ArticleItem;
import com.sohu.yundian.share.WeekCalculator;

final class RefreshClickListener implements View.OnClickListener
{
    final YunQingListAdapter adapter;

	RefreshClickListener(YunQingListAdapter adapter)
	{
        this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		adapter.type = WeekCalculator.getPregnancyWeek();
		// A week of 0 is shown as week 1.
		if (adapter.type == 0)
		{
			adapter.type = 1;
		}
		ArticleItem weekInfo = InfoDao.getWeekInfo(adapter.context, adapter.type);
		// The list is rebuilt in a fixed order: author, content, title, date, url.
		adapter.contents.clear();
		adapter.contents.add(weekInfo.getAuthor());
		adapter.contents.add(weekInfo.getContent());
		adapter.contents.add(weekInfo.getTitle());
		adapter.contents.add(weekInfo.getDate());
		adapter.contents.add(weekInfo.getUrl());
		adapter.notifyDataSetChanged();
		((MainActivity)adapter.context).refreshWeek();
	}
}
