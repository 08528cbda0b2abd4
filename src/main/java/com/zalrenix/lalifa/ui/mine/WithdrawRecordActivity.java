/*
 * Shows M-coin records in a two-tab pager, "获得" backed by MoneyRecordFragment.newInstance(2) and
 * "提现" backed by newInstance(3), with a back image that closes the screen. onInitView builds the
 * tabs through setTabView, and handleMsg handles responses in the same message shape as the
 * withdraw screen.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.model.ParamsTopBean;
import com.zalrenix.lalifa.ui.mine.fragment.MoneyRecordFragment;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WithdrawRecordActivity extends BaseActivity {


    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles and fragments are added in the same order, so title i belongs to page i when both
     * lists are handed to PagerAdapter.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    NewsResponse<String> result;


    private int type = 0;
    private int pos = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_money_record;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 8024:
                        ParamsTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), ParamsTopBean.class);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        setTabView();
    }

    private void setTabView() {
        mFragments.clear();
        mTitle.add("获得");
        mTitle.add("提现");
        mFragments.add(MoneyRecordFragment.newInstance(2));
        mFragments.add(MoneyRecordFragment.newInstance(3));
        // The adapter gets the support fragment manager, so the pages are managed as fragments of
        // this activity.
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // Both views become visible only after the adapter and the tab strip are wired to the
        // pager.
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
