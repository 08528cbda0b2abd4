/*
 * Subclasses supply the layout, title(), tabs() and page(int), and onInitView assembles them. It
 * looks up the views, sets the title text and makes the back button finish the activity. It then
 * builds one page per tab label, in label order, so page i sits under label i in the pager and its
 * sliding tab strip.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A screen of a title and tabs, each tab one page.
 */
abstract class TabPagesActivity extends BaseActivity {
    View viewTop;
    ImageView backIv;
    SlidingTabLayout slidingTabLayout;
    ViewPager viewPager;

    protected abstract String title();

    protected abstract String[] tabs();

    /**
     * Called once per index, from 0 up to tabs().length − 1, during onInitView.
     */
    protected abstract Fragment page(int tab);

    @Override
    protected void onInitView() {
        super.onInitView();
        viewTop = findViewById(R.id.viewTop);
        backIv = findViewById(R.id.back_iv);
        slidingTabLayout = findViewById(R.id.sliding_tab_layout);
        viewPager = findViewById(R.id.viewPager);
        ((TextView) findViewById(R.id.title_tv)).setText(title());
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ArrayList<Fragment> pages = new ArrayList<>();
        // tabs() is called again on every loop test, and once more for the adapter labels. The
        // subclasses here return a new array with the same labels each time.
        for (int i = 0; i < tabs().length; i++) pages.add(page(i));
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), pages, Arrays.asList(tabs())));
        slidingTabLayout.setViewPager(viewPager);
    }
}
