/*
 * Binds views of an InfoDetaiActivity layout to the activity's fields through ButterKnife's
 * Unbinder contract, and sends clicks on seven of those views to the activity's single
 * onViewClicked handler. The two-argument constructor looks up each id under a source view and
 * casts it to the field's type. For each clickable view it keeps the view in a private field and
 * attaches a debouncing listener. unbind later clears every bound field on the activity and
 * detaches those seven listeners, so it needs the constructor to have run and may run only once.
 */
package com.zalrenix.lalifa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

public class InfoDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value is how a repeated unbind
   * is detected.
   */
  private InfoDetaiActivity target;

  /**
   * Each of the seven view fields holds a view that was given a click listener, kept so unbind can
   * remove that listener without looking the id up again.
   */
  private View view2131296359;

  private View view2131296325;

  private View view2131296610;

  private View view2131296307;

  private View view2131296308;

  private View view2131296519;

  private View view2131296688;

  @UiThread
  public InfoDetaiActivity_ViewBinding(InfoDetaiActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // window; the content view must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetaiActivity_ViewBinding(final InfoDetaiActivity target, View source) {
    this.target = target;

    // A scratch slot reused by every clickable binding: the assignment inside each castView call
    // captures the found view, so it can be stored and given a listener with a single lookup.
    View view;
    // The description string names both the field and the method, so the error ButterKnife raises
    // when the id is missing says which binding failed.
    target.bgIv = Utils.castView(view = Utils.findRequiredView(source, R.id.bg_iv, "field 'bgIv' and method 'onViewClicked'"), R.id.bg_iv, "field 'bgIv'", ImageView.class);
    view2131296359 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a quick double tap fires onViewClicked once; the clicked
    // view is passed on so the handler can tell the seven views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.backIv = Utils.castView(view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'"), R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editIv is only assigned and gets no listener, unlike the views bound just before and after
    // it.
    target.editIv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'editIv'", ImageView.class);
    target.iconIv = Utils.castView(view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'"), R.id.icon_iv, "field 'iconIv'", ImageView.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.focusNumTv = Utils.findRequiredViewAsType(source, R.id.focusNum_tv, "field 'focusNumTv'", TextView.class);
    target.fanNumTv = Utils.findRequiredViewAsType(source, R.id.fanNum_tv, "field 'fanNumTv'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.addFocusTv = Utils.castView(view = Utils.findRequiredView(source, R.id.add_focus_tv, "field 'addFocusTv' and method 'onViewClicked'"), R.id.add_focus_tv, "field 'addFocusTv'", TextView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addFriendTv = Utils.castView(view = Utils.findRequiredView(source, R.id.add_friend_tv, "field 'addFriendTv' and method 'onViewClicked'"), R.id.add_friend_tv, "field 'addFriendTv'", TextView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    target.cionRl = Utils.findRequiredViewAsType(source, R.id.cion_rl, "field 'cionRl'", RelativeLayout.class);
    target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.year_tv1, "field 'yearTv1'", TextView.class);
    target.editLl = Utils.castView(view = Utils.findRequiredView(source, R.id.edit_ll, "field 'editLl' and method 'onViewClicked'"), R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jubaoIv = Utils.castView(view = Utils.findRequiredView(source, R.id.jubao_iv, "field 'jubaoIv' and method 'onViewClicked'"), R.id.jubao_iv, "field 'jubaoIv'", ImageView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jubaoRl = Utils.findRequiredViewAsType(source, R.id.jubao_rl, "field 'jubaoRl'", RelativeLayout.class);
    // viewTop is bound as a plain View with no cast, so any view type with this id satisfies it.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second call hits
    // the null check and throws IllegalStateException instead of clearing twice.
    InfoDetaiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to this layout's views, and any
    // later use of these fields sees null.
    target.bgIv = null;
    target.backIv = null;
    target.editIv = null;
    target.iconIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.lvTv = null;
    target.yearTv = null;
    target.genderIv = null;
    target.genderTv = null;
    target.loveTv = null;
    target.idTv = null;
    target.addressTv = null;
    target.labelTv = null;
    target.focusNumTv = null;
    target.fanNumTv = null;
    target.collapsingToolbar = null;
    target.slidingTabLayout = null;
    target.appBar = null;
    target.viewPager = null;
    target.addFocusTv = null;
    target.addFriendTv = null;
    target.botLl = null;
    target.vipIconIv = null;
    target.cionRl = null;
    target.yearTv1 = null;
    target.editLl = null;
    target.jubaoIv = null;
    target.jubaoRl = null;
    target.viewTop = null;
    target.sexLl = null;

    // Each anonymous listener captures the activity, so it is detached from its view before the
    // held reference is dropped; each of the seven views is handled in the same order as it was
    // bound.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
  }
}
