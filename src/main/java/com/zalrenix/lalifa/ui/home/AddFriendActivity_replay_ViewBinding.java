/*
 * Connects AddFriendActivity_replay to its layout through ButterKnife: the constructor looks up
 * each annotated view by id under the source view and stores it in the activity's field. For the
 * five clickable views, it also installs a debouncing click listener that forwards to the
 * activity's onClick. unbind reverses this by clearing the activity's view fields and the
 * listeners, and it may run only once.
 */
package com.zalrenix.lalifa.ui.home;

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

public class AddFriendActivity_replay_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AddFriendActivity_replay target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View iconIvView;
  private View huifuTvView;
  private View noAgreeTvView;
  private View agreeTvView;
  private View shauxinTvView;

  @UiThread
  public AddFriendActivity_replay_ViewBinding(AddFriendActivity_replay target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_replay_ViewBinding(final AddFriendActivity_replay target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so a layout change shows up at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // The view is looked up once and then cast, so the same view object gets both the field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onClick'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so a
    // quick double tap on agree or refuse sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.year_tv1, "field 'yearTv1'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huifu_tv, "field 'huifuTv' and method 'onClick'");
    target.huifuTv = Utils.castView(view, R.id.huifu_tv, "field 'huifuTv'", TextView.class);
    huifuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stastusTv = Utils.findRequiredViewAsType(source, R.id.stastus_tv, "field 'stastusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.no_agree_tv, "field 'noAgreeTv' and method 'onClick'");
    target.noAgreeTv = Utils.castView(view, R.id.no_agree_tv, "field 'noAgreeTv'", TextView.class);
    noAgreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noAgreeLl = Utils.findRequiredViewAsType(source, R.id.no_agree_ll, "field 'noAgreeLl'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shauxin_tv, "field 'shauxinTv' and method 'onClick'");
    target.shauxinTv = Utils.castView(view, R.id.shauxin_tv, "field 'shauxinTv'", TextView.class);
    shauxinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last field bound; fields with no click handler are only looked up and cast.
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivity_replay target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so no view is reached through them after unbinding.
    target.topTitle = null;
    target.iconIv = null;
    target.vipIconIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.lvTv = null;
    target.genderIv = null;
    target.genderTv = null;
    target.loveTv = null;
    target.yearTv = null;
    target.yearTv1 = null;
    target.timeTv = null;
    target.timeLl = null;
    target.addressTv = null;
    target.inputEd = null;
    target.huifuTv = null;
    target.stastusTv = null;
    target.noAgreeTv = null;
    target.agreeTv = null;
    target.noAgreeLl = null;
    target.recycler = null;
    target.shauxinTv = null;
    target.sexLl = null;

    // Each stored clickable view drops its listener, which held the activity as target, and then
    // the stored view itself is cleared.
    iconIvView.setOnClickListener(null);
    iconIvView = null;
    huifuTvView.setOnClickListener(null);
    huifuTvView = null;
    noAgreeTvView.setOnClickListener(null);
    noAgreeTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    shauxinTvView.setOnClickListener(null);
    shauxinTvView = null;
  }
}
