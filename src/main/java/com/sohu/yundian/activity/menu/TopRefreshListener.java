/*
 * Answers a pull-down refresh by posting a TopRefreshTask on the activity's handler 1000 ms later.
 */
package com.sohu.yundian.activity.menu;

import com.sohu.yundian.views.pulltorefresh.OnRefreshListener;

final class TopRefreshListener implements OnRefreshListener {
	final MenuMainActivity activity;
	
	TopRefreshListener(MenuMainActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onRefresh() {
		activity.handler.postDelayed(new TopRefreshTask(this), 1000);
	}
}
