package com.zalrenix.lalifa.weight.wheel;

/**
 * Listener told which item index of a wheel was clicked.
 */
public interface OnWheelClickedListener {
	/**
	 * 回调项目在给定 index 处被点击.
	 * 
	 * @param wheel 该滚轮被点击。
	 * @param itemIndex 被点击项目的索引
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
