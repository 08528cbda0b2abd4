/*
 * Connects VideoChooseActivity's annotated fields to views found in its layout and routes sure_tv
 * clicks to onViewClicked through a debouncing listener. The one-argument constructor searches the
 * window's decor view. unbind clears every bound field and the click listener. It works only once;
 * a second call throws IllegalStateException.
 */
package com.zalrenix.lalifa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class VideoChooseActivity_ViewBinding implements Unbinder {
  private VideoChooseActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View view2131297394;

  @UiThread
  public VideoChooseActivity_ViewBinding(VideoChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChooseActivity_ViewBinding(final VideoChooseActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Throws if sure_tv is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131297394 = view;
    // The debouncing listener ignores a repeat click that arrives in quick succession, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind hits the exception above.
    this.target = null;

    target.topTitle = null;
    target.noData = null;
    target.recyclerView = null;
    target.sureTv = null;

    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
