/*
 * Connects LiWuPop to its layout. Each bound field is looked up by id in source and cast to its
 * declared type. The five clickable views (close_iv, money_tv, jian_tv, jia_tv, send_tv) get a
 * ButterKnife DebouncingOnClickListener that forwards to LiWuPop.onClick. References to those five
 * are kept so that unbind() can remove their listeners after nulling the popup's fields.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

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

public class LiWuPop_ViewBinding implements Unbinder {
  private LiWuPop target;

  private View closeIvView;
  private View moneyTvView;
  private View jianTvView;
  private View jiaTvView;
  private View sendTvView;

  @UiThread
  public LiWuPop_ViewBinding(LiWuPop target) {
    // The popup is a View itself, so it serves as both the target and the lookup root.
    this(target, target);
  }

  @UiThread
  public LiWuPop_ViewBinding(final LiWuPop target, View source) {
    this.target = target;

    View view;
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // call; a missing id or a wrong type throws, with the field description in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Clickable views are looked up first and cast separately, so the same View can then receive
    // the listener and be kept for unbind().
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // Each listener forwards the clicked view, and LiWuPop.onClick switches on its id. The
    // debouncing base drops a click that arrives before clicks are re-enabled after the previous
    // one, which keeps a quick double tap on send_tv from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.money_tv, "field 'moneyTv' and method 'onClick'");
    target.moneyTv = Utils.castView(view, R.id.money_tv, "field 'moneyTv'", TextView.class);
    moneyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_tv, "field 'jianTv' and method 'onClick'");
    target.jianTv = Utils.castView(view, R.id.jian_tv, "field 'jianTv'", TextView.class);
    jianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // numTv only displays the count, so no click handler is attached to it.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jia_tv, "field 'jiaTv' and method 'onClick'");
    target.jiaTv = Utils.castView(view, R.id.jia_tv, "field 'jiaTv'", TextView.class);
    jiaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.botRl = Utils.findRequiredViewAsType(source, R.id.bot_rl, "field 'botRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiWuPop target = this.target;
    // Calling unbind() a second time throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeIv = null;
    target.recycler = null;
    target.ll = null;
    target.moneyTv = null;
    target.jianTv = null;
    target.numTv = null;
    target.jiaTv = null;
    target.sendTv = null;
    target.botRl = null;

    // Listeners are detached through the kept references, since the popup's fields were nulled
    // above and the target is no longer held.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    moneyTvView.setOnClickListener(null);
    moneyTvView = null;
    jianTvView.setOnClickListener(null);
    jianTvView = null;
    jiaTvView.setOnClickListener(null);
    jiaTvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
