/*
 * Applies a BlogMainLoadThread result to the list screen on the UI thread. It dismisses the
 * loading dialog and stores or appends the fetched list according to the code. It then toggles the
 * empty image and load-more, and tells the adapter and list which spinner to end. Code -1 keeps
 * the current list and shows the network prompt.
 */
package com.sohu.yundian.activity.blog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sohu.yundian.R;
import com.sohu.yundian.share.DialogHelper;

import java.util.List;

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

        activity.loadingDialog.dismiss();

        // The thread's list is put into blogList here, on the UI thread the adapter draws on: 1 and
        // 0 replace it, 2 appends to it.
        if (msg.what == 1 || msg.what == 0) {
            activity.blogList = (List) msg.obj;
        } else if (msg.what == 2) {
            activity.blogList.addAll((List) msg.obj);
        }

        // Checked after the update, so a refresh that returns nothing shows the empty image.
        if (activity.blogList.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.INVISIBLE);
        }

        // 不足一页时不再加载更多
        if (activity.blogList.size() < 10) {
            // A total under 10 rows, such as a first page of 7, turns load-more off. 10 or more
            // keeps it on.
            activity.blogListView.disableLoadMore();
        } else {
            activity.blogListView.enableLoadMore();
        }

        if (msg.what == 1) {
            activity.blogAdapter.setItems(activity.blogList);
            activity.blogAdapter.notifyDataSetChanged();
            activity.blogListView.onRefreshComplete();
        } else if (msg.what == 2) {
            activity.blogAdapter.setItems(activity.blogList);
            activity.blogAdapter.notifyDataSetChanged();
            activity.blogListView.onLoadMoreComplete();
        } else if (msg.what == 0) {
            // Code 0 comes from a refresh with no rows, or a load-more when nothing was loaded at
            // all; either way it ends the refresh spinner.
            activity.blogAdapter.setItems(activity.blogList);
            activity.blogAdapter.notifyDataSetChanged();
            activity.blogListView.onRefreshComplete();
        } else if (msg.what == -1) {
            Object e = msg.obj;
            DialogHelper.showToast(activity.context, activity.getString(R.string.login_network_text));
            // A failed load still ends the spinner it was started from.
            activity.blogListView.onRefreshComplete();
            activity.blogListView.onLoadMoreComplete();
        }
    }
}
