package com.sohu.yundian.activity.menu;

/**
 * Exposed to page scripts as "injs" on Android 4.2 and later; holds the detail activity.
 */
final class DetailJsBridge {
	final MenuDetailActivity activity;
	
	DetailJsBridge(MenuDetailActivity activity){
		super();
		this.activity = activity;
	}
}
