/*
 * Shows a paged feed of posts in a RecyclerView with pull-to-refresh and load-more, fetched from
 * the article list endpoint and filtered by the type passed to newInstance. Replies from UserApi
 * arrive as handler messages, and handleMsg either merges a page into the list it shares with the
 * adapter or flips the like state of the row saved in operatePos. Row child clicks open profiles,
 * details, video and a share popup, or start and pause voice clips. playPos and playType remember
 * the playing row so that scrolling, onPause and visibility changes can stop the sound and clear
 * its flag. Bus events reload from page 1.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.SharePop;
import com.zalrenix.lalifa.ui.home.DongtaiDetaiActivity;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.VideoPlayActivity;
import com.zalrenix.lalifa.ui.home.adapter.HomeDongtaiAdapter;
import com.zalrenix.lalifa.ui.home.mode.DongtaiBean;
import com.zalrenix.lalifa.ui.home.mode.DongtaiTopBean;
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
 * 首页动态
 */
public class HomeShequFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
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
    /**
     * Holds the last reply cast in handleMsg; each message overwrites it.
     */
    NewsResponse<String> result;
    private HomeDongtaiAdapter adapter;
    /**
     * The adapter is built on this same list, so clearing or adding here followed by
     * notifyDataSetChanged redraws the rows.
     */
    private List<DongtaiBean> list = new ArrayList<>();
    private Map map;
    /**
     * One-based page number sent as "page"; load-more raises it before the request is sent.
     */
    private int pageIndex = 1;
    /**
     * These three values are read from preferences once, when the fragment object is constructed,
     * so later changes to them are not seen.
     */
    private String lat = PreferencesManager.getInstance().getString("lat", "");
    private String lng = PreferencesManager.getInstance().getString("lon", "");
    private String city = PreferencesManager.getInstance().getString("city", "");
    private int selType = 0;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    private int type;
    /**
     * Index of the row whose voice clip was last started or paused, or -1 when none is tracked.
     */
    private int playPos = -1;
    /**
     * Row whose like reply is awaited; the 3011 reply updates this index and then resets it to -1.
     */
    private int operatePos = -1;
    /**
     * Like state of the row before the request, used to decide which way to flip it when the reply
     * arrives.
     */
    private boolean isLike = false;
    /**
     * 1 means the post's own voice clip is tracked, 2 the forwarded post's clip; it stays 0 until
     * a clip is played.
     */
    private int playType = 0;

    /**
     * Stores type in the arguments for onInitView to read; getData maps 1 to "near", 2 to "focus",
     * and sends no type for any other value.
     */
    public static HomeShequFragment newInstance(int type) {
        HomeShequFragment fragment = new HomeShequFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dongtai;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // arg1 is checked against the tags that getData (3002) and parise (3011) pass to
            // UserApi.postMethod.
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3002:
                        // Both finish calls are made because the same request serves
                        // pull-to-refresh and load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        DongtaiTopBean dongtaiTopBean = GsonUtil.map2Bean((Map) result.getDataObject(), DongtaiTopBean.class);
                        // Page 1 replaces the list and later pages append: refresh gives 10 rows,
                        // then loading page 2 gives 20.
                        if (pageIndex == 1) list.clear();
                        if (dongtaiTopBean != null && dongtaiTopBean.getData().size() > 0)
                            list.addAll(dongtaiTopBean.getData());
                        adapter.notifyDataSetChanged();
                        // The empty placeholder replaces the list only when no rows remain after
                        // the merge.
                        if (list.size() == 0) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        break;
                    case 3011:
                        // Flips the state captured at click time: with isLike false and 5 likes,
                        // the row becomes liked with 6; with isLike true it becomes unliked with
                        // 4.
                        int now_count = list.get(operatePos).getLike_count();
                        if (isLike) {
                            list.get(operatePos).setIs_like(false);
                            list.get(operatePos).setLike_count(now_count - 1);
                        } else {
                            list.get(operatePos).setIs_like(true);
                            list.get(operatePos).setLike_count(now_count + 1);
                        }
                        adapter.notifyDataSetChanged();
                        operatePos = -1;
                        break;
                }
                break;
            case 4001:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the load-more step for list requests: page 3 raised to 4 and then
                // rejected goes back to 3, so the next load asks for page 4 again; page 1 is never
                // lowered.
                if (msg.arg1 == 3002 && pageIndex > 1) pageIndex--;
                // Any exception while casting or reading the message is printed and swallowed, so
                // the branch never throws.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    if (msg.obj != null) {
                        showMessage(result.getMsg().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Playback runs from the handler after the row has been marked playing; the completion
            // callback clears the row taken when playback starts, even if playPos or the list
            // changed meanwhile.
            case 222://语音播放
                final DongtaiBean playBean = list.get(playPos);
                MediaHelper.playSound(mContext, playBean.getVoice_url(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playBean.setIsPlay(0);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 333://转发语音播放
                final DongtaiBean forwardBean = list.get(playPos);
                // Plays the forwarded post's clip; completion clears the flag on that forwarded
                // object rather than on the outer post.
                MediaHelper.playSound(mContext, forwardBean.getForwarding().getVoice_url(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        forwardBean.getForwarding().setIsPlay(0);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Requires arguments set by newInstance, since type is read from them without a default
        // bundle.
        type = getArguments().getInt("type");
        addIv.setVisibility(View.GONE);
        // The adapter must exist before getData runs, because handleMsg calls notifyDataSetChanged
        // on it.
        adapter = new HomeDongtaiAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved here too, though only a like reply reads operatePos.
                operatePos = position;
                map = new HashMap<>();
                map.put("id", list.get(position).getArticle_id());
                map.put("uid", list.get(position).getUid());
                UiManager.switcher(mContext, map, DongtaiDetaiActivity.class);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.icon_iv://头像
                        map = new HashMap<>();
                        map.put("type", 0);
                        map.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                    case R.id.play_yin_iv://播放语音
                        // Marks the row playing and redraws it, then posts 222 so that handleMsg
                        // plays this row's voice_url.
                        playPos = position;
                        list.get(position).setIsPlay(1);
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(222);
                        playType = 1;
                        break;
                    case R.id.play_yin_zan_iv://暂停语音
                        // Pausing also records playPos but leaves playType as it was, so a later
                        // scroll resets the flag chosen by that older type.
                        playPos = position;
                        list.get(position).setIsPlay(0);
                        adapter.notifyDataSetChanged();
                        MediaHelper.pause();
                        break;
                    case R.id.video_play_iv://视频播放
                        map = new HashMap<>();
                        map.put("url", list.get(position).getVideo_url());
                        UiManager.switcher(mContext, map, VideoPlayActivity.class);
                        break;
                    case R.id.zhuanfa_icon_iv://转发者头像
                        map = new HashMap<>();
                        map.put("type", 0);
                        map.put("id", list.get(position).getForwarding().getUid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                        break;
                    case R.id.zhuanfa_play_yin_iv://转发内容的语音播放
                        playPos = position;
                        list.get(position).getForwarding().setIsPlay(1);
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(333);
                        playType = 2;
                        break;
                    case R.id.zhuanfa_play_yin_zan_iv://转发内容的语音的暂停播放
                        playPos = position;
                        list.get(position).getForwarding().setIsPlay(0);
                        adapter.notifyDataSetChanged();
                        MediaHelper.pause();
                        break;
                    case R.id.zhuanfa_video_play_iv://转发内容的视频播放
                        map = new HashMap<>();
                        map.put("url", list.get(position).getForwarding().getVideo_url());
                        UiManager.switcher(mContext, map, VideoPlayActivity.class);
                        break;
                    case R.id.comment_ll://评论
                        operatePos = position;
                        map = new HashMap<>();
                        map.put("id", list.get(position).getArticle_id());
                        map.put("uid", list.get(position).getUid());
                        UiManager.switcher(mContext, map, DongtaiDetaiActivity.class);
                        break;
                    case R.id.zan_ll:
                        // Guests are sent to login and the method returns before operatePos or
                        // isLike change.
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        operatePos = position;
                        // Captured before the request so the reply can flip the count in the right
                        // direction.
                        isLike = list.get(position).isIs_like();
                        parise(list.get(position).getArticle_id() + "");
                        break;
                    case R.id.share_ll:
                        // Opens a bottom share popup for the tapped post, with no status bar
                        // shadow.
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false) //不启用状态栏阴影
                                .asCustom(new SharePop(getActivity(), list.get(position)))
                                .show();
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which makes handleMsg clear the list.
                pageIndex = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; the 4001 branch lowers it again for a rejected list
                // request.
                pageIndex++;
                getData();
            }
        });


        // Each of these four bus events ignores its id payload and reloads from page 1.
        mRxManager.on("zan", new Consumer<String>() {
            @Override
            public void accept(String id) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
        mRxManager.on("del_dongtai", new Consumer<String>() {
            @Override
            public void accept(String id) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String id) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
        mRxManager.on("dongtai", new Consumer<String>() {
            @Override
            public void accept(String id) throws Exception {
                pageIndex = 1;
                getData();
            }
        });
        // First load, made once the listeners above are in place.
        getData();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the start of a drag, stops the tracked clip;
                // the size check skips the flag reset when a reload has left fewer rows than
                // playPos.
                if (playPos != -1) {
                    if (playType == 1 && playPos < list.size())
                        list.get(playPos).setIsPlay(0);
                    else if (playType == 2 && playPos < list.size())
                        list.get(playPos).getForwarding().setIsPlay(0);
                    MediaHelper.pause();
                    adapter.notifyDataSetChanged();
                    playPos = -1;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; binding afterwards fills the @BindView fields from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    /**
     * Builds the list request from the fragment type, the location values and pageIndex; the reply
     * comes back to handleMsg tagged 3002.
     */
    private void getData() {
        Map map = new HashMap();
        if (type == 1)
            map.put("type", "near");
        else if (type == 2)
            map.put("type", "focus");
        // selType is never reassigned in this class, so lat and lng are sent with every request.
        if (selType == 0) {
            map.put("lat", lat);
            map.put("lng", lng);
        }
        // Unlike lat and lng, this preference is read again on each call.
        map.put("location", PreferencesManager.getInstance().getString("shequ", ""));
        map.put("page", pageIndex);
        map.put("pageSize", "10");
        UserApi.postMethod(handler, mContext, 3002, 3002,
                map, "http://www.server.example/api/article/list", (BaseActivity) mContext);
    }

    //点赞
    private void parise(String id) {
        // The progress shown here is hidden in both handler branches.
        showProgress("");
        Map map = new HashMap();
        map.put("article_id", id);
        UserApi.postMethod(handler, mContext, 3011, 3011,
                map, "http://www.server.example/api/article/like", (BaseActivity) mContext);
    }

    //生命周期
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops the tracked clip in the same way a scroll does.
        if (playPos != -1) {
            if (playType == 1 && playPos < list.size())
                list.get(playPos).setIsPlay(0);
            else if (playType == 2 && playPos < list.size())
                list.get(playPos).getForwarding().setIsPlay(0);
            MediaHelper.pause();
            adapter.notifyDataSetChanged();
            playPos = -1;
        }
    }

    //懒加载的生命周期方法
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on both show and hide, so switching tabs either way stops any tracked clip.
        Log.d("aaa", "isVisibleToUser--" + isVisibleToUser);
        if (playPos != -1) {
            if (playType == 1 && playPos < list.size())
                list.get(playPos).setIsPlay(0);
            else if (playType == 2 && playPos < list.size())
                list.get(playPos).getForwarding().setIsPlay(0);
            MediaHelper.pause();
            adapter.notifyDataSetChanged();
            playPos = -1;
        }
    }
}
