/*
 * Shows the week's fetus picture from the assets, chosen by the int extra "now_week". It extends
 * Activity directly, so it is not on ActivityStackManager's stack and has no MENU popup.
 */
package com.sohu.yundian.activity;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the week's fetus picture (asset weekinfo/weekday_<now_week>.png) full size.
 */
public class ImageShowActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_show);
		// Without the extra, week 1 is shown. A week with no asset logs the IOException and leaves
		// the ImageView empty.
		int week = getIntent().getIntExtra("now_week", 1);
		ImageView imageView = (ImageView) findViewById(R.id.show_img_imageview);
		try {
			InputStream in = getAssets().open("weekinfo/weekday_" + week + ".png");
			imageView.setImageBitmap(BitmapFactory.decodeStream(in));
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		((Button) findViewById(R.id.showimg_detail_returnbtn)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
