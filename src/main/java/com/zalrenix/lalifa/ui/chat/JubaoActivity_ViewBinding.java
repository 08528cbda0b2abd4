/*
 * Connects JubaoActivity's six layout views to its fields. Clicks on the reason row, the image and
 * the submit text all go to the single onViewClicked(View) handler, which tells them apart by view
 * id. unbind clears the fields and the three listeners and throws if it is called a second time.
 */
package com.zalrenix.lalifa.ui.chat;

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

public class JubaoActivity_ViewBinding implements Unbinder {
  private JubaoActivity target;

  private View typeLlClickView;

  private View iconIvClickView;

  private View sureTvClickView;

  @UiThread
  public JubaoActivity_ViewBinding(JubaoActivity target) {
    // Uses the decor view as the root, so setContentView must already have run or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JubaoActivity_ViewBinding(final JubaoActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handlers are found and cast in one step; a missing id or a wrong type
    // throws at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.type_ll, "field 'typeLl' and method 'onViewClicked'");
    target.typeLl = Utils.castView(view, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    typeLlClickView = view;
    // Each listener passes the clicked view on, so the shared handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvClickView = view;
    // Debouncing drops taps that arrive before the first is handled, so a quick double tap does
    // not open the image grid twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClickView = view;
    // Debouncing applies to submit as well: taps that arrive before the first is handled do not
    // run the checks and jubao again.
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
    // Nulling target before clearing the fields makes a repeated unbind throw instead of touching
    // cleared state.
    JubaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.typeTv = null;
    target.typeLl = null;
    target.inputEd = null;
    target.iconIv = null;
    target.sureTv = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    typeLlClickView.setOnClickListener(null);
    typeLlClickView = null;
    iconIvClickView.setOnClickListener(null);
    iconIvClickView = null;
    sureTvClickView.setOnClickListener(null);
    sureTvClickView = null;
  }
}
