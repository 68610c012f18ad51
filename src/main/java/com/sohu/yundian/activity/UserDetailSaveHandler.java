package com.sohu.yundian.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sohu.yundian.model.StatusInfo;

/**
 *  保存用户修改Handler
 */
final class UserDetailSaveHandler extends Handler
{

	final UserDetailMainActivity activity;


	UserDetailSaveHandler(UserDetailMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public final void handleMessage(Message message)
	{
		// The progress dialog closes for every result code before branching.
		this.activity.progressDialog.dismiss();

		// Codes come from UserDetailSaveThread: 1 is saved, 0 is rejected with a StatusInfo in
		// obj, 2 is a null reply, and -1 a failed call with its error in obj (no SD card: no obj).
		if (message.what == 1)
		{
			Toast.makeText(activity.context, "修改成功",
					Toast.LENGTH_SHORT).show();
			//返回前一页面
			activity.setResult(1);
			activity.finish();
		}
		else if (message.what == 0)
		{
			//返回失败信息
			StatusInfo status = (StatusInfo) message.obj;
			Toast.makeText(activity.context, status.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
		else if ((message.what == -1) && (message.obj != null))
		{
			Toast.makeText(activity.context, "请检查网络",
					Toast.LENGTH_SHORT).show();
		}
		else if (message.what == 2)
		{
			Toast.makeText(activity.context, "请检查网络",
					Toast.LENGTH_SHORT).show();
		}
	}
}
