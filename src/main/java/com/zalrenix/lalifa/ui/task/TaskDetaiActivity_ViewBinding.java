/*
 * Binds the views of a task detail layout into fields of TaskDetaiActivity and sends clicks on
 * four of them to the activity's single onViewClicked handler. The constructor looks up each view
 * by id inside a source view and assigns it to the activity. For each clickable view it also keeps
 * its own reference, so unbind can detach the listener later. unbind reverses the binding: it
 * nulls every bound field on the activity, removes the listeners, and may succeed only once per
 * binding object.
 */
package com.zalrenix.lalifa.ui.task;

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
import com.zalrenix.lalifa.weight.countdownview.CountdownView;

public class TaskDetaiActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null and treats a null here as meaning
   * the bindings are already cleared.
   */
  private TaskDetaiActivity target;

  /**
   * These four fields hold the clickable views for collect_ll, call_tv, accept_tv and location_tv,
   * in that order, so unbind can clear their listeners without going through the activity's
   * fields.
   */
  private View view2131296453;

  private View view2131296394;

  private View view2131296282;

  private View view2131296757;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * window. The content view must already be set, or the required lookups find nothing and throw.
   */
  @UiThread
  public TaskDetaiActivity_ViewBinding(TaskDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetaiActivity_ViewBinding(final TaskDetaiActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the given class.
    // The quoted text names the field in that error message.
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
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.countDownViewDay = Utils.findRequiredViewAsType(source, R.id.countDownViewDay, "field 'countDownViewDay'", CountdownView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    // For a clickable view, the raw View is found first and then cast for the field. The same
    // object can then carry the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onViewClicked'");
    target.collectLl = Utils.castView(view, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    view2131296453 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All four
    // clickable views forward to the same onViewClicked, which can tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onViewClicked'");
    target.callTv = Utils.castView(view, R.id.call_tv, "field 'callTv'", TextView.class);
    view2131296394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_tv, "field 'acceptTv' and method 'onViewClicked'");
    target.acceptTv = Utils.castView(view, R.id.accept_tv, "field 'acceptTv'", TextView.class);
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.year_tv1, "field 'yearTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'onViewClicked'");
    target.locationTv = Utils.castView(view, R.id.location_tv, "field 'locationTv'", TextView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    target.timeTv1 = Utils.findRequiredViewAsType(source, R.id.time_tv1, "field 'timeTv1'", TextView.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetaiActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference lets the activity be collected even if this binding object outlives
    // it.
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
    target.contentTv = null;
    target.countDownViewDay = null;
    target.moneyTv = null;
    target.desTv = null;
    target.collectIv = null;
    target.collectTv = null;
    target.collectLl = null;
    target.callTv = null;
    target.acceptTv = null;
    target.yearTv1 = null;
    target.locationTv = null;
    target.vipIconIv = null;
    target.timeTv1 = null;
    target.sexLl = null;

    // Listeners are removed through the stored references because the activity's fields were just
    // nulled. Each anonymous listener captures the activity, so a listener left attached would
    // keep the activity reachable through its view.
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
