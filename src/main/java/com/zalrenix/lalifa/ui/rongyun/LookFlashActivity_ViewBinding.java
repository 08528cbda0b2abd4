/*
 * Looks up the activity's four annotated views by id and assigns them to its fields; unbind clears
 * them again. The views are searched from the window's decor view unless another root is given.
 * findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class LookFlashActivity_ViewBinding implements Unbinder {
  private LookFlashActivity target;

  @UiThread
  public LookFlashActivity_ViewBinding(LookFlashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookFlashActivity_ViewBinding(LookFlashActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookFlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above throw on any later unbind call.
    this.target = null;

    target.image = null;
    target.ll = null;
    target.timeTv = null;
    target.rl = null;
  }
}
