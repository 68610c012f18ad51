/*
 * Reads per-week info, and reads and writes the expected due date, in the database from
 * YundianDbHelper.open2. The week lookup is static. The due-date methods are instance methods
 * because they share dateFormat, which stores dates as yyyy-MM-dd text. saveYunqi writes the value
 * that getYunqi reads back.
 */
package com.sohu.yundian.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.model.ArticleItem;
import com.sohu.yundian.model.DateItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 基础数据库访问，针对客户端提供的本地数据库访问 目前包括孕周信息，预产期等信息
 * 
 */
public final class InfoDao {
	/**
	 * Both parse in getYunqi and format in saveYunqi use this pattern.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * 获取孕周信息
	 * 
	 * @param context
	 *            上下文
	 * @param weekIndex
	 *            第几周
	 * @return 孕周信息实例
	 */
	public static ArticleItem getWeekInfo(Context context, int weekIndex) {
		ArticleItem result = null;
		final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		String sql = "select _id,attention,growup,nutrition,suggestion,education from sh_weekinfo where _id = ?";
		// weekIndex is matched against _id, so week 5 reads the row with _id 5; the result is null
		// when there is no such row.
		Cursor cur = db.rawQuery(sql, new String[] { weekIndex + "" });
		while (cur.moveToNext()) {
			result = new ArticleItem();
			result.setId(cur.getInt(cur.getColumnIndex("_id")));
			// Columns map into differently named fields: attention to title, growup to author,
			// nutrition to content, suggestion to date, education to url.
			result.setTitle(cur.getString(cur.getColumnIndex("attention")));
			result.setAuthor(cur.getString(cur.getColumnIndex("growup")));
			result.setContent(cur.getString(cur.getColumnIndex("nutrition")));
			result.setDate(cur.getString(cur.getColumnIndex("suggestion")));
			result.setUrl(cur.getString(cur.getColumnIndex("education")));
		}
		cur.close();
		db.close();
		return result;
	}

	/**
	 * 获取预产期
	 * 
	 * @param context
	 *            上下文
	 * @return 当前的预产期
	 */
	public DateItem getYunqi(Context context) {
		DateItem dateItem = null;
		SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		String[] columns = { "_id", "expected_date" };
		Cursor cursor = db.query("sh_yunqi", columns, null, null, null, null,
				null);

		// If the table holds several rows, the last one read is returned.
		while (cursor.moveToNext()) {
			dateItem = new DateItem();
			dateItem.setId(cursor.getInt(cursor.getColumnIndex("_id")));
			try {
				// Text that does not parse leaves the date unset, but the item is still returned.
				dateItem.setDate(dateFormat.parse(cursor.getString(cursor
						.getColumnIndex("expected_date"))));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		cursor.close();
		db.close();
		return dateItem;
	}

	/**
	 * 保存预产期
	 * 
	 * @param context
	 *            上下文
	 * @param date
	 *            新的预产期
	 */
	public void saveYunqi(Context context, DateItem date) {
		// The writable handle is opened first; a separate read handle is then used only to count
		// rows.
		SQLiteDatabase db = YundianDbHelper.open2(context, 1);
		ContentValues cv = new ContentValues();
		cv.put("expected_date", dateFormat.format(date.getDate()));
		SQLiteDatabase db2 = YundianDbHelper.open2(context, 0);
		String[] columns = { "_id", "expected_date" };
		Cursor cursor = db2.query("sh_yunqi", columns, null, null, null, null,
				null);
		int count = cursor.getCount();
		cursor.close();
		db2.close();
		// An empty table gets a fresh row; otherwise only the row whose _id is 1 is updated.
		if (count == 0) {
			db.insert("sh_yunqi", null, cv);
		} else {
			db.update("sh_yunqi", cv, "_id=?", new String[] { "1" });
		}
		db.close();
	}
}
