/*
 * Wires MyTaskTopFragment's sliding tab strip and pager fields to views found by id under the
 * given root view. unbind nulls them again.
 */
package com.zalrenix.lalifa.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

public class MyTaskTopFragment_ViewBinding implements Unbinder {
  private MyTaskTopFragment target;

  @UiThread
  public MyTaskTopFragment_ViewBinding(MyTaskTopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has another type. The quoted text
    // names the field in that error.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTaskTopFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
