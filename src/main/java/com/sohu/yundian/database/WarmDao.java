/*
 * Counts and lists sh_warm reminder rows through read handles from YundianDbHelper.open2, turning
 * each row into a SelectableItem. Each call opens and closes its own handle.
 */
package com.sohu.yundian.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.model.SelectableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒数据库访问类
 * 
 */
public final class WarmDao {
	/**
	 * 统计提醒的总个数
	 * 
	 * @param context
	 *            上下文
	 * @return 数量
	 */
	public static int count(Context context) {
		final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		String sql = "SELECT count(*) FROM sh_warm";
		Cursor cursor = db.rawQuery(sql, null);
		int totalCount = 0;
		// count(*) returns one row even for an empty table, holding 0.
		if (cursor.moveToNext()) {

			totalCount = cursor.getInt(0);
		}
		cursor.close();
		db.close();
		return totalCount;
	}

	/**
	 * 获取所有数据
	 * 
	 * @param context
	 *            上下文
	 * @return 所有的提醒记录
	 */
	public static List getAll(Context context) {
		List result = new ArrayList();
		final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
		// Ordered by _id, so the list follows the table's id order.
		String sql = "select _id,warm_date,warm_desc,if_warm from sh_warm order by _id";
		Cursor cur = db.rawQuery(sql, null);
		while (cur.moveToNext()) {
			SelectableItem vo = new SelectableItem();
			vo.setId(cur.getInt(cur.getColumnIndex("_id")));
			vo.setTitle(cur.getString(cur.getColumnIndex("warm_date")));
			vo.setSummary(cur.getString(cur.getColumnIndex("warm_desc")));
			// Only if_warm equal to 1 marks an item selected; 0 or any other value leaves it
			// unselected.
			vo.setSelected(cur.getInt(cur.getColumnIndex("if_warm")) == 1);
			result.add(vo);
		}
		cur.close();
		db.close();
		return result;
	}
}
