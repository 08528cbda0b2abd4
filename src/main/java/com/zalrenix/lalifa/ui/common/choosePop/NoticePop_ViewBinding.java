/*
 * Connects NoticePop's five annotated fields to views found by id, and sends clicks on the close,
 * cancel and sure views to its single onViewClicked handler. Each clickable view is kept in its
 * own field so that unbind can detach its listener. unbind also nulls every bound field and throws
 * if it is called a second time.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class NoticePop_ViewBinding implements Unbinder {
    private NoticePop target;

    private View view2131296442;
    private View view2131296404;
    private View view2131297394;

    @UiThread
    public NoticePop_ViewBinding(NoticePop target) {
        // The dialog is itself a View, so it serves as the root for the view lookups.
        this(target, target);
    }

    @UiThread
    public NoticePop_ViewBinding(final NoticePop target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // If a required view is missing, the error that is raised includes this description
        // string.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        view2131296442 = view;
        // The clicked view is passed on, so onViewClicked can tell the three buttons apart by
        // their ids.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        view2131297394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NoticePop target = this.target;
        // Clearing target first makes any later unbind throw at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.closeIv = null;
        target.contentTv = null;
        target.cancelTv = null;
        target.sureTv = null;

        // Detaching each listener drops the anonymous listener's captured reference to the dialog.
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131297394.setOnClickListener(null);
        view2131297394 = null;
    }
}
