package com.zalrenix.lalifa.weight.wheel;

/**
 * Listener for the start and the end of a wheel's scrolling.
 */
public interface OnWheelScrollListener {
	/**
	 * 滚轮开始滚动时回调
	 * @param wheel 滚动车轮
	 */
	void onScrollingStarted(WheelView wheel);
	  
	/**
	 * 滚轮停止时回调 .
	 * @param wheel 滚动车轮
	 */
	void onScrollingFinished(WheelView wheel);
}
