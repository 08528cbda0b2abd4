/*
 * Connects the views of a DongtaiDetaiActivity screen to the activity's fields and sends taps on
 * inputEd and sendTv to its onClick method. The one-argument constructor searches the window's
 * decor view, while the other binds against any given root. unbind clears the fields and listeners
 * and may run only once.
 */
package com.zalrenix.lalifa.ui.home;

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

public class DongtaiDetaiActivity_ViewBinding implements Unbinder {
  private DongtaiDetaiActivity target;

  private View inputEdView;

  private View sendTvView;

  /**
   * Uses the window's decor view as the root, so the activity's content layout must already be
   * set. Otherwise the required lookups throw.
   */
  @UiThread
  public DongtaiDetaiActivity_ViewBinding(DongtaiDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DongtaiDetaiActivity_ViewBinding(final DongtaiDetaiActivity target, View source) {
    this.target = target;

    // Scratch variable for the two clickable views, which are kept in inputEdView and sendTvView
    // so unbind can detach their listeners.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // inputEd is bound as a TextView with a listener. It shares onClick with sendTv, and onClick
    // receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.input_ed, "field 'inputEd' and method 'onClick'");
    target.inputEd = Utils.castView(view, R.id.input_ed, "field 'inputEd'", TextView.class);
    inputEdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // list_no_data_lay is found with findRequiredView and no cast, so any view class at that id is
    // accepted.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DongtaiDetaiActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.recycler = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.refreshLayout = null;
    target.inputEd = null;
    target.sendTv = null;
    target.list_no_data_lay = null;

    // Detaching the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable.
    inputEdView.setOnClickListener(null);
    inputEdView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
  }
}
