/*
 * Menu entry that launches the camera to take a photo written as a JPEG into
 * StoragePaths.tempPath, named from ImageState.photoPrefix.
 */
package com.sohu.yundian.activity;

import android.content.Intent;
import android.net.Uri;

import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.config.StoragePaths;
import com.sohu.yundian.share.MenuItem;

import java.io.File;

final class CameraCaptureItem extends MenuItem
{

	final UserDetailMainActivity activity;


	CameraCaptureItem(UserDetailMainActivity activity)
	{
		super(R.string.user_detail_camera, R.layout.custom_dialog_special);
		this.activity = activity;
	}


	@Override
	public void perform()
	{
		File dirFile = new File(StoragePaths.tempPath);
		if (!dirFile.exists())
		{
			// mkdir creates only the last directory level, so the parent of tempPath must already
			// exist for the camera to write there.
			dirFile.mkdir();
		}

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("output", Uri.fromFile(new File(StoragePaths.tempPath, ImageState.photoPrefix + ".jpg")));
		// The "output" extra makes the camera write the full image to that file; request code 5
		// identifies this capture when the result returns to UserDetailMainActivity.
		this.activity.startActivityForResult(intent, 5);
	}

}
