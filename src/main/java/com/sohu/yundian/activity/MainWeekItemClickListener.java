/*
 * Responds to a pick in MainActivity's week popup by closing the popup and reloading the screen
 * for that week. The reload covers a random menu, the week's info entry split into a five-item
 * list, the adapter's type and the title. Every result is written into the activity's shared
 * fields before the adapter is told to refresh.
 */
package com.sohu.yundian.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.database.InfoDao;
import com.sohu.yundian.database.MenuDao;

final class MainWeekItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MainActivity activity;

    MainWeekItemClickListener(MainActivity mainActivity)
    {
        super();
        this.activity = mainActivity;
    }

    @Override
	public final void onItemClick(AdapterView adapterview, View view, int position, long l)
    {
        if(activity.weekPopup.isShowing())
        {
            activity.weekPopup.dismiss();
        }
        // Rows are zero-based and weeks are one-based, so position 0 loads week 1. selectedWeek
        // keeps the raw position.
        activity.selectedWeek = position;
        activity.randomMenu = MenuDao.getRandom(activity.context);
        activity.weekAdapter.setDiary(activity.randomMenu);
        activity.weekInfo = InfoDao.getWeekInfo(activity.context, position + 1);
        activity.infoList.clear();
        activity.infoList.add(activity.weekInfo.getAuthor());
        activity.infoList.add(activity.weekInfo.getContent());
        activity.infoList.add(activity.weekInfo.getTitle());
        activity.infoList.add(activity.weekInfo.getDate());
        activity.infoList.add(activity.weekInfo.getUrl());
        activity.weekAdapter.setType(position + 1);
        activity.weekAdapter.notifyDataSetChanged();
        activity.titleText.setText((new StringBuilder()).append("\u6000\u5B55\u7B2C").append(position + 1).append("\u5468").toString());
    }
}
