/*
 * Holds the name TextView, photo ImageView and modify TextView of a photo row in the user detail
 * list.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class UserDetailPicViewCache 
{
	public TextView itemPicName;
	public ImageView itemPicContent;
	public TextView itemPicModify;
}
