/*
 * Looks up views in the player activity's layout by resource id and stores each one in a field of
 * LiveActivity_player. Ten of those views have their clicks routed to the target's single
 * onViewClicked method through debounced listeners. The binding keeps the target and the clickable
 * views it wired, and unbind reverses the work: it nulls the bound fields, detaches the listeners
 * and drops its own references. Every lookup is required, so construction must come after the
 * activity's layout is in place, and unbind may run only once.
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

public class LiveActivity_player_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the target's fields; it becomes null after unbind, which is how
   * a second unbind call is detected.
   */
  private LiveActivity_player target;

  /**
   * Raw references to each view that received a click listener, kept so unbind can detach the
   * listener even after the target's typed fields have been nulled.
   */
  private View iconIvView;
  private View numTvView;
  private View backIvView;
  private View sendIvView;
  private View heartIvView;
  private View liwuIvView;
  private View closeIvView;
  private View meiyanIvView;
  private View switchIvView;
  private View sendTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below throw.
   */
  @UiThread
  public LiveActivity_player_ViewBinding(LiveActivity_player target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each required lookup throws if its id is absent, and the
   * description string ends up in the message, so a layout missing any of these ids fails here
   * instead of later with a null field.
   */
  @UiThread
  public LiveActivity_player_ViewBinding(final LiveActivity_player target, View source) {
    this.target = target;

    // Reused as scratch for every clickable view: it is looked up untyped, cast to the field's
    // type, stored in the target and in the matching field here, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = Utils.castView(view, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    iconIvView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap reaches onViewClicked
    // once. All ten clickable views call the same method, and the passed view is the only thing
    // that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single call and are not remembered
    // here, because unbind only has to null them on the target.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'idTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.num_tv, "field 'numTv' and method 'onViewClicked'");
    target.numTv = Utils.castView(view, R.id.num_tv, "field 'numTv'", TextView.class);
    numTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_iv, "field 'sendIv' and method 'onViewClicked'");
    target.sendIv = Utils.castView(view, R.id.send_iv, "field 'sendIv'", ImageView.class);
    sendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.heart_iv, "field 'heartIv' and method 'onViewClicked'");
    target.heartIv = Utils.castView(view, R.id.heart_iv, "field 'heartIv'", ImageView.class);
    heartIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.liwu_iv, "field 'liwuIv' and method 'onViewClicked'");
    target.liwuIv = Utils.castView(view, R.id.liwu_iv, "field 'liwuIv'", ImageView.class);
    liwuIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.meiyan_iv, "field 'meiyanIv' and method 'onViewClicked'");
    target.meiyanIv = Utils.castView(view, R.id.meiyan_iv, "field 'meiyanIv'", ImageView.class);
    meiyanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_iv, "field 'switchIv' and method 'onViewClicked'");
    target.switchIv = Utils.castView(view, R.id.switch_iv, "field 'switchIv'", ImageView.class);
    switchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // pusherTxCloudView and livepusherBpBeautyPannel are bound only as plain fields; any setup of
    // the video surface or beauty panel happens in the activity afterwards.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.pusherTxCloudView = Utils.findRequiredViewAsType(source, R.id.pusher_tx_cloud_view, "field 'pusherTxCloudView'", TXCloudVideoView.class);
    target.livepusherBpBeautyPannel = Utils.findRequiredViewAsType(source, R.id.livepusher_bp_beauty_pannel, "field 'livepusherBpBeautyPannel'", BeautyPanel.class);
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'giftIv'", ImageView.class);
    target.giftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", TextView.class);
    target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The like view is the last lookup, so a missing live_view id still fails after every earlier
    // field has been assigned.
    target.liveView = Utils.findRequiredViewAsType(source, R.id.live_view, "field 'liveView'", KsgLikeView.class);
  }

  /**
   * Undoes the constructor. It must not be called twice, and overriding code has to call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveActivity_player target = this.target;
    // A second call finds target already null and throws, which signals a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a repeated call hits the check above even if a later step
    // in this method throws.
    this.target = null;

    // Nulling the target's fields releases its references to the views, so the view hierarchy can
    // be collected even if the activity object outlives its layout.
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

    // Each anonymous listener captures the target. Removing it breaks the path from the view back
    // to the activity, and nulling the field drops this binding's own reference to the view.
    iconIvView.setOnClickListener(null);
    iconIvView = null;
    numTvView.setOnClickListener(null);
    numTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    sendIvView.setOnClickListener(null);
    sendIvView = null;
    heartIvView.setOnClickListener(null);
    heartIvView = null;
    liwuIvView.setOnClickListener(null);
    liwuIvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
    meiyanIvView.setOnClickListener(null);
    meiyanIvView = null;
    switchIvView.setOnClickListener(null);
    switchIvView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
