/*
 * Loads the next page when the list asks for more. pageIndex is raised by one, and
 * loadBlogs(false) fetches that page so the result handler appends its rows.
 */
package com.sohu.yundian.activity.blog;

import com.sohu.yundian.views.pulltorefresh.OnLoadMoreListener;

/* 加载更多，页码加一 */
final class BlogLoadMoreListener implements OnLoadMoreListener {
    final BlogMainActivity activity;

    BlogLoadMoreListener(BlogMainActivity blogmainactivity) {
        activity = blogmainactivity;
    }

    @Override
    public final void onLoadMore() {
        // Raised before the call, because the load thread copies pageIndex when loadBlogs builds
        // it.
        activity.pageIndex++;
        activity.loadBlogs(false);
    }
}
