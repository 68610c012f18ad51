/*
 * Dialog button listener that closes the dialog whatever button was pressed, doing nothing else.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;

final class MainDialogDismissListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDialogDismissListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
