/*
 * Connects a LiwuActivity's annotated view fields to views in its layout and routes back-image
 * clicks to its onViewClicked; unbind undoes both. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any given root. Binding must happen
 * after the layout is set, because each lookup throws when an id is missing or the view has the
 * wrong type.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

public class LiwuActivity_ViewBinding implements Unbinder {
    private LiwuActivity target;

    /**
     * Kept here so unbind can still detach the click listener after the activity's own backIv
     * field has been nulled.
     */
    private View backIvView;

    @UiThread
    public LiwuActivity_ViewBinding(LiwuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiwuActivity_ViewBinding(final LiwuActivity target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiwuActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.backIv = null;
        target.slidingTabLayout = null;
        target.viewPager = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
