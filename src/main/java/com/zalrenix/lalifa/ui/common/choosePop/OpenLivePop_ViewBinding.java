/*
 * Wires the popup's views to its fields by id and routes taps on six clickable views to
 * onViewClicked. The constructor looks up each view in the source and fails if an id is missing or
 * has the wrong type. It fills the target's fields, and each clickable view gets a debounced
 * listener and is also kept here. unbind reverses this: it clears the target's fields, detaches
 * the listeners, drops the kept views and refuses to run a second time.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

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
 * Description: 开播弹框
 */
public class OpenLivePop_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private OpenLivePop target;

    /**
     * Kept only so that unbind can remove the click listeners from these same views.
     */
    private View closeIvView;
    private View iconIvView;
    private View liveTypeLlView;
    private View moneyIvView;
    private View passIvView;
    private View sureTvView;

    @UiThread
    public OpenLivePop_ViewBinding(OpenLivePop target) {
        // Searches the popup itself as the root, so the layout must already be inside it.
        this(target, target);
    }

    @UiThread
    public OpenLivePop_ViewBinding(final OpenLivePop target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, naming the field and the method in its
        // message. castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        closeIvView = view;
        // Debounced, so a repeated tap that comes before the first one is handled is dropped. The
        // tapped view is passed on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
        target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        iconIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only fill a field are looked up and type-checked in one call and get no
        // listener.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
        target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
        target.liveTypeTv = Utils.findRequiredViewAsType(source, R.id.live_type_tv, "field 'liveTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.live_type_ll, "field 'liveTypeLl' and method 'onViewClicked'");
        target.liveTypeLl = Utils.castView(view, R.id.live_type_ll, "field 'liveTypeLl'", LinearLayout.class);
        liveTypeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.money_iv, "field 'moneyIv' and method 'onViewClicked'");
        target.moneyIv = Utils.castView(view, R.id.money_iv, "field 'moneyIv'", ImageView.class);
        moneyIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.passEd = Utils.findRequiredViewAsType(source, R.id.pass_ed, "field 'passEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.pass_iv, "field 'passIv' and method 'onViewClicked'");
        target.passIv = Utils.castView(view, R.id.pass_iv, "field 'passIv'", ImageView.class);
        passIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenLivePop target = this.target;
        // A second unbind fails loudly instead of touching views that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeIv = null;
        target.iconIv = null;
        target.nameTv = null;
        target.contentEd = null;
        target.liveTypeTv = null;
        target.liveTypeLl = null;
        target.moneyEd = null;
        target.moneyIv = null;
        target.passEd = null;
        target.passIv = null;
        target.sureTv = null;
        target.ll = null;

        // Removing the listeners means the views no longer reach the popup after unbinding.
        closeIvView.setOnClickListener(null);
        closeIvView = null;
        iconIvView.setOnClickListener(null);
        iconIvView = null;
        liveTypeLlView.setOnClickListener(null);
        liveTypeLlView = null;
        moneyIvView.setOnClickListener(null);
        moneyIvView = null;
        passIvView.setOnClickListener(null);
        passIvView = null;
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
