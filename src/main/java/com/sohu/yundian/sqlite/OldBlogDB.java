package com.sohu.yundian.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sohu.yundian.model.Blog;

import java.util.ArrayList;
import java.util.List;

public class OldBlogDB {	
	
	/**
	 * Reads every entry of sh_diary from the old database. Any exception is printed, the cursor and
	 * database are closed, and the rows read so far are returned, which may be an empty list.
	 */
	public List<Blog> queryAllBlog(Context context){
		List<Blog> diaryList = new ArrayList<Blog>();
		SQLiteDatabase database=null;
		Cursor c=null;
		try {
			database = OldDBHelper.getSQLiteDataBase(context, 0);
			c=database.rawQuery("select id,createdate,content,photo from sh_diary", null);	
			while(c.moveToNext()){
				Blog blog = new Blog();
				blog.setId(c.getInt(c.getColumnIndex("id")));
				blog.setCreateDate(c.getString(c.getColumnIndex("createdate")));
				blog.setContent(c.getString(c.getColumnIndex("content")));
				blog.setPhoto(c.getString(c.getColumnIndex("photo")));
				diaryList.add(blog);
			}
			c.close();
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
			if(c!=null) c.close();
			if(database!=null) database.close();
		}
		return diaryList;
	}
	
	/**
	 * Opens with write access (type 1). This table is keyed on id, not _id.
	 */
	public void deleteOldBlog(int id,Context context){
		SQLiteDatabase database=OldDBHelper.getSQLiteDataBase(context,1);
		database.execSQL("delete from " + "sh_diary" + " where " + "id" + " = " + id);
		database.close();
	}
}
