/*
 * Binds SetInfoActivity's view fields from a source view, wires click handling on ten of them, and
 * clears it all on unbind. Each lookup is by id and expected type, and a missing or wrongly typed
 * view throws while binding. Every clickable view gets its own DebouncingOnClickListener, yet all
 * of them forward to the single target.onViewClicked, which therefore has to tell them apart by
 * view id. unbind sets target to null before anything else, so only the first call succeeds and
 * later calls throw IllegalStateException; it then nulls every bound field and removes each
 * listener.
 */
package com.zalrenix.lalifa.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SetInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is how a repeated unbind is detected.
   */
  private SetInfoActivity target;

  /**
   * References to the ten clickable views, kept only so unbind can remove their listeners. A new
   * clickable view needs a field here and a matching pair of lines in unbind.
   */
  private View iconRlClick;
  private View genderLlClick;
  private View loveLlClick;
  private View shengLlClick;
  private View shiLlClick;
  private View quLlClick;
  private View sureTvClick;
  private View qingquLlClick;
  private View xingquLlClick;
  private View shengriTvClick;

  @UiThread
  public SetInfoActivity_ViewBinding(SetInfoActivity target) {
    // The decor view lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetInfoActivity_ViewBinding(SetInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    // Clicks are taken on the icon_rl container, not on iconIv inside it. The container is looked
    // up once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.icon_rl, "field 'iconRl' and method 'onViewClicked'");
    target.iconRl = Utils.castView(view, R.id.icon_rl, "field 'iconRl'", RelativeLayout.class);
    iconRlClick = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nameEd is bound without a listener, so edits to it never reach onViewClicked.
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    // As with the icon, the gender, love, sheng, shi, qu, qingqu and xingqu rows bind their
    // display views plainly and take clicks on the enclosing LinearLayout.
    view = Utils.findRequiredView(source, R.id.gender_ll, "field 'genderLl' and method 'onViewClicked'");
    target.genderLl = Utils.castView(view, R.id.gender_ll, "field 'genderLl'", LinearLayout.class);
    genderLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.loveIv = Utils.findRequiredViewAsType(source, R.id.love_iv, "field 'loveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.love_ll, "field 'loveLl' and method 'onViewClicked'");
    target.loveLl = Utils.castView(view, R.id.love_ll, "field 'loveLl'", LinearLayout.class);
    loveLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shengTv = Utils.findRequiredViewAsType(source, R.id.sheng_tv, "field 'shengTv'", TextView.class);
    target.shengIv = Utils.findRequiredViewAsType(source, R.id.sheng_iv, "field 'shengIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sheng_ll, "field 'shengLl' and method 'onViewClicked'");
    target.shengLl = Utils.castView(view, R.id.sheng_ll, "field 'shengLl'", LinearLayout.class);
    shengLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shiTv = Utils.findRequiredViewAsType(source, R.id.shi_tv, "field 'shiTv'", TextView.class);
    target.shiIv = Utils.findRequiredViewAsType(source, R.id.shi_iv, "field 'shiIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shi_ll, "field 'shiLl' and method 'onViewClicked'");
    target.shiLl = Utils.castView(view, R.id.shi_ll, "field 'shiLl'", LinearLayout.class);
    shiLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quTv = Utils.findRequiredViewAsType(source, R.id.qu_tv, "field 'quTv'", TextView.class);
    target.quIv = Utils.findRequiredViewAsType(source, R.id.qu_iv, "field 'quIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qu_ll, "field 'quLl' and method 'onViewClicked'");
    target.quLl = Utils.castView(view, R.id.qu_ll, "field 'quLl'", LinearLayout.class);
    quLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sure_tv is itself clickable, with no surrounding container.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qingquTv = Utils.findRequiredViewAsType(source, R.id.qingqu_tv, "field 'qingquTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qingqu_ll, "field 'qingquLl' and method 'onViewClicked'");
    target.qingquLl = Utils.castView(view, R.id.qingqu_ll, "field 'qingquLl'", LinearLayout.class);
    qingquLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // hightEd and weightEd are plain inputs with no click listeners.
    target.hightEd = Utils.findRequiredViewAsType(source, R.id.hight_ed, "field 'hightEd'", EditText.class);
    target.weightEd = Utils.findRequiredViewAsType(source, R.id.weight_ed, "field 'weightEd'", EditText.class);
    target.xingquTv = Utils.findRequiredViewAsType(source, R.id.xingqu_tv, "field 'xingquTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xingqu_ll, "field 'xingquLl' and method 'onViewClicked'");
    target.xingquLl = Utils.castView(view, R.id.xingqu_ll, "field 'xingquLl'", LinearLayout.class);
    xingquLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shengriTv is a TextView that takes clicks directly, like sureTv.
    view = Utils.findRequiredView(source, R.id.shengri_tv, "field 'shengriTv' and method 'onViewClicked'");
    target.shengriTv = Utils.castView(view, R.id.shengri_tv, "field 'shengriTv'", TextView.class);
    shengriTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; afterwards all of the activity's bound fields are null and must
   * not be touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.iconRl = null;
    target.nameEd = null;
    target.genderTv = null;
    target.genderIv = null;
    target.genderLl = null;
    target.loveTv = null;
    target.loveIv = null;
    target.loveLl = null;
    target.shengTv = null;
    target.shengIv = null;
    target.shengLl = null;
    target.shiTv = null;
    target.shiIv = null;
    target.shiLl = null;
    target.quTv = null;
    target.quIv = null;
    target.quLl = null;
    target.sureTv = null;
    target.qingquTv = null;
    target.qingquLl = null;
    target.hightEd = null;
    target.weightEd = null;
    target.xingquTv = null;
    target.xingquLl = null;
    target.shengriTv = null;

    // Detaching each listener drops the view's reference to it, and through it to the target
    // activity captured in the constructor.
    iconRlClick.setOnClickListener(null);
    iconRlClick = null;
    genderLlClick.setOnClickListener(null);
    genderLlClick = null;
    loveLlClick.setOnClickListener(null);
    loveLlClick = null;
    shengLlClick.setOnClickListener(null);
    shengLlClick = null;
    shiLlClick.setOnClickListener(null);
    shiLlClick = null;
    quLlClick.setOnClickListener(null);
    quLlClick = null;
    sureTvClick.setOnClickListener(null);
    sureTvClick = null;
    qingquLlClick.setOnClickListener(null);
    qingquLlClick = null;
    xingquLlClick.setOnClickListener(null);
    xingquLlClick = null;
    shengriTvClick.setOnClickListener(null);
    shengriTvClick = null;
  }
}
