/*
 * Looks up one sh_notification row, by week_day or by _id, and maps its columns into a Notify.
 * Each lookup opens its own handle and closes it, along with the cursor, before returning.
 */
package com.sohu.yundian.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.sohu.yundian.database.YundianDbHelper;

import com.sohu.yundian.model.Notify;

public class NotifyDB {
	
	public Notify queryNotifyByWeekDay(Context context,int week_day){
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		Cursor c=database.rawQuery("select * from sh_notification where week_day ="+week_day, null);
		Notify n = null;
		// The loop keeps only the last matching row, and a week_day with no row returns null,
		// which callers must handle.
		while(c.moveToNext()){
			n = new Notify();
			n.setId(c.getInt(c.getColumnIndex("_id")));
			n.setWeekDay(c.getInt(c.getColumnIndex("week_day")));
			n.setTitle(c.getString(c.getColumnIndex("title")));
			n.setContent(c.getString(c.getColumnIndex("content")));
		}
		c.close();
		database.close();
		return n;
	}
	
	public Notify queryNotifyById(Context context,int notify_id){
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		// The id is joined into the SQL text as an int, so only a number reaches the query.
		Cursor c=database.rawQuery("select * from sh_notification where _id ="+notify_id, null);
		Notify n = null;
		while(c.moveToNext()){
			n = new Notify();
			n.setId(c.getInt(c.getColumnIndex("_id")));
			n.setWeekDay(c.getInt(c.getColumnIndex("week_day")));
			n.setTitle(c.getString(c.getColumnIndex("title")));
			n.setContent(c.getString(c.getColumnIndex("content")));
		}
		c.close();
		database.close();
		return n;
	}
}
