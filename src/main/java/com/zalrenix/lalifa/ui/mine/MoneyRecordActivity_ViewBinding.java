/*
 * Binds MoneyRecordActivity's viewTop, backIv, slidingTabLayout and viewPager fields to layout
 * views by id and routes back-image clicks to onViewClicked. The one-argument constructor looks in
 * the window's decor view, so the layout must already be set, and any missing or mistyped id
 * throws. unbind nulls the fields, detaches the listener, and may be called only once.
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

public class MoneyRecordActivity_ViewBinding implements Unbinder {
    private MoneyRecordActivity target;

    /**
     * Held separately so unbind can detach the listener even after target.backIv has been cleared.
     */
    private View backIvView;

    @UiThread
    public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyRecordActivity_ViewBinding(final MoneyRecordActivity target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap finishes the activity
        // only once.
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
        MoneyRecordActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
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
