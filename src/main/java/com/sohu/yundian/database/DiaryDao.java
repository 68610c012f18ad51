/*
 * Lists diary entries from sh_diary as BlogPost objects through DbHelper.open. That opens
 * yundian.db, not the yundian_new.db that the YundianDbHelper-based classes use.
 */
package com.sohu.yundian.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.model.BlogPost;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕日记数据库访问类
 * 
 */
public final class DiaryDao {

	/**
	 * 获取所有记录
	 * 
	 * @param context
	 *            上下文
	 * @return 孕日记列表
	 */
	public static List getAll(Context context) {
		List result = new ArrayList();
		// Any exception is printed and swallowed, so callers get the rows built so far, or an
		// empty list, and never an exception.
		try {
			SQLiteDatabase db = DbHelper.open(context, 0);
			String sql = "select id,createdate,content,photo from sh_diary";
			Cursor cur = db.rawQuery(sql, null);
			while (cur.moveToNext()) {
				BlogPost vo = new BlogPost();
				vo.setId(cur.getInt(cur.getColumnIndex("id")));
				vo.setDatetime(cur.getString(cur.getColumnIndex("createdate")));
				vo.setContent(cur.getString(cur.getColumnIndex("content")));
				// photo goes into pic.
				vo.setPic(cur.getString(cur.getColumnIndex("photo")));
				result.add(vo);
			}
			cur.close();
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
