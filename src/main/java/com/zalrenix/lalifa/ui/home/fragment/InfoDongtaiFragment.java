/*
 * Shows a paged list of posts for the user id passed in the arguments and reacts to taps on each
 * row. Requests go out through UserApi.postMethod, and replies come back to handleMsg: what 4002
 * means success and 4001 failure, and arg1 tells the list request (3002) from the like request
 * (3011). Row taps start likes, open detail, share or video screens, and play or pause voice clips
 * through MediaHelper. The playing row is tracked in playPos so that scrolling, onPause or a
 * visibility change stops playback and clears that row's flag. Message 222 only redraws the
 * adapter, and RxManager events reset to page 1 and reload.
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

public class InfoDongtaiFragment extends BaseFragment {
    Unbinder unbinder;
    /**
     * Holds the last response cast from msg.obj; the 4001 and 4002 branches share and overwrite
     * it.
     */
    NewsResponse<String> result;
    /**
     * Backing list shared with the adapter; a page-1 reply replaces its contents and later pages
     * append, so click positions, operatePos and playPos all index into it.
     */
    private List<DongtaiBean> list = new ArrayList<>();
    private HomeDongtaiAdapter adapter;
    /**
     * Row whose clip was last started or paused, or -1 when nothing needs stopping; each stop path
     * resets it to -1 after clearing that row's play flag.
     */
    private int playPos=-1;
    /**
     * Row whose like request is in flight; set on click, read when the 3011 success reply arrives,
     * then reset to -1.
     */
    private int operatePos=-1;
    /**
     * Like state of that row captured at click time; the success branch flips the row from this
     * value rather than rereading it.
     */
    private boolean isLike=false;

    /**
     * "0" makes load-more finish without a request; any other value from the "isFriend" event
     * allows paging.
     */
    private String isFriend="0";
    /**
     * One-based page sent as "page"; load-more increments it before the request and a failed list
     * reply steps it back.
     */
    private int pageIndex=1;
    /**
     * Starts at 3 and is set to 3 or 10 by the "isFriend" event.
     */
    private int pageSize=3;
    /**
     * These three location values are read from preferences once, when the fragment object is
     * built, so later preference changes reach only new instances.
     */
    private String lat=""+PreferencesManager.getInstance().getString("lon","");
    private String lng=""+PreferencesManager.getInstance().getString("lat","");
    private String city=PreferencesManager.getInstance().getString("city","");
    /**
     * Extras handed to UiManager.switcher; each navigation builds a new HashMap before filling it.
     */
    private Map map;
    /**
     * User id taken from the "type" argument; getData compares it with the logged-in user to
     * choose the request type.
     */
    private int uid;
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
    @BindView(R.id.no_friend_tv)
    TextView noFriendTv;

    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;

    /**
     * Dispatches handler messages, which arrive after the network calls made by getData and parise
     * or after a playback change.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what){
            case 222:
                // playback state changed, redraw the list
                adapter.notifyDataSetChanged();
                break;
            case 4001:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed list request for a later page undoes the increment, so the next
                // load-more asks for the same page: page 2 fails, pageIndex goes back to 1, and
                // the next load-more requests 2 again.
                if (msg.arg1 == 3002 && pageIndex > 1) pageIndex--;
                // The cast and the message lookup are inside try, so an unexpected obj type or
                // missing message is logged instead of thrown; a null obj shows nothing.
                try {
                    result= (NewsResponse<String>) msg.obj;
                    if (msg.obj!=null){
                        showMessage(result.getMsg().toString());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result= (NewsResponse<String>) msg.obj;
                switch (msg.arg1){
                    case 3011:
                        // Needs operatePos to still index the clicked row. Example: count 5 with
                        // isLike true becomes false and 4; with isLike false it becomes true and
                        // 6.
                        int like_count=list.get(operatePos).getLike_count();
                        if(isLike){
                            list.get(operatePos).setIs_like(false);
                            list.get(operatePos).setLike_count(like_count-1);
                        }else{
                            list.get(operatePos).setIs_like(true);
                            list.get(operatePos).setLike_count(like_count+1);
                        }
                        adapter.notifyDataSetChanged();
                        operatePos=-1;
                        // The "zan" event also reaches this fragment's own subscriber below, which
                        // reloads page 1 after the local update.
                        mRxManager.post("zan","cg");
                        break;
                    case 3002:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The reply's data object is a map converted to DongtaiTopBean; for page 1
                        // the list is cleared first, so an empty reply leaves it empty.
                        DongtaiTopBean bean = GsonUtil.map2Bean((Map) result.getDataObject(),DongtaiTopBean.class);
                        if(pageIndex==1){
                            list.clear();
                        }
                        // A null bean or an empty page adds nothing, so a load-more past the end
                        // keeps the current rows.
                        if(bean!=null&& bean.getData().size()>0){
                            list.addAll(bean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // When the list ends up empty, the no-data layout takes the recycler's
                        // place, and the reverse happens once rows exist.
                        if(list.size()==0){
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
    /**
     * Stores the user id under the key "type"; onInitView reads it back into uid, so the fragment
     * must be created through this method or given that argument.
     */
    public static InfoDongtaiFragment newInstance(int type) {
        InfoDongtaiFragment fragment = new InfoDongtaiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void onInitView() {
        super.onInitView();
        uid = getArguments().getInt("type");
        adapter = new HomeDongtaiAdapter(mContext, list);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        // Tapping a whole row opens the post detail with the article id and the author uid.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                map=new HashMap();
                map.put("id",list.get(position).getArticle_id());
                map.put("uid",list.get(position).getUid());
                UiManager.switcher(mContext,map, DongtaiDetaiActivity.class);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.zan_ll:
                        // Liking needs a logged-in user; otherwise it opens login and sends
                        // nothing.
                        if(!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        // operatePos and isLike are set before the request so the 3011 reply knows
                        // which row to change and in which direction.
                        operatePos=position;
                         isLike=list.get(position).isIs_like();
                        parise(list.get(position).getArticle_id()+"");
                        break;
                    case R.id.comment_ll:
                        operatePos=position;
                        map=new HashMap();
                        map.put("id",list.get(position).getArticle_id());
                        map.put("uid",list.get(position).getUid());
                        UiManager.switcher(mContext,map, DongtaiDetaiActivity.class);
                        break;
                    case R.id.share_ll:
                        // Opens the share popup from the bottom of the screen for the tapped row's
                        // bean.
                        new XPopup.Builder(mContext)
                                .popupPosition(PopupPosition.Bottom)
                                .hasStatusBarShadow(false)
                                .asCustom(new SharePop(getActivity(),list.get(position)))
                                .show();
                        break;
                    // Playing marks the row first so the icon shows at once; the completion
                    // callback clears the row taken when playback starts, even if the list
                    // reloaded meanwhile.
                    case R.id.play_yin_iv:
                        Log.d("asdasda",list.get(position).getIsPlay()+"getIsPlay----------");
                        playPos=position;
                        list.get(position).setIsPlay(1);
                        Log.d("asdasda",list.get(position).getIsPlay()+"getIsPlay----------");
                        handler.sendEmptyMessage(222);
                        final DongtaiBean playBean = list.get(position);
                        MediaHelper.playSound(mContext, playBean.getVoice_url(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                playBean.setIsPlay(0);
                                handler.sendEmptyMessage(222);
                            }
                        });
                        Log.d("asdasda",list.get(position).getIsPlay()+"getIsPlay----------");
                        break;
                    case R.id.play_yin_zan_iv:
                        // Pausing still records playPos, so a later scroll or onPause runs the
                        // stop path again for this row.
                        playPos=position;
                        list.get(position).setIsPlay(0);
                        handler.sendEmptyMessage(222);
                        MediaHelper.pause();
                        break;
                    // Opens the video player with the row's own video url.
                    case R.id.video_play_iv:
                        map=new HashMap();
                        map.put("url",list.get(position).getVideo_url());
                        UiManager.switcher(mContext,map, VideoPlayActivity.class);
                        break;
                    // Opens InfoDetaiActivity with type 0 and the forwarded post's uid.
                    case R.id.zhuanfa_icon_iv:
                        map=new HashMap();
                        map.put("type", 0);
                        map.put("id", list.get(position).getForwarding().getUid());
                        UiManager.switcher(mContext,map, InfoDetaiActivity.class);
                        break;
                    // Same flow as the row's own clip but with the forwarded post's voice url; the
                    // play flag still lives on the outer row bean.
                    case R.id.zhuanfa_play_yin_iv:
                        playPos=position;
                        list.get(position).setIsPlay(1);
                        handler.sendEmptyMessage(222);
                        final DongtaiBean forwardBean = list.get(position);
                        MediaHelper.playSound(mContext, forwardBean.getForwarding().getVoice_url(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                forwardBean.setIsPlay(0);
                                handler.sendEmptyMessage(222);
                            }
                        });
                        break;
                    // Pause for a forwarded clip; unlike the own-clip pause, it pauses before
                    // requesting the redraw.
                    case R.id.zhuanfa_play_yin_zan_iv:
                        playPos=position;
                        list.get(position).setIsPlay(0);
                        MediaHelper.pause();
                        handler.sendEmptyMessage(222);
                        break;
                    case R.id.zhuanfa_video_play_iv:
                        map=new HashMap();
                        map.put("url",list.get(position).getForwarding().getVideo_url());
                        UiManager.switcher(mContext,map, VideoPlayActivity.class);
                        break;
                }
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            // Every scroll state change, from drag start to idle, stops any clip that was played
            // or paused.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (playPos!=-1){
                    // The bounds check covers a reload that shrank the list after playPos was set;
                    // playback is paused either way.
                    if (playPos<list.size()) list.get(playPos).setIsPlay(0);
                    MediaHelper.pause();
                    handler.sendEmptyMessage(222);
                    playPos=-1;
                }
            }
        });
        // Pull-to-refresh always restarts from page 1, which clears the list when the reply
        // arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // non-friends only see the first page
                if(isFriend.equals("0")){
                    // No request is made here, so the animations are ended at once.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }else{
                    // Increment before requesting; handleMsg undoes it if the 3002 request fails.
                    pageIndex++;
                    getData();
                }
            }
        });
        // Reloads page 1 on "zan", which this fragment also posts itself after a successful like.
        mRxManager.on("zan", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex=1;
                getData();
            }
        });
        getData();
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex=1;
                getData();
            }
        });
        mRxManager.on("del_dongtai", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pageIndex=1;
                getData();
            }
        });
        // Any value other than "0" counts as a friend: paging is enabled and 10 rows per page are
        // asked for; "0" asks for 3 rows and blocks load-more.
        mRxManager.on("isFriend", new Consumer<String>() {
            @Override
            public void accept(String data) throws Exception {
                isFriend=data;
                if(data.equals("0")){
                    pageIndex=1;
                    pageSize=3;
                    getData();
                }else{
                    pageIndex=1;
                    pageSize=10;
                    getData();
                }
            }
        });
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_info_dongtai;
    }

    /**
     * Binds the annotated views onto the inflated layout; the Unbinder is kept for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Sends type "self" with no uid when the shown user is the logged-in one, else "user" plus
     * uid, along with location, page and size; the reply comes back to handleMsg with arg1 3002,
     * and the cast needs the host activity to be a BaseActivity.
     */
    private void getData( ) {
        HashMap<String,Object> map=new HashMap<>();
        if(uid==UserUtil.getUserId()){
            map.put("type","self");
        }else{
            map.put("type","user");
            map.put("uid", uid);
        }
        map.put("lat",lat);
        map.put("lng",lng);
        map.put("city", city);
        map.put("page", pageIndex);
        map.put("pageSize", pageSize);
        UserApi.postMethod(handler,mContext,3002,3002, map, "https://www.app-backend.example/api/article/list", (BaseActivity) mContext);
    }
    /**
     * Shows a progress indicator, which handleMsg hides on both the success and the failure reply;
     * the 3011 reply then updates the row at operatePos.
     */
    private void parise(String article_id) {
        showProgress("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("article_id", article_id);
        UserApi.postMethod(handler, mContext, 3011, 3011, map, "https://www.app-backend.example/api/article/like", (BaseActivity) mContext);
    }

    /**
     * Leaving the screen stops the current clip and clears its row flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (playPos!=-1){
            if (playPos<list.size()) list.get(playPos).setIsPlay(0);
            MediaHelper.pause();
            handler.sendEmptyMessage(222);
            playPos=-1;
        }
    }

    /**
     * Runs the same stop logic whether the fragment becomes visible or hidden; playPos is -1
     * before any clip is played, so an early call does nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("aaa","isVisibleToUser--"+isVisibleToUser);
        if (playPos!=-1){
            if (playPos<list.size()) list.get(playPos).setIsPlay(0);
            MediaHelper.pause();
            handler.sendEmptyMessage(222);
            playPos=-1;
        }
    }
}
