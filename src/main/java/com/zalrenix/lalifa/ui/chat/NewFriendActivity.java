/*
 * Lists incoming friend applications page by page and lets the user accept, refuse or delete them.
 * getData, operate and del each post a request through UserApi.postMethod with a code (3005, 3020
 * or 3099). handleMsg matches that code against arg1 of a what-4002 message, while 4001 messages
 * mainly show the reply text. The list field is shared with NewFriendAdapter and changed in place
 * before notifyDataSetChanged. pageIndex is the shared paging state: refresh, the addfriend event
 * and each confirm or delete reply reset it to 1, and load-more increments it.
 */
package com.zalrenix.lalifa.ui.chat;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.adapter.NewFriendAdapter;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendBean;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendTopBean;
import com.zalrenix.lalifa.ui.home.AddFriendActivity_replay;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewFriendActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private NewFriendAdapter adapter;
    private List<NewFriendBean> list = new ArrayList<>();
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent by getData. Load-more advances it before the request, and a 4001
     * reply carrying arg1 3005 steps it back.
     */
    private int pageIndex = 1;
    NewsResponse<String> result;
    /**
     * Raw map used only by the application-detail tap, which assigns it a new HashMap each time.
     */
    Map map;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    private String id;
    private String title;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // The indicators are closed first so they stop even when the reply cannot be read.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made by load-more so the same page is asked for again; for
                // example, pageIndex 3 becomes 2. Page 1 is never reduced.
                if (msg.arg1 == 3005 && pageIndex > 1) pageIndex--;
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                int what = msg.arg1;
                switch (what) {
                    case 3005:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // map2Bean converts the data object map to NewFriendTopBean. Page 1 clears
                        // the list first so a refresh replaces it, while later pages append: 10
                        // items on page 1 and 4 on page 2 give 14 rows.
                        NewFriendTopBean response = GsonUtil.map2Bean((Map) result.getDataObject(), NewFriendTopBean.class);
                        if (pageIndex == 1)
                            list.clear();
                        if (response != null && response.getData().size() > 0)
                            list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                        // With no rows the recycler is hidden and the empty-state layout is shown;
                        // otherwise the reverse.
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        // Each list load posts the unread event with the value cg through
                        // mRxManager for any subscribers.
                        mRxManager.post("unread","cg");
                        break;
                    // A confirm reply reloads from page 1 so the list matches what the server
                    // returns after the change.
                    case 3020:
                        showMessage(result.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                    // A delete reply also reloads from page 1, which drops any pages loaded beyond
                    // the first.
                    case 3099:
                        showMessage(result.getMsg());
                        pageIndex = 1;
                        getData();
                        break;
                }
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
        return R.layout.activity_new_friend;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("新朋友");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightText("清空");
        topTitle.setRightSize(14);
        topTitle.setRightColor(getResources().getColor(R.color.txt_333333));
        RelativeLayout.LayoutParams deleteParam = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();//取右侧按钮当前的布局参数
        deleteParam.width = RelativeLayout.LayoutParams.WRAP_CONTENT;//宽自适应
        deleteParam.height = RelativeLayout.LayoutParams.WRAP_CONTENT;//高自适应
        topTitle.iv_right.setLayoutParams(deleteParam);//应用布局参数
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // Clearing sends type all; the 0 is ignored, because del adds apply_id only for
                // type one.
                del("all", 0);
            }
        });

        adapter = new NewFriendAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // position indexes list directly, the same list the adapter shows, so the tapped row's
        // bean is read from it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each child view id selects one action on the tapped row: operate with type 0 or
                // 1, del with type one, a profile page, or the application detail page.
                switch (view.getId()) {
                    case R.id.no_agree_tv:
                        //不同意
                        operate(0, list.get(position).getApply_id());
                        break;
                    case R.id.agree_tv:
                        //同意
                        operate(1, list.get(position).getApply_id());
                        break;
                    case R.id.del_tv:
                        //删除
                        del("one", list.get(position).getApply_id());
                        break;
                    case R.id.icon_iv:
                        //点击头像
                        if (list.get(position).getUid() == UserUtil.getUserId()) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(position).getFriends_uid());
                            UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", list.get(position).getUid());
                            UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        }
                        break;
                    case R.id.ll:
                        //点击进入申请详情
                        NewFriendBean bean = list.get(position);
                        // This branch declares no local map, so this assigns the activity field.
                        map = new HashMap<>();
                        map.put("apply_id", bean.getApply_id());
                        UiManager.switcher(mContext, map, AddFriendActivity_replay.class);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Restarting at page 1 makes the 3005 handler clear the list before adding the new rows.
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
                // Advances the page before requesting it; handleMsg steps it back if a 4001 reply
                // for 3005 arrives.
                pageIndex++;
                getData();
            }
        });
        // The first load runs as soon as the views are set up, and an addfriend event later
        // reloads from page 1.
        getData();
        mRxManager.on("addfriend", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
    }

    private void getData() {
        // page goes as a number and pageSize as the string 10. The 3005 passed here is the code
        // the 4002 branch of handleMsg looks for in arg1.
        Map map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", "10");
        UserApi.postMethod(handler, mContext, 3005, 3005, map, "http://app.example/api/friends/apply/list", (BaseActivity) mContext);
    }


    /**
     * type is 0 from the refuse view and 1 from the agree view, and the 3020 reply triggers a
     * reload.
     */
    private void operate(int type, int id) {
        Map map = new HashMap<>();
        map.put("apply_id", id);
        map.put("type", type);
        UserApi.postMethod(handler, mContext, 3020, 3020, map, "http://app.example/api/firends/confirm", (BaseActivity) mContext);
    }

    /**
     * Only type one carries apply_id; type all sends type alone.
     */
    private void del(String type, int apply_id) {
        Map map = new HashMap<>();
        if (type.equals("one")) {
            map.put("apply_id", apply_id);
        }
        map.put("type", type);
        UserApi.postMethod(handler, mContext, 3099, 3099, map, "http://app.example/api/notice/apply/del", (BaseActivity) mContext);
    }
}
