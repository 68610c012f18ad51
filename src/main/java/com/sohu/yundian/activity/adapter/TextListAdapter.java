/*
 * Shows a list of Notice objects as single text rows holding each notice's content, reusing a
 * TextViewHolder stored in the tag of recycled rows.
 */
package com.sohu.yundian.activity.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sohu.yundian.activity.R;
import com.sohu.yundian.model.Notice;

import java.util.List;

public final class TextListAdapter extends BaseAdapter {
    boolean sdCardMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    private Context context;
    private List items;

    public TextListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // One row per notice; the list must not be null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
   		TextViewHolder holder;
   		// Every entry must be a Notice, since it is cast here.
   		Notice notice = (Notice) getItem(position);

   		// Inflates the layout and looks up the text view only for new rows. Recycled rows reuse
   		// the holder from their tag.
   		if (convertView == null) {
   			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_text, null);
   			holder = new TextViewHolder();
   			holder.text = (TextView) convertView.findViewById(R.id.list_item_text);
   			convertView.setTag(holder);
   		} else {
   			holder = (TextViewHolder) convertView.getTag();
   		}

   		holder.text.setText(notice.getContent());
   		return convertView;
   	}
}
