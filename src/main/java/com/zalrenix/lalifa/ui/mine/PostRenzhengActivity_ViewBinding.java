/*
 * Connects PostRenzhengActivity's annotated fields to the views in its layout and routes clicks on
 * the three photo images and the submit text to its onViewClicked. The constructor looks up each
 * view by id, casts it to the field's type and attaches a DebouncingOnClickListener. unbind
 * reverses this by clearing the fields and detaching those listeners. The four View fields keep
 * the clickable views so unbind can still reach them after it has set the activity's fields to
 * null.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyTitleView;

public class PostRenzhengActivity_ViewBinding implements Unbinder {
  private PostRenzhengActivity target;

  private View view2131297601;

  private View view2131296541;

  private View view2131296430;

  private View view2131297394;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  @UiThread
  public PostRenzhengActivity_ViewBinding(PostRenzhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostRenzhengActivity_ViewBinding(final PostRenzhengActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, and the message names the field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.inputEd1 = Utils.findRequiredViewAsType(source, R.id.input_ed1, "field 'inputEd1'", EditText.class);
    target.inputEd2 = Utils.findRequiredViewAsType(source, R.id.input_ed2, "field 'inputEd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zheng_iv, "field 'zhengIv' and method 'onViewClicked'");
    target.zhengIv = Utils.castView(view, R.id.zheng_iv, "field 'zhengIv'", ImageView.class);
    view2131297601 = view;
    // Rapid repeated clicks are debounced, and the clicked view is passed on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_iv, "field 'fanIv' and method 'onViewClicked'");
    target.fanIv = Utils.castView(view, R.id.fan_iv, "field 'fanIv'", ImageView.class);
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chi_iv, "field 'chiIv' and method 'onViewClicked'");
    target.chiIv = Utils.castView(view, R.id.chi_iv, "field 'chiIv'", ImageView.class);
    view2131296430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // shenfenLl is bound but gets no click listener.
    target.shenfenLl = Utils.findRequiredViewAsType(source, R.id.shenfen_ll, "field 'shenfenLl'", LinearLayout.class);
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

  @Override
  @CallSuper
  public void unbind() {
    PostRenzhengActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.inputEd1 = null;
    target.inputEd2 = null;
    target.zhengIv = null;
    target.fanIv = null;
    target.chiIv = null;
    target.shenfenLl = null;
    target.sureTv = null;

    // Listeners are removed through the saved references, because the activity's fields were just
    // set to null.
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
