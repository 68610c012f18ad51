/*
 * A dialog button listener that only cancels the dialog it is attached to, where a DialogInterface
 * callback is expected.
 */
package com.sohu.yundian.activity.blog;

import android.content.DialogInterface;

final class DialogCancelListener implements
        android.content.DialogInterface.OnClickListener {
    final AddBlogActivity activity;

    DialogCancelListener(AddBlogActivity addblogactivity) {
        activity = addblogactivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
