/*
 * Forum list screen. loadThreads starts ClubMainLoadThread for the current page, paired with a
 * ClubMainHandler that has the same refresh flag; the handler swaps the resulting list into
 * threadList and the FeedAdapter. Pull to refresh resets page to 1 and replaces the list, load
 * more advances page and appends, and tapping a row opens ClubDetailActivity. Posting needs a
 * stored passport and opens AddClubActivity for a result, and a successful post triggers a
 * refresh. The title bar colour follows the saved theme and is reapplied on resume after a theme
 * change.
 */
package com.sohu.yundian.activity.club;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.analytics.agent.StatAgent;
import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.LoadingDialog;
import com.sohu.yundian.activity.MainActivity;
import com.sohu.yundian.activity.adapter.FeedAdapter;
import com.sohu.yundian.activity.userinfo.LoginActivity;
import com.sohu.yundian.views.pulltorefresh.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class ClubMainActivity extends BaseActivity implements View.OnClickListener {
    Context context = this;
    private Button newPostButton;
    /**
     * Rows are Topic objects, which ClubItemClickListener casts. After each load ClubMainHandler
     * replaces this list rather than changing it in place.
     */
    List threadList;
    FeedAdapter threadAdapter;
    CustomListView listView;
    Handler loadHandler;
    LoadingDialog progressDialog;
    /**
     * 1-based page of the next request. Refresh and a successful new post reset it, load more
     * advances it, and ClubMainHandler steps it back when a load more fails.
     */
    int page = 1;

    private void applyThemeColor() {
        SharedPreferences settings = getSharedPreferences("avatar",
                Context.MODE_PRIVATE);
        RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.layoutTitle);
        // Colours 1 to 6 pick tab_bg1_dark to tab_bg6_dark. A missing or -1 value falls back to
        // tab_bg1_dark, and any other value leaves the background unchanged.
        if (settings != null && settings.getInt("color", -1) != -1) {
            if (settings.getInt("color", -1) == 1) {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg1_dark));
            } else if (settings.getInt("color", -1) == 2) {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg2_dark));
            } else if (settings.getInt("color", -1) == 3) {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg3_dark));
            } else if (settings.getInt("color", -1) == 4) {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg4_dark));
            } else if (settings.getInt("color", -1) == 5) {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg5_dark));
            } else if (settings.getInt("color", -1) == 6) {
                titleLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg6_dark));
            }
        } else {
            titleLayout.setBackgroundColor(getResources().getColor(R.color.tab_bg1_dark));
        }
    }

    final void loadThreads(boolean isRefresh) {
        // The handler is replaced before the thread starts, so the thread's message goes to a
        // handler with the matching refresh flag.
        loadHandler = new ClubMainHandler(this, isRefresh);
        new ClubMainLoadThread(this, page, isRefresh).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case RESULT_OK: {
                switch (requestCode) {
                    // Request 0 is AddClubActivity, which returns errorCode 0 on success. The list
                    // is then reloaded from page 1 so the new thread can appear.
                    case 0: {
                        Intent intent = data;
                        Bundle bunde = intent.getExtras();
                        int errorCode = bunde.getInt("errorCode", -1);
                        if (errorCode == 0) {
                            page = 1;
                            loadThreads(true);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.newPostButton:
                SharedPreferences settings = this.getSharedPreferences("userinfo",
                        Context.MODE_PRIVATE);
                // Without a "passport" in the userinfo preferences the user is sent to
                // LoginActivity, and no result comes back to refresh the list.
                if (settings == null || settings.getString("passport", null) == null) {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivity.class);
                    this.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, AddClubActivity.class);
                    startActivityForResult(intent, 0);
                }

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_main);
        applyThemeColor();
        newPostButton = (Button) findViewById(R.id.newPostButton);
        listView = (CustomListView) findViewById(R.id.listView);

        newPostButton.setOnClickListener(this);
        listView.setOnRefreshListener(new ClubRefreshListener(this));
        listView.setOnLoadMoreListener(new ClubLoadMoreListener(this));

        // Must exist before loadThreads, because a load more copies it to append to it.
        threadList = new ArrayList();

        progressDialog = LoadingDialog.showLoadingDialog(context, "加载中...");
        loadThreads(true);

        // The adapter can be created after the first load starts because the handler's message is
        // processed on the main thread only after onCreate returns.
        threadAdapter = new FeedAdapter(context, threadList);
        listView.setAdapter(threadAdapter);

        listView.setOnItemClickListener(new ClubItemClickListener(this));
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
        // Reapplies the title colour when MainActivity.themeChanged is 1, so a theme chosen
        // elsewhere shows on return.
        if (MainActivity.themeChanged == 1) {
            applyThemeColor();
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
