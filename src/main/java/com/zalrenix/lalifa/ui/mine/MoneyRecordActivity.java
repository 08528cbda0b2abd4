/*
 * Shows a screen with two tabs, titled 充值 and 消费, holding MoneyRecordFragment instances created
 * with 0 and 1, in a ViewPager driven by a sliding tab strip. onInitView only builds the tabs, and
 * this activity sends no request of its own. handleMsg still handles handler messages. For what
 * 4001 it shows the response's message text. For what 4002 it recognises arg1 2015 and 8024, and
 * for 8024 it converts the data map to a ParamsTopBean.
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

public class MoneyRecordActivity extends BaseActivity {

    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the most recent response taken from a handler message.
     */
    NewsResponse<String> result;

    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;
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
            // Error path: shows the text carried by the response; a failed cast or null response
            // is logged rather than thrown.
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    String errmsg = result.getMsg();
                    showMessage(errmsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                // This cast has no try block, unlike the 4001 branch above.
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2015:

                        break;
                    case 8024:
                        // The data object arrives as a map and GsonUtil converts it to
                        // ParamsTopBean.
                        ParamsTopBean bean = GsonUtil.map2Bean((Map) result.getDataObject(), ParamsTopBean.class);

                        break;
                    default:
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
        // Titles and fragments are added in matching order, so title 0 belongs to fragment type 0
        // and title 1 to fragment type 1.
        mFragments.clear();
        mTitle.add("充值");
        mTitle.add("消费");
        mFragments.add(MoneyRecordFragment.newInstance(0));
        mFragments.add(MoneyRecordFragment.newInstance(1));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

    }

    /**
     * Only back_iv is bound to this handler; any other id does nothing.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.back_iv) {
            finish();
        }
    }
}
