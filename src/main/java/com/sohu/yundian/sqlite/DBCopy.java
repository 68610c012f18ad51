package com.sohu.yundian.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.widget.Toast;

import com.sohu.yundian.config.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从assets数据库文件生成指定文件夹的数据库文件,实现原理是其实很简单，主要就是以下几步：
 * 		①在assets文件夹中放置要拷贝的数据库文件
 * 		②检查要将文件拷贝到的文件夹是否存在，若不存在，则创建对应的文件夹
 * 		③检查数据库文件是否存在，若不存在，则执行拷贝
 * 		④调用SQLiteDatabase.openOrCreateDatabase(dbfile, null)方法即可打开
 */
public class DBCopy {
    private final int BUFFER_SIZE=1024;//缓冲区大小1024
    private static String ASSETS_NAME="yundian_new.db";
    private static final int ASSETS_SUFFIX_BEGIN=101;
    private static final int ASSETS_SUFFIX_END=103;
    private SQLiteDatabase database;
    private Context context;
    public DBCopy(Context context){
        this.context=context;
    }
    /**
     * Copies the bundled database only when the target file is absent, so an existing file is
     * opened as it is. Without mounted external storage it shows a toast and returns null; a failed
     * copy also returns null.
     */
    public SQLiteDatabase openDatabase(){
        SQLiteDatabase dbSQLiteDatabase=null;
        boolean existSD=Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if(existSD){//若sd卡存在				
            File dbFile = new File(StoragePaths.appDataPath);			
            if(!dbFile.exists()){//若目标文件不存在
                InputStream input=null;
                FileOutputStream output=null;
                try {
                    File dbFileDir=new File(StoragePaths.sdRootPath+"/yundian");
                    if(!dbFileDir.exists()){
                        dbFileDir.mkdirs();//创建数据库文件夹
                    }
                    output=new FileOutputStream(dbFile); 
                    // 循环次数，即把文件分为多少个文件进行读取
                    for (int i = ASSETS_SUFFIX_BEGIN; i < ASSETS_SUFFIX_END+1; i++) { 
                        // The database ships as split assets named with suffixes 101 to 103, such
                        // as "yundian_new.db.101". They are appended in ascending order to rebuild
                        // one file, so the loop order must match the split.
                        input = context.getAssets().open(ASSETS_NAME+"."+i); 
                        byte[] buffer = new byte[BUFFER_SIZE]; 
                        int length = -1; 
                        // read returns -1 at end of stream, and only the bytes actually read are
                        // written.
                        while ((length = input.read(buffer)) > 0) { 
                            output.write(buffer, 0, length); 
                        } 
                        output.flush(); 
                        input.close(); 
                    } 	
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partial file is removed, so the next run copies again instead of opening
                    // it as the database.
                    try {
                        if(input!=null) input.close();
                        if(output!=null) output.close();
                    } catch (IOException ignored) {
                    }
                    dbFile.delete();
                    return null;
                }
            }


            database=SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            dbSQLiteDatabase = database;
        }else {
            Toast.makeText(context, "sd卡不存在,不能写入数据库,请插入sd卡后再使用搜狐孕典,给您带来的不便请谅解", Toast.LENGTH_SHORT).show();
        }		
        return dbSQLiteDatabase;
    }
    /**
     * Closes only the database handed out by the last openDatabase call.
     */
    public void close(){
        if(database!=null){
            database.close();
        }
    }
}
