/*
 * Main-thread receiver for ClubCommentThread's result. what 1 shows a pending-review toast and
 * closes the reply screen. 0 (postReply returned false) and -1 (an exception in obj) both show a
 * failure toast and leave the screen open for another try.
 */
package com.sohu.yundian.activity.club;

import android.os.Handler;
import android.os.Message;

import com.sohu.yundian.share.DialogHelper;

final class ClubCommentHandler extends Handler {
    final ClubCommentActivity activity;

    ClubCommentHandler(ClubCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message t) {

        if (t.what == 1) {
            DialogHelper.showToast(activity.getApplicationContext(), "回帖成功,请等待审核");
            activity.finish();
        } else if (t.what == 0) {
            DialogHelper.showToast(activity.getApplicationContext(), "回帖失败");
        } else if (t.what == -1) {
            Object error = t.obj;
            DialogHelper.showToast(activity.getApplicationContext(), "回帖失败");
        }
    }
}
