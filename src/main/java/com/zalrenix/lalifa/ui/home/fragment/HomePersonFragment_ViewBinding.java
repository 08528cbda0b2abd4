/*
 * Binds HomePersonFragment's view fields to views found by id under the given root view, and
 * clears them again in unbind. The constructor fills every field at once, and unbind works only
 * once, after which those fields are null.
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

public class HomePersonFragment_ViewBinding implements Unbinder {
    private HomePersonFragment target;

    @UiThread
    public HomePersonFragment_ViewBinding(HomePersonFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class makes Utils throw
        // instead of leaving the field null.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // list_no_data_lay is typed as View, so only the view's presence is checked, not its
        // class.
        target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePersonFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call fails with
        // IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.listNoDataBtn = null;
        target.refreshLayout = null;
        target.list_no_data_lay = null;
    }
}
