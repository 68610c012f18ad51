/*
 * Gives access to the older yundian.db file under a fixed databases directory. getSQLiteDataBase
 * chooses the route by AppConfig.dbMode. Mode 0 builds a helper for the absolute path at version 1
 * and asks it for a writable or readable handle; any other mode opens the same path through
 * Context.openOrCreateDatabase. The helper's onCreate and onUpgrade do nothing, so the tables must
 * already exist in the file.
 */
package com.sohu.yundian.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.sohu.yundian.config.AppConfig;

import java.io.IOException;

public class OldDBHelper extends SQLiteOpenHelper {
	private static String DB_PATH = "/data/data/com.sohu.yundian.activity/databases/";
	private static String DB_NAME = "yundian.db";
	private final static int DB_VERSION = 1;
	private SQLiteDatabase myDataBase = null;

	public OldDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,	int version) {
		super(context, name, null, version);
	}
	public OldDBHelper(Context context, String name, int version) {
		this(context, name, null, version);
	}
	public OldDBHelper(Context context, String name) {
		this(context, name, DB_VERSION);
	}
	public OldDBHelper(Context context) {
		this(context, DB_PATH + DB_NAME);
	}

	public void createDataBase() throws IOException {
		checkDataBase();
	}
	private boolean checkDataBase() {
		SQLiteDatabase checkDB = null;
		String myPath = DB_PATH + DB_NAME;
		try {
			// Flag 1 is SQLiteDatabase.OPEN_READONLY, so this probe never creates the file. A
			// missing file throws and leaves checkDB null.
			checkDB = SQLiteDatabase.openDatabase(myPath, null, 1);
		} catch (SQLiteException e) {
			// database does't exist yet. 
		}	
		if (checkDB != null) {	
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}
	@Override
	public synchronized void close() {
		if (myDataBase != null){
			myDataBase.close();
		}
		super.close();
	}
	@Override
	public void onCreate(SQLiteDatabase db) {		
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {		
	}
	/**
	 * 获取标准的SQLiteDataBase
	 * @param context
	 * @param isWriteType 1是写权限
	 * @return
	 */
	public static SQLiteDatabase getSQLiteDataBase(Context context,int isWriteType){
		SQLiteDatabase database=null;
    	if(AppConfig.dbMode==0){//标准的database
    		OldDBHelper dbHelper = new OldDBHelper(context);
    		// Only 1 requests a writable handle; any other value, such as the 0 used for reads,
    		// gets a readable one.
    		if(isWriteType==1){
    			database = dbHelper.getWritableDatabase();
    		}else{
    			database = dbHelper.getReadableDatabase();
    		}
    		
    	}else{//自定义sqlite
    		database = context.openOrCreateDatabase(DB_PATH + DB_NAME, Context.MODE_PRIVATE, null);    		
    	}
		return database;
	}
}
