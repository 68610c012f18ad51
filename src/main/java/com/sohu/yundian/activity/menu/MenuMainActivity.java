/*
 * Lists menu items from MenuDao in a pull-to-refresh list, loading page 1 synchronously in
 * onCreate. The pull-down and load-more listeners each post a task on handler after 1000 ms that
 * reloads or extends menuItems and notifies adapter, and a row tap opens the detail screen. Those
 * listeners and tasks reach into the package-private fields here, so page, menuItems,
 * dataProvider, adapter, listView and handler form their shared state.
 */
package com.sohu.yundian.activity.menu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.adapter.MenuAdapter;
import com.sohu.yundian.database.MenuDao;
import com.sohu.yundian.views.pulltorefresh.CustomListView;

import java.util.List;

public class MenuMainActivity extends BaseActivity implements View.OnClickListener {
    
    // requests datas
    List menuItems;
    
    // providers
    MenuDao dataProvider;

    // callbacks
    Context context = this;
    /**
     * Created on the main thread, so the delayed refresh tasks posted here run there and may touch
     * the adapter and list view.
     */
    Handler handler = new Handler();
    /**
     * One-based count of loaded pages; every getPage call is made with page - 1.
     */
    int page = 1;
    
    // controls
    private Button backButton;
    CustomListView listView;
    MenuAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pregnant_menu_main);
        
        // controls
        backButton = (Button) findViewById(R.id.title_back);
        listView = (CustomListView) findViewById(R.id.menu_item_list);
        
        // listeners
        backButton.setOnClickListener(this);
        // Refresh resets page to 1 and refills menuItems in place, so the adapter keeps the same
        // list object.
        listView.setOnRefreshListener(new TopRefreshListener(this));
        // Load-more increments page and appends the next page to menuItems.
        listView.setOnLoadMoreListener(new BottomRefreshListener(this));
        
        // provider manager
        dataProvider = new MenuDao();
        
        // data
        menuItems = dataProvider.getPage(context, page - 1);
        adapter = new MenuAdapter(context, menuItems);
        this.listView.setAdapter(adapter);
        
        this.listView.setOnItemClickListener(new MenuItemClickListener(this));
    }
    
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.title_back:
            finish();
            break;
        }
    }
}
