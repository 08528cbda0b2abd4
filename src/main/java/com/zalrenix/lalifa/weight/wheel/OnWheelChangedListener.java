package com.zalrenix.lalifa.weight.wheel;

/**
 * Listener for changes of the current item of a wheel, given both the old and the new value.
 */
public interface OnWheelChangedListener {
    /**
     * 回调滚轮滚动状态更改
     *
     * @param wheel 滚动的车轮视图
     * @param oldValue 旧的滚轮值
     * @param newValue 新的车轮值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
