package com.sohu.yundian.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sohu.yundian.config.AppConfig;

/**
 * 自定义SQLiteOpenHelper
 * 
 */
public final class DbHelper extends SQLiteOpenHelper {
	private static String dbName = "yundian.db";
	private static String dbDir = "/data/data/com.sohu.yundian.activity/databases/";
	private SQLiteDatabase db = null;

	private DbHelper(Context context) {
		this(context, dbDir + dbName);
	}

	private DbHelper(Context context, String name) {
		// Version 1 with an empty onCreate, so sh_diary must already exist in the file.
		super(context, name, null, 1);
	}

	/**
	 * 打开数据库
	 * 
	 * @param context
	 *            上下文
	 * @param i
	 *            打开模式，1为可写
	 * @return 数据库实例
	 */
	public static SQLiteDatabase open(Context context, int i) {
		SQLiteDatabase db = null;
		// When dbMode is 0, the helper is used, writable only for i equal to 1. Otherwise the same
		// file path is opened directly and i is ignored.
		if (AppConfig.dbMode == 0) {
			DbHelper hp = new DbHelper(context);
			db = i == 1 ? hp.getWritableDatabase() : hp.getReadableDatabase();
		} else {
			db = context.openOrCreateDatabase(dbDir + dbName,
					Context.MODE_PRIVATE, null);
		}
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public synchronized void close() {
		if (db != null)
			db.close();
		super.close();
	}
}
