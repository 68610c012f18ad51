/*
 * Feeds an expandable list whose first two groups are fixed rows and whose remaining groups come
 * from the category list given to the constructor, each category with its own list of child
 * strings. Every method that reads category data subtracts 2 from the group position to reach
 * groupArray and childArray, so the two lists must stay index-aligned. getItemViewType picks one
 * of three group layouts for getGroupView: a row of three buttons that open tool screens, a recipe
 * row with nothing bound, or a category header. Headers and children show counts read from
 * BaikeDB, and a header's background depends on the name last passed to setChoiceGroup.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.tool.HeightActivity;
import com.sohu.yundian.activity.tool.SexActivity;
import com.sohu.yundian.activity.tool.WeightActivity;
import com.sohu.yundian.sqlite.BaikeDB;

import java.util.List;

/**
 * 工具的列表AdapterClass
 * 
 */
public class ToolExpandableAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	
	/**
	 * Name of the category whose header is drawn with its selected background; it starts empty, so
	 * no header is selected. It must not be set to null, since getGroupView calls equals on it.
	 */
	private String choiceGroup;// 选择的group名称

	// 一维数据代表分类
	private List<String> groupArray;
	// 二维数据代表具体项目
	private List<List<String>> childArray;

	/**
	 * selectItem, selectItemChild and currentPosition are only stored and returned through their
	 * accessors; nothing in this class reads them.
	 */
	private int selectItem = 0;
	private int selectItemChild = 0;
	private int currentPosition;//第几项

	// group的view类型
	final int TYPE_TOOL = 0;
	final int TYPE_RECIPE = 1;
	final int TYPE_BAIKE = 2;

	/**
	 * Created once per adapter and queried on every header and child bind for the counts shown
	 * beside the names.
	 */
	BaikeDB bkDB;// 百科

	/**
	 * 构造方法
	 * @param context 上下文
	 * @param listParent 一级列表框数据
	 * @param listChild 二级列表列表框数据
	 */
	public ToolExpandableAdapter(Context context, List<String> listParent, List<List<String>> listChild) {
		mContext = context;
		childArray = listChild;
		groupArray = listParent;
		choiceGroup = "";// 选择的group默认为空
		bkDB = new BaikeDB();
	}

	@Override
	public int getGroupCount() {
		// Two fixed rows come before the categories, so 5 categories give 7 groups and position 2
		// is the first category.
		return groupArray.size() + 2;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Only category groups have children; with 5 categories, position 3 reads childArray index
		// 1. The fixed rows report 0, so the list has no child positions to request for them.
		if (groupPosition >= 2 && groupPosition <= groupArray.size() - 1 + 2)
			return childArray.get(groupPosition - 2).size();
		else
			return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// For the fixed rows this returns the boxed Integer 0 rather than a name, so callers must
		// not cast the result to String for positions 0 and 1.
		if (groupPosition >= 2 && groupPosition <= groupArray.size() - 1 + 2)
			return groupArray.get(groupPosition - 2);
		else
			return 0;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null for the fixed rows; for a category, childPosition must be inside that
		// category's list or get throws.
		if (groupPosition >= 2 && groupPosition <= groupArray.size() - 1 + 2)
			return childArray.get(groupPosition - 2).get(childPosition);
		else
			return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions and do not follow their data if the lists change, which matches
		// hasStableIds reporting false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * For LayoutInflater inflate Item View
	 * 
	 * @param position
	 */
	public int getItemViewType(int position) {
		// Not an override; getGroupView and getChildView call it to choose a layout. Positions
		// past the last category fall back to TYPE_TOOL.
		if (position == 0)
			return TYPE_TOOL;// 我的计算器
		else if (position == 1)
			return TYPE_RECIPE;// 菜谱
		else if (position >= 2 && position <= groupArray.size() - 1 + 2)
			return TYPE_BAIKE;// 惠宝宝百科
		else
			return TYPE_TOOL;// 默认
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		// Only the cache for the chosen type gets filled; the other two stay null, and the second
		// switch touches only the matching one.
		ToolTopViewCache topviewCache = null;
		ToolRecipeViewCache recipeviewCache = null;
		ToolBaikeViewCache baikeviewCache = null;

		//这为item确定合适的 view type
		int itemViewType = getItemViewType(groupPosition);

			// The group type count is left at the adapter default of one, so the list may hand
			// back a view built for another kind of row; each branch checks the tag's class and
			// inflates a new view on a mismatch instead of reusing it.
			switch (itemViewType) 
			{
				case TYPE_TOOL:
					if(convertView == null)
					{
						convertView = LayoutInflater.from(mContext).inflate(
								R.layout.tools_list_item_cal, null);
						topviewCache = new ToolTopViewCache();

						topviewCache.itemSex = (Button) convertView.findViewById(R.id.tools_sex_btn);
						topviewCache.itemHeight = (Button) convertView.findViewById(R.id.tools_height_btn);
						topviewCache.itemWeight = (Button) convertView.findViewById(R.id.tools_weight_btn);

						// The tag spares later binds the findViewById calls and records which
						// layout this view holds.
						convertView.setTag(topviewCache);
					}					
					else
					{
						Object tag = convertView.getTag();
						if (tag instanceof ToolTopViewCache) 
						{
							topviewCache = (ToolTopViewCache) tag;
						}
						else
						{
							convertView = LayoutInflater.from(mContext).inflate(
									R.layout.tools_list_item_cal, null);
							topviewCache = new ToolTopViewCache();

							topviewCache.itemSex = (Button) convertView.findViewById(R.id.tools_sex_btn);
							topviewCache.itemHeight = (Button) convertView.findViewById(R.id.tools_height_btn);
							topviewCache.itemWeight = (Button) convertView.findViewById(R.id.tools_weight_btn);

							convertView.setTag(topviewCache);
						}
					}
					break;
				case TYPE_RECIPE:
					if (convertView == null)
					{
						convertView = LayoutInflater.from(mContext).inflate(
								R.layout.tools_list_item_recipes, null);
						recipeviewCache = new ToolRecipeViewCache();

						// The recipe cache holds no views; it only marks this view as a recipe row
						// for the instanceof check when the view is reused.
						convertView.setTag(recipeviewCache);
					}
					else
					{
						Object tag = convertView.getTag();
						if (tag instanceof ToolRecipeViewCache) 
						{
							recipeviewCache = (ToolRecipeViewCache) tag;
						} 
						else 
						{
							convertView = LayoutInflater.from(mContext).inflate(
									R.layout.tools_list_item_recipes, null);
							recipeviewCache = new ToolRecipeViewCache();

							convertView.setTag(recipeviewCache);
						}
					}
					break;
			
				case TYPE_BAIKE:
					// 惠宝宝百科标题
					if (convertView == null) 
					{
						convertView = LayoutInflater.from(mContext).inflate(
								R.layout.tools_expandable_group, null);
						baikeviewCache = new ToolBaikeViewCache();

						baikeviewCache.itemGroupName = (TextView) convertView.findViewById(R.id.tools_expandable_group_name);
						baikeviewCache.itemGroupCount = (TextView) convertView.findViewById(R.id.tools_expandable_group_count);

						convertView.setTag(baikeviewCache);
					} 
					else
						{
							Object tag = convertView.getTag();
							if (tag instanceof ToolBaikeViewCache) 
							{
								baikeviewCache = (ToolBaikeViewCache) tag;
							} 
							else 
							{
								convertView = LayoutInflater.from(mContext).inflate(
										R.layout.tools_expandable_group, null);
								baikeviewCache = new ToolBaikeViewCache();

								baikeviewCache.itemGroupName = (TextView) convertView.findViewById(R.id.tools_expandable_group_name);
								baikeviewCache.itemGroupCount = (TextView) convertView.findViewById(R.id.tools_expandable_group_count);

								convertView.setTag(baikeviewCache);
							}
						}
					break;
		}		

		// 新载入的数据绑定显示
		switch (itemViewType) {
			case TYPE_TOOL:
				// Backgrounds and click listeners are set on every bind, replacing any left on a
				// recycled view; each button starts its activity through mContext.
				topviewCache.itemSex.setBackgroundResource(R.drawable.tools_sexbtn);
				topviewCache.itemSex.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(mContext, SexActivity.class);
						mContext.startActivity(intent);
					}
				});
				topviewCache.itemHeight.setBackgroundResource(R.drawable.tools_heightbtn);
				topviewCache.itemHeight.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(mContext, HeightActivity.class);
						mContext.startActivity(intent);
					}
				});
				topviewCache.itemWeight.setBackgroundResource(R.drawable.tools_weightbtn);
				topviewCache.itemWeight.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(mContext, WeightActivity.class);
						mContext.startActivity(intent);
					}
				});
				break;
			// Compares the category name with five string resources and, for the one that matches,
			// uses its up drawable when it equals choiceGroup and its down drawable otherwise. A
			// name matching none of the five keeps whatever background the reused view already
			// had.
			case TYPE_BAIKE:
				// 惠宝宝百科标题
				if(groupArray.get(groupPosition-2).equals(mContext.getString(R.string.key_fayu)))
				{
					if(choiceGroup.equals(mContext.getString(R.string.key_fayu)))
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_1_up);//点中
					else
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_1_down);//没点中
				}
				else if(groupArray.get(groupPosition-2).equals(mContext.getString(R.string.key_jibing)))
				{
					if(choiceGroup.equals(mContext.getString(R.string.key_jibing)))
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_2_up);//点中
					else
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_2_down);//没点中
				}
				else if(groupArray.get(groupPosition-2).equals(mContext.getString(R.string.key_baojian)))
				{
					if(choiceGroup.equals(mContext.getString(R.string.key_baojian)))
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_3_up);//点中
					else
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_3_down);//没点中
				}
				else if(groupArray.get(groupPosition-2).equals(mContext.getString(R.string.key_yinshi)))
				{
					if(choiceGroup.equals(mContext.getString(R.string.key_yinshi)))
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_4_up);//点中
					else
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_4_down);//没点中
				}
				else if(groupArray.get(groupPosition-2).equals(mContext.getString(R.string.key_taijiao)))
				{
					if(choiceGroup.equals(mContext.getString(R.string.key_taijiao)))
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_5_up);//点中
					else
						baikeviewCache.itemGroupName.setBackgroundResource(R.drawable.baike_mark_5_down);//没点中
				}
				
				// Concatenation turns the count into text; passing a bare int to setText would be
				// read as a string resource id.
				baikeviewCache.itemGroupCount.setText(bkDB.queryAllMarkCountByKey(mContext,groupArray.get(groupPosition-2))+"");// 总计
				break;
		}
		
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		View view = null;
		// 这为item确定合适的 view type
		int itemViewType = getItemViewType(groupPosition);

		// Fixed rows report zero children in getChildrenCount, so no child view is requested for
		// them.
		if (itemViewType == TYPE_TOOL || itemViewType == TYPE_RECIPE)
		{
			return null;
		}
		else
			{
				// All children share one layout, so a recycled view is reused without checking its
				// tag, and both TextViews are looked up again on each bind.
				if (convertView == null) 
				{
					convertView = LayoutInflater.from(mContext).inflate(
							R.layout.tools_expandable_group_child, null);
				}

				TextView nameText = (TextView) convertView.findViewById(R.id.tools_expandable_child_name);

				// 惠宝宝百科下拉
				TextView countText = (TextView) convertView.findViewById(R.id.tools_expandable_child_count);// 人数

				String childName = childArray.get(groupPosition - 2).get(childPosition);
				// The count is queried per child on each bind, using the same string shown in nameText.
				countText.setText(bkDB.queryAllCountByKey(mContext,childArray.get(groupPosition - 2).get(childPosition))+"");// 总计

				nameText.setText(childName);

				view = convertView;
				return view;

			}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Lets every child row receive clicks.
		return true;
	}

	public int getSelectItem() {
		return selectItem;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}

	public int getSelectItemChild() {
		return selectItemChild;
	}

	public void setSelectItemChild(int selectItemChild) {
		this.selectItemChild = selectItemChild;
	}

	public int getCurrentPosition()
	{
		return currentPosition;
	}
	
	public void setCurrentPosition(int position) 
	{
		this.currentPosition = position;
	}

	/**
	 * Only stores the name and does not notify the list, so headers keep their old backgrounds
	 * until getGroupView runs for them again.
	 */
	public void setChoiceGroup(String choiceGroup) {
		this.choiceGroup = choiceGroup;
	}
}
