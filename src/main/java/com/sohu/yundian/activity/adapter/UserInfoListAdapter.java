/*
 * Binds a list of UserInfo entries to a ListView with up to six row layouts. Positions 0–10 are
 * profile rows: position 0 has a picture, positions 5 and 6 have a bind button for Sina and
 * Tencent weibo, and the rest show text with an icon. Position 11 is a title row that is not in
 * the list, and later positions show recommended apps taken from list index position-1, followed
 * by a logout row when logged in. getItemViewType, getItem and getView share this
 * position-to-index mapping. getView inflates a layout only for a new row, keeps its children in a
 * UserInfoViewCache set as the tag, then fills them by type.
 */
package com.sohu.yundian.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.UserInfoMainActivity;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.global.ShareConfig;
import com.sohu.yundian.model.UserInfo;
import com.sohu.yundian.share.sina.AccessTokenKeeper;
import com.sohu.yundian.share.tencent.OAuthV2;
import com.sohu.yundian.share.tencent.OAuthV2AuthorizeWebView;
import com.sohu.yundian.share.tencent.OAuthV2Client;
import com.sohu.yundian.share.tencent.TencentTokenKeeper;
import com.sohu.yundian.utils.PhotoUtil;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import java.util.List;

public class UserInfoListAdapter extends BaseAdapter {

	/**
	 * Cast to Activity in getView to reach the SHAppContext application, and to
	 * UserInfoMainActivity when a bind button starts authorization.
	 */
	private Context mContext;
	/**
	 * Entries 0–10 back the profile rows at the same position; later entries back app rows one
	 * position further down, because of the title row.
	 */
	private List<UserInfo> mListUserInfo;

	/**
	 * These values are also the view-type indices the ListView uses, so each must stay below
	 * getViewTypeCount.
	 */
	final int TYPE_PIC = 0;//图文式
	final int TYPE_BINDWB = 1;//左边文字右边按钮式（包括绑定微博等
	final int TYPE_NOPIC = 2;//无图片文字说明式
	final int TYPE_COMMENTTITLE = 3;//应用推荐标题类型
	final int TYPE_COMMENT = 4;//应用推荐显示类型
	final int TYPE_LOGOUT = 5;//退出登录标题类型
	/**
	 * When true, adds the logout row to getCount and raises getViewTypeCount to six.
	 */
	private Boolean isLogin;

	//读取默认图片（第5、6行为微博绑定行，不使用图标）
	private int[] picname = { R.drawable.self_icon_1, R.drawable.self_icon_2,
			R.drawable.self_icon_3, R.drawable.self_icon_4,
			R.drawable.self_icon_5, 0, 0, R.drawable.self_icon_8,
			R.drawable.self_icon_9, R.drawable.self_icon_10,
			R.drawable.self_icon_11, R.drawable.self_icon_12 };
	
	 /**
	  * Evaluated once when the adapter is built, so it does not follow later mount changes.
	  */
	 boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

	/**
	 * 按钮，SinaToken相关变量
	 */
	public static Oauth2AccessToken accessToken;
	/**
	 * Created again on every Sina bind click.
	 */
	private Weibo mWeibo;
	/**
	 * Holds the handler from the latest Sina bind click after authorize is called.
	 */
	SsoHandler mSsoHandler;
	
	/**
	 * Rebuilt on every Tencent bind click and handed to the authorize screen through the intent.
	 */
	private OAuthV2 oAuth;

	public  UserInfoListAdapter(Context context, List<UserInfo> listUserInfo,Boolean isLogin) {
		this.mContext = context;
		this.mListUserInfo = listUserInfo;
		this.isLogin = isLogin;
	}
	
	/**
	 * 获取列表Item的类型。是图文式、左边文字右边按钮式还是其他类型
	 */
	@Override
	public int getItemViewType(int position) {
		// Positions outside every range fall through to 0, TYPE_PIC. For 15 entries: 0 is picture,
		// 5 and 6 are bind rows, 1–4 and 7–10 are text rows, 11 is the title, 12–15 are apps and
		// 16 is logout.
		int type = 0;
		if (position >= 0 && position <= 10) {
			if(position==0){
				type = TYPE_PIC;
			}else{
				if (position == 5||position==6){//5:新浪微博6:腾讯微博
					type = TYPE_BINDWB;
				} else {
					type = TYPE_NOPIC;
				}
			}
		} else if (position == 11) {//显示应用推荐标题，位置为第12行
			type = TYPE_COMMENTTITLE;
		} else if (position >= 12 && position <= mListUserInfo.size()) {//显示应用推荐信息
			type = TYPE_COMMENT;
		} else if (position == (mListUserInfo.size()+1)){//注销登录按钮
			type = TYPE_LOGOUT;
		}
		return type;
	}

	/**
	 * 确定listview中有多少个不同的View Item 有几种不同的Item类型
	 */
	@Override
	public int getViewTypeCount() {
		// When logged out the top type, TYPE_LOGOUT, is left out, leaving types 0–4.
		return isLogin?6:5;
	}

	@Override
	public int getCount() {
		// Lists of 11 or more entries get one extra row for the recommend title, plus the logout
		// row when logged in. For example, 15 entries while logged in gives 17 rows, and the 11
		// profile entries alone give 13, the logout row at position 12.
		if(mListUserInfo.size()<11){
			return isLogin?mListUserInfo.size()+1:mListUserInfo.size();
		}else{
			return isLogin?mListUserInfo.size()+2:mListUserInfo.size()+1;//额外包括应用推荐标题行，登录时再加退出登录行
		}
	}

	@Override
	public Object getItem(int position) {
		// Same mapping as getView: the title row at 11 and the logout row have no entry and give
		// null.
		if (position >= 0 && position <= 10) {
			return mListUserInfo.get(position);
		} else if (position >= 12 && position <= mListUserInfo.size()) {
			return mListUserInfo.get(position - 1);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Resolved first so that both the inflate switch and the fill switch below use the same
		// layout.
		final int type = getItemViewType(position);
		UserInfo userinfo = null;
		if (position >= 0 && position <= 10) {//个人基本信息
			userinfo = mListUserInfo.get(position);
		} else if (position >= 12 && position <= mListUserInfo.size()) {//应用推荐信息
			userinfo = mListUserInfo.get(position - 1);//第12行为标题行，不在list中，因此下标减1
		}
		
		// 对图文列表项布局进行赋值
		UserInfoViewCache viewCache = null;
		// The ListView hands back only a recycled row of the same view type, so a tag taken from
		// it has the fields this type fills.
		if (convertView == null) {
			switch (type) {
			case TYPE_PIC:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.userinfo_list_item_pic, null);
				viewCache = new UserInfoViewCache();
				viewCache.itempicname = (TextView) convertView
						.findViewById(R.id.userinfo_item_pic_name);
				viewCache.itempic = (ImageView) convertView
						.findViewById(R.id.userinfo_item_pic_pic);
				viewCache.itempicuserpic = (ImageView) convertView
						.findViewById(R.id.userinfo_item_pic_photo);
				convertView.setTag(viewCache);
				break;

			case TYPE_BINDWB:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.userinfo_list_item_weibo, null);
				viewCache = new UserInfoViewCache();
				viewCache.itemweiboname = (TextView) convertView
						.findViewById(R.id.userinfo_item_weibo_name);
				viewCache.itemweibobind = (Button) convertView
						.findViewById(R.id.userinfo_item_weibo_photo);
				convertView.setTag(viewCache);
				break;

			case TYPE_NOPIC:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.userinfo_list_item_nopic, null);
				viewCache = new UserInfoViewCache();
				viewCache.itemnopicname = (TextView) convertView
						.findViewById(R.id.userinfo_item_nopic_name);
				viewCache.itemnopic = (ImageView) convertView
						.findViewById(R.id.userinfo_item_nopic_pic);
				viewCache.itemnopiccontent = (TextView) convertView
						.findViewById(R.id.userinfo_item_nopic_content);
				convertView.setTag(viewCache);
				break;
				
				
			case TYPE_COMMENTTITLE:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.userinfo_list_item_recommend_title, null);
				viewCache = new UserInfoViewCache();
				viewCache.title = (TextView) convertView
						.findViewById(R.id.userinfo_item_recommend_title);
				convertView.setTag(viewCache);
				break;
				
			case TYPE_COMMENT:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.userinfo_list_item_recommend, null);
				viewCache = new UserInfoViewCache();
				viewCache.itemIconName = (TextView) convertView
						.findViewById(R.id.userinfo_icon_appname);
				viewCache.itemIconContent =  (TextView) convertView
						.findViewById(R.id.userinfo_icon_appcontent);
				viewCache.itemIcon = (ImageView) convertView
						.findViewById(R.id.userinfo_icon_photo);
				viewCache.itemIconDown = (Button) convertView
						.findViewById(R.id.userinfo_icon_appdown);
				convertView.setTag(viewCache);
				break;
				
			case TYPE_LOGOUT:
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.userinfo_list_item_logout, null);
				viewCache = new UserInfoViewCache();
				viewCache.itemLogOut = (TextView) convertView
						.findViewById(R.id.userinfo_item_logout);
				convertView.setTag(viewCache);
				break;

			}
		} else {
			viewCache = (UserInfoViewCache) convertView.getTag();
		}
		
		// The context must be an Activity whose application is SHAppContext; its mHeadBitmap loads
		// the remote images below.
		Activity act = (Activity) mContext;
		final SHAppContext mAppContext = (SHAppContext) act.getApplication();

		switch (type) {
		case TYPE_PIC:
			viewCache.itempicname.setText(userinfo.getName());
			// picname is indexed directly by position, so only positions covered by its twelve
			// entries can use it.
			viewCache.itempic.setImageResource(picname[position]);
			// With no picture URL, the bundled default image is shown with its corners rounded by
			// PhotoUtil at radius 60. Otherwise mHeadBitmap loads the URL into the view.
			if(userinfo.getUserpic().isEmpty()){
				Bitmap mBitmap = PhotoUtil.toRoundCorner(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.photo_noimage), 60);
				viewCache.itempicuserpic.setImageBitmap(mBitmap);
			}else{
				mAppContext.mHeadBitmap.display(viewCache.itempicuserpic, userinfo.getUserpic());
			}
			break;

		case TYPE_BINDWB:
			// 判断是否显示绑定微博按钮
			switch (position) {
			// The background shows whether a Sina token is stored. The listener is set again on
			// every bind because the button may be recycled.
			case 5:// 新浪微博
				if (AccessTokenKeeper.ifHasAccessToken(mContext)) {//如果已经授权过
					viewCache.itemweibobind
							.setBackgroundResource(R.drawable.userbase_bindwb);
				} else {// 如果没有授权过
					viewCache.itemweibobind
							.setBackgroundResource(R.drawable.userbase_no_bindwb);
				}
				viewCache.itemweibobind.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Acts as a toggle. Clearing the token and calling notifyDataSetChanged
						// redraws the row, so the background switches to the unbound image.
						if (AccessTokenKeeper.ifHasAccessToken(mContext)) {//如果已经绑定过，则清除授权
							AccessTokenKeeper.clear(mContext);
							notifyDataSetChanged();
						} else {// 如果还未绑定,则获取授权 
							// 新浪微博授权
							mWeibo = Weibo.getInstance(ShareConfig.SINA_KEY,
									ShareConfig.SINA_REDIRECT_URL);
							// Requires the context to be UserInfoMainActivity, because SsoHandler
							// is built on it. AuthDialogListener receives this adapter and the
							// context.
							UserInfoMainActivity act = (UserInfoMainActivity) mContext;
							mSsoHandler = new SsoHandler(act, mWeibo);
							mSsoHandler
									.authorize(new AuthDialogListener(UserInfoListAdapter.this, mContext));
						}
					}
				});
				break;
			case 6://腾讯微博
				if (TencentTokenKeeper.ifHasAccessToken(mContext)) {//如果已经授权过
					viewCache.itemweibobind
							.setBackgroundResource(R.drawable.userbase_bindwb);
				} else {// 如果没有授权过
					viewCache.itemweibobind
							.setBackgroundResource(R.drawable.userbase_no_bindwb);
				}
				viewCache.itemweibobind.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Works the same way as the Sina toggle, but checks and clears the Tencent
						// token store.
						if (TencentTokenKeeper.ifHasAccessToken(mContext)) {//如果已经绑定过，则清除授权
							TencentTokenKeeper.clear(mContext);
							notifyDataSetChanged();
						} else {//如果没有绑定过，则获取授权
							// 腾讯微博授权
							oAuth = new OAuthV2(ShareConfig.TX_REDIRECT_URL);
							oAuth.setClientId(ShareConfig.TX_KEY);
							oAuth.setClientSecret(ShareConfig.TX_SECRET);
							UserInfoMainActivity act = (UserInfoMainActivity) mContext;
							// Shuts down the connection of the shared Tencent HTTP client before
							// the authorize web view opens.
							OAuthV2Client.getQHttpClient().shutdownConnection();
							Intent intent = new Intent(mContext,OAuthV2AuthorizeWebView.class);
							intent.putExtra("oauth", oAuth);//携带OAuthV2参数
							// The result comes back to UserInfoMainActivity's onActivityResult
							// with request code 2.
							act.startActivityForResult(intent, 2);
						}
					}
				});
				break;
			}
			
			// Both bind rows take their label from the entry at the same position.
			viewCache.itemweiboname.setText(userinfo.getName());
			break;

		case TYPE_NOPIC:
			viewCache.itemnopicname.setText(userinfo.getName());
			viewCache.itemnopic.setImageResource(picname[position]);
			viewCache.itemnopiccontent.setText(userinfo.getContent());
			break;
		
			
		case TYPE_COMMENTTITLE:
			viewCache.title.setText("应用推荐");
			break;
			
		case TYPE_COMMENT:
			// App icons go through the same mHeadBitmap loader as the profile picture.
			mAppContext.mHeadBitmap.display(viewCache.itemIcon,userinfo.getAppPic());
			viewCache.itemIconName.setText(userinfo.getName());
			viewCache.itemIconContent.setText(userinfo.getContent());
			viewCache.itemIconDown.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					// Reads the entry again at click time with the captured position, using the
					// same position-1 index as the row. For example, the row at position 12 opens
					// the URL of entry 11 through an ACTION_VIEW intent.
					Uri uri = Uri.parse(mListUserInfo.get(position-1).getAppUrl());
					intent.setData(uri);
					mContext.startActivity(intent);
				}
			});
			break;
			

		case TYPE_LOGOUT:
			viewCache.itemLogOut.setText("退出登录");
			break;
				
		}
		return convertView;
	}
	
	/**
	 * 将View绘制为Bitmap
	 * @param view
	 * @return
	 */
	public static Bitmap convertViewToBitmap(View view){
		// makeMeasureSpec(0, 0) gives size 0 in UNSPECIFIED mode, so the view measures at its
		// wanted size. It is then laid out at the origin, and its drawing cache is returned as the
		// bitmap.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
         
      view.buildDrawingCache();
             Bitmap bitmap = view.getDrawingCache();
        return bitmap;
	}
	
}
