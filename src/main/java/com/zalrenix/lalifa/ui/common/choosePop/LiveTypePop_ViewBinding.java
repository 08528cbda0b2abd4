/*
 * Connects LiveTypePop's annotated fields and its close-click handler to views found by id, and
 * undoes that on unbind. The constructor looks up each required view, casts it to the field's type
 * and puts a debouncing click listener on the close icon. unbind nulls the fields and detaches
 * that listener.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class LiveTypePop_ViewBinding implements Unbinder {
    private LiveTypePop target;

    private View view2131296442;

    @UiThread
    public LiveTypePop_ViewBinding(LiveTypePop target) {
        // The popup is itself a View, so it serves as the root for the view lookups.
        this(target, target);
    }

    @UiThread
    public LiveTypePop_ViewBinding(final LiveTypePop target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The description string goes into the error ButterKnife raises when this required view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        // Kept so that unbind can later remove the click listener from this view.
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveTypePop target = this.target;
        // Because target is set to null on the first call, a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.closeIv = null;
        target.recycler = null;
        target.ll = null;

        view2131296442.setOnClickListener(null);
        view2131296442 = null;
    }
}
