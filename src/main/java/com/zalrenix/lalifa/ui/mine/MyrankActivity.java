/*
 * Fills in the TabPagesActivity template for the ranking screen. It supplies the layout, the
 * title, two tab labels and one MyrankFragment per tab.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.v4.app.Fragment;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.mine.fragment.MyrankFragment;

/**
 * 排行榜: two tabs, 土豪榜 and 人气榜.
 */
public class MyrankActivity extends TabPagesActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_myrank;
    }

    @Override
    protected String title() {
        return "排行榜";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"土豪榜", "人气榜"};
    }

    @Override
    protected Fragment page(int tab) {
        return MyrankFragment.newInstance(tab);
    }
}
