/*
 * Builds a five-item list dialog whose tap index picks the target. Sina Weibo goes through
 * ShareActivity with the text and picture ids, and Tencent Weibo through a background post. WeChat
 * friend or moments get a text message request. The last item opens the system chooser with a
 * plain-text ACTION_SEND intent.
 */
package com.sohu.yundian.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.ShareActivity;
import com.sohu.yundian.config.ApiKeys;
import com.sohu.yundian.share.tencent.TencentShareApi;
import com.sohu.yundian.share.tencent.TokenKeeper;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.n;

/**
 * The share chooser: Sina Weibo (ShareActivity), Tencent Weibo, WeChat friend, WeChat moments,
 * or another app.
 */
public final class ShareMenu {

	/**
	 * Shows the chooser for text. menuId picks the recipe picture menu_pic/menu_N.jpg and weekDay
	 * the week picture weekinfo/weekday_N.png for a Sina post; 0 or less means none (-1).
	 */
	public static void show(final Context context, final String text, int menuId, final int weekDay) {
		// Normalises menuId so ShareActivity receives either a positive id or -1; for example 0
		// becomes -1. weekDay is passed on unchanged.
		final int pictureMenuId = menuId > 0 ? menuId : -1;
		// Entries must stay in this order, because onClick maps which 0 to 4 onto them by
		// position.
		String[] items = new String[] { context.getString(R.string.share_sinawb),
				context.getString(R.string.share_tencent), context.getString(R.string.share_weixin_friend),
				context.getString(R.string.share_weixin_session), context.getString(R.string.share_other) };
		new AlertDialog.Builder(context).setTitle(R.string.share_dialog_text)
				.setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							Intent intent = new Intent(context, ShareActivity.class);
							intent.putExtra("content", text);
							intent.putExtra("menuId", pictureMenuId);
							intent.putExtra("weekDay", weekDay);
							context.startActivity(intent);
							break;
						case 1:
							shareToTencent(context, text);
							break;
						case 2:
							shareToWeixin(context, text, SendMessageToWX.Req.WXSceneSession);
							break;
						case 3:
							shareToWeixin(context, text, SendMessageToWX.Req.WXSceneTimeline);
							break;
						default:
							Intent send = new Intent(Intent.ACTION_SEND);
							send.setType("text/plain");
							send.putExtra(Intent.EXTRA_TEXT, text);
							context.startActivity(Intent.createChooser(send, context.getString(R.string.share_other)));
							break;
						}
					}
				}).create().show();
	}

	/** Posts to Tencent Weibo on a worker thread; the account must be bound in the settings first. */
	static void shareToTencent(final Context context, final String text) {
		// Checked on the calling thread, so the missing-binding toast appears at once and no
		// thread is started.
		if (!TokenKeeper.isLoggedIn(context)) {
			DialogHelper.showToast(context, "请先在设置中绑定腾讯微博");
			return;
		}
		new Thread() {
			@Override
			public void run() {
				boolean ok = new TencentShareApi().add(context, text);
				// DialogHelper.showToast posts to the main looper, which lets it be called from
				// this worker thread.
				DialogHelper.showToast(context, ok ? "分享成功" : "分享失败");
			}
		}.start();
	}

	/** Sends the text to WeChat, to a friend or to moments. */
	static void shareToWeixin(Context context, String text, int scene) {
		n api = n.a(context);
		api.a(ApiKeys.wechatAppId);
		WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
		message.description = text;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The time stamp keeps each request's transaction string distinct.
		req.transaction = "text" + System.currentTimeMillis();
		req.message = message;
		// scene picks the destination: WXSceneSession for a friend chat, WXSceneTimeline for
		// moments.
		req.scene = scene;
		api.sendReq(req);
	}
}
