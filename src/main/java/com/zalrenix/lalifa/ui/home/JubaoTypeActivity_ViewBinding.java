/*
 * Looks up topTitle and recycler by id and writes them into the activity's fields, then nulls them
 * on unbind. The one-argument constructor searches the window's decor view. Each lookup is
 * required, so a missing id or a view of the wrong class throws during construction.
 */
package com.zalrenix.lalifa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

/**
 * Binds the title bar and the list of JubaoTypeActivity.
 */
public class JubaoTypeActivity_ViewBinding implements Unbinder {
  private JubaoTypeActivity target;

  @UiThread
  public JubaoTypeActivity_ViewBinding(JubaoTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JubaoTypeActivity_ViewBinding(JubaoTypeActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JubaoTypeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recycler = null;
  }
}
