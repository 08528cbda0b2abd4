/*
 * Shows a screen with two tabs, each a LookMeFragment created with 3 or 4, plus a banner (noVipLl)
 * whose visibility depends on the user's VIP flag and the selected tab. onInitView builds the
 * tabs, requests the user center endpoint, and requests it again whenever a "refresh" event
 * arrives through mRxManager. Responses come back as handler messages. handleMsg shows the message
 * text for what 4001. For what 4002 with arg1 3006, it reads is_vip into isVip and shows or hides
 * the banner. The page listener applies the same rule when tabs change and always hides the banner
 * on the second tab.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.adapter.NovipAdapter;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.mine.fragment.LookMeFragment;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LookMeActivity extends BaseActivity {

    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.vip_content_tv)
    TextView vipContentTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.no_vip_ll)
    LinearLayout noVipLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Feeds the recycler; its backing list holds only placeholder entries added in onInitView.
     */
    private NovipAdapter adapter;
    NewsResponse<String> result;

    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    /**
     * Last VIP value read from a user center response; it stays 0 until a response says 1. The
     * page listener reads it, so returning to the first tab restores the banner state from it.
     */
    private int isVip = 0;
    private int type = 0;
    private int pos = 0;

    private List<String> list = new ArrayList<>();
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_look_me;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failure path: shows the response's message text; a bad cast or null response is
            // caught and only logged.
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
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // user center request
                    case 3006:

                        // The data object arrives as a generic map and is converted to
                        // InfoDetailBean; a null bean or null user keeps the banner visible, the
                        // same as a non-VIP.
                        InfoDetailBean userInfo = GsonUtil.map2Bean( (Map) result.getDataObject(), InfoDetailBean.class);
                        if (userInfo!=null){
                            UserInfoBean info = userInfo.getUser();
                            if (info!=null){
                                // Values other than 0 and 1 leave both isVip and the banner as
                                // they were.
                                switch (info.getIs_vip()) {
                                    case 0:
                                        isVip = 0;
                                        noVipLl.setVisibility(View.VISIBLE);
                                        break;
                                    case 1:
                                        isVip = 1;
                                        noVipLl.setVisibility(View.GONE);
                                        break;
                                    default:
                                        break;
                                }
                            }else {
                                noVipLl.setVisibility(View.VISIBLE);
                            }
                        }else {
                            noVipLl.setVisibility(View.VISIBLE);
                        }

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
        getData();
        // Each "refresh" event repeats the user center request, so the banner is recomputed from
        // fresh data every time the event is posted.
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });

        // Five empty strings give the adapter a list of five items to show.
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        adapter = new NovipAdapter(mContext,list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

    }

    private void setTabView() {
        mFragments.clear();
        // Titles and fragments are added in matching order, so "来访的人" goes with type 3 and "我的足迹"
        // with type 4.
        mTitle.add("来访的人");
        mTitle.add("我的足迹");
        mFragments.add(LookMeFragment.newInstance(3));
        mFragments.add(LookMeFragment.newInstance(4));
        mPageAdapter = new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Position 1 never shows the banner; position 0 shows it only while isVip is 0,
                // which matches the rule in handleMsg.
                if (position == 1) {
                    noVipLl.setVisibility(View.GONE);
                } else {
                    if (isVip == 0) {
                        noVipLl.setVisibility(View.VISIBLE);
                    } else {
                        noVipLl.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.sure_tv})
    public void onViewClicked(View view) {
        // Both bound views share this handler, and the view id decides whether to close the screen
        // or open VipActivity.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sure_tv:
                UiManager.switcher(mContext, VipActivity.class);
                break;
            default:
                break;
        }
    }
    private void getData() {
        // handleMsg matches the reply on arg1 3006, the same code passed here; no parameter map is
        // sent.
        UserApi.postMethod(handler, mContext, 3006, 3006, null, "http://www.app-server.example/api/center", (BaseActivity) mContext);
    }

}
