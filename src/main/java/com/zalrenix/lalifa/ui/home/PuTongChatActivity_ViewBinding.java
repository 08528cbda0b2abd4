/*
 * Wires every view field of a PuTongChatActivity from a root view and attaches debounced click
 * listeners to the send, back and add views. All three listeners call the same onViewClicked(View)
 * and pass the tapped view, so the activity can dispatch on its id. Each lookup is required, and a
 * missing id or wrong type makes Utils throw during construction. unbind() nulls all the
 * activity's view fields, detaches the three listeners and drops the kept views. A second unbind()
 * throws because target is already cleared.
 */
package com.zalrenix.lalifa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class PuTongChatActivity_ViewBinding implements Unbinder {
  private PuTongChatActivity target;

  private View sendTvView;
  private View backChatLlView;
  private View addIvView;

  @UiThread
  public PuTongChatActivity_ViewBinding(PuTongChatActivity target) {
    // Without an explicit root, lookups run against the window's decor view, which needs
    // setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PuTongChatActivity_ViewBinding(final PuTongChatActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    // The found view is kept apart from the typed field, so unbind() can still remove its listener
    // after the field is nulled.
    sendTvView = view;
    // A debounced listener ignores rapid repeat taps, so a double tap does not send the same text
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_chat_ll, "field 'backChatLl' and method 'onViewClicked'");
    target.backChatLl = Utils.castView(view, R.id.back_chat_ll, "field 'backChatLl'", LinearLayout.class);
    backChatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PuTongChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail fast instead of nulling fields a
    // second time.
    this.target = null;

    target.topTitle = null;
    target.iconIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.lvTv = null;
    target.yearTv = null;
    target.genderIv = null;
    target.genderTv = null;
    target.loveTv = null;
    target.labelTv = null;
    target.etInput = null;
    target.sendTv = null;
    target.backChatLl = null;
    target.addIv = null;
    target.container = null;

    // Removing the listeners stops the anonymous classes, which hold the final target, from
    // keeping the activity alive through its views.
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    backChatLlView.setOnClickListener(null);
    backChatLlView = null;
    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}
