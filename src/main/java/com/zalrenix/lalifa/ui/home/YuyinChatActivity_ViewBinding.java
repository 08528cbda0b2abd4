/*
 * Binds the voice-chat activity's views with ButterKnife: the constructor looks up each required
 * id under a root view, stores the typed view in the activity's field, and attaches a debouncing
 * click listener to four of them. All four listeners forward to the same onViewClicked on the
 * activity. unbind must run at most once, after which the activity's fields are null and the
 * clickable views no longer point back to it.
 */
package com.zalrenix.lalifa.ui.home;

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
import com.zalrenix.lalifa.weight.MyTitleView;

public class YuyinChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private YuyinChatActivity target;

  /**
   * References to the four clickable views, kept apart from the activity's fields so unbind can
   * still detach their listeners after those fields are nulled.
   */
  private View addLlClickView;
  private View jinyinIvClickView;
  private View jietongIvClickView;
  private View yangshengIvClickView;

  @UiThread
  public YuyinChatActivity_ViewBinding(YuyinChatActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // activity's content when this runs, which means after its layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyinChatActivity_ViewBinding(YuyinChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted description ends up in that exception's message.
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
    // Looks the view up untyped first so the same object can both be cast into the field and
    // receive a listener below.
    view = Utils.findRequiredView(source, R.id.add_ll, "field 'addLl' and method 'onViewClicked'");
    target.addLl = Utils.castView(view, R.id.add_ll, "field 'addLl'", LinearLayout.class);
    addLlClickView = view;
    // All four clickable views call the same onViewClicked, so the activity has to tell them apart
    // by the clicked view's id; the debouncing base class drops a click that arrives while an
    // earlier one is still being debounced.
    addLlClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinyin_iv, "field 'jinyinIv' and method 'onViewClicked'");
    target.jinyinIv = Utils.castView(view, R.id.jinyin_iv, "field 'jinyinIv'", ImageView.class);
    jinyinIvClickView = view;
    jinyinIvClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jietong_iv, "field 'jietongIv' and method 'onViewClicked'");
    target.jietongIv = Utils.castView(view, R.id.jietong_iv, "field 'jietongIv'", ImageView.class);
    jietongIvClickView = view;
    jietongIvClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yangsheng_iv, "field 'yangshengIv' and method 'onViewClicked'");
    target.yangshengIv = Utils.castView(view, R.id.yangsheng_iv, "field 'yangshengIv'", ImageView.class);
    yangshengIvClickView = view;
    yangshengIvClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.year_tv1, "field 'yearTv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyinChatActivity target = this.target;
    // A repeated unbind fails here with a clear message instead of failing on a null dereference
    // further down.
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
    target.labelTv = null;
    target.addLl = null;
    target.jinyinIv = null;
    target.jietongIv = null;
    target.yangshengIv = null;
    target.vipIconIv = null;
    target.yearTv1 = null;

    // Each anonymous listener holds the target activity, so clearing them stops the views from
    // keeping the activity reachable after unbind.
    addLlClickView.setOnClickListener(null);
    addLlClickView = null;
    jinyinIvClickView.setOnClickListener(null);
    jinyinIvClickView = null;
    jietongIvClickView.setOnClickListener(null);
    jietongIvClickView = null;
    yangshengIvClickView.setOnClickListener(null);
    yangshengIvClickView = null;
  }
}
