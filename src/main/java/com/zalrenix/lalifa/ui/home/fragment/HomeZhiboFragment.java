/*
 * Shows a paged two-column grid of live rooms and sends a tapped room through a password prompt, a
 * paid check or a direct enter request before the player opens. Each request goes through
 * UserApi.postMethod with a request code: 3004 for the list, 3080 for the living check, 3093 for
 * the paid check and 3076 for enter. handleMsg then branches on msg.what and on msg.arg1, which
 * holds that code. The tapped room is kept in liveBean, liveId and roomType so that later replies
 * and events received on mRxManager can finish the flow for it.
 */
package com.zalrenix.lalifa.ui.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.InputPassPop;
import com.zalrenix.lalifa.ui.common.choosePop.NoticePop;
import com.zalrenix.lalifa.ui.home.adapter.HomeZhiboAdapter;
import com.zalrenix.lalifa.ui.home.mode.LivingTopBean;
import com.zalrenix.lalifa.ui.live.LiveActivity_player;
import com.zalrenix.lalifa.ui.live.mode.JoinLiveBean;
import com.zalrenix.lalifa.ui.live.mode.LiveBean;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeZhiboFragment extends BaseFragment {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    private int type;

    private HomeZhiboAdapter adapter;
    /**
     * Rows shown by the grid, which onItemClick indexes by adapter position; the 3004 reply clears
     * it on page 1 and appends to it on later pages.
     */
    private List<LiveBean> list = new ArrayList<>();
    /**
     * One-based page number sent as "page". Load-more raises it before the request, and a failed
     * list request moves it back, so page 2 becomes 3, fails, and returns to 2 for the next try.
     */
    private int pageIndex = 1;

    /**
     * Last response cast from msg.obj in handleMsg.
     */
    NewsResponse<String> result;

    /**
     * Room id of the last tapped row, sent as "liveroom_id" by both isPay and joinLive.
     */
    private int liveId;
    /**
     * Last tapped row, read later by the 3076 branch as the player's "data" and by the 3093 branch
     * for the price.
     */
    LiveBean liveBean;
    /**
     * Sent as "type" on enter: "0" when a password arrives through "pass_code", "1" on every other
     * path.
     */
    private String roomType = "";


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_zhibo;
    }

    /**
     * Stores type in the fragment arguments, where onInitView reads it back, so it survives the
     * system recreating the fragment.
     */
    public static HomeZhiboFragment newInstance(int type) {
        HomeZhiboFragment fragment = new HomeZhiboFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        checkVideoPermission();
        type = getArguments().getInt("type");
        // The list field outlives the view, so it is emptied before a fresh adapter is built on
        // it.
        list.clear();
        adapter = new HomeZhiboAdapter(getActivity(), list);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recycler.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Paid rooms that have a password show InputPassPop mode 1, paid rooms without one
                // run the paid check, free rooms with a password show mode 0, and free open rooms
                // enter at once with no password.
                liveBean = list.get(position);
                liveId = liveBean.getLiveroom_id();
                if (liveBean.getIs_free() == 0 && liveBean.getHas_pwd() == 1) {
                    new XPopup.Builder(mContext)
                            .hasStatusBarShadow(false)
                            .asCustom(new InputPassPop(getActivity(), 1)).show();
                } else if (liveBean.getIs_free() == 0) {
                    roomType = "1";
                    isPay();
                } else if (liveBean.getHas_pwd() == 1) {
                    new XPopup.Builder(mContext)
                            .hasStatusBarShadow(false)
                            .asCustom(new InputPassPop(getActivity(), 0)).show();
                } else {
                    roomType = "1";
                    joinLive("");
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and also repeats the living check, which
                // load-more and the first load skip.
                pageIndex = 1;
                getData();
                getLiving();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before getData so the request asks for the next page; the 4001 branch
                // undoes this on failure.
                pageIndex++;
                getData();
            }
        });
        getData();

        // The received string is the entered password, so it goes out as "pwd" with roomType "0".
        mRxManager.on("pass_code", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                roomType = "0";
                joinLive(s);
            }
        });
        // Enters the last tapped room with no password and roomType "1".
        mRxManager.on("notice3", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                roomType = "1";
                joinLive("");
            }
        });
        // Reloads the list from page 1.
        mRxManager.on("stop_live", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
        // Runs the paid check again for the room in liveId.
        mRxManager.on("pay_live_room", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                roomType = "1";
                isPay();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view made by the base class and keeps the Unbinder
        // that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, so no code may touch them after this
        // point.
        unbinder.unbind();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed list request past page 1 moves the page back; page 1 stays at 1.
                if (msg.arg1 == 3004 && pageIndex > 1) pageIndex--;
                // Errors while reading the reply are printed and dropped so the handler goes on.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    // the "living" check reports failure silently
                    if (msg.arg1 != 3080 && msg.obj != null) {
                        showMessage(result.getMsg().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // arg1 carries the request code that the calling method passed to postMethod.
                switch (msg.arg1) {
                    case 3004:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The reply data comes as a generic map and is turned into LivingTopBean
                        // by GsonUtil.map2Bean.
                        LivingTopBean livingTopBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), LivingTopBean.class);
                        // Page 1 replaces the rows and later pages append, so 10 rows followed by
                        // a second page of 10 gives 20.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (livingTopBean != null) {
                            if (livingTopBean.getData().size() > 0) {
                                list.addAll(livingTopBean.getData());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // An empty list hides the grid and shows the no-data layout; any rows
                        // reverse this.
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            noDataLl.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            noDataLl.setVisibility(View.GONE);
                        }
                        break;
                    case 3076:
                        // Opens LiveActivity_player with the tapped room under "data" and the RTMP
                        // play URL from the reply under "url".
                        JoinLiveBean liveBean2 = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), JoinLiveBean.class);
                        if (liveBean2 != null) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("data", liveBean);
                            map.put("url", liveBean2.getPlay_url().getRtmp());
                            UiManager.switcher(mContext, map, LiveActivity_player.class);
                        }
                        break;
                    case 3080:
                        LiveBean liveBean1 = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), LiveBean.class);
                        if (liveBean1 != null) {
                            // Posts "have_stop" with "cg" only when the data parses and the
                            // message equals this exact server text.
                            if (result.getMsg().equals("没有未结束的直播间")) {
                                mRxManager.post("have_stop", "cg");
                            }
                        }
                        break;
                    case 3093:
                        JoinLiveBean joinLiveBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), JoinLiveBean.class);
                        if (joinLiveBean != null) {
                            // Unpaid rooms show NoticePop mode 3 with the price formatted by
                            // NumberUtil.moneyNoZero; paid rooms enter with the roomType already
                            // set to "1".
                            if (joinLiveBean.getIs_paid() == 0) {
                                new XPopup.Builder(mContext)
                                        .hasStatusBarShadow(false)
                                        .asCustom(new NoticePop(getActivity(), 3, NumberUtil.moneyNoZero(liveBean.getPrice())))
                                        .show();
                            } else {
                                joinLive("");
                            }
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    private void getLiving() {
        // Sends no parameters, and its reply comes back under code 3080.
        UserApi.postMethod(handler, mContext, 3080, 3080, null, "http://www.live-app.example/api/live/hasliving", (BaseActivity) mContext);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        // Requests 10 rows per page.
        params.put("pageSize", "10");
        UserApi.postMethod(handler, mContext, 3004, 3004, params, "http://www.live-app.example/api/live/list", (BaseActivity) mContext);
    }

    private void isPay() {
        Map<String, Object> params = new HashMap<>();
        // Uses the liveId from the last tap.
        params.put("liveroom_id", liveId);
        UserApi.postMethod(handler, mContext, 3093, 3093, params, "http://www.live-app.example/api/live/ispaid", (BaseActivity) mContext);
    }

    private void joinLive(String passCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("liveroom_id", liveId);
        params.put("type", roomType);
        // "pwd" is added only for a non-empty code, so joinLive("") sends just the room id and
        // type.
        if (!StringUtil.isNullOrEmpty(passCode)) {
            params.put("pwd", passCode);
        }
        UserApi.postMethod(handler, mContext, 3076, 3076, params, "https://www.live-app.example/api/live/enter", (BaseActivity) mContext);
    }


    public void checkVideoPermission() {
        // Asks for camera, microphone and storage permissions on every view init; a grant does
        // nothing, and a denial only shows a message.
        Acp.getInstance(getContext()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showMessage("权限拒绝");
                    }
                }
        );
    }

}
