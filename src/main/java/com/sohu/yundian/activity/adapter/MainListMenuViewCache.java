/*
 * Plain holder of public references to a layout, a WebView and a button, with no behavior.
 */
package com.sohu.yundian.activity.adapter;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

public class MainListMenuViewCache {

	/**
	 * 存储Menu布局
	 */
	public RelativeLayout menuLayout;


	/**
	 * 显示Menu界面的WebViews
	 */
	public WebView contentWebView;

	/**
	 * 点击按钮
	 */
	public Button menuClickBtn;
}
