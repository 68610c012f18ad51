/*
 * Shows one forum thread page by page in a WebView. loadPage starts ClubDetailLoadThread for
 * currentPage; the thread stores the page's HTML in htmlContent and signals ClubDetailHandler,
 * which draws a page badge and loads the HTML. Horizontal flings on the WebView call nextPage or
 * previousPage through ClubDetailFlingListener. The title bar offers favoriting through
 * CollectDao, sharing, and replying, which requires a stored passport. Leaving by the back button
 * or the back key returns resultCode with the launching intent.
 */
package com.sohu.yundian.activity.club;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.LoadingDialog;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.database.CollectDao;
import com.sohu.yundian.model.Place;
import com.sohu.yundian.share.ShareMenu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClubDetailActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private ImageButton backButton;
    /**
     * 1-based page being shown. Only nextPage and previousPage change it, and they leave bounds
     * checks to the fling listener.
     */
    int currentPage = 1;
    int totalPages = 1;
    Context context = this;
    private CollectDao favoriteDao;
    /**
     * Type value stored with this screen's favorites and used to look them up in CollectDao.
     */
    private final int favoriteType = 2;
    private ImageButton favoriteButton;
    private Button commentButton;
    private GestureDetector gestureDetector;
    private Intent intent;
    Handler loadHandler;
    LoadingDialog progressDialog;
    private ImageButton shareButton;
    /**
     * Result sent back on leaving: 1 after the favorite was removed on this screen, 0 otherwise,
     * so the caller can tell an unfavorite happened.
     */
    private int resultCode = 0;
    private String content;
    /**
     * Written by the load thread before it signals, and read by ClubDetailHandler on the main
     * thread.
     */
    String htmlContent;
    ImageView pageImage;
    private TextView titleView;
    private String title;
    private String threadId;
    WebView webView;

    private void loadPage() {
        // A fresh handler is made for each load, before the thread starts, so the thread always
        // finds loadHandler set. The page number is passed by value, so later flings do not change
        // a load already running.
        loadHandler = new ClubDetailHandler(this);
        new ClubDetailLoadThread(this, currentPage, threadId).start();
    }

    public final void nextPage() {
        currentPage++;
        loadPage();
    }

    public final void previousPage() {
        currentPage--;
        loadPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favoriteButton:
                // Toggles the favorite. The Place record holds the summary in url, the title in
                // name and today's date as yyyy-MM-dd in datetime.
                if (CollectDao.exists(context, favoriteType, threadId)) {
                    CollectDao.delete(context, favoriteType, threadId);
                    favoriteButton.setImageResource(R.drawable.blog_detail_collect_btn);
                    resultCode = 1;
                } else {
                    Place favorite = new Place();
                    favorite.setCollectId(threadId);
                    favorite.setUrl(content);
                    favorite.setName(title);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
                            Locale.CHINESE);
                    favorite.setType(favoriteType);
                    favorite.setDatetime(formatter.format(new Date(System.currentTimeMillis())));
                    CollectDao.insert(context, favorite);
                    favoriteButton.setImageResource(R.drawable.liked);
                    resultCode = 0;
                }
                break;
            case R.id.backButton:
                setResult(resultCode, intent);
                finish();
                break;
            case R.id.shareButton:
                ShareMenu.show(context,
                        "我在搜狐怀孕宝典Android客户端 准妈妈论坛上看到了一篇不错的帖子:" + title, 0, -1);
                break;
            case R.id.commentButton:
                // Replying needs a logged-in user. Without a "passport" in the userinfo
                // preferences this opens LoginActivity instead; otherwise the reply screen gets
                // the thread id as "threadid".
                SharedPreferences settings = this.getSharedPreferences("userinfo",
                        Context.MODE_PRIVATE);
                if (settings == null || settings.getString("passport", null) == null) {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    this.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("threadid", threadId);
                    intent.setClass(context, ClubCommentActivity.class);
                    this.startActivity(intent);
                }
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_detail);

        webView = (WebView) findViewById(R.id.webView);
        backButton = (ImageButton) findViewById(R.id.backButton);
        favoriteButton = (ImageButton) findViewById(R.id.favoriteButton);
        shareButton = (ImageButton) findViewById(R.id.shareButton);
        commentButton = (Button) findViewById(R.id.commentButton);
        pageImage = (ImageView) findViewById(R.id.pageBackground);
        titleView = (TextView) findViewById(R.id.titleView);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);

        intent = getIntent();
        threadId = intent.getStringExtra("thread_id");
        content = intent.getStringExtra("content");
        title = intent.getStringExtra("title");
        // 记录详情页总页数，以便翻页时更新页数标识
        int totalRecords = intent.getIntExtra("total", 0);
        // Ten posts per page: a total of 25 gives ceil(2.5) = 3 pages. A missing total of 0 gives
        // 0 pages, which blocks left flings because currentPage 1 is not below it.
        totalPages = (int) Math.ceil(totalRecords / 10.0);

        titleView.setText(title);

        favoriteDao = new CollectDao();

        // Starts the favorite icon in the liked state when this thread is already stored.
        if (CollectDao.exists(context, favoriteType, threadId)) {
            favoriteButton.setImageResource(R.drawable.liked);
        }

        gestureDetector = new GestureDetector(this, new ClubDetailFlingListener(this));

        // Touches on the WebView go to the gesture detector so that flings turn pages.
        webView.setOnTouchListener(this);
        webView.setLongClickable(true);

        // Shown only for the first load; ClubDetailHandler dismisses it on every response.
        progressDialog = LoadingDialog.showLoadingDialog(context, "加载中...");

        loadPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                setResult(resultCode, intent);
                finish();
            }
                break;
        }
        // Returns false for every key, including back after the screen has been finished.
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return gestureDetector.onTouchEvent(e);
    }
}
