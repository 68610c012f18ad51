package com.sohu.yundian.activity.blog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 加载日志Handler
 */
final class BlogMainResultHandler extends Handler {
    final BlogMainActivity activity;

    BlogMainResultHandler(BlogMainActivity blogmainactivity) {
        activity = blogmainactivity;
    }

    @Override
    public final void handleMessage(Message msg) {

        // The dialog, the empty view and load more are updated for every message, including -1.
        activity.loadingDialog.dismiss();

        if (activity.blogList.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.INVISIBLE);
        }

        // 不足一页时不再加载更多
        if (activity.blogList.size() < 10) {
            activity.blogListView.disableLoadMore();
        } else {
            activity.blogListView.enableLoadMore();
        }

        // 1 and 0 end a pull to refresh, and 2 ends a load more. The adapter is given blogList
        // each time because a refresh replaces that list.
        if (msg.what == 1) {
            activity.blogAdapter.setItems(activity.blogList);
            activity.blogAdapter.notifyDataSetChanged();
            activity.blogListView.onRefreshComplete();
        } else if (msg.what == 2) {
            activity.blogAdapter.setItems(activity.blogList);
            activity.blogAdapter.notifyDataSetChanged();
            activity.blogListView.onLoadMoreComplete();
        } else if (msg.what == 0) {
            activity.blogAdapter.setItems(activity.blogList);
            activity.blogAdapter.notifyDataSetChanged();
            activity.blogListView.onRefreshComplete();
        } else if (msg.what == -1) {
            Object e = msg.obj;
            // A failed load still ends the spinner it was started from.
            activity.blogListView.onRefreshComplete();
            activity.blogListView.onLoadMoreComplete();
        }
    }
}
