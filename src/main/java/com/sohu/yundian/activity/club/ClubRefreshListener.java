/*
 * Pull to refresh resets page to 1, then calls loadThreads(true), which replaces the list and ends
 * the refresh indicator through ClubMainHandler.
 */
package com.sohu.yundian.activity.club;

import com.sohu.yundian.views.pulltorefresh.OnRefreshListener;

final class ClubRefreshListener implements OnRefreshListener {
    final ClubMainActivity activity;

    ClubRefreshListener(ClubMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.page = 1;
        activity.loadThreads(true);
    }

}
