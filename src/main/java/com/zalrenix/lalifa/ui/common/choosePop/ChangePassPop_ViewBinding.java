/*
 * Connects ChangePassPop's annotated fields to the views in its layout and sends clicks on
 * close_iv, sen_tv and sure_tv to onViewClicked. The constructor finds and casts each view and
 * keeps the three clickable ones; unbind clears the fields and detaches those listeners, and it
 * may run only once.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class ChangePassPop_ViewBinding implements Unbinder {
  private ChangePassPop target;

  private View closeIvView;
  private View senTvView;
  private View sureTvView;

  @UiThread
  public ChangePassPop_ViewBinding(ChangePassPop target) {
    // The popup is itself a View, so it is both the target and the root that ids are searched
    // under.
    this(target, target);
  }

  @UiThread
  public ChangePassPop_ViewBinding(final ChangePassPop target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and method.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // Debouncing drops quick repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phoneTv and codeEd are bound without click handling.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sen_tv, "field 'senTv' and method 'onViewClicked'");
    target.senTv = Utils.castView(view, R.id.sen_tv, "field 'senTv'", TextView.class);
    senTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passEd = Utils.findRequiredViewAsType(source, R.id.pass_ed, "field 'passEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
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
    ChangePassPop target = this.target;
    // Running unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.phoneTv = null;
    target.codeEd = null;
    target.senTv = null;
    target.passEd = null;
    target.sureTv = null;

    // Detaching the listeners drops the references to the popup, so it can be freed.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    senTvView.setOnClickListener(null);
    senTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
