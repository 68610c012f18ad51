package com.sohu.yundian.activity.tool;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;

/**
 * Binds the height and weight inputs and the result view. The reset button gets
 * WeightCloseListener and the calculate button gets WeightCalcListener, and both receive this
 * activity.
 */
public class WeightActivity extends BaseActivity {

	TextView weightText;
	TextView heightText;
	TextView resultText;
	private Button calculateButton;
	private Button clearButton;
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.weight_input_layout);

		weightText = (TextView) findViewById(R.id.weight_input);
		heightText = (TextView) findViewById(R.id.height_input);
		resultText = (TextView) findViewById(R.id.result_text);

		clearButton = (Button) findViewById(R.id.weight_reset_button);
		clearButton.setOnClickListener(new WeightCloseListener(this));

		calculateButton = (Button) findViewById(R.id.weight_calculate_button);
		calculateButton.setOnClickListener(new WeightCalcListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
