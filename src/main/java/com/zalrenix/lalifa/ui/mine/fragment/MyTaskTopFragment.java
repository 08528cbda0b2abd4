/*
 * Hosts a six-tab pager of task lists and chooses at creation whether the tabs show
 * MyTaskFaFragment or MyTaskGetFragment pages. onInitView reads type from the arguments and builds
 * one of the two tab sets. Both sets attach their pages and titles to a PagerAdapter backed by the
 * child fragment manager and link the sliding tab strip to the pager.
 */
package com.zalrenix.lalifa.ui.mine.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTaskTopFragment extends BaseFragment {

    Unbinder unbinder;
    /**
     * Titles and fragments are matched by index, so the nth title labels the nth page.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Zero selects the MyTaskFaFragment tabs; any other value selects the MyTaskGetFragment tabs.
     */
    private int type;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_task_top;
    }

    /**
     * Uses the same argument-bundle pattern as the list pages; onInitView reads type back from it.
     */
    public static MyTaskTopFragment newInstance(int type) {

        MyTaskTopFragment fragment = new MyTaskTopFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        if (type == 0)
            setTabView();
        else
            setTabView1();
    }

    private void setTabView() {
        mFragments.clear();
        mTitle.add("全部");
        mTitle.add("未开始");
        mTitle.add("待确认");
        mTitle.add("进行中");
        mTitle.add("未完成");
        mTitle.add("已完成");
        // Page arguments follow title order, with 5 for the first tab and 0 to 4 for the rest.
        mFragments.add(MyTaskFaFragment.newInstance(5));
        mFragments.add(MyTaskFaFragment.newInstance(0));
        mFragments.add(MyTaskFaFragment.newInstance(1));
        mFragments.add(MyTaskFaFragment.newInstance(2));
        mFragments.add(MyTaskFaFragment.newInstance(3));
        mFragments.add(MyTaskFaFragment.newInstance(4));
        // The child fragment manager is used because the pages are nested inside this fragment.
        mPageAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // A limit of 6 covers the five other pages, so all six pages stay alive and keep their
        // loaded lists while the user switches tabs.
        viewPager.setOffscreenPageLimit(6);

    }

    private void setTabView1() {
        mFragments.clear();
        mTitle.add("全部");
        mTitle.add("未开始");
        mTitle.add("待确认");
        mTitle.add("进行中");
        mTitle.add("未完成");
        mTitle.add("已完成");
        // The first page gets 5, which MyTaskGetFragment.getData maps to no status filter; the
        // others get 0 to 4 in title order, matching its five filters.
        mFragments.add(MyTaskGetFragment.newInstance(5));
        mFragments.add(MyTaskGetFragment.newInstance(0));
        mFragments.add(MyTaskGetFragment.newInstance(1));
        mFragments.add(MyTaskGetFragment.newInstance(2));
        mFragments.add(MyTaskGetFragment.newInstance(3));
        mFragments.add(MyTaskGetFragment.newInstance(4));
        mPageAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setOffscreenPageLimit(6);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
