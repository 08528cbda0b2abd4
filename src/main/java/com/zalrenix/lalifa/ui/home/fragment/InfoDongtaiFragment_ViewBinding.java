/*
 * Fills the fragment's annotated view fields from the inflated layout and clears them again on
 * unbind. The constructor finds each view by id in source and assigns it to the matching field.
 * unbind releases the target and nulls the same fields, and may run only once.
 */
package com.zalrenix.lalifa.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoDongtaiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null means the bindings are cleared.
   */
  private InfoDongtaiFragment target;

  @UiThread
  public InfoDongtaiFragment_ViewBinding(InfoDongtaiFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws when the id is missing or the view has another type;
    // the no-data layout below is only looked up, with no type check.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noFriendTv = Utils.findRequiredViewAsType(source, R.id.no_friend_tv, "field 'noFriendTv'", TextView.class);
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoDongtaiFragment target = this.target;
    // A second unbind throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.noFriendTv = null;
    target.list_no_data_lay = null;
  }
}
