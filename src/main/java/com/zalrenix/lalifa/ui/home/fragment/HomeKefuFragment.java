/*
 * Fragment that shows the fragment_kefu layout through BaseFragment. Its own code only puts an int
 * into the arguments bundle at creation and leaves view setup and inflation to the base class.
 */
package com.zalrenix.lalifa.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseFragment;

public class HomeKefuFragment extends BaseFragment {

    private int type;

    /**
     * Factory method. The int is stored under the "type" key in the arguments bundle, so it is
     * kept when Android recreates the fragment from its arguments.
     */
    public static HomeKefuFragment newInstance(int type) {

        HomeKefuFragment fragment = new HomeKefuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_kefu;
    }


}
