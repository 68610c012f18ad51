package com.sohu.yundian.config;

import android.os.Environment;

/**
 * Folders and files of the app on external storage.
 */
public class StoragePaths {

	/** Root folder of the app on the SD card. */
	public static String sdRootPath = Environment.getExternalStorageDirectory().getPath() + "/sohu";

	/** Database file used when the internal database cannot be made. */
	public static String appDataPath = sdRootPath + "/yundian/yundian_new.db";

	/** Folder of the camera temp photo. */
	public static String tempPath = sdRootPath + "/temp";

	/** Folder of the saved header and avatar pictures. */
	public static String avatarPath = sdRootPath + "/avatar";
}
