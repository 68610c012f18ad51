/*
 * Edits the user's profile: avatar, nickname, sex, region and birthday, held in fieldViews and
 * shown through ProfileListAdapter. onCreate builds the avatar-source and sex option lists, shows
 * a loading dialog and starts UserDetailLoadThread, with UserDetailHandler as the handler. The
 * avatar comes from the camera or the gallery, then goes through the system crop action; the crop
 * result is kept both as a Bitmap and as bytes. Region arrives on request code 0. Save checks that
 * the four text fields are filled, then starts UserDetailSaveThread with a new handler.
 */
package com.sohu.yundian.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.adapter.ProfileListAdapter;
import com.sohu.yundian.config.StoragePaths;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.model.StatusInfo;
import com.sohu.yundian.model.UserInfoItem;
import com.sohu.yundian.share.MenuItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Item clicks go to UserDetailItemClickListener; the back and save buttons go to onClick.
 */
public class UserDetailMainActivity extends BaseActivity implements View.OnClickListener {
	
	Context context = this;
	Handler handler;
	private Button backButton;
	private Button saveButton;
	ListView listView;
	List<UserInfoItem> fieldViews;
	ProfileListAdapter adapter;
	Bitmap avatarBitmap;
	/**
	 * The latest avatar image as bytes: the JPEG from the crop bitmap, or the raw content read
	 * from the result URI.
	 */
	private byte[] avatarBytes;
	StatusInfo saveStatus;
	/**
	 * Options for the avatar dialog: title, camera, gallery, cancel. secondaryItems holds the same
	 * shape for the sex choice: title, female, male, cancel.
	 */
	ArrayList profileItems = new ArrayList();
	ArrayList secondaryItems = new ArrayList();
	/**
	 * These indexes assume fieldViews lists the entries in this order, avatar through birthday.
	 */
	private final int avatarIndex = 0;
	private final int nicknameIndex = 1;
	private final int sexIndex = 2;
	private final int regionIndex = 3;
	private final int birthdayIndex = 4;
	LoadingDialog progressDialog;
	
	/**
	 * ctx is cast to Activity, so the caller must pass an Activity; here it is always this screen.
	 */
	private void startImageCrop(Context ctx, Uri photo) {
	    
	    Activity activity = (Activity) ctx;
	    
	    Intent intent = new Intent("com.android.camera.action.CROP");
	    intent.setDataAndType(photo, "image/*");
	    intent.putExtra("crop", "true");
	    // aspectX aspectY 是宽高的比例
	    intent.putExtra("aspectX", 1);
	    intent.putExtra("aspectY", 1);
	    // outputX,outputY 是剪裁图片的宽高
	    intent.putExtra("outputX", 150);
	    intent.putExtra("outputY", 150);
	    // With return-data true the cropped image comes back in the result extras under "data",
	    // the key read in onActivityResult.
	    intent.putExtra("return-data", true);
	   
	    // The result returns with request code CROP, which the CROP case of onActivityResult
	    // handles.
	    activity.startActivityForResult(intent, CROP);
	}
	
	/**
	 * Copies the whole stream in 1024-byte chunks until read returns -1, then closes both streams;
	 * an empty stream yields an empty array.
	 */
	private static byte[] readStreamBytes(InputStream inStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len = -1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inStream.close();
        return data;
    }

	void showDatePickerDialog() {
		// The dialog opens at today; Calendar's zero-based month is what DatePickerDialog expects.
		// The chosen date goes to UserDetailDateListener.
		Calendar calendar = Calendar.getInstance();
		new DatePickerDialog(this, new UserDetailDateListener(this),
				calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled, so a cancelled pick, crop or camera shot leaves everything as
		// it was.
		switch(resultCode) {
		
		case Activity.RESULT_OK:
			ContentResolver resolver = getContentResolver();
			switch (requestCode) {
			case 0:
				Bundle bun = data.getExtras();
				// An empty or missing city name leaves the region field unchanged.
				String cityName = bun.getString("cityName");
				if (cityName == null || cityName.equals("")) {
					break;
				}
				// setValue alone does not redraw the list; notifyDataSetChanged makes the adapter
				// show the new region.
				fieldViews.get(regionIndex).setValue(cityName);
				adapter.notifyDataSetChanged();
				break;
				case CROP: // 剪裁程序返回的图片
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						// The crop result is compressed to JPEG at quality 100, so avatarBytes
						// holds the image even if the URI read below fails.
						avatarBitmap = (Bitmap) extras.get("data");
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);  
						avatarBytes = baos.toByteArray();
						((ImageView)findViewById(R.id.avatarImageView)).setImageBitmap(avatarBitmap);
					}
					// If the result has a URI, its content replaces the JPEG bytes. With no URI,
					// uri.toString() throws, the generic catch takes it, and the JPEG bytes
					// remain.
					Uri uri = data.getData();
					
					try {
						InputStream inpustream = resolver.openInputStream(Uri
								.parse(uri.toString()));
						avatarBytes = readStreamBytes(inpustream);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The bitmap is decoded again from whichever bytes were kept, so avatarBitmap
					// and avatarBytes always match; with no bytes it becomes null.
					avatarBitmap = avatarBytes != null ? BitmapFactory.decodeByteArray(avatarBytes, 0, avatarBytes.length) : null;							
				} 
				break;  
				case CAMERA_WITH_DATA:// 照相机程序返回的,再次调用图片剪辑程序去修剪图片  
					// The crop reads the file at tempPath with photoPrefix and ".jpg", so the
					// camera must have written its photo to that same path.
					cropFile =  new File(StoragePaths.tempPath,
							ImageState.photoPrefix + ".jpg");
					startImageCrop(UserDetailMainActivity.this, Uri
							.fromFile(cropFile));
					break;
				case PHOTO_PICKED_WITH_DATA: // 调用Gallery返回的,再去修剪图片
					// A gallery result gives the picked image's URI, which goes straight to the
					// crop step.
					startImageCrop(UserDetailMainActivity.this, data.getData());
					break;
			}
			break;
			default:
				break;
		}
	}
	
	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userdetail_return_btn:
                finish();
                break;
            case R.id.saveButton:
	            	// The fields are checked in order nickname, sex, region, birthday; the first
	            	// that is empty after trimming shows its toast and leaves the switch without
	            	// saving.
	            	if (fieldViews.get(nicknameIndex).getValue().trim().length() == 0) {
						Toast.makeText(context, "您还未输入昵称,请输入后重试", Toast.LENGTH_SHORT).show();
						break;
					} else if (fieldViews.get(sexIndex).getValue().trim().length() == 0) {
						Toast.makeText(context, "您还未输入性别,请输入后重试", Toast.LENGTH_SHORT).show();
						break;
					} else if (fieldViews.get(regionIndex).getValue().trim().length() == 0) {
						Toast.makeText(context, "您还未输入地区,请输入后重试", Toast.LENGTH_SHORT).show();
						break;
					} else if (fieldViews.get(birthdayIndex).getValue().trim().length() == 0) {
						Toast.makeText(context, "您还未输入生日,请输入后重试", Toast.LENGTH_SHORT).show();
						break;
					}
	            	// Runs only once all four fields are filled. The avatar is not among the
	            	// checks.
	            	progressDialog = LoadingDialog.showLoadingDialog(context, "Connecting");
					// The handler field now points to the save handler instead of the load handler
					// from onCreate, and it is set before the save thread starts.
					handler = new UserDetailSaveHandler(UserDetailMainActivity.this);
	                
	                Thread loadThread = new UserDetailSaveThread(UserDetailMainActivity.this);
	                loadThread.start();
	            
                break;
        }
    }
	/**
	 * Request codes for the camera, gallery and crop results; as final ints with constant values
	 * they can serve as case labels in onActivityResult, and they differ from the 0 used for
	 * region.
	 */
	private final int CAMERA_WITH_DATA = 5;  
	private final int PHOTO_PICKED_WITH_DATA = 6;   
	private final int CROP = 7;
	private File cropFile;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		
		backButton = (Button)findViewById(R.id.userdetail_return_btn);
		saveButton = (Button)findViewById(R.id.saveButton);
		listView = (ListView)findViewById(R.id.profileListView);
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		listView.setOnItemClickListener(new UserDetailItemClickListener(this));
		
		// fieldViews starts empty here and is filled outside onCreate; the save checks index into
		// it, so they need all five entries.
		fieldViews = new ArrayList();
		// Each list pairs a title row and a cancel row, which use their own dialog layouts, with
		// two choice items.
		profileItems.add(new MenuItem(R.string.userdetail_avatar, R.layout.custom_dialog_title));
		profileItems.add(new CameraCaptureItem(UserDetailMainActivity.this));
		profileItems.add(new GalleryPickItem(UserDetailMainActivity.this));
		profileItems.add(new MenuItem(R.string.cancel_text, R.layout.custom_dialog_cancel));
		
		secondaryItems.add(new MenuItem(R.string.userdetail_sex, R.layout.custom_dialog_title));
		secondaryItems.add(new FemaleGenderItem(UserDetailMainActivity.this));
		secondaryItems.add(new MaleGenderItem(UserDetailMainActivity.this));
		secondaryItems.add(new MenuItem(R.string.cancel_text, R.layout.custom_dialog_cancel));
		// The loading dialog and handler exist before the load thread starts.
		progressDialog = LoadingDialog.showLoadingDialog(context, "加载中...");
		handler = new UserDetailHandler(UserDetailMainActivity.this);
		Thread loadThread = new UserDetailLoadThread(UserDetailMainActivity.this);
        loadThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	
}
