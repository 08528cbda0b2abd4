/*
 * Connects YuyinPop's annotated fields to the views found by id in the popup, and sends clicks on
 * the mic icon and the close text to onViewClicked. The constructor must finish before onCreate
 * uses the fields. unbind clears the fields and both listeners, and it may run only once.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class YuyinPop_ViewBinding implements Unbinder {
  private YuyinPop target;

  private View luyinIvView;
  private View closeTvView;

  @UiThread
  public YuyinPop_ViewBinding(YuyinPop target) {
    // The popup is a View, so it is both the target and the root searched for ids.
    this(target, target);
  }

  @UiThread
  public YuyinPop_ViewBinding(final YuyinPop target, View source) {
    this.target = target;

    View view;
    // The time and status texts are only assigned to fields and get no click listener.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.luyin_iv, "field 'luyinIv' and method 'onViewClicked'");
    target.luyinIv = Utils.castView(view, R.id.luyin_iv, "field 'luyinIv'", ImageView.class);
    luyinIvView = view;
    // The debouncing listener ignores rapid repeat taps. This keeps a double tap from starting and
    // then at once saving a recording.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onViewClicked'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    closeTvView = view;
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
    YuyinPop target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.typeTv = null;
    target.luyinIv = null;
    target.closeTv = null;

    // Removing the listeners drops the views' references to the popup.
    luyinIvView.setOnClickListener(null);
    luyinIvView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
