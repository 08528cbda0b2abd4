/*
 * Shows one of four paged record lists (the recharge, expense, receive or withdraw endpoint,
 * picked by the integer type argument) in a pull-to-refresh RecyclerView. onInitView picks the
 * request method from type and asks for the first page. Refresh resets pageIndex to 1, and
 * load-more raises it before calling the same method. Each request method posts page and pageSize
 * through UserApi with the fragment's handler and its own request code. The reply arrives in
 * handleMsg, which replaces or extends the shared list and switches between the list and the empty
 * layout.
 */
package com.zalrenix.lalifa.ui.mine.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.mine.adapter.MoneyRecordAdapter;
import com.zalrenix.lalifa.ui.mine.mode.RecordBean;
import com.zalrenix.lalifa.ui.mine.mode.RecordTopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyRecordFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.add_iv)
    ImageView addIv;
    /**
     * Shown in place of recycler when list holds no rows at all.
     */
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    /**
     * handleMsg changes this same instance in place and then calls notifyDataSetChanged, so the
     * adapter built in onInitView keeps seeing the current rows.
     */
    private List<RecordBean> list = new ArrayList<>();
    private MoneyRecordAdapter adapter;
    /**
     * 1-based page number sent with each request; while it is 1, the next list reply replaces the
     * rows instead of appending.
     */
    private int pageIndex = 1;
    /**
     * 0 recharge, 1 expense, 2 receive, 3 withdraw; any other value makes no request at all.
     */
    private int type;
    NewsResponse<String> result;

    /**
     * msg.what picks between the 4001 and 4002 paths, and msg.arg1 is compared with the request
     * codes this fragment passes to postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Stops both refresh animations, since either gesture may have started the request,
            // then steps pageIndex back so the next load-more asks for the same page again.
            // Example: load-more moved 2 to 3, and this branch brings it back to 2, while page 1
            // stays 1.
            case 4001:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideProgress();
                if (pageIndex > 1)
                    pageIndex--;
                // A msg.obj of the wrong type, or a null one, ends up in the catch, and the
                // animations have already been stopped.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 4002:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // All four list codes go through one parser because each reply maps to
                    // RecordTopBean; one instance only ever sends the code for its own type.
                    case 3049:
                    case 3050:
                    case 3051:
                    case 3052:
                        RecordTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), RecordTopBean.class);
                        // Page 1 (the first load or a refresh) replaces the rows and later pages
                        // append. Example: page 1 with 10 records gives 10 rows, then page 2 with
                        // 4 records gives 14.
                        if (pageIndex == 1)
                            list.clear();
                        // A null bean or an empty data list leaves the rows unchanged, so an empty
                        // later page keeps what is already shown.
                        if (bean != null && bean.getData().size() > 0) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // The empty layout appears only when nothing has loaded at all, not when a
                        // later page comes back empty.
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        break;
                }

                break;
        }
    }

    /**
     * Keeping type in the arguments bundle lets onInitView read it back after the framework
     * recreates the fragment.
     */
    public static MoneyRecordFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        MoneyRecordFragment fragment = new MoneyRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads type, hands list to a new adapter, installs the refresh and load-more listeners and
     * requests the first page.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        addIv.setVisibility(View.GONE);
        type = getArguments().getInt("type");
        // list is a field that outlives the view, so rows from an earlier view of this instance
        // are dropped before the new adapter is built.
        list.clear();
        adapter = new MoneyRecordAdapter(mContext, list, type);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Refresh restarts at page 1 so the reply in handleMsg clears the list before adding
            // rows.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                switch (type) {
                    case 0:
                        getRechargeList();
                        break;
                    case 1:
                        getExpenseList();
                        break;
                    case 2:
                        getReceiveList();
                        break;
                    case 3:
                        getWithdrawList();
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override

            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is increased before the request and is lowered again in handleMsg if
                // the request fails.
                pageIndex++;
                switch (type) {
                    case 0:
                        getRechargeList();
                        break;
                    case 1:
                        getExpenseList();
                        break;
                    case 2:
                        getReceiveList();
                        break;
                    case 3:
                        getWithdrawList();
                        break;
                }
            }
        });
        // The first request uses the field's starting pageIndex of 1 for a new instance.
        switch (type) {
            case 0:
                getRechargeList();
                break;
            case 1:
                getExpenseList();
                break;
            case 2:
                getReceiveList();
                break;
            case 3:
                getWithdrawList();
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_dongtai;
    }

    /**
     * Unbinding clears the bound view fields so they are not held after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * All four request methods send the current page and a fixed page size of 10. They differ only
     * in endpoint and in the request code that handleMsg later finds in msg.arg1. This one serves
     * type 0.
     */
    private void getRechargeList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", 10);
        UserApi.postMethod(handler, mContext, 3051, 3051, map, "https://www.api-host.example/api/mcoin/recharge/list", (BaseActivity) mContext);
    }

    /**
     * Type 1, request code 3052.
     */
    private void getExpenseList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", 10);
        UserApi.postMethod(handler, mContext, 3052, 3052, map, "https://www.api-host.example/api/mcoin/expense/list", (BaseActivity) mContext);
    }

    /**
     * Type 2, request code 3049.
     */
    private void getReceiveList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", 10);
        UserApi.postMethod(handler, mContext, 3049, 3049, map, "https://www.api-host.example/api/mcoin/receive/list", (BaseActivity) mContext);
    }

    /**
     * Type 3, request code 3050.
     */
    private void getWithdrawList() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", 10);
        UserApi.postMethod(handler, mContext, 3050, 3050, map, "https://www.api-host.example/api/mcoin/withdraw/list", (BaseActivity) mContext);
    }
}
