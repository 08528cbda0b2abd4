package com.zalrenix.lalifa.weight.wheel;

/**
 * Adapter that supplies a wheel with text items and a maximum item length.
 */
public interface WheelAdapter {
    /**
     * 获取项目的数
     */
    public int getItemsCount();

    /**
     * 获取指定索引的项
     */
    public String getItem(int index);

    /**
     * Gets maximum item length.
     * 获得最大项目长度。
     */
    public int getMaximumLength();
}
