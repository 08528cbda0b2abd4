/*
 * Attaches InputPassPop's view fields to views found by id under a root view. Its four clickable
 * views, close, confirm, exit and pay, each get a debouncing listener forwarding to onViewClicked
 * with the tapped view, which that method switches on by id. Those four views are kept here so
 * unbind can remove their listeners. unbind nulls every bound field and works only once; a second
 * call throws.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.zalrenix.lalifa.R;

public class InputPassPop_ViewBinding implements Unbinder {
    private InputPassPop target;

    private View closeIvBinding;
    private View exitTvBinding;
    private View payBinding;
    private View sureTvBinding;

    @UiThread
    public InputPassPop_ViewBinding(InputPassPop target) {
        // The popup itself serves as the search root, since InputPassPop is a View.
        this(target, target);
    }

    @UiThread
    public InputPassPop_ViewBinding(final InputPassPop target, View source) {
        this.target = target;

        // Each required lookup fails with a message naming the field if the id is missing or the
        // view has the wrong type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // Clickable views are looked up once and used both as the field value and as the view that
        // gets the listener.
        View view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        this.closeIvBinding = view;
        // The tapped view is passed on so onViewClicked can tell the four buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The PIN box must be an PinEntryEditText, since onCreate sets its pin listener.
        target.inputcodeEditlinear = Utils.findRequiredViewAsType(source, R.id.inputcode_editlinear, "field 'inputcodeEditlinear'", PinEntryEditText.class);
        View view2 = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view2, R.id.sure_tv, "field 'sureTv'", TextView.class);
        this.sureTvBinding = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.exit_tv, "field 'exitTv' and method 'onViewClicked'");
        target.exitTv = Utils.castView(view3, R.id.exit_tv, "field 'exitTv'", TextView.class);
        this.exitTvBinding = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // The id pay feeds the field tvPay; the description names tvPay so a failure points at the
        // right field.
        View view4 = Utils.findRequiredView(source, R.id.pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view4, R.id.pay, "field 'tvPay'", TextView.class);
        this.payBinding = view4;
        // Debouncing keeps quick repeat taps on pay from posting the payment event twice.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        InputPassPop target = this.target;
        // A null target means bindings were already cleared; repeating unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleTv = null;
            target.closeIv = null;
            target.inputcodeEditlinear = null;
            target.sureTv = null;
            target.exitTv = null;
            target.ll = null;
            target.tvPay = null;
            // Each of the four kept views loses its listener so none can call the popup after
            // unbinding.
            this.closeIvBinding.setOnClickListener(null);
            this.closeIvBinding = null;
            this.sureTvBinding.setOnClickListener(null);
            this.sureTvBinding = null;
            this.exitTvBinding.setOnClickListener(null);
            this.exitTvBinding = null;
            this.payBinding.setOnClickListener(null);
            this.payBinding = null;
        }
    }
}
