/*
 * Binds HuifuDetaiActivity's fields to views in its window. The one-argument constructor uses the
 * activity's decor view as the root. The two-argument constructor looks up nine views by id,
 * assigns them, and routes taps on the input field and send button through debounced listeners to
 * the activity's onClick. unbind clears those fields, detaches both listeners, and throws if
 * called a second time.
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

public class HuifuDetaiActivity_ViewBinding implements Unbinder {
  private HuifuDetaiActivity target;

  private View view2131296636;

  private View view2131297339;

  @UiThread
  public HuifuDetaiActivity_ViewBinding(HuifuDetaiActivity target) {
    // Searching from the decor view means the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuifuDetaiActivity_ViewBinding(final HuifuDetaiActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The input field and the send button both forward to onClick, which handles them the same
    // way.
    view = Utils.findRequiredView(source, R.id.input_ed, "field 'inputEd' and method 'onClick'");
    target.inputEd = Utils.castView(view, R.id.input_ed, "field 'inputEd'", TextView.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View without a cast; the activity only changes its visibility.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HuifuDetaiActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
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

    // Detaching the listeners drops their references to the activity.
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
  }
}
