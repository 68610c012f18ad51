/*
 * A screen for composing a diary entry with a title, a body, an optional photo, an optional place
 * and a public or private flag. Photos come either from the camera, whose full image is written to
 * imageFile and then cropped, or from the gallery, and onActivityResult turns each result into
 * photoBitmap and the preview. Locating starts as soon as onCreate has built the location client
 * and registered AddBlogLocationListener; the toggle and the location button switch it using
 * locating and the button's label. Publish checks the body, then the title, before it shows a
 * loading dialog, sets publishHandler and starts AddBlogUploadThread with this activity.
 */
package com.sohu.yundian.activity.blog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.LoadingDialog;
import com.sohu.yundian.config.StoragePaths;
import com.sohu.yundian.share.DialogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class AddBlogActivity extends BaseActivity implements OnClickListener {
	
	/**
	 * Created in onCreate from locationOption and null before that; onClick and onDestroy call it
	 * directly.
	 */
	private com.baidu.location.e locationClient = null;
	private com.baidu.location.k locationOption = null;
	/**
	 * Pin drawn left of the location button label whenever no place is set; its bounds are set in
	 * onCreate.
	 */
	private Drawable locationDrawable;
    Drawable locationDrawableOff;
    
    private Button backButton;
    private Button publishButton;
    EditText titleEdit;
    EditText contentEdit;
    Button locationButton;
    ImageView locationIconView;
    ImageView locationClearView;
    TextView locationTextView;  
    ImageView photoView;    
    private ImageButton locationToggle;
    private ImageButton cameraButton;
    private ImageButton galleryButton;
    private ImageButton syncToggle;
    LoadingDialog progressDialog; 
    /**
     * Image shown when the preview is tapped; null means no photo, and then tapping the preview
     * does nothing.
     */
    Bitmap photoBitmap;
    Handler locationHandler;
    Handler publishHandler;    	
    private boolean unused;
    /**
     * Set to null each time locating is switched off from the toggle or the location button.
     */
    String address;
    /**
     * Camera output target, fixed once per activity instance, so every shot on this screen is
     * directed to the same file.
     */
    File imageFile;
    Intent cameraIntent;
    /**
     * Starts true; the sync toggle flips it and shows the gongkai icon for true and the baomi icon
     * for false.
     */
    boolean syncEnabled;
    /**
     * True from onCreate on, since locating begins when the screen opens; switching off from the
     * toggle or the location button clears it.
     */
    private boolean locating;
    
    Context context;
    
    /**
     * Runs before onCreate, so the image file name reflects when the activity object was made, not
     * when a photo is taken.
     */
    public AddBlogActivity() {
		super();
		String filePathString;
		Date date;SimpleDateFormat dateFormat;long currentTime;
		File path;
		String imgName;
		this.cameraIntent = null;
		this.syncEnabled = true;		
		this.unused = false;
		context = this;
		this.locationHandler = new AddBlogLocationHandler(this);
		
		filePathString = StoragePaths.sdRootPath;
		currentTime = System.currentTimeMillis();
		date = new Date(currentTime);
		// The quoted IMG is literal text, so the name is IMG_, an eight-digit date, an underscore
		// and a six-digit time, with .jpg appended below; the format follows the default locale.
		dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		imgName = String.valueOf(dateFormat.format(date));
		imgName += ".jpg";
		path = new File(filePathString, imgName);
		this.imageFile = path;
	}

	/**
	 * Asks whether to abandon the entry; both buttons are handled by listener objects that receive
	 * this activity.
	 */
	private void showDiscardDialog() {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否取消发布?");
		builder.setPositiveButton("确定", new ExitDialogConfirmListener(this));
		builder.setNegativeButton("取消", new DialogCancelListener(this));
		Dialog dialog = builder.create();
		dialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {		
		Bitmap bitmap;ContentResolver contentResolver;int mesCode;
		Uri uri;Cursor cursor;
		BitmapFactory.Options options;
		Uri imageuri;
		int position;
		String msg;
		// Cancelled or failed results skip all handling but still reach super.
		if(resultCode == RESULT_OK) {
			contentResolver = this.getContentResolver();
			mesCode = requestCode;
			// Request codes must match the calls that started each activity: 0 is the camera from
			// onClick, 1 the gallery from onClick, and 3 the crop started by case 0.
			switch(mesCode) {
			case 0: {				
				msg = "拍照结束   开始剪切图片";				
				Log.i("Add Blog", msg);
				// The crop reads the file the camera wrote through the output extra set in
				// onClick.
				imageuri = Uri.fromFile(this.imageFile);
				Intent intent;
				intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(imageuri, "image/*");
				intent.putExtra("crop", "true");
				// A 1:1 crop scaled to 150 by 150, returned inline because return-data is true;
				// case 3 reads it from the extras under data.
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 150);
				intent.putExtra("outputY", 150);
				intent.putExtra("return-data", true);
				position = 3;
				this.startActivityForResult(intent, position);
			}
			break;
			case 1: {				
				Log.i("Add Blog", "选取图片结束");
				uri = data.getData();
				contentResolver = this.getContentResolver();
				// The cursor only feeds the log line with the first row's second column; the image
				// itself is read through openInputStream below.
				cursor = contentResolver.query(uri, null, null, null, null);
				cursor.moveToFirst();
				Log.i("图片的绝对路径", cursor.getString(1));
				cursor.close();
				try {					
					InputStream stream;
					options = new BitmapFactory.Options();					
					// A sample size of 4 decodes every fourth pixel in each direction, so a 2048
					// by 1536 image comes back as 512 by 384, one sixteenth of the pixels.
					options.inSampleSize = 4;
					stream = contentResolver.openInputStream(uri);
					Bitmap newBitmap;
					newBitmap = BitmapFactory.decodeStream(stream, null, options);
					this.photoBitmap = newBitmap;
					// The preview stays hidden until an image arrives.
					this.photoView.setVisibility(View.VISIBLE);
					this.photoView.setImageBitmap(newBitmap);					
				} catch(FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			break;
			case 3: {				
				Log.i("Add Blog", "剪裁图片结束");
				// A crop result with no intent or no extras leaves the photo and preview
				// unchanged.
				if(data != null) {					
					Log.i("Add Blog", "剪裁图片结束 正常  开始显示图片");
					Bundle bundle = data.getExtras();
					if(bundle != null) {
						bitmap = (Bitmap)bundle.getParcelable("data");
						this.photoBitmap = bitmap;
						this.photoView.setVisibility(View.VISIBLE);
						this.photoView.setImageBitmap(bitmap);
						// From here the preview keeps the 150 by 150 crop, while photoBitmap is
						// replaced by the whole uncropped camera image at quarter scale; if that
						// file cannot be opened, photoBitmap stays the crop.
						try {
							// 上传用的图片从拍照原图按比例缩小解码
							InputStream stream;
							options = new BitmapFactory.Options();					
							options.inSampleSize = 4;
							stream = contentResolver.openInputStream(Uri.fromFile(imageFile));
							Bitmap newBitmap;
							newBitmap = BitmapFactory.decodeStream(stream, null, options);							
							this.photoBitmap = newBitmap;
						}catch(FileNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
			}
			break;
		}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onClick(View v) {
		String msg;
		int id = v.getId();
		switch(id) {						
			// Only the body decides: with a whitespace-only body the screen closes at once even if
			// a title was typed; onKeyDown repeats this rule for the back key.
			case R.id.backButton: {
				Editable content = this.contentEdit.getText();
				String contentString = content.toString();
				int length = 0;
				length = contentString.trim().length();
				if(length > 0) {
					this.showDiscardDialog();
				}else {
					this.finish();
				}
			}
			break;
			case R.id.publishButton: {
				Editable content = this.contentEdit.getText();
				String contentString = content.toString();
				int length = 0;
				length = contentString.trim().length();
				// The body is checked before the title, so with both empty only the body message
				// shows.
				if(length == 0) {
					DialogHelper.showToast(context,"您还未输入日志内容,请输入后重试");
				}else {
					content = this.titleEdit.getText();
					contentString = content.toString();
					length = contentString.trim().length();
					if(length == 0) {
						DialogHelper.showToast(context,"您还未输入日志标题,请输入后重试");
					}else {
						progressDialog = LoadingDialog.showLoadingDialog(context, "加载中...");
				        // The handler field is assigned before the upload thread starts, and each
				        // tap on publish makes a new dialog, handler and thread.
				        publishHandler = new AddBlogResultHandler(this);
						new AddBlogUploadThread(this).start();
					}					
				}				
			}
			break; 			
			case R.id.add_blog_location_toggle: {
				if(locating) {
					locating = false;
					address = null;
					this.locationButton.setCompoundDrawables(this.locationDrawable, null, null, null);					
					this.locationButton.setText("添加地点");
					this.locationIconView.setVisibility(View.INVISIBLE);
					this.locationClearView.setVisibility(View.INVISIBLE);
					this.locationToggle.setImageResource(R.drawable.location_enable);
				}else {
					// Switching on repeats the start sequence used in onCreate and by the location
					// button: d() runs only when c() returns false, then b() runs.
					locating = true;
					this.locationButton.setText("正在定位...");
					this.locationIconView.setVisibility(View.VISIBLE);					
					this.locationToggle.setImageResource(R.drawable.location_disable);
					boolean cStart;
					cStart = locationClient.c();
					if(!cStart) {
						locationClient.d();
					}
					locationClient.b();
				}
			}
			break;
			case R.id.add_blog_location_button: {
				String locText = this.locationButton.getText().toString();
				// The label text serves as the state: the add-place label starts locating, the
				// locating label stops it only when c() returns true, and any other label makes
				// the tap do nothing, so changing these strings changes behavior.
				if(locText.equals("添加地点")) {
					locating = true;
					this.locationButton.setText("正在定位...");
					this.locationIconView.setVisibility(View.VISIBLE);
					this.locationToggle.setImageResource(R.drawable.location_disable);
					boolean cStart;
					cStart = locationClient.c();
					if(!cStart) {
						locationClient.d();
					}
					locationClient.b();
				}else if(locText.equals("正在定位...")) {
					boolean cStart;
					cStart = locationClient.c();
					if(cStart) {						
						locationClient.e();
						locating = false;
						address = null;
						this.locationButton.setCompoundDrawables(this.locationDrawable, null, null, null);					
						this.locationButton.setText("添加地点");
						this.locationIconView.setVisibility(View.INVISIBLE);
						this.locationClearView.setVisibility(View.INVISIBLE);
						this.locationToggle.setImageResource(R.drawable.location_enable);
					}
				}
			}
			break;
			case R.id.image_view: {
				// With no photo the tap is ignored; otherwise the image opens enlarged in a dialog
				// whose layout and cancel text get listeners that receive that dialog.
				if(photoBitmap != null) {
					LayoutInflater inflater = LayoutInflater.from(context);
					View secLayout = inflater.inflate(R.layout.alter_imageview, null);
					AlertDialog alter = new AlertDialog.Builder(context).create();
					ImageView alterImage = (ImageView)secLayout.findViewById(R.id.image_show_image_view);
					TextView canlText = (TextView)secLayout.findViewById(R.id.image_cancel_btn);
					alterImage.setImageBitmap(this.photoBitmap);						
					alter.setView(secLayout);
					alter.show();
					secLayout.setOnClickListener(new DialogCancelClickListener(this, alter));
					canlText.setOnClickListener(new DialogCancelHideListener(this, alter));
				}				
			}
			break; 
			case R.id.add_blog_camera_button: {
				Intent intent;
				msg = "开始拍照";
				Log.i("Add Blog", msg);
				intent = new Intent("android.media.action.IMAGE_CAPTURE");
				this.cameraIntent = intent;
				intent = this.cameraIntent;
				String string = "output";
				Uri imageuri = Uri.fromFile(this.imageFile);
				// With the output extra set, the camera writes the full image to imageFile rather
				// than returning it, which is why case 0 crops from that file.
				intent.putExtra(string, imageuri);
				this.startActivityForResult(intent, 0);
			}
			break;
			case R.id.add_blog_gallery_button: {
				Intent intent;
				// Picks from shared external images; the result arrives as request code 1.
				intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				this.startActivityForResult(intent, 1);
			}
			break;
			case R.id.add_blog_sync_toggle: {
				int resId = R.drawable.publisher_image_gongkai;
				if(this.syncEnabled) {
					this.syncEnabled = false;
					resId = R.drawable.publisher_image_baomi;
					this.syncToggle.setImageResource(resId);
				}else {
					this.syncEnabled = true;
					resId = R.drawable.publisher_image_gongkai;
					this.syncToggle.setImageResource(resId);
				}				
			}
			break;
		}
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.add_blog);

		// The option is set up before the client, which takes it in its constructor.
		locationOption = new com.baidu.location.k();
		locationOption.a();
		locationOption.a("bd09ll");
		locationOption.b("all");
		locationOption.b();
		locationClient = new com.baidu.location.e(getApplicationContext(), locationOption);
		this.backButton = (Button)findViewById(R.id.backButton);
		this.publishButton = (Button)findViewById(R.id.publishButton);
		this.titleEdit = (EditText)findViewById(R.id.add_blog_title_edit);
		this.contentEdit = (EditText)findViewById(R.id.add_blog_content_edit);
		this.locationButton = (Button)findViewById(R.id.add_blog_location_button);
		this.locationIconView = (ImageView)findViewById(R.id.add_blog_location_icon);
		this.locationClearView = (ImageView)findViewById(R.id.add_blog_location_clear);
		this.locationTextView = (TextView)findViewById(R.id.add_blog_location_address);
		this.locationToggle = (ImageButton)findViewById(R.id.add_blog_location_toggle);
		this.cameraButton = (ImageButton)findViewById(R.id.add_blog_camera_button);
		this.galleryButton = (ImageButton)findViewById(R.id.add_blog_gallery_button);
		this.syncToggle = (ImageButton)findViewById(R.id.add_blog_sync_toggle);		
		this.photoView = (ImageView)findViewById(R.id.image_view);		
		this.photoView.setVisibility(View.INVISIBLE);
		this.backButton.setOnClickListener(this);
		this.publishButton.setOnClickListener(this);
		this.contentEdit.setOnClickListener(this);
		this.photoView.setOnClickListener(this);
		// BlogContentWatcher receives this activity and sees every change to the body.
		this.contentEdit.addTextChangedListener(new BlogContentWatcher(this));		
		this.locationButton.setOnClickListener(this);
		this.locationToggle.setOnClickListener(this);
		this.cameraButton.setOnClickListener(this);
		this.galleryButton.setOnClickListener(this);
		this.syncToggle.setOnClickListener(this);
		this.galleryButton.setOnClickListener(this);
		locationClient.b(new AddBlogLocationListener(this));
		locationDrawable = this.getResources().getDrawable(R.drawable.pin_map);
		// setCompoundDrawables draws only drawables whose bounds are set, so both pins get bounds
		// at their minimum size here.
		locationDrawable.setBounds(0, 0, locationDrawable.getMinimumWidth(), locationDrawable.getMinimumHeight());
		locationDrawableOff = this.getResources().getDrawable(R.drawable.pin_map_disable);
		locationDrawableOff.setBounds(0, 0, locationDrawableOff.getMinimumWidth(), locationDrawableOff.getMinimumHeight());
		// The listener is registered above, before this start sequence; locating begins as the
		// screen opens, so the first toggle tap switches it off.
		locationClient.d();	
		locating = true;
		locationClient.b();
	}
	
	/**
	 * Drops the chosen photo, so the diary is published without one.
	 */
	final void clearPhoto() {
		// The preview stays visible but empty, and with photoBitmap null a tap on it now does
		// nothing.
		this.photoBitmap = null;
		this.photoView.setImageBitmap(null);
	}

	@Override protected void onDestroy() {
		// Locating ends with the screen, so the client does not outlive it.
		locationClient.e();
		super.onDestroy();
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch(keyCode) {
			// Back is consumed here by returning true: a non-empty trimmed body asks for
			// confirmation, otherwise the screen closes.
			case KeyEvent.KEYCODE_BACK: {
				Editable content = this.contentEdit.getText();
				String contentString = content.toString();
				int length = 0;
				length = contentString.trim().length();
				if(length > 0) {
					this.showDiscardDialog();
				}else {
					this.finish();
				}
				result = true;
			}
			break;
			default:
				result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
