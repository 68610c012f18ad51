/*
 * Feeds the main screen's list a fixed sequence of rows: a header at position 0, the week's growth
 * text with a picture at 1, a menu at 2, four text sections at 3-6, an own-blog row at 7 and up to
 * two recommended blogs at 8 and 9. getItemViewType maps each position to one of six row types.
 * getView first inflates or recycles the matching layout, keeping its holder in the view tag, then
 * binds data to it in a second switch. The rows share mWeek and the five-entry mWeekInfoList, and
 * the header's back button rewrites both and calls notifyDataSetChanged, so every row is rebound
 * for the current week. Taps start detail, blog, login or image activities through mContext, which
 * several handlers cast to MainActivity.
 */
package com.sohu.yundian.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.yundian.activity.ChangeTopImgActivity;
import com.sohu.yundian.activity.ImageShowActivity;
import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.YunQingDetailActivity;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.activity.blog.AddBlogActivity;
import com.sohu.yundian.activity.blog.BlogMainActivity;
import com.sohu.yundian.activity.menu.MenuDetailActivity;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.model.Blog;
import com.sohu.yundian.model.Menu;
import com.sohu.yundian.model.Notify;
import com.sohu.yundian.model.WeekInfo;
import com.sohu.yundian.sqlite.NotifyDB;
import com.sohu.yundian.sqlite.YunqiDB;
import com.sohu.yundian.utils.DateHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainListAdapter extends BaseAdapter {

	/**
	 * Shared stylesheet for the picture row and the four text rows. .test sets a 300px column with
	 * a 32px first-line indent, and .height5 caps the block at 100px with overflow hidden, so only
	 * the start of a long text shows in the list.
	 */
	private final String CSS = "<style>*{margin:0; padding:0;text-align:center;}.test {"
			+ "text-indent:32px;line-height:22px; width:300px; margin:10px auto 0;letter-spacing:1px; font-size:14px; line-height:20px; text-align:left}"
			+ ".test img {float:right: margin:5px 5px 5px 5px}.height5 { height:100px; overflow:hidden} </style>";
	/**
	 * Stylesheet for the menu row only: a 161px left column holds the name heading, a text block
	 * clipped to 60px and the orange tag line, while the image floats right beside it.
	 */
	private final String MENUSTYPE = "<style>"
			+ " .test {line-height: 22px; width: 300px; margin: 10px auto 0; letter-spacing: 1px; font-size: 14px; line-height: 20px; text-align: left }"
			+ ".test img { position:relative; top:6px; float:right; margin:5px 5px 5px 5px}"
			+ ".test .col-l { float:left; width:161px;}"
			+ ".test .col-l h2{text-align:left; font-size:18px; font-weight:normal;margin:0; padding:0 0 3px;}"
			+ ".test .col-l p {margin:0; padding:0;}"
			+ ".test .col-l .p-text{height:60px;text-indent: 32px; overflow:hidden;}"
			+ ".p-tag {color:orange;text-align:left;}"
			+ ".p-tag span { margin:0 5px; }"
			+ "</style>";

	/**
	 * Titles for rows 3-6, read as nopictitle[position - 3]; their order must match the order in
	 * which mWeekInfoList holds nutrition, attention, suggestion and education at indexes 1-4.
	 */
	private int[] nopictitle = new int[] { R.string.nopic_nutrition,
			R.string.nopic_attention, R.string.nopic_suggestion,
			R.string.nopic_education };

	/**
	 * Row type values must stay within 0 to getViewTypeCount() - 1, because ListView uses them to
	 * index its recycle pools; the six here run from 0 to 5.
	 */
	private final int TYPE_TOP = 0;
	private final int TYPE_YQNOPIC = 1;
	private final int TYPE_YQPIC = 2;
	private final int TYPE_YQMENU = 3;
	private final int TYPE_MYBLOG = 4;
	private final int TYPE_OTHERBLOG = 5;

	/**
	 * Parses a blog's createDate, which must follow this pattern; fmt2 then renders its day of
	 * month and fmt3 its abbreviated weekday name in the default locale.
	 */
	private SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	private SimpleDateFormat fmt2 = new SimpleDateFormat("dd");
	private SimpleDateFormat fmt3 = new SimpleDateFormat("EE");

	/**
	 * Must be the hosting MainActivity: click handlers cast it to MainActivity, and getView casts
	 * it to Activity to reach SHAppContext.
	 */
	private Context mContext;
	/**
	 * May be null, in which case the menu row is loaded with an empty page and gets no touch
	 * listener.
	 */
	private Menu mRandomMenu;
	/**
	 * Expected to hold five strings in the order growup, nutrition, attention, suggestion,
	 * education; index 0 feeds position 1 and indexes 1-4 feed positions 3-6. The list passed to
	 * the constructor is kept by reference, and the back-to-week handler clears and refills that
	 * same list in place.
	 */
	private List<String> mWeekInfoList;
	/**
	 * Indexes 0 and 1 fill the recommended rows when at least two are present; when the list holds
	 * exactly three, index 2 is shown in the own-blog row.
	 */
	private List<Blog> mOtherBlogList;
	/**
	 * Week being displayed; it selects the notify record, the week picture asset and the now_week
	 * extra, and is compared with DateHelper.getWeekNumber() to decide which header button shows.
	 */
	private int mWeek;

	/**
	 * Stores the references as given; nothing is rendered until the list view calls getView.
	 */
	public MainListAdapter(Context context, Menu randomMenu,
			List<String> weekInfo, List<Blog> otherBlogList, int week) {
		super();
		this.mWeek = week;
		this.mContext = context;
		this.mRandomMenu = randomMenu;
		this.mWeekInfoList = weekInfo;
		this.mOtherBlogList = otherBlogList;
	}

	public List<Blog> getmOtherBlogList() {
		return mOtherBlogList;
	}

	/**
	 * Only replaces the reference; the caller must call notifyDataSetChanged for rows to be
	 * rebound, and getCount then follows the new size.
	 */
	public void setmOtherBlogList(List<Blog> mOtherBlogList) {
		this.mOtherBlogList = mOtherBlogList;
	}

	public int getmWeek() {
		return mWeek;
	}

	/**
	 * Likewise, rows keep showing the old week until notifyDataSetChanged rebinds them.
	 */
	public void setmWeek(int mWeek) {
		this.mWeek = mWeek;
	}

	/**
	 * Positions are fixed rather than derived from list sizes. Any position past 9 gets -1, which
	 * is AdapterView.ITEM_VIEW_TYPE_IGNORE, and neither switch in getView has a case for it.
	 */
	@Override
	public int getItemViewType(int position) {
		switch (position) {
		// 0为头部信息
		case 0:
			return TYPE_TOP;
			// 1为本周成长
		case 1:
			return TYPE_YQPIC;
			// 2为营养食谱
		case 2:
			return TYPE_YQMENU;
			// 3-6为营养、关注、建议和育儿知识
		case 3:
		case 4:
		case 5:
		case 6:
			return TYPE_YQNOPIC;
			// 我的日志
		case 7:
			return TYPE_MYBLOG;
			// 推荐日志
		case 8:
		case 9:
			return TYPE_OTHERBLOG;
		default:
			return -1;
		}
	}

	/**
	 * Six, matching TYPE_TOP through TYPE_OTHERBLOG.
	 */
	@Override
	public int getViewTypeCount() {
		return 6;
	}

	/**
	 * A single recommended blog counts as none: with five week entries and one blog the total is 5
	 * + 1 + 2 + 0 = 8, so positions 8 and 9 are never requested.
	 */
	@Override
	public int getCount() {
		// Row total: week entries + 1 for the menu row (left empty without a menu, as the rows
		// after it keep their positions) + 2 for the header and own-blog rows + 2 recommended
		// blogs when at least two are present. Example: 5 + 1 + 2 + 2 = 10 rows, positions 0-9.
		int weekCount = mWeekInfoList.size();
		int menuCount = 1;
		int headerAndMyBlogCount = 2;
		// 头部和我的日志
		int otherBlogCount = mOtherBlogList.size() >= 2 ? 2 : 0;
		// 推荐日志
		return weekCount + menuCount + headerAndMyBlogCount + otherBlogCount;
	}

	@Override
	public Object getItem(int position) {
		// Same indexes as getView: position 1 reads week entry 0, positions 3-6 entries 1-4, and
		// positions 8 and 9 blogs 0 and 1.
		if (position == 1 || (position > 2 && position <= 6)) {
			return mWeekInfoList.get(position == 1 ? 0 : position - 2);
		} else if (position > 7) {
			return mOtherBlogList.get(position - 8);
		} else
			return null;
	}

	/**
	 * The position doubles as the id; BaseAdapter reports no stable ids.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Works in two passes over the same type. The first switch inflates a layout and holder when
	 * no view is passed in, or when a recycled blog view doesn't fit; otherwise it reads the
	 * holder from the view tag. The second switch fills that holder, and only the holder variable
	 * for the current type is non-null by then.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		MainListTopViewCache mainListTopViewCache = null;
		MainListPicViewCache mainListPicViewCache = null;
		MainListNoPicViewCache mainListNoPicViewCache = null;
		MainListMenuViewCache mainListMenuViewCache = null;
		MainListMyBlogViewCache mainListMyBlogViewCache = null;
		BlogViewCache otherBlogViewCache = null;
		switch (type) {
		case TYPE_TOP:
			// The holder keeps the looked-up child views in the tag, so recycled rows skip
			// findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.main_item_top, null);
				mainListTopViewCache = new MainListTopViewCache();
				mainListTopViewCache.babyLeaveLeftText = (TextView) convertView
						.findViewById(R.id.main_itemtop_babyleftlefttext);
				mainListTopViewCache.babyLeaveRightText = (TextView) convertView
						.findViewById(R.id.main_itemtop_babyleftrighttext);
				mainListTopViewCache.babyLeaveText = (TextView) convertView
						.findViewById(R.id.main_itemtop_babylefttext);
				mainListTopViewCache.babyLeaveTopText = (TextView) convertView
						.findViewById(R.id.main_itemtop_babylefttoptext);
				mainListTopViewCache.changeTopImageBtn = (ImageButton) convertView
						.findViewById(R.id.main_itemtop_changebg_btn);
				mainListTopViewCache.bgImageView = (ImageView) convertView
						.findViewById(R.id.main_itemtop_bgimg);
				mainListTopViewCache.changeTopImageBtn = (ImageButton) convertView
						.findViewById(R.id.main_itemtop_changebg_btn);
				mainListTopViewCache.notifyBtn = (Button) convertView
						.findViewById(R.id.main_itemtop_notifybtn);
				mainListTopViewCache.backToYunZhouBtn = (ImageButton) convertView
						.findViewById(R.id.main_itemtop_backtoyunzhou);
				convertView.setTag(mainListTopViewCache);
			} else {
				mainListTopViewCache = (MainListTopViewCache) convertView
						.getTag();
			}
			break;
		case TYPE_YQPIC:
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.main_item_pic, null);
				mainListPicViewCache = new MainListPicViewCache();
				mainListPicViewCache.contentWebView = (WebView) convertView
						.findViewById(R.id.main_itempic_webview);
				convertView.setTag(mainListPicViewCache);
			} else {
				mainListPicViewCache = (MainListPicViewCache) convertView
						.getTag();
			}
			break;
		case TYPE_YQNOPIC:
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.main_item_nopic, null);
				mainListNoPicViewCache = new MainListNoPicViewCache();
				mainListNoPicViewCache.mainItemTitle = (TextView) convertView
						.findViewById(R.id.main_itemnopic_title);
				mainListNoPicViewCache.contentWebView = (WebView) convertView
						.findViewById(R.id.main_itemnopic_webview);
				convertView.setTag(mainListNoPicViewCache);
			} else {
				mainListNoPicViewCache = (MainListNoPicViewCache) convertView
						.getTag();
			}
			break;
		case TYPE_YQMENU:
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.main_item_menu, null);
				mainListMenuViewCache = new MainListMenuViewCache();
				mainListMenuViewCache.contentWebView = (WebView) convertView
						.findViewById(R.id.main_itemmenu_webview);
				mainListMenuViewCache.menuLayout = (RelativeLayout) convertView
						.findViewById(R.id.main_item_menu_layout);
				convertView.setTag(mainListMenuViewCache);
			} else {
				mainListMenuViewCache = (MainListMenuViewCache) convertView
						.getTag();
			}
			break;
		case TYPE_MYBLOG:
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.main_item_myblog, null);
				mainListMyBlogViewCache = new MainListMyBlogViewCache();
				mainListMyBlogViewCache.itemDate = (TextView) convertView
						.findViewById(R.id.mainitem_myblog_item_date);
				mainListMyBlogViewCache.itemWeek = (TextView) convertView
						.findViewById(R.id.mainitem_myblog_item_week);
				mainListMyBlogViewCache.itemTitle = (TextView) convertView
						.findViewById(R.id.mainitem_myblog_item_title);
				mainListMyBlogViewCache.itemContent = (TextView) convertView
						.findViewById(R.id.mainitem_myblog_item_content);
				mainListMyBlogViewCache.itemPhoto = (ImageView) convertView
						.findViewById(R.id.mainitem_myblog_item_photo);
				mainListMyBlogViewCache.itemAllBlogBtn = (Button) convertView
						.findViewById(R.id.mainitem_myblog_allblogbtn);
				mainListMyBlogViewCache.itemAddBlogBtn = (Button) convertView
						.findViewById(R.id.mainitem_myblog_addblogbtn);
				convertView.setTag(mainListMyBlogViewCache);
			} else {
				mainListMyBlogViewCache = (MainListMyBlogViewCache) convertView
						.getTag();
			}
			break;
		case TYPE_OTHERBLOG:
			// The photo layouts alone have itemPhoto, so a view recycled from a row whose blog
			// differs from this one in having a photo is built anew.
			if (convertView != null && mOtherBlogList.size() > position - 8) {
				Blog currentBlog = mOtherBlogList.get(position - 8);
				otherBlogViewCache = (BlogViewCache) convertView.getTag();
				if ((otherBlogViewCache.itemPhoto == null) == (currentBlog.getPhoto() != null
						&& !currentBlog.getPhoto().isEmpty())) {
					convertView = null;
				}
			}
			if (convertView == null) {
				otherBlogViewCache = new BlogViewCache();
				// Guards get(position - 8); with fewer blogs than that, the plain no-photo layout
				// is used.
				if (mOtherBlogList.size() > position - 8) {
					Blog currentBlog = mOtherBlogList.get(position - 8);
					if (currentBlog.getPhoto() != null
							&& !currentBlog.getPhoto().isEmpty()) {
						// Position 8 uses the _top variant of each layout and position 9 the plain
						// one. blog_item_photo is looked up only in photo layouts, so itemPhoto
						// stays null for the others and marks the layout kind for the recycling
						// check above.
						if (position == 8) {
							convertView = LayoutInflater.from(mContext)
									.inflate(R.layout.blog_list_item_pic_top,
											null);
						} else if (position == 9) {
							convertView = LayoutInflater.from(mContext)
									.inflate(R.layout.blog_list_item_pic, null);
						}
						otherBlogViewCache.itemPhoto = (ImageView) convertView
								.findViewById(R.id.blog_item_photo);
					} else {
						if (position == 8) {
							convertView = LayoutInflater.from(mContext)
									.inflate(R.layout.blog_list_item_nopic_top,
											null);
						} else if (position == 9) {
							convertView = LayoutInflater.from(mContext)
									.inflate(R.layout.blog_list_item_nopic,
											null);
						}
					}
				} else {
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.blog_list_item_nopic, null);
				}
				otherBlogViewCache.itemDate = (TextView) convertView
						.findViewById(R.id.blog_item_date);
				otherBlogViewCache.itemWeek = (TextView) convertView
						.findViewById(R.id.blog_item_week);
				otherBlogViewCache.itemTitle = (TextView) convertView
						.findViewById(R.id.blog_item_title);
				otherBlogViewCache.itemContent = (TextView) convertView
						.findViewById(R.id.blog_item_content);
				otherBlogViewCache.itemHeadPhoto = (ImageView) convertView
						.findViewById(R.id.blog_item_userinfo_photo);
				otherBlogViewCache.itemNickname = (TextView) convertView
						.findViewById(R.id.blog_item_nickname);
				otherBlogViewCache.itemSeeCount = (TextView) convertView
						.findViewById(R.id.blog_item_seecount);
				otherBlogViewCache.itemRecommentCount = (TextView) convertView
						.findViewById(R.id.blog_item_recommentCount);
				convertView.setTag(otherBlogViewCache);
			} else {
				otherBlogViewCache = (BlogViewCache) convertView.getTag();
			}
			break;
		}
		switch (type) {
		case TYPE_TOP:
			// The avatar preference "number" picks the header background: 1-3 select headimg1-3, 0
			// loads the bitmap file stored under "file", and a missing entry (-1) falls back to
			// headimg3. Any other number, or 0 without a file path, leaves the image as it was.
			SharedPreferences getPref = mContext.getSharedPreferences("avatar",
					Activity.MODE_PRIVATE);
			if (getPref != null && getPref.getInt("number", -1) != -1) {
				if (getPref.getInt("number", -1) == 1) {
					mainListTopViewCache.bgImageView
							.setImageResource(R.drawable.headimg1);
				} else if (getPref.getInt("number", -1) == 2) {
					mainListTopViewCache.bgImageView
							.setImageResource(R.drawable.headimg2);
				} else if (getPref.getInt("number", -1) == 3) {
					mainListTopViewCache.bgImageView
							.setImageResource(R.drawable.headimg3);
				} else if (getPref.getInt("number", -1) == 0) {// 自己
					String filepath = getPref.getString("file", null);
					if (filepath != null) {
						// BitmapFactory.decodeFile returns null when the file can't be decoded,
						// and that null clears the image view.
						Bitmap mBitmap = BitmapFactory.decodeFile(filepath);
						mainListTopViewCache.bgImageView
								.setImageBitmap(mBitmap);
					}
				}
			} else {
				mainListTopViewCache.bgImageView
						.setImageResource(R.drawable.headimg3);
			}

			// Week 0 from DateHelper is treated as week 1, the same mapping the back button uses,
			// so the adapter counts as showing the current week then. On the current week only the
			// change-image button shows; on any other week only the back button shows.
			if ((DateHelper.getWeekNumber() == mWeek)
					|| (DateHelper.getWeekNumber() == 0 && mWeek == 1)) {
				mainListTopViewCache.backToYunZhouBtn.setVisibility(View.INVISIBLE);
				mainListTopViewCache.changeTopImageBtn.setVisibility(View.VISIBLE);
			}else{
				mainListTopViewCache.backToYunZhouBtn.setVisibility(View.VISIBLE);
				mainListTopViewCache.changeTopImageBtn.setVisibility(View.INVISIBLE);
			}
			
			// Shows the number from DateHelper.getLeavingsDay() as plain text.
			mainListTopViewCache.babyLeaveText.setText(new StringBuilder(
					String.valueOf(DateHelper.getLeavingsDay())).toString());
			// The notify is looked up by mWeek on every bind; when none exists, the button text is
			// left untouched and the click handler does nothing.
			NotifyDB notifyDB = new NotifyDB();
			final Notify notify = notifyDB.queryNotifyByWeekDay(mContext,
					this.mWeek);
			if (notify != null) {
				mainListTopViewCache.notifyBtn.setText(notify.getTitle());
			}
			mainListTopViewCache.notifyBtn
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (notify == null) {
								return;
							}
							Intent intent = new Intent();
							intent.putExtra("notify_id", notify.getId());
							intent.setClass(mContext,
									YunQingDetailActivity.class);
							mContext.startActivity(intent);
						}
					});
			// Resets the adapter to the current week. It rebuilds mWeekInfoList in the index order
			// getView reads (growup at 0 for position 1, the others at 1-4 for positions 3-6),
			// then notifyDataSetChanged rebinds every row with the new mWeek, and
			// MainActivity.resetTitleText updates the title. The list must be refilled before the
			// notify call, since getView reads it during the rebind.
			mainListTopViewCache.backToYunZhouBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					//如果不在本周，点击返回本周
					mWeek = DateHelper.getWeekNumber();
                	if(mWeek == 0){
                		mWeek = 1;
                	}
                	YunqiDB yunqiDB = new YunqiDB();
                	WeekInfo weekInfo = yunqiDB.queryWeekInfoById(
    						mContext, mWeek);
                	mWeekInfoList.clear();
                	mWeekInfoList.add(weekInfo.getGrowup());
                	mWeekInfoList.add(weekInfo.getNutrition());
                	mWeekInfoList.add(weekInfo.getAttention());
                	mWeekInfoList.add(weekInfo.getSuggestion());
                	mWeekInfoList.add(weekInfo.getEducation());
                	notifyDataSetChanged();
                	MainActivity act = (MainActivity) mContext;
                	act.resetTitleText();
				}
			});
			// Starts ChangeTopImgActivity for a result, so the result returns to
			// MainActivity.onActivityResult under request code 3.
			mainListTopViewCache.changeTopImageBtn
					.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(mContext,
									ChangeTopImgActivity.class);
							MainActivity act = (MainActivity) mContext;
							act.startActivityForResult(intent, 3);
						}
					});
			break;
		case TYPE_YQNOPIC:
			// Positions 3-6 read indexes 1-4, so the list must hold at least five entries for
			// position 6.
			final String content = mWeekInfoList.get(position - 2);
			String htmlStr = "<head>" + CSS + "</head>"
					+ " <div class='test height5' id='t1'>" + content + "</div>";
			mainListNoPicViewCache.contentWebView.loadDataWithBaseURL(null,
					htmlStr, "text/html", "utf-8", null);
			// The title is read back from the TextView so that the resolved string, not the
			// resource id, goes into the intent.
			mainListNoPicViewCache.mainItemTitle.setText(nopictitle[position
					- 3]);
			final String title = mainListNoPicViewCache.mainItemTitle.getText()
					.toString();
			// Fires on every ACTION_UP that reaches the web view and passes the full content, not
			// just the clipped 100px shown in the row. Returning false lets the WebView go on
			// handling the event.
			mainListNoPicViewCache.contentWebView
					.setOnTouchListener(new OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {

							switch (event.getAction()) {
							case MotionEvent.ACTION_UP:
								Intent intent = new Intent();
								intent.setClass(mContext,
										YunQingDetailActivity.class);
								intent.putExtra("notify_id", 0);
								intent.putExtra("desc_title", title);
								intent.putExtra("desc_content", content);
								mContext.startActivity(intent);
								break;
							}
							return false;
						}
					});
			break;
		case TYPE_YQPIC:
			// Position 1 reads index 0, the growth text.
			final String growupContent = mWeekInfoList.get(position - 1);
			// Taken when the row is bound, before layout, where getWidth() returns 0; the tap
			// therefore reads the view's width itself. Example: width 600 gives 300, so taps at
			// x <= 300 open the text and taps further right open the week image.
			final int halfWidth = mainListPicViewCache.contentWebView
					.getWidth() / 2;
			// The week picture is the asset weekinfo/weekday_<mWeek>.png, so every week number in
			// use needs a matching file; for example, week 12 loads weekday_12.png.
			String htmlString = "<head>"
					+ CSS
					+ "</head>"
					+ " <div class='test height5' id='t1'> "
					+ "<img src='file:///android_asset/weekinfo/weekday_"
					+ mWeek
					+ ".png' width='112' height='84' border='0' style='background:url() no-repeat; padding:3px 4px 3px 4px;"
					+ "FLOAT: right; MARGIN:0px 0px 10px 10px;'></img>"
					+ growupContent + "</div>";
			mainListPicViewCache.contentWebView.loadDataWithBaseURL(null,
					htmlString, "text/html", "utf-8", null);
			mainListPicViewCache.contentWebView
					.setOnTouchListener(new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_UP:
								// 点击左半边看文字详情，右半边看图片
								if (event.getX() <= v.getWidth() / 2) {
									Intent intent = new Intent();
									intent.setClass(mContext,
											YunQingDetailActivity.class);
									intent.putExtra("now_week", mWeek);
									intent.putExtra("notify_id", 0);
									intent.putExtra("desc_title", "本周成长");
									intent.putExtra("desc_content",
											growupContent);
									mContext.startActivity(intent);
								} else {
									Intent intent = new Intent();
									intent.setClass(mContext,
											ImageShowActivity.class);
									intent.putExtra("now_week", mWeek);
									mContext.startActivity(intent);
								}
								break;
							}
							return false;
						}
					});
			break;
		case TYPE_YQMENU:

			// Without a menu the row is left empty and opens nothing. A null name or content becomes
			// empty. The tag string is split on commas and at most the first two parts are shown;
			// e.g. "a,b,c" shows "a" and "b". An empty tag splits into one empty part.
			String menuHtmlStr = mRandomMenu == null ? "" : "<head>"
					+ MENUSTYPE
					+ "</head>"
					+ " <div class='test' id='t1'>"
					+ "<div class='col-l'>"
					+ "<h2>"
					+ (mRandomMenu.getMenuName() != null ? mRandomMenu
							.getMenuName() : "")
					+ "</h2>"
					+ "<p class='p-text'>"
					+ (mRandomMenu.getMenuContent() != null ? mRandomMenu
							.getMenuContent() : "")
					+ "</p>"
					+ "<p class='p-tag'><span>"
					+ (mRandomMenu.getMenuTag().split(",").length > 0 ? mRandomMenu
							.getMenuTag().split(",")[0] : "")
					+ "</span><span>"
					+ (mRandomMenu.getMenuTag().split(",").length > 1 ? mRandomMenu
							.getMenuTag().split(",")[1] : "")
					+ "</span></p>"
					+ "</div>"
					+ "<img src='"
					+ "file:///android_asset/menu_pic/menu_"
					+ mRandomMenu.getUpdate_id()
					+ ".jpg"
					+ "' width='120' height='80' border='0' style='background:url() no-repeat; padding:2px 3px 2px 3px;"
					+ "FLOAT: right; '></img>"
					+ "</div>";

			// Reloading on every bind replaces whatever a recycled view showed before.
			mainListMenuViewCache.contentWebView.loadDataWithBaseURL(null,
					menuHtmlStr, "text/html", "utf-8", null);
			// Passing null removes a listener left by an earlier bind when there is no menu;
			// otherwise ACTION_UP opens the menu detail for the menu's update_id.
			mainListMenuViewCache.contentWebView
					.setOnTouchListener(mRandomMenu == null ? null : new OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {
							switch (event.getAction()) {
							case MotionEvent.ACTION_UP:
								Intent intent = new Intent();
								intent.setClass(mContext,
										MenuDetailActivity.class);
								intent.putExtra("update_id",
										mRandomMenu.getUpdate_id());
								mContext.startActivity(intent);
								break;
							}
							return false;
						}
					});
			break;
		case TYPE_MYBLOG:
			// Opens BlogMainActivity with the ifSelf extra set to true.
			mainListMyBlogViewCache.itemAllBlogBtn
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.setClass(mContext, BlogMainActivity.class);
							intent.putExtra("ifSelf", true);
							mContext.startActivity(intent);
						}
					});

			mainListMyBlogViewCache.itemAddBlogBtn
					.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// A stored "passport" string in the userinfo preferences decides the
							// path. With one, AddBlogActivity starts for a result under request
							// code 2 on MainActivity; without one, LoginActivity opens instead.
							SharedPreferences getPref = mContext
									.getSharedPreferences("userinfo",
											Activity.MODE_PRIVATE);
							if (getPref != null
									&& getPref.getString("passport", null) != null) {
								Intent intent = new Intent();
								intent.setClass(mContext, AddBlogActivity.class);
								MainActivity act = (MainActivity) mContext;
								act.startActivityForResult(intent, 2);
							} else {
								Intent intent = new Intent();
								intent.setClass(mContext, LoginActivity.class);
								mContext.startActivity(intent);
							}
						}
					});

			// Only a list of exactly three fills this row, from index 2. With any other size the
			// row shows only today's day of month and weekday, and title, content and photo keep
			// whatever the layout or the recycled view already held.
			if (mOtherBlogList.size() == 3) {
				Blog blog = mOtherBlogList.get(2);
				mainListMyBlogViewCache.itemTitle.setText(blog.getTitle());
				mainListMyBlogViewCache.itemContent.setText(blog.getContent());
				// Both lines parse the same string, so a createDate that doesn't match fmt skips
				// both and leaves the old date text; the stack trace is printed and binding
				// continues.
				try {
					mainListMyBlogViewCache.itemDate.setText(fmt2.format(fmt
							.parse(blog.getCreateDate())));
					mainListMyBlogViewCache.itemWeek.setText(fmt3.format(fmt
							.parse(blog.getCreateDate())));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// SHAppContext is reached through the Activity's application, which is why
				// mContext must be an Activity here.
				Activity act = (Activity) mContext;
				SHAppContext application = (SHAppContext) act.getApplication();
				if (blog.getPhoto() != null && !blog.getPhoto().isEmpty()) {
					application.mPhotoBitmap.display(
							mainListMyBlogViewCache.itemPhoto, blog.getPhoto());
				}
			} else {
				mainListMyBlogViewCache.itemDate
						.setText(fmt2.format(new Date()));
				mainListMyBlogViewCache.itemWeek
						.setText(fmt3.format(new Date()));
			}
			break;

		case TYPE_OTHERBLOG:
			// Guards get(position - 8); getCount offers positions 8 and 9 only when at least two
			// blogs are present, so both indexes exist then.
			if (mOtherBlogList.size() > position - 8) {
				Blog blog = mOtherBlogList.get(position - 8);
				otherBlogViewCache.itemTitle.setText(blog.getTitle());
				otherBlogViewCache.itemContent.setText(blog.getContent());
				// Same parsing as the own-blog row: a createDate falling on the 5th of a month
				// shows "05", plus that day's abbreviated weekday.
				try {
					otherBlogViewCache.itemDate.setText(fmt2.format(fmt
							.parse(blog.getCreateDate())));
					otherBlogViewCache.itemWeek.setText(fmt3.format(fmt
							.parse(blog.getCreateDate())));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				otherBlogViewCache.itemNickname.setText(blog.getNickName());
				// Counts are turned into strings first, because passing an int to setText would be
				// taken as a resource id.
				otherBlogViewCache.itemSeeCount.setText(new StringBuilder(
						String.valueOf(blog.getSeeCount())).toString());
				otherBlogViewCache.itemRecommentCount
						.setText(new StringBuilder(String.valueOf(blog
								.getRecommentCount())).toString());
				Activity act = (Activity) mContext;
				SHAppContext application = (SHAppContext) act.getApplication();
				// An empty user_pic shows the bundled placeholder; otherwise the string goes to
				// mHeadBitmap.display for the head image view.
				if (blog.getUser_pic().isEmpty()) {
					otherBlogViewCache.itemHeadPhoto
							.setImageResource(R.drawable.photo_noimage);
				} else {
					application.mHeadBitmap.display(
							otherBlogViewCache.itemHeadPhoto,
							blog.getUser_pic());
				}

				// Only photo layouts have itemPhoto, and the recycling check above ensures that a
				// blog with a photo is always bound to one.
				if (blog.getPhoto() != null && !blog.getPhoto().isEmpty()) {
					application.mPhotoBitmap.display(
							otherBlogViewCache.itemPhoto, blog.getPhoto());
				}
			}
			break;
		}
		// Returns the recycled view when it could be reused, otherwise the one inflated above.
		return convertView;
	}
}
