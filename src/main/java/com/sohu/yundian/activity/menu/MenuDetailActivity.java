/*
 * Shows one menu entry's detail HTML in a WebView, with title-bar buttons for the menu list, a
 * favorite toggle, sharing and closing. onCreate starts a DetailLoaderThread that fetches the HTML
 * off the main thread and messages MenuDetailHandler, which fills the title and page. The favorite
 * toggle records in resultCode whether the entry was removed, and both the close button and the
 * back key return that code with the launching intent.
 */
package com.sohu.yundian.activity.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.LoadingDialog;
import com.sohu.yundian.database.CollectDao;
import com.sohu.yundian.database.MenuDao;
import com.sohu.yundian.model.LinkItem;
import com.sohu.yundian.model.Place;
import com.sohu.yundian.share.ShareMenu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MenuDetailActivity extends BaseActivity implements
        View.OnClickListener {

    // callbacks
    Context context = this;
    /**
     * Must be assigned before the loader thread starts, because the thread sends its only message
     * here.
     */
    Handler loadHandler;

    // controls
    private ImageButton menuButton;
    private ImageButton shareButton;
    private ImageButton closeButton;
    private ImageButton favoriteButton;
    TextView titleView;
    WebView webView;

    // intent datas
    private int resultCode = 0;
    private Intent resultIntent;

    // request datas
    int updateId;

    // local datas
    LoadingDialog loadingDialog;
    /**
     * Written by the loader thread and read by MenuDetailHandler once a message with what 1
     * arrives.
     */
    String html;
    String title;
    /**
     * Category passed to every CollectDao call and stored as the Place type, so lookup, delete and
     * insert all address the same records.
     */
    private final int favoriteType = 3;
    private CollectDao favoriteStore;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pregnant_menu_detail);

        // controls
        webView = (WebView) findViewById(R.id.menu_detail_html);
        menuButton = (ImageButton) findViewById(R.id.title_menu);
        shareButton = (ImageButton) findViewById(R.id.title_share);
        closeButton = (ImageButton) findViewById(R.id.title_close);
        favoriteButton = (ImageButton) findViewById(R.id.title_heart);
        titleView = (TextView) findViewById(R.id.rec_item_title);
        // listeners
        menuButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        // Before 4.2 a page's script reaches every public method of an exposed object by
        // reflection, so the bridge is exposed only where just annotated methods are visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new DetailJsBridge(this), "injs");
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);

        // get params from intent extras
        resultIntent = this.getIntent();
        // A missing extra gives 0, which is then used for the favorite lookup, the MenuDao lookup
        // and the loader.
        updateId = resultIntent.getIntExtra("update_id", 0);

        // check favorite state
        favoriteStore = new CollectDao();
        // The heart starts filled only if a stored favorite matches this category and update id.
        if (CollectDao.exists(context, favoriteType,
                String.valueOf(updateId))) {
            favoriteButton
                    .setImageResource(R.drawable.ic_dialog_favorite_full);
        }
        
        // load data and show dialog
        loadingDialog = LoadingDialog.showLoadingDialog(context, "加载中...");
        // Created here on the main thread and before the thread starts, so the loader's message is
        // handled on the UI thread.
        loadHandler = new MenuDetailHandler(this);
        new DetailLoaderThread(this, updateId).start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_menu: {
            // Opens MenuMainActivity without finishing this activity.
            Intent intent = new Intent();
            intent.setClass(context, MenuMainActivity.class);
            this.startActivity(intent);
            break;
        }
        case R.id.title_heart: {
            // remove or add favorite
            if (CollectDao.exists(context, favoriteType,
                    String.valueOf(updateId))) {
                CollectDao.delete(context, favoriteType,
                        String.valueOf(updateId));
                favoriteButton.setImageResource(R.drawable.ic_dialog_favorite);
                resultCode = 1;
            } else {
                Place place = new Place();
                MenuDao providerManager = new MenuDao();
                LinkItem item = providerManager.getByUpdateId(context,
                        updateId);
                // Place fields carry other data here: description holds the icon URL, type the
                // category, and datetime the save date as yyyy-MM-dd.
                place.setCollectId(String.valueOf(updateId));
                place.setName(item.getTitle());
                place.setUrl(item.getLink());
                place.setDescription(item.getIconUrl());
                // Produces a four-digit year, two-digit month and two-digit day joined by hyphens.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
                        Locale.CHINESE);
                place.setType(favoriteType);
                place.setDatetime(format.format(new Date(System.currentTimeMillis())));
                CollectDao.insert(context, place);
                favoriteButton.setImageResource(R.drawable.ic_dialog_favorite_full);
                resultCode = 0;
            }
            break;
        }
        case R.id.title_share: {
            MenuDao providerManager = new MenuDao();
            LinkItem item = providerManager.getByUpdateId(context, updateId);
            // The link is cut only when longer than 41 characters: a 42-character link becomes its
            // first 40 characters plus "...", while a 41-character link is kept whole.
            String desc = "好孕手册Android客户端向准妈妈们推荐了一道菜品:"
                    + item.getTitle()
                    + "，做法是"
                    + (item.getLink().length() > 41 ? item.getLink().toString()
                            .substring(0, 40)
                            + "..." : item.getLink().toString());
            ShareMenu.show(context, desc, this.updateId, -1);
            break;
        }
        case R.id.title_close: {
            // Returns resultCode together with the intent that started this activity.
            setResult(resultCode, resultIntent);
            finish();
            break;
        }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK: {
            setResult(resultCode, resultIntent);
            finish();
            break;
        }
        default:
            break;
        }
        return false;
    }

}
