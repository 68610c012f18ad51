/*
 * Caches a row's container, its title text and the web view it holds.
 */
package com.sohu.yundian.activity.adapter;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一个标题，和一个含有webview的layout
 */
public final class WebItemHolder
{
	public LinearLayout container;

	// 标题
	public TextView title;

	// webview
	public WebView webView;
}
