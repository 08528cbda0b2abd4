/*
 * Looks up SelFriendActivity's title, list, empty-state and refresh views under a root view and
 * wires the confirm button to onViewClicked, which takes no argument. Each lookup goes through
 * Utils and fails when a required id is missing or has the wrong type. list_no_data_lay is kept as
 * a plain View, with no cast. Only the confirm button is held here, so unbind clears its listener
 * after nulling the activity's fields, and a second unbind throws.
 */
package com.zalrenix.lalifa.ui.mine;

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
import com.zalrenix.lalifa.weight.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelFriendActivity_ViewBinding implements Unbinder {
  private SelFriendActivity target;

  /**
   * Holds the sure_tv view so that unbind can remove its click listener.
   */
  private View view2131297394;

  @UiThread
  public SelFriendActivity_ViewBinding(SelFriendActivity target) {
    // Uses the window's decor view, which contains the whole activity layout, as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelFriendActivity_ViewBinding(final SelFriendActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    view2131297394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the bound method has no parameter.
        target.onViewClicked();
      }
    });
    // The field is a plain View, so the found view is stored without a type check.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelFriendActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.sureTv = null;
    target.list_no_data_lay = null;

    // Removing the listener drops the anonymous click class, which still holds the activity
    // through the final target parameter.
    view2131297394.setOnClickListener(null);
    view2131297394 = null;
  }
}
