/*
 * Holds the child views of one UserInfoListAdapter row and is set as the row's tag, so a recycled
 * row skips findViewById; each row type fills only its own group of fields.
 */
package com.sohu.yundian.activity.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class UserInfoViewCache {
	public TextView itempicname;
	public ImageView itempic;
	public ImageView itempicuserpic;	

	public TextView itemweiboname;
	public Button itemweibobind;

	public TextView itemnopicname;
	public ImageView itemnopic;
	public TextView itemnopiccontent;
	
	public TextView title;
	public ImageView itemIcon;
	public TextView itemIconName;
	public TextView itemIconContent;
	public Button itemIconDown;

	public TextView itemLogOut;

}
