/*
 * Lists the tasks the user has taken on, filtered by one status group chosen at creation, and lets
 * the user act on each task. getData posts a paged list request, and the reply comes back as a
 * handler message to handleMsg, which clears or extends the shared list and refreshes the adapter.
 * Tapping a row opens the task detail screen. The two child buttons each send one task action,
 * picked by the task's status. After an action succeeds, handleMsg posts a task event, and the
 * listener on that event reloads page one through the same getData and handleMsg path.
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
import com.zalrenix.lalifa.ui.mine.adapter.MyTaskGetAdapter;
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

public class MyTaskGetFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    private MyTaskGetAdapter adapter;
    /**
     * Backing list shared by reference with the adapter, so handleMsg edits it in place and then
     * calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<TaskBean> list = new ArrayList<>();
    /**
     * Status group index from the arguments; getData maps 0 to 4 onto a status filter and sends no
     * status for any other value.
     */
    private int type;
    /**
     * One-based page number sent with each list request; refresh and the task event reset it to 1,
     * load-more raises it, and handleMsg steps it back when a 4001 message answers a list request.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_task_my;
    }

    /**
     * Keeps type in the argument bundle, which onInitView reads, so instances should come from
     * here rather than the bare constructor.
     */
    public static MyTaskGetFragment newInstance(int type) {

        MyTaskGetFragment fragment = new MyTaskGetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.add_iv)
    ImageView addIv;
    NewsResponse<String> result;

    @Override
    protected void onInitView() {
        super.onInitView();
        addIv.setVisibility(View.GONE);
        type = getArguments().getInt("type");
        adapter = new MyTaskGetAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap();
                // Position indexes straight into list, which lines up with the adapter rows
                // because both share the same list.
                map.put("id", list.get(position).getTask_id());
                UiManager.switcher(mContext, map, TaskDetaiActivity.class);

            }
        });
        // Maps the tapped button plus the task's status to one request; for example tv1 on status
        // 3 calls sure, tv2 on status 2 calls cancel_start, and any pairing not listed sends
        // nothing.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TaskBean bean = list.get(position);
                switch (view.getId()) {
                    case R.id.tv1:
                        // Status is concatenated with an empty string so the switch compares its
                        // decimal text.
                        switch (bean.getStatus() + "") {
                            case "1":
                                cancel(bean.getTask_id());
                                break;
                            case "3":
                                sure(bean.getTask_id());
                                break;
                            case "6":
                            case "5":
                            case "-1":
                                del(bean.getTask_id());

                                break;
                        }
                        break;
                    case R.id.tv2:
                        switch (bean.getStatus() + "") {
                            case "1":
                                start(bean.getTask_id());
                                break;
                            case "2":
                                cancel_start(bean.getTask_id());
                                break;

                        }
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, but the list is cleared in handleMsg when the
                // page-1 reply arrives, so old rows stay visible until then.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more asks for the next page; if that request is answered by a 4001 message
                // with code 3026, handleMsg undoes this increment.
                pageIndex++;
                getData();
            }
        });
        getData();
        // Reloads page 1 whenever the task event fires, including the one handleMsg posts after
        // each completed task action.
        mRxManager.on("task", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Ends both the refresh and the load-more spinners, since the message does not say
            // which of them started the request.
            case 4001:

                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: pageIndex is 3 after a load-more; a 4001 reply for code 3026 sets it
                // back to 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                if (msg.arg1 == 3026 && pageIndex > 1) pageIndex--;
                // The cast and getMsg call are wrapped so that a body of another shape only prints
                // a stack trace instead of throwing out of the handler.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    if (msg.obj != null)
                        showMessage(result.getMsg().toString());


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3026:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object arrives as a generic map and is converted to TaskTopBean
                        // through GsonUtil.
                        TaskTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), TaskTopBean.class);
                        // Page 1 replaces the rows and later pages append: with 10 rows shown and
                        // 4 returned for page 2, the list holds 14.
                        if (pageIndex == 1) {
                            list.clear();
                        }


                        if (bean != null) {
                            if (bean.getData().size() > 0) {
                                list.addAll(bean.getData());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // An empty list after the merge swaps the recycler for the no-data layout;
                        // any rows swap them back.
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        }

                        break;
                    // These five codes match the codes passed by start, sure, cancel, cancel_start
                    // and del. They share one path that shows the server message and posts the
                    // task event so the list reloads.
                    case 3029://开始
                    case 3031://完成
                    case 3034://取消
                    case 3035://未开始
                    case 3038://删除
                        showMessage(result.getMsg());
                        mRxManager.post("task", "cg");
                        break;
                }
                break;

        }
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
        // Releases the ButterKnife bindings made in onCreateView so the view fields are cleared
        // once the view is gone.
        unbinder.unbind();
    }

    /**
     * Builds the list request from type and pageIndex and hands it to UserApi with 3026 as its
     * code, so handleMsg can tell list replies apart from action replies.
     */
    private void getData() {
        Map<String, Object> map = new HashMap();
        map.put("type", "get");
        switch (type) {


            // The first tab of MyTaskTopFragment passes type 5, which matches no case, so that
            // request carries no status key.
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
        // Page size is sent as text, while page is sent as an int.
        map.put("pageSize", "10");//一页显示10条
        UserApi.postMethod(handler, mContext, 3026, 3026, map, "http://www.app.example/api/task/list", (BaseActivity) mContext);
    }

    private void operate(TaskBean bean, int type) {
        switch (bean.getStatus() + "") {

            case "1"://取消任务,开始

                switch (type) {
                    case 1:
                        cancel(bean.getTask_id());
                        break;
                    case 2:
                        start(bean.getTask_id());
                        break;
                }
                break;
            case "2":
                break;
            case "3":
                sure(bean.getTask_id());
                break;
            case "-1":
            case "5"://删除
            case "6":
                del(bean.getTask_id());
                break;
        }

    }

    /**
     * Each action method below posts only the task id and uses its own code for both code
     * arguments; the reply reaches handleMsg under that code.
     */
    private void cancel_start(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3035, 3035, map, "http://www.app.example/api/task/unstart", (BaseActivity) mContext);
    }

    ///取消任务
    private void cancel(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3034, 3034, map, "http://www.app.example/api/task/giveup", (BaseActivity) mContext);
    }
    ///开始任务
    private void start(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3029, 3029, map, "http://www.app.example/api/task/start", (BaseActivity) mContext);
    }
    ///确认完成
    private void sure(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3031, 3031, map, "http://www.app.example/api/task/complete", (BaseActivity) mContext);
    }
    ///删除
    private void del(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("task_id", id);
        UserApi.postMethod(handler, mContext, 3038, 3038, map, "http://www.app.example/api/task/del", (BaseActivity) mContext);
    }

}
