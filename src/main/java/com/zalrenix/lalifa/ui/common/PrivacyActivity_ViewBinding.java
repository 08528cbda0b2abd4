/*
 * Connects PrivacyActivity to its layout. The constructor looks up each annotated view by id,
 * casts it into the matching field, and routes clicks on the four clickable labels to
 * onViewClicked; unbind reverses all of this. It keeps the clickable views itself so their
 * listeners can be removed later. It must be built on the UI thread after the layout is set, and
 * unbound at most once.
 */
package com.zalrenix.lalifa.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View fuwuTvView;
  private View yinsiTvView;
  private View agreeTvView;
  private View noagreeTvView;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Without an explicit root, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing or the
    // view has the wrong type, so a layout change fails here rather than later as a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuwu_tv, "field 'fuwuTv' and method 'onViewClicked'");
    target.fuwuTv = Utils.castView(view, R.id.fuwu_tv, "field 'fuwuTv'", TextView.class);
    fuwuTvView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before its posted reset runs, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_tv, "field 'yinsiTv' and method 'onViewClicked'");
    target.yinsiTv = Utils.castView(view, R.id.yinsi_tv, "field 'yinsiTv'", TextView.class);
    yinsiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onViewClicked'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.noagree_tv, "field 'noagreeTv' and method 'onViewClicked'");
    target.noagreeTv = Utils.castView(view, R.id.noagree_tv, "field 'noagreeTv'", TextView.class);
    noagreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than touch views that are already
    // released.
    this.target = null;

    target.title = null;
    target.fuwuTv = null;
    target.yinsiTv = null;
    target.scroll = null;
    target.agreeTv = null;
    target.noagreeTv = null;

    // The listeners are removed so the views no longer reference the activity through the
    // anonymous click classes.
    fuwuTvView.setOnClickListener(null);
    fuwuTvView = null;
    yinsiTvView.setOnClickListener(null);
    yinsiTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    noagreeTvView.setOnClickListener(null);
    noagreeTvView = null;
  }
}
