/*
 * Connects JuBaoPop to its layout. The constructor looks up each bound view by id, assigns it to
 * the popup's field and gives the three clickable text views a ButterKnife
 * DebouncingOnClickListener that forwards to JuBaoPop.onClick. It keeps its own references to
 * those three views so that unbind() can detach their listeners after clearing the popup's fields.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class JuBaoPop_ViewBinding implements Unbinder {
  private JuBaoPop target;

  private View jubaoTvView;
  private View pinbiTvView;
  private View cancelTvView;

  @UiThread
  public JuBaoPop_ViewBinding(JuBaoPop target) {
    this(target, target);
  }

  @UiThread
  public JuBaoPop_ViewBinding(final JuBaoPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.jubao_tv, "field 'jubaoTv' and method 'onClick'");
    target.jubaoTv = Utils.castView(view, R.id.jubao_tv, "field 'jubaoTv'", TextView.class);
    jubaoTvView = view;
    // The debouncing base drops a click that arrives before clicks are re-enabled after the
    // previous one, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinbi_tv, "field 'pinbiTv' and method 'onClick'");
    target.pinbiTv = Utils.castView(view, R.id.pinbi_tv, "field 'pinbiTv'", TextView.class);
    pinbiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll has no click handler, so it is looked up and cast in one call and no View reference is
    // kept for it.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuBaoPop target = this.target;
    // A second unbind() throws instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jubaoTv = null;
    target.pinbiTv = null;
    target.cancelTv = null;
    target.ll = null;

    // Listeners are removed through the kept View references, because the popup's fields were
    // nulled just above.
    jubaoTvView.setOnClickListener(null);
    jubaoTvView = null;
    pinbiTvView.setOnClickListener(null);
    pinbiTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
