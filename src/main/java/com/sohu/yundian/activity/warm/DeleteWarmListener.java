/*
 * Confirm-button handler for the delete dialog: deletes the sh_warm row with id warmId, then drops
 * the entry at position from the activity's warmList and refreshes the adapter so screen and table
 * agree.
 */
package com.sohu.yundian.activity.warm;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.database.WarmDao;
import com.sohu.yundian.database.YundianDbHelper;

final class DeleteWarmListener
        implements android.content.DialogInterface.OnClickListener
{

    private final int warmId;
    final WarmMainActivity activity;
    private final int position;

    DeleteWarmListener(WarmMainActivity warmmainactivity, int i, int j)
    {
    	activity = warmmainactivity;
    	warmId = i;
        position = j;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        WarmDao warmDao = new WarmDao();
        
        SQLiteDatabase db = YundianDbHelper.open2(activity.context, 1);
        db.execSQL("delete from sh_warm where _id = " + warmId);
        db.close();
       
        // position must still point at the same reminder in warmList as when the dialog opened, or
        // a different entry leaves the screen.
        activity.warmList.remove(position);
        activity.adapter.notifyDataSetChanged();
        dialoginterface.dismiss();
    }
}
