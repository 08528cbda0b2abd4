/*
 * Shows a paged, pull-to-refresh list of tasks requested with type "publish" and a status filter
 * chosen by the type argument, and lets the user act on each row. getData posts the filter and
 * pageIndex under request code 3026, and handleMsg fills or extends the shared list from the
 * reply. Row taps open TaskDetaiActivity. Child button taps turn the task's status into a close,
 * unexec, start-confirm, complete-confirm or delete request, each with its own code. A 4002 reply
 * to any of those posts a "task" event, and the listener registered in onInitView answers each
 * such event by reloading page 1.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.mine.adapter.MyTaskFaAdapter;
import com.zalrenix.lalifa.ui.task.TaskDetaiActivity;
import com.zalrenix.lalifa.ui.task.mode.TaskBean;
import com.zalrenix.lalifa.ui.task.mode.TaskTopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTaskFaFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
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
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    /**
     * The adapter receives this list, and row clicks index into it by position, so it must stay in
     * step with what the adapter shows.
     */
    private List<TaskBean> list = new ArrayList<>();
    private MyTaskFaAdapter adapter;
    /**
     * 1-based page sent by getData; raised by load-more, set back to 1 by refresh and by the
     * "task" listener.
     */
    private int pageIndex = 1;
    /**
     * 0 to 4 select status unstart, unconfirm, starting, unfinish and finished in getData; any
     * other value sends no status key.
     */
    private int type;
    NewsResponse<String> result;

    /**
     * msg.what picks between the 4001 and 4002 paths, and msg.arg1 is compared with the request
     * code given to postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only the list request rolls pageIndex back, because the action requests never
                // change it. Example: load-more raised 3 to 4, and a 4001 reply for 3026 returns
                // it to 3.
                if (msg.arg1 == 3026 && pageIndex > 1) pageIndex--;
                try {
                    result = (NewsResponse<String>) msg.obj;
                    // The null check only covers a missing response object; a null message inside
                    // it still ends up in the catch.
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
                switch (msg.arg1) {
                    case 3026:
                        // The refresh and load-more animations are stopped only for the list code,
                        // because only getData is started by those gestures.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        TaskTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), TaskTopBean.class);
                        // Page 1 replaces the rows and later pages append. Example: 10 rows, then
                        // a page 2 with 3 tasks gives 13.
                        if (pageIndex == 1)
                            list.clear();
                        if (bean != null && bean.getData().size() > 0) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // The empty layout appears only when no task has loaded at all.
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);

                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        break;
                    // Every action code shows the server message and posts "task" on mRxManager,
                    // the key this fragment listens to, so the list reloads from page 1 and the
                    // row shows its new status.
                    case 3033://关闭
                        showMessage(result.getMsg());
                        mRxManager.post("task", "cg");

                        break;
                    case 3030:
                        showMessage(result.getMsg());
                        mRxManager.post("task", "cg");
                        break;
                    case 3032://确认
                        showMessage(result.getMsg());
                        mRxManager.post("task", "cg");
                        break;
                    case 3036://取消
                        showMessage(result.getMsg());
                        mRxManager.post("task", "cg");
                        break;
                    case 3038://删除
                        showMessage(result.getMsg());
                        mRxManager.post("task", "cg");
                        break;
                }

                break;
        }
    }

    /**
     * Keeping type in the arguments bundle lets onInitView read it back after the fragment is
     * recreated.
     */
    public static MyTaskFaFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        MyTaskFaFragment fragment = new MyTaskFaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        addIv.setVisibility(View.GONE);
        // No list.clear() here, so rows kept in the field from an earlier view stay until the
        // first page-1 reply replaces them.
        type = getArguments().getInt("type");

        adapter = new MyTaskFaAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // The detail screen gets the tapped task's id under the key "id".
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", list.get(position).getTask_id());
                UiManager.switcher(mContext, map, TaskDetaiActivity.class);
            }
        });

        // The request depends on both the button id and the task's status. Example: status 2 sends
        // unexec from tv1, start-confirm from tv2 and close from tv3. Any button and status pair
        // not listed does nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskBean taskBean = list.get(position);
                switch (view.getId()) {

                    case R.id.tv1:
                        // Appending "" turns the status into a string so it can be matched against
                        // the string cases, including "-1".
                        switch (taskBean.getStatus() + "") {
                            case "2"://取消
                                cancel_start(taskBean.getTask_id());
                                break;
                            case "4"://确认
                                sure(taskBean.getTask_id());
                                break;
                        }
                        break;
                    case R.id.tv2:
                        switch (taskBean.getStatus() + "") {
                            case "2":
                                start(taskBean.getTask_id());
                                break;

                        }
                        break;

                    case R.id.tv3: //取消/删除
                        switch (taskBean.getStatus() + "") {
                            case "0"://关闭
                                cancel(taskBean.getTask_id());
                                break;
                            // Statuses -1, 5 and 6 send delete here, while 0, 1 and 2 send close.
                            case "-1"://删除
                            case "5":
                            case "6":
                                del(taskBean.getTask_id());
                                break;
                            case "1"://关闭
                                cancel(taskBean.getTask_id());
                                break;
                            case "2"://关闭
                                cancel(taskBean.getTask_id());
                                break;
                        }
                        break;
                }
            }
        });
        // Refresh restarts at page 1 so the list reply clears the old rows.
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
                // Raised before the request and lowered again by the 4001 branch when that reply
                // is for 3026.
                pageIndex++;
                getData();
            }
        });
        // The first page is requested before the "task" listener is registered. The listener
        // resets pageIndex to 1, so a reload after an action replaces the list instead of
        // appending to it.
        getData();
        mRxManager.on("task", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_task_my;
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
     * Builds the list query from type and pageIndex. Example: type 2 on page 3 sends type
     * "publish", status "starting", page 3 and pageSize "10". pageSize goes as a string while page
     * goes as an int.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "publish");
        switch (type) {
            case 0:
                map.put("status", "unstart");
                break;
            case 1:
                map.put("status", "unconfirm");
                break;
            case 2:
                map.put("status", "starting");
                break;
            case 3:
                map.put("status", "unfinish");
                break;
            case 4:
                map.put("status", "finished");
                break;
        }
        map.put("page", pageIndex);
        map.put("pageSize", "10");
        UserApi.postMethod(handler, mContext, 3026, 3026, map, "https://www.api-host.example/api/task/list", (BaseActivity) mContext);

    }

    private void operate(TaskBean taskBean, int action) {
        switch (taskBean.getStatus() + "") {
            case "0":
                cancel(taskBean.getTask_id());
                break;
            case "6":
                break;
            case "5":
            case "-1":
                del(taskBean.getTask_id());
                break;
            case "2":
                switch (action) {
                    case 2:
                        start(taskBean.getTask_id());
                        break;
                    case 3:
                        cancel_start(taskBean.getTask_id());
                        break;

                }

                break;
            case "3":
                sure(taskBean.getTask_id());
                break;
        }
    }


    /**
     * Each action helper sends only task_id, under a request code that handleMsg matches in its
     * 4002 branch. This one posts to unexec with code 3036 and is used by tv1 for status 2.
     */
    private void cancel_start(int task_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);
        UserApi.postMethod(handler, mContext, 3036, 3036, map, "https://www.api-host.example/api/task/unexec", (BaseActivity) mContext);
    }

    /**
     * Code 3033, the close endpoint, used by tv3 for status 0, 1 or 2.
     */
    private void cancel(int task_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);
        UserApi.postMethod(handler, mContext, 3033, 3033, map, "https://www.api-host.example/api/task/close", (BaseActivity) mContext);

    }

    /**
     * Code 3030, the start-confirm endpoint, used by tv2 for status 2.
     */
    private void start(int task_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);
        UserApi.postMethod(handler, mContext, 3030, 3030, map, "https://www.api-host.example/api/task/start/confirm", (BaseActivity) mContext);

    }

    /**
     * Code 3032, the complete-confirm endpoint, used by tv1 for status 4.
     */
    private void sure(int task_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);
        UserApi.postMethod(handler, mContext, 3032, 3032, map, "https://www.api-host.example/api/task/complete/confirm", (BaseActivity) mContext);

    }

    /**
     * Code 3038, the delete endpoint, used by tv3 for status -1, 5 or 6.
     */
    private void del(int task_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", task_id);
        UserApi.postMethod(handler, mContext, 3038, 3038, map, "https://www.api-host.example/api/task/del", (BaseActivity) mContext);

    }
}
