/*
 * Shows a paged list of gift records in a pull-to-refresh list, choosing one of two gift-list
 * requests by the type argument given to newInstance. onInitView sets up the adapter, the avatar
 * click and the refresh and load-more listeners, then sends the first request. Replies arrive in
 * handleMsg, which maps the response data into GiftListTopBean and fills the list. pageIndex is
 * the state shared by the listeners and handleMsg: refresh resets it to 1 so the rows are
 * replaced, load-more advances it so rows are appended, and a 4001 reply steps it back.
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
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.mine.adapter.LiwuAdapter;
import com.zalrenix.lalifa.ui.mine.mode.GiftListBean;
import com.zalrenix.lalifa.ui.mine.mode.GiftListTopBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiwuFragment extends BaseFragment {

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
    private LiwuAdapter adapter;
    /**
     * Passed to the adapter once in onInitView and afterwards only cleared or extended in place,
     * never reassigned.
     */
    private List<GiftListBean> list = new ArrayList<>();

    // 0: received gifts, 1: given gifts
    private int type;
    /**
     * 1-based page number sent with each request; each request asks for 10 rows.
     */
    private int pageIndex=1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again; for example, a 4001 reply to the request for page 3 leaves pageIndex
                // at 2. The pageIndex > 1 guard keeps a reply to page 1 from taking it below 1.
                if ((msg.arg1 == 3062 || msg.arg1 == 3063) && pageIndex > 1) pageIndex--;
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
                    case 3063:
                    case 3062:
                        // Converts the raw data map of the response into the wrapper whose getData
                        // holds this page's rows.
                        GiftListTopBean giftListTopBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), GiftListTopBean.class);
                        // Page 1 comes from a refresh or the first load, so it replaces the rows;
                        // later pages are appended, giving 10, 20 and 30 rows after three full
                        // pages.
                        if(pageIndex==1){
                            list.clear();
                        }
                        if (giftListTopBean != null&&giftListTopBean.getData().size()>0) {
                            list.addAll(giftListTopBean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // Tests the total row count, not this page's count, so an empty later page
                        // keeps the earlier rows on screen.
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


    /**
     * onInitView reads the type from these arguments, so instances need to come from here rather
     * than from the bare constructor.
     */
    public static LiwuFragment newInstance(int type) {
        LiwuFragment fragment = new LiwuFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        addIv.setVisibility(View.GONE);
        type = getArguments().getInt("type");
        adapter = new LiwuAdapter(mContext, list,type);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> extraTransfer;
                switch (view.getId()){
                    case R.id.icon_iv:
                        extraTransfer= new HashMap<>();
                        // Opens the detail screen under the key id, for uid when type is 0 and for
                        // to_uid for any other type.
                        if(type==0){
                            extraTransfer.put("id", list.get(position).getUid());
                        }else{
                            extraTransfer.put("id", list.get(position).getTo_uid());
                        }
                        UiManager.switcher(mContext, extraTransfer, InfoDetaiActivity.class);
                        break;
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 before the request makes handleMsg clear the old rows when the
                // reply arrives.
                pageIndex = 1;
                switch (type) {
                    case 0:
                        getLookOther();
                        break;
                    case 1:
                        getLookMe();
                        break;

                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advanced before the request so the new page number is the one sent.
                pageIndex++;
                switch (type) {
                    case 0:
                        getLookOther();
                        break;
                    case 1:
                        getLookMe();
                        break;

                    default:
                        break;
                }
            }
        });


        // First load, with pageIndex still 1; a type other than 0 or 1 sends no request and leaves
        // the list empty.
        switch (type) {
            case 0:
                getLookOther();
                break;
            case 1:
                getLookMe();
                break;

            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view returned by the superclass; the Unbinder is
        // kept for onDestroyView.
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
        params.put("page",pageIndex);
        params.put("pageSize",10);

        // handleMsg matches this request code, 3062, in msg.arg1 to route the reply; mContext is
        // cast to BaseActivity, so the host has to be one.
        UserApi.postMethod(handler, mContext, 3062, 3062, params,
                "http://www.api-host.example/api/gift/list/receive", (BaseActivity) mContext);
    }


    private void getLookMe() {
        Map<String, Object> params = new HashMap<>();
        params.put("page",pageIndex);
        params.put("pageSize",10);

        // Same as getLookOther, but with code 3063 and the list of given gifts.
        UserApi.postMethod(handler, mContext, 3063, 3063, params,
                "http://www.api-host.example/api/gift/list/give", (BaseActivity) mContext);
    }
}
