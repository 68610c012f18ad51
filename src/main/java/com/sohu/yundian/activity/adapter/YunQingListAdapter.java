/*
 * Supplies the rows of one page with a fixed shape: a header, a picture card for the first content
 * text, a card for the LinkItem in diary, four titled text cards, a "my diary" bar and up to two
 * blog posts. getItemViewType ties each position to one of six view types, and getView first
 * inflates or reuses a layout whose holder sits in the view tag, then binds data and listeners.
 * Each bind rereads the theme color and header picture from the "avatar" preferences. Card bodies
 * are inline HTML loaded into WebViews with asset pictures. Tap listeners receive this adapter
 * and, like DetailClickListener, can read its context.
 */
package com.sohu.yundian.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.config.ImageState;
import com.sohu.yundian.database.NotificationDao;
import com.sohu.yundian.model.BlogPost;
import com.sohu.yundian.model.LinkItem;
import com.sohu.yundian.model.OptionItem;
import com.sohu.yundian.share.WeekCalculator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class YunQingListAdapter extends BaseAdapter {
	private static final int TYPE_COUNT = 6;

	private final int headerPos = 0;
    private final int firstPos = 1;
    private final int secondPos = 2;
    private final int thirdPos = 3;
    private final int fourthPos = 4;
    private final int fifthPos = 5;
    /**
     * Shared style for the text and picture cards; the height5 class clips the block to 100px with
     * overflow hidden, so a long text shows only its start in the list.
     */
    private final String cssPlain = "<style>*{margin:0; padding:0;text-align:center;}.test {text-indent:32px;line-height:22px; width:300px; margin:10px auto 0;letter-spacing:1px; font-size:14px; line-height:20px; text-align:left}.test img {float:right: margin:5px 5px 5px 5px}.height5 { height:100px; overflow:hidden} </style>";
    /**
     * Style for the row 2 card: a 161px left column holding an 18px title, a description clipped
     * to 60px and orange tag spans, with the menu picture floated right.
     */
    private final String cssCard = "<style> .test {line-height: 22px; width: 300px; margin: 10px auto 0; letter-spacing: 1px; font-size: 14px; line-height: 20px; text-align: left }.test img { position:relative; top:6px; float:right; margin:5px 5px 5px 5px}.test .col-l { float:left; width:161px;}.test .col-l h2{text-align:left; font-size:18px; font-weight:normal;margin:0; padding:0 0 3px;}.test .col-l p {margin:0; padding:0;}.test .col-l .p-text{height:60px;text-indent: 32px; overflow:hidden;}.p-tag {color:orange;text-align:left;}.p-tag span { margin:0 5px; }</style>";
	
    /**
     * Titles of the four text cards at positions 3 to 6, indexed by position - 3, so exactly four
     * entries are needed.
     */
    private int[] titleIds = new int[]{R.string.yq_yunqing_weekinfo, R.string.yq_yunqing_bbsinfo,
                                       R.string.yq_yunqing_blog, R.string.yq_yunqing_mybabyinfo};
	/**
	 * Package-private so listener classes given this adapter can use it; DetailClickListener
	 * starts its activity from it, and getView casts it to Activity when binding posts.
	 */
	Context context;
    LinkItem diary;
    /**
     * Card texts, each cast to String when bound: position 1 reads index 0 and positions 3 to 6
     * read indices 1 to 4, so the rows line up only when it holds five entries.
     */
    List contents;
    /**
     * BlogPost entries, each cast to BlogPost when bound; rows 8 and 9 show indices 0 and 1.
     */
    private List diaryList;
    
    /**
     * Parses BlogPost datetimes in the default locale; a string not matching the pattern throws
     * ParseException, which the post binding catches.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Two-digit day of month, so the 5th prints as "05"; used for the diary bar and the post
     * dates.
     */
    private SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    /**
     * EE yields the short Chinese weekday name; only its last character is shown, so "周三"
     * becomes "三".
     */
    private SimpleDateFormat weekFormat = new SimpleDateFormat("EE", Locale.CHINESE);
    /**
     * Compared with WeekCalculator.getPregnancyWeek() for the header buttons, passed to
     * NotificationDao.getByWeekDay, and spliced into the row 1 picture name.
     */
    int type;
    
    /**
     * These setters only store the value and notify no observers, so rows already on screen keep
     * their old content until they are bound again.
     */
    public final void setType(int type) {
    	this.type = type;
    }

    public final void setDiary(LinkItem diary) {
        this.diary = diary;
    }

    public final void setDiaryList(List diaryList) {
        this.diaryList = diaryList;
    }

    /**
     * No argument is checked; contents and diaryList must be non-null because getCount calls
     * size() on both.
     */
    public YunQingListAdapter(Context context, LinkItem diary, List contents, List diaryList, int type) {
    	this.type = type;
        this.context = context;
        this.diary = diary;
        this.contents = contents;
        this.diaryList = diaryList;
    }

	/**
	 * Three rows always exist (header, the row 2 card, left empty without a diary, and the "my
	 * diary" bar), as the rows after the card keep their positions. Post rows are added only when
	 * at least two posts exist, and then exactly two. Example: 5 contents and 3 posts give 3 + 5
	 * + 2 = 10 rows, positions 0 to 9.
	 */
	public final int getCount() {
		int count = 2;
		count += contents.size();
		count += 1;
		if(diaryList.size() >= 2) {
			count += 2;
		}
        return count;
	}
	
	/**
	 * Mirrors the fixed positions of getItemViewType: position 1 gives contents[0], 3 to 6 give
	 * contents[position - 2], 8 and up give diaryList[position - 8], and 0, 2 and 7 give null.
	 * Example: position 4 returns contents.get(2) and position 9 returns diaryList.get(1).
	 */
	public final Object getItem(int position) {
		if (position == 1 || (position > 2 && position <= 6)) {
			return contents.get(position == 1 ? 0 : position - 2);
		} else if(position > 7) {
			return diaryList.get(position - 8);
		} else {
			return null;
		}
	}
	
	/**
	 * The position itself serves as the id, so a row's id changes whenever rows move.
	 */
	public final long getItemId(int position) {
		return position;
	}
	/**
	 * Types belong to fixed positions, not to the data: 0 is the header (type 0), 1 the picture
	 * card (type 2), 2 the LinkItem card (type 3), 3 to 6 the text cards (type 1), 7 the diary bar
	 * (type 4), and 8 and 9 the posts (type 5). Example: position 5 gives 1 and position 9 gives
	 * 5; anything past 9 gives IGNORE_ITEM_VIEW_TYPE.
	 */
	public final int getItemViewType(int position) {
		if(position == 0) {
			return 0;
		} else if(position == 1) {
			return 2;
		} else if(position == 2) {
			return 3;
		} else if(position > 2 && position <= 6) {
			return 1;
		} else if (position == 7) {
			return 4;
		} else if(position <= 9) {
			return 5;
		} else {
			return IGNORE_ITEM_VIEW_TYPE;
		}
	}
	/**
	 * Six types numbered 0 to 5, as ListView needs every value from getItemViewType other than
	 * IGNORE_ITEM_VIEW_TYPE to lie below this count.
	 */
	public final int getViewTypeCount() {
		return TYPE_COUNT;
	}
	/**
	 * Works in two passes over the same view type: the first switch obtains a view and its holder,
	 * inflating when nothing can be reused, and the second fills it. Only the holder for the
	 * current type is set, so each binding case reads just its own holder. Layouts are inflated
	 * with a null parent, so layout parameters on each layout's root are not applied against the
	 * list.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		HeaderViewHolder headerHolder = null;
		WebContainerHolder containerHolder = null;
		WebItemHolder itemHolder = null;
		WebViewHolder webHolder = null;
		DayInfoViewHolder dayInfoHolder = null;
		DiaryViewHolder diary = null;
		
		// IGNORE_ITEM_VIEW_TYPE matches no case in either switch, so convertView comes back as
		// given.
		int viewType = getItemViewType(position);
    
		// 初始化布局
        switch (viewType) {
        // ListView offers only a convertView of the same type, so its tag already holds the
        // matching holder; the same holds for the cases below, apart from the extra check on
        // posts.
        case 0:
	        if (convertView == null) {
	            view = LayoutInflater.from(context).inflate(R.layout.yunqing_headerlayout, null);
	
	            headerHolder = new HeaderViewHolder();
	                headerHolder.header = (RelativeLayout) view.findViewById(R.id.yunqing_headericon);
	            	headerHolder.dateText = (TextView) view.findViewById(R.id.yunqing_headertext);
					headerHolder.countText = (TextView) view.findViewById(R.id.yunqing_headercount);
					headerHolder.titleText = (TextView) view.findViewById(R.id.yunqing_headertitle);
					headerHolder.subtitleText = (TextView) view.findViewById(R.id.yunqing_headersubtitle);
					headerHolder.shareButton = (ImageButton) view.findViewById(R.id.yunqing_topshare);
	            
	            headerHolder.background = (ImageView) view.findViewById(R.id.yunqing_avatarbackground);
	            headerHolder.shareButton  = (ImageButton) view.findViewById(R.id.yunqing_topshare);
	            headerHolder.publishButton = (Button) view.findViewById(R.id.yunqing_dishbutton);
	            headerHolder.backButton = (ImageButton) view.findViewById(R.id.yunqing_topback);
                        
	            view.setTag(headerHolder);
	        } else {
	        	view = convertView;
	            headerHolder = (HeaderViewHolder) view.getTag();
	        }
	        break;
        case 1:
	        if (convertView == null) {
	            view = LayoutInflater.from(context).inflate(R.layout.yunqing_weekinfotext, null);
	
	            itemHolder = new WebItemHolder();
	            itemHolder.title = (TextView) view.findViewById(R.id.week_condition_title);
	            itemHolder.webView = (WebView) view.findViewById(R.id.week_condition_text_item);
	            itemHolder.container = (LinearLayout) view.findViewById(R.id.week_condition_item);
	            view.setTag(itemHolder);
	        } else {
	        	view = convertView;
	            itemHolder = (WebItemHolder) view.getTag();
	        }
          break;
        case 2:
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.yunqing_weekinfoview, null);
    
                containerHolder = new WebContainerHolder();
                containerHolder.webView = (WebView) view.findViewById(R.id.week_info_text);
                containerHolder.container = (LinearLayout) view.findViewById(R.id.week_info_item);
                view.setTag(containerHolder);
            } else {
            	view = convertView;
                containerHolder = (WebContainerHolder) view.getTag();
            }
            break;
        case 3:
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.yunqing_mymenuinfoview, null);

                webHolder = new WebViewHolder();
                webHolder.webView = (WebView) view.findViewById(R.id.yunqing_mymenu_info_text);
                webHolder.container = (RelativeLayout) view.findViewById(R.id.yunqing_mymenu_info_item);
                view.setTag(webHolder);
            } else {
            	view =  convertView;
                webHolder = (WebViewHolder) view.getTag();
            }
            break;
        case 4:
            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.phase_dayinfo, null);
                dayInfoHolder = new DayInfoViewHolder();
				dayInfoHolder.footer =(TextView) view.findViewById(R.id.phase_dayinfo_blog);
				dayInfoHolder.title = (TextView) view.findViewById(R.id.phase_dayinfo_title);
				dayInfoHolder.subtitle = (TextView) view.findViewById(R.id.phase_dayinfo_subtitle);
				dayInfoHolder.tipsText = (TextView) view.findViewById(R.id.phase_dayinfo_tips);
				dayInfoHolder.contentText = (TextView) view.findViewById(R.id.phase_dayinfo_content);
				dayInfoHolder.icon= (ImageView) view.findViewById(R.id.phase_dayinfo_dayicon);
				dayInfoHolder.leftButton = (Button) view.findViewById(R.id.phase_dayinfo_diary);
				dayInfoHolder.rightButton = (Button) view.findViewById(R.id.phase_dayinfo_calendar);
	            
				dayInfoHolder.container = (LinearLayout) view.findViewById(R.id.yunqing_container);
	            
	            // Styling is set only when the view is created; recycled views keep it because no
	            // later step changes these two properties.
	            dayInfoHolder.tipsText.getPaint().setFakeBoldText(true);
	            dayInfoHolder.contentText.setTextColor(Color.GRAY);
	            view.setTag(dayInfoHolder);
            } else {
            	view = convertView;
                dayInfoHolder = (DayInfoViewHolder) view.getTag();
            }
            break;
        case 5:
        	// The layout depends on the row and on the post's picture, so a view recycled from the
        	// other row, or from a post with or without a picture where this one differs, is built
        	// anew.
        	if(convertView != null && diaryList.size() > position - 8) {
        		BlogPost post = (BlogPost) diaryList.get(position - 8);
        		diary = (DiaryViewHolder) convertView.getTag();
        		// A null itemContainer marks the row 9 layouts and a null picImage the layouts
        		// without a picture. Example: a view built for row 8 with a picture, offered to
        		// row 9, has itemContainer set while position == 9 is true, so the first test
        		// holds and the view is dropped.
        		if((diary.itemContainer == null) != (position == 9)
        				|| (diary.picImage == null) == (post.getPic() != null && !post.getPic().isEmpty())) {
        			convertView = null;
        		}
        	}
        	if(convertView == null) {
        		diary = new DiaryViewHolder();
        		if(diaryList.size() > position - 8) {
	        		BlogPost post = (BlogPost)diaryList.get(position - 8);
	        		if(post.getPic() != null && !post.getPic().isEmpty()) {
	        			if(position == 8) {
	        				view = LayoutInflater.from(context).inflate(R.layout.yunqing_diaryinfoimage, null);
	        				diary.itemContainer = (RelativeLayout) view.findViewById(R.id.yunqing_diary_item);
	        			} else if(position == 9) {
	        				view = LayoutInflater.from(context).inflate(R.layout.yunqing_bestdiary, null);    
	        		        diary.itemContainer = null;
	        			}
	        			// picImage is looked up only for picture layouts; the no-image layouts
	        			// leave it null, which the recycle check above relies on.
	        			diary.picImage = (ImageView) view.findViewById(R.id.yunqing_best_diary_image);
	        		} else {
	        			if(position == 8) {
	        				view = LayoutInflater.from(context).inflate(R.layout.yunqing_diaryinfotext, null);
	        				diary.itemContainer = (RelativeLayout) view.findViewById(R.id.yunqing_diary_item);
	        			} else if(position == 9) {
	        				view = LayoutInflater.from(context).inflate(R.layout.yunqing_bestdiary_noimage, null); 
	        				diary.itemContainer = null;
	        			}
	        		}
        		} else {
        			view = LayoutInflater.from(context).inflate(R.layout.yunqing_bestdiary_noimage, null);
        		}
        		// The same ids are looked up in every post layout; titleText and subtitleText are
        		// used right away, so each layout must contain those two.
        		diary.dateText = (TextView) view.findViewById(R.id.yunqing_diary_date);
        		diary.weekText = (TextView) view.findViewById(R.id.yunqing_diary_week);
        		diary.titleText = (TextView) view.findViewById(R.id.yunqing_diary_title);
        		diary.subtitleText = (TextView) view.findViewById(R.id.yunqing_diary_subtitle);
        		diary.avatarImage = (ImageView) view.findViewById(R.id.yunqing_diary_avatar);
        		diary.userText = (TextView) view.findViewById(R.id.yunqing_diary_username);
        		diary.replyText = (TextView) view.findViewById(R.id.yunqing_diary_reply);
        		diary.viewText = (TextView) view.findViewById(R.id.yunqing_diary_view);
        		
        		diary.titleText.getPaint().setFakeBoldText(true);
        		diary.subtitleText.setTextColor(Color.GRAY);
        		view.setTag(diary);
        	} else {
        		view = convertView;
        		diary = (DiaryViewHolder) view.getTag();
        	}
        }
        
        // 获取当前主题
        SharedPreferences cPreferences = context.getSharedPreferences("avatar", Context.MODE_PRIVATE);

       // 设定布局背景颜色
       switch (viewType) {
       case 0:
           // Color rule shared by all rows: "color" 1 to 6 picks theme1 to theme6, a missing key
           // (read as -1) gives theme1, and any other value sets nothing, leaving the layout's or
           // a recycled view's previous background.
           if(cPreferences != null && cPreferences.getInt("color", -1) != -1 ) {
               if(cPreferences.getInt("color", -1) == 1) {
                   headerHolder.header.setBackgroundColor(context.getResources().getColor(R.color.theme1));
               } else if (cPreferences.getInt("color", -1) == 2) {
                   headerHolder.header.setBackgroundColor(context.getResources().getColor(R.color.theme2));
               } else if (cPreferences.getInt("color", -1) == 3) {
                   headerHolder.header.setBackgroundColor(context.getResources().getColor(R.color.theme3));
               } else if (cPreferences.getInt("color", -1) == 4) {
                   headerHolder.header.setBackgroundColor(context.getResources().getColor(R.color.theme4));
               } else if (cPreferences.getInt("color", -1) == 5) {
                   headerHolder.header.setBackgroundColor(context.getResources().getColor(R.color.theme5));
               } else if (cPreferences.getInt("color", -1) == 6) {
                   headerHolder.header.setBackgroundColor(context.getResources().getColor(R.color.theme6));
               }
           } else {
               headerHolder.header.setBackgroundColor(context.getResources().getColor(R.color.theme1));
           }
           
           // 设定布局背景图片
           if(cPreferences != null && cPreferences.getInt("number", -1) != -1 ) {
               if(cPreferences.getInt("number", -1) == 1) {
                   headerHolder.background.setImageResource(R.drawable.demo_image1);
               } else if (cPreferences.getInt("number", -1) == 2) {
                   headerHolder.background.setImageResource(R.drawable.demo_image2);
               } else if (cPreferences.getInt("number", -1) == 3) {
                   headerHolder.background.setImageResource(R.drawable.demo_image3);
               } else if (cPreferences.getInt("number", -1) == 0) {
                   String filePath = cPreferences.getString("file", null);
                   if(filePath != null) {
                       // decodeFile returns null when the file can't be read or decoded, and
                       // setImageBitmap then clears the picture.
                       Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                       headerHolder.background.setImageBitmap(bitmap);
                   }
               }
           } else {
               headerHolder.background.setImageResource(R.drawable.demo_image3);
           } 
           
           
           // The back button shows when type is not the current week, with week 0 and type 1
           // counted as current; otherwise the share button shows. Example: week 12 with type 12
           // shows share, week 12 with type 10 shows back, week 0 with type 1 shows share.
           if (WeekCalculator.getPregnancyWeek() != type
        		   && (WeekCalculator.getPregnancyWeek() != 0 || type != 1)) {
        	   headerHolder.backButton.setVisibility(View.VISIBLE);
        	   headerHolder.shareButton.setVisibility(View.INVISIBLE);
           } else {
        	   headerHolder.backButton.setVisibility(View.INVISIBLE);
        	   headerHolder.shareButton.setVisibility(View.VISIBLE);
           }
           
           
           // 设定布局各个元素的内容
           long diffLong = ImageState.dueDate.getTime() - new Date().getTime();
           // Whole days from now until ImageState.dueDate, truncated toward zero; 36 hours
           // ahead gives 1, and past dates are clamped to 0.
           int currentWeek = (int) (diffLong/1000/60/60/24);
           if(currentWeek < 0) {
        	   currentWeek = 0;
           }
           headerHolder.countText.setText(currentWeek + "");
           
           // With no notice for type the button keeps the text it had, from the layout or from a
           // recycled header.
           OptionItem notice = NotificationDao.getByWeekDay(context, type);
           if(notice != null) {
        	   headerHolder.publishButton.setText(notice.getName());
           }
           
           // The listener is attached even when notice is null; DetailClickListener ignores taps in
           // that case.
           headerHolder.publishButton.setOnClickListener(new DetailClickListener(this, notice));
           // New listeners on every bind replace those of a recycled header, so each tap uses the
           // notice found in this bind.
           headerHolder.backButton.setOnClickListener(new RefreshClickListener(this));
           headerHolder.shareButton.setOnClickListener(new ChangeTopImgClickListener(this));
           break;
       case 1: {
           if(cPreferences != null && cPreferences.getInt("color", -1) != -1 ) {
               if(cPreferences.getInt("color", -1) == 1) {
            	   itemHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme1));
               } else if (cPreferences.getInt("color", -1) == 2) {
            	   itemHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme2));
               } else if (cPreferences.getInt("color", -1) == 3) {
            	   itemHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme3));
               } else if (cPreferences.getInt("color", -1) == 4) {
            	   itemHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme4));
               } else if (cPreferences.getInt("color", -1) == 5) {
            	   itemHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme5));
               } else if (cPreferences.getInt("color", -1) == 6) {
            	   itemHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme6));
               }
           } else {
        	   itemHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme1));
           }

           // Example: position 3 shows contents.get(1) under titleIds[0], and position 6 shows
           // contents.get(4) under titleIds[3].
           String text = (String) contents.get(position - 2);
           String content = "<head>" + cssPlain + "</head> <div class='test height5' id='t1'>" + text + "</div>";
           // No base URL or history URL is given; the text is loaded as UTF-8 HTML.
           itemHolder.webView.loadDataWithBaseURL(null,content, "text/html", "utf-8",null);
           itemHolder.title.setText(titleIds[position - 3]);
           
           // The resolved title string and the raw text, not the styled HTML, go to
           // DetailTouchListener.
           String titleStr = itemHolder.title.getText().toString();
           itemHolder.webView.setOnTouchListener(new DetailTouchListener(this, titleStr, text));
           break;
       }
       case 2: {
           if(cPreferences != null && cPreferences.getInt("color", -1) != -1 ) {
               if(cPreferences.getInt("color", -1) == 1) {
            	   containerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme1));
               } else if (cPreferences.getInt("color", -1) == 2) {
            	   containerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme2));
               } else if (cPreferences.getInt("color", -1) == 3) {
            	   containerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme3));
               } else if (cPreferences.getInt("color", -1) == 4) {
            	   containerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme4));
               } else if (cPreferences.getInt("color", -1) == 5) {
            	   containerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme5));
               } else if (cPreferences.getInt("color", -1) == 6) {
            	   containerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme6));
               }
           } else {
        	   containerHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme1));
           }

           
           // Position 1 is the only row of this type, so position - 1 is always index 0.
           String growthText = (String) contents.get(position - 1);
           // Half the WebView's width at bind time; a view that has not been laid out yet reports
           // 0.
           int width = containerHolder.webView.getWidth() / 2;
           // The picture name is built from type, so type 12 loads weekday_12.png from the
           // weekinfo asset folder; it floats right of the text at 112 by 84.
           String content = "<head>" + cssPlain + "</head> <div class='test height5' id='t1'> "
        		   + "<img src='file:///android_asset/weekinfo/weekday_" + type + ".png' width='112' height='84' border='0' style='background:url() no-repeat; padding:3px 4px 3px 4px;FLOAT: right; MARGIN:0px 0px 10px 10px;'></img>"
        		   + growthText + "</div>";
           containerHolder.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",null);
           containerHolder.webView.setOnTouchListener(new GrowthTouchListener(this, width, growthText));
           break;
       }
       case 3: {
           if(cPreferences != null && cPreferences.getInt("color", -1) != -1 ) {
               if(cPreferences.getInt("color", -1) == 1) {
            	   webHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme1));
               } else if (cPreferences.getInt("color", -1) == 2) {
            	   webHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme2));
               } else if (cPreferences.getInt("color", -1) == 3) {
            	   webHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme3));
               } else if (cPreferences.getInt("color", -1) == 4) {
            	   webHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme4));
               } else if (cPreferences.getInt("color", -1) == 5) {
            	   webHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme5));
               } else if (cPreferences.getInt("color", -1) == 6) {
            	   webHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme6));
               }
           } else {
        	   webHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme1));
           }


           // Without a diary the card is left empty and opens nothing. Title and description may be
           // null and become empty. getTags() must be non-null, since it is split directly.
           // Example: "a,b,c" fills the two spans with "a" and "b", and "" gives one empty span.
           String content = this.diary == null ? "" : "<head>"+this.cssCard +"</head> <div class='test' id='t1'>"
        		   + "<div class='col-l'><h2>"  + (this.diary.getTitle() != null ? this.diary.getTitle(): "")  + "</h2>" 
        		   + "<p class='p-text'>" + (this.diary.getLink() != null ? this.diary.getLink(): "") + "</p>" 
        		   + "<p class='p-tag'><span>" + (this.diary.getSubtitle().split(",").length > 0 ? this.diary.getSubtitle().split(",")[0]: "") + "</span><span>" + (this.diary.getSubtitle().split(",").length > 1 ? this.diary.getSubtitle().split(",")[1]: "")  + "</span></p>"
        		   + "</div><img src='file:///android_asset/menu_pic/menu_"+ this.diary.getSortOrder() +".jpg' width='120' height='80' border='0' style='background:url() no-repeat; padding:2px 3px 2px 3px;FLOAT: right; '></img>"
        		   + "</div>";           
           webHolder.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",null);
           // Setting null removes a listener left on a recycled card, so an empty card stays
           // inert.
           webHolder.webView.setOnTouchListener(this.diary == null ? null : new MenuDetailTouchListener(this));
           break;
       }
       case 4:
           if(cPreferences != null && cPreferences.getInt("color", -1) != -1 ) {
               if(cPreferences.getInt("color", -1) == 1) {
            	   dayInfoHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme1));
               } else if (cPreferences.getInt("color", -1) == 2) {
            	   dayInfoHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme2));
               } else if (cPreferences.getInt("color", -1) == 3) {
            	   dayInfoHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme3));
               } else if (cPreferences.getInt("color", -1) == 4) {
            	   dayInfoHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme4));
               } else if (cPreferences.getInt("color", -1) == 5) {
            	   dayInfoHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme5));
               } else if (cPreferences.getInt("color", -1) == 6) {
            	   dayInfoHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme6));
               }
           } else {
        	   dayInfoHolder.container.setBackgroundColor(context.getResources().getColor(R.color.theme1));
           }
           // The footer and the content line each get their own touch listener, replaced on every
           // bind.
           dayInfoHolder.footer.setOnTouchListener(new BlogMainTouchListener(this));
           dayInfoHolder.contentText.setOnTouchListener(new AddBlogTouchListener(this));
           dayInfoHolder.tipsText.setText("我的日记");
           dayInfoHolder.contentText.setText("点击编辑我的日志");
           // Day and weekday are today's, formatted at bind time, so the bar shows a new day only
           // after it is rebound.
           dayInfoHolder.title.setText(dayFormat.format(new Date()));
           String week = weekFormat.format(new Date());
           dayInfoHolder.subtitle.setText("周" + week.charAt(week.length()-1));
           break;
       case 5:
    	   // The row 9 layouts have no itemContainer: with the preferences present, the null test
    	   // sends them into this branch, where every test also needs a container, so nothing is
    	   // set. A row 8 layout with no stored color gets theme1 from the else branch.
    	   if(cPreferences != null && (cPreferences.getInt("color", -1) != -1 || diary.itemContainer == null)) {
               if(cPreferences.getInt("color", -1) == 1 && diary.itemContainer != null) {
            	   diary.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme1));
               } else if (cPreferences.getInt("color", -1) == 2 && diary.itemContainer != null) {
            	   diary.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme2));
               } else if (cPreferences.getInt("color", -1) == 3 && diary.itemContainer != null) {
            	   diary.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme3));
               } else if (cPreferences.getInt("color", -1) == 4 && diary.itemContainer != null) {
            	   diary.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme4));
               } else if (cPreferences.getInt("color", -1) == 5 && diary.itemContainer != null) {
            	   diary.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme5));
               } else if (cPreferences.getInt("color", -1) == 6 && diary.itemContainer != null) {
            	   diary.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme6));
               }
           } else {
        	   diary.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.theme1));
           }
    	   // Tested again because the layout step above may have run without a post; without one
    	   // the row keeps its layout text.
    	   if(diaryList.size() > position - 8) {
    		    BlogPost post = (BlogPost) diaryList.get(position - 8);
    		    diary.titleText.setText(post.getTitle());
    		    diary.subtitleText.setText(post.getContent());
    		    
    		    try {
					// The same string is parsed twice; if parsing fails, neither dateText nor
					// weekText is set and both keep their previous text, while the fields below
					// are still filled.
					diary.dateText.setText(dayFormat.format(dateTimeFormat.parse(post.getDatetime())));
					String postWeek = weekFormat.format(dateTimeFormat.parse(post.getDatetime()));
					diary.weekText.setText("周" + postWeek.charAt(postWeek.length()-1));
				} catch (ParseException e) {
					e.printStackTrace();
				}	
				diary.userText.setText(post.getUsername());
				diary.replyText.setText(post.getReplyNum() + "");
				diary.viewText.setText(post.getView() + "");
	    		
				// context must be an Activity whose application is SHAppContext, or these casts
				// throw ClassCastException.
				SHAppContext app = (SHAppContext)((Activity) context).getApplication();
				// getUserPic must be non-null since isEmpty is called on it; an empty value shows
				// the bundled avatar.
				if(post.getUserPic().isEmpty()) {
					diary.avatarImage.setImageResource(R.drawable.demo_avatar);
				} else {
					app.avatarLoader.display(diary.avatarImage, post.getUserPic());
				}
				// Only posts with a picture reach this call, and the recycle check above ensured
				// their view has a picImage.
				if(post.getPic() != null && !post.getPic().isEmpty()) {
					app.imageLoader.display(diary.picImage, post.getPic());
				}
    	   }
      	break;
    }
	return view;
}
}
