package com.sohu.yundian.activity.club;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.share.DialogHelper;

import java.util.List;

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
        if (t.what == 1 || t.what == 0) {
            // setItems is needed because ClubMainLoadThread sends a new list, which the adapter
            // would not otherwise hold. An empty list replaces the rows too.
            activity.threadList = (List) t.obj;
            activity.threadAdapter.setItems(activity.threadList);
            activity.threadAdapter.notifyDataSetChanged();
        } else if (t.what == -1) {
            Object error = t.obj;
            DialogHelper.showToast(activity.getApplicationContext(), "请检查网络");
            // The page a failed load more asked for is asked for again by the next one.
            if (!refresh) {
                activity.page--;
            }
        }
    }
}
