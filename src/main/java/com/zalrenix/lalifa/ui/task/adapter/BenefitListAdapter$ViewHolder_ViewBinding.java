/*
 * Binds the views of one row of the task layout to the fields of a BenefitListAdapter.ViewHolder,
 * and later releases them. The constructor looks up each view id in the row's root view, checks
 * its class and assigns it to the matching holder field. unbind then sets those same fields back
 * to null. The two lists must stay in step: a field added to the holder needs a lookup here and a
 * matching null assignment in unbind. The holder is kept in target between the two calls, and
 * unbind can succeed only once.
 */
package com.zalrenix.lalifa.ui.task.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.countdownview.CountdownView;

public class BenefitListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; the constructor sets it and unbind clears it, so null
   * here means the bindings are already released.
   */
  private BenefitListAdapter.ViewHolder target;

  @UiThread
  public BenefitListAdapter$ViewHolder_ViewBinding(BenefitListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from source or the view is not of the
    // stated class; the quoted field name is used in that failure message.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.lvTv = Utils.findRequiredViewAsType(source, R.id.lv_tv, "field 'lvTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.yearTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'yearTv'", TextView.class);
    target.yearTv1 = Utils.findRequiredViewAsType(source, R.id.year_tv1, "field 'yearTv1'", TextView.class);
    target.genderIv = Utils.findRequiredViewAsType(source, R.id.gender_iv, "field 'genderIv'", ImageView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'genderTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.love_tv, "field 'loveTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.countDownViewDay, "field 'mCvCountdownView'", CountdownView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.time_out_tv = Utils.findRequiredViewAsType(source, R.id.time_out_tv, "field 'time_out_tv'", TextView.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.vipIconIv = Utils.findRequiredViewAsType(source, R.id.vip_icon_iv, "field 'vipIconIv'", ImageView.class);
    target.sexll = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexll'", LinearLayout.class);
  }

  /**
   * Clears target before nulling the fields, so a second call hits the null check and throws
   * instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    BenefitListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.nameTv = null;
    target.vipIv = null;
    target.lvTv = null;
    target.timeTv = null;
    target.timeLl = null;
    target.yearTv = null;
    target.yearTv1 = null;
    target.genderIv = null;
    target.genderTv = null;
    target.loveTv = null;
    target.moneyTv = null;
    target.addressTv = null;
    target.contentTv = null;
    target.mCvCountdownView = null;
    target.detailTv = null;
    target.time_out_tv = null;
    target.location_tv = null;
    target.vipIconIv = null;
    target.sexll = null;
  }
}
