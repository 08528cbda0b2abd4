/*
 * Shows one of three paged feeds chosen by jumpType (likes, comments or mentions) in a
 * pull-to-refresh list, and lets a row play a voice clip or open a profile or a video. onInitView
 * reads the arguments, wires the adapter and the refresh listeners, then sends the first request.
 * Each request goes through UserApi with this fragment's handler, and handleMsg takes the reply,
 * rebuilds the shared list and toggles the empty state. pageIndex is shared by the refresh,
 * load-more and reply paths. playPos and playType record which clip is playing, so that onPause
 * and setUserVisibleHint can stop it and clear its playing flag.
 */
package com.zalrenix.lalifa.ui.chat.fragment;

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
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.adapter.FachuZanAdapter;
import com.zalrenix.lalifa.ui.chat.mode.ZanMeBean;
import com.zalrenix.lalifa.ui.chat.mode.ZanmeTopBean;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.VideoPlayActivity;
import com.zalrenix.lalifa.utils.video.MediaHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FachuzanFragment extends BaseFragment {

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
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    /**
     * Set in onCreateView and released in onDestroyView, which clears the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Sent as the "type" parameter of the like and comment requests; the mention request does not
     * send it.
     */
    private int type;

    /**
     * The adapter is built on this same list instance, so clearing or adding here changes what it
     * shows once it is notified.
     */
    private List<ZanMeBean> list = new ArrayList<>();

    private FachuZanAdapter adapter;

    /**
     * -1 means no clip is tracked; play and pause taps set it to the row position, and the stop
     * code in onPause and setUserVisibleHint puts it back to -1.
     */
    private int playPos = -1;
    /**
     * Records the position of the last tapped row.
     */
    private int operatePos = -1;

    private boolean isLike = false;

    /**
     * Picks the feed: 4 loads comments, 2 or 3 loads likes, 1 loads mentions, and any other value
     * sends no request. It is also passed to the adapter and decides whose profile the icon_iv2
     * avatar opens.
     */
    private int jumpType;

    /**
     * Holds the navigation arguments; each tap that navigates replaces it with a new HashMap.
     */
    private Map map;

    /**
     * 1 means the article's own clip was last started and 2 the forwarded article's clip; this
     * tells the stop code which isPlay flag to clear. It is 0 until a clip is started.
     */
    private int playType = 0;

    /**
     * Pages are 1-based; 1 means the next reply replaces the list instead of appending to it.
     */
    private int pageIndex = 1;

    NewsResponse<String> result;

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        // 4001 ends the spinner and refresh animations and shows the reply's message; 4002 parses
        // a reply; 222 and 333 start clips.
        switch (message.what) {
            case 4001:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // arg1 is matched against the codes the three loaders send. The pageIndex > 1 test
                // keeps the page from dropping below 1, e.g. load more raises 1 to 2, the request
                // fails, and the page goes back to 1.
                if ((message.arg1 == 3023 || message.arg1 == 3024 || message.arg1 == 3025) && pageIndex > 1) pageIndex--;
                // The catch covers a reply of another type and a null message inside it.
                try {
                    result = (NewsResponse<String>) message.obj;
                    // The cast does not throw on a null obj, so the null check must come after it.
                    if (message.obj != null) {
                        showMessage(result.getMsg().toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) message.obj;
                switch (message.arg1) {
                    case 3023:
                    case 3024:
                    case 3025:
                        // Posts the "unread" event with "cg" after each successful feed load.
                        mRxManager.post("unread","cg");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        // Expects the data object to be a Map that GsonUtil turns into a
                        // ZanmeTopBean.
                        ZanmeTopBean topbean = GsonUtil.map2Bean((Map) result.getDataObject(), ZanmeTopBean.class);

                        // On page 1 (first load or refresh) the reply replaces the list; later
                        // pages append, so pages 1 and 2 of 10 rows give 20 rows.
                        if (pageIndex == 1) {
                            list.clear();
                        }

                        // A null bean or an empty page adds nothing; on a later page the list then
                        // stays as it was.
                        if (topbean != null && topbean.getData().size() > 0) {
                            list.addAll(topbean.getData());
                        }
                        adapter.notifyDataSetChanged();
                        // The empty-state layout shows only when no rows are left after the merge.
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
            // 222 plays the article's voice, 333 the forwarded article's voice
            case 222:
                // The item is taken when playback starts, so the completion resets that item even
                // if playPos or the list changes before the clip ends.
                final ZanMeBean playBean = list.get(playPos);
                MediaHelper.playSound(mContext, playBean.getArticle().getVoice_url(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        playBean.getArticle().setIsPlay(0);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case 333:
                // Same as the 222 branch, but it plays and resets the forwarded article's clip.
                final ZanMeBean fwdBean = list.get(playPos);
                MediaHelper.playSound(mContext, fwdBean.getArticle().getForwarding().getVoice_url(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        fwdBean.getArticle().getForwarding().setIsPlay(0);
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * onInitView reads "type" and "jumpType" from the arguments, so the fragment needs these keys,
     * which this factory sets.
     */
    public static FachuzanFragment newInstance(int type,int jumpType){
        FachuzanFragment fragment = new FachuzanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("jumpType",jumpType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        type = getArguments().getInt("type");
        jumpType = getArguments().getInt("jumpType");

        // The adapter gets jumpType as well, so its rows can differ by feed.
        adapter = new FachuZanAdapter(mContext,list,jumpType);

        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                operatePos = position;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's bean is read once here; only the play and pause cases read it
                // again through playPos.
                ZanMeBean bean = list.get(position);

                switch (view.getId()) {
                    case R.id.icon_iv2:
                        // In the mention feed the avatar opens the article author's profile; in
                        // the other feeds it opens the bean's user.
                        if (jumpType == 1){
                            map = new HashMap();
                            map.put("type",0);
                            map.put("id", bean.getArticle().getUid());
                            UiManager.switcher(mContext,map, InfoDetaiActivity.class);

                        }else{
                            map = new HashMap();
                            map.put("type",0);
                            map.put("id", bean.getUser().getUid());
                            UiManager.switcher(mContext,map, InfoDetaiActivity.class);
                        }
                        break;
                    case R.id.icon_iv:
                        map = new HashMap();
                        map.put("type",0);
                        map.put("id", bean.getArticle().getUid());
                        UiManager.switcher(mContext,map,InfoDetaiActivity.class);
                        break;
                    // Marks the row as playing and redraws it first. Playback itself starts when
                    // handleMsg takes message 222.
                    case R.id.play_yin_iv:
                        playPos = position;
                        list.get(playPos).getArticle().setIsPlay(1);
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(222);
                        playType = 1;
                        break;
                    // A pause tap clears the flag and pauses MediaHelper but leaves playPos set,
                    // so a later onPause runs its reset again.
                    case R.id.play_yin_zan_iv:
                        playPos = position;
                        list.get(playPos).getArticle().setIsPlay(0);
                        adapter.notifyDataSetChanged();
                        MediaHelper.pause();
                        break;
                    case R.id.zhuanfa_icon_iv:
                        map = new HashMap();
                        map.put("type",0);
                        map.put("id", bean.getArticle().getForwarding().getUid());
                        UiManager.switcher(mContext,map,InfoDetaiActivity.class);
                        break;
                    // Same as the article play case, but with the forwarded article's flag and
                    // message 333.
                    case R.id.zhuanfa_play_yin_iv:
                        playPos = position;
                        list.get(playPos).getArticle().getForwarding().setIsPlay(1);
                        adapter.notifyDataSetChanged();
                        handler.sendEmptyMessage(333);
                        playType = 2;
                        break;
                    case R.id.zhuanfa_play_yin_zan_iv:
                        playPos = position;
                        list.get(playPos).getArticle().getForwarding().setIsPlay(0);
                        adapter.notifyDataSetChanged();
                        MediaHelper.pause();
                        break;
                    // Hands the video URL to VideoPlayActivity under the "url" key.
                    case R.id.video_play_iv:
                        map = new HashMap();
                        map.put("url", bean.getArticle().getVideo_url());
                        UiManager.switcher(mContext, map, VideoPlayActivity.class);
                        break;
                    case R.id.zhuanfa_video_play_iv:
                        map = new HashMap();
                        map.put("url", bean.getArticle().getForwarding().getVideo_url());
                        UiManager.switcher(mContext, map, VideoPlayActivity.class);
                        break;

                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the reply clear the list before the new rows are
                // added.
                pageIndex = 1;
                switch (jumpType){
                    case 4:
                        getCommentData();
                        break;
                    case 3:
                    case 2:
                        getZanData();
                        break;
                    case 1:
                        getLinkMeData();
                        break;

                }

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; a failed request rolls it back, so the
                // next load more asks for that page again.
                pageIndex ++;
                switch (jumpType){
                    case 4:
                        getCommentData();
                        break;
                    case 3:
                    case 2:
                        getZanData();
                        break;
                    case 1:
                        getLinkMeData();
                        break;

                }
            }
        });

        // First load; pageIndex is still 1 here.
        switch (jumpType){
            case 4:
                getCommentData();
                break;
            case 3:
            case 2:
                getZanData();
                break;
            case 1:
                getLinkMeData();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding runs on the view the base class inflates from getLayoutResource.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops whatever clip is tracked. The size check skips the flag reset when a refresh has
        // shrunk the list, e.g. playPos 12 after a reload to 10 rows, but still pauses the player.
        if (playPos != -1){
            if (playType == 1 && playPos < list.size()){
                list.get(playPos).getArticle().setIsPlay(0);
            }else if (playType == 2 && playPos < list.size()){
                list.get(playPos).getArticle().getForwarding().setIsPlay(0);
            }
            MediaHelper.pause();
            adapter.notifyDataSetChanged();
            playPos = -1;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("aaa", "isVisibleToUser--" + isVisibleToUser);

        if (playPos != -1){
            if (playType == 1 && playPos < list.size()){
                list.get(playPos).getArticle().setIsPlay(0);
            }else if (playType == 2 && playPos < list.size()){
                list.get(playPos).getArticle().getForwarding().setIsPlay(0);
            }
            MediaHelper.pause();
            adapter.notifyDataSetChanged();
            playPos = -1;
        }
    }

    /**
     * Page size goes as the string "10", and 3023 is the code handleMsg checks for this feed.
     */
    private void getZanData(){
        Map map = new HashMap();
        map.put("type",type);
        map.put("page",pageIndex);
        map.put("pageSize","10");
        // mContext is cast to BaseActivity, so a host of any other type throws ClassCastException.
        UserApi.postMethod(handler,mContext,3023,3023,map,"https://www.backend-server.example/api/like/me",(BaseActivity) mContext);
    }

    private void getCommentData(){
        Map map = new HashMap();
        map.put("type",type);
        map.put("page",pageIndex);
        map.put("pageSize","10");
        // 3024 is the code handleMsg checks for the comment feed.
        UserApi.postMethod(handler,mContext,3024,3024,map,"https://www.backend-server.example/api/comments/me",(BaseActivity) mContext);
    }

    /**
     * The mention request carries only the paging fields; 3025 is its code in handleMsg.
     */
    private void getLinkMeData(){
        Map map = new HashMap();
        map.put("page",pageIndex);
        map.put("pageSize","10");
        UserApi.postMethod(handler,mContext,3025,3025,map,"https://www.backend-server.example/api/at/me",(BaseActivity) mContext);
    }
}
