/*
 * Long-press handler for WarmMainActivity's reminder list: fetches the pressed SelectableItem and
 * asks the activity to show the delete dialog for its list position and database id.
 */
package com.sohu.yundian.activity.warm;

import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.model.SelectableItem;

final class WarmItemLongClickListener
        implements android.widget.AdapterView.OnItemLongClickListener
{

    final WarmMainActivity activity;

    WarmItemLongClickListener(WarmMainActivity warmmainactivity) {
    	activity = warmmainactivity;
    }
    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
    	SelectableItem warm = (SelectableItem)adapterview.getItemAtPosition(i);
        WarmMainActivity.showDeleteDialog(activity, i, warm.getId());
        // Reports the long press as not consumed.
        return false;
    }
}
