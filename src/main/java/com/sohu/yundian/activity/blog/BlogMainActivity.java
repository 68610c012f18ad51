/*
 * Runs the blog square list screen. onCreate builds the pull-to-refresh list and its listeners.
 * loadBlogs starts a BlogMainLoadThread for the current pageIndex and isSelf and installs a new
 * BlogMainResultHandler to receive its message. Refreshes, filter changes and successful posts
 * reset pageIndex to 1 and reload, while load-more raises it and appends. The listeners and
 * handlers in this package share the activity's package-private fields; the export button queues
 * one publish task per local diary.
 */
package com.sohu.yundian.activity.blog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.stats.agent.StatAgent;
import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.LoadingDialog;
import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.adapter.DiaryAdapter;
import com.sohu.yundian.activity.adapter.SelectableListAdapter;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.config.AppConfig;
import com.sohu.yundian.database.DiaryDao;
import com.sohu.yundian.model.BlogPost;
import com.sohu.yundian.task.TaskManager;
import com.sohu.yundian.views.pulltorefresh.CustomListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 日记广场主界面Activity
 */
public class BlogMainActivity extends BaseActivity  implements View.OnClickListener{
    private Button addButton; // 发表按钮
    /**
     * Its text shows the current filter, either the all label or the mine label.
     */
    Button filterButton; // 按钮
    CustomListView blogListView; // 列表控件
    /**
     * BlogMainResultHandler replaces this list on a refresh and appends to it on load-more, always
     * on the UI thread. The adapter is pointed at the current list after each change.
     */
    List blogList; // 文章列表
    DiaryAdapter blogAdapter;
    Context context = this;
    /**
     * Created on the first filter tap and reused afterwards; BlogPopupItemClickListener dismisses
     * it after a pick.
     */
    PopupWindow popupWindow;
    private View popupView;
    private SelectableListAdapter popupAdapter;
    private ListView popupListView;
    private ArrayList popupItems;
    /**
     * Page numbers start at 1. Every refresh, filter change and successful post resets it to 1
     * before loading.
     */
    int pageIndex = 1;
    
    /**
     * The mine filter shows it only when local diaries exist and dont_notify is not stored. The
     * close button hides it, and so does an export that leaves no local diaries.
     */
    LinearLayout noticeLayout; // 日记广场notice
    ImageView emptyView;

    Handler listHandler; // 加载记录结果Handler
    LoadingDialog loadingDialog; // 加载提示
    DiaryDao blogStore; // 文章数据库

    /**
     * Copied into each load thread, and it also decides which popup row is marked as selected.
     */
    boolean isSelf = false; // 是否是我的文章列表
    boolean isByHome = false; //是否从首页数据列表跳转

    Handler exportHandler; // 导出本地日志

    private Button exportButton; // 导出按钮
    private Button closeNoticeButton; //关闭提示

    /**
     * The request code used for AddBlogActivity. onActivityResult matches the literal 2, so both
     * must change together.
     */
    private final int requestCode = 2;
    private Button backButton; // 返回按钮

    // 皮肤更新
    private void applyBackgroundColor() {
        // Reads the skin index from the avatar preferences. Values 1 to 6 pick green, red, blue,
        // purple, orange or the side red colour. A missing value (-1) or null preferences fall
        // back to green, and any other number leaves the background as it was.
        SharedPreferences sp = this.getSharedPreferences("avatar",
                Activity.MODE_PRIVATE);
        RelativeLayout mainBlogLayout = (RelativeLayout) findViewById(R.id.blog_list_layout);
        if (sp != null) {
            if (sp.getInt("color", -1) != -1) {
                if (sp.getInt("color", -1) == 1) {
                    mainBlogLayout
                            .setBackgroundColor(getResources().getColor(
                                    R.color.green_light));
                } else if (sp.getInt("color", -1) == 2) {
                    mainBlogLayout
                            .setBackgroundColor(getResources().getColor(
                                    R.color.red_light));
                } else if (sp.getInt("color", -1) == 3) {
                    mainBlogLayout
                            .setBackgroundColor(getResources().getColor(
                                    R.color.blue_light));
                } else if (sp.getInt("color", -1) == 4) {
                    mainBlogLayout
                    .setBackgroundColor(getResources().getColor(
                            R.color.purple_light));
                }  else if (sp.getInt("color", -1) == 5) {
                    mainBlogLayout
                    .setBackgroundColor(getResources().getColor(
                            R.color.orange_light));
                } else if (sp.getInt("color", -1) == 6) {
                    mainBlogLayout
                    .setBackgroundColor(getResources().getColor(
                            R.color.red_light_sider));
                }
            } else {
                mainBlogLayout.setBackgroundColor(getResources().getColor(
                        R.color.green_light));
            }
        } else {
            mainBlogLayout.setBackgroundColor(getResources().getColor(
                    R.color.green_light));
        }
    }

    /**
     * 加载数据基函数
     * 
     * @param isRefresh
     *            是否刷新，或加载更多
     */
    final void loadBlogs(boolean isRefresh) {
        // The thread copies pageIndex and isSelf now, so later changes don't affect a load already
        // started.
        BlogMainLoadThread listLoadThread = new BlogMainLoadThread(this, this.pageIndex, this.isSelf, isRefresh);
        // Assigned before start so the thread never finds listHandler null. A thread still in
        // flight reads the field when it sends, so it also posts to this newest handler.
        listHandler = new BlogMainResultHandler(this);
        listLoadThread.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request 2 with errorCode 0 reloads page 1. Every other combination is
        // ignored, and a missing errorCode reads as -1.
        switch (resultCode) {
        // 发表成功后刷新列表
        case RESULT_OK:
            switch (requestCode) {
            case 2:
                int errorCode = data.getExtras().getInt("errorCode", -1);
                if (errorCode == 0) {
                    pageIndex = 1;
                    loadBlogs(true);
                }
                break;
            default:
                break;
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.addblog:
                // Posting needs a passport in the userinfo preferences. Without one, the login
                // screen opens instead and no result is awaited.
                SharedPreferences sp = getSharedPreferences("userinfo",
                        Activity.MODE_PRIVATE);
                if (sp == null || sp.getString("passport", null) == null) {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, AddBlogActivity.class);
                    // Started for a result, so onActivityResult can reload the list after a
                    // successful post.
                    startActivityForResult(intent, requestCode);
                }
                break;
            case R.id.blog_top_bt:
                finish();
                break;
            case R.id.filterblog:
                
                // The popup and its two-row list are built on the first tap only and reused
                // afterwards.
                if(popupWindow == null){
                    popupView = LayoutInflater.from(this).inflate(R.layout.pop_diary_choose, null);
                    popupListView = (ListView) popupView.findViewById(R.id.dd_choose_diary_list);
                    popupItems = new ArrayList();
                    popupItems.add("日记广场-全部");
                    popupItems.add("日记广场-我的");
                    // Row 0 is the all filter and row 1 the mine filter; the marked row follows
                    // isSelf.
                    int filterState = isSelf ? 1 : 0;
                    popupAdapter = new SelectableListAdapter(this, popupItems, filterState);
                    popupListView.setAdapter(popupAdapter);
                    // Width is AppConfig.screenWidth divided by 1.8 and truncated, so 720 gives 400.
                    // The height is always 250.
                    popupWindow = new PopupWindow(popupView, (int)(AppConfig.screenWidth / 1.8), 250);
                } else {
                    // On later taps only the marked row is synced to isSelf; the items are kept.
                    popupAdapter.setSelectedIndex(isSelf ? 1 : 0);
                    popupAdapter.notifyDataSetChanged();
                }
                // A background plus focus lets a touch outside the popup or the back key dismiss
                // it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                // Horizontal offset is one sixteenth of AppConfig.screenWidth, so 720 gives 45.
                int x = AppConfig.screenWidth / 16;
                popupWindow.showAsDropDown(v, x, 0);
                
                // A new item listener is attached on each tap; it closes the popup and reloads for
                // the chosen filter.
                popupListView.setOnItemClickListener(new BlogPopupItemClickListener(this));
                
                break;
            case R.id.close_blog_notice:
                // Storing dont_notify keeps the notice hidden on every later mine choice, not just
                // now.
                SharedPreferences sp1 = getSharedPreferences("if_notify",
                        Activity.MODE_PRIVATE);
                
                SharedPreferences.Editor editor = sp1.edit();
                editor.putBoolean("dont_notify", true);
                editor.commit();
                
                noticeLayout.setVisibility(LinearLayout.INVISIBLE);
                
                break;
            case R.id.export_blog:
                SharedPreferences sp2 = this.getSharedPreferences("userinfo",
                        Activity.MODE_PRIVATE);
                // Export needs the same passport check as posting; without one the login screen
                // opens.
                if (sp2 == null || sp2.getString("passport", null) == null) {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // 导出本地日志
                    List blogs = null;
                    blogs = DiaryDao.getAll(context);
                    // exportHandler is created before any task is queued.
                    exportHandler = new BlogExportResultHandler(this);

                    TaskManager taskManager = TaskManager.create();
                    BlogDiaryPublisher publisher = null;

                    for (Iterator it = blogs.iterator(); it.hasNext();) {
                        final BlogPost blog = (BlogPost) it.next();
                        publisher = new BlogDiaryPublisher(this, blog);

                        // Each diary is queued under its id as a string, so id 42 gives the key
                        // "42".
                        taskManager.addTask(blog.getId() + "",
                                publisher);
                        try {
                            // The UI thread sleeps 100 ms after queuing each task, so 10 local
                            // diaries block it for about one second.
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_list);

        // Must run after setContentView, because it looks up blog_list_layout in the inflated
        // layout.
        applyBackgroundColor();

        // 控件初始化
        emptyView = (ImageView) findViewById(R.id.blog_empty_view);
        addButton = (Button) findViewById(R.id.addblog);
        filterButton = (Button) findViewById(R.id.filterblog);
        blogListView = (CustomListView) findViewById(R.id.blog_listview); // 动态列表
        backButton = (Button) findViewById(R.id.blog_top_bt); // 返回
        noticeLayout = (LinearLayout) findViewById(R.id.blog_notice_layout);
        exportButton = (Button) findViewById(R.id.export_blog);
        closeNoticeButton = (Button) findViewById(R.id.close_blog_notice);

        backButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        closeNoticeButton.setOnClickListener(this);

        addButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        blogListView.setOnRefreshListener(new BlogRefreshListener(this));
        /* 设置监听器 */
        blogListView.setOnLoadMoreListener(new BlogLoadMoreListener(this));

        blogStore = new DiaryDao();
        blogList = new ArrayList();

        Intent intent = getIntent();
        // ifSelf opens the user's own list with a back button. isByHome, when ifSelf is false,
        // shows the back button with the all label. With neither flag, the layout's defaults stay.
        isSelf = intent.getBooleanExtra("ifSelf", false);
        isByHome = intent.getBooleanExtra("isByHome", false);

        if (isSelf) {
            backButton.setVisibility(View.VISIBLE);
            filterButton.setText("日记广场-我的");

        } else {
            if (isByHome) {
                backButton.setVisibility(View.VISIBLE);
                filterButton.setText("日记广场-全部");
            }
        }

        // Shown only here. BlogMainResultHandler dismisses it on every result, and later loads
        // don't show it again.
        loadingDialog = LoadingDialog.showLoadingDialog(context, "加载中...");

        // The adapter starts on the empty list and is pointed at each new blogList by the result
        // handler.
        blogAdapter = new DiaryAdapter(context, blogList);
        blogListView.setAdapter(blogAdapter);

        // 点击listItem响应事件
        blogListView.setOnItemClickListener(new BlogItemClickListener(this));

        // First load: page 1 for the filter chosen from the intent, handled as a refresh.
        loadBlogs(true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatAgent.onResume(this);
        // The skin is reapplied only while MainActivity.themeChanged is 1. The flag is not reset
        // here.
        if (MainActivity.themeChanged == 1) {
            applyBackgroundColor();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
