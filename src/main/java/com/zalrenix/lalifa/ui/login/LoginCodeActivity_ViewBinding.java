/*
 * Connects LoginCodeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each id under the given root view, casts it to the field's type and assigns it to the
 * activity. The nine clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked, and they are kept in fields here so unbind can reach them. unbind nulls the
 * fifteen activity fields, detaches the nine listeners and works only once.
 */
package com.zalrenix.lalifa.ui.login;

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

public class LoginCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginCodeActivity target;

  /**
   * View references are kept separately so their listeners can still be removed after the
   * activity's fields are cleared.
   */
  private View registerTvView;

  private View eyeIvView;

  private View codeTvView;

  private View codeLoginTvView;

  private View forgetTvView;

  private View loginTvView;

  private View qqLlView;

  private View wxLlView;

  private View zfbLlView;

  @UiThread
  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Searches the whole decor view, so the activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in its message;
    // castView then checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
    target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
    registerTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in a single call and keep no separate
    // reference here.
    target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eyeIv' and method 'onViewClicked'");
    target.eyeIv = Utils.castView(view, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
    eyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passEd = Utils.findRequiredViewAsType(source, R.id.pass_ed, "field 'passEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_login_tv, "field 'codeLoginTv' and method 'onViewClicked'");
    target.codeLoginTv = Utils.castView(view, R.id.code_login_tv, "field 'codeLoginTv'", TextView.class);
    codeLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onViewClicked'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_ll, "field 'qqLl' and method 'onViewClicked'");
    target.qqLl = Utils.castView(view, R.id.qq_ll, "field 'qqLl'", LinearLayout.class);
    qqLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wxLl' and method 'onViewClicked'");
    target.wxLl = Utils.castView(view, R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
    wxLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_ll, "field 'zfbLl' and method 'onViewClicked'");
    target.zfbLl = Utils.castView(view, R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
    zfbLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are bound for the activity's use but get no listener, so onViewClicked never sees
    // their ids.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.loginRuleBtn = Utils.findRequiredViewAsType(source, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    target.loginPrivacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'loginPrivacy'", TextView.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
  }

  /**
   * Clears target first, then every activity field, then every listener with its view reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginCodeActivity target = this.target;
    // IllegalStateException on a repeated call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerTv = null;
    target.phoneEd = null;
    target.eyeIv = null;
    target.passEd = null;
    target.codeTv = null;
    target.codeLoginTv = null;
    target.forgetTv = null;
    target.loginTv = null;
    target.qqLl = null;
    target.wxLl = null;
    target.zfbLl = null;
    target.ivSelect = null;
    target.loginRuleBtn = null;
    target.loginPrivacy = null;
    target.llRule = null;

    // Removing each listener releases the anonymous class, which holds the final target it
    // captured in the constructor.
    registerTvView.setOnClickListener(null);
    registerTvView = null;
    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    codeLoginTvView.setOnClickListener(null);
    codeLoginTvView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    qqLlView.setOnClickListener(null);
    qqLlView = null;
    wxLlView.setOnClickListener(null);
    wxLlView = null;
    zfbLlView.setOnClickListener(null);
    zfbLlView = null;
  }
}
