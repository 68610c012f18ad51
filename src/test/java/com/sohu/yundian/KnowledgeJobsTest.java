/*
 * Robolectric tests for the knowledge section and for favourites. Each test starts from an emptied
 * data directory with the shipped database put in place through YundianDbHelper.checkAndCopy. It
 * then launches screens through Host, walks lists with click, and checks the sh_collect table
 * directly through favourite. Results from a detail screen are passed back to the favourites
 * screen by hand, using the intent that the favourites screen started for a result.
 */
package com.sohu.yundian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.yundian.activity.BaikeDetailActivity;
import com.sohu.yundian.activity.BaikeMainActivity;
import com.sohu.yundian.activity.CollectMainActivity;
import com.sohu.yundian.activity.KnowledgeMainActivity;
import com.sohu.yundian.activity.UserInfoMainActivity;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.activity.blog.BlogDetailActivity;
import com.sohu.yundian.activity.club.ClubDetailActivity;
import com.sohu.yundian.model.StatItem;
import com.sohu.yundian.activity.menu.MenuDetailActivity;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.database.InfoDao;
import com.sohu.yundian.database.YundianDbHelper;
import com.sohu.yundian.model.ArticleItem;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 13-15: knowledge, favourites from detail screens, the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeJobsTest {

	Application app;

	/** A fresh install that has passed StartupActivity's database step. */
	@Before
	public void install() throws Exception {
		app = Host.freshInstall();
		// dbMode is set to 0 before the copy; favourite opens the database with the same 0.
		AppConfig.dbMode = 0;
		new YundianDbHelper(app).checkAndCopy();
	}

	/** The shipped database opens as StartupActivity opens it, and week 12 reads. */
	@Test
	public void shippedDatabaseOpensThroughCheckAndCopyAndReadsWeek12() {
		ArticleItem week = InfoDao.getWeekInfo(app, 12);
		assertEquals(12, week.getId());
		// Both the author and the content start with the week's label, which shows the row read is
		// week 12's.
		assertTrue(week.getAuthor(), week.getAuthor().startsWith("孕12周："));
		assertTrue(week.getContent().startsWith("孕12周营养"));
	}

	/** Job 13: 知识 tab -> 保健 (6) -> 孕期运动 (2) -> its articles -> the article text. */
	@Test
	public void knowledgeSubcategoryListsItsArticlesAndOpensOne() throws Exception {
		KnowledgeMainActivity tab = Host.launch(KnowledgeMainActivity.class, new Intent());
		Host.settle();
		ExpandableListView groups = tab.findViewById(R.id.knowledgeListView);
		// Five groups while they are collapsed. Clicking position 2 expands 保健, so its
		// subcategories, each followed by its article count, come after it.
		assertEquals(5, groups.getCount());
		click(groups, 2);
		String shown = Host.texts(groups);
		assertTrue(shown, shown.contains("保健\n6\n孕期运动\n2\n孕期睡眠\n2\n产前检查\n2"));
		// With group 2 expanded, flat position 3 is its first child, 孕期运动.
		click(groups, 3);
		BaikeMainActivity articles = (BaikeMainActivity) Host.next();
		// 返回 is the back button's label; it is removed so that only the title and the article rows
		// are compared.
		assertEquals("孕期运动\n适合孕妈的运动\n运动注意事项\n", Host.texts(articles).replace("返回\n", ""));
		click((ListView) articles.findViewById(R.id.baike_list_view), 0);
		BaikeDetailActivity article = (BaikeDetailActivity) Host.next();
		assertTrue(Host.texts(article).contains("适合孕妈的运动：散步"));
		// Back on the list, the article just read goes below the unread one.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(articles);
		Host.idle();
		assertEquals("孕期运动\n运动注意事项\n适合孕妈的运动\n", Host.texts(articles).replace("返回\n", ""));
	}

	/** Job 14: the heart of an article adds a 百科 favourite and removes it again. */
	@Test
	public void articleHeartAddsAndRemovesFavourite() throws Exception {
		BaikeDetailActivity article = Host.launch(BaikeDetailActivity.class, new Intent().putExtra("baikeID", 13));
		ImageButton heart = article.findViewById(R.id.baike_content_collectbtn);
		heart.performClick();
		assertEquals(R.drawable.blog_detail_collect_choice_btn, shadowOf(heart.getDrawable()).getCreatedFromResId());
		// Type 4 in sh_collect is a 百科 article, keyed by its id as text.
		assertEquals("适合孕妈的运动", favourite(4, "13"));

		// 我的收藏 -> 百科 -> tap opens it -> the heart removes it -> back: the row is gone from the list.
		CollectMainActivity favourites = openFavourites(3);
		ListView list = favourites.findViewById(R.id.listView);
		click(list, 0);
		// Peeked, not removed, from the favourites screen's for-result queue, because it is needed
		// later to route the article's result back; Host.next pops the application's separate
		// queue.
		Intent opened = shadowOf(favourites).peekNextStartedActivityForResult().intent;
		article = (BaikeDetailActivity) Host.next();
		assertEquals("适合孕妈的运动", ((TextView) article.findViewById(R.id.baike_content_titleText)).getText());
		heart = article.findViewById(R.id.baike_content_collectbtn);
		heart.performClick();
		assertEquals(R.drawable.blog_detail_collect_btn, shadowOf(heart.getDrawable()).getCreatedFromResId());
		assertEquals(null, favourite(4, "13"));
		// BACK sets the article's result; delivering it under the original request makes the list
		// drop the favourite that was removed.
		article.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(favourites).receiveResult(opened, shadowOf(article).getResultCode(), shadowOf(article).getResultIntent());
		assertEquals(0, list.getCount());
	}

	/** Jobs 14-15: favourite a recipe -> listed under 菜谱 -> opens it -> long-press delete. */
	@Test
	public void favouriteRecipeIsListedUnderRecipesAndLongPressDeletesIt() throws Exception {
		// Recipe 5; settle waits for its server load before the heart is used.
		MenuDetailActivity recipe = Host.launch(MenuDetailActivity.class, new Intent().putExtra("update_id", 5));
		Host.settle();
		ImageButton heart = recipe.findViewById(R.id.title_heart);
		heart.performClick();
		assertEquals(R.drawable.ic_dialog_favorite_full, shadowOf(heart.getDrawable()).getCreatedFromResId());
		// Type 3 is a recipe, keyed by its update_id.
		assertEquals("西兰花炒虾仁", favourite(3, "5"));

		CollectMainActivity favourites = openFavourites(2);
		assertEquals("我的收藏-菜谱", ((TextView) favourites.findViewById(R.id.btnMore)).getText());
		ListView list = favourites.findViewById(R.id.listView);
		assertTrue(Host.texts(list).contains("西兰花炒虾仁"));
		click(list, 0);
		// Removed from the queue here, so it is never launched; only its class and its update_id
		// of 5 are checked.
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(MenuDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(5, opened.getIntExtra("update_id", 0));

		// Calls the long-press listener directly on the first row, which opens the delete
		// confirmation.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle();
		assertEquals(null, favourite(3, "5"));
		assertEquals(0, list.getCount());
		assertEquals(View.VISIBLE, favourites.findViewById(R.id.emptyView).getVisibility());
	}

	/** Job 14: the hearts of a diary and a forum thread, loaded from the server, add and remove favourites. */
	@Test
	public void diaryAndThreadHeartsAddAndRemoveFavourites() throws Exception {
		// The login is left in the userinfo preferences, so both detail screens below run logged
		// in.
		SHAppContext server = (SHAppContext) app;
		server.register("know", "pw1234", "小知");
		StatItem login = server.loginWithPassword("know", "pw1234");
		app.getSharedPreferences("userinfo", 0).edit().putString("passport", login.getPassport())
				.putString("token", login.getToken()).commit();
		server.publishBlog("日记一", "今天去产检了", null, "2024-01-01", "", 1);
		server.addThread("帖子一", "大家好");
		// The stand-in numbers diaries and threads in one sequence: the diary is 1, the thread 2.
		toggle(Host.launch(ClubDetailActivity.class, new Intent().putExtra("thread_id", "2").putExtra("title", "帖子一")),
				R.id.favoriteButton, 2, "2", "帖子一");
		toggle(Host.launch(BlogDetailActivity.class, new Intent().putExtra("blog_id", 1)),
				R.id.blog_detail_favorite_button, 1, "1", "日记一");
	}

	/**
	 * Settles so the detail screen's server load finishes, then presses the heart twice. The first
	 * press adds a row titled like the item, the second deletes it, and the icon after the second
	 * press must differ from the icon shown while the item was a favourite.
	 */
	void toggle(android.app.Activity detail, int heartId, int type, String id, String title) throws Exception {
		Host.settle();
		ImageButton heart = detail.findViewById(heartId);
		heart.performClick();
		assertEquals(title, favourite(type, id));
		int full = shadowOf(heart.getDrawable()).getCreatedFromResId();
		heart.performClick();
		assertEquals(null, favourite(type, id));
		assertTrue(full != shadowOf(heart.getDrawable()).getCreatedFromResId());
	}

	/** Settings -> 我的收藏 -> the type at this row of the popup (0 日记 .. 3 百科). */
	CollectMainActivity openFavourites(int type) throws Exception {
		// Row 3 of the settings list opens CollectMainActivity; its title button then opens the
		// popup of favourite types.
		UserInfoMainActivity settings = Host.launch(UserInfoMainActivity.class, new Intent());
		Host.settle();
		click((ListView) settings.findViewById(R.id.grid_listview), 3);
		CollectMainActivity favourites = (CollectMainActivity) Host.next();
		favourites.findViewById(R.id.btnMore).performClick();
		click((ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tag_list_dialog), type);
		return favourites;
	}

	static void click(ListView list, int position) {
		// Idling first lets the list lay out its rows so getChildAt can return the clicked view;
		// idling afterwards runs whatever the click posted.
		Host.idle();
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
		Host.idle();
	}

	/** The title of the sh_collect row of this type and id, or null. */
	String favourite(int type, String id) {
		// Type and id are bound as text parameters. When nothing matches, moveToNext returns false
		// and the result is null.
		SQLiteDatabase db = YundianDbHelper.open2(app, 0);
		Cursor c = db.rawQuery("select title from sh_collect where type = ? and collect_id = ?", new String[] { type + "", id });
		String title = c.moveToNext() ? c.getString(0) : null;
		c.close();
		db.close();
		return title;
	}
}
