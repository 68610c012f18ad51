/*
 * Saves the edited profile off the UI thread: an optional avatar bitmap is written out as a JPEG,
 * then fields 2, 1, 4 and 3 plus that result go to updateUserInfo. The outcome reaches
 * activity.handler as 1 when accepted, 0 when rejected with the StatusInfo in obj, 2 on a null
 * reply, and -1 with the error in obj, or with no obj when storage is missing.
 */
package com.sohu.yundian.activity;

import android.os.Environment;
import android.os.Message;
import android.widget.Toast;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.StatusInfo;
import com.sohu.yundian.share.BitmapUtil;

/**
 * 保存用户修改线程
 */
final class UserDetailSaveThread extends Thread
{

	final UserDetailMainActivity activity;


	UserDetailSaveThread(UserDetailMainActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public final void run()
	{
		Message message = new Message();
		try
		{
			// avatar stays null when no new bitmap was picked, and that null is passed on to
			// updateUserInfo.
			String avatar = null;

			if (this.activity.avatarBitmap != null)
			{
				// Without mounted external storage the whole save stops here, not just the avatar
				// part; -1 without an error only closes the progress dialog.
				if (!Environment.getExternalStorageState().equals(
						"mounted"))
				{
					//Toast只能在UI线程中显示
					this.activity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							Toast.makeText(activity.context,
									"SD卡不存在,无法使用程序部分功能,请见谅",
									Toast.LENGTH_SHORT).show();
						}
					});
					message.what = -1;
					this.activity.handler.sendMessage(message);
					return;

				}

				avatar = BitmapUtil.saveJpeg(this.activity.avatarBitmap);
			}

			this.activity.saveStatus = new StatusInfo();

			// The argument order differs from the field order: index 2 comes first, then 1, 4 and
			// 3.
			this.activity.saveStatus = ((SHAppContext) this.activity
					.getApplication()).updateUserInfo(activity.fieldViews
					.get(2).getValue(), activity.fieldViews.get(1)
					.getValue(), activity.fieldViews.get(4).getValue(),
					activity.fieldViews.get(3).getValue(), avatar);

			if (this.activity.saveStatus != null)
			{
				// isEnabled on the returned status decides between 1 and 0; the status is sent in
				// obj either way.
				message.what = (this.activity.saveStatus.isEnabled() ? 1
						: 0);
				message.obj = this.activity.saveStatus;
				this.activity.handler.sendMessage(message);
			}
			else
			{
				message.what = 2;
				this.activity.handler.sendMessage(message);
			}
		}
		catch (CrashHandler localCrashHandler)
		{
			localCrashHandler.printStackTrace();
			message.what = -1;
			message.obj = localCrashHandler;
			this.activity.handler.sendMessage(message);
		}
	}
}
