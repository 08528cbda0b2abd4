/*
 * Binds LookMeActivity's eight annotated fields to views in its layout and sends clicks on the
 * back image and the sure text to onViewClicked, which tells them apart by view id. Lookups run in
 * field order, and the first missing or mistyped id throws, so the layout must contain every id
 * listed. unbind clears the fields and removes both listeners, and it may run only once.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

public class LookMeActivity_ViewBinding implements Unbinder {
    private LookMeActivity target;

    /**
     * The two clickable views are kept separately so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View backIvView;
    private View sureTvView;

    @UiThread
    public LookMeActivity_ViewBinding(LookMeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookMeActivity_ViewBinding(final LookMeActivity target, View source) {
        this.target = target;

        View view;
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        // Lookup and cast are split so the same view can both fill the field and receive the
        // listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.vipContentTv = Utils.findRequiredViewAsType(source, R.id.vip_content_tv, "field 'vipContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        // Both listeners call the same onViewClicked; the view passed in decides between finishing
        // and opening the VIP screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noVipLl = Utils.findRequiredViewAsType(source, R.id.no_vip_ll, "field 'noVipLl'", LinearLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookMeActivity target = this.target;
        // target is cleared first, so a repeated unbind throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTop = null;
        target.backIv = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
        target.vipContentTv = null;
        target.sureTv = null;
        target.noVipLl = null;
        target.recycler = null;

        // Removing the listeners stops these views from calling back into an activity whose fields
        // are already null.
        backIvView.setOnClickListener(null);
        backIvView = null;
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
