/*
 * Rounds corners by masking, and writes bitmaps as JPEG at quality 90 through one private save
 * routine that makes the folder, writes the file and returns its absolute path. The header and
 * avatar savers use fixed names under avatarPath, so each call overwrites the previous file. The
 * upload saver first shrinks the picture and uses a time-stamped name under tempPath.
 */
package com.sohu.yundian.share;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.sohu.yundian.config.StoragePaths;

/**
 * Picture helpers: rounded corners, and saving pictures to the SD card for the header, the
 * avatar upload and the diary or Weibo upload.
 */
public final class BitmapUtil {

	/** Largest side of a picture saved for upload. */
	private static final int MAX_SIDE = 800;

	/** A copy of the bitmap with its corners rounded by radiusPx. */
	public static Bitmap roundCorners(Bitmap bitmap, int radiusPx) {
		// ARGB_8888 keeps an alpha channel, which the transparent corners need.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		// Clears to fully transparent, so pixels outside the rounded shape stay see-through.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(Color.BLACK);
		canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint);
		// SRC_IN keeps the source picture only where the black round rectangle was drawn, which
		// cuts off the corners.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** Saves the header picture under avatarPath and returns its path, or null on failure. */
	public static String saveBitmap(Bitmap bitmap) {
		return save(bitmap, StoragePaths.avatarPath, "top_img.jpg");
	}

	/** Saves the edited avatar under avatarPath and returns its path, or null on failure. */
	public static String saveJpeg(Bitmap bitmap) {
		return save(bitmap, StoragePaths.avatarPath, "avatar.jpg");
	}

	/**
	 * Saves the picture, scaled down to at most 800 pixels a side, under tempPath and returns its
	 * path; null when there is no picture or it cannot be written.
	 */
	public static String saveScaledJpeg(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int side = Math.max(width, height);
		// Scales by the longer side, keeping the aspect ratio with integer division: 1600x1200
		// gives 800x600, and 1000x333 gives 800x266.
		if (side > MAX_SIDE) {
			bitmap = Bitmap.createScaledBitmap(bitmap, width * MAX_SIDE / side, height * MAX_SIDE / side, true);
		}
		return save(bitmap, StoragePaths.tempPath, "upload_" + System.currentTimeMillis() + ".jpg");
	}

	private static String save(Bitmap bitmap, String dirPath, String name) {
		if (bitmap == null) {
			return null;
		}
		FileOutputStream fos = null;
		try {
			File dir = new File(dirPath);
			// The result of mkdirs is ignored; if the folder is still missing, the stream below
			// throws and the method returns null.
			dir.mkdirs();
			File file = new File(dir, name);
			fos = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Closing in finally frees the file handle on both the success and the failure path;
			// close errors are swallowed.
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
