/*
 * Binds views from a layout into fields of a FabuTaskActivity and sends clicks on five of them to
 * the activity's single onViewClicked handler. The constructor looks up each required view by id
 * under the source view and casts it to the field's type. For each clickable view it keeps a
 * private reference so that unbind can remove the listener later. Construct once and unbind once;
 * a second unbind throws.
 */
package com.zalrenix.lalifa.ui.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class FabuTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and null is how unbind tells that the bindings are already cleared.
   */
  private FabuTaskActivity target;

  /**
   * This and the four View fields below are kept only so unbind can detach their click listeners.
   */
  private View timeTvView;

  private View selLlView;

  private View sureTvView;

  private View addressTvView;

  private View timeTv1View;

  @UiThread
  public FabuTaskActivity_ViewBinding(FabuTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FabuTaskActivity_ViewBinding(final FabuTaskActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.inputEd1 = Utils.findRequiredViewAsType(source, R.id.input_ed1, "field 'inputEd1'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'timeTv' and method 'onViewClicked'");
    target.timeTv = Utils.castView(view, R.id.time_tv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same handler, so the activity must tell the sources apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.inputEd2 = Utils.findRequiredViewAsType(source, R.id.input_ed2, "field 'inputEd2'", EditText.class);
    target.inputEd3 = Utils.findRequiredViewAsType(source, R.id.input_ed3, "field 'inputEd3'", EditText.class);
    target.selIv = Utils.findRequiredViewAsType(source, R.id.sel_iv, "field 'selIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sel_ll, "field 'selLl' and method 'onViewClicked'");
    target.selLl = Utils.castView(view, R.id.sel_ll, "field 'selLl'", LinearLayout.class);
    selLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_tv1, "field 'timeTv1' and method 'onViewClicked'");
    target.timeTv1 = Utils.castView(view, R.id.time_tv1, "field 'timeTv1'", TextView.class);
    timeTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FabuTaskActivity target = this.target;
    // Makes unbind one-shot, because the listener fields below are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.inputEd1 = null;
    target.timeTv = null;
    target.inputEd2 = null;
    target.inputEd3 = null;
    target.selIv = null;
    target.selLl = null;
    target.sureTv = null;
    target.addressTv = null;
    target.timeTv1 = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold on to the activity.
    timeTvView.setOnClickListener(null);
    timeTvView = null;
    selLlView.setOnClickListener(null);
    selLlView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    timeTv1View.setOnClickListener(null);
    timeTv1View = null;
  }
}
