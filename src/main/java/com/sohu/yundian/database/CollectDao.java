/*
 * Maintains the sh_collect favorites table: counting, inserting, checking and deleting entries
 * keyed by type and collect_id. Each call opens and closes its own handle, and only insert asks
 * open2 for a writable one. insert itself does not check for an existing row, so a caller that
 * wants no duplicates calls exists first.
 */
package com.sohu.yundian.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.model.Place;

/**
 * 收藏数据访问类
 * 
 */
public final class CollectDao {
    /**
     * 统计全部的收藏数量
     * 
     * @return 全部的收藏数量
     */
    public static int count(Context context) {
        final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String sql = "SELECT count(*) FROM sh_collect";
        Cursor cursor = db.rawQuery(sql, null);
        int totalCount = 0;
        // Even an empty table yields one row holding 0, so totalCount is read from that row.
        if (cursor.moveToNext()) {

            totalCount = cursor.getInt(0);
        }
        cursor.close();
        db.close();
        return totalCount;
    }

    /**
     * 取消收藏
     * 
     * @param type
     *            收藏类型
     * @param collectId
     *            收藏ID
     */
    public static void delete(Context context, int type, String collectId) {
        final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String sql_del = "delete from sh_collect where type = ? and collect_id = ?";
        // Deletes every row matching both keys, so duplicates inserted earlier are removed
        // together.
        db.execSQL(sql_del, new Object[] { type, collectId });
        db.close();
    }

    /**
     * 添加收藏
     */
    public static void insert(Context context, Place place) {
        // Mode 1 gives a writable database when AppConfig.dbMode is 0.
        final SQLiteDatabase db2 = YundianDbHelper.open2(context, 1);
        ContentValues cv = new ContentValues();
        // type and collect_id are the two keys that exists and delete match on.
        cv.put("title", place.getName());
        cv.put("content", place.getUrl());
        cv.put("nickname", place.getDescription());
        cv.put("datetime", place.getDatetime());
        // type is stored as its decimal text, e.g. 2 becomes "2", the same form exists binds.
        cv.put("type", place.getType() + "");
        cv.put("collect_id", place.getCollectId());
        db2.insert("sh_collect", null, cv);
        db2.close();
    }

    /**
     * 资源是否存在于收藏夹中
     * 
     * @param type
     *            收藏类型
     * @param collectId
     *            收藏ID
     * @return 是否存在于收藏夹中
     */
    public static boolean exists(Context context, int type, String collectId) {
        final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String sql = "select _id from sh_collect where type = ? and collect_id = ?";
        Cursor cursor = db.rawQuery(sql, new String[] { type + "", collectId });
        boolean haveIt = false;
        // Any matching row sets the flag; the row content is not read.
        while (cursor.moveToNext()) {

            haveIt = true;
        }
        cursor.close();
        db.close();
        return haveIt;
    }
}
