/*
 * ButterKnife binding for FabuTieziPop. It looks up the five clickable views by id, stores them in
 * the popup's fields, and forwards their clicks to onViewClicked. It keeps its own reference to
 * each view so unbind can remove the listeners. All five views have click listeners, so each one
 * is found, cast and given a listener in the same pattern.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class FabuTieziPop_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private FabuTieziPop target;

  private View txtLlView;
  private View photoLlView;
  private View videoLlView;
  private View yuyinLlView;
  private View closeIvView;

  @UiThread
  public FabuTieziPop_ViewBinding(FabuTieziPop target) {
    // The popup is a View, so it also serves as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public FabuTieziPop_ViewBinding(final FabuTieziPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the popup's layout; castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.txt_ll, "field 'txtLl' and method 'onViewClicked'");
    target.txtLl = Utils.castView(view, R.id.txt_ll, "field 'txtLl'", LinearLayout.class);
    txtLlView = view;
    // Clicks pass through the debouncing listener, so quick repeat taps are dropped before
    // onViewClicked sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_ll, "field 'photoLl' and method 'onViewClicked'");
    target.photoLl = Utils.castView(view, R.id.photo_ll, "field 'photoLl'", LinearLayout.class);
    photoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_ll, "field 'videoLl' and method 'onViewClicked'");
    target.videoLl = Utils.castView(view, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    videoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuyin_ll, "field 'yuyinLl' and method 'onViewClicked'");
    target.yuyinLl = Utils.castView(view, R.id.yuyin_ll, "field 'yuyinLl'", LinearLayout.class);
    yuyinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FabuTieziPop target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLl = null;
    target.photoLl = null;
    target.videoLl = null;
    target.yuyinLl = null;
    target.closeIv = null;

    // The saved view references are needed here because the popup's fields were already cleared
    // above.
    txtLlView.setOnClickListener(null);
    txtLlView = null;
    photoLlView.setOnClickListener(null);
    photoLlView = null;
    videoLlView.setOnClickListener(null);
    videoLlView = null;
    yuyinLlView.setOnClickListener(null);
    yuyinLlView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
