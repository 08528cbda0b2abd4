/*
 * Shows a ranking screen in one of two modes chosen by the "type" argument: mode 0 requests
 * getTuhao's ranking and mode 1 getRenqi's, and both modes also request the user's own data
 * through getData. Requests go out through UserApi.postMethod with the fragment's handler, and
 * replies are processed in handleMsg. A ranking reply fills the rows from today's entries and
 * redraws the header's top three for the period held in rankType, and a center reply writes the
 * user's own rank for the current mode. The header is a separate view held by HeaderViewHolder,
 * whose three tabs change rankType and redraw the top three from data already held, without a new
 * request.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.mine.adapter.RankAdapter;
import com.zalrenix.lalifa.ui.mine.mode.RankBean;
import com.zalrenix.lalifa.ui.mine.mode.RankTopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyrankFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    /**
     * Adapter over list; it also carries the header view added in onInitView, so the header
     * scrolls together with the rows.
     */
    private RankAdapter adapter;
    /**
     * Rows shown below the header, filled only from getTodayList of the latest ranking reply. The
     * adapter shares this list by reference, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<RankBean> list = new ArrayList<>();
    /**
     * Selected header period, 1, 2 or 3 for the tabs top_tv1 to top_tv3. It starts at 1, so the
     * first header drawing uses getYestodayList.
     */
    private int rankType = 1;
    private int type;//默认 0 为土豪榜  1为人气榜
    private int pageIndex = 1;
    /**
     * Latest reply taken from a handler message, cast to NewsResponse<String> whatever its payload
     * type.
     */
    NewsResponse<String> result;
    /**
     * Latest ranking reply. setHead reads its period lists, so until the first reply arrives
     * setHead leaves the header untouched.
     */
    private RankTopBean rankTopBean;
    /**
     * Created in onInitView before any request is sent, so handleMsg has header views to write to.
     */
    HeaderViewHolder headerViewHolder;
    /**
     * Latest center data, parsed from a reply whose arg1 is 3006.
     */
    private InfoDetailBean mInfo;
    /**
     * what 4001 and 4002 both stop the refresh and load-more animations and hide progress. On
     * 4002, arg1 picks the branch; its values are the same codes that getData, getTuhao and
     * getRenqi pass to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 请求失败
            case 4001: {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                hideProgress();
                // The cast and getMsg run inside try, so a null or mistyped obj is only logged and
                // does not stop the handler.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // 请求成功
            case 4002:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Unlike the failure branch, this cast is not guarded, so every 4002 message must
                // carry a NewsResponse.
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3006: {
                        // getDataObject is treated as a Map and converted to InfoDetailBean. A
                        // local variable with the field's name hides the field until it is copied
                        // across.
                        InfoDetailBean mInfo = GsonUtil.map2Bean((Map) result.getDataObject(), InfoDetailBean.class);
                        if (mInfo!=null){
                            this.mInfo = mInfo;
                            if (this.mInfo!=null){
                            // type decides which rank applies: the give rank in mode 0 and the
                            // receive rank in mode 1. For example, a give rank of "5" shows
                            // 我的排名：5名, while "" or "0" shows 我的排名：暂无.
                            switch (type){
                                case 0:
                                if (StringUtil.isNullOrEmpty(""+mInfo.getGive_rank_num())||mInfo.getGive_rank_num().equals("0")){
                                    headerViewHolder.myRankTv.setText("我的排名："+"暂无");
                                }else {
                                    headerViewHolder.myRankTv.setText("我的排名："+mInfo.getGive_rank_num()+"名");
                                }
                                    break;
                                case 1:
                                    if (StringUtil.isNullOrEmpty(""+mInfo.getReceive_rank_num())||mInfo.getReceive_rank_num().equals("0")){
                                        headerViewHolder.myRankTv.setText("我的排名："+"暂无");
                                    }else {
                                        headerViewHolder.myRankTv.setText("我的排名："+mInfo.getReceive_rank_num()+"名");
                                    }
                                break;
                            }
                            }
                        }
                    }
                    break;
                    case 3058:
                    case 3059:
                        RankTopBean rankTopBean = GsonUtil.map2Bean((Map) result.getDataObject(), RankTopBean.class);
                        list.clear();
                        // Stored even when null; setHead then changes nothing, so the previous top
                        // three stay on screen.
                        this.rankTopBean=rankTopBean;
                        // A reply without getTodayList() leaves the rows cleared.
                        if (rankTopBean!=null&&rankTopBean.getTodayList()!=null&&rankTopBean.getTodayList().size() > 0) {
                            list.addAll(rankTopBean.getTodayList());
                        }
                        // The new rankTopBean is stored and the header is redrawn for the current
                        // period.
                        adapter.notifyDataSetChanged();
                        setHead(headerViewHolder);
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * The mode travels in the arguments under "type", so it survives when the fragment is
     * re-created. onInitView reads it back through getArguments(), so the fragment has to be
     * created through this method.
     */
    public static MyrankFragment newInstance(int type) {

        MyrankFragment fragment = new MyrankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        addIv.setVisibility(View.GONE);
        // type is read first because the click listeners, the refresh listeners and the initial
        // request below all branch on it.
        type = getArguments().getInt("type");
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RankAdapter(mContext, list);
        // Inflated against recycler to get layout params but not attached, because addHeaderView
        // places it as the adapter's header item.
        View v = getLayoutInflater().inflate(R.layout.item_rank_header, recycler, false);
        adapter.addHeaderView(v);
        headerViewHolder=new HeaderViewHolder(v);
        // rankTopBean is still null at this point, so this call changes nothing; the header is
        // filled when the first ranking reply arrives.
        setHead(headerViewHolder);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // Mode 0 rows pass getUid and mode 1 rows pass getTo_uid to InfoDetaiActivity
                // under the key "id"; the position from the adapter's callback indexes list
                // directly.
                if (type==0){
                    map.put("id", list.get(position).getUid());
                }else {
                    map.put("id", list.get(position).getTo_uid());
                }
                UiManager.switcher(mContext, map, InfoDetaiActivity.class);
            }
        });
        recycler.setAdapter(adapter);
        // Load more is turned off, so pull-to-refresh is the only way the layout can start a new
        // request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // A refresh re-requests only the ranking for the current mode. The my-rank text
                // comes from getData, which is called only once, at the end of onInitView.
                switch (type) {
                    case 0:
                        getTuhao();
                        break;
                    case 1:
                        getRenqi();
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                switch (type) {
                    case 0:
                        getTuhao();
                        break;
                    case 1:
                        getRenqi();
                        break;
                }
            }
        });
        // Two requests go out here, the ranking for the mode and getData. Each reply updates its
        // own part of the header, so neither depends on the other.
        switch (type) {
            case 0:
                getTuhao();
                break;
            case 1:
                getRenqi();
                break;
        }
        getData();

    }
    /**
     * Picks the period list for rankType: 1 uses getYestodayList, 2 getWeekList and 3
     * getMonthList. It passes that list to the two-argument setHead. A null or empty period list
     * clears all three avatars and names and makes them unclickable. With rankTopBean null, or
     * rankType outside 1 to 3, nothing changes.
     */
    private void setHead(HeaderViewHolder view) {
        switch (rankType) {
            case 1:
                if (rankTopBean!=null){
                    // The entries are copied into a new list before being passed on. The click
                    // listeners set by the two-argument setHead keep this list even after
                    // rankTopBean is replaced by a later reply.
                    List<RankBean> user = new ArrayList();
                    user.clear();
                    if (rankTopBean.getYestodayList() != null && rankTopBean.getYestodayList().size() > 0) {
                        user.addAll(rankTopBean.getYestodayList());
                        setHead(view,user);
                    } else {
                        view.rankIconIv1.setImageDrawable(null);
                        view.rankIconIv2.setImageDrawable(null);
                        view.rankIconIv3.setImageDrawable(null);
                        view.nameTv1.setText("");
                        view.nameTv2.setText("");
                        view.nameTv3.setText("");
                        view.rankIconIv1.setClickable(false);
                        view.rankIconIv2.setClickable(false);
                        view.rankIconIv3.setClickable(false);
                    }
                }
                break;
            case 2:
                if (rankTopBean!=null){
                    List<RankBean> user = new ArrayList();
                    user.clear();
                    if (rankTopBean.getWeekList() != null && rankTopBean.getWeekList().size() > 0) {
                        user.addAll(rankTopBean.getWeekList());
                        setHead(view,user);
                    } else {
                        view.rankIconIv1.setImageDrawable(null);
                        view.rankIconIv2.setImageDrawable(null);
                        view.rankIconIv3.setImageDrawable(null);
                        view.nameTv1.setText("");
                        view.nameTv2.setText("");
                        view.nameTv3.setText("");
                        view.rankIconIv1.setClickable(false);
                        view.rankIconIv2.setClickable(false);
                        view.rankIconIv3.setClickable(false);
                    }
                }
                break;
            case 3:
                if (rankTopBean!=null) {
                    List<RankBean> user = new ArrayList();
                    user.clear();
                    if (rankTopBean.getMonthList() != null && rankTopBean.getMonthList().size() > 0) {
                        user.addAll(rankTopBean.getMonthList());
                        setHead(view,user);
                    } else {
                        view.rankIconIv1.setImageDrawable(null);
                        view.rankIconIv2.setImageDrawable(null);
                        view.rankIconIv3.setImageDrawable(null);
                        view.nameTv1.setText("");
                        view.nameTv2.setText("");
                        view.nameTv3.setText("");
                        view.rankIconIv1.setClickable(false);
                        view.rankIconIv2.setClickable(false);
                        view.rankIconIv3.setClickable(false);
                    }
                }
                break;

        }
    }
    @Override
    protected int getLayoutResource() {
        // This layout must contain the views named in the fragment's @BindView annotations,
        // including recycler, refreshLayout and the list_no_data views.
        return R.layout.fragment_home_dongtai;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fragment's @BindView fields to the view the base class inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound fields such as refreshLayout and recycler are null again.
        unbinder.unbind();
    }

    /**
     * Sends an empty parameter map and passes 3058 as both codes; 3058 is one of the arg1 values
     * that handleMsg's ranking branch handles. mContext is cast to BaseActivity, so the host must
     * be one.
     */
    private void getTuhao() {
        HashMap<String, Object> map = new HashMap<>();
        UserApi.postMethod(handler, mContext, 3058, 3058, map, "http://www.rank-server.example/api/gift/top/give", (BaseActivity) mContext);
    }

    /**
     * Same as getTuhao but with 3059 and the receive ranking address; handleMsg processes both
     * replies in the same branch.
     */
    private void getRenqi() {
        HashMap<String, Object> map = new HashMap<>();
        UserApi.postMethod(handler, mContext, 3059, 3059, map, "http://www.rank-server.example/api/gift/top/receive", (BaseActivity) mContext);
    }

    /**
     * 设置排行的头部图片
     */
    private void setHead(HeaderViewHolder view, List<RankBean> list) {
        // Fills slots 1 to n in list order, for n of 1, 2 or 3, clears the remaining slots and
        // makes only filled avatars clickable; a list longer than three leaves the header
        // unchanged. For example, two entries fill the avatars and names of slots 1 and 2, and
        // slot 3 is left blank and unclickable.
        if (list.size() == 1) {
            Glides.getInstance().loadCircle(mContext, list.get(0).getAvatar(), view.rankIconIv1, R.drawable.default_header);
            view.rankIconIv2.setImageDrawable(null);
            view.rankIconIv3.setImageDrawable(null);
            view.nameTv1.setText(list.get(0).getNickname());
            view.nameTv2.setText("");
            view.nameTv3.setText("");
            // Slots left empty keep any listener set by an earlier drawing, so they are made
            // unclickable instead of having the listener removed.
            view.rankIconIv1.setClickable(true);
            view.rankIconIv2.setClickable(false);
            view.rankIconIv3.setClickable(false);
            view.rankIconIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> map = new HashMap<>();
                    // list here is the method parameter, not the fragment's row field of the same
                    // name. The id is getUid in mode 0 and getTo_uid in mode 1.
                    if (type==0){
                        map.put("id", list.get(0).getUid());
                    }else {
                        map.put("id", list.get(0).getTo_uid());
                    }
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                }
            });
        } else if (list.size() == 2) {
            Glides.getInstance().loadCircle(mContext, list.get(0).getAvatar(), view.rankIconIv1, R.drawable.default_header);
            Glides.getInstance().loadCircle(mContext, list.get(1).getAvatar(), view.rankIconIv2, R.drawable.default_header);
            view.rankIconIv3.setImageDrawable(null);
            view.nameTv1.setText(list.get(0).getNickname());
            view.nameTv2.setText(list.get(1).getNickname());
            view.nameTv3.setText("");
            view.rankIconIv1.setClickable(true);
            view.rankIconIv2.setClickable(true);
            view.rankIconIv3.setClickable(false);
            view.rankIconIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> map = new HashMap<>();
                    if (type==0){
                        map.put("id", list.get(0).getUid());
                    }else {
                        map.put("id", list.get(0).getTo_uid());
                    }
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                }
            });
            view.rankIconIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> map = new HashMap<>();
                    if (type==0){
                        map.put("id", list.get(1).getUid());
                    }else {
                        map.put("id", list.get(1).getTo_uid());
                    }
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                }
            });
        } else if (list.size() == 3) {
            Glides.getInstance().loadCircle(mContext, list.get(0).getAvatar(), view.rankIconIv1, R.drawable.default_header);
            Glides.getInstance().loadCircle(mContext, list.get(1).getAvatar(), view.rankIconIv2, R.drawable.default_header);
            Glides.getInstance().loadCircle(mContext, list.get(2).getAvatar(), view.rankIconIv3, R.drawable.default_header);
            view.nameTv1.setText(list.get(0).getNickname());
            view.nameTv2.setText(list.get(1).getNickname());
            view.nameTv3.setText(list.get(2).getNickname());
            view.rankIconIv1.setClickable(true);
            view.rankIconIv2.setClickable(true);
            view.rankIconIv3.setClickable(true);
            view.rankIconIv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> map = new HashMap<>();
                    if (type==0){
                        map.put("id", list.get(0).getUid());
                    }else {
                        map.put("id", list.get(0).getTo_uid());
                    }
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                }
            });
            view.rankIconIv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> map = new HashMap<>();
                    if (type==0){
                        map.put("id", list.get(1).getUid());
                    }else {
                        map.put("id", list.get(1).getTo_uid());
                    }
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                }
            });
            view.rankIconIv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> map = new HashMap<>();
                    if (type==0){
                        map.put("id", list.get(2).getUid());
                    }else {
                        map.put("id", list.get(2).getTo_uid());
                    }
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                }
            });
        }
    }
    /**
     * Non-static inner class, so onViewClicked can change the fragment's rankType and call its
     * setHead and getResources; the constructor binds the fields to the header view.
     */
    class HeaderViewHolder {
        @BindView(R.id.top_tv1)
        TextView topTv1;
        @BindView(R.id.top_tv2)
        TextView topTv2;
        @BindView(R.id.top_tv3)
        TextView topTv3;
        @BindView(R.id.rank_icon_iv2)
        ImageView rankIconIv2;
        @BindView(R.id.name_tv2)
        TextView nameTv2;
        @BindView(R.id.rank_icon_iv1)
        ImageView rankIconIv1;
        @BindView(R.id.name_tv1)
        TextView nameTv1;
        @BindView(R.id.rank_icon_iv3)
        ImageView rankIconIv3;
        @BindView(R.id.name_tv3)
        TextView nameTv3;
        @BindView(R.id.my_rank_tv)
        TextView myRankTv;
        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.top_tv1, R.id.top_tv2, R.id.top_tv3})
        public void onViewClicked(View view) {
            // The tapped tab gets white text on rank_bg, and the other two get txt_333333 text on
            // white. rankType then changes and the header is redrawn from the stored rankTopBean
            // with no network call. For example, tapping top_tv3 sets rankType to 3, so the header
            // shows the first three entries of getMonthList.
            switch (view.getId()) {
                case R.id.top_tv1:
                    topTv1.setTextColor(getResources().getColor(R.color.white));
                    topTv1.setBackgroundResource(R.drawable.rank_bg);
                    topTv2.setTextColor(getResources().getColor(R.color.txt_333333));
                    topTv2.setBackgroundResource(R.color.white);
                    topTv3.setTextColor(getResources().getColor(R.color.txt_333333));
                    topTv3.setBackgroundResource(R.color.white);
                    rankType = 1;
                    setHead(this);
                    break;
                case R.id.top_tv2:
                    topTv2.setTextColor(getResources().getColor(R.color.white));
                    topTv2.setBackgroundResource(R.drawable.rank_bg);
                    topTv1.setTextColor(getResources().getColor(R.color.txt_333333));
                    topTv1.setBackgroundResource(R.color.white);
                    topTv3.setTextColor(getResources().getColor(R.color.txt_333333));
                    topTv3.setBackgroundResource(R.color.white);
                    rankType = 2;
                    setHead(this);
                    break;
                case R.id.top_tv3:
                    topTv3.setTextColor(getResources().getColor(R.color.white));
                    topTv3.setBackgroundResource(R.drawable.rank_bg);
                    topTv2.setTextColor(getResources().getColor(R.color.txt_333333));
                    topTv2.setBackgroundResource(R.color.white);
                    topTv1.setTextColor(getResources().getColor(R.color.txt_333333));
                    topTv1.setBackgroundResource(R.color.white);
                    rankType = 3;
                    setHead(this);

                    break;
            }
        }
    }


    private void getData() {
        // Requests the center data with null parameters. handleMsg processes the reply under arg1
        // 3006 and sets myRankTv from the give or receive rank, depending on type.
        UserApi.postMethod(handler, mContext, 3006, 3006, null, "http://www.rank-server.example/api/center", (BaseActivity) mContext);
    }
}
