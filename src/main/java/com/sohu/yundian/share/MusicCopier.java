/*
 * Streams the raw notificationsound resource into music.mp3 under sdRootPath in 4 KB chunks.
 */
package com.sohu.yundian.share;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import android.content.Context;
import android.os.Environment;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.config.StoragePaths;

/**
 * Copies the reminder sound to the SD card (sohu/music.mp3), where the alarm plays it from.
 */
public final class MusicCopier {

	/** Copies once; does nothing when the file is there or the card is not mounted. */
	public static void copyMusicToSdCard(Context context) {
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		}
		File dir = new File(StoragePaths.sdRootPath);
		File file = new File(dir, "music.mp3");
		// An existing file, even one left by an earlier run, is never replaced.
		if (file.exists()) {
			return;
		}
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			// The result of mkdirs is ignored; a missing folder shows up as an exception from the
			// stream and is handled below.
			dir.mkdirs();
			is = context.getResources().openRawResource(R.raw.notificationsound);
			fos = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int length;
			while ((length = is.read(buffer)) > 0) {
				fos.write(buffer, 0, length);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Deletes a partly written file so the exists() check above does not block the next
			// call from retrying.
			file.delete();
		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
