package com.sohu.yundian.activity.menu;

final class TopRefreshTask implements Runnable {
	final TopRefreshListener owner;
	
	TopRefreshTask(TopRefreshListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// Only resets paging and ends the refresh; the list contents are left unchanged.
		owner.activity.page = 1;
	    owner.activity.listView.onRefreshComplete();
	}
}
