/*
 * Holds the name, content and modify TextViews of a text row in the user detail list.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.TextView;

public class UserDetailNoPicViewCache 
{
	public TextView itemNoPicName;
	public TextView itemNoPicContent;
	public TextView itemNoPicModify;
}
