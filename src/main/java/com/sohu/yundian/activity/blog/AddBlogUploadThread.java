/*
 * Publishes a new blog post off the UI thread. run() saves the chosen photo as a scaled JPEG when
 * there is one and stamps the current time. It then calls the app context's publishBlog with the
 * title, content, file path, time, address and sync flag. publishHandler gets 1 on success and 0
 * on failure or missing storage. If the call throws CrashHandler, it gets -1 with the exception in
 * obj.
 */
package com.sohu.yundian.activity.blog;

import android.os.Environment;
import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.share.BitmapUtil;
import com.sohu.yundian.share.DialogHelper;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 发文章线程
 */
final class AddBlogUploadThread extends Thread {
    final AddBlogActivity activity;

    AddBlogUploadThread(AddBlogActivity addblogactivity) {
        activity = addblogactivity;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        try {
            // Stays null when no photo was picked, so the post is published without a file.
            String fileUrl = null;
            if (activity.photoBitmap != null) {
                // The photo is saved only when the external storage state is "mounted". Otherwise
                // the thread sends 0, which closes the progress dialog.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    fileUrl = BitmapUtil.saveScaledJpeg(activity.photoBitmap);
                } else {
                    DialogHelper.showToast(activity.context,
                            "SD卡不存在,无法使用程序部分功能,请见谅");
                    activity.publishHandler.sendEmptyMessage(0);
                    return;
                }
            }
            // Formats in the default time zone with a 24-hour clock, so a quarter past nine in the
            // evening gives a time part of 21:15:00.
            SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
            Date curDate = new java.sql.Date(System
            .currentTimeMillis());
            SHAppContext appContext = (SHAppContext) activity.getApplication();
            boolean res = appContext.publishBlog(activity.titleEdit.getText().toString()
                    , activity.contentEdit.getText().toString()
                    , fileUrl
                    , formatter.format(curDate)
                    , activity.address != null ? activity.address : ""
                    , activity.syncEnabled ? 1 : 0);
            
            int action = res ? 1 : 0;
            msg.what = action;
            activity.publishHandler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            // Code -1 with the exception attached makes AddBlogResultHandler dismiss the dialog
            // and show the network prompt.
            msg.what = -1;
            msg.obj = e;
            activity.publishHandler.sendMessage(msg);
        }
    }
}
