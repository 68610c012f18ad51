/*
 * Appends the next page from MenuDao to the shared menu list, refreshes the adapter and ends the
 * list's load-more state.
 */
package com.sohu.yundian.activity.menu;

final class LoadMoreTask implements Runnable {
	final BottomRefreshListener owner;

	LoadMoreTask(BottomRefreshListener owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		// page is one-based but getPage takes a zero-based index: going from page 1 to 2 fetches
		// index 1, the second page.
		owner.activity.page++;
		owner.activity.menuItems.addAll(owner.activity.dataProvider.getPage(
				owner.activity.context, owner.activity.page - 1));
		owner.activity.adapter.setItems(owner.activity.menuItems);
		owner.activity.adapter.notifyDataSetChanged();
		owner.activity.listView.onLoadMoreComplete();
	}
}
