/*
 * Pairs a string resource with a layout resource for one sheet row; subclasses supply the tap
 * action by overriding perform(), which the sheet calls before it closes.
 */
package com.sohu.yundian.share;

/**
 * One entry of the action sheet that DialogHelper.createShareDialog builds: a text and the layout
 * it is shown in. perform() runs when the entry is tapped.
 */
public class MenuItem {

	private int textResId;
	private int layoutResId;

	public MenuItem(int textResId, int layoutResId) {
		this.textResId = textResId;
		this.layoutResId = layoutResId;
	}

	public int getTextResId() {
		return textResId;
	}

	public int getLayoutResId() {
		return layoutResId;
	}

	/** Does nothing for a title or cancel entry; the action entries override it. */
	public void perform() {
	}
}
