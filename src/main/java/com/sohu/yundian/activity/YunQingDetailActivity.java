/*
 * Shows a titled text and lets the user close it or share an excerpt. With a non-zero notify_id
 * the text is loaded from the sh_notification table; otherwise it comes from intent extras. The
 * share text combines a fixed prefix, the title and at most 40 characters of the body, and is
 * passed with nowWeek, which stays -1 for notification launches.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.database.NotificationDao;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.OptionItem;
import com.sohu.yundian.share.ShareMenu;

public class YunQingDetailActivity extends BaseActivity implements
		OnClickListener {
	private Intent intent;
	private TextView titleView;
	private TextView contentView;
	// 分享-start
	private Context context = this;
	private int nowWeek;
	private ImageButton shareButton;
	private ImageButton closeButton;
	// end

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.closeButton: {
			finish();
			break;
		}

		case R.id.shareButton: {
			StringBuilder sb = new StringBuilder();
			sb.append("孕期助手提示本周");
			sb.append(titleView.getText().toString());
			sb.append("  ");
			// A body of up to 41 characters is shared whole; a 42-character body becomes its first
			// 40 characters plus ...
			if (contentView.getText().length() > 41) {
				sb.append(contentView.getText().toString().substring(0, 40)
						+ "...");
			} else {
				sb.append(contentView.getText().toString());
			}
			ShareMenu.show(context, sb.toString(),0,nowWeek);
			break;
		}

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yunqing_detail);

		shareButton = ((ImageButton) findViewById(R.id.shareButton));
		closeButton = ((ImageButton) findViewById(R.id.closeButton));
		titleView = ((TextView) findViewById(R.id.textView_hint_title));
		contentView = ((TextView) findViewById(R.id.textView_hint_content));

		shareButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);

		// Stays -1 unless the extras path supplies now_week.
		nowWeek=-1;
		intent = getIntent();
		int id = intent.getIntExtra("notify_id", 0);
		if (id != 0) {
			new NotificationDao();

			SQLiteDatabase db = YundianDbHelper.open2(this, 0);
			// If several rows match, the loop keeps the last one. If none match, item stays null
			// and both views keep their layout text.
			Cursor cursor = db.rawQuery("select * from sh_notification where _id ="
					+ id, null);
			OptionItem item = null;
			while (cursor.moveToNext()) {
				item = new OptionItem();
				item.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				item.setPosition(cursor.getInt(cursor.getColumnIndex("week_day")));
				item.setName(cursor.getString(cursor.getColumnIndex("title")));
				item.setValue(cursor.getString(cursor.getColumnIndex("content")));
			}
			// The cursor and database are closed before the views are filled, so nothing stays
			// open on this path.
			cursor.close();
			db.close();

			if (item != null) {
				titleView.setText(item.getName());
				contentView.setText(item.getValue());
			}
		} else {

			nowWeek=intent.getIntExtra("now_week", -1);
			String desc_title = intent.getStringExtra("desc_title");
			String desc_content = intent.getStringExtra("desc_content");
			titleView.setText(desc_title);
			// The six leading spaces indent the body and count toward the 41-character share
			// check.
			contentView.setText("      " + desc_content);
		}
	}
}
