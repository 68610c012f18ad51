/*
 * Load-more callback; CustomListView calls it again only after onLoadMoreComplete.
 */
package com.sohu.yundian.views.pulltorefresh;

/**
 * Called by CustomListView when the list is scrolled to its end or the footer is tapped.
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
