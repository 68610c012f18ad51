/*
 * Keeps one expected due date in sh_yunqi and reads weekly guidance from sh_weekinfo. Dates are
 * written and parsed as yyyy-MM-dd text through the shared format field. create first checks the
 * row count with querySize, which opens and closes its own read handle while the write handle
 * stays open, and then inserts or updates.
 */
package com.sohu.yundian.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.sohu.yundian.database.YundianDbHelper;

import com.sohu.yundian.model.WeekInfo;
import com.sohu.yundian.model.Yunqi;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class YunqiDB {
	
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	
	//有则更新，无则添加
	public void create(Context context,Yunqi yunqi){
		SQLiteDatabase database=YundianDbHelper.open2(context,1);
		ContentValues values = new ContentValues();		
		values.put("expected_date", format.format(yunqi.getExpectedDate()));
		// An empty table gets an insert; otherwise the row with _id 1 is overwritten. The code
		// therefore relies on the first inserted row having _id 1 and never adds a second row.
		if(querySize(context)==0){
			database.insert("sh_yunqi", null, values);
		}else{
			database.update("sh_yunqi", values, "_id=?", new String[]{"1"});
		}	
		database.close();
	}
	
	public int querySize(Context context){	
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		Cursor c=database.query("sh_yunqi", new String[] {"_id","expected_date"},null, null, null, null, null);
		int num = c.getCount();
		c.close();
		database.close();
		return num;
	}
	
	public Yunqi queryYunqi(Context context){
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		Cursor c=database.query("sh_yunqi", new String[] {"_id","expected_date"},null, null, null, null, null);
		Yunqi yunqi = null;
		while(c.moveToNext()){
			yunqi = new Yunqi();
			yunqi.setId(c.getInt(c.getColumnIndex("_id")));
			try {
				// A value that does not parse is only logged, which leaves the Yunqi with its id
				// but no expected date. A table with no rows returns null.
				yunqi.setExpectedDate(format.parse(c.getString(c.getColumnIndex("expected_date"))));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
		}
		c.close();
		database.close();
		return yunqi;
	}
	
	public WeekInfo queryWeekInfoById(Context context,int week){
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		Cursor c=database.rawQuery("select _id,attention,growup,nutrition," +
				"suggestion,education from sh_weekinfo where _id = ?", new String[]{week+""});
		WeekInfo weekInfo = null;
		while(c.moveToNext()){
			weekInfo = new WeekInfo();
			weekInfo.setId(c.getInt(c.getColumnIndex("_id")));
			weekInfo.setAttention(c.getString(c.getColumnIndex("attention")));
			weekInfo.setGrowup(c.getString(c.getColumnIndex("growup")));
			weekInfo.setNutrition(c.getString(c.getColumnIndex("nutrition")));
			weekInfo.setSuggestion(c.getString(c.getColumnIndex("suggestion")));
			weekInfo.setEducation(c.getString(c.getColumnIndex("education")));
		}
		c.close();
		database.close();
		return weekInfo;
	}
}
