/*
 * Finds LoginActivity's views by id, assigns them to its bound fields, and sends clicks on seven
 * of them to onViewClicked. The constructor must run after the activity's layout is set, since
 * every lookup is required and fails when a view is missing or has another type. unbind clears the
 * fields and click listeners and may run once.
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

/**
 * Holds the activity and the clickable views so unbind can later clear both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onViewClicked'");
        target.registerTv = Utils.castView(view, R.id.register_tv, "field 'registerTv'", TextView.class);
        registerTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
        target.eyeIv = Utils.findRequiredViewAsType(source, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
        target.passEd = Utils.findRequiredViewAsType(source, R.id.pass_ed, "field 'passEd'", EditText.class);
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
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.loginRuleBtn = Utils.findRequiredViewAsType(source, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
        target.loginPrivacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'loginPrivacy'", TextView.class);
        target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    }

    /**
     * Kept only for unbind, which needs them to remove the click listeners set in the constructor.
     */
    private View registerTvView;
    private View codeLoginTvView;
    private View forgetTvView;
    private View loginTvView;
    private View qqLlView;
    private View wxLlView;
    private View zfbLlView;

    @CallSuper
    @Override
    public void unbind() {
        // A second call throws because target is nulled here on the first call.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.registerTv = null;
        target.phoneEd = null;
        target.eyeIv = null;

        target.passEd = null;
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
        // Removing the listeners drops the anonymous DebouncingOnClickListener instances, which
        // capture the activity, so the views no longer reference it.
        registerTvView.setOnClickListener(null);
        registerTvView = null;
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
