package com.zalrenix.lalifa.ui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;

/**
 * The main screen, where every login ends: a bottom bar of tabs, each showing one page.
 */
public class TabsActivity extends BaseActivity {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_shequ, R.id.tab_zhibo, R.id.tab_task, R.id.tab_msg, R.id.tab_mine};
    private final Fragment[] pages = new Fragment[TABS.length];

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        for (int i = 0; i < TABS.length; i++) {
            final int tab = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(tab);
                }
            });
        }
        show(0);
    }

    /** The page of a tab, made on its first showing. */
    private Fragment page(int tab) {
        switch (tab) {
            case 4:
                return new com.zalrenix.lalifa.ui.chat.fragment.MessageFragment();
            default:
                return null;
        }
    }

    private void show(int tab) {
        if (pages[tab] == null) pages[tab] = page(tab);
        if (pages[tab] == null) return;
        android.support.v4.app.FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        for (Fragment f : pages) {
            if (f != null && f != pages[tab] && f.isAdded()) t.hide(f);
        }
        if (pages[tab].isAdded()) t.show(pages[tab]);
        else t.add(R.id.tab_content, pages[tab]);
        t.commitNowAllowingStateLoss();
        for (int i = 0; i < TABS.length; i++) findViewById(TABS[i]).setSelected(i == tab);
    }
}
