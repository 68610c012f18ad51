package com.sohu.yundian.activity.blog;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * onTextChanged keeps the new text in previousText, and afterTextChanged reads its length to
 * enforce the 500 character limit.
 */
final class BlogContentWatcher implements android.text.TextWatcher {
    private CharSequence previousText;
    final AddBlogActivity activity;
    private int selectionEnd;
    private int selectionStart;

    BlogContentWatcher(AddBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int len = s.length();
        // The counter shows the current length, including text that is about to be trimmed.
        activity.locationTextView.setText(String.valueOf(len));
        selectionStart = activity.contentEdit.getSelectionStart();
        selectionEnd = activity.contentEdit.getSelectionEnd();
        // 超过500字时删除刚输入的字符
        if (previousText.length() > 500) {
            // Above 500 characters, the characters over 500 are removed from before the cursor
            // (from the start when the cursor is nearer it) and the cursor moves back by as many,
            // so typing a 501st character returns the text to 500.
            int tempSelection = Math.max(selectionStart - (len - 500), 0);
            s.delete(tempSelection, tempSelection + len - 500);
            activity.contentEdit.setText(s);
            activity.contentEdit.setSelection(tempSelection);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
            int count) {
        previousText = s;
    }
}
