package com.zalrenix.lalifa.ui;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;

/**
 * The main screen, where every login ends.
 */
public class TabsActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tabs;
    }
}
