/*
 * Refresh callback; the header stays refreshing, ignoring pulls, until onRefreshComplete.
 */
package com.sohu.yundian.views.pulltorefresh;

/**
 * Called by CustomListView when the header is pulled down past its height and released.
 */
public interface OnRefreshListener {
	void onRefresh();
}
