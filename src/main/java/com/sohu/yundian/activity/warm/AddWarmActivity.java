/*
 * Screen for adding one reminder: the user picks a date and time, types a description and saves.
 * The date text always holds dateFormat's pattern, whether seeded in onCreate or rewritten by
 * DatePickerConfirmListener through formatDate, which is what lets save parse it back. Saving
 * inserts a row into sh_warm, schedules AlarmReceiver as a repeating broadcast and closes the
 * screen.
 */
package com.sohu.yundian.activity.warm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.R;
import com.sohu.yundian.database.WarmDao;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.SelectableItem;
import com.sohu.yundian.view.mydatepicker.DateTimePicker;
import com.sohu.yundian.view.mydatepicker.DatePickerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddWarmActivity extends BaseActivity implements View.OnClickListener{

	private Button saveButton;
	private Button cancelButton;
	private Button dateButton;
	private EditText descEdit;
	TextView dateText;
	/**
	 * Package-private so DatePickerConfirmListener can read the chosen date and dismiss the
	 * picker; it stays null until the date button is first pressed.
	 */
	DateTimePicker  datePicker;
	/**
	 * Pattern of the visible date text, with seconds; onCreate, formatDate and the parse on save
	 * all use it, so a change here must keep the three in step.
	 */
	private SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private Context context = this;
	
	/**
	 * 格式化日期
	 */
	public final String formatDate(Calendar calendar){	
		Date date = calendar.getTime();
		return dateFormat.format(date);
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		//时间按钮, 时间选择器
		case R.id.date_btn:
			//DatePickerBuilder 时间选择器
			datePicker = new DatePickerBuilder(this).setPositiveButton("确定", new DatePickerConfirmListener(this))
			.setTitle("请选择日期与时间")
			.setNegativeButton("取消")
			.build();
			datePicker.show();
			break;
		//保存按钮
		case R.id.save_btn:
			WarmDao warmDao = new WarmDao();
			SelectableItem warm = new SelectableItem();
			warm.setSelected(false);	
			// Titles are stored to the minute to match AlarmReceiver's pattern; seconds are
			// dropped, so text ending 08:30:45 is saved ending 08:30.
			SimpleDateFormat f= new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				warm.setTitle(f.format(dateFormat.parse(dateText.getText().toString())));
				warm.setSummary(descEdit.getText().toString());
				SQLiteDatabase db = YundianDbHelper.open2(context, 1);
				
				ContentValues values = new ContentValues();
				values.put("warm_date", warm.getTitle());
				values.put("warm_desc", warm.getSummary());
				boolean checked = warm.isSelected();
				// Stored as false so the reminder starts unflagged; AlarmReceiver sets if_warm to
				// 1 once it has notified the row.
				values.put("if_warm", checked);
				db.insert("sh_warm", null, values);
				db.close();					
				
				Intent intent = new Intent(context, AlarmReceiver.class);
				// Request code 0 and the same flags give an equal PendingIntent on every save, so each
				// save replaces the one alarm rather than adding another.
				PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
				
				AlarmManager am; 
				am =(AlarmManager)getSystemService(Context.ALARM_SERVICE);
				
				// A trigger time of 0 is already past, so the first broadcast comes at once and
				// then repeats about every 60 * 1000 ms, once a minute; RTC does not wake a
				// sleeping device.
				am.setRepeating(AlarmManager.RTC, 0,
				60*1000, sender);
				finish();
			} catch (ParseException e) {
				// If the date text cannot be parsed, nothing is inserted or scheduled and the
				// screen stays open.
				e.printStackTrace();
			}				
			break;
		case R.id.cancel_btn:
			finish();
		}	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warm_add);
		saveButton = (Button)findViewById(R.id.save_btn);
		cancelButton = (Button)findViewById(R.id.cancel_btn);
		
		dateButton = (Button)findViewById(R.id.date_btn);
		
		descEdit = (EditText)findViewById(R.id.desc_editor);
		dateText = (TextView)findViewById(R.id.date_text);
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		dateButton.setOnClickListener(this);
		Date date=new Date(System.currentTimeMillis());
		
		// Seeds the text with the current time so saving without picking a date still parses.
		dateText.setText(dateFormat.format(date));
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
