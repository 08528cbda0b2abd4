/*
 * Binds InputDialog1's text box and send button from a root view and routes debounced send clicks
 * to onViewClicked. unbind clears the fields and the listener, and throws if called a second time.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class InputDialog1_ViewBinding implements Unbinder {
    private InputDialog1 target;

    private View sendTvBinding;

    @UiThread
    public InputDialog1_ViewBinding(InputDialog1 target) {
        // Searches the window's decor view, which holds the content set in init, so this only
        // finds the views after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDialog1_ViewBinding(final InputDialog1 target, View source) {
        this.target = target;

        // Fails with a message naming the field if input_ed is missing or is not an EditText.
        target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
        target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
        this.sendTvBinding = view;
        // Repeated quick taps are debounced, so a double tap does not send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InputDialog1 target = this.target;
        // A null target marks bindings already cleared; repeating unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.inputEd = null;
            target.sendTv = null;
            // Detaching the listener stops later taps from reaching the dialog.
            this.sendTvBinding.setOnClickListener(null);
            this.sendTvBinding = null;
        }
    }
}
