/*
 * Displays one cartoon image saved as a JPEG under the cartoon folder on external storage, falling
 * back to a toast.
 */
package com.sohu.yundian.activity.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;

import java.io.File;

/**
 * 展现指定ID的漫画图片
 */
public class CartoonDetailActivity extends BaseActivity implements
		View.OnClickListener {
	// controls
	private Button backButton;
	private ImageView imageView;
	private Context context = this;

	// constants
	private static final String CARTOON_DIR = Environment
			.getExternalStorageDirectory() + "/sohu/yundian/cartoon/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregnant_cartoon_detail);

		backButton = (Button) findViewById(R.id.cartoon_detail_back);
		imageView = (ImageView) findViewById(R.id.cartoon_normal_img);

		backButton.setOnClickListener(this);

		// A missing extra defaults to 1; an id of 7 resolves to CARTOON_DIR plus "cartoon_7.jpg".
		int imageID = getIntent().getIntExtra("cartoon_id", 1);
		String fileName = CARTOON_DIR + "cartoon_" + imageID + ".jpg";

		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		File file = new File(fileName);
		// The image is decoded only when external storage is mounted and the file exists; either
		// failure shows the same toast.
		if (sdCardExist && file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(fileName);
			imageView.setImageBitmap(bitmap);
		} else {
			Toast.makeText(context, "SD卡不存在,无法使用程序部分功能,请见谅", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cartoon_detail_back: {
			this.finish();
			break;
		}
		default:
			break;
		}
	}
}
