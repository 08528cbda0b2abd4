/*
 * Connects SelPop's annotated fields to views found under a source view and routes clicks on the
 * close icon to onViewClicked. The single-argument constructor uses the popup itself as the
 * source. unbind reverses the work: it nulls the fields and detaches the click listener, and a
 * second call throws.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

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

public class SelPop_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as cleared.
   */
  private SelPop target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View closeIvView;

  @UiThread
  public SelPop_ViewBinding(SelPop target) {
    // The popup serves as both the target and the root searched for views.
    this(target, target);
  }

  @UiThread
  public SelPop_ViewBinding(final SelPop target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Looked up once and then cast, because the same view backs both the closeIv field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener filters out quick repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelPop target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeIv = null;
    target.recycler = null;
    target.ll = null;

    // Detaching the listener drops the view's reference to the popup through the anonymous class.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
