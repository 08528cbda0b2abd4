/*
 * Shows a paged, pull-to-refresh list of tasks, filtered by all or collected, by province or city
 * and by stored coordinates, and opens a task's detail screen when an item is tapped. getData
 * builds each request from the fragment's filter fields and pageIndex. handleMsg reacts to
 * messages 4001 and 4002 by ending the refresh and load-more animations, then either restoring
 * pageIndex or merging the returned page into list and switching between the list and the empty
 * view. Refresh, load-more and the bus events "task", "task_address" and "task_address_city" each
 * set pageIndex and the filters before calling getData. The fragment must be built through
 * newInstance so that its arguments carry type.
 */
package com.zalrenix.lalifa.ui.task.fragment;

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

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.task.TaskDetaiActivity;
import com.zalrenix.lalifa.ui.task.adapter.BenefitListAdapter;
import com.zalrenix.lalifa.ui.task.mode.TaskBean;
import com.zalrenix.lalifa.ui.task.mode.TaskTopBean;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTaskFragment extends BaseFragment {
    Unbinder unbinder;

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
    @BindView(R.id.add_iv)
    ImageView addIv;
    NewsResponse<String> result;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;

    private BenefitListAdapter adapter;
    /**
     * Holds every page loaded so far; handleMsg clears it only when page 1 arrives and otherwise
     * appends to it.
     */
    private List<TaskBean> list = new ArrayList<>();
    /**
     * Province and city filters; the address events keep at most one of the two non-empty.
     */
    private String sheng = "";
    private String city = "";
    /**
     * 1-based page number sent as "page"; refresh and every filter change reset it to 1.
     */
    private int pageIndex = 1;
    private int type;//type 0 全部 1 收藏
    /**
     * Read once when the fragment object is created, so a later change to the stored "lat" or
     * "lon" is not seen by this instance; a missing value is sent as an empty string.
     */
    private String lat = PreferencesManager.getInstance().getString("lat", "") + "";
    private String lng = PreferencesManager.getInstance().getString("lon", "") + "";

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Checks only refreshLayout because unbind clears all bound fields together.
        if (refreshLayout == null) {
            return;
        }
        switch (msg.what) {
            case 4001:
                hideProgress();
                // Example: after page 2, load-more asks for page 3; this branch drops the index
                // back to 2. Page 1 is never lowered to 0.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The cast and getMsg() sit inside the try, so an object of another type or a
                // missing message is only logged and no text is shown.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    if (msg.obj != null) {
                        showMessage(result.getMsg().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();

                result = (NewsResponse<String>) msg.obj;
                // Only arg1 3026, the code getData sends, updates the list; any other arg1 only
                // hides the progress.
                switch (msg.arg1) {
                    case 3026:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        TaskTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), TaskTopBean.class);
                        // Page 1 replaces the list, so a refresh or filter change does not keep
                        // rows from the previous query; later pages append.
                        if (pageIndex == 1)
                            list.clear();
                        // A null bean or an empty page adds nothing but still refreshes the
                        // adapter and the empty-view check below.
                        if (bean != null && bean.getData().size() > 0) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // The empty layout shows only when no rows at all have been loaded, not
                        // when a later page comes back empty.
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
     * 实例化一个Fragment
     *
     * @return fragment
     */
    public static HomeTaskFragment newInstance(int type) {
        HomeTaskFragment fragment = new HomeTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dongtai;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        addIv.setVisibility(View.GONE);
        // getInt returns 0 when the key is absent, which means "all"; the fragment must come from
        // newInstance, or getArguments() is null here.
        type = getArguments().getInt("type");
        adapter = new BenefitListAdapter(mContext, list, type);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Both listeners open the same detail screen, passing the task_id of the row at the
        // clicked position.
        adapter.setOnRecyclerViewDayListener(new BenefitListAdapter.OnRecyclerViewDayListener() {
            @Override
            public void onItemClickListener(int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getTask_id());
                UiManager.switcher(mContext, map, TaskDetaiActivity.class);
            }
        });
        adapter.setOnRecyclerViewItemListener(new BenefitListAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getTask_id());
                UiManager.switcher(mContext, map, TaskDetaiActivity.class);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. A failed load-more rolls it back, so the
                // next attempt asks for the same page again.
                pageIndex++;
                getData();
            }
        });
        // First load for page 1, with the empty province and city filters.
        getData();
        mRxManager.on("notice7", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

            }
        });
        mRxManager.on("notice8", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

            }
        });

        mRxManager.on("task", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
        mRxManager.on("task_address", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A province choice clears the city; the literal 全国 clears both filters, so no
                // location filter is sent.
                city = "";
                if (!s.equals("全国")) {
                    sheng = s;
                } else {
                    sheng = "";
                }
                pageIndex = 1;
                getData();
            }
        });
        mRxManager.on("task_address_city", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A city choice clears the province, so the two filters never both hold a value
                // from these events.
                city = s;
                sheng = "";
                pageIndex = 1;
                getData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bound view fields become null after this. A response that arrives later is ignored
        // in handleMsg.
        unbinder.unbind();
    }

    private void getData() {
        // A type other than 0 or 1 sends no "type" key at all.
        HashMap<String, Object> map = new HashMap<>();
        if (type == 0) {
            map.put("type", "all");
        } else if (type == 1) {
            map.put("type", "collect");
        }

        map.put("lat", lat);
        map.put("lng", lng);
        map.put("location", sheng);
        map.put("location_city", city);
        // page is sent as an int, while pageSize is the string "10".
        map.put("page", pageIndex);
        map.put("pageSize", "10");
        // Request code 3026 here is the arg1 value that handleMsg matches before touching the
        // list.
        UserApi.postMethod(handler, mContext, 3026, 3026, map, "https://www.backend.example/api/task/list", (BaseActivity) mContext);
    }
}
