/*
 * Request callback for a text-only post, reaching the activity through the ShareAuthListener that
 * created it. Success sends code 1 to shareHandler; the error and I/O callbacks send nothing.
 */
package com.sohu.yundian.activity;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

final class ShareUpdateListener implements RequestListener {
    final ShareAuthListener authListener;

    ShareUpdateListener(ShareAuthListener shareauthlistener)
    {
        super();

        this.authListener = shareauthlistener;
    }

    @Override
	public final void onComplete(String requestresult)
    {
        authListener.activity.shareHandler.sendEmptyMessage(1);
    }

    @Override
	public final void onError(WeiboException weiboexception)
    {
    }

    @Override
	public final void onIOException(IOException ioexception)
    {
    }
}
