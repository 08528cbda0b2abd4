/*
 * Shows one of three user lists: friends, followed users or fans. The list is chosen by the "type"
 * intent extra and requested through UserApi.postMethod with this activity's handler. handleMsg
 * matches msg.arg1 against the same request codes, 3019, 3040 and 3041, refills the shared list
 * and switches between the recycler and the empty-data layout. The friends request carries no
 * paging, so each reply replaces the whole list. The other two send pageIndex with a page size of
 * 20. Their first page replaces the list and later pages append to it. Pull-to-refresh, load-more
 * and the Rx "refresh" event all drive the same three request methods.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendBean;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendTopBean;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.mine.adapter.MyFriendAdapter;
import com.zalrenix.lalifa.utils.JsonUtil;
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

/**
 * 好友
 */

public class MyFriendActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Backing rows for the adapter. handleMsg only clears or appends to this same instance and
     * then calls notifyDataSetChanged, so it must not be reassigned.
     */
    private List<NewFriendBean> list = new ArrayList<>();
    private MyFriendAdapter adapter;
    private int type = 0;   //0好友   1关注  2粉丝
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    private int pos = 0;
    /**
     * Holds the most recent response cast from msg.obj and is overwritten by every handled
     * message.
     */
    NewsResponse<String> result;
    /**
     * Page sent by getFocus and getFans. It starts at 1, the refresh paths reset it to 1 and
     * load-more raises it.
     */
    private int pageIndex = 1;

    /**
     * Parameter map for opening InfoDetaiActivity, rebuilt on each item click.
     */
    Map map;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_friend;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Error branch: it ends both refresh animations so the spinner never hangs, then shows
            // the server message.
            case 4001:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The pageIndex > 1 guard keeps a failed first load or refresh from pushing the
                // page below 1.
                if ((msg.arg1 == 3019 || msg.arg1 == 3040 || msg.arg1 == 3041) && pageIndex > 1) pageIndex--;
                hideProgress();
                // The cast and getMsg sit in a try, so a null or differently typed msg.obj only
                // prints a stack trace.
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
                // Unlike the error branch, this cast is unguarded, so a successful message must
                // carry a NewsResponse.
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3019:
                        // The friends reply is a plain list, parsed and then swapped in whole. A
                        // null or empty parse leaves the list empty and shows the no-data layout.
                        List<NewFriendBean> friends = JsonUtil.toList1(result.getDataObject(), NewFriendBean.class);
                        list.clear();
                        if (friends != null && friends.size() > 0) {
                            list.addAll(friends);
                        }
                        adapter.notifyDataSetChanged();
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        break;

                    case 3040:
                    case 3041:
                        // Followed users and fans arrive as a map wrapping a data list. A non-null
                        // bean must have a non-null getData().
                        NewFriendTopBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), NewFriendTopBean.class);
                        // Only page 1 clears. With pageIndex 2, the next 20 rows are appended
                        // after the first 20.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // An empty later page appends nothing and leaves the rows already loaded
                        // on screen.
                        if (bean != null && bean.getData().size() > 0) {
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // The empty layout depends on the combined list, so it appears only when
                        // no page has produced rows.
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

    @Override
    protected void onInitView() {
        super.onInitView();
        // The shared layout's confirm text is hidden because this screen only browses.
        sureTv.setVisibility(View.GONE);
        // Defaults to 0 when the extra is absent. Any other value sets no title, sends no request
        // and makes item clicks do nothing.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topTitle.setTitle("我的好友");
                break;
            case 1:
                topTitle.setTitle("我的关注");
                break;
            case 2:
                topTitle.setTitle("我的粉丝");
                break;
        }
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                //点击返回事件
                hintKbTwo();
                finish();
            }
        });
        // The adapter also receives type, so it can render each list kind differently.
        adapter = new MyFriendAdapter(mContext, list, type);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each list kind keeps the other user's id in a different bean field:
                // getFriends_uid, getFocus_uid or getUid. That id is passed under the key "id".
                switch (type) {
                    case 0:
                        map = new HashMap<>();
                        map.put("id", list.get(position).getFriends_uid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                    case 1:
                        map = new HashMap<>();
                        map.put("id", list.get(position).getFocus_uid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                    case 2:
                        map = new HashMap<>();
                        map.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                }

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the paged handlers clear the old rows before adding
                // the reply.
                pageIndex = 1;
                switch (type) {
                    case 0:
                        getFriends();
                        break;
                    case 1:
                        getFocus();
                        break;
                    case 2:
                        getFans();
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is raised before the request and lowered again if it fails, so a failed
                // load-more asks for that page on the next try.
                pageIndex++;
                // For type 0 the raised pageIndex is not sent, so load-more re-fetches and
                // replaces the full friends list.
                switch (type) {
                    case 0:
                        getFriends();
                        break;
                    case 1:
                        getFocus();
                        break;
                    case 2:
                        getFans();
                        break;
                }
            }
        });
        // The Rx "refresh" event reloads from page 1 just as pull-to-refresh does.
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                switch (type) {
                    case 0:
                        getFriends();
                        break;
                    case 1:
                        getFocus();
                        break;
                    case 2:
                        getFans();
                        break;
                }
            }
        });
        // First load when the view is set up, with pageIndex still at its initial 1.
        switch (type) {
            case 0:
                getFriends();
                break;
            case 1:
                getFocus();
                break;
            case 2:
                getFans();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    private void getFriends() {
        // Sent with an empty parameter map, because the friends list is not paged.
        HashMap<String, Object> map = new HashMap<>();
        UserApi.postMethod(handler, mContext, 3019, 3019, map, "http://api.example/api/friends/list", (BaseActivity) mContext);
    }

    private void getFocus() {
        HashMap<String, Object> map = new HashMap<>();
        // page goes as an int and pageSize as the string "20".
        map.put("page", pageIndex);
        map.put("pageSize", "20");
        UserApi.postMethod(handler, mContext, 3040, 3040, map, "http://api.example/api/focus/list", (BaseActivity) mContext);
    }

    private void getFans() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageIndex);
        map.put("pageSize", "20");
        UserApi.postMethod(handler, mContext, 3041, 3041, map, "http://api.example/api/fans/list", (BaseActivity) mContext);
    }
}
