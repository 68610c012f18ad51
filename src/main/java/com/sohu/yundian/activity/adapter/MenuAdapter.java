/*
 * Feeds a list of LinkItem objects to a list view as menu_item rows. getView reuses recycled rows
 * through a MenuItemHolder stored as the view's tag. On every bind it fills the title, link and
 * description, and an icon read from the assets folder. Item ids are simply positions.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.model.LinkItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MenuAdapter extends BaseAdapter
{
	private Context context;

	/**
	 * This is a raw list, so every element must be a LinkItem or the cast in getView throws
	 * ClassCastException.
	 */
	@SuppressWarnings("rawtypes")
	private List items;

	@SuppressWarnings("rawtypes")
	public MenuAdapter(Context context, List items)
	{
		super();
		this.context = context;
		this.items = items;
	}

	/**
	 * 載入assets中的圖片
	 */
	private static Bitmap loadAssetBitmap(Context context, String picName)
	{
		Bitmap bitmap = null;
		AssetManager am = context.getResources().getAssets();
		try
		{
			// A missing asset throws IOException, which is printed and leaves the result null, so
			// the row shows no image.
			InputStream is = am.open(picName);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}

	@SuppressWarnings("rawtypes")
	public void setItems(List items)
	{
		// This only swaps the list; callers must call notifyDataSetChanged for the view to redraw.
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LinkItem item = (LinkItem) items.get(position);
		MenuItemHolder holder = null;

		if (convertView == null)
		{
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.menu_item, null);
			holder = new MenuItemHolder();
			holder.title = (TextView) convertView.findViewById(R.id.main_item_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.main_item_subtitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.main_item_image);
			holder.description = (TextView) convertView.findViewById(R.id.item_description);
			convertView.setTag(holder);
		}
		else
		{
			holder = (MenuItemHolder) convertView.getTag();
		}
		holder.title.setText(item.getTitle());
		holder.subtitle.setText(item.getLink());

		// The path comes from the sort order: sort order 3 reads menu_pic/menu_3.jpg. The file is
		// decoded again on each bind.
		holder.icon.setImageBitmap(loadAssetBitmap(context,
		                                           "menu_pic/menu_" + item.getSortOrder() + ".jpg"));

		holder.description.setText(item.getIconUrl());
		return convertView;
	}
}
