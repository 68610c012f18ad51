/*
 * Receives the download task's result on the thread whose looper this handler was created on, and
 * updates the service's notification to match. With what 0 the notification opens an installer for
 * the downloaded apk, and with what 1 it shows a retry message. Every case, including unknown
 * codes, stops the service through its serviceIntent.
 */
package com.sohu.yundian.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

/**
 * handler for update service
 */
final class DownloadHandler extends Handler {

    /**
     * Service whose notification fields and apk file are read and written here; the download task
     * shares them.
     */
    final UpdateService service;

    DownloadHandler(UpdateService service) {
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // downloading succeed and install it
                Uri uri = Uri.fromFile(service.apkFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // The pending intent is replaced before setLatestEventInfo so that tapping the
                // finished notification opens the package installer. The failure branch reuses
                // whatever pending intent the service already holds.
                service.pendingIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                service.notification.defaults = Notification.DEFAULT_SOUND;
                service.notification.setLatestEventInfo(service, "搜狐孕典", "下载完成,点击安装。", service.pendingIntent);
                // Id 0 matches the progress notification posted by the download task, so this
                // replaces it rather than adding a second one.
                service.notificationManager.notify(0, service.notification);
                service.stopService(service.serviceIntent);
                break;
            case 1:
                // downloading failed
                service.notification.setLatestEventInfo(service, "搜狐孕典", "下载失败，请稍后重试", service.pendingIntent);
                service.notificationManager.notify(0, service.notification);
                service.stopService(service.serviceIntent);
                break;
            default:
                service.stopService(service.serviceIntent);
                break;
        }
    }
}
