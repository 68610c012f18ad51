/*
 * Loads one article by the int extra "baikeID", marks it read in sh_baike and shows it with
 * favourite and share buttons. The Notice model is reused with its content holding the title and
 * its author holding the body, as the setText calls and the share text show. A favourite is stored
 * as a Place of type 4 through CollectDao. resultCode records whether the last toggle removed it,
 * and both the return button and BACK hand that code and the launching intent back to the caller.
 */
package com.sohu.yundian.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sohu.yundian.database.BaikeDao;
import com.sohu.yundian.database.CollectDao;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.Notice;
import com.sohu.yundian.model.Place;
import com.sohu.yundian.share.ShareMenu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 百科文章 (extra "baikeID"): title and text, favourite (type 4) and share. Like the other detail
 * screens it returns its launch intent with result 1 when the favourite was removed.
 */
public class BaikeDetailActivity extends BaseActivity implements View.OnClickListener {

	/** 收藏类型: 百科 */
	private static final int BAIKE_TYPE = 4;

	Context context = this;
	private int baikeId;
	private Notice baike;
	private ImageButton collectButton;
	private int resultCode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baike_detail);
		// A missing extra gives id 0. baike can be null, so every use of it below is guarded and
		// the layout's default texts then stay.
		baikeId = getIntent().getIntExtra("baikeID", 0);
		baike = BaikeDao.getById(context, baikeId);
		// 标记为已读
		SQLiteDatabase db = YundianDbHelper.open2(context, 1);
		db.execSQL("update sh_baike set is_read = 1 where _id = ?", new Object[] { baikeId });
		db.close();

		((Button) findViewById(R.id.baike_content_returnbtn)).setOnClickListener(this);
		((Button) findViewById(R.id.baike_content_sharebtn)).setOnClickListener(this);
		collectButton = (ImageButton) findViewById(R.id.baike_content_collectbtn);
		collectButton.setOnClickListener(this);
		if (baike != null) {
			((TextView) findViewById(R.id.baike_content_titleText)).setText(baike.getContent());
			((TextView) findViewById(R.id.baike_content_text)).setText(baike.getAuthor());
		}
		// The icon follows the stored favourite, keyed by type 4 and the id as text, so a
		// favourite made on an earlier visit shows as chosen.
		collectButton.setImageResource(CollectDao.exists(context, BAIKE_TYPE, String.valueOf(baikeId))
				? R.drawable.blog_detail_collect_choice_btn : R.drawable.blog_detail_collect_btn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.baike_content_returnbtn:
			setResult(resultCode, getIntent());
			finish();
			break;
		case R.id.baike_content_sharebtn:
			if (baike != null) {
				String text = baike.getAuthor();
				// The share text is the title plus at most 40 characters of the body. A
				// 100-character body becomes its first 40 characters followed by "...", while a
				// body of exactly 40 is kept whole.
				if (text != null && text.length() > 40) {
					text = text.substring(0, 40) + "...";
				}
				ShareMenu.show(context, baike.getContent() + " " + text, -1, -1);
			}
			break;
		case R.id.baike_content_collectbtn:
			String id = String.valueOf(baikeId);
			// Toggle: an existing favourite is deleted and resultCode becomes 1. Otherwise a new
			// one is inserted only if the article loaded, and resultCode goes back to 0, so the
			// caller gets 1 only when the final state is not favourited.
			if (CollectDao.exists(context, BAIKE_TYPE, id)) {
				CollectDao.delete(context, BAIKE_TYPE, id);
				collectButton.setImageResource(R.drawable.blog_detail_collect_btn);
				resultCode = 1;
			} else if (baike != null) {
				Place place = new Place();
				place.setCollectId(id);
				place.setName(baike.getContent());
				place.setUrl(baike.getAuthor());
				place.setType(BAIKE_TYPE);
				// Records the day the favourite was made, as yyyy-MM-dd.
				place.setDatetime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE).format(new Date()));
				CollectDao.insert(context, place);
				collectButton.setImageResource(R.drawable.blog_detail_collect_choice_btn);
				resultCode = 0;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// BACK is taken here so the result is set before finishing, the same way the return button
		// does it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(resultCode, getIntent());
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
