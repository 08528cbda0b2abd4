/*
 * Connects a FabutieziActivity's layout to its view fields and click handling through
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id in the given
 * root and stores it in the matching activity field. For thirteen of these views it also installs
 * a debounced click listener that forwards every click to the activity's single onViewClicked
 * method. Those thirteen views are kept in this object's own fields as well, because unbind first
 * nulls all twenty-four activity fields and then still needs references to detach the listeners.
 */
package com.zalrenix.lalifa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class FabutieziActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it is non-null from construction until unbind, and its null
   * value marks the bindings as cleared.
   */
  private FabutieziActivity target;

  /**
   * Holds each view that got a click listener, separately from the activity field pointing to the
   * same view, so unbind can still reach it after the activity's fields are nulled.
   */
  private View videoCloseView;
  private View playYinView;
  private View playYinZanView;
  private View addressView;
  private View setAddressView;
  private View typeView;
  private View photoView;
  private View videoView;
  private View luyinView;
  private View linkToView;
  private View closeLuyinView;
  private View closeLinkView;
  private View videoPlayView;

  @UiThread
  public FabutieziActivity_ViewBinding(FabutieziActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's window
    // can be found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field when the id is absent
   * from source or the view is not of the expected class. A layout change that removes or retypes
   * one of these ids therefore fails here at bind time, not later as a NullPointerException.
   */
  @UiThread
  public FabutieziActivity_ViewBinding(final FabutieziActivity target, View source) {
    this.target = target;

    // Reused temporary, so a view found once by id can be both cast into the activity field and
    // given its listener without a second lookup.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.inputEd = Utils.findRequiredViewAsType(source, R.id.input_ed, "field 'inputEd'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", ImageView.class);
    // For clickable views the untyped lookup comes first, so the same instance can be cast, stored
    // and given the listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.video_close_iv, "field 'videoCloseIv' and method 'onViewClicked'");
    target.videoCloseIv = Utils.castView(view, R.id.video_close_iv, "field 'videoCloseIv'", ImageView.class);
    videoCloseView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread post. If two of these views are tapped within the same
    // frame, only the first tap reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same handler, which has to tell the views apart by the
        // clicked view passed in, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.play_yin_iv, "field 'playYinIv' and method 'onViewClicked'");
    target.playYinIv = Utils.castView(view, R.id.play_yin_iv, "field 'playYinIv'", ImageView.class);
    playYinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_yin_zan_iv, "field 'playYinZanIv' and method 'onViewClicked'");
    target.playYinZanIv = Utils.castView(view, R.id.play_yin_zan_iv, "field 'playYinZanIv'", ImageView.class);
    playYinZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yinTimeTv = Utils.findRequiredViewAsType(source, R.id.yin_time_tv, "field 'yinTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_address_tv, "field 'setAddressTv' and method 'onViewClicked'");
    target.setAddressTv = Utils.castView(view, R.id.set_address_tv, "field 'setAddressTv'", TextView.class);
    setAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_tv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.type_tv, "field 'typeTv'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_iv, "field 'photoIv' and method 'onViewClicked'");
    target.photoIv = Utils.castView(view, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = Utils.castView(view, R.id.video_iv, "field 'videoIv'", ImageView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.luyin_iv, "field 'luyinIv' and method 'onViewClicked'");
    target.luyinIv = Utils.castView(view, R.id.luyin_iv, "field 'luyinIv'", ImageView.class);
    luyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_to_tv, "field 'linkToTv' and method 'onViewClicked'");
    // The view bound to linkToTv is cast to ImageView, so the layout element with this id must be
    // an ImageView or a subclass of it.
    target.linkToTv = Utils.castView(view, R.id.link_to_tv, "field 'linkToTv'", ImageView.class);
    linkToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_luyin_iv, "field 'closeLuyinIv' and method 'onViewClicked'");
    target.closeLuyinIv = Utils.castView(view, R.id.close_luyin_iv, "field 'closeLuyinIv'", ImageView.class);
    closeLuyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // yinRl is looked up as a LinearLayout and tuRl as a RelativeLayout. Changing either element's
    // type in the layout makes the cast fail here.
    target.yinRl = Utils.findRequiredViewAsType(source, R.id.yin_rl, "field 'yinRl'", LinearLayout.class);
    target.tuRl = Utils.findRequiredViewAsType(source, R.id.tu_rl, "field 'tuRl'", RelativeLayout.class);
    target.linkNameTv = Utils.findRequiredViewAsType(source, R.id.link_name_tv, "field 'linkNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_link_iv, "field 'closeLinkIv' and method 'onViewClicked'");
    target.closeLinkIv = Utils.castView(view, R.id.close_link_iv, "field 'closeLinkIv'", ImageView.class);
    closeLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linkLl = Utils.findRequiredViewAsType(source, R.id.link_ll, "field 'linkLl'", LinearLayout.class);
    target.botLl = Utils.findRequiredViewAsType(source, R.id.bot_ll, "field 'botLl'", LinearLayout.class);
    // videoPlayIv is both a field and a click source, so it appears twice in unbind: once when the
    // fields are cleared and once when the listeners are removed.
    view = Utils.findRequiredView(source, R.id.video_play_iv, "field 'videoPlayIv' and method 'onViewClicked'");
    target.videoPlayIv = Utils.castView(view, R.id.video_play_iv, "field 'videoPlayIv'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind must call this version. Otherwise the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    FabutieziActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields makes the instance unusable at once. The local
    // copy lets the remaining lines still reach the activity.
    this.target = null;

    // Drops the activity's references to its views so the view hierarchy is not held past unbind.
    // Any activity code that touches these fields afterwards gets null.
    target.topTitle = null;
    target.inputEd = null;
    target.recycler = null;
    target.videoCoverIv = null;
    target.videoCloseIv = null;
    target.card = null;
    target.playYinIv = null;
    target.playYinZanIv = null;
    target.yinTimeTv = null;
    target.addressTv = null;
    target.setAddressTv = null;
    target.typeTv = null;
    target.photoIv = null;
    target.videoIv = null;
    target.luyinIv = null;
    target.linkToTv = null;
    target.closeLuyinIv = null;
    target.yinRl = null;
    target.tuRl = null;
    target.linkNameTv = null;
    target.closeLinkIv = null;
    target.linkLl = null;
    target.botLl = null;
    target.videoPlayIv = null;

    // The anonymous listeners capture the activity as a final variable, so removing them breaks
    // the view-to-activity reference. Without this, a view outliving the activity would keep it
    // alive and could still call onViewClicked on it.
    videoCloseView.setOnClickListener(null);
    videoCloseView = null;
    playYinView.setOnClickListener(null);
    playYinView = null;
    playYinZanView.setOnClickListener(null);
    playYinZanView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    setAddressView.setOnClickListener(null);
    setAddressView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    luyinView.setOnClickListener(null);
    luyinView = null;
    linkToView.setOnClickListener(null);
    linkToView = null;
    closeLuyinView.setOnClickListener(null);
    closeLuyinView = null;
    closeLinkView.setOnClickListener(null);
    closeLinkView = null;
    // Last of the thirteen pairs. A new clickable binding needs a field above, a listener in the
    // constructor and a pair here, or its listener is never removed.
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
  }
}
