/*
 * Connects VipPop's annotated fields to the views found by id in the popup, and sends clicks on
 * the close icon, both payment rows and the confirm button to onViewClicked. The constructor must
 * finish before onCreate uses any bound field. unbind clears the fields and listeners in reverse,
 * and it may run only once.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class VipPop_ViewBinding implements Unbinder {
  private VipPop target;

  private View closeIvView;
  private View wxLlView;
  private View zfbLlView;
  private View sureTvView;

  @UiThread
  public VipPop_ViewBinding(VipPop target) {
    // The popup is itself a View, so it serves as both the field holder and the root searched for
    // ids.
    this(target, target);
  }

  @UiThread
  public VipPop_ViewBinding(final VipPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so fast double taps do not trigger two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields and get no click listener.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    wxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb_ll, "field 'zfbLl' and method 'onViewClicked'");
    target.zfbLl = Utils.castView(view, R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
    zfbLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPop target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.recycler = null;
    target.wxIv = null;
    target.wxLl = null;
    target.zfbIv = null;
    target.zfbLl = null;
    target.sureTv = null;
    target.ll = null;

    // Listeners are removed so the views no longer hold a reference back to the popup.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    wxLlView.setOnClickListener(null);
    wxLlView = null;
    zfbLlView.setOnClickListener(null);
    zfbLlView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
