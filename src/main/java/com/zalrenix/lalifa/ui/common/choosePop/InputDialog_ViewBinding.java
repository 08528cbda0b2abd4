/*
 * Binds InputDialog's text box and send button from a root view and routes debounced send clicks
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

public class InputDialog_ViewBinding implements Unbinder {
    private InputDialog target;

    private View sendTvBinding;

    @UiThread
    public InputDialog_ViewBinding(InputDialog target) {
        // Looks up ids in the window's decor view, which contains the layout set in
        // InputDialog.init, so the content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputDialog_ViewBinding(final InputDialog target, View source) {
        this.target = target;

        // Fails with a message naming the field when input_ed is absent or has the wrong type.
        target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
        target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
        this.sendTvBinding = view;
        // Debouncing keeps a quick double tap from triggering two sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InputDialog target = this.target;
        // A null target means unbind already ran; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.inputEd = null;
            target.sendTv = null;
            // Removing the listener ensures the send view no longer calls into the dialog.
            this.sendTvBinding.setOnClickListener(null);
            this.sendTvBinding = null;
        }
    }
}
