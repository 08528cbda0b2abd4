/*
 * Looks up SafeActivity's views under a root view, stores them in its fields and sends clicks on
 * the phone, Alipay, WeChat, password and zhuxiao rows to onViewClicked. Each lookup goes through
 * Utils, which fails when a required id is missing or has the wrong type. The clickable views are
 * kept in fields so that unbind can detach their listeners after nulling the activity's fields.
 * Only one unbind is allowed, because target is cleared first and a second call throws.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class SafeActivity_ViewBinding implements Unbinder {
  private SafeActivity target;

  /**
   * These five fields hold the clickable rows: view2131296875 is phone_ll, view2131297599 is
   * zfb_ll, view2131297574 is wx_ll, view2131296871 is pass_ll and view2131297634 is zhuxiao_ll.
   */
  private View view2131296875;

  private View view2131297574;

  private View view2131297599;

  private View view2131296871;

  private View view2131297634;

  @UiThread
  public SafeActivity_ViewBinding(SafeActivity target) {
    // The window's decor view is the root of the whole activity hierarchy, so every id in the
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeActivity_ViewBinding(final SafeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports both uses of
    // the view.
    view = Utils.findRequiredView(source, R.id.phone_ll, "field 'phoneLl' and method 'onViewClicked'");
    target.phoneLl = Utils.castView(view, R.id.phone_ll, "field 'phoneLl'", LinearLayout.class);
    view2131296875 = view;
    // The debouncing listener skips a click that arrives while the previous one is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.zfbTv = Utils.findRequiredViewAsType(source, R.id.zfb_tv, "field 'zfbTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zfb_ll, "field 'zfbLl' and method 'onViewClicked'");
    target.zfbLl = Utils.castView(view, R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    view2131297574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pass_ll, "field 'passLl' and method 'onViewClicked'");
    target.passLl = Utils.castView(view, R.id.pass_ll, "field 'passLl'", LinearLayout.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao_ll, "field 'zhuxiaoLl' and method 'onViewClicked'");
    target.zhuxiaoLl = Utils.castView(view, R.id.zhuxiao_ll, "field 'zhuxiaoLl'", LinearLayout.class);
    view2131297634 = view;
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
    SafeActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partially finished unbind cannot be
    // repeated.
    this.target = null;

    target.topTitle = null;
    target.phoneTv = null;
    target.phoneLl = null;
    target.zfbTv = null;
    target.zfbLl = null;
    target.wxTv = null;
    target.wxLl = null;
    target.passLl = null;
    target.zhuxiaoLl = null;

    // Removing the listeners drops the anonymous click classes, which still hold the activity
    // through the final target parameter.
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297574.setOnClickListener(null);
    view2131297574 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
  }
}
