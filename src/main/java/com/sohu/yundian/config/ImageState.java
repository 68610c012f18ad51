package com.sohu.yundian.config;

import java.util.Date;

/**
 * State shared by the screens: the due date and the camera photo's file name.
 */
public class ImageState {

	/** Expected due date (预产期); null until it is set. */
	public static Date dueDate;

	/** File-name stem of the camera temp photo, tempPath/photoPrefix + ".jpg". */
	public static String photoPrefix = "yundian_photo";
}
