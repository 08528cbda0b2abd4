/*
 * Shows a list of profile-visit records in a pull-to-refresh list, choosing one of two visit-list
 * requests by the type argument given to newInstance. onInitView sets up the adapter, the row
 * click and refresh with load-more switched off, then sends the first request. handleMsg maps each
 * successful reply's data into NewFriendTopBean and replaces the whole list with it. Tapping a row
 * opens the detail screen for the user on that record.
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
import com.zalrenix.lalifa.ui.chat.mode.NewFriendBean;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendTopBean;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.mine.adapter.MyFriendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookMeFragment extends BaseFragment {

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
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    Unbinder unbinder;

    NewsResponse<String> result;
    private MyFriendAdapter adapter;
    /**
     * Passed to the adapter once in onInitView and afterwards only cleared or refilled in place.
     */
    private List<NewFriendBean> list = new ArrayList<>();

    // 3: visitors of me, 4: users I visited
    private int type;
    /**
     * Refilled with a fresh map on each row click before it is handed to UiManager.switcher.
     */
    private Map map;
    /**
     * Changed by refresh, load-more and 4001 replies, but neither request sends it, because their
     * parameter maps are empty.
     */
    private int pageIndex=1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Steps the page index back on a 4001 reply to either visit request, keeping it at
                // 1 or above.
                if ((msg.arg1 == 3042 || msg.arg1 == 3043) && pageIndex > 1) pageIndex--;
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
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
                    case 3043:
                    case 3042:
                        // Maps the raw data object of the response to the wrapper whose getData
                        // holds the visit rows.
                        NewFriendTopBean newFriendTopBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), NewFriendTopBean.class);
                        // Every successful reply replaces the rows rather than appending, so the
                        // list always shows exactly the rows of the latest reply.
                        list.clear();
                        if (newFriendTopBean != null&&newFriendTopBean.getData().size()>0) {
                            list.addAll(newFriendTopBean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // With no rows, the empty-state layout takes the list's place; otherwise
                        // the list is shown and the empty layout is hidden.
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;

                }
                break;
        }
    }


    public static LookMeFragment newInstance(int type) {
        LookMeFragment fragment = new LookMeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        addIv.setVisibility(View.GONE);
        // Comes from the arguments set in newInstance; the adapter receives the same value.
        type = getArguments().getInt("type");
        adapter = new MyFriendAdapter(mContext, list,type);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 3 rows open the profile of uid and type 4 rows the profile of visit_uid,
                // passed under the key id; other types do nothing on click.
                switch (type) {
                    case 3:
                        map = new HashMap();
                        map.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                    case 4:
                        map = new HashMap<>();
                        map.put("id", list.get(position).getVisit_uid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                    default:
                        break;

                }

            }
        });


        // Only pull-to-refresh is offered; the load-more listener below is set, but the gesture
        // that would fire it is switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before the request so a later 4001 reply has nothing to step back.
                pageIndex = 1;
                switch (type) {
                    case 3:
                        getLookMe();
                        break;
                    case 4:
                        getLookOther();
                        break;

                    default:
                        break;
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
                switch (type) {
                    case 3:
                        getLookMe();
                        break;
                    case 4:
                        getLookOther();
                        break;

                    default:
                        break;
                }
            }
        });
        // First load, with type 3 calling getLookMe and type 4 calling getLookOther, the same
        // mapping the listeners use; other values send nothing.
        switch (type) {
            case 3:
                getLookMe();
                break;
            case 4:
                getLookOther();
                break;

            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view returned by the superclass and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment no longer holds the destroyed view
        // hierarchy.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_dongtai;
    }

    private void getLookOther() {
        Map<String, Object> params = new HashMap<>();

        // Sends an empty parameter map; handleMsg matches code 3042 in msg.arg1 to route the
        // reply, and mContext must be a BaseActivity for the cast.
        UserApi.postMethod(handler, mContext, 3042, 3042, params,
                "http://www.api-host.example/api/visit/other/list", (BaseActivity) mContext);
    }


    private void getLookMe() {
        Map<String, Object> params = new HashMap<>();

        // Code 3043 sends this reply through the same handleMsg branch as 3042.
        UserApi.postMethod(handler, mContext, 3043, 3043, params,
                "http://www.api-host.example/api/visit/me/list", (BaseActivity) mContext);
    }
}
