package com.zalrenix.lalifa.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.ui.mine.fragment.LiwuFragment;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼物: a title, tabs and their pages.
 */
public class LiwuActivity extends BaseActivity {
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_liwu;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        ((TextView) findViewById(R.id.title_tv)).setText("我的礼物");
        mTitle.add("收到的礼物");
        mTitle.add("送出的礼物");
        mFragments.add(LiwuFragment.newInstance(0));
        mFragments.add(LiwuFragment.newInstance(1));
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        slidingTabLayout.setViewPager(viewPager);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        finish();
    }
}
