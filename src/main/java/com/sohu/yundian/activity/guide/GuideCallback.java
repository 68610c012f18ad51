/*
 * Callback that hands implementers a new int index.
 */
package com.sohu.yundian.activity.guide;

public interface GuideCallback {
	public abstract void onIndexChanged(int index);
}
