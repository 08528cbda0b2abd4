/*
 * Binds FachuzanActivity's back image, tab strip and pager and sends back-image clicks to
 * onViewClicked. unbind reverses this once and throws if it is called again.
 */
package com.zalrenix.lalifa.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

public class FachuzanActivity_ViewBinding implements Unbinder {
  private FachuzanActivity target;

  private View backIvClickView;

  /**
   * Activity form: views are looked up from the window's decor view, so this must run after the
   * content view is set.
   */
  @UiThread
  public FachuzanActivity_ViewBinding(FachuzanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FachuzanActivity_ViewBinding(final FachuzanActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without back_iv throws here, with a message that names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FachuzanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // The back image is the only view with a listener, so it is the only listener cleared.
    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
  }
}
