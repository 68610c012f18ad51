/*
 * Runnable that downloads the update package from the owning service's URL into its apk file and
 * reports the outcome to the service's handler. It creates the directory and file if they are
 * missing, then streams the response to disk while refreshing notification 0 with the progress. It
 * sends one message: what 0 when at least one byte was written, and 1 when nothing arrived or any
 * exception occurred.
 */
package com.sohu.yundian.service;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class DownloadTask implements Runnable {

    final UpdateService owner;
    /**
     * Obtained from the owner's handler in the constructor, so the handler must be set before the
     * task is built; run sends it once.
     */
    Message message;

    DownloadTask(UpdateService owner) {
        super();
        this.owner = owner;
        message = this.owner.handler.obtainMessage();
    }

    /** 使用过程中注意：这个方法必须在子线程中运行 */
    private long downloadFile(String path, File file) throws Exception {
        long reload = 0;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            conn = (HttpURLConnection)new URL(path).openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            // 如果超过这个时间来读入数据则认为超时
            conn.setReadTimeout(20000);
            int totalSize = conn.getContentLength();
            // Any status other than 404 is read as a body. A 404 becomes an exception, which run
            // turns into what 1.
            if (conn.getResponseCode() != 404) {
                is = conn.getInputStream();
                // Append is false, so an earlier partial file is truncated.
                fos = new FileOutputStream(file, false);
                byte[] buffer = new byte[4096];
                int readLength = 0;
                int temp = 0;
                while ((readLength = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, readLength);
                    reload += readLength;
                    // Limits notices to roughly every 5%. While temp is 0 the first chunk passes
                    // and temp becomes 5; after that the percentage must exceed temp + 5. With
                    // temp 5, 11% notifies and raises temp to 10, and 16% raises it to 15. temp
                    // climbs by only 5 per notice, so after a big jump the next chunks keep
                    // notifying until it catches up.
                    if ((int)(reload * 100 / totalSize) - 5 > temp || temp == 0) {
                        temp += 5;
                        owner.notification.setLatestEventInfo(owner, "正在下载", "下载进度:" + (int)(reload * 100 / totalSize) + "%", owner.pendingIntent);
                        owner.notificationManager.notify(0, owner.notification);
                    }
                }
            } else {
                throw new Exception("fail!");
            }
        } finally {
            // Runs on success and on exception; the connection is disconnected before the streams
            // are closed.
            if (conn != null) {
                conn.disconnect();
            }
            if (is != null) {
                is.close();
            }
            if (fos != null) {
                fos.close();
            }
        }
        return reload;
    }

    @Override
    public final void run() {
        message.what = 0;
        try {
            if (!owner.downloadDir.exists()) {
                owner.downloadDir.mkdirs();
            }
            if (!owner.apkFile.exists()) {
                owner.apkFile.createNewFile();
            }
            long length = downloadFile(owner.updateUrl, owner.apkFile);
            // Zero bytes counts as failure even when no exception was thrown.
            if (length > 0) {
                owner.handler.sendMessage(message);
            } else {
                message.what = 1;
                owner.handler.sendMessage(message);
            }
        } catch (Exception e) {
            // Exceptions are not rethrown; the handler learns of them only through what 1.
            e.printStackTrace();
            message.what = 1;
            owner.handler.sendMessage(message);
        }
    }
}
