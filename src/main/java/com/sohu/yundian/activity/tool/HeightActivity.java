/*
 * Holds a form with father and mother height fields, a boy/girl choice and reset and calculate
 * buttons. Each button's behavior lives in its own listener class, which receives this activity
 * and can reach the package-private views and the isBoy flag.
 */
package com.sohu.yundian.activity.tool;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;

public class HeightActivity extends BaseActivity {
	Context context = this;

	// controls
	private Button saveButton;
	TextView motherHeightView;
	TextView fatherHeightView;
	private Button resetButton;
	Button boyButton;
	Button girlButton;
	/**
	 * Starts true, and at startup only the boy button gets a background resource set here.
	 */
	boolean isBoy = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregnant_assist_height);
		fatherHeightView = (TextView) findViewById(R.id.height_father_text);
		motherHeightView = (TextView) findViewById(R.id.height_mother_text);
		boyButton = (Button) findViewById(R.id.height_male_btn);
		boyButton.setBackgroundResource(R.drawable.btn_left_selector);
		girlButton = (Button) findViewById(R.id.height_female_btn);

		// boyButton is bound to the male button and girlButton to the female one; resetButton
		// and saveButton get their own listeners.
		boyButton.setOnClickListener(new HeightBoySelectListener(this));
		girlButton.setOnClickListener(new HeightGirlSelectListener(this));
		resetButton = (Button) findViewById(R.id.btn_cancel);
		resetButton.setOnClickListener(new HeightCloseListener(this));
		saveButton = (Button) findViewById(R.id.btn_calculate);
		saveButton.setOnClickListener(new HeightCalcListener(this));
	}

	/**
	 * Adds nothing beyond the base class's onDestroy.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
