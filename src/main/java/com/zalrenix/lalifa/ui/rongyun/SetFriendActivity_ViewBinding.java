/*
 * Binds SetFriendActivity's views and click handler. The constructor looks up every @BindView id
 * in the source view and assigns it to the matching activity field. It gives the five ids in
 * @OnClick a listener that forwards to onClick. unbind reverses all of this and can succeed only
 * once per binding.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class SetFriendActivity_ViewBinding implements Unbinder {
  private SetFriendActivity target;

  /**
   * Holds the five clickable views separately so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View zhidingIvView;
  private View daoraoIvView;
  private View clearLlView;
  private View jubaoLlView;
  private View delTvView;

  @UiThread
  public SetFriendActivity_ViewBinding(SetFriendActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetFriendActivity_ViewBinding(final SetFriendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class. The message names the field, for example "field 'topTitle'".
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // Clickable views are found once with findRequiredView and then cast, so the same view object
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.zhiding_iv, "field 'zhidingIv' and method 'onClick'");
    target.zhidingIv = Utils.castView(view, R.id.zhiding_iv, "field 'zhidingIv'", ImageView.class);
    zhidingIvView = view;
    // DebouncingOnClickListener drops extra clicks until the current one has been posted back. A
    // quick double tap therefore reaches onClick once and does not flip a toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhidingLl = Utils.findRequiredViewAsType(source, R.id.zhiding_ll, "field 'zhidingLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.daorao_iv, "field 'daoraoIv' and method 'onClick'");
    target.daoraoIv = Utils.castView(view, R.id.daorao_iv, "field 'daoraoIv'", ImageView.class);
    daoraoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.daraoLl = Utils.findRequiredViewAsType(source, R.id.darao_ll, "field 'daraoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.clear_ll, "field 'clearLl' and method 'onClick'");
    target.clearLl = Utils.castView(view, R.id.clear_ll, "field 'clearLl'", LinearLayout.class);
    clearLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao_ll, "field 'jubaoLl' and method 'onClick'");
    target.jubaoLl = Utils.castView(view, R.id.jubao_ll, "field 'jubaoLl'", LinearLayout.class);
    jubaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onClick'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    delTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.year_tv1, "field 'yearTv1'", TextView.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFriendActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are released, so a repeated unbind fails before
    // touching any view.
    this.target = null;

    target.topTitle = null;
    target.iconIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.lvTv = null;
    target.yearTv = null;
    target.genderIv = null;
    target.genderTv = null;
    target.loveTv = null;
    target.timeTv = null;
    target.timeLl = null;
    target.addressTv = null;
    target.zhidingIv = null;
    target.zhidingLl = null;
    target.daoraoIv = null;
    target.daraoLl = null;
    target.clearLl = null;
    target.jubaoLl = null;
    target.delTv = null;
    target.vipIconIv = null;
    target.yearTv1 = null;
    target.sexLl = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // target.
    zhidingIvView.setOnClickListener(null);
    zhidingIvView = null;
    daoraoIvView.setOnClickListener(null);
    daoraoIvView = null;
    clearLlView.setOnClickListener(null);
    clearLlView = null;
    jubaoLlView.setOnClickListener(null);
    jubaoLlView = null;
    delTvView.setOnClickListener(null);
    delTvView = null;
  }
}
