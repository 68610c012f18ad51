/*
 * Starts an apk download each time the service is started. onStartCommand resolves the download
 * URL and the target file, posts a download notification at 0%, then hands the work to
 * DownloadTask on a new thread, keeping a DownloadHandler in handler. The fields carry that state
 * from onStartCommand to those helpers.
 */
package com.sohu.yundian.service;

import java.io.File;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.config.StoragePaths;

/**
 * Downloads the new version's apk (extra "titleId" names it) with a progress notification; a tap
 * on the finished notification installs it.
 */
public class UpdateService extends Service {

	File apkFile;
	File downloadDir;
	Handler handler;
	Notification notification;
	NotificationManager notificationManager;
	PendingIntent pendingIntent;
	Intent serviceIntent;
	/** URL of the apk that DownloadTask fetches. */
	String updateUrl;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// titleId must name a string resource: it becomes the apk file name and the notification
		// title, and the default 0 makes getString throw.
		int titleId = intent.getIntExtra("titleId", 0);
		// The starters leave the URL in updatePath; the download reads it from updateUrl.
		// Afterwards updatePath names the folder that holds the apk.
		if (AppConfig.updatePath != null && AppConfig.updatePath.startsWith("http")) {
			updateUrl = AppConfig.updatePath;
		}
		downloadDir = new File(StoragePaths.sdRootPath, "update");
		AppConfig.updatePath = downloadDir.getPath();
		apkFile = new File(downloadDir, getString(titleId) + ".apk");
		serviceIntent = new Intent(this, UpdateService.class);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification(android.R.drawable.stat_sys_download, getString(titleId),
				System.currentTimeMillis());
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
		notification.setLatestEventInfo(this, getString(titleId), "下载进度:0%", pendingIntent);
		// Notification id 0: a later notify with the same id replaces this notification instead of
		// adding another.
		notificationManager.notify(0, notification);
		handler = new DownloadHandler(this);
		new Thread(new DownloadTask(this)).start();
		// The system does not restart the service if its process is killed mid-download.
		return START_NOT_STICKY;
	}
}
