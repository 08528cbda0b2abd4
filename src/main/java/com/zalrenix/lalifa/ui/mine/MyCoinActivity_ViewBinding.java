/*
 * Binds MyCoinActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the WeChat row, the Alipay row and the confirm button to onViewClicked through
 * debouncing listeners. The three clickable views are kept in fields so unbind can detach their
 * listeners later. unbind clears every bound field and may be called only once.
 */
package com.zalrenix.lalifa.ui.mine;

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
import com.zalrenix.lalifa.weight.MyTitleView;

public class MyCoinActivity_ViewBinding implements Unbinder {
  private MyCoinActivity target;

  private View view2131297574;

  private View view2131297599;

  private View view2131297394;

  @UiThread
  public MyCoinActivity_ViewBinding(MyCoinActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCoinActivity_ViewBinding(final MyCoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    // The view is fetched once and then cast, because the same instance is also kept for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    view2131297574 = view;
    // DebouncingOnClickListener drops clicks that come in right after another one, which stops
    // quick double taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb_ll, "field 'zfbLl' and method 'onViewClicked'");
    target.zfbLl = Utils.castView(view, R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCoinActivity target = this.target;
    // Clearing target on the first call makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.moneyTv = null;
    target.recycler = null;
    target.wxIv = null;
    target.wxLl = null;
    target.zfbIv = null;
    target.zfbLl = null;
    target.sureTv = null;
    target.desTv = null;

    // The listeners are removed so the views no longer reference the anonymous classes that
    // capture the activity.
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
