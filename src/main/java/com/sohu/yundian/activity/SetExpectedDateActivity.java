/*
 * Lets the user set the pregnancy on one DatePicker, either as the expected due date or as the
 * first day of the last menstrual period, then checks the choice against the current time, turns
 * it into a due date and stores it through InfoDao. onCreate fills the picker from
 * ImageState.dueDate when a record exists and from today otherwise. The two mode buttons switch
 * dateMode and swap their backgrounds. Confirm saves, refreshes ImageState.dueDate from the stored
 * record and reopens FirstMainActivity.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.sohu.yundian.R;
import com.sohu.yundian.database.InfoDao;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.model.DateItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SetExpectedDateActivity extends BaseActivity implements
		View.OnClickListener {
	private Context context = this;
	private Button backButton;
	private Button confirmButton;
	private Button expectedDateButton;
	private Button lastPeriodButton;
	private DatePicker datePicker;
	TextView hintText;
	/**
	 * Used both to format the stored due date in onCreate and to parse the picker's values in
	 * onClick; parsing gives midnight in the device's default time zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * 1 means the picker holds the due date, 2 means it holds the last period; onClick sets it
	 * from the two mode buttons and reads it on confirm.
	 */
	private int dateMode = 1;
	/**
	 * 更新数据库,保存下一个预产期信息
	 */
	private DateItem pregnancyInfo ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_expected_date);
		expectedDateButton = (Button) findViewById(R.id.expectedDateButton);
		lastPeriodButton = (Button) findViewById(R.id.lastPeriodButton);
		confirmButton = (Button) findViewById(R.id.confirmButton);
		datePicker = (DatePicker) findViewById(R.id.datePicker);
		hintText = (TextView)findViewById(R.id.hintText);
		backButton = (Button) findViewById(R.id.setex_return_btn);
		expectedDateButton.setOnClickListener(this);
		lastPeriodButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		// 查询当前设置的预产期
		Calendar calendar = Calendar.getInstance();
		// Today is the fallback start value; month is the zero-based index that Calendar and
		// DatePicker both use.
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		InfoDao infoDao = new InfoDao();
		DateItem info = infoDao.getYunqi(context);
		if (info != null) {// 孕期设定好了,默认上次设定的日期
			// The initial value comes from ImageState.dueDate, not from info. StartupActivity
			// sets that field before it opens this screen.
			String yunqi = dateFormat.format(ImageState.dueDate);
			// Month is reduced by one to the zero-based index that DatePicker.init expects, so a
			// formatted "07" becomes 6.
			year = Integer.parseInt(yunqi.split("-")[0]);
			month = Integer.parseInt(yunqi.split("-")[1]) - 1;
			day = Integer.parseInt(yunqi.split("-")[2]);
		}else{
			// Shown only when no record is stored; month + 1 turns the index back into the
			// calendar month. The back button is hidden in this case.
			hintText.setText("您选择的日期是：" + 
				year + "年" + (month+1) + "月" + day + "日。");
			backButton.setVisibility(View.INVISIBLE);
		}

		datePicker.init(year, month, day, new DateChangeListener(this));
	}

	@Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
        case R.id.setex_return_btn:// 返回：什么都不做
            finish();
            break;
        case R.id.confirmButton:// 完成：保存
            	// Clearing focus applies any value still being typed into the picker before the
            	// fields are read.
            	datePicker.clearFocus();
            	pregnancyInfo = new DateItem();
	 			int year2 = datePicker.getYear();
				int month2 = datePicker.getMonth() + 1;
				int day2 = datePicker.getDayOfMonth();
				// Month is one-based and nothing is zero-padded, so the text can read like
				// year-3-5; parsing with yyyy-MM-dd still accepts single digits.
				String date = year2 + "-" + month2 + "-" + day2;
				Date nowDate = new Date(System.currentTimeMillis());
				if(dateMode == 1){//每次选择预产期的时候，都要确保该日期合法
					try {
						// The parsed date is midnight, so choosing today is already in the past
						// here and is rejected. Each break in this case leaves the switch, so
						// nothing is saved and the screen stays open.
						if(dateFormat.parse(date).getTime() < nowDate.getTime()){
							Toast.makeText(this, "请设置正确的预产期", Toast.LENGTH_SHORT)
							.show();
						break;
						}else{
							// Whole days, truncated: a date 279.6 days ahead gives 279 and passes;
							// 280 or more is rejected.
							int betweenDays = (int) ((dateFormat.parse(date).getTime() - nowDate.getTime()) / 1000 / 60 / 60 / 24);
							if(betweenDays >= 280){
								Toast.makeText(this, "请设置正确的预产期", Toast.LENGTH_SHORT)
								.show();
								break;
							}
							pregnancyInfo.setDate(dateFormat.parse(date));
						}
					} catch (ParseException e2) {
						e2.printStackTrace();
						break;
					}
				}else{
					try {
						// In this mode a future date is rejected; today passes, because its
						// midnight is not after the current time.
						if(dateFormat.parse(date).getTime() > nowDate.getTime()){
						Toast.makeText(this, "请设置正确的末次月经时间", Toast.LENGTH_SHORT)
								.show();
						break;
						}else{
							// The same 280-day bound, counted backwards from now.
							int betweenDays = (int) ((nowDate.getTime() - dateFormat.parse(date).getTime()) / 1000 / 60 / 60 / 24);
							if(betweenDays >= 280){
								Toast.makeText(this, "请设置正确的末次月经时间", Toast.LENGTH_SHORT)
								.show();
								break;
							}
							Date lastMenstrualPeriod = dateFormat.parse(date);
							// 末次月经加九个月零七天即为预产期
							Calendar expectedCalendar = Calendar.getInstance();
							expectedCalendar.setTime(lastMenstrualPeriod);
							// Calendar is lenient by default, so a month index of 5 plus 9 gives
							// 14, which rolls over to index 2 of the next year; adding 7 to
							// DAY_OF_YEAR rolls past a year end in the same way.
							expectedCalendar.set(Calendar.MONTH, expectedCalendar.get(Calendar.MONTH) + 9);
							expectedCalendar.set(Calendar.DAY_OF_YEAR, expectedCalendar.get(Calendar.DAY_OF_YEAR) + 7);
							pregnancyInfo.setDate(expectedCalendar.getTime());
						}
					} catch (ParseException e) {
						e.printStackTrace();
						break;
					}
				}
				// Reached only when one branch has set a date on pregnancyInfo; any rejection has
				// already left the switch.
				InfoDao infoDao = new InfoDao();
				infoDao.saveYunqi(this, pregnancyInfo);
				// The record is read back so dueDate holds the stored date, which the next
				// screens and this picker rely on.
				ImageState.dueDate = infoDao.getYunqi(this).getDate();
            	intent.setClass(this, FirstMainActivity.class);
            	// From the settings the old tab host is closed and rebuilt with the new week.
            	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(intent);
            	finish();
            break;
            case R.id.lastPeriodButton:
                dateMode = 2;
                expectedDateButton.setBackgroundResource(R.drawable.lbgbtn2);
                lastPeriodButton.setBackgroundResource(R.drawable.rbgbtn1);
                break;
            case R.id.expectedDateButton:
                dateMode = 1;
                expectedDateButton.setBackgroundResource(R.drawable.lbgbtn1);
                lastPeriodButton.setBackgroundResource(R.drawable.rbgbtn2);
            	break;
            default:
            	break;
        }
    }
}
