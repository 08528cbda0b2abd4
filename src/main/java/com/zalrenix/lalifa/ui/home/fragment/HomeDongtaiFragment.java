/*
 * Shows a paged feed of posts near the user, with a header row for choosing a city, and lets the
 * user like posts, play their voice clips, open details, videos and profiles, and share. getData
 * builds the request from the filter bean or the current city, and handleMsg reads the replies:
 * what 4002 is success and 4001 is failure, with arg1 carrying the request code (3002 for the
 * list, 3011 for a like). The click handlers record a row in playPos or operatePos and a flag in
 * playType or isLike, and the later handler message reads them back, so each must be set before
 * its request or message is sent. RxManager events and pull-to-refresh reset pageIndex to 1 and
 * reload, which replaces the list rather than appending.
 */
package com.zalrenix.lalifa.ui.home.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.zalrenix.lalifa.ui.common.choosePop.FabuTieziPop;
import com.zalrenix.lalifa.ui.common.choosePop.SharePop;
import com.zalrenix.lalifa.ui.home.DongtaiDetaiActivity;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.OpenCityActivity;
import com.zalrenix.lalifa.ui.home.VideoPlayActivity;
import com.zalrenix.lalifa.ui.home.adapter.HomeDongtaiAdapter;
import com.zalrenix.lalifa.ui.home.mode.DongtaiBean;
import com.zalrenix.lalifa.ui.home.mode.DongtaiTopBean;
import com.zalrenix.lalifa.ui.home.mode.TuijianShaixuanBean;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.utils.video.MediaHelper;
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
 * Feed page whose rows live in the list this class owns and shares with HomeDongtaiAdapter.
 */
public class HomeDongtaiFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    private int type;
    private HomeDongtaiAdapter adapter;
    /**
     * The adapter is built on this same list instance, so replies change it in place with clear
     * and addAll instead of replacing it.
     */
    private List<DongtaiBean> list = new ArrayList<>();
    private TextView addressTv;
    private LinearLayout sel_address_ll;
    private TuijianShaixuanBean shaixuanBean;
    /**
     * playPos is the row whose clip is playing and operatePos is the row waiting on a like reply;
     * -1 means none.
     */
    private int playPos = -1, operatePos = -1;
    /**
     * The like state of operatePos as it was at the click, so the 3011 reply knows which way to
     * flip it.
     */
    private boolean isLike = false;
    /**
     * 1 means the post's own clip is playing and 2 means the clip of the post it forwards; this
     * picks which object is reset when playback stops.
     */
    private int playType = 0;
    /**
     * One-based page sent with the list request.
     */
    private int pageIndex = 1;
    /**
     * These are read once, when the fragment object is created; only city is later overwritten, by
     * the "dongtai" event.
     */
    private String lat="" + PreferencesManager.getInstance().getString("lat", "");
    private String lng="" + PreferencesManager.getInstance().getString("lon", "");
    private String city=PreferencesManager.getInstance().getString("city", "");
    private String location=PreferencesManager.getInstance().getString("location", "");
    private int selType = 0;


    /**
     * Runs the handler messages this fragment posts itself (222, 333) and the replies to its list
     * and like requests.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Posted by the play_yin_iv click once playPos is set; the row's own voice_url is
            // played.
            case 222:
                final DongtaiBean playBean = list.get(playPos);
                MediaHelper.playSound(getActivity(), playBean.getVoice_url(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The row is taken when the clip starts, so a later change of playPos or
                        // a reload of the list does not change which row is reset.
                        playBean.setIsPlay(0);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            // Same as 222, but plays the clip of the post that this row forwards.
            case 333:
                final DongtaiBean forwardBean = list.get(playPos);
                MediaHelper.playSound(getActivity(), forwardBean.getForwarding().getVoice_url(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        forwardBean.getForwarding().setIsPlay(0);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            // Both refresh and load-more are finished here, since the code does not record which
            // one started the request.
            case 4001:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again; for example a failed page 3 sets pageIndex back to 2, and page 1 is
                // never lowered.
                if (msg.arg1 == 3002 && pageIndex > 1) pageIndex--;
                // The cast or getMsg may throw on an unexpected reply; such errors are printed and
                // ignored so the handler keeps running.
                try {
                    result = (NewsResponse<String>) msg.obj;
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
                    case 3002:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The reply's data object is a Map and is converted to DongtaiTopBean for
                        // its list of posts.
                        DongtaiTopBean dongtaiTopBean = GsonUtil.map2Bean((Map) (result.getDataObject()), DongtaiTopBean.class);
                        // Page 1 replaces the rows and later pages append: a refresh returning 10
                        // posts gives 10 rows, and a page 2 returning 4 more gives 14.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (dongtaiTopBean != null) {
                            if (dongtaiTopBean.getData().size() > 0) {
                                list.addAll(dongtaiTopBean.getData());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The empty view depends on the merged list, so a later page returning
                        // nothing keeps the rows already shown.
                        if (list.size()==0){
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        }else {
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        break;
                    // Flips the like and adjusts the count from the state captured at the click:
                    // isLike true with 5 likes becomes not liked with 4; false with 5 becomes
                    // liked with 6.
                    case 3011:
                        int like_count=list.get(operatePos).getLike_count();
                        if (isLike) {
                            list.get(operatePos).setIs_like(false);
                            list.get(operatePos).setLike_count(like_count-1);
                        } else {
                            list.get(operatePos).setIs_like(true);
                            list.get(operatePos).setLike_count(like_count+1);
                        }
                        adapter.notifyDataSetChanged();
                        // Cleared so a later reply cannot change a row it was not made for.
                        operatePos = -1;
                        break;
                }
                break;
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public HomeDongtaiFragment() {
    }

    /**
     * The type goes into the arguments bundle, which survives the fragment being recreated, unlike
     * a constructor argument.
     */
    public static HomeDongtaiFragment newInstance(int type) {
        HomeDongtaiFragment fragment = new HomeDongtaiFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_dongtai;
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // Requires creation through newInstance; without arguments getArguments() returns null
        // here.
        type = getArguments().getInt("type");

        adapter = new HomeDongtaiAdapter(mContext, list);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflated with recycler as parent for its layout params but not attached; the adapter
        // places it as a header row.
        View v = getLayoutInflater().inflate(R.layout.home_person_header, recycler, false);
        adapter.addHeaderView(v);
        setHeader(v);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row click opens the post's detail screen with the article id and the author's
                // uid.
                operatePos = position;

                map = new HashMap();


                map.put("id", list.get(position).getArticle_id());
                map.put("uid", list.get(position).getUid());

                UiManager.switcher(mContext, map, DongtaiDetaiActivity.class);
            }
        });


        // Each clickable view inside a row is told apart by its id.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Opens the author's profile; type 0 is passed to InfoDetaiActivity.
                    case R.id.icon_iv:
                        map = new HashMap();
                        map.put("type", 0);
                        map.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                    case R.id.comment_ll:
                        operatePos = position;
                        map = new HashMap();


                        map.put("id", list.get(position).getArticle_id());
                        map.put("uid",list.get(position).getUid());
                        UiManager.switcher(mContext, map, DongtaiDetaiActivity.class);
                        break;
                    case R.id.share_ll:
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(), list.get(position)) )
                                .show();

                        break;
                    case R.id.video_play_iv:
                        map = new HashMap();
                        map.put("url", list.get(position).getVideo_url());
                        UiManager.switcher(mContext, map, VideoPlayActivity.class);
                        break;
                    case R.id.play_yin_iv:
                        // playPos must be set before message 222 is sent, because handleMsg reads
                        // list.get(playPos) to find the clip.
                        playPos = position;
                        list.get(position).setIsPlay(1);
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(222);
                        playType = 1;
                        break;

                    case R.id.zhuanfa_icon_iv:
                        map = new HashMap();
                        map.put("type", 0);
                        map.put("id", list.get(position).getForwarding().getUid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                    case R.id.zhuanfa_video_play_iv:
                        map = new HashMap();
                        map.put("url", list.get(position).getForwarding().getVideo_url());
                        UiManager.switcher(mContext, map, VideoPlayActivity.class);
                        break;
                    case R.id.zhuanfa_play_yin_iv:
                        playPos = position;
                        list.get(position).getForwarding().setIsPlay(1);
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(333);
                        playType = 2;
                        break;
                    // Pause buttons mark the row as stopped and pause the shared MediaHelper
                    // player; playPos stays set, so a later scroll or pause resets the same row
                    // again.
                    case R.id.zhuanfa_play_yin_zan_iv:
                        playPos = position;
                        list.get(position).getForwarding().setIsPlay(0);
                        adapter.notifyDataSetChanged();
                        MediaHelper.pause();
                        break;
                    case R.id.play_yin_zan_iv:
                        playPos = position;
                        list.get(position).setIsPlay(0);
                        adapter.notifyDataSetChanged();
                        MediaHelper.pause();
                        break;
                    case R.id.zan_ll:
                        // Liking needs a login; without one the login screen opens and no request
                        // is made.
                        if(!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        operatePos = position;
                        // Captured before parise so the 3011 reply flips from this value even if
                        // the row is redrawn meanwhile.
                        isLike = list.get(position).isIs_like();
                        parise(list.get(position).getArticle_id()+"");
                        break;

                    default:
                        break;
                }
            }

        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes the reply replace the list.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request is sent; a failed load-more is rolled
                // back, so that page is asked for again.
                pageIndex++;
                getData();
            }
        });
        // First load as soon as the views are ready.
        getData();

       recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Stop any playing voice when the list scroll state changes
                        if (playPos != -1) {
                            // The bound check covers a list that was reloaded shorter since
                            // playback started; the player is paused either way.
                            if (playType == 1 && playPos < list.size()) {
                                list.get(playPos).setIsPlay(0);
                            } else if (playType == 2 && playPos < list.size()) {
                                list.get(playPos).getForwarding().setIsPlay(0);
                            }
                            MediaHelper.pause();
                            adapter.notifyDataSetChanged();
                            // Reset so the next state change does nothing until a clip is played
                            // again.
                            playPos = -1;
                        }

            }
        });
        //点赞通知刷新列表
        mRxManager.on("zan", new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Any of these events reloads from page 1, so the list is replaced by fresh data.
                pageIndex = 1;
                getData();
            }
        });
        //删除动态通知刷新列表
        mRxManager.on("del_dongtai", new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                pageIndex = 1;
                getData();
            }
        });

        //切换动态城市
        mRxManager.on("dongtai", new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // The new city becomes the location for later requests made without a filter and
                // is shown in the header.
                city=(String)o;
                pageIndex = 1;
                getData();
                addressTv.setText(city);
            }
        });
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
    }


    /**
     * Wires the header row: the city picker, the shown city, and the events that change the city
     * text or the filter.
     */
    private void setHeader(View v) {
        addressTv = v.findViewById(R.id.address_tv);
        sel_address_ll = v.findViewById(R.id.sel_address_ll);
        sel_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the city picker with type 1.
                map = new HashMap();
                map.put("type", 1);

                UiManager.switcher(mContext, map, OpenCityActivity.class);
            }
        });
        // Shows the city from preferences; the "loc" event shows it again after it changes.
        addressTv.setText(PreferencesManager.getInstance().getString("city", ""));
        mRxManager.on("loc", new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                addressTv.setText(PreferencesManager.getInstance().getString("city", ""));
            }
        });
        mRxManager.on("dongtai_shaixuan", new Consumer<TuijianShaixuanBean>() {
            @Override
            public void accept(TuijianShaixuanBean s) throws Exception {
                // The filter is kept and used by every later getData, and it replaces the
                // city-based location.
                shaixuanBean = s;
                pageIndex = 1;
                getData();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout; binding the fields here makes them usable in
        // onInitView, and unbinder releases them in onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The last reply cast in handleMsg, and the parameter map reused and overwritten by each click
     * handler.
     */
    NewsResponse<String> result;
    Map map;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not keep the old view tree after it is
        // destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.add_iv)
    public void onViewClicked() {
        new XPopup.Builder(mContext)
                .popupPosition(PopupPosition.Bottom)
                .hasStatusBarShadow(false)
                .asCustom(new FabuTieziPop(getActivity(), 0) )
                .show();
    }

    private void getData() {
        // A local map, separate from the field map the click handlers reuse.
        Map map = new HashMap();

        map.put("type","near");
        if (shaixuanBean!=null) {
            // "-1" in a filter field means no choice and is sent as an empty string; age and city
            // are sent as empty when null or empty.
            if (!shaixuanBean.getSex().equals("-1")) {
                map.put("sex", shaixuanBean.getSex());
            } else {
                map.put("sex", "");
            }
            if (!shaixuanBean.getSex_preference().equals("-1")) {
                map.put("sex_preference", shaixuanBean.getSex_preference());
            } else {
                map.put("sex_preference", "");
            }
            if (!shaixuanBean.getSex_role().equals("-1")) {
                map.put("sex_role", shaixuanBean.getSex_role());
            } else {
                map.put("sex_role", "");
            }
            if (!shaixuanBean.getRelationship_status().equals("-1")) {
                map.put("relationship_status", shaixuanBean.getRelationship_status());
            } else {
                map.put("relationship_status", "");
            }
            if (!shaixuanBean.getSex_interest().equals("-1")) {
                map.put("sex_interest", shaixuanBean.getSex_interest());
            } else {
                map.put("sex_interest", "");
            }
            if (!StringUtil.isNullOrEmpty(shaixuanBean.getMin_age())) {
                map.put("min_age", shaixuanBean.getMin_age());
            } else {
                map.put("min_age", "");
            }
            if (!StringUtil.isNullOrEmpty(shaixuanBean.getMax_age())) {
                map.put("max_age", shaixuanBean.getMax_age());
            } else {
                map.put("max_age", "");
            }
            if (!StringUtil.isNullOrEmpty(shaixuanBean.getCity())) {
                map.put("location", shaixuanBean.getCity());
                // The chosen location is also saved under "shequ" in preferences.
                PreferencesManager.getInstance().putString("shequ", shaixuanBean.getCity());
            } else {
                map.put("location", "");
            }
        }else {
            map.put("sex", "");
            map.put("sex_preference", "");
            map.put("sex_role", "");
            map.put("min_age", "");
            map.put("max_age", "");
            map.put("relationship_status", "");
            map.put("location", city);
            PreferencesManager.getInstance().putString("shequ", city);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("city", "");
        // Ten posts per page; pageIndex selects which.
        map.put("page", pageIndex);
        map.put("pageSize", "10");
        // Request code 3002 comes back in arg1 and routes the reply to the list branch of
        // handleMsg.
        UserApi.postMethod(handler, mContext, 3002, 3002, map, "https://www.app-backend.example/api/article/list", (BaseActivity) mContext);

    }

    /**
     * Sends a like toggle for one post; the progress shown here is hidden by either the 4001 or
     * 4002 reply.
     */
    private void parise(String id) {
        showProgress("");
        Map map = new HashMap();
        map.put("article_id", id);
        UserApi.postMethod(handler, mContext, 3011, 3011, map, "https://www.app-backend.example/api/article/like", (BaseActivity) mContext);
    }


    /**
     * Leaving the screen stops any clip and resets its row, the same as a scroll does.
     */
    @Override
    public void onPause() {
        super.onPause();


        if (playPos!=-1) {
            if (playType == 1 && playPos < list.size()) {
                list.get(playPos).setIsPlay(0);
            } else if (playType == 2 && playPos < list.size()) {
                list.get(playPos).getForwarding().setIsPlay(0);
            }
            MediaHelper.pause();
            adapter.notifyDataSetChanged();
            playPos = -1;
        }

    }

    /**
     * Stops playback on any visibility change, shown or hidden; before onInitView playPos is still
     * -1, so the null adapter is never reached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.d("aaa", "isVisibleToUser--"+isVisibleToUser);
        if (playPos!=-1) {
            if (playType == 1 && playPos < list.size()) {
                list.get(playPos).setIsPlay(0);
            } else if (playType == 2 && playPos < list.size()) {
                list.get(playPos).getForwarding().setIsPlay(0);
            }
            MediaHelper.pause();
            adapter.notifyDataSetChanged();
            playPos = -1;
        }
    }



}
