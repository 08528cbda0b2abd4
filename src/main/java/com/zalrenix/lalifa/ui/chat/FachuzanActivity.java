/*
 * Shows FachuzanFragment pages in a tabbed pager; the int extra type from the launching intent
 * picks the tab set. 0 gives two tabs for received and sent likes, 1 gives two tabs for received
 * and sent comments, and 2 gives a single tab with its indicator hidden. Each page gets a position
 * index and a second code through FachuzanFragment.newInstance. The back image finishes the
 * activity.
 */
package com.zalrenix.lalifa.ui.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.ui.chat.fragment.FachuzanFragment;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FachuzanActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    private PagerAdapter mPageAdapter;
    /**
     * Parallel to mFragments: the adapter pairs title i with fragment i.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_fachu_zan;
    }

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing extra defaults to 0, the likes layout. A value outside 0 to 2 matches no case
        // and leaves the pager without an adapter.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                setTabView();
                break;
            case 1:
                setTabView1();
                break;
            case 2:
                setTabView2();
                break;
        }

    }

    private void setTabView() {
        mFragments.clear();
        mTitle.add("收到的赞");
        mTitle.add("发出的赞");
        // The second argument differs per tab: 2 for the first tab and 3 for the second.
        mFragments.add(FachuzanFragment.newInstance(0, 2));
        mFragments.add(FachuzanFragment.newInstance(1, 3));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    private void setTabView1() {
        mFragments.clear();
        mTitle.add("收到的评论");
        mTitle.add("发出的评论");
        // Both comment tabs pass code 4 and differ only in the first argument, 0 versus 1.
        mFragments.add(FachuzanFragment.newInstance(0, 4));
        mFragments.add(FachuzanFragment.newInstance(1, 4));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    private void setTabView2() {
        mFragments.clear();
        mTitle.add("@我的消息");
        // A single page at index 0 with code 1.
        mFragments.add(FachuzanFragment.newInstance(0, 1));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // Zero indicator height and width remove the selection marker under the lone tab.
        slidingTabLayout.setIndicatorHeight(0);
        slidingTabLayout.setIndicatorWidth(0);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }


}
