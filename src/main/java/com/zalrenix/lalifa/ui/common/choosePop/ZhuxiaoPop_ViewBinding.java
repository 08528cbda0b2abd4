/*
 * Binds ZhuxiaoPop's views by id within a source view and routes clicks on its close, send and
 * confirm views to onViewClicked. unbind reverses this by clearing the popup's fields and the
 * three click listeners, and it may run only once.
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

public class ZhuxiaoPop_ViewBinding implements Unbinder {
  private ZhuxiaoPop target;

  /**
   * The three clickable views are kept so that unbind can remove the listeners set on them.
   */
  private View closeIvView;

  private View senTvView;

  private View sureTvView;

  @UiThread
  public ZhuxiaoPop_ViewBinding(ZhuxiaoPop target) {
    // The popup serves as its own view root, so ids are looked up inside it.
    this(target, target);
  }

  @UiThread
  public ZhuxiaoPop_ViewBinding(final ZhuxiaoPop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, if the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    ZhuxiaoPop target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.phoneTv = null;
    target.codeEd = null;
    target.senTv = null;
    target.passEd = null;
    target.sureTv = null;

    // Clearing the listeners drops their references to the popup.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    senTvView.setOnClickListener(null);
    senTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
  }
}
