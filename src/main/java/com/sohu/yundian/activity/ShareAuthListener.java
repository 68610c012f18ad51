/*
 * Completes OAuth2 authorization for sharing, then posts ShareActivity's text, adding a bundled
 * image when one applies and external storage is mounted. The token goes into the static
 * ShareActivity.accessToken, which all instances share, and is saved. The post goes out through
 * StatusesAPI, with ShareUploadListener for an image or ShareUpdateListener for text only. Both
 * listeners report to the activity's shareHandler. Cancel and error callbacks only show toasts.
 */
package com.sohu.yundian.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.sohu.yundian.share.sina.ShareUtil;
import com.sohu.yundian.share.BitmapUtil;
import com.sohu.yundian.share.DialogHelper;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.api.StatusesAPI;

final class ShareAuthListener implements WeiboAuthListener {
    final ShareActivity activity;

    ShareAuthListener(ShareActivity shareactivity)
    {
        super();
        this.activity = shareactivity;
    }

    @Override
		public final void onCancel()
    {
        Toast.makeText(activity.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();
    }

    @Override
		public final void onComplete(Bundle bundle)
    {
        String token = bundle.getString("access_token");
        String expiresIn = bundle.getString("expires_in");
        // When the session is invalid, the method returns without saving the token or posting
        // anything.
        ShareActivity.accessToken = new Oauth2AccessToken(token, expiresIn);
        if(ShareActivity.accessToken.isSessionValid())
        {
            ShareUtil.saveAccessToken(activity, ShareActivity.accessToken);
			StatusesAPI sapi = new StatusesAPI(ShareActivity.accessToken);
			if(!TextUtils.isEmpty(ShareActivity.accessToken.getToken()))
			{
				String content = activity.contentEdit.getText().toString();
				// Empty text stops here with a toast, so nothing is sent.
				if(TextUtils.isEmpty(content))
				{
					DialogHelper.showToast(activity.context, "\u8BF7\u8F93\u5165\u5185\u5BB9");
				} else
				{
					// Both coordinates are always sent as the string 0.0.
					String lat = "0.0";
					String lon = "0.0";
					String sdcardPath = null;
					String sdcardState = Environment.getExternalStorageState();
					// menuId takes priority over weekDay, and -1 means no id. For menuId 7 the
					// asset menu_pic/menu_7.jpg is passed through BitmapUtil.saveScaledJpeg, and
					// the path it returns is what gets uploaded.
					if(sdcardState.equals("mounted"))
					{ 
						if(activity.menuId != -1)
						{
							sdcardPath=BitmapUtil.saveScaledJpeg(ShareActivity.loadAssetImage(activity.context, "menu_pic/menu_"+activity.menuId+".jpg"));
						}else if(activity.weekDay!=-1)
						{
							sdcardPath=BitmapUtil.saveScaledJpeg(ShareActivity.loadAssetImage(activity.context, "weekinfo/weekday_"+activity.weekDay+".png"));
						}
					}else {
						DialogHelper.showToast(activity.context, "SD卡不存在,无法使用程序部分功能,请见谅");
					}
					
					// Without mounted storage, or with both ids at -1, sdcardPath stays null and a
					// text-only update is sent.
					if(sdcardPath!=null)
					{
						sapi.upload(content, sdcardPath, lat, lon, new ShareUploadListener(this) );
					}else {
						sapi.update(content, lat, lon, new ShareUpdateListener(this));
					}
				}
			}
            return;
        } else
        {
            return;
        }
        
    }

    @Override
		public final void onError(WeiboDialogError weibodialogerror)
    {
        Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append("Auth error : ").append(weibodialogerror.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }

    @Override
		public final void onWeiboException(WeiboException weiboexception)
    {
        Toast.makeText(activity.getApplicationContext(), (new StringBuilder()).append("Auth exception : ").append(weiboexception.getMessage()).toString(), Toast.LENGTH_LONG).show();
    }
}
