/*
 * Shows one blog entry chosen by the blog_id extra, lets a signed-in user comment on it, and saves
 * or removes it as a favorite. onCreate marks the favorite button when the entry is already saved,
 * shows a loading dialog, sets loadHandler and starts BlogDetailInfoThread with this activity.
 * showBlogDetail fills the views from blog, and renderComments rebuilds the comment rows from
 * comments. onActivityResult calls loadComments when the comment screen reports errorCode 0. The
 * favorite toggle sets resultCode, which close and back hand to the caller along with the starting
 * intent.
 */
package com.sohu.yundian.activity.blog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.LoadingDialog;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.database.CollectDao;
import com.sohu.yundian.model.Account;
import com.sohu.yundian.model.BlogPost;
import com.sohu.yundian.model.Place;
import com.sohu.yundian.share.BitmapHelper;
import com.sohu.yundian.share.ShareMenu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class BlogDetailActivity extends BaseActivity implements OnClickListener{
	
	private CollectDao favoriteDao;
	private ImageButton shareButton;
	private ImageButton closeButton;
	private ImageButton favoriteButton;
	private Button commentButton;
	TextView titleView;
	TextView summaryView;
	TextView dayView;
	TextView weekView;
	TextView monthView;
	TextView authorView;
	ImageView coverImage;
	ImageView avatarImage;
	ImageView contentImage;	
	private LinearLayout commentsContainer;
	private Intent intent;
	int blogId;
	BlogPost blog;
	/**
	 * Raw list created empty in onCreate; renderComments casts each entry to Account, so it must
	 * hold only Account objects.
	 */
	List comments;
	Handler loadHandler;
	Handler commentsHandler;	
	/**
	 * 0 until the favorite is removed on this screen, 1 after a removal and 0 again after a
	 * re-add; close and back return it.
	 */
	private int resultCode;
	/**
	 * Favorites type used for blogs. The same value is stored as the saved item's type.
	 */
	private final int blogType = 1;	
	LoadingDialog progressDialog;
    private Context context;	

    /**
     * context is this activity itself, used for dialogs, intents and the favorites dao.
     */
    public BlogDetailActivity() {
        super();
    	resultCode = 0;
    	context = this;
    }

    // 把加载到的日志内容显示到界面上
    final void showBlogDetail() {
        this.titleView.setText(this.blog.getTitle());
        // Six leading spaces indent the body's first line.
        this.summaryView.setText("      " + this.blog.getContent());
        // These formats use the default locale, so the weekday from EE follows the device
        // language; dd pads to two digits, so day 5 shows as 05.
        SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat weekFormat = new SimpleDateFormat("EE");
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        if (this.blog.getDatetime() != null) {
            // All three parse the same string, so they succeed or fail together; text not matching
            // yyyy-MM-dd HH:mm:ss throws before any view is set, leaving the layout's text.
            try {
                this.dayView.setText(dayFormat.format(fullFormat.parse(this.blog.getDatetime())));
                this.weekView.setText(weekFormat.format(fullFormat.parse(this.blog.getDatetime())));
                this.monthView.setText(monthFormat.format(fullFormat.parse(this.blog.getDatetime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        SHAppContext application = (SHAppContext) this.getApplication();
        this.authorView.setText(this.blog.getUsername());
        // A null or empty userPic shows the photo_noimage fallback in the cover view.
        if (this.blog.getUserPic() != null && !this.blog.getUserPic().isEmpty()) {
            application.imageLoader.display(this.coverImage, this.blog.getUserPic());
        } else {
            this.coverImage.setImageResource(R.drawable.photo_noimage);
        }
        // The bitmap the view now holds, fallback or cached cover, is replaced with a transformed
        // copy. A cover the loader still fetches is shown as it arrives.
        if (this.coverImage.getDrawable() instanceof BitmapDrawable)
            this.coverImage.setImageBitmap(BitmapHelper.transform(((BitmapDrawable) this.coverImage.getDrawable()).getBitmap(), 60));
        // Sizes are applied as pixels, and only when both are non-zero; otherwise the layout's own
        // size for the content image stays.
        if (this.blog.getPicWidth() != 0 && this.blog.getPicHeight() != 0) {
            this.contentImage.setMaxWidth(this.blog.getPicWidth());
            this.contentImage.setMaxHeight(this.blog.getPicHeight());
            ViewGroup.LayoutParams layoutParams = this.contentImage.getLayoutParams();
            layoutParams.height = this.blog.getPicHeight();
            layoutParams.width = this.blog.getPicWidth();
            this.contentImage.setLayoutParams(layoutParams);
        }
        if (this.blog.getPic() != null && !this.blog.getPic().isEmpty()) {
            application.contentImageLoader.display(this.contentImage, this.blog.getPic());
        } else {
            // INVISIBLE still reserves the image's space in the layout, unlike GONE.
            this.contentImage.setVisibility(View.INVISIBLE);
        }
        // avatarNumber 0 means the avatar comes from topImg or, without it, the local choice saved
        // under avatar; 1 to 3 pick built-in heads, and any other value leaves the view as it was.
        if (this.blog.getAvatarNumber() == 0) {
            if (this.blog.getTopImg() != null && !this.blog.getTopImg().equals("")) {
                application.imageLoader.display(this.avatarImage, this.blog.getTopImg());
            } else {
                SharedPreferences sharedPreferences = this.getSharedPreferences("avatar", Context.MODE_PRIVATE);
                // A saved number of 1 to 3 picks a built-in head and 0 decodes the saved file
                // path; a missing number falls back to headimg3, and any other saved number
                // changes nothing.
                if (sharedPreferences != null && sharedPreferences.getInt("number", -1) != -1) {
                    if (sharedPreferences.getInt("number", -1) == 1) {
                        this.avatarImage.setImageResource(R.drawable.headimg1);
                    } else if (sharedPreferences.getInt("number", -1) == 2) {
                        this.avatarImage.setImageResource(R.drawable.headimg2);
                    } else if (sharedPreferences.getInt("number", -1) == 3) {
                        this.avatarImage.setImageResource(R.drawable.headimg3);
                    } else if (sharedPreferences.getInt("number", -1) == 0) {
                        String file = sharedPreferences.getString("file", null);
                        // Number 0 with no saved file leaves the avatar unchanged.
                        if (file != null) {
                            Bitmap bitmap = BitmapFactory.decodeFile(file);
                            BitmapDrawable drawable = new BitmapDrawable(bitmap);
                            this.avatarImage.setImageDrawable(drawable);
                        }
                    }
                } else {
                    this.avatarImage.setImageResource(R.drawable.headimg3);
                }
            }
        } else if (this.blog.getAvatarNumber() == 1) {
            this.avatarImage.setImageResource(R.drawable.headimg1);
        } else if (this.blog.getAvatarNumber() == 2) {
            this.avatarImage.setImageResource(R.drawable.headimg2);
        } else if (this.blog.getAvatarNumber() == 3) {
            this.avatarImage.setImageResource(R.drawable.headimg3);
        }
    }

	protected final void loadComments() {
        // Called once the diary shows and after a comment is posted. The handler field is
        // replaced before the thread starts.
        commentsHandler = new BlogDeleteResultHandler(this);
        BlogDetailLoadThread loadThread = new BlogDetailLoadThread(this);
        loadThread.start();

    }
	
	final protected void renderComments() {
	    // Clearing first lets each reload replace the rows instead of appending duplicates; an
	    // empty list leaves the container empty.
	    this.commentsContainer.removeAllViews();
	    Iterator iterator = this.comments.iterator();
	    while(iterator.hasNext()) {
		    LayoutInflater inflater = LayoutInflater.from(context);
		    // Inflating with a null parent drops the item root's layout_ attributes, so addView
		    // gives each row the container's default layout params.
		    View commentView = inflater.inflate(R.layout.blog_comment_item, null);
	    	Account comment = (Account)iterator.next();
	        TextView textView = (TextView)commentView.findViewById(R.id.blog_comment_date);
	        String date = comment.getDatetime();
	        textView.setText(date);
	        textView = (TextView)commentView.findViewById(R.id.blog_comment_author);
	        String author = comment.getNickname();
	        textView.setText(author);
	        textView = (TextView)commentView.findViewById(R.id.blog_comment_content);
	        String body = comment.getContent();
	        textView.setText(body);        
	        this.commentsContainer.addView(commentView);
	    }
	}	
	
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK from request 0, the comment screen started in onClick, is handled, and
		// comments reload only when its extras carry errorCode 0; a missing errorCode reads as -1.
		switch(resultCode) {
		case RESULT_OK: {
			switch(requestCode) {
				case 0:  {
					Bundle bundle = data.getExtras();
					int errorCode = bundle.getInt("errorCode", -1);
		            if (errorCode == 0) {
		                this.loadComments();
		            }
				}
			}
		}
		}
	}

	@Override public void onClick(View v) {
	    switch(v.getId()) {
	        case R.id.blog_detail_comment_button: {
	            SharedPreferences sharedPreferences;
	            String passport = null;
	            String state;
	            sharedPreferences = this.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
	            // A stored passport string in the userinfo preferences is what counts as signed
	            // in.
	            if((sharedPreferences != null) && (passport = sharedPreferences.getString("passport", null)) != null){
	                state = "1";
	            }else{
	                state = "0";
	            }
	            if(state.equals("1")) {
	                Intent intent1 = new Intent();
	                intent1.putExtra("blog_id", this.blogId);
	                intent1.setClass(context, BlogCommentActivity.class);
	                // Request code 0 ties this launch to the reload check in onActivityResult.
	                this.startActivityForResult(intent1, 0);
	            }else {
	                Intent intent1   = new Intent();
	                intent1.setClass(context, LoginActivity.class);
	                // Login is started without a result, so coming back from it reloads nothing
	                // here.
	                this.startActivity(intent1);
	            }
	        }
	        break;
	        case R.id.blog_detail_favorite_button: {
	        	CollectDao dao = this.favoriteDao;
	            int type = this.blogType;
	            String id = String.valueOf(this.blogId);
	            // Favorites are keyed by blogType and the blog id as text, the same key onCreate
	            // checks.
	            boolean favorited = dao.exists(context, type, id);
	            if (favorited) {
	                String deleteId = String.valueOf(this.blogId);
	                dao.delete(context, type, deleteId);
	                this.favoriteButton.setImageResource(R.drawable.blog_detail_collect_btn);
	                // The last toggle decides the result: adding then removing on one visit
	                // returns 1, removing then adding returns 0.
	                this.resultCode = 1;
	            } else {
	                // Place fields carry the favorite: name holds the title, url the body, description
	                // the author, and datetime the save date as yyyy-MM-dd.
	                Place place = new Place();
	                String blogid = String.valueOf(this.blogId);
	                place.setCollectId(blogid);
	                String blogtitle = this.blog.getTitle();
	                place.setName(blogtitle);
	                String content = this.blog.getContent();
	                place.setUrl(content);
	                String author = this.blog.getUsername();
	                place.setDescription(author);
	                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
	                place.setType(this.blogType);
	                long currentTime = System.currentTimeMillis();
	                Date now = new Date(currentTime);
	                String date = dateFormat.format(now);
	                place.setDatetime(date);
	                dao.insert(context, place);
	                this.favoriteButton.setImageResource(R.drawable.blog_detail_collect_choice_btn);
	                this.resultCode = 0;
	            }
	        }
	        break;
	        case R.id.blog_detail_close_button: {
	            // The caller gets resultCode with the same intent that started this screen.
	            this.setResult(this.resultCode, this.intent);
	            this.finish();
	        }
	        break;
	        case R.id.blog_detail_share_button: {
	            String blogTitle = this.titleView.getText().toString();
	            // The title comes from titleView, so it is whatever the view shows when tapped,
	            // which is the loaded title once showBlogDetail has run.
	            String title = "我在云朵怀孕宝典Android客户端上找到了一篇不错的日志，" + blogTitle + "推荐准妈妈们都来看看";
	            ShareMenu.show(context, title, 0, -1);
	        }
	        break;
	        default:
	            break;
	    }
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.blog_detail);
		this.shareButton = (ImageButton)findViewById(R.id.blog_detail_share_button);
		this.closeButton =  (ImageButton)findViewById(R.id.blog_detail_close_button);
		this.favoriteButton = (ImageButton)findViewById(R.id.blog_detail_favorite_button);
		this.titleView = (TextView)findViewById(R.id.blog_detail_title_view);
		this.summaryView = (TextView)findViewById(R.id.blog_detail_summary_view);
		this.dayView = (TextView)findViewById(R.id.blog_detail_day_view);
		this.weekView = (TextView)findViewById(R.id.blog_detail_week_view);
		this.monthView = (TextView)findViewById(R.id.blog_detail_monthyear_view);
		this.authorView = (TextView)findViewById(R.id.blog_detail_author_view);
		this.coverImage = (ImageView)findViewById(R.id.blog_detail_cover_image);
		this.avatarImage = (ImageView)findViewById(R.id.blog_detail_avatar_image);
		this.contentImage = (ImageView)findViewById(R.id.blog_detail_content_image);
		this.commentsContainer = (LinearLayout)findViewById(R.id.blog_detail_comment_container);
		this.commentButton = (Button)findViewById(R.id.blog_detail_comment_button);
		this.shareButton.setOnClickListener(this);
		this.closeButton.setOnClickListener(this);
		this.favoriteButton.setOnClickListener(this);
		this.commentButton.setOnClickListener(this);
		
		this.intent = this.getIntent();
		// A missing blog_id extra reads as 0.
		this.blogId = this.intent.getIntExtra("blog_id", 0);
		this.comments = new ArrayList();
		this.favoriteDao = new CollectDao();
        CollectDao dao = this.favoriteDao;
        int type = this.blogType;
        String id = String.valueOf(this.blogId);
        // Only the already-saved case changes the icon; otherwise the layout's icon stays.
        boolean favorited = dao.exists(context, type, id);
        if (favorited) {
            this.favoriteButton.setImageResource(R.drawable.blog_detail_collect_choice_btn);
        }
        // The dialog and loadHandler are both set before the load thread starts.
        this.progressDialog = LoadingDialog.showLoadingDialog(context, "加载中...");
        this.loadHandler = new BlogDetailResultHandler(this);
        BlogDetailInfoThread loadThread = new BlogDetailInfoThread(this);
        loadThread.start();
	}
	
	@Override protected void onDestroy() {
        super.onDestroy();
	}
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;		
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				// Back returns resultCode to the caller the same way the close button does.
				this.setResult(this.resultCode, this.intent);
				this.finish();
			}
			break;
		}
		return result;
	}
}
