/*
 * A view click listener for a dialog button: clicking cancels the AlertDialog passed in and leaves
 * the add-blog screen and its photo as they are.
 */
package com.sohu.yundian.activity.blog;

import android.app.AlertDialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final AddBlogActivity activity;

    DialogCancelClickListener(AddBlogActivity addblogactivity,
            AlertDialog alertdialog) {
        activity = addblogactivity;
        dialog = alertdialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
