package com.sohu.yundian.activity.club;

import android.os.Handler;
import android.os.Message;

final class ClubMainHandler extends Handler {
    final ClubMainActivity activity;
    private final boolean refresh;

    ClubMainHandler(ClubMainActivity activity, boolean isRefresh) {
        this.activity = activity;
        refresh = isRefresh;
    }

    @Override
    public final void handleMessage(Message t) {
        activity.progressDialog.dismiss();
        // The refresh flag decides whether the pull-down or the load-more indicator is closed.
        if (refresh) {
            activity.listView.onRefreshComplete();
        } else {
            activity.listView.onLoadMoreComplete();
        }
        if (t.what == 1) {
            // setItems is needed because a refresh replaces threadList with a new list, which the
            // adapter would not otherwise hold.
            activity.threadAdapter.setItems(activity.threadList);
            activity.threadAdapter.notifyDataSetChanged();
        } else if (t.what == 0) {

        } else if (t.what == -1) {
            Object error = t.obj;

        }
    }
}
