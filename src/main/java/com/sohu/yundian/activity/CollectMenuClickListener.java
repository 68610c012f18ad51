/*
 * Handles a tap in the collection type popup. It closes the popup if it is showing. Then, for
 * positions 0 to 3, it stores the position as the activity's typeIndex, sets the matching title on
 * the more button and reloads the items.
 */
package com.sohu.yundian.activity;

import android.view.View;
import android.widget.AdapterView;

final class CollectMenuClickListener implements AdapterView.OnItemClickListener {
    final CollectMainActivity activity;

    CollectMenuClickListener(CollectMainActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.typePopup.isShowing())
            activity.typePopup.dismiss();
        // loadItems gets the position plus one, so position 2 loads type 3. Any position above 3
        // only closes the popup.
        switch (position) {
            case 0:
                activity.typeIndex = 0;
                activity.loadItems(1);
                activity.moreButton.setText("我的收藏-日记");
                break;
            case 1:
                activity.typeIndex = 1;
                activity.moreButton.setText("我的收藏-论坛");
                activity.loadItems(2);
                break;
            case 2:
                activity.typeIndex = 2;
                activity.moreButton.setText("我的收藏-菜谱");
                activity.loadItems(3);
                break;
            case 3:
                activity.typeIndex = 3;
                activity.moreButton.setText("我的收藏-百科");
                activity.loadItems(4);
                break;
        }
    }

}
