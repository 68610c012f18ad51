/*
 * Feeds one list with six row kinds built from a single item list. Rows 0 to 10 show the first
 * eleven items (a header, two share rows and plain rows), row 11 is a fixed separator, later rows
 * show the remaining items as recommended apps, and a logout row may end the list. getCount,
 * getItem, getItemViewType and getView share one position map: rows 0 to 10 read items[position]
 * and rows from 12 read items[position - 1]. getView inflates a layout per view type, caches its
 * views in an ItemViewHolder stored as the view's tag, then binds the item.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.activity.app.SHAppContext;
import com.sohu.yundian.model.AppItem;
import com.sohu.yundian.share.tencent.OAuthParams;
import com.sohu.yundian.share.tencent.TokenKeeper;
import com.sohu.yundian.share.weibo.ShareUtil;
import com.sohu.yundian.share.BitmapUtil;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import java.util.List;

public final class AppGridAdapter extends BaseAdapter {
    boolean sdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    /**
     * View type ids returned by getItemViewType. Android requires them to run from 0 to
     * getViewTypeCount() minus 1, and getView switches on them.
     */
    final int typeFirst = 0;
    final int typeSecond = 1;
    final int typeThird = 2;
    final int typeFourth = 3;
    final int typeFifth = 4;
    final int typeSixth = 5;
    /**
     * When true, adds the logout row and its view type. It is auto-unboxed, so it must not be
     * null.
     */
    private Boolean showLogout;
    // rows 5 and 6 are share rows and have no icon
    private int[] iconIds = {R.drawable.icon_user_bg, R.drawable.icon_shequ_bg, R.drawable.icon_shuozi_bg, R.drawable.icon_renmai_bg, R.drawable.icon_yunwu_bg, 0, 0, R.drawable.cate_icon_richang, R.drawable.cate_icon_baike, R.drawable.cate_icon_cuxiao, R.drawable.self_icon_11, R.drawable.self_icon_12};
    Context context;
    Weibo weibo;
    SsoHandler ssoHandler;
    OAuthParams oAuth;
    /**
     * Raw list of AppItem. Each entry fills one row, shifted down by one after the separator.
     */
    List items;

    public AppGridAdapter(Context context, List items, Boolean showLogout) {
        this.context = context;
        this.items = items;
        this.showLogout = showLogout;
    }

    @Override
    public int getCount() {
        int count = 0;
        // For example, 15 items with logout give 17 rows. Items 0 to 10 are rows 0 to 10, the
        // separator is row 11, items 11 to 14 are rows 12 to 15, and logout is row 16. Under 11
        // items no separator row is counted.
        if (items.size() < 11) {
            if (showLogout)
                count = items.size() + 1;
            else
                count = items.size();
        } else {
            if (showLogout)
                count = items.size() + 2;
            else
                count = items.size() + 1;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        // Returns null for the separator at 11 and for the logout row. For example, with 15 items
        // row 12 returns items[11] and row 16 returns null.
        if (position >= 0 && position <= 10)
            object = items.get(position);
        else if (position >= 12 && position <= items.size())
            object = items.get(position - 1);
        else
            object = null;
        return object;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not item indexes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = typeFirst;
        // Row 0 is the header, rows 5 and 6 the share rows, and other rows up to 10 plain rows.
        // Row 11 is the separator, rows 12 to items.size() are app rows and items.size() + 1 is
        // logout. Any other position falls back to typeFirst.
        if (position >= 0 && position <= 10) {
            if (position == 0)
                type = typeFirst;
            else if (position == 5 || position == 6)
                type = typeSecond;
            else
                type = typeThird;
        } else if (position == 11)
            type = typeFourth;
        else if (position >= 12 && position <= items.size())
            type = typeFifth;
        else if (position == items.size() + 1)
            type = typeSixth;
        return type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        int viewType = getItemViewType(position);
        AppItem app = null;

        // Uses the same map as getItem. app stays null for the separator and logout rows, whose
        // bindings read no item.
        if (position >= 0 && position <= 10)
            app = (AppItem) items.get(position);
        else if (position >= 12 && position <= items.size())
            app = (AppItem) items.get(position - 1);
        else
            app = null;

        // A recycled view comes back only for a row of the same view type, so its tag holds the
        // holder that this type's branch created.
        if (convertView == null) {
            switch (viewType) {
                case typeFirst:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_icon_text, null);
                    holder = new ItemViewHolder();
                    holder.titleText = (TextView) convertView.findViewById(R.id.list_item_icon_text);
                    holder.icon = (ImageView) convertView.findViewById(R.id.list_item_icon);
                    holder.headImage = (ImageView) convertView.findViewById(R.id.list_item_badge);
                    convertView.setTag(holder);
                    break;
                case typeSecond:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_share, null);
                    holder = new ItemViewHolder();
                    holder.subtitleText = (TextView) convertView.findViewById(R.id.list_item_share_text);
                    holder.actionButton = (Button) convertView.findViewById(R.id.list_item_share_btn);
                    convertView.setTag(holder);
                    break;
                case typeThird:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_center, null);
                    holder = new ItemViewHolder();
                    holder.nameText = (TextView) convertView.findViewById(R.id.list_item_center_text1);
                    holder.thumbnail = (ImageView) convertView.findViewById(R.id.list_item_center_icon);
                    holder.dateText = (TextView) convertView.findViewById(R.id.list_item_center_text2);
                    convertView.setTag(holder);
                    break;
                case typeFourth:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_separator, null);
                    holder = new ItemViewHolder();
                    holder.separatorText = (TextView) convertView.findViewById(R.id.list_item_separator_text);
                    convertView.setTag(holder);
                    break;
                case typeFifth:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_text_btn, null);
                    holder = new ItemViewHolder();
                    holder.labelText = (TextView) convertView.findViewById(R.id.big_icon_text);
                    holder.valueText = (TextView) convertView.findViewById(R.id.big_icon_text2);
                    holder.appIcon = (ImageView) convertView.findViewById(R.id.big_icon);
                    holder.secondaryButton = (Button) convertView.findViewById(R.id.big_icon_interact);
                    convertView.setTag(holder);
                    break;
                case typeSixth:
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_logout, null);
                    holder = new ItemViewHolder();
                    holder.footerText = (TextView) convertView.findViewById(R.id.list_item_logout_text);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // The context must be an Activity whose application is SHAppContext, or these casts throw.
        SHAppContext appContext = (SHAppContext) ((Activity) context).getApplication();
        switch (viewType) {
            case typeFirst:
                holder.titleText.setText(app.getName());
                holder.icon.setImageResource(iconIds[position]);
                // An empty head image shows the bundled default head rounded with radius 60.
                // Otherwise the application's imageLoader fills the view from that address.
                if (app.getHeadImage().isEmpty()) {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head);
                    bitmap = BitmapUtil.roundCorners(bitmap, 60);
                    holder.headImage.setImageBitmap(bitmap);
                } else {
                    appContext.imageLoader.display(holder.headImage, app.getHeadImage());
                }
                break;
            case typeSecond:
                // Row 5 reflects Weibo login and row 6 Tencent login. The background is rechecked
                // on every bind, so notifyDataSetChanged after a login updates it.
                switch (position) {
                    case 5:
                        if (ShareUtil.isWeiboLoggedIn(context)) {
                            holder.actionButton.setBackgroundResource(R.drawable.bottom_btn_on);
                        } else {
                            holder.actionButton.setBackgroundResource(R.drawable.bottom_btn);
                        }
                        // A new listener is attached on each bind, replacing the one a recycled
                        // button held.
                        holder.actionButton.setOnClickListener(new WeiboLoginListener(this));
                        break;
                    case 6:
                        if (TokenKeeper.isLoggedIn(context)) {
                            holder.actionButton.setBackgroundResource(R.drawable.bottom_btn_on);
                        } else {
                            holder.actionButton.setBackgroundResource(R.drawable.bottom_btn);
                        }
                        holder.actionButton.setOnClickListener(new TencentLoginListener(this));
                        break;
                    default:
                        break;
                }
                holder.subtitleText.setText(app.getName());
                break;
            case typeThird:
                holder.nameText.setText(app.getName());
                // iconIds is indexed by row, which equals the item index for rows up to 10.
                holder.thumbnail.setImageResource(iconIds[position]);
                holder.dateText.setText(app.getValue());
                break;
            case typeFourth:
                // Fixed separator title, not taken from any item.
                holder.separatorText.setText("应用推荐");
                break;
            case typeFifth:
                appContext.imageLoader.display(holder.appIcon, app.getIcon());
                holder.labelText.setText(app.getName());
                holder.valueText.setText(app.getValue());
                // The listener gets the row position, which is one more than the item index here.
                holder.secondaryButton.setOnClickListener(new AppItemClickListener(this, position));
                break;
            case typeSixth:
                // Fixed label; this row has no backing item.
                holder.footerText.setText("退出登录");
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        int typeCount;
        // Must exceed every type getItemViewType returns for a counted row. Without logout the
        // count stops after typeFifth, giving 5 types; with logout there are 6.
        if (showLogout)
            typeCount = typeSixth + 1;
        else
            typeCount = typeSixth;
        return typeCount;
    }
}
