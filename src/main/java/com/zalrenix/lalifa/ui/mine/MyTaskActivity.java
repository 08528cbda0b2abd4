/*
 * Fills in the TabPagesActivity template for the task screen. It supplies the layout, the title,
 * two tab labels, and one MyTaskTopFragment per tab index.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.v4.app.Fragment;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.mine.fragment.MyTaskTopFragment;

/**
 * 我的任务: two tabs, 我发布的 and 我领取的.
 */
public class MyTaskActivity extends TabPagesActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_task;
    }

    @Override
    protected String title() {
        return "我的任务";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"我发布的", "我领取的"};
    }

    @Override
    protected Fragment page(int tab) {
        return MyTaskTopFragment.newInstance(tab);
    }
}
