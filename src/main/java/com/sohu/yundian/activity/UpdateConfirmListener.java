/*
 * Dialog button listener that starts downloading an update. It stores the update URL in the static
 * AppConfig.updatePath and starts UpdateService with the app name resource as titleId.
 */
package com.sohu.yundian.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.model.UpdateInfo;
import com.sohu.yundian.service.UpdateService;

final class UpdateConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;
    private final UpdateInfo info;

    UpdateConfirmListener(MainActivity mainActivity, UpdateInfo updateinfo)
    {
        super();
        this.activity = mainActivity;
        this.info = updateinfo;
    }

    @Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Neither the dialog nor the button index is checked, so any button this listener is
        // attached to starts the update.
        AppConfig.updatePath = info.getUpdateUrl();
        Intent intent = new Intent(activity.context, UpdateService.class);
        intent.putExtra("titleId", R.string.app_name);
        activity.startService(intent);
    }
}
