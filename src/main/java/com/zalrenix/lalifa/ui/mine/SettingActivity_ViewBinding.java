/*
 * Connects SettingActivity's annotated fields to views in its layout and sends clicks on the four
 * clickable views to onViewClicked. The one-argument constructor uses the activity window's decor
 * view as the lookup root, and the two-argument one does the work. Each clickable view is also
 * kept in its own field so that unbind can detach its listener. unbind clears every field and
 * listener and may run only once.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131297306;

  private View view2131296279;

  private View view2131297527;

  private View view2131297394;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window's decor view as the lookup root, so the layout must already be set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // findRequiredView checks only that the view exists; castView then checks the LinearLayout
    // type, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.safe_ll, "field 'safeLl' and method 'onViewClicked'");
    target.safeLl = Utils.castView(view, R.id.safe_ll, "field 'safeLl'", LinearLayout.class);
    view2131297306 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_ll, "field 'aboutLl' and method 'onViewClicked'");
    target.aboutLl = Utils.castView(view, R.id.about_ll, "field 'aboutLl'", LinearLayout.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // versionTv is bound without a listener, so taps on the label itself reach nothing here.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_ll, "field 'versionLl' and method 'onViewClicked'");
    target.versionLl = Utils.castView(view, R.id.version_ll, "field 'versionLl'", LinearLayout.class);
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131297394 = view;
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
    SettingActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.safeLl = null;
    target.aboutLl = null;
    target.versionTv = null;
    target.versionLl = null;
    target.sureTv = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
