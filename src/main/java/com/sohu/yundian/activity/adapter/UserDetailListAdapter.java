/*
 * Shows a user's details as a list where the first entry is drawn as a photo row and every later
 * entry as a text row, each with a name and a label reading 修改. getViewTypeCount and
 * getItemViewType tell the list there are two layouts, so getView can cast a recycled view's tag
 * to the cache class for its own type. A photo row shows either a rounded default image or the
 * entry's content handed to the application's mHeadBitmap to load into the ImageView. mContext
 * must be an Activity for this to work.
 */
package com.sohu.yundian.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.UserDetail;
import com.sohu.yundian.utils.PhotoUtil;

import java.util.List;

/**
 * 用户详细信息列表Adapter
 * 
 */
public class UserDetailListAdapter extends BaseAdapter 
{
	/**
	 * Evaluated once, when the adapter is created; nothing in this class reads it afterwards.
	 */
	boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //是否有SD卡
	
	private Context mContext;                                    //Activity的上下文
    /**
     * The caller's list is kept directly, so changes to it appear after the list is told to
     * refresh.
     */
    private List<UserDetail> mListUserDetail = null;
    
    // 列表项的view类型
    final int TYPE_PIC = 0;     //样式为：图片
    final int TYPE_NOPIC = 1;	//样式为：描述
    
    /**
     * 构造方法
     * @param context 上下文
     * @param userList 数据集合
     */
    public UserDetailListAdapter(Context context, List<UserDetail> userList)
    {
    	mContext = context;          //上下文
    	mListUserDetail = userList;
    }
    
	@Override
	public int getCount() 
	{
		return mListUserDetail.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return mListUserDetail.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}
	
    /** 
     * 获取view类型数量 ：2个
     */  
    @Override  
    public int getViewTypeCount() {  
        // Must equal the number of distinct values getItemViewType returns, so the list keeps
        // recycled views of the two layouts apart.
        return 2;  
    }  
    
    /** 
     * For LayoutInflater inflate Item View      
     * @param position
     */
    @Override
    public int getItemViewType(int position)  
    {  
    	//返回不同的view type;后面的getView中需要基于此来填充不同的view  
    	if (position == 0) {
    		// Only position 0 is a photo row, whatever its entry holds; an empty list has no rows
    		// at all.
    		return TYPE_PIC; 
    	}
    	else {
    		return TYPE_NOPIC;
    	}
    } 

	/**
	 * 显示列表
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// 这为item确定合适的 view type
		int itemViewType = getItemViewType(position);
		// 列表内容
		UserDetail user = mListUserDetail.get(position);

		UserDetailPicViewCache picviewCache = null;
		UserDetailNoPicViewCache nopicviewCache = null;
		
		// The list reuses views only within the same view type, so the tag here is this type's
		// cache and is cast without checking.
		switch (itemViewType) {
		case TYPE_PIC:
			if (convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.userdetail_list_item_pic,null);
				picviewCache = new UserDetailPicViewCache();

				// 名称
				picviewCache.itemPicName = (TextView) convertView.findViewById(R.id.userdetail_item_pic_name);
				// 内容
				picviewCache.itemPicContent = (ImageView) convertView.findViewById(R.id.userdetail_item_pic_photo);
				//修改
				picviewCache.itemPicModify = (TextView) convertView.findViewById(R.id.userdetail_item_pic_modify);
				
				convertView.setTag(picviewCache);
			}
			else
			{
				picviewCache = (UserDetailPicViewCache) convertView.getTag();
			}
			
			break;
		case TYPE_NOPIC:
			if (convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(R.layout.userdetail_list_item_nopic,null);
				nopicviewCache = new UserDetailNoPicViewCache();

				// 名称
				nopicviewCache.itemNoPicName = (TextView) convertView.findViewById(R.id.userdetail_item_nopic_name);
				// 内容
				nopicviewCache.itemNoPicContent = (TextView) convertView.findViewById(R.id.userdetail_item_nopic_content);
				//修改
				nopicviewCache.itemNoPicModify = (TextView) convertView.findViewById(R.id.userdetail_item_nopic_modify);
				
				convertView.setTag(nopicviewCache);
			} 
			else 
			{
				nopicviewCache = (UserDetailNoPicViewCache) convertView.getTag();
			}
			break;
		}

		// mContext must be an Activity whose application is SHAppContext, or these casts throw
		// ClassCastException.
		Activity act = (Activity) this.mContext;
		SHAppContext application = (SHAppContext) act.getApplication();
		
		switch (itemViewType) {
		case TYPE_PIC://头像
			picviewCache.itemPicName.setText(user.getName());
			
			// getContent must not return null here. When it is empty there is no photo, so a
			// default image is decoded and rounded with radius 30 through PhotoUtil.
			if(user.getContent().isEmpty())//无头像
			{
				Bitmap mBitmap=BitmapFactory.decodeResource(mContext.getResources(), R.drawable.photo_noimage);
				mBitmap=PhotoUtil.toRoundCorner(mBitmap,30);//转换为圆角图片
				picviewCache.itemPicContent.setImageBitmap(mBitmap);
			}
			else//加载头像图片
			{
				// Otherwise the content is passed as the photo source to the application's
				// mHeadBitmap, which fills this ImageView.
				application.mHeadBitmap.display(picviewCache.itemPicContent, user.getContent());
			}
			picviewCache.itemPicModify.setText("修改");
			break;
		case TYPE_NOPIC://个人信息
			nopicviewCache.itemNoPicName.setText(user.getName());
			nopicviewCache.itemNoPicContent.setText(user.getContent());
			nopicviewCache.itemNoPicModify.setText("修改");		
			break;
		}
		
		return convertView;
	}
}
