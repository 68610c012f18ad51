/*
 * Lets the user choose a header style: one of six colors plus one of three numbered presets, or a
 * photo from the gallery or camera cropped to 256x172. Color and preset picks are held in
 * colorIndex, numberIndex and selectedFile, and are written to the "avatar" preferences only when
 * confirm is pressed. A photo goes pick/capture → onActivityResult → startCrop → onActivityResult
 * with the crop code → BitmapUtil.saveBitmap, and it is committed at once. Both commit paths set
 * MainActivity.themeChanged to 1, so tab screens that check it in onResume reread "avatar" and
 * recolor their headers.
 */
package com.sohu.yundian.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.sohu.yundian.R;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.config.StoragePaths;
import com.sohu.yundian.share.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ChangeTopImgActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	private Button confirmButton;
	private Button cancelButton;
	private Button pickButton;
	private Button captureButton;

	/**
	 * Starts as the launching intent and is sent back with setResult; the pick and capture
	 * branches reuse this field for their request intents.
	 */
	private Intent resultIntent;
	ImageView colorImage1;
	ImageView colorImage2;
	ImageView colorImage3;
	ImageView colorImage4;
	ImageView colorImage5;
	ImageView colorImage6;
	ImageView numberImage1;
	ImageView numberImage2;
	ImageView numberImage3;

	private ImageButton colorSwatch1;
	private ImageButton colorSwatch2;
	private ImageButton colorSwatch3;
	private ImageButton colorSwatch4;
	private ImageButton colorSwatch5;
	private ImageButton colorSwatch6;

	/**
	 * Request codes matched in onActivityResult; startCrop passes a literal 3, which must stay
	 * equal to REQUEST_CROP for the cropped image to reach that branch.
	 */
	private final int REQUEST_PICK = 1;
	private final int REQUEST_CAPTURE = 2;
	private final int REQUEST_CROP = 3;

	private File outputFile;
	/**
	 * Pending color choice, 1 to 6, matching the colorImageN views; stored under "color" on
	 * confirm.
	 */
	private int colorIndex = 1;
	/**
	 * Pending preset, 1 to 3, or whatever "number" already holds, such as 0 after a photo was
	 * saved.
	 */
	private int numberIndex = 3;
	/**
	 * Saved photo path carried through so that confirm rewrites it; choosing a numbered preset
	 * resets it to "".
	 */
	private String selectedFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.changetopimg);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		cancelButton = (Button) findViewById(R.id.cancelButton);
		colorImage1 = (ImageView) findViewById(R.id.colorImage1);
		colorImage2 = (ImageView) findViewById(R.id.colorImage2);
		colorImage3 = (ImageView) findViewById(R.id.colorImage3);
		colorImage4 = (ImageView) findViewById(R.id.colorImage4);
		colorImage5 = (ImageView) findViewById(R.id.colorImage5);
		colorImage6 = (ImageView) findViewById(R.id.colorImage6);
		colorSwatch1 = (ImageButton) findViewById(R.id.changeTopColorSwatch1);
		colorSwatch2 = (ImageButton) findViewById(R.id.changeTopColorSwatch2);
		colorSwatch3 = (ImageButton) findViewById(R.id.changeTopColorSwatch3);
		colorSwatch4 = (ImageButton) findViewById(R.id.changeTopColorSwatch4);
		colorSwatch5 = (ImageButton) findViewById(R.id.changeTopColorSwatch5);
		colorSwatch6 = (ImageButton) findViewById(R.id.changeTopColorSwatch6);
		pickButton = (Button) findViewById(R.id.choosephoto);
		captureButton = (Button) findViewById(R.id.captureButton);
		numberImage1 = (ImageView) findViewById(R.id.numberImage1);
		numberImage2 = (ImageView)  findViewById(R.id.numberImage2);
		numberImage3 = (ImageView) findViewById(R.id.numberImage3);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		numberImage1.setOnClickListener(this);
		numberImage2.setOnClickListener(this);
		numberImage3.setOnClickListener(this);
		pickButton.setOnClickListener(this);
		captureButton.setOnClickListener(this);
		colorImage1.setOnClickListener(this);
		colorImage2.setOnClickListener(this);
		colorImage3.setOnClickListener(this);
		colorImage4.setOnClickListener(this);
		colorImage5.setOnClickListener(this);
		colorImage6.setOnClickListener(this);
		resultIntent = getIntent();

		// The pending fields start from the stored choice, so confirming without touching anything
		// writes the same values back. For example, stored number 0 and a photo path stay 0 and
		// that path.
		SharedPreferences info = getSharedPreferences("avatar", MODE_PRIVATE);
		numberIndex = info.getInt("number",3);
		colorIndex = info.getInt("color",1);
		selectedFile = info.getString("file","");
		// Only stored values 1, 2 or 3 get a highlight; a missing key highlights preset 3, and any
		// other value, such as 0 after a photo, leaves all three unmarked.
		if (info != null&&info.getInt("number",-1)!=-1) {
			if(info.getInt("number",-1) ==1){
				numberImage1.setBackgroundResource(R.drawable.selected);
			}else if(info.getInt("number",-1) ==2){
				numberImage2.setBackgroundResource(R.drawable.selected);
			}else if(info.getInt("number",-1) ==3){
				numberImage3.setBackgroundResource(R.drawable.selected);
			}else{
				int i = info.getInt("number",-1);
			}
		}else{
			numberImage3.setBackgroundResource(R.drawable.selected);	
		}
		// Same scheme for color: a missing key highlights color 1, values 1 to 6 highlight their
		// view, and anything else highlights none.
		if (info != null&&info.getInt("color",-1)!=-1) {
			if(info.getInt("color",-1) ==1){
				colorImage1.setBackgroundResource(R.drawable.color_selected);
			}else if(info.getInt("color",-1) ==2){
				colorImage2.setBackgroundResource(R.drawable.color_selected);
			}else if(info.getInt("color",-1) ==3){
				colorImage3.setBackgroundResource(R.drawable.color_selected);
			}else if(info.getInt("color",-1) ==4){
				colorImage4.setBackgroundResource(R.drawable.color_selected);
			}else if(info.getInt("color",-1) ==5){
				colorImage5.setBackgroundResource(R.drawable.color_selected);
			}else if(info.getInt("color",-1) ==6){
				colorImage6.setBackgroundResource(R.drawable.color_selected);
			}
		}else{
			colorImage1.setBackgroundResource(R.drawable.color_selected);	
		}
		
		// The swatches only display the palette and get no click listener; selection clicks land
		// on the colorImageN views registered above.
		int color = Color.parseColor("#d1ebe8");
		colorSwatch1.setBackgroundColor(color);
		colorSwatch2.setBackgroundResource(R.color.yellowbg);
		colorSwatch3.setBackgroundResource(R.color.brownbg);
		colorSwatch4.setBackgroundResource(R.color.greybg);
		colorSwatch5.setBackgroundResource(R.color.purplebg);
		colorSwatch6.setBackgroundResource(R.color.redbg);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK is handled, so a cancelled picker, camera or crop leaves the screen as it
		// was.
		switch (resultCode) {
		case Activity.RESULT_OK:
			ContentResolver resolver = getContentResolver();
			switch (requestCode) {
			case REQUEST_PICK:
				// The gallery returns a content Uri, which is passed straight to the crop screen.
				Uri originalUri = data.getData();
				startCrop(this, originalUri);
				break;
			case REQUEST_CAPTURE:
				// The camera wrote its photo to the EXTRA_OUTPUT path set in onClick, so the same
				// path is rebuilt here to crop that file.
				outputFile = new File(StoragePaths.tempPath, ImageState.photoPrefix+ ".jpg");
				startCrop(this, Uri.fromFile(outputFile));

				break;
			case REQUEST_CROP:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						// The crop screen returns the image itself under "data" because startCrop
						// sets return-data to true.
						Bitmap bitmap = (Bitmap) extras.getParcelable("data");
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						bitmap.compress(Bitmap.CompressFormat.JPEG, 75, baos);
						// The bitmap is saved only when external storage is mounted; otherwise a
						// short toast says storage is missing, and the activity stays open with
						// nothing stored.
						if (Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED)) {
							String s = BitmapUtil.saveBitmap(bitmap);
							SharedPreferences.Editor info = getSharedPreferences(
									"avatar", MODE_PRIVATE).edit();
							// "number" 0 marks the photo as the active header. This path commits
							// and finishes at once, without the confirm button, and leaves "color"
							// as stored; the tabs reapply the header on resume as after confirm.
							info.putInt("number", 0);
							info.putString("file", s);
							info.commit();
							MainActivity.themeChanged = 1;

							resultIntent.putExtra("errorCode", 0);
							setResult(RESULT_OK, resultIntent);
							ChangeTopImgActivity.this.finish();
						} else {
							Toast.makeText(
									ChangeTopImgActivity.this,
									"SD卡不存在,无法使用程序部分功能,请见谅",
									Toast.LENGTH_SHORT).show();
						}
					}
				}
				break;
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// An editor is opened on every click, but only the confirm branch commits it.
		SharedPreferences.Editor info = getSharedPreferences(
				"avatar", MODE_PRIVATE).edit();
		switch (v.getId()) {
		case R.id.cancelButton:
			// Cancel finishes without calling setResult, so the caller receives RESULT_CANCELED,
			// and themeChanged 0 keeps the tabs from recoloring.
			MainActivity.themeChanged = 0;
			this.finish();

			break;
		case R.id.confirmButton:
			MainActivity.themeChanged = 1;
			// All three keys are written together, so "number" and "file" always agree. For
			// example, preset 2 stores number 2 and file "".
			info.putInt("color", colorIndex);
			info.putInt("number", numberIndex);
			info.putString("file", selectedFile);
			info.commit();
			resultIntent.putExtra("errorCode", 0);
			setResult(RESULT_OK, resultIntent);
			ChangeTopImgActivity.this.finish();
			break;
		case R.id.choosephoto:
			resultIntent = new Intent();
			resultIntent.setType("image/*");
			resultIntent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(resultIntent, REQUEST_PICK);
			break;
		case R.id.captureButton:
			// File.mkdir creates only the last level of StoragePaths.tempPath, so the parent
			// directories must already exist for the camera to write its file.
			File tempFile = new File(StoragePaths.tempPath);
			if (!tempFile.exists()) {
				tempFile.mkdir();
			}
			resultIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			resultIntent = resultIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(StoragePaths.tempPath, ImageState.photoPrefix+ ".jpg")));

			startActivityForResult(resultIntent, REQUEST_CAPTURE);
			break;
		case R.id.colorImage1:
			// Each color case records its index and sets background 0 on the other five views, so
			// exactly one is marked. Nothing is stored until confirm.
			colorIndex = 1;
			colorImage1.setBackgroundResource(R.drawable.color_selected);
			colorImage2.setBackgroundResource(0);
			colorImage3.setBackgroundResource(0);
			colorImage4.setBackgroundResource(0);
			colorImage5.setBackgroundResource(0);
			colorImage6.setBackgroundResource(0);
			break;
		case R.id.colorImage2:
			colorIndex = 2;
			colorImage1.setBackgroundResource(0);
			colorImage2.setBackgroundResource(R.drawable.color_selected);
			colorImage3.setBackgroundResource(0);
			colorImage4.setBackgroundResource(0);
			colorImage5.setBackgroundResource(0);
			colorImage6.setBackgroundResource(0);
			break;
		case R.id.colorImage3:
			colorIndex = 3;
			colorImage1.setBackgroundResource(0);
			colorImage2.setBackgroundResource(0);
			colorImage3.setBackgroundResource(R.drawable.color_selected);
			colorImage4.setBackgroundResource(0);
			colorImage5.setBackgroundResource(0);
			colorImage6.setBackgroundResource(0);
			break;
		case R.id.colorImage4:
			colorIndex = 4;
			colorImage1.setBackgroundResource(0);
			colorImage2.setBackgroundResource(0);
			colorImage3.setBackgroundResource(0);
			colorImage4.setBackgroundResource(R.drawable.color_selected);
			colorImage5.setBackgroundResource(0);
			colorImage6.setBackgroundResource(0);
			break;
		case R.id.colorImage5:
			colorIndex = 5;
			colorImage1.setBackgroundResource(0);
			colorImage2.setBackgroundResource(0);
			colorImage3.setBackgroundResource(0);
			colorImage4.setBackgroundResource(0);
			colorImage5.setBackgroundResource(R.drawable.color_selected);
			colorImage6.setBackgroundResource(0);
			break;
		case R.id.colorImage6:
			colorIndex = 6;
			colorImage1.setBackgroundResource(0);
			colorImage2.setBackgroundResource(0);
			colorImage3.setBackgroundResource(0);
			colorImage4.setBackgroundResource(0);
			colorImage5.setBackgroundResource(0);
			colorImage6.setBackgroundResource(R.drawable.color_selected);
			break;

		case R.id.numberImage1:
			numberImage1.setBackgroundResource(R.drawable.selected);
			numberImage2.setBackgroundResource(0);
			numberImage3.setBackgroundResource(0);
			numberIndex = 1;
			// Picking a preset drops any photo, so confirm stores file "" with the new number.
			selectedFile = "";
			break;
		case R.id.numberImage2:
			numberImage1.setBackgroundResource(0);
			numberImage2.setBackgroundResource(R.drawable.selected);
			numberImage3.setBackgroundResource(0);
			numberIndex = 2;
			selectedFile = "";
			break;
		case R.id.numberImage3:
			numberImage1.setBackgroundResource(0);
			numberImage2.setBackgroundResource(0);
			numberImage3.setBackgroundResource(R.drawable.selected);
			numberIndex = 3;
			selectedFile = "";
			break;
		}
	}

	private static void startCrop(Context context, Uri uri) {
		// The cast needs an Activity context; startActivityForResult is then called on it, so the
		// result returns to that activity.
		Activity activity = (Activity) context;
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		cropIntent.setDataAndType(uri, "image/*");
		cropIntent.putExtra("crop", "true");
		// The aspect 64:43 equals the output size 256x172, since 256 = 64·4 and 172 = 43·4. The
		// crop frame therefore matches the output without distortion.
		cropIntent.putExtra("aspectX", 64); // 截取头像比例
		cropIntent.putExtra("aspectY", 43);
		cropIntent.putExtra("outputX", 256); // 截取头像size
		cropIntent.putExtra("outputY", 172);
		cropIntent.putExtra("return-data", true);
		activity.startActivityForResult(cropIntent,
				3);

	}
}
