/*
 * Binds HomeFragment's view fields to views found in an inflated layout, and sends clicks on five
 * of them to the fragment's single onViewClicked handler. The constructor looks up each view by
 * id, casts it to the field's type and attaches a debouncing listener where a click method is
 * bound. The clickable views are also kept in this object's fields so that unbind can detach their
 * listeners. unbind clears the fragment's fields and the listeners and may be called only once.
 */
package com.zalrenix.lalifa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * These hold the same views as the fragment's fields, so unbind can still reach them after it
   * has nulled the fragment's references.
   */
  private View putongLlView;
  private View yuyinLlView;
  private View shaixuanLlView;
  private View addDongtaiIvView;
  private View addZhiboIvView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the typed field, then given
    // a listener.
    View view;
    // Each findRequired call throws if source has no view with that id, so the layout must contain
    // every bound view; the quoted text names the field in that error.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.noBannerIv = Utils.findRequiredViewAsType(source, R.id.no_banner_iv, "field 'noBannerIv'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.putong_ll, "field 'putongLl' and method 'onViewClicked'");
    // castView throws if the view found under putong_ll is not a LinearLayout.
    target.putongLl = Utils.castView(view, R.id.putong_ll, "field 'putongLl'", LinearLayout.class);
    putongLlView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has handled the previous one, so a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this same method, which has to tell them apart by the id
        // of p0.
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
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.shaixuan_ll, "field 'shaixuanLl' and method 'onViewClicked'");
    target.shaixuanLl = Utils.castView(view, R.id.shaixuan_ll, "field 'shaixuanLl'", LinearLayout.class);
    shaixuanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.add_dongtai_iv, "field 'addDongtaiIv' and method 'onViewClicked'");
    target.addDongtaiIv = Utils.castView(view, R.id.add_dongtai_iv, "field 'addDongtaiIv'", ImageView.class);
    addDongtaiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_zhibo_iv, "field 'addZhiboIv' and method 'onViewClicked'");
    target.addZhiboIv = Utils.castView(view, R.id.add_zhibo_iv, "field 'addZhiboIv'", ImageView.class);
    addZhiboIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zhiboLl is bound without a click method, so no extra View field is kept for it.
    target.zhiboLl = Utils.findRequiredViewAsType(source, R.id.zhibo_ll, "field 'zhiboLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind, or one made after a failed construction, ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a later unbind fails at the check above.
    this.target = null;

    target.viewTop = null;
    target.noBannerIv = null;
    target.banner = null;
    target.putongLl = null;
    target.yuyinLl = null;
    target.collapsingToolbar = null;
    target.slidingTabLayout = null;
    target.shaixuanLl = null;
    target.appBar = null;
    target.viewPager = null;
    target.addDongtaiIv = null;
    target.addZhiboIv = null;
    target.zhiboLl = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, which the
    // views would otherwise keep holding.
    putongLlView.setOnClickListener(null);
    putongLlView = null;
    yuyinLlView.setOnClickListener(null);
    yuyinLlView = null;
    shaixuanLlView.setOnClickListener(null);
    shaixuanLlView = null;
    addDongtaiIvView.setOnClickListener(null);
    addDongtaiIvView = null;
    addZhiboIvView.setOnClickListener(null);
    addZhiboIvView = null;
  }
}
