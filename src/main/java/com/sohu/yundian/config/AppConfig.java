package com.sohu.yundian.config;

/**
 * Values shared by the whole app for the running session. Several names do not say what they
 * hold; the comments give what the code stores in them.
 */
public class AppConfig {

	/** Device id (udid): MD5 of the phone id, kept in the default preferences as "uuid". */
	public static String searchKeyword;

	/** Screen width in pixels. */
	public static int pageIndex;

	/** Screen height in pixels. */
	public static int pageSize;

	/** Phone number of the device ("null" when it is unknown). */
	public static String nickName;

	/** URL-encoded "BRAND-MODEL" of the device. */
	public static String avatarUrl;

	/** Database open mode: 0 = internal database, else StoragePaths.appDataPath opened directly. */
	public static int userId;

	/** Version shown on the profile page. */
	public static String clientVersion = "1.0";

	/** Installed version, "a[.b[.c]]", compared with the server's. */
	public static String versionName = "1.0";

	/** Set when the server forces an update (code "99"). */
	public static boolean forceUpdate;

	/** Update URL given by the update dialogs; after UpdateService starts, the download folder. */
	public static String updatePath;
}
