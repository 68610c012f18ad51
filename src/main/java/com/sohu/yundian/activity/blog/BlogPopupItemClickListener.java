/*
 * Applies the filter picked in the blog square popup. The popup is closed; row 0 switches to all
 * posts and row 1 to the user's own. Each choice resets pageIndex to 1 and reloads as a refresh.
 */
package com.sohu.yundian.activity.blog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.List;

final class BlogPopupItemClickListener implements AdapterView.OnItemClickListener {
    final BlogMainActivity activity;

    BlogPopupItemClickListener(BlogMainActivity blogmainactivity) {
        activity = blogmainactivity;
    }

    @Override
    public final void onItemClick(AdapterView arg0, View arg1, int index,
            long arg3) {
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
        // Any other index only closes the popup.
        switch (index) {
        case 0:
            activity.isSelf = false;
            activity.pageIndex = 1;
            activity.loadBlogs(true);
            activity.filterButton.setText("日记广场-全部");
            break;
        case 1:

            List blogs = activity.blogStore.getAll(activity.context);
            // The notice appears only when the local store holds at least one diary and
            // dont_notify was never stored; otherwise its visibility is left as it was.
            if (blogs != null && blogs.size() > 0) {
                SharedPreferences sp = activity.getSharedPreferences(
                        "if_notify", Activity.MODE_PRIVATE);
                if (sp == null
                        || sp.getBoolean("dont_notify", false) == false) {
                    activity.noticeLayout.setVisibility(LinearLayout.VISIBLE);
                }
            }

            activity.filterButton.setText("日记广场-我的");
            activity.isSelf = true;
            activity.pageIndex = 1;
            activity.loadBlogs(true);
            break;
        }
    }
}
