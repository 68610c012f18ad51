/*
 * Stores and queries rows of sh_collect through YundianDbHelper.open2, each row identified by a
 * numeric type plus a collect_id string. Every method opens a handle, runs one statement and
 * closes it, so no state is kept between calls. ifHasThisCollect and deleteCollectById both locate
 * rows by the same (type, collect_id) pair that insertOneCollect writes. deleteDiary differs: it
 * goes through OldDBHelper to the sh_diary table.
 */
package com.sohu.yundian.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.sohu.yundian.database.YundianDbHelper;

import com.sohu.yundian.model.Collect;

import java.util.ArrayList;
import java.util.List;

public class CollectDB {
	
	/**
	 * Nothing checks for an existing (type, collect_id) pair, so inserting the same pair twice
	 * stores two rows.
	 */
	public void insertOneCollect(Context context,Collect collect){
		// 得到当前数据可写数据库SQLiteDatabase对象
		SQLiteDatabase db = YundianDbHelper.open2(context, 1);
		ContentValues cv = new ContentValues();// 实例化一个ContentValues用来装载待插入的数据
		
		cv.put("title", collect.getTitle());
		cv.put("content", collect.getContent());
		cv.put("nickname", collect.getNickName());
		cv.put("datetime", collect.getDatetime());
		// type is stored as its decimal string, matching the type+"" strings that the queries
		// bind.
		cv.put("type", collect.getCollectType()+"");
		cv.put("collect_id", collect.getCollect_id());
		// insert方法第一个参数是String类型要操作的表名称
		// 第三个参数是ContentValues类型要添加的数据
		db.insert("sh_collect", null, cv);
		db.close();
	}
	
	/**
	 * The page argument is used directly as the LIMIT offset, with 10 rows per call. Page 0
	 * returns the 10 newest rows, page 10 returns rows 11 to 20, and page 1 would overlap page 0
	 * by nine rows.
	 */
	public List<Collect> queryCollectListByPage(Context context, int type, int page) {
		List<Collect> collectList = new ArrayList<Collect>();
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String[] params = new String[] { type+"", page+""};
        Cursor c = db.rawQuery("select _id,title,content,nickname,datetime,collect_id from sh_collect where type = ? order by datetime desc limit ?,10", params);
        while (c.moveToNext()) {
        	Collect collect = new Collect();
        	collect.setId(c.getInt(c.getColumnIndex("_id")));
        	collect.setTitle(c.getString(c.getColumnIndex("title")));
        	collect.setContent(c.getString(c.getColumnIndex("content")));
        	collect.setNickName(c.getString(c.getColumnIndex("nickname")));
        	collect.setDatetime(c.getString(c.getColumnIndex("datetime")));
        	// The type column is not selected, so the requested type is copied in instead; the
        	// where clause guarantees it matches every returned row.
        	collect.setCollectType(type);
        	collect.setCollect_id(c.getString(c.getColumnIndex("collect_id")));
        	collectList.add(collect);
        }
        c.close();
		db.close();
		return collectList;
	}
	
	/**
	 * Same mapping as queryCollectListByPage but without a limit, so it returns every row of that
	 * type, newest datetime first, or an empty list.
	 */
	public List<Collect> queryCollectList(Context context, int type) {
		List<Collect> collectList = new ArrayList<Collect>();
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String[] params = new String[] { type+""};
        Cursor c = db.rawQuery("select _id,title,content,nickname,datetime,collect_id from sh_collect where type = ? " +
        		" order by datetime desc", params);
        while (c.moveToNext()) {
        	Collect collect = new Collect();
        	collect.setId(c.getInt(c.getColumnIndex("_id")));
        	collect.setTitle(c.getString(c.getColumnIndex("title")));
        	collect.setContent(c.getString(c.getColumnIndex("content")));
        	collect.setNickName(c.getString(c.getColumnIndex("nickname")));
        	collect.setDatetime(c.getString(c.getColumnIndex("datetime")));
        	collect.setCollectType(type);
        	collect.setCollect_id(c.getString(c.getColumnIndex("collect_id")));
        	collectList.add(collect);
        }
        c.close();
		db.close();
		return collectList;
	}
	
	/**
	 * type is concatenated as an int while collect_id is bound. Deleting a pair that does not
	 * exist changes nothing and raises no error.
	 */
	public void deleteCollectById(Context context,int type,String collect_id) {
		SQLiteDatabase db = YundianDbHelper.open2(context,0);
		db.execSQL("delete from sh_collect where type = "+ type + " and collect_id = ?", new Object[]{collect_id});
		db.close();
	}
	
	/**
	 * Uses OldDBHelper and the sh_diary table rather than sh_collect, and deletes by the id column
	 * rather than _id.
	 */
	public void deleteDiary(Context context,int id) {
		SQLiteDatabase db = OldDBHelper.getSQLiteDataBase(context,1);
		db.execSQL("delete from sh_diary where id = " + id);
		db.close();
	}
	
	/**
	 * The loop sets the flag for any matching row, so duplicate rows still give true and no rows
	 * give false.
	 */
	public boolean ifHasThisCollect(Context context, int type, String collect_id) {
		boolean ifHasCollect = false;
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String[] params = new String[] { type+"" , collect_id};
        Cursor c = db.rawQuery("select _id from sh_collect where type = ? and collect_id = ?", params);	        

        while (c.moveToNext()) {
        	ifHasCollect = true;
        }
        c.close();
        db.close();

        return ifHasCollect;
	}

	/**
	 * Counts rows of all types together. count(*) always returns one row, so the 0 start value is
	 * only a fallback.
	 */
	public int queryAllCount(Context context) {
		int count = 0;
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		Cursor c = db.rawQuery("SELECT count(*) FROM sh_collect", null);
		if (c.moveToNext()) {
			count = c.getInt(0);
		}
		c.close();
		db.close();
		return count;
	}

}
