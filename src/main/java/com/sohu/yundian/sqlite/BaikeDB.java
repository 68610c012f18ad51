/*
 * Reads and writes rows of the sh_baike table through YundianDbHelper.open2, mapping them to and
 * from Baike objects. Every method opens its own handle, runs one statement, and closes the cursor
 * and handle before returning, so the class keeps no state and calls need no order. Counts start
 * from 0, single-row lookups return null when nothing matches, and lists come back empty. Only
 * is_collect = 1 counts as collected in the count, list and navigation queries; is_read is written
 * by updateUserRead and used only for ordering.
 */
package com.sohu.yundian.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.sohu.yundian.database.YundianDbHelper;

import com.sohu.yundian.model.Baike;

import java.util.ArrayList;
import java.util.List;

public class BaikeDB {
	
	/**
	 * Puts five columns. _id and is_read are not supplied here, so their values come from the
	 * table definition.
	 */
	public void create(Context context, Baike baike) {
		// 得到当前数据可写数据库SQLiteDatabase对象
		SQLiteDatabase db = YundianDbHelper.open2(context, 1);
		ContentValues cv = new ContentValues();// 实例化一个ContentValues用来装载待插入的数据
		cv.put("mark", baike.getMark());
		cv.put("sign", baike.getSign());
		cv.put("title", baike.getTitle());
		cv.put("content",baike.getContent());
		cv.put("is_collect",baike.getIsCollect());
		// insert方法第一个参数是String类型要操作的表名称
		// 第三个参数是ContentValues类型要添加的数据
		db.insert("sh_baike", null, cv);
		db.close();
	}
	
	public int queryAllCount(Context context) {
		int count = 0;
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		Cursor c = db.rawQuery("SELECT count(*) FROM sh_baike", null);
		// count(*) always yields exactly one row, so moveToNext succeeds and the 0 start value is
		// only a fallback.
		if (c.moveToNext()) {
			count = c.getInt(0);
		}
		c.close();
		db.close();
		return count;
	}
	
	public int queryCollectCount(Context context) {
		int count = 0;
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		Cursor c = db.rawQuery("SELECT count(*) FROM sh_baike where is_collect = 1", null);
		if (c.moveToNext()) {
			count = c.getInt(0);
		}
		c.close();
		db.close();
		return count;
	}
	
	/**
	 * Counts by the mark column, while the similarly named queryAllCountByKey counts by sign. The
	 * while loop runs once because count(*) returns a single row.
	 */
	public int queryAllMarkCountByKey(Context context,String key) {
		int count = 0;
		SQLiteDatabase db = YundianDbHelper.open2(context,0);
		String[] args= new String[]{key};
		Cursor c = db.rawQuery("select count(*) from sh_baike where mark = ?", args);
		while (c.moveToNext()) {
			count = c.getInt(0);
		}		
		c.close();
		db.close();
		return count;
	}
	
	/**
	 * Counts rows whose sign equals key. key is bound as a ? argument rather than spliced into the
	 * SQL text.
	 */
	public int queryAllCountByKey(Context context,String key) {
		int count = 0;
		SQLiteDatabase db = YundianDbHelper.open2(context,0);
		String[] args= new String[]{key};
		Cursor c = db.rawQuery("select count(*) from sh_baike where sign = ?", args);
		while (c.moveToNext()) {
			count = c.getInt(0);
		}		
		c.close();
		db.close();
		return count;
	}
	
	/**
	 * Returns rows matching both mark and sign, ordered by is_read ascending, so rows with a lower
	 * is_read come before those that updateUserRead has set to 1. is_read itself is not copied
	 * into the Baike.
	 */
	public List<Baike> queryBaikeByKey(Context context, String mark , String key) {
		List<Baike> baikeList = new ArrayList<Baike>();
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String[] params = new String[] { mark,key };
        Cursor c = db.rawQuery("select * from sh_baike where mark = ? and sign = ? order by is_read", params);
        while (c.moveToNext()) {
        	Baike baike = new Baike();
        	baike.setId(c.getInt(c.getColumnIndex("_id")));
        	baike.setMark(c.getString(c.getColumnIndex("mark")));
        	baike.setSign(c.getString(c.getColumnIndex("sign")));
        	baike.setTitle(c.getString(c.getColumnIndex("title")));
        	baike.setContent(c.getString(c.getColumnIndex("content")));
        	baike.setIsCollect(c.getShort(c.getColumnIndex("is_collect")));
        	
        	baikeList.add(baike);
        }
        c.close();
		db.close();
		return baikeList;
	}
	
	/**
	 * Lists rows with is_collect = 1 in ascending _id order, the same order that queryNextCollect
	 * and queryLFastCollect step through.
	 */
	public List<Baike> queryBaikeIfCollect(Context context) {
		List<Baike> baikeList = new ArrayList<Baike>();
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		Cursor c = db.rawQuery("select * from sh_baike where is_collect =1 order by _id", null);
		
        while (c.moveToNext()) {
        	Baike baike = new Baike();
        	baike.setId(c.getInt(c.getColumnIndex("_id")));
        	baike.setMark(c.getString(c.getColumnIndex("mark")));
        	baike.setSign(c.getString(c.getColumnIndex("sign")));
        	baike.setTitle(c.getString(c.getColumnIndex("title")));
        	baike.setContent(c.getString(c.getColumnIndex("content")));
        	baike.setIsCollect(c.getInt(c.getColumnIndex("is_collect")));
        	
        	baikeList.add(baike);
        }
        c.close();
		db.close();
		return baikeList;
	}
	
	/**
	 * Writes ifCollect as given. Only 1 is treated as collected by the queries here, so any other
	 * value, such as 0, drops the row from the collected counts and lists. baikeID is an int
	 * concatenated into the SQL, while ifCollect goes through the bind array.
	 */
	public void updateUserCollect(int  baikeID,Context context, int ifCollect) {
		SQLiteDatabase db = YundianDbHelper.open2(context,1);
		db.execSQL("update sh_baike set is_collect = ? where _id = " + baikeID, new Integer[]{ifCollect});
		db.close();
	}
	
	/**
	 * Sets is_read to 1 for one row; no method here resets it.
	 */
	public void updateUserRead(int  baikeID,Context context) {
		SQLiteDatabase db = YundianDbHelper.open2(context,1);
		db.execSQL("update sh_baike set is_read = ? where _id = " + baikeID, new Integer[]{1});
		db.close();
	}
	
	/**
	 * Returns null when no row has that _id. The loop replaces baike on each row, so if several
	 * rows matched, the last one would win.
	 */
	public Baike  queryBaikeById(Context context,int baikeID) {
		Baike baike = null;
		SQLiteDatabase db = YundianDbHelper.open2(context,0);
		Cursor c = db.rawQuery("select * from sh_baike where _id =" + baikeID,null);		
        while (c.moveToNext()) {
        	baike = new Baike();
        	baike.setId(c.getInt(c.getColumnIndex("_id")));
        	baike.setMark(c.getString(c.getColumnIndex("mark")));
        	baike.setSign(c.getString(c.getColumnIndex("sign")));
        	baike.setTitle(c.getString(c.getColumnIndex("title")));
        	baike.setContent(c.getString(c.getColumnIndex("content")));
        	baike.setIsCollect(c.getInt(c.getColumnIndex("is_collect")));        	
        }
        c.close();
		db.close();
		return baike;
	}
	
	/**
	 * Finds the collected row with the smallest _id above baikeID. With collected ids 3, 7 and 12,
	 * baikeID 7 gives 12 and baikeID 12 gives null, so callers must handle reaching the end.
	 */
	public Baike queryNextCollect(Context context,int baikeID) {
		Baike baike = null;
		SQLiteDatabase db = YundianDbHelper.open2(context,0);
		Cursor c = db.rawQuery("select * from sh_baike where is_collect = 1 and _id >" + baikeID + " order by _id limit 1",null);
		
        while (c.moveToNext()) {
        	baike = new Baike();
        	baike.setId(c.getInt(c.getColumnIndex("_id")));
        	baike.setMark(c.getString(c.getColumnIndex("mark"))); 
        	baike.setSign(c.getString(c.getColumnIndex("sign")));
        	baike.setTitle(c.getString(c.getColumnIndex("title"))); 
        	baike.setContent(c.getString(c.getColumnIndex("content"))); 
        	baike.setIsCollect(c.getInt(c.getColumnIndex("is_collect")));
        }
        c.close();
		db.close();
		return baike;
	}

	/**
	 * Mirror of queryNextCollect going backwards: descending order with limit 1 picks the largest
	 * collected _id below baikeID. With ids 3, 7 and 12, baikeID 7 gives 3 and baikeID 3 gives
	 * null.
	 */
	public Baike queryLFastCollect(Context context, int baikeID) 
	{
		Baike baike = null;
		SQLiteDatabase db = YundianDbHelper.open2(context,0);
		Cursor c = db.rawQuery("select * from sh_baike where is_collect = 1 and _id <" + baikeID + " order by _id desc limit 1",null);
		
        while (c.moveToNext()) {
        	baike = new Baike();
        	baike.setId(c.getInt(c.getColumnIndex("_id")));
        	baike.setMark(c.getString(c.getColumnIndex("mark"))); 
        	baike.setSign(c.getString(c.getColumnIndex("sign")));
        	baike.setTitle(c.getString(c.getColumnIndex("title"))); 
        	baike.setContent(c.getString(c.getColumnIndex("content"))); 
        	baike.setIsCollect(c.getInt(c.getColumnIndex("is_collect")));
        }
        c.close();
		db.close();
		return baike;
	}
}
