/*
 * Binds the eleven header views of a PutongConverList.HeaderViewHolder to widgets found by id
 * under a source view, and later clears them. The constructor fills every holder field at once.
 * unbind nulls the same fields and its own target reference, so it can succeed only once after
 * construction.
 */
package com.zalrenix.lalifa.ui.rongyun.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;

public class PutongConverList$HeaderViewHolder_ViewBinding implements Unbinder {
  private PutongConverList.HeaderViewHolder target;

  @UiThread
  public PutongConverList$HeaderViewHolder_ViewBinding(PutongConverList.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // found view is not of the given class, so the layout must contain all eleven ids.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.year_tv1, "field 'yearTv1'", TextView.class);
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutongConverList.HeaderViewHolder target = this.target;
    // A second call to unbind ends here, because the first call set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the header views.
    target.iconIv = null;
    target.vipIconIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.lvTv = null;
    target.genderIv = null;
    target.genderTv = null;
    target.loveTv = null;
    target.yearTv = null;
    target.yearTv1 = null;
    target.labelTv = null;
  }
}
