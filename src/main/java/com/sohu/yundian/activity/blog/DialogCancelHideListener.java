/*
 * A view click listener that drops the chosen photo. It cancels the given dialog, hides photoView,
 * and then calls the activity's clearPhoto.
 */
package com.sohu.yundian.activity.blog;

import android.app.AlertDialog;
import android.view.View;

final class DialogCancelHideListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final AddBlogActivity activity;

    DialogCancelHideListener(AddBlogActivity addblogactivity,
            AlertDialog alertdialog) {
        activity = addblogactivity;
        dialog = alertdialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
        activity.photoView.setVisibility(View.INVISIBLE);
        activity.clearPhoto();
    }
}
