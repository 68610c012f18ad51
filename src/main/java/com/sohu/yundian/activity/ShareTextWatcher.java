/*
 * Keeps ShareActivity's character counter and send button in step with a 140-character limit as
 * the content is edited.
 */
package com.sohu.yundian.activity;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

final class ShareTextWatcher implements TextWatcher {
    final ShareActivity activity;
    private final ColorStateList countColors;

    ShareTextWatcher(ShareActivity shareactivity)
    {
        super();
        this.activity = shareactivity;
        // The colors are captured once here, so countText must exist before this watcher is built;
        // they are restored whenever the text is back within the limit.
        this.countColors = shareactivity.countText.getTextColors();
    }

    @Override
	public final void afterTextChanged(Editable editable)
    {
    }

    @Override
	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // The length is read from contentEdit, not from the callback arguments. With 130
        // characters the counter shows 10 remaining and send is enabled. With 150 it shows 10 over
        // in opaque red and send is disabled. Exactly 140 shows 0 and send stays enabled.
        int l = activity.contentEdit.getText().toString().length();
        if(l <= 140)
        {
            l = 140 - l;
            activity.countText.setTextColor(countColors);
            if(!activity.sendButton.isEnabled())
            {
                activity.sendButton.setEnabled(true);
            }
        } else
        {
            l = l - 140;
            activity.countText.setTextColor(0xffff0000);
            if(activity.sendButton.isEnabled())
            {
                activity.sendButton.setEnabled(false);
            }
        }
        activity.countText.setText((new StringBuilder()).append(l).toString());
    }
}
