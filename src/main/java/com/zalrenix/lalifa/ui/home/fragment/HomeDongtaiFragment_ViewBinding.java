/*
 * Looks up HomeDongtaiFragment's bound views by id in the given root view and stores them in its
 * fields, and routes add_iv clicks to onViewClicked through a debouncing listener. unbind clears
 * those fields and the click listener, and works once only.
 */
package com.zalrenix.lalifa.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeDongtaiFragment_ViewBinding implements Unbinder {
  private HomeDongtaiFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View addIvView;

  @UiThread
  public HomeDongtaiFragment_ViewBinding(final HomeDongtaiFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view is of another type, so a
    // wrong layout fails here rather than later.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
    target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
    addIvView = view;
    // The debouncing listener ignores a quick second tap, so the popup is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDongtaiFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.addIv = null;
    target.list_no_data_lay = null;

    // Removing the listener drops its reference to the fragment.
    addIvView.setOnClickListener(null);
    addIvView = null;
  }
}
