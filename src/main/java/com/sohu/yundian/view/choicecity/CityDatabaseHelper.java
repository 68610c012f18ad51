package com.sohu.yundian.view.choicecity;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CityDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * databaseExists, copyFromAssets and prepareDatabase all build the database file path from
	 * this directory.
	 */
	private static String databasePath = "/data/data/com.sohu.yundian.activity/databases/";
	private static String databaseName = "sohuCities.db";
	private static String assetDbName = "sohu_cities.db";
	private SQLiteDatabase database = null;
	private final Context context;
	
	public CityDatabaseHelper(Context context) {
		this(context, databasePath + databaseName, (char) 0);
	}
	
	private CityDatabaseHelper(Context context, String name) {
		super(context, name, null, 3);
		this.context = context;
	}

	private CityDatabaseHelper(Context context, String name, byte b) {
		this(context, name);
	}
	
	private CityDatabaseHelper(Context context, String path, char c) {
		this(context, path, (byte)0);
	}

	/**
	 * Probes by opening read-write (flag 0). An open failure counts as missing, and a successful
	 * handle is closed at once.
	 */
	private static boolean databaseExists() {
		boolean flag;
		SQLiteDatabase sqlitedatabase;
		flag = false;
		sqlitedatabase = null;
		try {
			sqlitedatabase = SQLiteDatabase.openDatabase(databasePath
					+ databaseName, null, 0);
		} catch (SQLiteException sqliteexception) {
		}
		if (sqlitedatabase != null)
			sqlitedatabase.close();
		if (sqlitedatabase != null)
			flag = true;
		return flag;
	}

	/**
	 * Overwrites the database file with the bundled asset in 1024-byte chunks. A read of -1 at end
	 * of stream ends the loop. Both streams are closed on every way out.
	 */
	private void copyFromAssets() throws IOException {
		AssetManager manager = context.getAssets();
		InputStream inputstream = manager.open(assetDbName);
		String s1 = databasePath + databaseName;
		OutputStream outputstream = new FileOutputStream(s1);
		byte buffer[];
		buffer = new byte[1024];
		int i = 0;
		try {
			do {
				i = inputstream.read(buffer);
				if (i > 0)
					outputstream.write(buffer, 0, i);
				else {
					outputstream.flush();
					return;
				}
			} while(true);
		} finally {
			outputstream.close();
			inputstream.close();
		}
	}

	/**
	 * Copies the asset only when no openable database is found. The empty database created first
	 * makes the file exist before the copy overwrites it. An IOException removes the file and is
	 * turned into an Error.
	 */
	public final void prepareDatabase() {
		if (!databaseExists()) {
			try {
				File file = new File(databasePath);
				if (!file.exists())
					file.mkdirs();
				File file1 = new File(databasePath + databaseName);
				if (file1.exists())
					file1.delete();
				SQLiteDatabase.openOrCreateDatabase(file1, null).close();
				copyFromAssets();
			} catch (IOException ioexception) {
				// A partial file would open as the database next time and skip the copy.
				new File(databasePath + databaseName).delete();
				throw new Error("数据库创建失败");
			}
		}
	}

	@Override
	public final synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}

	/**
	 * The schema comes from the asset file, so create and upgrade do nothing.
	 */
	@Override
	public final void onCreate(SQLiteDatabase sqlitedatabase) {
	}

	@Override
	public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
	}
}
