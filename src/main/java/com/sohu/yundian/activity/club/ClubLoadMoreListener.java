/*
 * Loads the next list page: it advances page, then calls loadThreads(false), which appends.
 * ClubMainHandler undoes the advance if the load fails.
 */
package com.sohu.yundian.activity.club;

import com.sohu.yundian.views.pulltorefresh.OnLoadMoreListener;

final class ClubLoadMoreListener implements OnLoadMoreListener {
    final ClubMainActivity activity;

    ClubLoadMoreListener(ClubMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.page++;
        activity.loadThreads(false);
    }

}
