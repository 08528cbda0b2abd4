/*
 * ButterKnife binding for ChangePhonePop. When ButterKnife.bind runs, it builds this class, which
 * looks up each annotated view by id inside the popup, assigns it to the matching field, and
 * routes clicks on the four clickable views to onViewClicked. The clickable views are also kept in
 * fields here so unbind can detach their listeners. unbind then clears everything and may be
 * called only once.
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

public class ChangePhonePop_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared mark.
   */
  private ChangePhonePop target;

  private View closeIvView;
  private View senTvView;
  private View senTv2View;
  private View sureTvView;

  @UiThread
  public ChangePhonePop_ViewBinding(ChangePhonePop target) {
    // The popup is itself a View, so it serves as both the target and the root searched for the
    // ids.
    this(target, target);
  }

  @UiThread
  public ChangePhonePop_ViewBinding(final ChangePhonePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so a layout change
    // that drops one of these ids fails here rather than later.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession before it passes
    // the view to onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // oldPhoneTv and the edit texts only need a lookup and a type check, since they have no click
    // listener to remove later.
    target.oldPhoneTv = Utils.findRequiredViewAsType(source, R.id.old_phone_tv, "field 'oldPhoneTv'", TextView.class);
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
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    target.codeEd2 = Utils.findRequiredViewAsType(source, R.id.code_ed2, "field 'codeEd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sen_tv2, "field 'senTv2' and method 'onViewClicked'");
    target.senTv2 = Utils.castView(view, R.id.sen_tv2, "field 'senTv2'", TextView.class);
    senTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ChangePhonePop target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.oldPhoneTv = null;
    target.codeEd = null;
    target.senTv = null;
    target.phoneEd = null;
    target.codeEd2 = null;
    target.senTv2 = null;
    target.sureTv = null;

    // Listeners are removed through the saved views because the target's fields were nulled just
    // above.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    senTvView.setOnClickListener(null);
    senTvView = null;
    senTv2View.setOnClickListener(null);
    senTv2View = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
