/*
 * Reads sh_menu rows as LinkItem objects: one picked at random, a page of ten in _id order, or one
 * by update_id. Each method opens a read handle from YundianDbHelper.open2 and closes it with its
 * cursor. All three map the same columns to the same fields.
 */
package com.sohu.yundian.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.model.LinkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单数据访问类
 */
public final class MenuDao {

    /**
     * 获取一条随机数据
     * 
     * @return 随机的一条数据，查询不到时返回null
     * 
     */
    public static LinkItem getRandom(Context context) {
        LinkItem vo = null;
        final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        // Math.random() is in [0,1), so random is in [0,78) and id ends up between 1 and 78. For
        // example, 0.5 gives 39.0, and id becomes 40.
        Double random = Math.random() * 78;
        Integer id = random.intValue() + 1;
        String sql = "select _id,name,material,content,photo,tag,update_id from sh_menu where _id = ?";
        // Returns null when no row has the drawn id.
        Cursor cur = db.rawQuery(sql, new String[] { id + "" });
        while (cur.moveToNext()) {
            vo = new LinkItem();
            vo.setId(cur.getInt(cur.getColumnIndex("_id")));
            vo.setTitle(cur.getString(cur.getColumnIndex("name")));
            // material goes to iconUrl, content to link, photo to subtitle, tag to description,
            // and update_id to sortOrder.
            vo.setIconUrl(cur.getString(cur.getColumnIndex("material")));
            vo.setLink(cur.getString(cur.getColumnIndex("content")));
            vo.setSubtitle(cur.getString(cur.getColumnIndex("photo")));
            vo.setDescription(cur.getString(cur.getColumnIndex("tag")));
            vo.setSortOrder(cur.getInt(cur.getColumnIndex("update_id")));
        }
        cur.close();
        db.close();
        return vo;
    }

    /**
     * 分页数据，每页10条
     * 
     * @param context
     *            上下文
     * @param page
     *            页码
     * @return 符合对应页码的数据列表
     */
    public static List getPage(Context context, int page) {
        List result = new ArrayList();
        final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        int i = 10;
        // The offset is page times 10, so page 0 reads the first ten rows and page 2 becomes
        // "limit 20,10", rows 21 to 30 in _id order.
        i *= page;
        String sql = "select _id,name,material,content,photo,tag,update_id from sh_menu order by _id limit "
                + i + ",10";
        Cursor cur = db.rawQuery(sql, null);
        while (cur.moveToNext()) {
            LinkItem vo = new LinkItem();
            vo.setId(cur.getInt(cur.getColumnIndex("_id")));
            vo.setTitle(cur.getString(cur.getColumnIndex("name")));
            vo.setIconUrl(cur.getString(cur.getColumnIndex("material")));
            vo.setLink(cur.getString(cur.getColumnIndex("content")));
            vo.setSubtitle(cur.getString(cur.getColumnIndex("photo")));
            vo.setDescription(cur.getString(cur.getColumnIndex("tag")));
            vo.setSortOrder(cur.getInt(cur.getColumnIndex("update_id")));
            result.add(vo);
        }
        cur.close();
        db.close();
        return result;
    }

    /**
     * 通过更新ID获取数据
     * 
     * @param context
     *            上下文
     * @param updateId
     *            更新ID
     * @return 对应id的数据
     */
    public static LinkItem getByUpdateId(Context context, int updateId) {
        LinkItem vo = null;
        final SQLiteDatabase db = YundianDbHelper.open2(context, 0);
        String sql = "select _id,name,material,content,photo,tag,update_id from sh_menu where update_id = ?";
        Cursor cur = db.rawQuery(sql, new String[] { updateId + "" });
        // If several rows share the update_id, the last one read is returned; the result is null
        // when none match.
        while (cur.moveToNext()) {
            vo = new LinkItem();
            vo.setId(cur.getInt(cur.getColumnIndex("_id")));
            vo.setTitle(cur.getString(cur.getColumnIndex("name")));
            vo.setIconUrl(cur.getString(cur.getColumnIndex("material")));
            vo.setLink(cur.getString(cur.getColumnIndex("content")));
            vo.setSubtitle(cur.getString(cur.getColumnIndex("photo")));
            vo.setDescription(cur.getString(cur.getColumnIndex("tag")));
            vo.setSortOrder(cur.getInt(cur.getColumnIndex("update_id")));
        }
        cur.close();
        db.close();
        return vo;
    }
}
