/*
 * Fills the TabPagesActivity template with a layout, a title, two tab labels and a page per tab;
 * the tab index is passed unchanged to LiwuFragment.newInstance.
 */
package com.zalrenix.lalifa.ui.mine;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.OnClick;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.mine.fragment.LiwuFragment;

/**
 * 我的礼物: two tabs, 收到的礼物 and 送出的礼物.
 */
public class LiwuActivity extends TabPagesActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_liwu;
    }

    @Override
    protected String title() {
        return "我的礼物";
    }

    @Override
    protected String[] tabs() {
        return new String[]{"收到的礼物", "送出的礼物"};
    }

    @Override
    protected Fragment page(int tab) {
        return LiwuFragment.newInstance(tab);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        finish();
    }
}
