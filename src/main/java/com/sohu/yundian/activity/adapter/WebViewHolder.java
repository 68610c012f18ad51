/*
 * Caches a row's relative-layout container and its embedded web view.
 */
package com.sohu.yundian.activity.adapter;

import android.webkit.WebView;
import android.widget.RelativeLayout;

public final class WebViewHolder
{
    public RelativeLayout container;
    
    public WebView webView;
}
