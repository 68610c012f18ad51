package com.sohu.yundian.config;

/**
 * Values shared by the whole app for the running session.
 */
public class AppConfig {

	/** Device id (udid): MD5 of the phone id, kept in the default preferences as "uuid". */
	public static String udid;

	/** Screen width in pixels. */
	public static int screenWidth;

	/** Screen height in pixels. */
	public static int screenHeight;

	/** Phone number of the device ("null" when it is unknown). */
	public static String phoneNumber;

	/** URL-encoded "BRAND-MODEL" of the device. */
	public static String deviceModel;

	/** Database open mode: 0 = internal database, else StoragePaths.appDataPath opened directly. */
	public static int dbMode;

	/** Version shown on the profile page. */
	public static String clientVersion = "1.0";

	/** Installed version, "a[.b[.c]]", compared with the server's. */
	public static String versionName = "1.0";

	/** Set when the server forces an update (code "99"). */
	public static boolean forceUpdate;

	/** Update URL given by the update dialogs; after UpdateService starts, the download folder. */
	public static String updatePath;
}
