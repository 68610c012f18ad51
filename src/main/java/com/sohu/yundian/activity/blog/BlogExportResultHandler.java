/*
 * Handles the result of exporting local diaries. Each message first rechecks the local store and
 * hides the notice when it is empty. Then 1 switches to the user's own list and reloads page 1, 0
 * shows a failure toast, and -1 is ignored.
 */
package com.sohu.yundian.activity.blog;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.sohu.yundian.share.DialogHelper;

import java.util.List;

final class BlogExportResultHandler extends Handler {
    final BlogMainActivity activity;

    BlogExportResultHandler(BlogMainActivity blogmainactivity) {
        activity = blogmainactivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        List blogs = activity.blogStore.getAll(activity.context);
        // A non-empty store leaves the notice's visibility unchanged.
        if (blogs.size() == 0)
            activity.noticeLayout.setVisibility(LinearLayout.INVISIBLE);

        if (msg.what == 1) {
            activity.isSelf = true;
            activity.pageIndex = 1;
            // Uses the same label as popup row 1, so the filter button matches isSelf true.
            activity.filterButton.setText("日记广场-我的");
            activity.loadBlogs(true);
        } else if (msg.what == 0) {
            DialogHelper.showToast(activity.context, "导出日志失败,请重试");
        } else if (msg.what == -1) {
            Object e = msg.obj;
        }
    }
}
