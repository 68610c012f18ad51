package com.sohu.yundian.view.mydatepicker;

/**
 * 滚轮适配接口。用于滚轮的元素。
 * 
 */
public interface WheelAdapter {
    
	/**
	 * 返回项的数量。
	 * 
	 * @return 项的数量
	 */
    public int getItemsCount();
    
    /**
     * 返回滚轮项元素
     * 
     * @param index 元素项索引
     * @return 项元素，如果索引无效返回null
     */
    public String getItem(int index);
    
    /**
	 * 返回项的最大长度
	 * 
     * @return 最大长度
     */
    public int getMaximumLength();
}
