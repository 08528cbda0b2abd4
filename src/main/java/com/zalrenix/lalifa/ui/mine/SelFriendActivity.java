/*
 * Lists the user's friends with multi-select marks and, on confirm, either hands the selection
 * back or shares an item with each chosen friend. The mode comes from the "type" extra. With 0,
 * the selected list is posted as a "selfriend" event on mRxManager and the screen closes. With any
 * other value, a RongIM private ShareMessage carrying the "id" extra goes to each friend's unique
 * id. getFriends posts request 3019, and handleMsg replaces the whole list with each reply and
 * switches between the recycler and the empty layout. Pull to refresh repeats the request.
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
import butterknife.OnClick;

import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.adapter.VVholder;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.rongyun.ShareMessage;
import com.zalrenix.lalifa.ui.rongyun.mode.ShareBean;
import com.zalrenix.lalifa.utils.JsonUtil;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelFriendActivity extends BaseActivity {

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
    @BindView(R.id.sure_tv)
    TextView sureTv;
    Map map;
    NewsResponse<String> result;
    /**
     * The same instance is handed to the adapter, so the positions in onClickBack index the rows
     * the adapter shows.
     */
    private List<NewFriendBean> list = new ArrayList<>();
    private SelectableAdapter<NewFriendBean> adapter;
    /**
     * Defaults to 0 (hand the selection back) when the extra is absent.
     */
    private int type=0;
    private String dongtaiId;
    private int pos = 0;
    /**
     * Starts at 1; refresh resets it, and load more raises it.
     */
    private int pageIndex = 1;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_choose_friend;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001://失败
                // Both are finished because the failing request may have come from either a
                // refresh or a load more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made by load more when that page fails, e.g. 2 goes back to
                // 1; at 1 it is left unchanged.
                if (msg.arg1 == 3019 && pageIndex > 1) pageIndex--;
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002: //成功
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3019://列表
                        // Each reply replaces the list rather than appending to it. A null or
                        // empty result leaves the list empty, hides the recycler and shows the
                        // no-data layout.
                        List<NewFriendBean> beans = JsonUtil.toList1(result.getDataObject(), NewFriendBean.class);
                        list.clear();
                        if (beans != null && beans.size() > 0) {
                            list.addAll(beans);
                        }
                        adapter.update(list);
                        if (list.size()==0){
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        }else{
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
        type=getIntent().getIntExtra("type",0);
        dongtaiId=getIntent().getStringExtra("id");
        topTitle.setTitle("我的好友");
        topTitle.setBgColor(2, SelFriendActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Selection is tracked by the adapter in MULTI mode; setViewData redraws each row's mark
        // from isSelected(position).
        adapter = new SelectableAdapter<NewFriendBean>(mContext, list, R.layout.item_sel_friend, SelectableAdapter.ESelectMode.MULTI) {

            @Override
            public void setViewData(VVholder holder, NewFriendBean model, int position) {
                // A row with no friends object keeps whatever avatar and name its recycled holder
                // last showed, but still gets its selection mark.
                UserInfoBean friends = model.getFriends();
                if (friends != null) {
                    ImageView icon = holder.getView(R.id.icon_iv);
                    Glides.getInstance().loadCircle(
                            mContext,
                            StringUtil.isNullOrEmpty(friends.getAvatar()) ? "" : friends.getAvatar(),
                            icon, R.drawable.default_header);
                    holder.setText(R.id.name_tv, StringUtil.isNullOrEmpty(friends.getNickname()) ? "" : friends.getNickname());
                }
                ImageView iv = holder.getView(R.id.sel_iv);
                if (isSelected(position)){
                    iv.setImageResource(R.drawable.vip_sel_yes);
                }else{
                    iv.setImageResource(R.drawable.vip_sel_no);
                }
            }

            @Override
            public void setListener(VVholder holder, View view) {
                // Clicks on R.id.ll are delivered to onClickBack with the row position.
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int position, VVholder vVholder) {
                doSelect(SelFriendActivity.this.list.get(position));
            }

        };
        // 设置布局管理器

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts again from the first page.
                pageIndex = 1;
                getFriends();
            }
        });
        // Load more is turned off, so the listener below only runs if it is enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
                getFriends();
            }
        });
        getFriends();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The body map is empty, so pageIndex is not part of the request; the reply is matched in
     * handleMsg by arg1 3019.
     */
    private void getFriends() {
        Map<String, Object> map = new HashMap<>();
        UserApi.postMethod(handler, mContext, 3019, 3019, map, "http://www.app-server.example/api/friends/list", ((BaseActivity) mContext));
    }

    @OnClick(R.id.sure_tv)
    public void onViewClicked() {
        // An empty or null selection only shows the "请选择好友" prompt and keeps the screen open.
        if (adapter.getSelectedList()!=null && adapter.getSelectedList().size()>0) {
            if (type==0) {
                mRxManager.post("selfriend", adapter.getSelectedList());
                finish();
            }else{
                // Friends entries without a friends object are skipped; each other entry gets its
                // own send call.
                for (int i = 0; i <adapter.getSelectedList().size() ; i++) {
                    UserInfoBean friends = adapter.getSelectedList().get(i).getFriends();
                    if (friends != null) {
                        send(friends.getUnique_id());
                    }
                }
                // Shown as soon as every send has been queued. The send callbacks are empty, so
                // this message does not reflect delivery.
                showMessage("发送成功");
                finish();
            }
        }else{
            showMessage("请选择好友");
        }

    }
    /**
     * Wraps a ShareBean of dongtaiId and a fixed text, serialized by GsonUtil, in a ShareMessage
     * and sends it as a private message to targetId, with "分享消息" as the push content and no push
     * data.
     */
    private void send(String targetId) {
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, ShareMessage.obtain(GsonUtil.getJson(new ShareBean(dongtaiId,"分享了一条动态,点击可以查看")), ""));
        RongIM.getInstance().sendMessage(message, "分享消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                // 消息成功存到本地数据库的回调。
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                // 消息通过网络发送成功的回调。
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                // 消息发送失败的回调。
            }
        });
    }
}
