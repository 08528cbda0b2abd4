/*
 * Supplies a wheel's item views by index, plus a separate empty-item view and the item count.
 * DataSetObserver instances can be registered and unregistered to get data-change notifications.
 */
package com.zalrenix.lalifa.weight.wheel;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	/**
	 * 获取项目的数
	 */
	public int getItemsCount();

	/**
	 * 获取指定索引的项视图
	 * @param parent 包含该项目的父视图
	 */
	public View getItem(int index, View convertView, ViewGroup parent);

	/**
	 * 获取空项视图
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * 注册数据集观察者
	 */
	public void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 注销数据集观察者
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);

}
