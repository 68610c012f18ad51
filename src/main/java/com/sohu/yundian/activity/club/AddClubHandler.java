package com.sohu.yundian.activity.club;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.share.DialogHelper;

final class AddClubHandler extends Handler {
    final AddClubActivity activity;

    AddClubHandler(AddClubActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the main thread. what 1 means success, 0 means addThread returned false, and -1
     * carries the exception in obj. The dialog is dismissed in every case, only success closes the
     * screen, and both failures say so.
     */
    @Override
    public final void handleMessage(Message t) {
        activity.progressDialog.dismiss();
        if (t.what == 1) {
            Intent data = new Intent();
            data.putExtra("errorCode", 0);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (t.what == 0) {
            DialogHelper.showToast(activity.getApplicationContext(), "发送失败！");
        } else if (t.what == -1) {
            Object error = t.obj;
            DialogHelper.showToast(activity.getApplicationContext(), "发送失败！");
        }
    }
}
