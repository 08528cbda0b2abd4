/*
 * Shows a titled list screen whose RecyclerView is backed by FachuZanAdapter over the activity's
 * own list, which starts empty and is never filled in this class. Replies reach handleMsg on the
 * activity's handler: what 4001 displays the reply's message text, while 4002 only stores the
 * reply. Pull-to-refresh and load-more are wired, but each one only closes its indicators.
 */
package com.zalrenix.lalifa.ui.chat;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.adapter.FachuZanAdapter;
import com.zalrenix.lalifa.ui.chat.mode.ZanMeBean;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LinkMeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private FachuZanAdapter adapter;
    /**
     * Passed by reference to the adapter, so items added here would appear once the adapter is
     * notified.
     */
    private List<ZanMeBean> list = new ArrayList<>();
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last reply cast from a handler message; each 4001 or 4002 message overwrites it.
     */
    NewsResponse<String> result;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // The cast and getMsg().toString() sit in a try block, so a message whose obj is
                // null or of another type is logged instead of throwing on the UI thread.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                // The reply is kept in result and arg1 is read, but the screen is left unchanged.
                result = (NewsResponse<String>) msg.obj;
                int what = msg.arg1;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_link_me;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("@我的消息");
        topTitle.setBgColor(2,this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        adapter = new FachuZanAdapter(mContext, list, 1);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Both listeners close the refresh and load-more indicators at once; no request is sent
        // and list stays as it is, so each gesture ends immediately.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

}
