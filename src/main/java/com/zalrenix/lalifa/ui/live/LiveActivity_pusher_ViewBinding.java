/*
 * Wires the live pusher activity to its layout. The constructor looks up each view by id and
 * stores it in the matching activity field. For ten of those views it also installs a debounced
 * click listener that forwards to the activity's single onViewClicked handler. unbind reverses
 * this by nulling the activity's view fields and removing those listeners. A binding must be built
 * after the activity's layout is in place and unbound only once.
 */
package com.zalrenix.lalifa.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kaisengao.likeview.like.KsgLikeView;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.liveutil.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveActivity_pusher_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private LiveActivity_pusher target;

    /**
     * Each clickable view is kept here as well as in the activity because unbind nulls the
     * activity fields first and still needs these references to remove the listeners.
     */
    private View iconIvClickView;
    private View numTvClickView;
    private View backIvClickView;
    private View sendIvClickView;
    private View heartIvClickView;
    private View liwuIvClickView;
    private View closeIvClickView;
    private View meiyanIvClickView;
    private View switchIvClickView;
    private View sendTvClickView;

    @UiThread
    public LiveActivity_pusher_ViewBinding(LiveActivity_pusher target) {
        // Uses the window's decor view as the search root, so every view in the activity's content
        // can be found; if the layout has not been set yet, the first required lookup throws with
        // a message naming the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveActivity_pusher_ViewBinding(final LiveActivity_pusher target, View source) {
        this.target = target;

        View view;
        // The lookup and the cast are split because the same view is both stored in the field and
        // given a listener; the quoted description appears in the error message if the id is
        // missing or the view has another type.
        view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
        target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        iconIvClickView = view;
        // Every clickable view shares one handler, so onViewClicked must tell them apart by the
        // view's id; the debouncing base class drops clicks that follow too quickly after one it
        // has just delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and type-checked in a single call.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.num_tv, "field 'numTv' and method 'onViewClicked'");
        target.numTv = Utils.castView(view, R.id.num_tv, "field 'numTv'", TextView.class);
        numTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_iv, "field 'sendIv' and method 'onViewClicked'");
        target.sendIv = Utils.castView(view, R.id.send_iv, "field 'sendIv'", ImageView.class);
        sendIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.heart_iv, "field 'heartIv' and method 'onViewClicked'");
        target.heartIv = Utils.castView(view, R.id.heart_iv, "field 'heartIv'", ImageView.class);
        heartIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.liwu_iv, "field 'liwuIv' and method 'onViewClicked'");
        target.liwuIv = Utils.castView(view, R.id.liwu_iv, "field 'liwuIv'", ImageView.class);
        liwuIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        closeIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.meiyan_iv, "field 'meiyanIv' and method 'onViewClicked'");
        target.meiyanIv = Utils.castView(view, R.id.meiyan_iv, "field 'meiyanIv'", ImageView.class);
        meiyanIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switchIv' and method 'onViewClicked'");
        target.switchIv = Utils.castView(view, R.id.switch_iv, "field 'switchIv'", ImageView.class);
        switchIvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
        // The video surface and the beauty panel are bound like any other view, so a layout
        // lacking either id fails here rather than later, when the activity first uses them.
        target.pusherTxCloudView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'pusherTxCloudView'", TXCloudVideoView.class);
        target.livepusherBpBeautyPannel = Utils.findRequiredViewAsType(source, R.id.livepusher_bp_beauty_pannel, "field 'livepusherBpBeautyPannel'", BeautyPanel.class);
        target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
        target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", TextView.class);
        target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
        target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
        sendTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.liveView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'liveView'", KsgLikeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared before the views are released; a null here
        // means unbind already ran, and the second call throws.
        LiveActivity_pusher target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields lets the view tree be collected once the binding is
        // dropped; activity code that touches these fields after unbind will see null.
        target.iconIv = null;
        target.nameTv = null;
        target.idTv = null;
        target.recycler = null;
        target.numTv = null;
        target.backIv = null;
        target.inputEd = null;
        target.sendIv = null;
        target.heartIv = null;
        target.liwuIv = null;
        target.closeIv = null;
        target.meiyanIv = null;
        target.switchIv = null;
        target.recycler1 = null;
        target.pusherTxCloudView = null;
        target.livepusherBpBeautyPannel = null;
        target.giftIv = null;
        target.giftContent = null;
        target.giftLl = null;
        target.sendTv = null;
        target.liveView = null;

        // Listeners are removed through the saved references because each anonymous listener holds
        // the activity, and a view outliving the binding would otherwise keep the activity
        // reachable.
        iconIvClickView.setOnClickListener(null);
        iconIvClickView = null;
        numTvClickView.setOnClickListener(null);
        numTvClickView = null;
        backIvClickView.setOnClickListener(null);
        backIvClickView = null;
        sendIvClickView.setOnClickListener(null);
        sendIvClickView = null;
        heartIvClickView.setOnClickListener(null);
        heartIvClickView = null;
        liwuIvClickView.setOnClickListener(null);
        liwuIvClickView = null;
        closeIvClickView.setOnClickListener(null);
        closeIvClickView = null;
        meiyanIvClickView.setOnClickListener(null);
        meiyanIvClickView = null;
        switchIvClickView.setOnClickListener(null);
        switchIvClickView = null;
        sendTvClickView.setOnClickListener(null);
        sendTvClickView = null;
    }
}
