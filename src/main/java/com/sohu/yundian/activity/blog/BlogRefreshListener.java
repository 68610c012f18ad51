/*
 * Handles pull-to-refresh by resetting pageIndex to 1 and reloading as a refresh, so the result
 * replaces the list instead of being appended.
 */
package com.sohu.yundian.activity.blog;

import com.sohu.yundian.views.pulltorefresh.OnRefreshListener;

final class BlogRefreshListener implements OnRefreshListener {
    final BlogMainActivity activity;

    BlogRefreshListener(BlogMainActivity blogmainactivity) {
        activity = blogmainactivity;
    }

    @Override
    public final void onRefresh() {
        activity.pageIndex = 1;
        activity.loadBlogs(true);
    }
}
