package com.zalrenix.lalifa.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.ui.home.fragment.HomeShequFragment;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The community tab: the feeds of posts near me (附近) and of the users I follow (关注), a page each.
 */
public class ShequFragment extends BaseFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.tab_shequ;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ArrayList<Fragment> pages = new ArrayList<>();
        // Page order must match the title list given to the adapter: the first page sits under 附近,
        // the second under 关注.
        pages.add(HomeShequFragment.newInstance(1));
        pages.add(HomeShequFragment.newInstance(2));
        ViewPager viewPager = getView().findViewById(R.id.viewPager);
        // These pages belong to this fragment, so they go to its child fragment manager and live
        // and die with it.
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), pages, Arrays.asList("附近", "关注")));
        ((SlidingTabLayout) getView().findViewById(R.id.sliding_tab_layout)).setViewPager(viewPager);
    }
}
