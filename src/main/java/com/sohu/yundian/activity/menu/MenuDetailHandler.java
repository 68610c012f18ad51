/*
 * Handles the loader's result message on the thread where it was constructed, the main thread in
 * MenuDetailActivity.onCreate. Every message closes the loading dialog; only code 1 looks up the
 * entry's title through MenuDao and loads the fetched HTML into the WebView.
 */
package com.sohu.yundian.activity.menu;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.database.MenuDao;
import com.sohu.yundian.model.LinkItem;

final class MenuDetailHandler extends Handler {
	final MenuDetailActivity activity;
	
	MenuDetailHandler(MenuDetailActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		// Dismissed before branching so that no outcome leaves the dialog open.
		activity.loadingDialog.dismiss();
		if (message.what == 1) {
		    MenuDao providerManager = new MenuDao();
		    LinkItem item = providerManager.getByUpdateId(activity.context, activity.updateId);
		    activity.title = item.getTitle();
		    activity.titleView.setText(activity.title);
		    // The HTML string is loaded directly as UTF-8 text/html with no base URL and no
		    // history URL.
		    activity.webView.loadDataWithBaseURL(null, activity.html, "text/html",
		            "utf-8", null);
		}
		else {
		    if (message.what == 0) {
		    } else if (message.what == -1) {
		        Object ex = message.obj;
		    }
		}
	}
}
