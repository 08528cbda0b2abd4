/*
 * Connects ProtcalDialogFragment to its inflated view. The constructor looks up five views by id,
 * stores them in the fragment's fields, and sends clicks on three of them to onViewClicked; unbind
 * clears those fields and listeners. It has only the two-argument constructor, so a caller must
 * pass the root view, as the fragment's onCreateView does through ButterKnife.bind.
 */
package com.zalrenix.lalifa.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class ProtcalDialogFragment_ViewBinding implements Unbinder {
  private ProtcalDialogFragment target;

  private View loginRuleBtnView;
  private View loginPrivacyView;
  private View btnRightView;

  @UiThread
  public ProtcalDialogFragment_ViewBinding(ProtcalDialogFragment target, View source) {
    this.target = target;

    View view;
    // tvTitle and tvContent get no click handler, so no View reference is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleBtnView = view;
    // Each listener ignores rapid repeat clicks until its posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy, "field 'loginPrivacy' and method 'onViewClicked'");
    target.loginPrivacy = Utils.castView(view, R.id.login_privacy, "field 'loginPrivacy'", TextView.class);
    loginPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
    btnRightView = view;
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
    ProtcalDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw instead of clearing the views twice.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.loginRuleBtn = null;
    target.loginPrivacy = null;
    target.btnRight = null;

    // Removing the listeners means the views stop referencing the fragment through the anonymous
    // click classes.
    loginRuleBtnView.setOnClickListener(null);
    loginRuleBtnView = null;
    loginPrivacyView.setOnClickListener(null);
    loginPrivacyView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
