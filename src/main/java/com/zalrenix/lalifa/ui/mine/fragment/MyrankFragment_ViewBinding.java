/*
 * Binds six views from an inflated layout to the matching fields of a MyrankFragment, and later
 * clears them. The constructor looks up each view by resource id inside the given source view and
 * checks its type. unbind then nulls the same six fields and drops the target.
 */
package com.zalrenix.lalifa.ui.mine.fragment;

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

public class MyrankFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding. It becomes null after the first unbind,
   * which marks the binding as spent.
   */
  private MyrankFragment target;

  @UiThread
  public MyrankFragment_ViewBinding(MyrankFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the field if the id is missing
    // from source or the view has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyrankFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields on a fragment that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.addIv = null;
  }
}
