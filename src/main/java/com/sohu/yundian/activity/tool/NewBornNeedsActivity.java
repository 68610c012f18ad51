/*
 * Shows one fixed drawable image with a back button that finishes the activity.
 */
package com.sohu.yundian.activity.tool;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;

public class NewBornNeedsActivity extends BaseActivity implements View.OnClickListener {
	// controls
	private Button backButton;
	private ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pregnant_newborn_needs);

		backButton = (Button) findViewById(R.id.newborn_back);
		imageView = (ImageView) findViewById(R.id.newborn_need_img);

		backButton.setOnClickListener(this);

		// The image is always the same drawable; nothing from the intent affects it.
		imageView.setImageResource(R.drawable.assist_1_img2);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.newborn_back:
				this.finish();
				break;
		}
	}
}
