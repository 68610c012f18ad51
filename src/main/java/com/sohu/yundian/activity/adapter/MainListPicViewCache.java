/*
 * Plain holder of two button references and one WebView, with no behavior of its own.
 */
package com.sohu.yundian.activity.adapter;

import android.webkit.WebView;
import android.widget.Button;

public class MainListPicViewCache {

	/**
	 * 左点击项
	 */
	public Button leftClickBtn;

	/**
	 * 右点击项
	 */
	public Button rightClickBtn;

	/**
	 * 显示内容的WebView
	 */
	public WebView contentWebView;
}
