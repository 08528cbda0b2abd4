/*
 * Binds Xuanfu's three buttons and sends clicks on any of them to the one onViewClicked method,
 * which receives the clicked view to tell them apart. The views are kept in fields so that unbind
 * can detach their listeners as well as clear the button fields.
 */
package com.zalrenix.lalifa.ui.xunfu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class Xuanfu_ViewBinding implements Unbinder {
  private Xuanfu target;

  private View btn1ClickedView;

  private View btn2ClickedView;

  private View btn3ClickedView;

  @UiThread
  public Xuanfu_ViewBinding(Xuanfu target) {
    // Uses the window's decor view as the search root, so every button must be somewhere in that
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Xuanfu_ViewBinding(final Xuanfu target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the click method, since this one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    btn1ClickedView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous one has
    // finished being handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    btn2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", Button.class);
    btn3ClickedView = view;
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
    Xuanfu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;

    // Each anonymous listener holds target, so removing the listeners stops the buttons from
    // keeping Xuanfu reachable after unbind.
    btn1ClickedView.setOnClickListener(null);
    btn1ClickedView = null;
    btn2ClickedView.setOnClickListener(null);
    btn2ClickedView = null;
    btn3ClickedView.setOnClickListener(null);
    btn3ClickedView = null;
  }
}
