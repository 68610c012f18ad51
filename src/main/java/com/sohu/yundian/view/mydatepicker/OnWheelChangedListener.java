package com.sohu.yundian.view.mydatepicker;

/**
 * 滚轮变化监听者接口。
 * 
 */
public interface OnWheelChangedListener {
	/**
	 * 如果滚轮改变了其current item，回调该方法。
	 * 
	 * @param wheel 变化的滚轮
	 * @param oldValue 旧值
	 * @param newValue 新值
	 */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
