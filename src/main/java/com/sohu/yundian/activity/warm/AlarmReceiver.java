package com.sohu.yundian.activity.warm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.database.WarmDao;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.SelectableItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Runs on each repeating-alarm broadcast. It notifies every unflagged reminder whose stored minute
 * is the current minute or already past.
 */
public class AlarmReceiver extends BroadcastReceiver {
	private WarmDao warmStore;
	/**
	 * Must match the "yyyy-MM-dd HH:mm" titles written by AddWarmActivity, otherwise the strings do
	 * not compare in time order.
	 */
	private static SimpleDateFormat dateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	@Override
	public void onReceive(Context context, Intent intent) {
		warmStore = new WarmDao();
		List<SelectableItem> indexWarms = warmStore.getAll(context);		
				
		for (Iterator iterator = indexWarms.iterator(); iterator.hasNext();) {
			SelectableItem warm = (SelectableItem) iterator.next();
			String warmDateStr = warm.getTitle();
			
			//当前时间			
			Date date=new Date(System.currentTimeMillis());
			String dateString = dateFormat.format(date);
			
			// The strings compare in time order, so a broadcast that arrives in a later minute
			// still notifies a reminder it has not notified yet.
			if (dateString.compareTo(warmDateStr) >= 0 && !warm.isSelected()) {	
				Notification notification = new Notification();
				notification.icon = R.drawable.warm;
				notification.when = System.currentTimeMillis();
				notification.tickerText = "宝宝日记";
				notification.defaults = Notification.DEFAULT_SOUND;
				notification.audioStreamType = -1;
				notification.sound = Uri.parse("file:///sdcard/sohu/music.mp3");
				// The default sound would replace the sound file above.
				notification.defaults &= ~Notification.DEFAULT_SOUND;
				
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				String warmDesc = warm.getSummary();
				Intent startIntent = new Intent();
				ComponentName component = new ComponentName("com.sohu.yundian.activity","com.sohu.yundian.activity.StartupActivity");
				startIntent.setComponent(component);			
				notification.setLatestEventInfo(context, "宝宝日记", warmDesc, PendingIntent.getActivity(context, 0, startIntent, PendingIntent.FLAG_IMMUTABLE));
				NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
				// Fixed id 1, so each new reminder notification replaces the previous one.
				int id = 1;
				manager.notify(id, notification);
				// 标记该提醒已经提示过
				int warmId = warm.getId();
				SQLiteDatabase db = YundianDbHelper.open2(context, 1);
				// Flags the row so a further broadcast, in this minute or a later one, does not
				// notify it again.
				db.execSQL("update sh_warm set if_warm = 1 where _id = " + warmId);
				db.close();
			}			
		}
	}
}
