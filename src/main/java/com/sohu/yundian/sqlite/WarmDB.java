/*
 * Stores reminders in the sh_warm table and reads them back as Warm objects. It can insert one,
 * count all, list all by _id, delete by _id, and mark one as done by setting if_warm to 1. Writes
 * open the handle with open2(context,1) and reads with 0, and every method closes what it opened
 * before returning.
 */
package com.sohu.yundian.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.sohu.yundian.database.YundianDbHelper;

import com.sohu.yundian.model.Warm;

import java.util.ArrayList;
import java.util.List;

public class WarmDB {
	
	//插入
	public void insertOneWarm(Context context,Warm warm){
		SQLiteDatabase database=YundianDbHelper.open2(context,1);
		ContentValues values = new ContentValues();
		values.put("warm_date",warm.getWarm_date());
		values.put("warm_desc",warm.getWarm_desc());
		// The boolean is stored as the SQLite integer 1 or 0. That is why queryWarms turns the
		// column back into a boolean by comparing it with 1.
		values.put("if_warm",warm.isIfWarm());
		database.insert("sh_warm", null, values);
		database.close();
	}
	
	public int queryAllCount(Context context){
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		Cursor c=database.rawQuery("SELECT count(*) FROM sh_warm", null);
		int count = 0;
		// count(*) returns one row even on an empty table, so the result there is 0 from the query
		// itself; the default of 0 covers only a cursor with no row.
		if(c.moveToNext()){
			count = c.getInt(0);
		}
		c.close();
		database.close();
		return count;
	}
		
	public List<Warm> queryWarms(Context context){
		List<Warm> warmList=new ArrayList<Warm>();
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		Cursor c=database.rawQuery("select _id,warm_date,warm_desc,if_warm from sh_warm order by _id", null);		
		while(c.moveToNext()){
			Warm warm = new Warm();
			warm.setId(c.getInt(c.getColumnIndex("_id")));
			warm.setWarm_date(c.getString(c.getColumnIndex("warm_date")));
			warm.setWarm_desc(c.getString(c.getColumnIndex("warm_desc")));
			warm.setIfWarm(c.getInt(c.getColumnIndex("if_warm"))==1);
			warmList.add(warm);
		}
		c.close();
		database.close();
		return warmList;
	}
	//删除一条记录
	public void removeWarmById(Context context,int id){
		SQLiteDatabase database=YundianDbHelper.open2(context,1);
		database.execSQL("delete from " + "sh_warm" + " where " + "_id" + " = " + id);
		database.close();
	}
	
	//更新提醒状态--已读
	public void warmOver(Context context, int id){
		SQLiteDatabase database=YundianDbHelper.open2(context,1);
		database.execSQL("update " + "sh_warm" + " set " + "if_warm" + " = 1 where " + "_id" + " = " + id);
		database.close();
	}
}
