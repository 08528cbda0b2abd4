/*
 * Shows a paged, pull-to-refresh list of recommended users and reloads it when filter events
 * arrive. onInitView sets default filters, wires the adapter and listeners, makes the first
 * request and subscribes to events. Every list request goes through getData, which turns
 * shaixuanBean and pageIndex into a form map and posts it with request code 3001. Replies come
 * back through handleMsg on the shared handler, which fills the adapter's list field in place and
 * then notifies the adapter. pageIndex is shared by the refresh, load-more and filter paths, and
 * each sets it before calling getData.
 */
package com.zalrenix.lalifa.ui.home.fragment;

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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.VipPop;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.adapter.HomeTuijianAdapter;
import com.zalrenix.lalifa.ui.home.mode.TuijianShaixuanBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoTopBean;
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

public class HomeTuijianFragment extends BaseFragment {

    /**
     * Last response taken from a handler message; overwritten on each 4001 or 4002 message.
     */
    NewsResponse<String> result;
    private HomeTuijianAdapter adapter;
    /**
     * Backing list given to the adapter; handleMsg clears and appends to it, and both click
     * listeners index into it by adapter position.
     */
    private List<UserInfoBean> list = new ArrayList<>();
    /**
     * Page number sent as "page", starting at 1: refresh and filter events reset it, load-more
     * increments it, and handleMsg steps it back on a 4001 message whose arg1 is 3001.
     */
    private int pageIndex = 1;
    private int type;
    private String sex = "";
    private String sex_preference = "";
    private String sex_role = "";
    private String relationship_status = "";
    /**
     * Location values are read from preferences once, when the fragment object is created, not on
     * each request.
     */
    private String province = PreferencesManager.getInstance().getString("sheng","");
    private String city = PreferencesManager.getInstance().getString("city", "");
    private String area = PreferencesManager.getInstance().getString("qu","");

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
    private TuijianShaixuanBean shaixuanBean;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // Both spinners are stopped whichever gesture started the request, since this one
                // branch serves refresh and load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is never decremented. Example: on page 2, load-more sets 3, this
                // brings it back to 2, and the next load-more asks for 3 again.
                if (msg.arg1 == 3001 && pageIndex > 1) pageIndex--;
                try {
                    result = (NewsResponse<String>) msg.obj;
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case 4002:
                hideProgress();

                // Unlike the 4001 branch, this cast has no try/catch around it.
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3001:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object is cast to a Map and converted by GsonUtil into the
                        // paged result bean.
                        UserInfoTopBean bean = GsonUtil.map2Bean(((Map<String, Object>) result.getDataObject()), UserInfoTopBean.class);
                        // A first page replaces the rows; later pages append, so load-more keeps
                        // earlier rows.
                        if (pageIndex == 1) list.clear();
                        // A null bean or an empty page adds nothing; on page 1 that leaves the
                        // list empty and shows the empty-state layout below.
                        if (bean != null && bean.getData().size() > 0)
                            list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        // Visibility depends on the total row count, not on this page alone, so an
                        // empty later page keeps earlier rows on screen.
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
     * Stores type in the arguments bundle that onInitView reads back; getArguments() returns null
     * on an instance created without this factory.
     */
    public static HomeTuijianFragment newInstance(int type) {
        HomeTuijianFragment fragment = new HomeTuijianFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment1;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        // Defaults must exist before the first getData call, which reads shaixuanBean's getters.
        setShaixuanBean();

        adapter = new HomeTuijianAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with type 0 and the tapped user's uid.
                Map map= new HashMap();
                map.put("type",0);
                map.put("id",list.get(position).getUid());
                UiManager.switcher(mContext,map, InfoDetaiActivity.class);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.icon_iv://详情页
                        Map map= new HashMap();
                        map.put("type",0);
                        map.put("id",list.get(position).getUid());
                        UiManager.switcher(mContext,map, InfoDetaiActivity.class);
                        break;
                    // Shows VipPop from the bottom, with argument 0, instead of opening the detail
                    // screen.
                    case R.id.tuijian_ll:
                        new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false).asCustom(new VipPop(getActivity(),0)).show();
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes handleMsg clear the list; refresh also fetches the
                // service endpoint through getkefu.
                pageIndex = 1;
                getData();
                getkefu();

            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting; handleMsg steps it back if this page's reply arrives
                // as 4001.
                pageIndex++;
                getData();
            }
        });


        // First load uses page 1 and the defaults from setShaixuanBean.
        getData();

        // The next five subscriptions only store the received value and start no request.
        mRxManager.on("shaixuan1", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                sex = s;
            }
        });

        mRxManager.on("shaixuan2", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                sex_preference = s;
            }
        });

        mRxManager.on("shaixuan3", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                sex_role = s;
            }
        });

        mRxManager.on("shaixuan4", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                relationship_status = s;
            }
        });

        mRxManager.on("city", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                city = s;
            }
        });

        // Reloads from page 1 so the reply replaces the list.
        mRxManager.on("sure", new Consumer<String>() {
            @Override
            public void accept(String value) {
                pageIndex = 1;
                getData();
            }
        });

        // Replaces the whole filter bean and reloads from page 1; a null bean sends empty filters
        // through getData's else branch.
        mRxManager.on("tuijian_shaixuan", new Consumer<TuijianShaixuanBean>() {
            @Override
            public void accept(TuijianShaixuanBean bean) {
                shaixuanBean = bean;
                pageIndex = 1;
                getData();
            }
        });

    }
   /**
    * Read from preferences once at creation and sent unchanged on every request.
    */
   private String lat= PreferencesManager.getInstance().getString("lat","");
    private String lng= PreferencesManager.getInstance().getString("lon","");
    private int selType=0;
    /**
     * Builds the form map for a recommend-list request and posts it; the reply arrives later in
     * handleMsg, so callers set pageIndex first. Unset filters are sent as empty strings, but
     * sex_interest is left out entirely when shaixuanBean is null.
     */
    private void getData() {
        Map map= new HashMap();
        map.put("type","recommend");
        if(shaixuanBean!=null){
            // "-1" becomes an empty string, any other value passes through (sex "2" is sent as
            // "2"); equals is called on each getter result, so these five values must be non-null.
            if(!shaixuanBean.getSex().equals("-1"))map.put("sex",shaixuanBean.getSex());else  map.put("sex","");
            if(!shaixuanBean.getSex_preference().equals("-1")) map.put("sex_preference",shaixuanBean.getSex_preference());else  map.put("sex_preference","");
            if(!shaixuanBean.getSex_role().equals("-1"))map.put("sex_role",shaixuanBean.getSex_role());else  map.put("sex_role","");
            if(!shaixuanBean.getRelationship_status().equals("-1"))map.put("relationship_status",shaixuanBean.getRelationship_status());else  map.put("relationship_status","");
            if(!shaixuanBean.getSex_interest().equals("-1"))map.put("sex_interest",shaixuanBean.getSex_interest());else  map.put("sex_interest","");

            // Ages and city use a null-or-empty test instead of the "-1" check, so null is
            // accepted here.
            if(!StringUtil.isNullOrEmpty(shaixuanBean.getMin_age()))
                map.put("min_age",shaixuanBean.getMin_age());else  map.put("min_age","");

            if(!StringUtil.isNullOrEmpty(shaixuanBean.getMax_age()))
                map.put("max_age",shaixuanBean.getMax_age());else  map.put("max_age","");

            if(!StringUtil.isNullOrEmpty(shaixuanBean.getCity()))
                map.put("city",shaixuanBean.getCity());else  map.put("city","");


        }else {
            map.put("sex","");
            map.put("sex_preference","");
            map.put("sex_role","");
            map.put("min_age","");
            map.put("max_age","");
            map.put("relationship_status","");
            map.put("city","");

        }
        // Sent as empty strings on every request.
        map.put("province","");
        map.put("area","");
        map.put("lat",lat);
        map.put("lng",lng);
        // Each request asks for 10 rows of the current page.
        map.put("page",pageIndex);
        map.put("pageSize","10");
        // handleMsg matches arg1 against 3001; the context is cast to BaseActivity, so the host
        // must be one.
        UserApi.postMethod(handler, mContext, 3001,3001, map,"https://www.api-server.example/api/user/list", (BaseActivity) mContext);

    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields to the view the base class inflated and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Requests the service endpoint with code 3074 and no parameters; called only from
     * pull-to-refresh.
     */
    private void getkefu(){
        UserApi.getMethod(handler, mContext, 3074,3074, null,"https://www.api-server.example/api/service", (BaseActivity) mContext);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the view is created and bound again.
        unbinder.unbind();
    }

    /**
     * Matches the checks in getData: "-1" for the five select-style fields and empty strings for
     * ages and city, so a fresh request sends every filter empty.
     */
    private void setShaixuanBean(){
        shaixuanBean=new TuijianShaixuanBean();
        shaixuanBean.setSex("-1");
        shaixuanBean.setSex_role("-1");
        shaixuanBean.setSex_preference("-1");
        shaixuanBean.setRelationship_status("-1");
        shaixuanBean.setSex_interest("-1");
        shaixuanBean.setMin_age("");
        shaixuanBean.setMax_age("");
        shaixuanBean.setCity("");
    }



}
