/*
 * Supplies a list view with rows built from a list of Comment objects, each showing a name, a
 * cover image and a download state. getView inflates a row only when no recycled view is given,
 * and keeps its child views in a CartoonViewHolder set as the row's tag. A row whose jpg already
 * sits in CARTOON_DIR hides its size text and progress bar. Any other row shows a tap-to-download
 * size, and shows its progress bar only if it matches activity.fileName. setItems swaps the
 * backing list, and the caller then calls notifyDataSetChanged.
 */
package com.sohu.yundian.activity.tool;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.Comment;

import java.io.File;
import java.util.List;

final class CartoonAdapter extends BaseAdapter
{
  /**
   * Read in getView for fileName and handed to each new view holder.
   */
  final CartoonActivity activity;
  private Context context;
  private List items;

  CartoonAdapter(CartoonActivity paramCartoonActivity, Context paramContext, List paramList)
  {
    this.activity = paramCartoonActivity;
    this.context = paramContext;
    this.items = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so ids shift whenever the list changes.
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CartoonViewHolder localCartoonViewHolder;
    Comment localComment = (Comment)this.items.get(paramInt);
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.cartoon_list_item, null);
      localCartoonViewHolder = new CartoonViewHolder(this.activity);
      localCartoonViewHolder.title = ((TextView)paramView.findViewById(R.id.cartoon_item_name));
      localCartoonViewHolder.cover = ((ImageView)paramView.findViewById(R.id.cartoon_item_photo));
      localCartoonViewHolder.sizeText = ((TextView)paramView.findViewById(R.id.cartoon_item_size));
      localCartoonViewHolder.progress = ((ProgressBar)paramView.findViewById(R.id.cartoon_item_progress_bar));
      paramView.setTag(localCartoonViewHolder);
    }
    else
    {
      localCartoonViewHolder = (CartoonViewHolder)paramView.getTag();
    }
    localCartoonViewHolder.title.setText(localComment.getName());
    // For an id of 42 the path is CARTOON_DIR + "cartoon_42.jpg", the same name
    // CartoonItemClickListener checks.
    String str1 = CartoonActivity.CARTOON_DIR + "cartoon_" + localComment.getId() + ".jpg";
    if (new File(str1).exists())
    {
      // 4 is View.INVISIBLE, which hides the view but keeps its space in the row.
      localCartoonViewHolder.sizeText.setVisibility(4);
      localCartoonViewHolder.progress.setVisibility(4);
    }
    else
    {
      // Only the row whose file matches activity.fileName shows progress; 0 is View.VISIBLE. A
      // recycled view may come from a saved row, so both views are set here too.
      if (("cartoon_" + localComment.getId() + ".jpg").equals(this.activity.fileName))
        localCartoonViewHolder.progress.setVisibility(0);
      else
        localCartoonViewHolder.progress.setVisibility(4);
      localCartoonViewHolder.sizeText.setVisibility(0);
      // Integer division: a like count of 204800 shows 200KB, and anything under 1024 shows 0KB.
      localCartoonViewHolder.sizeText.setText("点击下载 :" + localComment.getLikeCount() / 1024 + "KB");
    }
    // The context must be an Activity whose application is SHAppContext, or these casts throw
    // ClassCastException.
    SHAppContext localSHAppContext = (SHAppContext)((Activity)this.context).getApplication();
    if (localComment.getAvatar().isEmpty())
      localCartoonViewHolder.cover.setImageResource(R.drawable.photo_noimage);
    else
      localSHAppContext.imageLoader.display(localCartoonViewHolder.cover, localComment.getAvatar());
    return paramView;
  }

  public final void setItems(List paramList)
  {
    this.items = paramList;
  }
}
