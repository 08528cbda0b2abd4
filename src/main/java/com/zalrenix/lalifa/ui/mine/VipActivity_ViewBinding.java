/*
 * Connects VipActivity's annotated fields to views in its layout and sends clicks on the two
 * payment rows and the confirm button to onViewClicked. The lookups throw if an id is missing or
 * has the wrong type, so the layout must contain every view listed here. The three clickable views
 * are kept in fields so that unbind can remove their listeners. unbind sets all twelve view fields
 * and the target to null, and a second call throws.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View view2131297574;

  private View view2131297599;

  private View view2131297394;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception text when the lookup fails.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.isVipIv = Utils.findRequiredViewAsType(source, R.id.is_vip_iv, "field 'isVipIv'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.wxIv = Utils.findRequiredViewAsType(source, R.id.wx_iv, "field 'wxIv'", ImageView.class);
    // findRequiredView checks only that the view exists; castView then checks the LinearLayout
    // type, and the view is stored so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    view2131297574 = view;
    // Clicks are debounced and passed on with the view, and onViewClicked switches on its id to
    // set payType.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zfbIv = Utils.findRequiredViewAsType(source, R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zfb_ll, "field 'zfbLl' and method 'onViewClicked'");
    target.zfbLl = Utils.castView(view, R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131297394 = view;
    // The confirm button goes to the same handler, which checks id and payType before buying.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    // rl is bound, but it gets no listener.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.iconIv = null;
    target.numTv = null;
    target.isVipIv = null;
    target.recycler = null;
    target.wxIv = null;
    target.wxLl = null;
    target.zfbIv = null;
    target.zfbLl = null;
    target.sureTv = null;
    target.vipIconIv = null;
    target.rl = null;

    // Each stored view loses its listener, so it no longer keeps the anonymous class that
    // references the activity.
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
