/*
 * Broadcast receiver that, on any broadcast it receives, passes the configured ApiKeys.wechatAppId
 * to n.a(context).a.
 */
package com.sohu.yundian.sharewx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sohu.yundian.config.ApiKeys;
import com.tencent.mm.sdk.openapi.n;

public class WeixinRegister extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		// 将该app注册到微信
		n.a(context).a(ApiKeys.wechatAppId);
	}
}
