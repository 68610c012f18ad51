/*
 * Opens MenuDetailActivity for a tapped list row, sending the row item's sort order as update_id.
 */
package com.sohu.yundian.activity.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sohu.yundian.model.LinkItem;

final class MenuItemClickListener implements AdapterView.OnItemClickListener{
    final MenuMainActivity activity;
    
    MenuItemClickListener(MenuMainActivity activity ){
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView av, View v, int index, long l) {
        // List positions are offset by one from menuItems: position 0 opens nothing and position n
        // maps to item n - 1. With 3 items, position 3 opens item 2, while position 4 fails the
        // size check and returns.
        if(index != 0) {
            Intent intent = new Intent();
            // A position past the end (the load-more footer) opens nothing. The sort order is
            // what gets sent as update_id.
            if(activity.menuItems.size() > index - 1) {
                intent.putExtra("update_id", ((LinkItem) activity.menuItems.get(index - 1))
                        .getSortOrder());
            } else {
                return;
            }
            intent.setClass(activity.context, MenuDetailActivity.class);
            activity.startActivity(intent);
        }
    }
}
