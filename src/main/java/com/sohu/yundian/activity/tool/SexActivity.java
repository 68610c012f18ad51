/*
 * Sets up a screen that takes a month and a mother's age, with a 13 by 46 lookup table of "男" or
 * "女" strings. Only months 1 to 12 and ages 18 to 45 are filled in the table. onCreate sets the
 * layout and writes all 336 cells. It then binds the two inputs and the result text and image, and
 * attaches one listener to each of the two buttons, both given this activity. No lookup into the
 * table happens inside this class.
 */
package com.sohu.yundian.activity.tool;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;

public class SexActivity extends BaseActivity {

	/**
	 * Package-private, so classes in this package that hold this activity can read these fields.
	 */
	EditText monthInput, ageInput;
	ImageView resultImage;
	TextView resultText;

	// 按月份(1-12)和年龄(18-45)查表
	String[][] genderTable = new String[13][46];

	/**
	 * The calculate button gets SexCheckListener and the reset (back) button gets SexCloseListener.
	 */
	private Button calculateButton;
	private Button resetButton;
	/**
	 * Set at construction to the activity itself, giving same-package code a Context without a
	 * cast.
	 */
	Context context = this;

	/**
	 * Holds 28 labels where ages[k] reads as age k+18: ages[0] "18岁" matches column 18, and
	 * ages[27] "45岁" matches column 45.
	 */
	private static final String[] ages = { "18岁", "19岁", "20岁", "21岁", "22岁", "23岁",
			"24岁", "25岁", "26岁", "27岁", "28岁", "29岁", "30岁", "31岁", "32岁", "33岁",
			"34岁", "35岁", "36岁", "37岁", "38岁", "39岁", "40岁", "41岁", "42岁", "43岁",
			"44岁", "45岁" };

	/**
	 * months[k] reads as month k+1, so months[11] "12月" matches row 12. Row 0 of the table has no
	 * label and is never written.
	 */
	private static final String[] months = { "1月", "2月", "3月", "4月", "5月", "6月",
			"7月", "8月", "9月", "10月", "11月", "12月" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// setContentView must come before any findViewById below, because views looked up before
		// the layout is set come back null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sex_input_layout);

		// 1月
		genderTable[1][18] = "女";
		// Each month row gets exactly 28 cells, for columns 18 to 45. Row 0 and columns 0 to 17
		// stay null, so reading month 0 or age 17 yields null. Month 13 or age 46 lies past the
		// array and throws ArrayIndexOutOfBoundsException.
		genderTable[1][19] = "男";
		genderTable[1][20] = "女";
		genderTable[1][21] = "男";
		genderTable[1][22] = "女";
		genderTable[1][23] = "男";
		genderTable[1][24] = "男";
		genderTable[1][25] = "女";
		genderTable[1][26] = "男";
		genderTable[1][27] = "女";
		genderTable[1][28] = "男";
		genderTable[1][29] = "女";
		genderTable[1][30] = "男";
		// Row 1 holds 16 "男" and 12 "女". Here ages 30 to 32 give three "男" in a row.
		genderTable[1][31] = "男";
		genderTable[1][32] = "男";
		genderTable[1][33] = "女";
		genderTable[1][34] = "男";
		genderTable[1][35] = "男";
		genderTable[1][36] = "女";
		genderTable[1][37] = "男";
		genderTable[1][38] = "女";
		genderTable[1][39] = "男";
		genderTable[1][40] = "女";
		genderTable[1][41] = "男";
		genderTable[1][42] = "女";
		genderTable[1][43] = "男";
		genderTable[1][44] = "男";
		genderTable[1][45] = "女";
		// 2月
		genderTable[2][18] = "男";
		// Worked lookup: month 2 with age 19 reads genderTable[2][19], which is "女".
		genderTable[2][19] = "女";
		genderTable[2][20] = "男";
		genderTable[2][21] = "女";
		genderTable[2][22] = "男";
		genderTable[2][23] = "男";
		genderTable[2][24] = "女";
		genderTable[2][25] = "男";
		genderTable[2][26] = "女";
		genderTable[2][27] = "男";
		genderTable[2][28] = "女";
		genderTable[2][29] = "男";
		genderTable[2][30] = "女";
		genderTable[2][31] = "女";
		genderTable[2][32] = "女";
		genderTable[2][33] = "男";
		genderTable[2][34] = "女";
		genderTable[2][35] = "男";
		genderTable[2][36] = "男";
		genderTable[2][37] = "女";
		genderTable[2][38] = "男";
		genderTable[2][39] = "女";
		genderTable[2][40] = "男";
		genderTable[2][41] = "女";
		genderTable[2][42] = "男";
		genderTable[2][43] = "女";
		genderTable[2][44] = "男";
		genderTable[2][45] = "男";
		// 3月
		genderTable[3][18] = "女";
		genderTable[3][19] = "男";
		genderTable[3][20] = "女";
		genderTable[3][21] = "女";
		genderTable[3][22] = "男";
		genderTable[3][23] = "女";
		genderTable[3][24] = "男";
		// Month 3 with age 25 gives "男", and so do its neighbours at ages 24 and 26.
		genderTable[3][25] = "男";
		genderTable[3][26] = "男";
		genderTable[3][27] = "女";
		genderTable[3][28] = "男";
		genderTable[3][29] = "女";
		genderTable[3][30] = "女";
		genderTable[3][31] = "男";
		genderTable[3][32] = "男";
		genderTable[3][33] = "女";
		genderTable[3][34] = "男";
		genderTable[3][35] = "女";
		genderTable[3][36] = "男";
		genderTable[3][37] = "男";
		genderTable[3][38] = "女";
		genderTable[3][39] = "男";
		genderTable[3][40] = "女";
		genderTable[3][41] = "男";
		genderTable[3][42] = "女";
		genderTable[3][43] = "男";
		genderTable[3][44] = "女";
		genderTable[3][45] = "男";
		// 4月
		genderTable[4][18] = "男";
		genderTable[4][19] = "女";
		genderTable[4][20] = "男";
		genderTable[4][21] = "女";
		genderTable[4][22] = "女";
		genderTable[4][23] = "男";
		genderTable[4][24] = "男";
		genderTable[4][25] = "女";
		genderTable[4][26] = "女";
		genderTable[4][27] = "男";
		genderTable[4][28] = "女";
		// In month 4, ages 28 to 32 all give "女", and age 33 switches to "男".
		genderTable[4][29] = "女";
		genderTable[4][30] = "女";
		genderTable[4][31] = "女";
		genderTable[4][32] = "女";
		genderTable[4][33] = "男";
		genderTable[4][34] = "女";
		genderTable[4][35] = "男";
		genderTable[4][36] = "女";
		genderTable[4][37] = "男";
		genderTable[4][38] = "男";
		genderTable[4][39] = "男";
		genderTable[4][40] = "男";
		genderTable[4][41] = "女";
		genderTable[4][42] = "男";
		genderTable[4][43] = "女";
		genderTable[4][44] = "男";
		genderTable[4][45] = "女";
		// 5月
		genderTable[5][18] = "男";
		genderTable[5][19] = "女";
		genderTable[5][20] = "男";
		genderTable[5][21] = "女";
		genderTable[5][22] = "男";
		genderTable[5][23] = "男";
		genderTable[5][24] = "女";
		genderTable[5][25] = "女";
		genderTable[5][26] = "女";
		genderTable[5][27] = "女";
		genderTable[5][28] = "女";
		// Month 5 gives "女" for ages 24 to 28 and again for 30 to 35, with only age 29 giving "男"
		// between them.
		genderTable[5][29] = "男";
		genderTable[5][30] = "女";
		genderTable[5][31] = "女";
		genderTable[5][32] = "女";
		genderTable[5][33] = "女";
		genderTable[5][34] = "女";
		genderTable[5][35] = "女";
		genderTable[5][36] = "男";
		genderTable[5][37] = "女";
		genderTable[5][38] = "男";
		genderTable[5][39] = "男";
		genderTable[5][40] = "女";
		genderTable[5][41] = "男";
		genderTable[5][42] = "女";
		genderTable[5][43] = "男";
		genderTable[5][44] = "男";
		genderTable[5][45] = "女";
		// 6月
		genderTable[6][18] = "男";
		genderTable[6][19] = "男";
		genderTable[6][20] = "男";
		genderTable[6][21] = "女";
		genderTable[6][22] = "女";
		genderTable[6][23] = "女";
		genderTable[6][24] = "男";
		genderTable[6][25] = "男";
		genderTable[6][26] = "男";
		genderTable[6][27] = "女";
		genderTable[6][28] = "女";
		genderTable[6][29] = "男";
		// Month 6 gives "女" for every age from 30 to 36.
		genderTable[6][30] = "女";
		genderTable[6][31] = "女";
		genderTable[6][32] = "女";
		genderTable[6][33] = "女";
		genderTable[6][34] = "女";
		genderTable[6][35] = "女";
		genderTable[6][36] = "女";
		genderTable[6][37] = "男";
		genderTable[6][38] = "女";
		genderTable[6][39] = "女";
		genderTable[6][40] = "男";
		genderTable[6][41] = "女";
		genderTable[6][42] = "男";
		genderTable[6][43] = "女";
		genderTable[6][44] = "男";
		genderTable[6][45] = "女";
		// 7月
		genderTable[7][18] = "男";
		genderTable[7][19] = "男";
		genderTable[7][20] = "男";
		genderTable[7][21] = "女";
		genderTable[7][22] = "女";
		genderTable[7][23] = "男";
		genderTable[7][24] = "男";
		genderTable[7][25] = "女";
		genderTable[7][26] = "女";
		genderTable[7][27] = "男";
		genderTable[7][28] = "男";
		genderTable[7][29] = "男";
		// Month 7 gives "女" for every age from 30 to 37, eight ages in a row.
		genderTable[7][30] = "女";
		genderTable[7][31] = "女";
		genderTable[7][32] = "女";
		genderTable[7][33] = "女";
		genderTable[7][34] = "女";
		genderTable[7][35] = "女";
		genderTable[7][36] = "女";
		genderTable[7][37] = "女";
		genderTable[7][38] = "男";
		genderTable[7][39] = "女";
		genderTable[7][40] = "男";
		genderTable[7][41] = "男";
		genderTable[7][42] = "女";
		genderTable[7][43] = "男";
		genderTable[7][44] = "女";
		genderTable[7][45] = "男";
		// 8月
		genderTable[8][18] = "男";
		genderTable[8][19] = "男";
		genderTable[8][20] = "男";
		genderTable[8][21] = "女";
		genderTable[8][22] = "男";
		genderTable[8][23] = "女";
		genderTable[8][24] = "女";
		// Worked lookup: month 8 with age 25 reads genderTable[8][25], which is "男".
		genderTable[8][25] = "男";
		genderTable[8][26] = "男";
		genderTable[8][27] = "男";
		genderTable[8][28] = "男";
		genderTable[8][29] = "男";
		genderTable[8][30] = "女";
		genderTable[8][31] = "女";
		genderTable[8][32] = "女";
		genderTable[8][33] = "男";
		genderTable[8][34] = "女";
		genderTable[8][35] = "男";
		genderTable[8][36] = "女";
		genderTable[8][37] = "男";
		genderTable[8][38] = "女";
		genderTable[8][39] = "男";
		genderTable[8][40] = "女";
		genderTable[8][41] = "男";
		genderTable[8][42] = "男";
		genderTable[8][43] = "女";
		genderTable[8][44] = "男";
		genderTable[8][45] = "女";
		// 9月
		genderTable[9][18] = "男";
		genderTable[9][19] = "男";
		genderTable[9][20] = "男";
		genderTable[9][21] = "女";
		genderTable[9][22] = "女";
		genderTable[9][23] = "男";
		genderTable[9][24] = "女";
		genderTable[9][25] = "男";
		genderTable[9][26] = "女";
		genderTable[9][27] = "男";
		genderTable[9][28] = "男";
		genderTable[9][29] = "男";
		// Month 9 gives "女" for ages 30 to 35.
		genderTable[9][30] = "女";
		genderTable[9][31] = "女";
		genderTable[9][32] = "女";
		genderTable[9][33] = "女";
		genderTable[9][34] = "女";
		genderTable[9][35] = "女";
		genderTable[9][36] = "男";
		genderTable[9][37] = "女";
		genderTable[9][38] = "男";
		genderTable[9][39] = "女";
		genderTable[9][40] = "男";
		genderTable[9][41] = "女";
		genderTable[9][42] = "男";
		genderTable[9][43] = "男";
		genderTable[9][44] = "女";
		genderTable[9][45] = "男";
		// 10月
		genderTable[10][18] = "男";
		genderTable[10][19] = "男";
		genderTable[10][20] = "女";
		genderTable[10][21] = "女";
		genderTable[10][22] = "女";
		genderTable[10][23] = "男";
		genderTable[10][24] = "女";
		genderTable[10][25] = "男";
		genderTable[10][26] = "女";
		genderTable[10][27] = "男";
		genderTable[10][28] = "男";
		// Month 10 gives "女" for every age from 29 to 35.
		genderTable[10][29] = "女";
		genderTable[10][30] = "女";
		genderTable[10][31] = "女";
		genderTable[10][32] = "女";
		genderTable[10][33] = "女";
		genderTable[10][34] = "女";
		genderTable[10][35] = "女";
		genderTable[10][36] = "男";
		genderTable[10][37] = "男";
		genderTable[10][38] = "女";
		genderTable[10][39] = "男";
		genderTable[10][40] = "女";
		genderTable[10][41] = "男";
		genderTable[10][42] = "女";
		genderTable[10][43] = "男";
		genderTable[10][44] = "男";
		genderTable[10][45] = "女";
		// 11月
		genderTable[11][18] = "男";
		genderTable[11][19] = "女";
		genderTable[11][20] = "男";
		genderTable[11][21] = "女";
		genderTable[11][22] = "女";
		genderTable[11][23] = "男";
		genderTable[11][24] = "女";
		genderTable[11][25] = "男";
		genderTable[11][26] = "女";
		// Month 11 gives "女" for ages 26 to 29 and again for 31 to 33, with "男" at 30.
		genderTable[11][27] = "女";
		genderTable[11][28] = "女";
		genderTable[11][29] = "女";
		genderTable[11][30] = "男";
		genderTable[11][31] = "女";
		genderTable[11][32] = "女";
		genderTable[11][33] = "女";
		genderTable[11][34] = "男";
		genderTable[11][35] = "男";
		genderTable[11][36] = "男";
		genderTable[11][37] = "女";
		genderTable[11][38] = "男";
		genderTable[11][39] = "女";
		genderTable[11][40] = "男";
		genderTable[11][41] = "女";
		genderTable[11][42] = "男";
		genderTable[11][43] = "男";
		genderTable[11][44] = "女";
		genderTable[11][45] = "男";
		// 12月
		genderTable[12][18] = "男";
		genderTable[12][19] = "女";
		genderTable[12][20] = "男";
		genderTable[12][21] = "女";
		genderTable[12][22] = "女";
		genderTable[12][23] = "女";
		genderTable[12][24] = "女";
		genderTable[12][25] = "男";
		genderTable[12][26] = "女";
		genderTable[12][27] = "男";
		genderTable[12][28] = "女";
		genderTable[12][29] = "女";
		// Month 12 gives "男" for every age from 30 to 37, the longest such run among the twelve
		// rows.
		genderTable[12][30] = "男";
		genderTable[12][31] = "男";
		genderTable[12][32] = "男";
		genderTable[12][33] = "男";
		genderTable[12][34] = "男";
		genderTable[12][35] = "男";
		genderTable[12][36] = "男";
		genderTable[12][37] = "男";
		genderTable[12][38] = "女";
		genderTable[12][39] = "女";
		genderTable[12][40] = "女";
		genderTable[12][41] = "男";
		genderTable[12][42] = "女";
		genderTable[12][43] = "男";
		genderTable[12][44] = "女";
		// This is the last cell written. The whole table is complete before any input or button is
		// bound.
		genderTable[12][45] = "男";

		// All views are found only after the table is filled. The buttons get their listeners
		// after that, so no click can reach a half-built table.
		monthInput = (EditText) findViewById(R.id.month_input);
		// 妈妈年龄 (18-45)
		ageInput = (EditText) findViewById(R.id.day_input);
		// The result text and image are bound here but get no content from this class.
		resultText = (TextView) findViewById(R.id.textResult);
		resultImage = (ImageView) findViewById(R.id.imgResult);

		calculateButton = (Button) findViewById(R.id.calculate_button);
		// Each onCreate builds a new SexCheckListener holding this activity, so a recreated
		// activity never shares a listener with the old one.
		calculateButton.setOnClickListener(new SexCheckListener(this));

		resetButton = (Button) findViewById(R.id.reset_button);
		// The same happens for the reset button: a new SexCloseListener holding this activity is
		// built on every onCreate.
		resetButton.setOnClickListener(new SexCloseListener(this));
	}

	@Override
	protected void onDestroy() {
		// Only passes the call on to the base class. The table and the views go away with the
		// activity.
		super.onDestroy();
	}

}
