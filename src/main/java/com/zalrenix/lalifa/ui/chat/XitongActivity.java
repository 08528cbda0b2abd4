/*
 * Shows a paged list of system notices in a pull-to-refresh RecyclerView and lets the user delete
 * one notice or all of them. Refresh and load-more adjust pageIndex and call getData, while the
 * title's right button and each item's delete view call del. Both requests go through
 * UserApi.postMethod with the activity's handler, and their results come back to handleMsg:
 * msg.what separates failure from success, and msg.arg1 separates the list request from the delete
 * request. pageIndex and list are the shared state, with page 1 replacing the list, later pages
 * appending to it, and a successful delete reloading from page 1.
 */
package com.zalrenix.lalifa.ui.chat;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.adapter.XitongAdapter;
import com.zalrenix.lalifa.ui.chat.mode.XitongBean;
import com.zalrenix.lalifa.ui.chat.mode.XitongTopBean;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息
 * 1,获取分页的列表，刷新、加载
 * 2，删除单条或清空
 */
public class XitongActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    /**
     * Holds the last response taken from a handler message; it is only read within the same
     * handleMsg call.
     */
    NewsResponse<String> result;

    private XitongAdapter adapter;
    private List<XitongBean> list = new ArrayList<>();
    /**
     * One-based page number sent as "page"; refresh and a successful delete reset it to 1, and
     * load-more raises it.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_xitong;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("系统消息");
        topTitle.setBgColor(2, XitongActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                XitongActivity.this.finish();
            }
        });

        //右侧清空按钮
        topTitle.setRightText("清空");
        topTitle.setRightSize(14);
        topTitle.setRightColor(getResources().getColor(R.color.txt_333333));
        // The cast assumes the right image view sits in a RelativeLayout; its width and height are
        // then set to wrap its content.
        RelativeLayout.LayoutParams ImageParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        ImageParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ImageParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(ImageParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // Type "all" sends no notice_id, so the 0 passed here is never used.
                del("all", 0);
            }
        });


        adapter = new XitongAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del_tv:
                        // Takes the notice id of the tapped row by its position in list; the
                        // result comes back to handleMsg under code 3100.
                        del("one", list.get(position).getNotice_id());
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent; a failed load rolls it back, so
                // the next load more asks for the same page again.
                pageIndex++;
                getData();
            }
        });
        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001://请求失败
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed list request (code 3089) rolls back the page that load-more
                // raised, and nothing is undone at page 1; for example, a failed load of page 3
                // leaves pageIndex at 2.
                if (msg.arg1 == 3089 && pageIndex > 1) pageIndex--;
                try {
                    result = (NewsResponse<String>) msg.obj;
                    // A failure may carry no response object, and then no message is shown.
                    if (msg.obj != null) {
                        showMessage(result.getMsg().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002://接口返回数据成功
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // 3089 is the code getData passes to postMethod and 3100 is the code del passes,
                // so arg1 tells which request succeeded.
                switch (msg.arg1) {
                    case 3089:
                        // Posts an "unread" event on every successful list response, for later
                        // pages as well as the first.
                        mRxManager.post("unread", "cg");

                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        XitongTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), XitongTopBean.class);
                        // Page 1 replaces the current rows and later pages append to them. For
                        // example, if a refresh returns 10 rows the list holds 10, and if page 2
                        // then returns 10 more it holds 20. An empty or missing page leaves the
                        // list as it is.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (bean != null && bean.getData().size() > 0) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // If the list is empty after the update, the RecyclerView is hidden and
                        // the no-data layout is shown instead.
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        break;
                    case 3100://删除
                        showMessage(result.getMsg());
                        // After a delete the whole list is fetched again from page 1, so rows from
                        // later pages are dropped until they are loaded again.
                        pageIndex = 1;
                        getData();
                        break;
                }
                break;
        }
    }

    private void getData() {
        // Sends the current pageIndex with a page size of 10, passed as a string; the response is
        // handled in handleMsg under code 3089.
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        params.put("pageSize", "10");
        UserApi.postMethod(handler, mContext, 3089, 3089, params, "http://www.notice-server.example/api/notice/list", (BaseActivity) mContext);
    }

    private void del(String type, int notice_id) {
        Map<String, Object> params = new HashMap<>();
        // Only type "one" sends a notice_id; any other type, such as "all", sends just the type.
        if (type.equals("one")) {
            params.put("notice_id", notice_id);
        }
        params.put("type", type);
        UserApi.postMethod(handler, mContext, 3100, 3100, params, "http://www.notice-server.example/api/notice/del", (BaseActivity) mContext);
    }
}
