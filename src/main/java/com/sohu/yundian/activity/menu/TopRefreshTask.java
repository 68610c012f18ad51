package com.sohu.yundian.activity.menu;

final class TopRefreshTask implements Runnable {
	final TopRefreshListener owner;
	
	TopRefreshTask(TopRefreshListener owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// Resets paging, reloads the first page into the list and ends the refresh.
		owner.activity.page = 1;
		owner.activity.menuItems.clear();
		owner.activity.menuItems.addAll(owner.activity.dataProvider.getPage(owner.activity.context, 0));
		owner.activity.adapter.notifyDataSetChanged();
	    owner.activity.listView.onRefreshComplete();
	}
}
