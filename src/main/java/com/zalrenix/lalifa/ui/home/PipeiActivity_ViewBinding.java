/*
 * Looks up the close button, the LinearLayout and the GIF view of a PipeiActivity and stores them
 * in its fields. A tap on the close button goes through a DebouncingOnClickListener to
 * onViewClicked(). unbind() clears the fields and detaches that listener, and it may run only
 * once.
 */
package com.zalrenix.lalifa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

import pl.droidsonroids.gif.GifImageView;

public class PipeiActivity_ViewBinding implements Unbinder {
  private PipeiActivity target;

  private View closeIvView;

  @UiThread
  public PipeiActivity_ViewBinding(PipeiActivity target) {
    // With no source view given, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PipeiActivity_ViewBinding(final PipeiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // The raw view is kept so unbind() can remove its click listener after the activity field is
    // cleared.
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PipeiActivity target = this.target;
    // A second unbind() call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.ll = null;
    target.giftIv = null;

    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
