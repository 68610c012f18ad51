/*
 * Reads the sh_baike table through short-lived read handles from YundianDbHelper.open2. It gives
 * counts by mark or by sign, a list filtered by both, and one row by _id. Each method opens its
 * own handle and closes it with the cursor before returning, so calls share no state and may come
 * in any order. Rows become Notice objects with columns placed in differently named fields, and
 * the list read and the single-row read use the same mapping.
 */
package com.sohu.yundian.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.model.Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * 百科数据访问类
 */
public final class BaikeDao {
    /**
     * 根据标签统计内容
     * 
     * @param context
     *            上下文
     * @param mark
     *            标签
     * @return 数量
     */
    public static int countByMark(Context context, String mark) {
        SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String sql = "select count(*) from sh_baike where mark = ?";
        Cursor cur = db.rawQuery(sql, new String[] { mark });
        int count = 0;
        // count(*) yields exactly one row, so the loop runs once. count stays 0 only if the cursor
        // is empty.
        while (cur.moveToNext()) {
            count = cur.getInt(0);
        }
        cur.close();
        db.close();
        return count;
    }

    /**
     * 根据标签和sign查询内容列表
     */
    public static List queryByMarkAndSign(Context context, String mark, String sign) {
        List result = new ArrayList();
        SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        // Ascending is_read puts rows with lower is_read values first.
        String sql = "select * from sh_baike where mark = ? and sign = ? order by is_read";
        Cursor cur = db.rawQuery(sql, new String[] { mark, sign });
        while (cur.moveToNext()) {
            Notice no = new Notice();
            no.setId(cur.getInt(cur.getColumnIndex("_id")));
            no.setTag(cur.getString(cur.getColumnIndex("mark")));
            no.setSummary(cur.getString(cur.getColumnIndex("sign")));
            // title goes into content and content goes into author; code reading the Notice has to
            // use this same mapping.
            no.setContent(cur.getString(cur.getColumnIndex("title")));
            no.setAuthor(cur.getString(cur.getColumnIndex("content")));
            no.setPriority(cur.getShort(cur.getColumnIndex("is_collect")));
            result.add(no);
        }
        cur.close();
        db.close();
        return result;
    }

    /**
     * 根据sign统计数量
     */
    public static int countBySign(Context context, String sign) {
        SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String sql = "select count(*) from sh_baike where sign = ?";
        Cursor cur = db.rawQuery(sql, new String[] { sign });
        int count = 0;
        while (cur.moveToNext()) {
            count = cur.getInt(0);
        }
        cur.close();
        db.close();
        return count;
    }

    /**
     * 获取指定内容
     */
    public static Notice getById(Context context, int id) {
        Notice vo = null;
        SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        // id is an int, so only digits are joined into the statement.
        String sql = "select * from sh_baike where _id =" + id;
        Cursor cur = db.rawQuery(sql, null);
        // With no matching row the method returns null; if several rows matched, the last one read
        // would win.
        while (cur.moveToNext()) {
            vo = new Notice();
            vo.setId(cur.getInt(cur.getColumnIndex("_id")));
            vo.setTag(cur.getString(cur.getColumnIndex("mark")));
            vo.setSummary(cur.getString(cur.getColumnIndex("sign")));
            vo.setContent(cur.getString(cur.getColumnIndex("title")));
            vo.setAuthor(cur.getString(cur.getColumnIndex("content")));
            // Here is_collect is read with getInt, while the list query reads it with getShort.
            vo.setPriority(cur.getInt(cur.getColumnIndex("is_collect")));
        }
        cur.close();
        db.close();
        return vo;
    }
}
