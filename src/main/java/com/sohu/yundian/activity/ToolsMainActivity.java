/*
 * Shows the pregnancy tools menu. Each button except back opens one tool screen with an explicit
 * intent; back only finishes this activity. The view ids are wired to their buttons in onCreate,
 * and onClick dispatches on the clicked id.
 */
package com.sohu.yundian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.a.a.a;
import com.sohu.yundian.R;
import com.sohu.yundian.activity.menu.MenuMainActivity;
import com.sohu.yundian.activity.tool.CartoonActivity;
import com.sohu.yundian.activity.tool.CheckTableActivity;
import com.sohu.yundian.activity.tool.HeightActivity;
import com.sohu.yundian.activity.tool.NewBornNeedsActivity;
import com.sohu.yundian.activity.tool.PredeliveryActivity;
import com.sohu.yundian.activity.tool.SexActivity;
import com.sohu.yundian.activity.tool.WeightActivity;
import com.sohu.yundian.activity.warm.WarmMainActivity;

/**
 * The activity is its own click listener for all ten buttons, so every click is routed through
 * onClick.
 */
public class ToolsMainActivity extends BaseActivity implements View.OnClickListener{
	
	private Button backButton;
	/**
	 * 宝宝性别
	 */
	private Button sexButton;
	/**
	 * 宝宝体重
	 */
	private Button weightButton;
	/**
	 * 宝宝身长
	 */
	private Button heightButton;
	/**
	 * 适宜温度
	 */
	private Button warmButton;
	/**
	 * 营养食谱
	 */
	private Button menuButton;
	/**
	 * 住院准备
	 */
	private Button predeliveryButton;
	/**
	 * 新生儿用品
	 */
	private Button newBornNeedsButton;
	/**
	 * 检查表
	 */
	private Button checkTableButton;
	/**
	 * 孕肚卡通
	 */
	private Button cartoonButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain all ten ids looked up below; a missing id leaves a null field,
		// and registering a listener on it throws.
		setContentView(R.layout.activity_yunqi_tools);
		backButton = (Button)findViewById(R.id.backButton);
		sexButton = (Button)findViewById(R.id.sexButton);
		weightButton = (Button)findViewById(R.id.weightButton);
		heightButton = (Button)findViewById(R.id.heightButton);
		warmButton = (Button)findViewById(R.id.warmButton);
		menuButton = (Button)findViewById(R.id.menuButton);
		predeliveryButton = (Button)findViewById(R.id.predeliveryButton);
		newBornNeedsButton = (Button)findViewById(R.id.newBornNeedsButton);
		checkTableButton = (Button)findViewById(R.id.checkTableButton);
		cartoonButton = (Button)findViewById(R.id.cartoonButton);
		// A listener is registered for each looked-up button; a button left out here would never
		// reach onClick.
		backButton.setOnClickListener(this);
		sexButton.setOnClickListener(this);
		weightButton.setOnClickListener(this);
		heightButton.setOnClickListener(this);
		warmButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		predeliveryButton.setOnClickListener(this);
		newBornNeedsButton.setOnClickListener(this);
		checkTableButton.setOnClickListener(this);
		cartoonButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		a.a(ToolsMainActivity.this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		a.b(ToolsMainActivity.this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
    public void onClick(View view) {
        // A fresh intent is built for every click, including back, where it stays unused.
        Intent intent = new Intent();
        // There is no default case: an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.backButton:
                // Back finishes without starting anything, returning to whatever screen opened the
                // tools menu.
                finish();
                break;
            case R.id.warmButton:
                intent.setClass(this,WarmMainActivity.class);
                startActivity(intent);
                break;
            case R.id.menuButton:
                intent.setClass(this,MenuMainActivity.class);
                startActivity(intent);
                break;
            case R.id.predeliveryButton:
                intent.setClass(this,PredeliveryActivity.class);
                startActivity(intent);
                break;
            case R.id.newBornNeedsButton:
                intent.setClass(this,NewBornNeedsActivity.class);
                startActivity(intent);
                break;
            case R.id.checkTableButton:
                intent.setClass(this,CheckTableActivity.class);
                startActivity(intent);
                break;
            case R.id.sexButton:
            	intent.setClass(this,SexActivity.class);
            	startActivity(intent);
            	break;
            case R.id.heightButton:
            	intent.setClass(this, HeightActivity.class);
            	startActivity(intent);
            	break;
            case R.id.weightButton:
            	intent.setClass(this, WeightActivity.class);
            	startActivity(intent);
            	break;
            case R.id.cartoonButton:
            	intent.setClass(this, CartoonActivity.class);
            	startActivity(intent);
            	break;
        }
    }

	
}
