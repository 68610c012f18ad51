package com.sohu.yundian.activity.club;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.model.Topic;

final class ClubItemClickListener implements AdapterView.OnItemClickListener {
    final ClubMainActivity activity;

    ClubItemClickListener(ClubMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int itemPosition, long id) {
        // Position 0 is ignored and data rows are offset by one, so position 3 opens threadList
        // entry 2.
        // A position past the end of the list (the load-more footer) opens nothing.
        if (itemPosition == 0 || activity.threadList.size() <= (itemPosition - 1)) {

        } else {
            Intent webIntent = new Intent();
            {
                // Topic fields map to extras as follows: category to thread_id, title to title,
                // summary to content and viewCount to total. ClubDetailActivity derives its page
                // count from total.
                webIntent.putExtra("thread_id", ((Topic) activity.threadList.get(itemPosition - 1)).getCategory());
                webIntent.putExtra("title", ((Topic) activity.threadList.get(itemPosition - 1)).getTitle());
                webIntent.putExtra("content", ((Topic) activity.threadList.get(itemPosition - 1)).getSummary());
                webIntent.putExtra("total", ((Topic) activity.threadList.get(itemPosition - 1)).getViewCount());
            }
            webIntent.setClass(activity.context, ClubDetailActivity.class);
            activity.startActivity(webIntent);
        }
    }
}
