/*
 * Binds the four views marked with BindView in OpenCityActivity, looking each one up by id in a
 * source view, and clears them again in unbind.
 */
package com.zalrenix.lalifa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.weight.MyLetterListView;
import com.zalrenix.lalifa.weight.MyTitleView;

public class OpenCityActivity_ViewBinding implements Unbinder {
  private OpenCityActivity target;

  @UiThread
  public OpenCityActivity_ViewBinding(OpenCityActivity target) {
    // Uses the window's decor view as the source, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCityActivity_ViewBinding(OpenCityActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing or its view has
    // the wrong type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.letterList = Utils.findRequiredViewAsType(source, R.id.letter_list, "field 'letterList'", MyLetterListView.class);
    target.relCity = Utils.findRequiredViewAsType(source, R.id.rel_city, "field 'relCity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCityActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.listView = null;
    target.letterList = null;
    target.relCity = null;
  }
}
