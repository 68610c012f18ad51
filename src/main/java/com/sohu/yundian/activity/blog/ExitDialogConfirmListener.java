/*
 * Confirms leaving the add-blog screen. The dialog is dismissed first so it isn't left showing
 * over the finishing activity.
 */
package com.sohu.yundian.activity.blog;

import android.content.DialogInterface;

/* 强制退出 */
final class ExitDialogConfirmListener implements
        android.content.DialogInterface.OnClickListener {
    final AddBlogActivity activity;

    ExitDialogConfirmListener(AddBlogActivity a) {
        activity = a;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        activity.finish();
    }
}
