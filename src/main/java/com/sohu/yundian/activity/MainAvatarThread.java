/*
 * Reads the number and file saved in the avatar preferences and passes them to the application's
 * sendAvatar. A CrashHandler thrown on the way is posted as what -1, carrying the exception in
 * obj.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;

/**
 * Sends the saved avatar choice to the server off the UI thread. It posts what 1 on success, and 0
 * when none is saved or sending fails.
 */
final class MainAvatarThread extends Thread {
    final MainActivity activity;

    MainAvatarThread(MainActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        Message msg = new Message();
        try {
            SharedPreferences accountInfo = activity.getSharedPreferences("avatar", Context.MODE_PRIVATE);
            boolean loadSuccess = false;
            // -1 marks no saved number, so a saved value of -1 also counts as none and posts 0.
            if (accountInfo != null && accountInfo.getInt("number", -1) != -1) {
                int number = accountInfo.getInt("number", -1);
                // file is null when only the number was saved.
                String file = accountInfo.getString("file", null);
                SHAppContext app = (SHAppContext) activity.getApplication();
                if (app.sendAvatar(number, file)) {
                    loadSuccess = true;
                }
            }
            msg.what = loadSuccess ? 1 : 0;
            activity.handler.sendMessage(msg);
        } catch (CrashHandler e) {
            e.printStackTrace();
            msg.what = -1;
            msg.obj = e;
            activity.handler.sendMessage(msg);
        }
    }
}
