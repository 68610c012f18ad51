/*
 * Reads recipe rows from the sh_menu table into Menu objects in one of three ways: a page of ten
 * ordered by _id, one row at a random _id, or the row with a given update_id. Each method opens
 * its own handle through YundianDbHelper.open2 with 0. It walks the cursor, then closes the cursor
 * and the database before returning, so no connection outlives a call.
 */
package com.sohu.yundian.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.sohu.yundian.database.YundianDbHelper;

import com.sohu.yundian.model.Menu;

import java.util.ArrayList;
import java.util.List;

public class MenuDB {	
	
	public List<Menu> queryMenus(Context context,int currentPage){
		List<Menu> menuList=new ArrayList<Menu>();
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		// The offset is currentPage*10, so page 0 reads the first ten rows and page 2 builds
		// "limit 20,10", which is rows 21 to 30. A page past the end yields an empty list.
		Cursor c=database.rawQuery("select _id,name,material,content,photo,tag,update_id from " +
				"sh_menu order by _id limit "+currentPage*10 +",10", null);		
		while(c.moveToNext()){
			Menu menu = new Menu();
			menu.setId(c.getInt(c.getColumnIndex("_id")));
			menu.setMenuName(c.getString(c.getColumnIndex("name")));
			menu.setMenuMaterial(c.getString(c.getColumnIndex("material")));
			menu.setMenuContent(c.getString(c.getColumnIndex("content")));
			menu.setMenuPhoto(c.getString(c.getColumnIndex("photo")));
			menu.setMenuTag(c.getString(c.getColumnIndex("tag")));
			menu.setUpdate_id(c.getInt(c.getColumnIndex("update_id")));
			menuList.add(menu);
		}
		c.close();
		database.close();
		return menuList;
	}
	
	public Menu queryRandomMenus(Context context){
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		Cursor c=database.rawQuery("select _id,name,material,content,photo,tag,update_id from " +
				"sh_menu where _id = ?", new String[]{String.valueOf(Math.round((Math.random() * 79)))});		
		Menu menu = null;
		while(c.moveToNext()){
			menu = new Menu();
			menu.setId(c.getInt(c.getColumnIndex("_id")));
			menu.setMenuName(c.getString(c.getColumnIndex("name")));
			menu.setMenuMaterial(c.getString(c.getColumnIndex("material")));
			menu.setMenuContent(c.getString(c.getColumnIndex("content")));
			menu.setMenuPhoto(c.getString(c.getColumnIndex("photo")));
			menu.setMenuTag(c.getString(c.getColumnIndex("tag")));
			menu.setUpdate_id(c.getInt(c.getColumnIndex("update_id")));
		}
		c.close();
		database.close();
		return menu;
	}
	
	public Menu selectMenuByUpdateid(Context context,int update_id){
		SQLiteDatabase database=YundianDbHelper.open2(context,0);
		Cursor c=database.rawQuery("select _id,name,material,content,photo,tag,update_id from " +
				"sh_menu where update_id = ?", new String[]{String.valueOf(update_id)});		
		Menu menu = null;
		// If several rows share the update_id, each pass overwrites menu, so the last row wins. No
		// match leaves the result null.
		while(c.moveToNext()){
			menu = new Menu();
			menu.setId(c.getInt(c.getColumnIndex("_id")));
			menu.setMenuName(c.getString(c.getColumnIndex("name")));
			menu.setMenuMaterial(c.getString(c.getColumnIndex("material")));
			menu.setMenuContent(c.getString(c.getColumnIndex("content")));
			menu.setMenuPhoto(c.getString(c.getColumnIndex("photo")));
			menu.setMenuTag(c.getString(c.getColumnIndex("tag")));
			menu.setUpdate_id(c.getInt(c.getColumnIndex("update_id")));
		}
		c.close();
		database.close();
		return menu;
	}
}
