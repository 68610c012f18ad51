package com.sohu.yundian.activity.menu;

/**
 * Exposed to page scripts as "injs"; holds the detail activity.
 */
final class DetailJsBridge {
	final MenuDetailActivity activity;
	
	DetailJsBridge(MenuDetailActivity activity){
		super();
		this.activity = activity;
	}
}
