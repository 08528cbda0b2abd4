/*
 * Hosts a two-tab task screen: a pager of two HomeTaskFragment pages under a header with a
 * location label and an add button. onInitView builds the pages and subscribes to two mRxManager
 * events that update the location label, one of which also updates the city field. The add button
 * opens FabuTaskActivity only when UserUtil.isRealInfo() is true. The location row opens
 * OpenCityActivity with a map holding type 4.
 */
package com.zalrenix.lalifa.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.ui.home.OpenCityActivity;
import com.zalrenix.lalifa.ui.task.FabuTaskActivity;
import com.zalrenix.lalifa.ui.task.fragment.HomeTaskFragment;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFragment extends BaseFragment {
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    private PagerAdapter mPageAdapter;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Read from preferences once, when the fragment instance is created, with an empty default;
     * the task_address event may overwrite it later.
     */
    private String city = PreferencesManager.getInstance().getString("city", "");
    /**
     * Replaced with a new map on each click of the location row.
     */
    private Map map;

    @Override
    protected int getLayoutResource() {
        return R.layout.tab_task;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setTabView();
        // The task_address event stores the chosen name in city, except the 全国 label, which sets
        // city to an empty string. The label shows the raw value in both cases, so selecting 全国
        // displays it while city becomes "".
        mRxManager.on("task_address", new Consumer<String>() {
            @Override
            public void accept(String address) throws Exception {
                if (!address.equals("全国")) {
                    city = address;
                } else {
                    city = "";
                }
                addressTv.setText(address);
            }
        });
        // Unlike task_address, this event changes only the label and leaves city as it was.
        mRxManager.on("task_address_city", new Consumer<String>() {
            @Override
            public void accept(String address) throws Exception {
                addressTv.setText(address);
            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds right after the superclass builds the view; the Unbinder kept here is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding throws on a second unbind, so this expects
        // exactly one bind per created view.
        unbinder.unbind();
    }

    /**
     * Pages and titles pair by index: page 0 is HomeTaskFragment.newInstance(0) under the first
     * title, and page 1 is newInstance(1) under the second. getChildFragmentManager ties the pages
     * to this fragment rather than to the activity.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("任务" );
        mTitle.add("收藏");
        mFragments.add(HomeTaskFragment.newInstance(0));
        mFragments.add(HomeTaskFragment.newInstance(1));
        mPageAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.add_iv)
    public void onViewClicked() {
        // Only users that pass the real-info check reach the publishing screen; the others see a
        // prompt and stay here.
        if (UserUtil.isRealInfo()) {
            UiManager.switcher(mContext, FabuTaskActivity.class);
        } else {
            showMessage("请去实名认证");
        }

    }

    @OnClick(R.id.address_ll)
    public void onClick() {
        // type 4 is the only entry put in the map handed to OpenCityActivity.
        map = new HashMap();
        map.put("type", 4);
        UiManager.switcher(mContext, map, OpenCityActivity.class);
    }


}
