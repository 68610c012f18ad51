/*
 * Fetches the reminder for one week_day value from sh_notification as an OptionItem, or null when
 * there is none, using one read handle that is closed before returning.
 */
package com.sohu.yundian.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.model.OptionItem;

/**
 * 通知数据访问类
 */

public final class NotificationDao {
	/**
	 * 根据week_day获取提醒信息
	 * 
	 * @param context
	 *            上下文
	 * @param weekday
	 *            week_day的值
	 * @return 提醒信息
	 */
	public static OptionItem getByWeekDay(Context context, int weekday) {
		OptionItem no = null;
		final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		// weekday is an int, so only a number is joined into the statement.
		String sql = "select * from sh_notification where week_day ="
				+ weekday;
		Cursor cur = db.rawQuery(sql, null);
		// With several matching rows, the last one read is kept.
		while (cur.moveToNext()) {
			no = new OptionItem();
			no.setId(cur.getInt(cur.getColumnIndex("_id")));
			no.setPosition(cur.getInt(cur.getColumnIndex("week_day")));
			// title goes into name and content into value.
			no.setName(cur.getString(cur.getColumnIndex("title")));
			no.setValue(cur.getString(cur.getColumnIndex("content")));
		}
		cur.close();
		db.close();
		return no;
	}
}
