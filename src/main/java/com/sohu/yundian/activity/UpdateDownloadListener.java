/*
 * Download button of the update dialog: stores the new version's URL in the static
 * AppConfig.updatePath and starts UpdateService with the app name's string id as "titleId".
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.model.UpdateInfo;
import com.sohu.yundian.service.UpdateService;

/**
 *  版本更新下载事件
 */
final class UpdateDownloadListener implements DialogInterface.OnClickListener
{

	final UserInfoMainActivity activity;
	private final UpdateInfo updateInfo;


	UpdateDownloadListener(UserInfoMainActivity activity,
			UpdateInfo updateInfo)
	{
		this.activity = activity;
		this.updateInfo = updateInfo;
	}


	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// The update URL is stored in AppConfig.updatePath before the service is started.
		AppConfig.updatePath = this.updateInfo.getUpdateUrl();

		//启动更新服务
		Intent intent = new Intent(this.activity.context,
				UpdateService.class);

		// The title is sent as a resource id, not as text.
		intent.putExtra("titleId", R.string.app_name);
		// Only the title travels in the intent; the URL is not added as an extra.
		this.activity.startService(intent);
	}
}
