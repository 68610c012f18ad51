/*
 * Negative-button handler for WarmMainActivity's dialogs; onClick only cancels the dialog and does
 * not use the stored activity.
 */
package com.sohu.yundian.activity.warm;

import android.content.DialogInterface;

final class DialogCancelListener
        implements android.content.DialogInterface.OnClickListener
{

    final WarmMainActivity activity;

    DialogCancelListener(WarmMainActivity warmmainactivity) {
    	activity = warmmainactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
