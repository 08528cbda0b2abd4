/*
 * Connects the popup's annotated fields to views in its layout and wires the address row and the
 * confirm button to onViewClicked. The constructor looks up and casts each id, and keeps the two
 * clickable views so that unbind can detach their listeners and then null every field.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class ShaixuanPop_ViewBinding implements Unbinder {
  private ShaixuanPop target;

  private View addressLlView;

  private View sureTvView;

  @UiThread
  public ShaixuanPop_ViewBinding(ShaixuanPop target) {
    this(target, target);
  }

  @UiThread
  public ShaixuanPop_ViewBinding(final ShaixuanPop target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type. So a layout that lacks any of
    // these views fails at bind time, not on later use.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.recycler3 = Utils.findRequiredViewAsType(source, R.id.recycler3, "field 'recycler3'", RecyclerView.class);
    target.recycler4 = Utils.findRequiredViewAsType(source, R.id.recycler4, "field 'recycler4'", RecyclerView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // Found once and used for both the field and the listener. The reference is kept so that
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    addressLlView = view;
    // The debouncing listener drops a click that comes too soon after another. Quick double taps
    // therefore do not open two pickers or post the filter twice.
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
    target.minAgeEd = Utils.findRequiredViewAsType(source, R.id.min_age_ed, "field 'minAgeEd'", EditText.class);
    target.maxAgeEd = Utils.findRequiredViewAsType(source, R.id.max_age_ed, "field 'maxAgeEd'", EditText.class);
    target.recycler5 = Utils.findRequiredViewAsType(source, R.id.recycler5, "field 'recycler5'", RecyclerView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaixuanPop target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler1 = null;
    target.recycler2 = null;
    target.recycler3 = null;
    target.recycler4 = null;
    target.addressTv = null;
    target.addressLl = null;
    target.sureTv = null;
    target.ll = null;
    target.minAgeEd = null;
    target.maxAgeEd = null;
    target.recycler5 = null;
    target.scroll = null;

    // Removing the listeners stops a late click from calling onViewClicked on a popup whose fields
    // are now null.
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
