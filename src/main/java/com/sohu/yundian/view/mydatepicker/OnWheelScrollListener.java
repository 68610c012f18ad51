package com.sohu.yundian.view.mydatepicker;

/**
 * 滚轮滚动监听接口。
 * 
 */
public interface OnWheelScrollListener {
	/**
	 * 当滚轮开始滚动，回调该方法。
	 * 
	 * @param wheel 滚动的滚轮
	 */
    void onScrollingStarted(WheelView wheel);
    
    /**
     *当滚轮滚动完成，回调该方法。
     * 
     * @param wheel 滚动的滚轮
     */
    void onScrollingFinished(WheelView wheel);
}
