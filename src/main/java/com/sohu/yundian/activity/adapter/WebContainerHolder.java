/*
 * Caches a row's container layout and the web view inside it.
 */
package com.sohu.yundian.activity.adapter;

import android.webkit.WebView;
import android.widget.LinearLayout;

public final class WebContainerHolder
{
    public LinearLayout container;
    
    public WebView webView;
}
