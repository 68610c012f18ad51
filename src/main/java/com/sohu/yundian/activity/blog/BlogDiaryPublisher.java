/*
 * Publishes one locally stored diary entry as a blog post through the application context. When
 * publishBlog reports success, it deletes the entry's row from sh_diary. doWork builds the picture
 * path, subject and body from the BlogPost, and onAllDone then sends message what 1 to the
 * activity's exportHandler.
 */
package com.sohu.yundian.activity.blog;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Message;

import com.sohu.yundian.activity.app.CrashHandler;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.config.StoragePaths;
import com.sohu.yundian.database.DbHelper;
import com.sohu.yundian.database.DiaryDao;
import com.sohu.yundian.model.BlogPost;
import com.sohu.yundian.share.DialogHelper;
import com.sohu.yundian.task.TaskCallback;

/**
 * 发表一篇本地日志，发表成功后删除本地记录
 */
final class BlogDiaryPublisher implements TaskCallback {
	final BlogMainActivity activity;
	private BlogPost diary;

	public BlogDiaryPublisher(BlogMainActivity blogMainActivity,
			final BlogPost blog) {
		activity = blogMainActivity;
		diary = blog;
	}

	@Override
	public final void doWork() throws CrashHandler {
		// Stays empty when the diary has no picture. When there is a picture but external storage
		// is not mounted, doWork shows a toast and returns, so nothing is published or deleted.
		// Otherwise the path is sdRootPath plus the picture name plus ".jpg".
		String pic_url = "";
		if (diary.getPic() != null && !diary.getPic().equals("")) {
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				DialogHelper.showToast(activity.context,
						"SD卡不存在,无法使用程序部分功能,请见谅");
				return;
			}
			pic_url = StoragePaths.sdRootPath + diary.getPic() + ".jpg";
		}

		String tmp ;
		// split drops trailing empty strings, so content made only of dashes, such as "--", gives
		// length 0 and takes the fallback title. Any other content, even an empty string, gives at
		// least one segment.
		if(diary.getContent().split("-").length>0){
			// When the first segment is longer than 8 characters, the subject is cut to its first 7
			// characters.
			if(diary.getContent().split("-")[0].length()>8){
			  tmp = diary.getContent().split("-")[0].substring(0, 7);
			}else{
				tmp = diary.getContent().split("-")[0];
			}
		}
		else{
		  tmp = "没有标题";
		}
		String blog_subject = tmp ;
		// The body is the same first dash-separated segment the subject came from, without the
		// subject's truncation.
		String blog_content = (diary.getContent().split("-").length>0)?diary.getContent().split("-")[0]:"没有日志内容";
		if (((SHAppContext) activity.getApplication()).publishBlog(
				blog_subject, blog_content, pic_url, diary.getDatetime(), "",
				0)) {
			DiaryDao export_dao = activity.blogStore;
			int object_id = diary.getId();
			SQLiteDatabase db = DbHelper.open(activity.context, 1);
			db.execSQL("delete from sh_diary where id = " + object_id);
			db.close();
		}
	}

	@Override
	public final void onAllDone() {
		Message msg = new Message();
		msg.what = 1;
		activity.exportHandler.sendMessage(msg);
	}
}
