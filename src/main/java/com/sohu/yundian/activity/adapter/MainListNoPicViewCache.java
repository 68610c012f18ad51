/*
 * Plain holder of three public view references: a button, a title text and a WebView, with no
 * behavior.
 */
package com.sohu.yundian.activity.adapter;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

public class MainListNoPicViewCache {

	/**
	 * 点击按钮
	 */
	public Button mainItemClickBtn;

	/**
	 * 标题TextView
	 */
	public TextView mainItemTitle;

	/**
	 * 显示内容的WebView
	 */
	public WebView contentWebView;
}
