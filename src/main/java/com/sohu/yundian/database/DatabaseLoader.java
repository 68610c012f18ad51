/*
 * Copies a prebuilt SQLite database out of the APK assets onto external storage once, then opens
 * it. openDatabase first checks the storage state. If StoragePaths.appDataPath is absent, it joins
 * three asset parts into that file, then opens the result and keeps the handle for close(). A file
 * that already exists is opened as is, without a new copy.
 */
package com.sohu.yundian.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.sohu.yundian.config.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 数据库加载类，负责将数据导入SD卡存储。
 */
public final class DatabaseLoader {
    /**
     * Used for the asset manager and for the toast.
     */
    private Context context;
    private static String dbName = "yundian_new.db";
    /**
     * Bytes copied per read.
     */
    private final int bufferSize = 1024;

    public DatabaseLoader(Context contxt) {
        context = contxt;
    }

    private SQLiteDatabase database;

    /**
     * 加载数据库到SD卡
     * 
     * @return 数据库
     */
    public final SQLiteDatabase openDatabase() {
        // The database file is written only when external storage is mounted. Otherwise a toast is
        // shown and null is returned. A failed copy also returns null.
        String ss = Environment.getExternalStorageState();
        if (ss.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(StoragePaths.appDataPath);
            if (!file.exists()) {
                OutputStream myOutput = null;
                InputStream myInput = null;
                try {
                    File dir = new File(StoragePaths.sdRootPath + "/yundian");
                    // The directory has to exist before FileOutputStream can create a file inside
                    // it.
                    if (!dir.exists()) dir.mkdirs();
                    myOutput = new FileOutputStream(file);
                    /**
                     * 数据库分成多个，将其拼接起来
                     */
                    for (int i = 101; i < 104; i++) {
                        String fileName = dbName + "." + i;
                        myInput = context.getAssets().open(fileName);
                        byte[] buffer = new byte[bufferSize];
                        int length;
                        // read returns -1 at the end of each part, which ends the loop.
                        while ((length = myInput.read(buffer)) > 0) {
                            myOutput.write(buffer, 0, length);
                        }
                        myOutput.flush();
                        myInput.close();
                    }
                    myOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partial file is removed, so the next launch copies again instead of
                    // opening it as the database.
                    try {
                        if (myInput != null) myInput.close();
                        if (myOutput != null) myOutput.close();
                    } catch (IOException ignored) {
                    }
                    file.delete();
                    return null;
                }
            }
            // Opens the file whether it was just copied or already present, and keeps the handle
            // in database for close().
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            return database;
        } else {
            // 手机sd卡未插入
            Toast.makeText(context, "sd卡不存在,不能写入数据库,请插入sd卡后再使用孕期助手,给您带来的不便请谅解",
                    Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * 关闭数据库
     */
    public final void close() {
        // Does nothing if openDatabase never opened a database.
        if (database != null) database.close();
    }
}
