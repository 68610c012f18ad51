/*
 * Item-click handler for WarmMainActivity's reminder list whose onItemClick is empty, so a short
 * tap on a row does nothing.
 */
package com.sohu.yundian.activity.warm;

import android.view.View;
import android.widget.AdapterView;

final class WarmItemClickListener
        implements android.widget.AdapterView.OnItemClickListener
{

    final WarmMainActivity activity;
    
    WarmItemClickListener(WarmMainActivity warmmainactivity) {
    	activity = warmmainactivity;
    }
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
         
    }
}
