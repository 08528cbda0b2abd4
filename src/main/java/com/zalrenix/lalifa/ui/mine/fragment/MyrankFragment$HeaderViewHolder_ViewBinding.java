/*
 * Binds a MyrankFragment.HeaderViewHolder to the views of one inflated header layout. The
 * constructor looks up each required view by id, stores it in the holder's fields and routes
 * clicks on the three top_tv tabs to the holder's onViewClicked. The binding keeps its own
 * references to those three clickable views so that unbind can detach their listeners later.
 * unbind must run at most once; afterwards every view field of the holder is null.
 */
package com.zalrenix.lalifa.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class MyrankFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that is how a second unbind call is
   * detected.
   */
  private MyrankFragment.HeaderViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the top_tv1 view; the other two fields
   * do the same for top_tv2 and top_tv3.
   */
  private View topTv1ClickView;

  private View topTv2ClickView;

  private View topTv3ClickView;

  @UiThread
  public MyrankFragment$HeaderViewHolder_ViewBinding(final MyrankFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.myRankTv = Utils.findRequiredViewAsType(source, R.id.my_rank_tv, "field 'myRankTv'", TextView.class);
    // Each tab view is looked up once and used both as a field and as a click source;
    // findRequiredView fails at bind time if the id is absent from source, so the layout must
    // contain all three tabs.
    view = Utils.findRequiredView(source, R.id.top_tv1, "field 'topTv1' and method 'onViewClicked'");
    target.topTv1 = Utils.castView(view, R.id.top_tv1, "field 'topTv1'", TextView.class);
    topTv1ClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and passes each accepted click,
    // with the clicked view, to onViewClicked, which tells the three tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tv2, "field 'topTv2' and method 'onViewClicked'");
    target.topTv2 = Utils.castView(view, R.id.top_tv2, "field 'topTv2'", TextView.class);
    topTv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_tv3, "field 'topTv3' and method 'onViewClicked'");
    target.topTv3 = Utils.castView(view, R.id.top_tv3, "field 'topTv3'", TextView.class);
    topTv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rankIconIv2 = Utils.findRequiredViewAsType(source, R.id.rank_icon_iv2, "field 'rankIconIv2'", ImageView.class);
    target.nameTv2 = Utils.findRequiredViewAsType(source, R.id.name_tv2, "field 'nameTv2'", TextView.class);
    target.rankIconIv1 = Utils.findRequiredViewAsType(source, R.id.rank_icon_iv1, "field 'rankIconIv1'", ImageView.class);
    target.nameTv1 = Utils.findRequiredViewAsType(source, R.id.name_tv1, "field 'nameTv1'", TextView.class);
    target.rankIconIv3 = Utils.findRequiredViewAsType(source, R.id.rank_icon_iv3, "field 'rankIconIv3'", ImageView.class);
    target.nameTv3 = Utils.findRequiredViewAsType(source, R.id.name_tv3, "field 'nameTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyrankFragment.HeaderViewHolder target = this.target;
    // A second call ends here with an exception instead of touching fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRankTv = null;
    target.topTv1 = null;
    target.topTv2 = null;
    target.topTv3 = null;
    target.rankIconIv2 = null;
    target.nameTv2 = null;
    target.rankIconIv1 = null;
    target.nameTv1 = null;
    target.rankIconIv3 = null;
    target.nameTv3 = null;

    // Removing the listeners means the views no longer reference the holder through the anonymous
    // listener classes.
    topTv1ClickView.setOnClickListener(null);
    topTv1ClickView = null;
    topTv2ClickView.setOnClickListener(null);
    topTv2ClickView = null;
    topTv3ClickView.setOnClickListener(null);
    topTv3ClickView = null;
  }
}
