/*
 * Connects the bind-phone screen's fields to its layout. The constructor looks up six views by id
 * and routes clicks on code_tv and login_tv through debounced listeners to the activity's onClick.
 * unbind clears the fields and removes both listeners. A binding is built once after the layout is
 * set and unbound once.
 */
package com.zalrenix.lalifa.ui.login;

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
import com.zalrenix.lalifa.weight.MyTitleView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View codeTvClickView;
    private View loginTvClickView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Searches from the decor view, so any view in the window can be found; a missing id
        // throws with the field named in the message.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.phoneEd = Utils.findRequiredViewAsType(source, R.id.phone_ed, "field 'phoneEd'", EditText.class);
        target.eyeIv = Utils.findRequiredViewAsType(source, R.id.eye_iv, "field 'eyeIv'", ImageView.class);
        target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
        // Both clickable views go to the same onClick, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onClick'");
        target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
        codeTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        loginTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.phoneEd = null;
        target.eyeIv = null;
        target.codeEd = null;
        target.codeTv = null;
        target.loginTv = null;

        // Removed through the saved references because the activity fields were just nulled and
        // each listener holds the activity.
        codeTvClickView.setOnClickListener(null);
        codeTvClickView = null;
        loginTvClickView.setOnClickListener(null);
        loginTvClickView = null;
    }
}
