/*
 * Rounds a bitmap's corners by delegating to BitmapUtil.roundCorners; nothing else is done to the
 * picture.
 */
package com.sohu.yundian.share;

import android.graphics.Bitmap;

/**
 * Shapes a picture for display: rounded corners of the given radius (see BitmapUtil.roundCorners).
 */
public final class BitmapHelper {

	public static Bitmap transform(Bitmap bitmap, int radius) {
		return BitmapUtil.roundCorners(bitmap, radius);
	}
}
