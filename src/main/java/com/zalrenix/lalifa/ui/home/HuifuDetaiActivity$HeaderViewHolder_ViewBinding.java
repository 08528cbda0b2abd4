/*
 * Connects a HeaderViewHolder to the views inside a header layout. The constructor looks up
 * thirteen views by id under the given root and stores each in the holder's fields. It also
 * attaches debounced click listeners to the avatar image and the like row, and both listeners
 * forward to onViewClicked. unbind reverses this by clearing the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.zalrenix.lalifa.ui.home;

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

public class HuifuDetaiActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private HuifuDetaiActivity.HeaderViewHolder target;

  /**
   * The avatar view is kept after binding so unbind can remove its click listener.
   */
  private View view2131296610;

  private View view2131297595;

  @UiThread
  public HuifuDetaiActivity$HeaderViewHolder_ViewBinding(
      final HuifuDetaiActivity.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    view2131296610 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.zanIv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zanIv'", ImageView.class);
    target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zan_num_tv, "field 'zanNumTv'", TextView.class);
    // The like row is stored as zanLl and wired to the same onViewClicked as the avatar; the
    // handler tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zanLl' and method 'onViewClicked'");
    target.zanLl = Utils.castView(view, R.id.zan_ll, "field 'zanLl'", LinearLayout.class);
    view2131297595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.replayNameTv = Utils.findRequiredViewAsType(source, R.id.replay_name_tv, "field 'replayNameTv'", TextView.class);
    target.replayCountTv = Utils.findRequiredViewAsType(source, R.id.replay_count_tv, "field 'replayCountTv'", TextView.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuifuDetaiActivity.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of touching the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.vipIconIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.lvTv = null;
    target.timeTv = null;
    target.zanIv = null;
    target.zanNumTv = null;
    target.zanLl = null;
    target.contentTv = null;
    target.replayNameTv = null;
    target.replayCountTv = null;
    target.llReplay = null;

    // Removing the listeners from the stored views stops them holding a reference to the holder
    // after unbinding.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
  }
}
