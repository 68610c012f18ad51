/*
 * Prepares a Weibo post from the "content" extra and an optional asset picture. "menuId" picks a
 * recipe picture and takes precedence over "weekDay", which picks a week picture; with neither, or
 * with an unreadable asset, the picture view is removed from the layout. Sending reads the saved
 * token. A still-valid token is turned into the Bundle the SSO flow would deliver and given
 * straight to ShareAuthListener.onComplete; otherwise Weibo SSO login runs with that listener.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.config.ApiKeys;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import java.io.IOException;
import java.io.InputStream;

/**
 * 分享到新浪微博: the text (at most 140 characters, counted by ShareTextWatcher) and, for a recipe
 * or a week tip, its picture. Sending signs in to Weibo first (ShareAuthListener posts).
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so it outlives this screen and is overwritten on every send.
	 */
	static Oauth2AccessToken accessToken;

	Context context = this;
	EditText contentEdit;
	Button sendButton;
	TextView countText;
	Handler shareHandler = new ShareHandler(this);
	/** menu_pic/menu_<menuId>.jpg, or -1 for none */
	int menuId;
	/** weekinfo/weekday_<weekDay>.png, or -1 for none */
	int weekDay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_main);
		menuId = getIntent().getIntExtra("menuId", -1);
		weekDay = getIntent().getIntExtra("weekDay", -1);
		contentEdit = (EditText) findViewById(R.id.share_content);
		sendButton = (Button) findViewById(R.id.share_add_btn);
		countText = (TextView) findViewById(R.id.share_num_text);
		sendButton.setOnClickListener(this);
		((Button) findViewById(R.id.share_return_btn)).setOnClickListener(this);
		contentEdit.addTextChangedListener(new ShareTextWatcher(this));
		String content = getIntent().getStringExtra("content");
		// A missing extra becomes an empty text, so the counter starts at 140.
		contentEdit.setText(content == null ? "" : content);
		// Shows the characters left out of 140 for the initial text; ShareTextWatcher keeps it
		// current after that. For example, a 100-character text shows 40.
		countText.setText(String.valueOf(140 - contentEdit.getText().length()));

		ImageView picture = (ImageView) findViewById(R.id.share_iamge_btn);
		Bitmap bitmap = null;
		// With both extras set, only the recipe picture is loaded.
		if (menuId != -1) {
			bitmap = loadAssetImage(context, "menu_pic/menu_" + menuId + ".jpg");
		} else if (weekDay != -1) {
			bitmap = loadAssetImage(context, "weekinfo/weekday_" + weekDay + ".png");
		}
		if (bitmap != null) {
			picture.setImageBitmap(bitmap);
		} else {
			picture.setVisibility(View.GONE);
		}
	}

	/** A picture from the assets, or null when it cannot be read. */
	static Bitmap loadAssetImage(Context context, String name) {
		Bitmap bitmap = null;
		try {
			// An IOException gives null. decodeStream also returns null for data it cannot decode,
			// and the caller treats both cases the same way.
			InputStream in = context.getAssets().open(name);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_return_btn:
			finish();
			break;
		case R.id.share_add_btn:
			ShareAuthListener listener = new ShareAuthListener(this);
			// the token kept by the settings' binding or by an earlier share
			accessToken = com.sohu.yundian.share.weibo.ShareUtil.readToken(this);
			// A token that is missing or whose session is no longer valid goes to the SSO branch.
			if (accessToken != null && accessToken.isSessionValid()) {
				// 已授权: 直接发送
				Bundle values = new Bundle();
				values.putString("access_token", accessToken.getToken());
				// expires_in is the remaining lifetime in seconds. An expiry 3,600,000 ms after
				// now gives "3600".
				values.putString("expires_in",
						String.valueOf((accessToken.getExpiresTime() - System.currentTimeMillis()) / 1000));
				listener.onComplete(values);
			} else {
				// The same listener receives the result of the SSO login, so both paths end in
				// onComplete.
				Weibo weibo = Weibo.getInstance(ApiKeys.weiboAppKey, ApiKeys.weiboRedirectBase);
				new SsoHandler(this, weibo).authorize(listener);
			}
			break;
		default:
			break;
		}
	}
}
