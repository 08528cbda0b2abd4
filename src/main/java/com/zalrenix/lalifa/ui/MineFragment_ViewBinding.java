/*
 * The constructor looks up each view by id in source and writes it into MineFragment's fields. For
 * fourteen rows it also installs a debouncing listener that passes the tapped view to
 * onViewClicked, so that method tells rows apart by view id. The binding keeps those fourteen
 * views itself, so unbind can detach their listeners after it nulls the fragment's fields. unbind
 * may run only once, and a second call throws.
 */
package com.zalrenix.lalifa.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

/**
 * Binds MineFragment's views and its row clicks, all of which go to onViewClicked, and undoes both
 * in unbind().
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null value is how a second unbind is detected.
   */
  private MineFragment target;
  /**
   * Each of these fourteen fields keeps a clickable view bound in the constructor. unbind clears
   * the fragment's own fields first and still needs these views to remove their listeners.
   */
  private View friendLlView;
  private View focusLlView;
  private View fanLlView;
  private View mineLl1View;
  private View mineLl2View;
  private View mineLl3View;
  private View mineLl4View;
  private View mineLl5View;
  private View mineLl6View;
  private View mineLl7View;
  private View mineLl8View;
  private View mineLl9View;
  private View mineLl10View;
  private View nameLlView;

  /**
   * Runs on the main thread, where view lookups and listener setup belong; source is the root that
   * every id is searched under.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored before any lookup. If a required view is missing, the constructor throws part way
    // through and leaves the earlier fields set.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    // The field vipIvBg is filled from the id vip_icon_iv, while vipIv uses vip_iv, so renaming an
    // id in the layout means changing it here too.
    target.vipIvBg = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIvBg'", ImageView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.fuliTv = Utils.findRequiredViewAsType(source, R.id.fuli_tv, "field 'fuliTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.bank_tv, "field 'bankTv'", TextView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    // viewTop is looked up without a cast, so it only needs to be some View.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.friendNumTv = Utils.findRequiredViewAsType(source, R.id.friend_num_tv, "field 'friendNumTv'", TextView.class);
    // Clickable rows take two steps: findRequiredView gets the view, and castView checks that it
    // is a LinearLayout. The raw view is then kept in friendLlView for unbind.
    view = Utils.findRequiredView(source, R.id.friend_ll, "field 'friendLl' and method 'onViewClicked'");
    target.friendLl = Utils.castView(view, R.id.friend_ll, "field 'friendLl'", LinearLayout.class);
    friendLlView = view;
    // DebouncingOnClickListener drops a tap that follows another before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and every row passes it on, so onViewClicked must switch on its
        // id.
        target.onViewClicked(p0);
      }
    });
    target.focusNumTv = Utils.findRequiredViewAsType(source, R.id.focusNum_tv, "field 'focusNumTv'", TextView.class);
    // Follows the same pattern as friend_ll; the description strings are used only in the lookup's
    // error message.
    view = Utils.findRequiredView(source, R.id.focus_ll, "field 'focusLl' and method 'onViewClicked'");
    target.focusLl = Utils.castView(view, R.id.focus_ll, "field 'focusLl'", LinearLayout.class);
    focusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fanNumTv = Utils.findRequiredViewAsType(source, R.id.fanNum_tv, "field 'fanNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fan_ll, "field 'fanLl' and method 'onViewClicked'");
    target.fanLl = Utils.castView(view, R.id.fan_ll, "field 'fanLl'", LinearLayout.class);
    fanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.renzhengTv = Utils.findRequiredViewAsType(source, R.id.renzheng_tv, "field 'renzhengTv'", TextView.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
    target.noLiwuLl = Utils.findRequiredViewAsType(source, R.id.no_liwu_ll, "field 'noLiwuLl'", LinearLayout.class);
    // mine_ll1 through mine_ll9 follow the same find, cast, keep and listen steps; mine_ll10 comes
    // later, after four plain lookups.
    view = Utils.findRequiredView(source, R.id.mine_ll1, "field 'mineLl1' and method 'onViewClicked'");
    target.mineLl1 = Utils.castView(view, R.id.mine_ll1, "field 'mineLl1'", LinearLayout.class);
    mineLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll2, "field 'mineLl2' and method 'onViewClicked'");
    target.mineLl2 = Utils.castView(view, R.id.mine_ll2, "field 'mineLl2'", LinearLayout.class);
    mineLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll3, "field 'mineLl3' and method 'onViewClicked'");
    target.mineLl3 = Utils.castView(view, R.id.mine_ll3, "field 'mineLl3'", LinearLayout.class);
    mineLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll4, "field 'mineLl4' and method 'onViewClicked'");
    target.mineLl4 = Utils.castView(view, R.id.mine_ll4, "field 'mineLl4'", LinearLayout.class);
    mineLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll5, "field 'mineLl5' and method 'onViewClicked'");
    target.mineLl5 = Utils.castView(view, R.id.mine_ll5, "field 'mineLl5'", LinearLayout.class);
    mineLl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll6, "field 'mineLl6' and method 'onViewClicked'");
    target.mineLl6 = Utils.castView(view, R.id.mine_ll6, "field 'mineLl6'", LinearLayout.class);
    mineLl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll7, "field 'mineLl7' and method 'onViewClicked'");
    target.mineLl7 = Utils.castView(view, R.id.mine_ll7, "field 'mineLl7'", LinearLayout.class);
    mineLl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll8, "field 'mineLl8' and method 'onViewClicked'");
    target.mineLl8 = Utils.castView(view, R.id.mine_ll8, "field 'mineLl8'", LinearLayout.class);
    mineLl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll9, "field 'mineLl9' and method 'onViewClicked'");
    target.mineLl9 = Utils.castView(view, R.id.mine_ll9, "field 'mineLl9'", LinearLayout.class);
    mineLl9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener; unbind nulls these fields but has no listener to clear for
    // them.
    target.noGetLiwuTv = Utils.findRequiredViewAsType(source, R.id.no_get_liwu_tv, "field 'noGetLiwuTv'", TextView.class);
    target.noSendLiwuTv = Utils.findRequiredViewAsType(source, R.id.no_send_liwu_tv, "field 'noSendLiwuTv'", TextView.class);
    target.dotIv1 = Utils.findRequiredViewAsType(source, R.id.dot_iv1, "field 'dotIv1'", ImageView.class);
    target.setDotIv = Utils.findRequiredViewAsType(source, R.id.set_dot_iv, "field 'setDotIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_ll10, "field 'mineLl10' and method 'onViewClicked'");
    target.mineLl10 = Utils.castView(view, R.id.mine_ll10, "field 'mineLl10'", LinearLayout.class);
    mineLl10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // name_ll is the fourteenth and last row that gets a listener.
    view = Utils.findRequiredView(source, R.id.name_ll, "field 'nameLl' and method 'onViewClicked'");
    target.nameLl = Utils.castView(view, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
    nameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. Because lookups run in order, a missing look_icon_iv fails only
    // after every listener above has been installed.
    target.lookIconIv = Utils.findRequiredViewAsType(source, R.id.look_icon_iv, "field 'lookIconIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Throws on a second call, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-three view fields the constructor set, so the fragment holds no views from
    // a destroyed layout.
    target.iconIv = null;
    target.vipIvBg = null;
    target.vipIv = null;
    target.fuliTv = null;
    target.bankTv = null;
    target.lvTv = null;
    target.viewTop = null;
    target.friendNumTv = null;
    target.friendLl = null;
    target.focusNumTv = null;
    target.focusLl = null;
    target.fanNumTv = null;
    target.fanLl = null;
    target.nameTv = null;
    target.renzhengTv = null;
    target.vipTv = null;
    target.noLiwuLl = null;
    target.mineLl1 = null;
    target.mineLl2 = null;
    target.mineLl3 = null;
    target.mineLl4 = null;
    target.mineLl5 = null;
    target.mineLl6 = null;
    target.mineLl7 = null;
    target.mineLl8 = null;
    target.mineLl9 = null;
    target.noGetLiwuTv = null;
    target.noSendLiwuTv = null;
    target.dotIv1 = null;
    target.setDotIv = null;
    target.mineLl10 = null;
    target.nameLl = null;
    target.lookIconIv = null;

    // Each listener holds the fragment through target, so it is removed before the kept view
    // reference is dropped.
    friendLlView.setOnClickListener(null);
    friendLlView = null;
    focusLlView.setOnClickListener(null);
    focusLlView = null;
    fanLlView.setOnClickListener(null);
    fanLlView = null;
    mineLl1View.setOnClickListener(null);
    mineLl1View = null;
    mineLl2View.setOnClickListener(null);
    mineLl2View = null;
    mineLl3View.setOnClickListener(null);
    mineLl3View = null;
    mineLl4View.setOnClickListener(null);
    mineLl4View = null;
    mineLl5View.setOnClickListener(null);
    mineLl5View = null;
    mineLl6View.setOnClickListener(null);
    mineLl6View = null;
    mineLl7View.setOnClickListener(null);
    mineLl7View = null;
    mineLl8View.setOnClickListener(null);
    mineLl8View = null;
    mineLl9View.setOnClickListener(null);
    mineLl9View = null;
    mineLl10View.setOnClickListener(null);
    mineLl10View = null;
    nameLlView.setOnClickListener(null);
    nameLlView = null;
  }
}
