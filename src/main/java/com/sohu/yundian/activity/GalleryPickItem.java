/*
 * A menu entry labelled with the gallery string. When performed, it starts the system picker for
 * any image type on external storage with request code 6, so UserDetailMainActivity's result
 * handling can tell this pick apart from its other requests.
 */
package com.sohu.yundian.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.sohu.yundian.share.MenuItem;

/**
 * Menu entry that opens the gallery to pick a picture; UserDetailMainActivity crops the pick when
 * it returns (request 6, PHOTO_PICKED_WITH_DATA).
 */
final class GalleryPickItem extends MenuItem
{

	final UserDetailMainActivity activity;


	GalleryPickItem(UserDetailMainActivity activity)
	{
		super(R.string.user_detail_library, R.layout.custom_dialog_special);
		this.activity = activity;
	}


	@Override
	public void perform()
	{
		Intent intent = new Intent("android.intent.action.PICK");
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		this.activity.startActivityForResult(intent, 6);
	}

}
