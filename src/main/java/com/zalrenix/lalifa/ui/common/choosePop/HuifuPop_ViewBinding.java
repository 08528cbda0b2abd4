/*
 * Attaches HuifuPop's view fields and its onClick handler to views found by id under a root view,
 * and detaches them again in unbind. Each of the two buttons gets a debouncing listener that
 * forwards to HuifuPop.onClick. The button views are also kept here so unbind can remove their
 * listeners. unbind works once; a second call throws.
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

public class HuifuPop_ViewBinding implements Unbinder {
    private HuifuPop target;

    private View btnLeftBinding;
    private View btnRightBinding;

    @UiThread
    public HuifuPop_ViewBinding(HuifuPop target) {
        // The popup itself is the root searched for ids, since HuifuPop is a View.
        this(target, target);
    }

    @UiThread
    public HuifuPop_ViewBinding(final HuifuPop target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this fail with an error naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
        // The button is looked up once and serves both as the field value and as the view given
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        this.btnLeftBinding = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view2, R.id.btn_right, "field 'btnRight'", TextView.class);
        this.btnRightBinding = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HuifuPop target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind throws instead
        // of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvTitle = null;
            target.tvContent = null;
            target.btnLeft = null;
            target.line = null;
            target.btnRight = null;
            // Removing the listeners stops the kept button views from calling into the popup after
            // unbind.
            this.btnLeftBinding.setOnClickListener(null);
            this.btnLeftBinding = null;
            this.btnRightBinding.setOnClickListener(null);
            this.btnRightBinding = null;
        }
    }
}
