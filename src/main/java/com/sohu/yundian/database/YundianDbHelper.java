/*
 * Opens the app's bundled SQLite database and makes sure it exists. When the file under dbDir
 * cannot be opened, checkAndCopy creates the directory and an empty database there, then
 * overwrites it with three concatenated asset parts. open2 returns a fresh handle per call, either
 * from a new helper on that file or, depending on AppConfig.dbMode, straight from
 * StoragePaths.appDataPath. onCreate and onUpgrade do nothing, so the tables come only from the
 * copied file.
 */
package com.sohu.yundian.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.config.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 自定义SQLiteOpenHelper
 * 
 */
public final class YundianDbHelper extends SQLiteOpenHelper {
    private static String dbDir = "/data/data/com.sohu.yundian.activity/databases/";
    private static String dbName = "yundian_new.db";
    /**
     * Asset parts are named with this prefix plus ".101" through ".103".
     */
    private static String assetPrefix = "yundian_new.db";
    private final Context context;
    /**
     * Holds the empty database made in checkAndCopy so that close() can close it.
     */
    private SQLiteDatabase tempDb = null;

    /**
     * 使用默认数据库名称
     * 
     * @param context
     *            上下文
     */
    public YundianDbHelper(Context context) {
        this(context, dbDir + dbName);
    }

    /**
     * 重新设置数据库名称的构造函数
     * 
     * @param context
     *            上下文
     * @param name
     *            数据库文件路径
     */
    private YundianDbHelper(Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
    }

    /**
     * Left empty: a database the helper creates itself gets no tables.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * When dbMode is 0, the helper file is used, writable for mode 1 and readable otherwise. For
     * any other dbMode, StoragePaths.appDataPath is opened directly and mode is ignored. The
     * caller must close the returned handle.
     */
    public static SQLiteDatabase open2(Context context, int mode) {
        SQLiteDatabase db = null;
        if (AppConfig.dbMode == 0) {
            YundianDbHelper dbHelper = new YundianDbHelper(context);
            db = mode == 1 ? dbHelper.getWritableDatabase() : dbHelper.getReadableDatabase();
        } else {
            db = context.openOrCreateDatabase(StoragePaths.appDataPath, Context.MODE_PRIVATE, null);
        }

        return db;
    }

    /**
     * 检查数据库是否已经存在
     */
    private static boolean exists() {
        SQLiteDatabase tempDb = null;
        String path = dbDir + dbName;
        try {
            // A missing or unreadable file throws SQLiteException, which leaves tempDb null and
            // makes the result false.
            tempDb = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database doesn't exist yet.
        }
        if (tempDb != null) {
            // The probe handle is closed right away; only whether it opened matters.
            tempDb.close();
        }
        return tempDb != null;
    }

    /**
     * 从assets目录复制一个数据库文件
     * 
     * @throws IOException
     */
    private void copyFromAssets() throws IOException {
        String outFileName = dbDir + dbName;
        OutputStream outFile = new FileOutputStream(outFileName);
        InputStream inFile = null;
        try {
            // 数据库分成多个，将其拼接起来
            for (int i = 101; i < 104; i++) {
                String fileName = assetPrefix + "." + i;
                inFile = context.getAssets().open(fileName);
                byte[] buf = new byte[1024];
                int len;
                // The loop ends when read returns -1 at the end of a part.
                while ((len = inFile.read(buf)) > 0) {
                    outFile.write(buf, 0, len);
                }
                outFile.flush();
                inFile.close();
            }
            outFile.close();
        } catch (IOException e) {
            // The partial file is removed, so the next start copies again instead of opening it
            // as the database.
            if (inFile != null) inFile.close();
            outFile.close();
            new File(outFileName).delete();
            throw e;
        }
    }

    /**
     * 检查数据库，如果没有就从assets目录导入
     * 
     * @throws IOException
     */
    public final void checkAndCopy() throws IOException {
        // Skipped when the file already opens, so existing data is not overwritten.
        if (!exists()) {
            File dir = new File(dbDir);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dbDir + dbName);
            // A file that exists but failed to open is deleted before the rebuild.
            if (file.exists()) file.delete();
            // An empty database file is created and closed; copyFromAssets then writes over it
            // from the start.
            tempDb = SQLiteDatabase.openOrCreateDatabase(file, null);
            tempDb.close();
            copyFromAssets();
        }
    }

    @Override
    public final synchronized void close() {
        // Closes the handle left by checkAndCopy before the helper's own.
        if (tempDb != null) {
            tempDb.close();
        }
        super.close();
    }
}
