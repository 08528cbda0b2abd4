/*
 * Looks up the back button and the level screen's text views by id, writes them into
 * MyLevelActivity's fields, and wires the back button to onViewClicked; unbind later nulls those
 * fields and detaches the listener. The one-argument constructor searches the window's decor view,
 * and the other searches any root it is given. Every lookup is required, so a missing id or a view
 * of the wrong class throws during construction, and the description strings name the field in
 * that error.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

/**
 * Holds the bound activity and the clicked view between construction and unbind; unbind sets both
 * to null.
 */
public class MyLevelActivity_ViewBinding implements Unbinder {
    private MyLevelActivity target;

    /**
     * Kept only so that unbind can remove the click listener, because the activity's backIv field
     * is nulled before that step.
     */
    private View backIvView;

    @UiThread
    public MyLevelActivity_ViewBinding(MyLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
        this.target = target;

        View view;
        // backIv is first looked up as a plain View and cast afterwards, so the same view instance
        // serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        // The debouncing listener filters rapid repeated taps. The anonymous class holds the final
        // target, which is why unbind must detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.levelNumTv = Utils.findRequiredViewAsType(source, R.id.level_num_tv, "field 'levelNumTv'", TextView.class);
        target.jingyanTv = Utils.findRequiredViewAsType(source, R.id.jingyan_tv, "field 'jingyanTv'", TextView.class);
        target.nextJingyanTv = Utils.findRequiredViewAsType(source, R.id.next_jingyan_tv, "field 'nextJingyanTv'", TextView.class);
        // The five day rows and four chengjiu rows each bind a label view and a matching jingyan
        // view; adding a row means a new pair here and two new nulls in unbind.
        target.dayTv1 = Utils.findRequiredViewAsType(source, R.id.day_tv1, "field 'dayTv1'", TextView.class);
        target.dayJingyanTv1 = Utils.findRequiredViewAsType(source, R.id.day_jingyan_tv1, "field 'dayJingyanTv1'", TextView.class);
        target.dayTv2 = Utils.findRequiredViewAsType(source, R.id.day_tv2, "field 'dayTv2'", TextView.class);
        target.dayJingyanTv2 = Utils.findRequiredViewAsType(source, R.id.day_jingyan_tv2, "field 'dayJingyanTv2'", TextView.class);
        target.dayTv3 = Utils.findRequiredViewAsType(source, R.id.day_tv3, "field 'dayTv3'", TextView.class);
        target.dayJingyanTv3 = Utils.findRequiredViewAsType(source, R.id.day_jingyan_tv3, "field 'dayJingyanTv3'", TextView.class);
        target.dayTv4 = Utils.findRequiredViewAsType(source, R.id.day_tv4, "field 'dayTv4'", TextView.class);
        target.dayJingyanTv4 = Utils.findRequiredViewAsType(source, R.id.day_jingyan_tv4, "field 'dayJingyanTv4'", TextView.class);
        target.dayTv5 = Utils.findRequiredViewAsType(source, R.id.day_tv5, "field 'dayTv5'", TextView.class);
        target.dayJingyanTv5 = Utils.findRequiredViewAsType(source, R.id.day_jingyan_tv5, "field 'dayJingyanTv5'", TextView.class);
        target.chengjiuTv1 = Utils.findRequiredViewAsType(source, R.id.chengjiu_tv1, "field 'chengjiuTv1'", TextView.class);
        target.chengjiuJingyanTv1 = Utils.findRequiredViewAsType(source, R.id.chengjiu_jingyan_tv1, "field 'chengjiuJingyanTv1'", TextView.class);
        target.chengjiuTv2 = Utils.findRequiredViewAsType(source, R.id.chengjiu_tv2, "field 'chengjiuTv2'", TextView.class);
        target.chengjiuJingyanTv2 = Utils.findRequiredViewAsType(source, R.id.chengjiu_jingyan_tv2, "field 'chengjiuJingyanTv2'", TextView.class);
        target.chengjiuTv3 = Utils.findRequiredViewAsType(source, R.id.chengjiu_tv3, "field 'chengjiuTv3'", TextView.class);
        target.chengjiuJingyanTv3 = Utils.findRequiredViewAsType(source, R.id.chengjiu_jingyan_tv3, "field 'chengjiuJingyanTv3'", TextView.class);
        target.chengjiuTv4 = Utils.findRequiredViewAsType(source, R.id.chengjiu_tv4, "field 'chengjiuTv4'", TextView.class);
        target.chengjiuJingyanTv4 = Utils.findRequiredViewAsType(source, R.id.chengjiu_jingyan_tv4, "field 'chengjiuJingyanTv4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLevelActivity target = this.target;
        // this.target is cleared first, so a repeated unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.levelNumTv = null;
        target.jingyanTv = null;
        target.nextJingyanTv = null;
        target.dayTv1 = null;
        target.dayJingyanTv1 = null;
        target.dayTv2 = null;
        target.dayJingyanTv2 = null;
        target.dayTv3 = null;
        target.dayJingyanTv3 = null;
        target.dayTv4 = null;
        target.dayJingyanTv4 = null;
        target.dayTv5 = null;
        target.dayJingyanTv5 = null;
        target.chengjiuTv1 = null;
        target.chengjiuJingyanTv1 = null;
        target.chengjiuTv2 = null;
        target.chengjiuJingyanTv2 = null;
        target.chengjiuTv3 = null;
        target.chengjiuJingyanTv3 = null;
        target.chengjiuTv4 = null;
        target.chengjiuJingyanTv4 = null;

        // Removing the listener drops its reference to the activity, and nulling backIvView then
        // leaves this binding holding no view.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
