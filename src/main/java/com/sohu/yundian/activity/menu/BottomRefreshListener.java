/*
 * Answers the list's load-more request by posting a LoadMoreTask on the activity's handler after a
 * 1000 ms delay.
 */
package com.sohu.yundian.activity.menu;

import com.sohu.yundian.views.pulltorefresh.OnLoadMoreListener;

final class BottomRefreshListener implements OnLoadMoreListener {
	final MenuMainActivity activity;
	
	BottomRefreshListener(MenuMainActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onLoadMore() {
		activity.handler.postDelayed(new LoadMoreTask(this), 1000);
	}
}
