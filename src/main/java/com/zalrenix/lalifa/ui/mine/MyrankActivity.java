package com.zalrenix.lalifa.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.ui.mine.fragment.MyrankFragment;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜: a title, tabs and their pages.
 */
public class MyrankActivity extends BaseActivity {
    View viewTop;
    ImageView backIv;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_myrank;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        viewTop = findViewById(R.id.viewTop);
        backIv = findViewById(R.id.back_iv);
        slidingTabLayout = findViewById(R.id.sliding_tab_layout);
        viewPager = findViewById(R.id.viewPager);
        ((TextView) findViewById(R.id.title_tv)).setText("排行榜");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.add("土豪榜");
        mTitle.add("人气榜");
        mFragments.add(MyrankFragment.newInstance(0));
        mFragments.add(MyrankFragment.newInstance(1));
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        slidingTabLayout.setViewPager(viewPager);
    }
}
