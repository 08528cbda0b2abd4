/*
 * Callback contract reporting a tab selection and a repeated selection.
 */
package com.zalrenix.lalifa.weight.tablayout;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
