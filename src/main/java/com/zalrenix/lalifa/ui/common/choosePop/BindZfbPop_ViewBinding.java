/*
 * Connects BindZfbPop's annotated fields to the views in its layout, and sends clicks on close_iv,
 * sen_tv, sure_tv and image to onViewClicked. The constructor looks up each id under the source
 * view, casts it to the field type, and keeps the four clickable views so that unbind can detach
 * their listeners. unbind clears every target field and may run only once.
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

public class BindZfbPop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BindZfbPop target;

  private View closeIvView;
  private View senTvView;
  private View sureTvView;
  private View imageIvView;

  @UiThread
  public BindZfbPop_ViewBinding(BindZfbPop target) {
    // The popup is itself a View, so it serves as both the target and the root that ids are
    // searched under.
    this(target, target);
  }

  @UiThread
  public BindZfbPop_ViewBinding(final BindZfbPop target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout has no close_iv; the same
    // holds for every required lookup below.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views only get fields and no click handling.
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
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageIvView = view;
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
    BindZfbPop target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.phoneTv = null;
    target.codeEd = null;
    target.senTv = null;
    target.passEd = null;
    target.sureTv = null;
    target.titleTv = null;
    target.image = null;

    // The listeners hold the popup, so detaching them and dropping the views releases it.
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    senTvView.setOnClickListener(null);
    senTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    imageIvView.setOnClickListener(null);
    imageIvView = null;
  }
}
