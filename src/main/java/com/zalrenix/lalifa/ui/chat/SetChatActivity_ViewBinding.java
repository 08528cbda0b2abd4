/*
 * Looks up the views of a SetChatActivity layout, stores them in the activity's fields, and hooks
 * five of them (zhidingIv, miandaraoIv, clearTv, jubaoTv, delTv) to the activity's single
 * onViewClicked handler, which receives the clicked view. Each of those five views is also kept in
 * a field of this binder so that unbind can detach the listeners later. Binding happens once, in
 * the constructor. unbind may then be called at most once, and afterwards the activity's bound
 * fields are null.
 */
package com.zalrenix.lalifa.ui.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class SetChatActivity_ViewBinding implements Unbinder {
  private SetChatActivity target;

  /**
   * Holds the clickable view found for zhidingIv so that unbind can remove its click listener; the
   * four fields below do the same for the other clickable views.
   */
  private View view2131297603;

  private View view2131296786;

  private View view2131296439;

  private View view2131296691;

  private View view2131296498;

  @UiThread
  public SetChatActivity_ViewBinding(SetChatActivity target) {
    // Uses the window's decor view as the search root, so this form works only once the activity's
    // content view is set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetChatActivity_ViewBinding(SetChatActivity target, View source) {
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
    // A view that both fills a field and takes a click is found as a plain View first and then
    // cast, because the same View reference is needed for the listener and for unbind; the quoted
    // text only appears in the error thrown when the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.zhiding_iv, "field 'zhidingIv' and method 'onViewClicked'");
    target.zhidingIv = Utils.castView(view, R.id.zhiding_iv, "field 'zhidingIv'", ImageView.class);
    view2131297603 = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts after the first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.miandarao_iv, "field 'miandaraoIv' and method 'onViewClicked'");
    target.miandaraoIv = Utils.castView(view, R.id.miandarao_iv, "field 'miandaraoIv'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "field 'clearTv' and method 'onViewClicked'");
    target.clearTv = Utils.castView(view, R.id.clear_tv, "field 'clearTv'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jubao_tv, "field 'jubaoTv' and method 'onViewClicked'");
    target.jubaoTv = Utils.castView(view, R.id.jubao_tv, "field 'jubaoTv'", TextView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onViewClicked'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    view2131296498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetChatActivity target = this.target;
    // A second unbind finds target already null and fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.zhidingIv = null;
    target.miandaraoIv = null;
    target.clearTv = null;
    target.jubaoTv = null;
    target.delTv = null;

    // Clearing each listener drops the anonymous classes, which still reference the activity
    // through the captured target.
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
  }
}
