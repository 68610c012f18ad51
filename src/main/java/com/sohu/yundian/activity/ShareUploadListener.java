/*
 * Request callback for an image upload that reports to the activity's shareHandler, reached
 * through the ShareAuthListener that created it. Success sends code 1, while a service error and
 * an I/O failure both send code 0, so the handler shows the same failure toast for either. Posting
 * through the handler moves the UI work onto that handler's thread.
 */
package com.sohu.yundian.activity;

import android.os.Message;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

final class ShareUploadListener implements RequestListener {
    final ShareAuthListener authListener;

    ShareUploadListener(ShareAuthListener shareauthlistener)
    {
        super();

        this.authListener = shareauthlistener;
    }

    @Override
	public final void onComplete(String requestresult)
    {
        Message message = new Message();
        message.what = 1;
        authListener.activity.shareHandler.sendMessage(message);
    }

    @Override
	public final void onError(WeiboException weiboexception)
    {
        Message message = new Message();
        message.what = 0;
        authListener.activity.shareHandler.sendMessage(message);
    }

    @Override
	public final void onIOException(IOException ioexception)
    {
        Message message = new Message();
        message.what = 0;
        authListener.activity.shareHandler.sendMessage(message);
    }
}
