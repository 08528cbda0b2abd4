/*
 * Shows one post, fetched by the id in the launching intent, as a header above a paged list of its
 * comments. From this screen the user can like, share, reply to and sort it, and the author can
 * delete it. Every server call goes through UserApi.postMethod with a request code, and the reply
 * comes back to handleMsg as a handler Message: what 4002 or 4001 marks success or failure, and
 * arg1 carries the request code. onInitView wires the title, adapter, header holder and listeners,
 * starts the comment and detail requests, and subscribes to RxManager events that deliver typed
 * comment text. The fields bean, list, pageIndex, sort, pid and operatePos are shared between the
 * click handlers and handleMsg, and header actions wait until bean has arrived.
 */
package com.zalrenix.lalifa.ui.home;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.DateUtil;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.InputDialog;
import com.zalrenix.lalifa.ui.common.choosePop.SharePop;
import com.zalrenix.lalifa.ui.home.adapter.CommentAdapter;
import com.zalrenix.lalifa.ui.home.adapter.HomeDongtaiInAdapter;
import com.zalrenix.lalifa.ui.home.adapter.HomeDongtaiInAdapter2;
import com.zalrenix.lalifa.ui.home.mode.CommentBean;
import com.zalrenix.lalifa.ui.home.mode.CommentTopBean;
import com.zalrenix.lalifa.ui.home.mode.DongtaiBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.utils.video.MediaHelper;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.zalrenix.lalifa.weight.explidtext.AtBean;
import com.zalrenix.lalifa.weight.explidtext.Clickable;
import com.zalrenix.lalifa.weight.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Depends on members it does not declare, such as handler, mContext, mRxManager, showProgress,
 * hideProgress, showMessage and hintKbTwo, which come from BaseActivity or its ancestors.
 * handleMsg overrides the base class's message hook.
 */
public class DongtaiDetaiActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;

    /**
     * Wraps the inflated header view. It is created once in onInitView and then reused by setHead
     * on every detail reply, by the voice completion callbacks in handleMsg and by onPause, so all
     * of those paths assume onInitView has already run.
     */
    HeaderViewHolder headerViewHolder;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.input_ed)
    TextView inputEd;
    @BindView(R.id.send_tv)
    TextView sendTv;

    /**
     * Holds the last response cast from msg.obj. Every 4001 and 4002 message overwrites it, so it
     * only means something inside the branch that has just set it.
     */
    NewsResponse<String> result;

    private CommentAdapter adapter;
    /**
     * Backing list shared by reference with CommentAdapter. handleMsg changes it in place and then
     * calls notifyDataSetChanged, and row click positions are used as indexes into it.
     */
    private List<CommentBean> list = new ArrayList<>();

    /**
     * Post id read from the intent extra "id", or 0 when the extra is absent. getDetail, getData,
     * addComment and del all send it as article_id.
     */
    private int id;
    /**
     * Author id from the intent extra "uid". When it equals UserUtil.getUserId(), the delete
     * action is added to the title bar.
     */
    private int uid;
    /**
     * Index of the comment whose like request is pending, or -1 when none is. The zan_ll row click
     * sets it, and the 3012 reply reads it and then resets it.
     */
    private int operatePos = -1;
    /**
     * Parent comment id for a reply. An empty string makes addComment send a top-level comment.
     * The name_ll row click sets it, and the close_comment event clears it.
     */
    private String pid = "";
    /**
     * Scratch map of navigation extras. Each click that opens another screen replaces it with a
     * new HashMap before filling it.
     */
    private Map map;
    /**
     * One-based comment page. When page 1 returns it replaces the list, and higher pages append to
     * it. A refresh, a sort change and a successful comment all reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Sort field sent with each comment request. The header tabs switch it between "like_count"
     * and "created_at", while sortType below stays "desc".
     */
    private String sort = "like_count";
    private String sortType = "desc";

    /**
     * Like state of the post, captured just before the like request so that the 3011 reply can
     * tell which event value to broadcast.
     */
    private boolean isLike;
    /**
     * Like state of the comment at operatePos before the tap. The 3012 reply flips the row
     * relative to this value.
     */
    private boolean isLikeComment;
    /**
     * Latest post returned by the detail request. It stays null until the first 3013 success,
     * which is why the header click handler returns early while it is null.
     */
    private DongtaiBean bean;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    /**
     * Empty-state layout, shown by the 3014 branch when the comment list ends up with no rows.
     */
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;

    /**
     * Routes network replies and voice playback requests. For 4001 and 4002, msg.obj is a
     * NewsResponse and msg.arg1 is the request code that was given to UserApi.postMethod. 123 and
     * 345 are sent by the play buttons in the header holder.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 请求失败
            case 4001:
                // Every failure stops the progress dialog and both refresh animations, whichever
                // request failed, so the list never stays in a loading state.
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed comment page past the first is rolled back. Example: load-more
                // raises pageIndex from 2 to 3 and the request fails. pageIndex returns to 2, and
                // the next load-more asks for page 3 again instead of skipping to 4.
                if (msg.arg1 == 3014 && pageIndex > 1) pageIndex--;
                // The cast and the message display are wrapped so that an unexpected obj only
                // prints a stack trace. The refresh cleanup above has already run by then.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // 请求成功，arg1 为请求标识
            case 4002:
                hideProgress();
                // The cast comes before the dispatch because several branches below read
                // result.getDataObject() or result.getMsg().
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // 发表评论
                    case 3015:
                        // After a comment is saved, the detail is fetched again so the header
                        // counts update. The list restarts from page 1 so the new comment appears,
                        // and the input text and keyboard are cleared.
                        getDetail();
                        pageIndex = 1;
                        getData();
                        inputEd.setText("");
                        hintKbTwo();
                        break;
                    // 帖子详情
                    case 3013:
                        // The data object arrives as a generic map and is converted with
                        // GsonUtil.map2Bean. A null result leaves the previous bean and header
                        // untouched. The local variable shadows the field, hence the explicit
                        // this.bean.
                        DongtaiBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), DongtaiBean.class);
                        if (bean != null) {
                            this.bean = bean;
                            setHead(headerViewHolder, bean);
                        }
                        break;
                    // 评论列表
                    case 3014:
                        // The list reply stops the refresh animations itself, because success
                        // messages do not pass through the cleanup in the 4001 branch.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        CommentTopBean commentTopBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), CommentTopBean.class);
                        // Page 1 clears the list before adding, so a refresh or sort change
                        // replaces the rows. Example: after sorting by time, page 1 with 10
                        // comments leaves exactly those 10, and a following page 2 with 4 brings
                        // the total to 14.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A missing body or an empty page adds nothing, so an empty page 1 leaves
                        // the list empty.
                        if (commentTopBean != null && commentTopBean.getData().size() > 0) {
                            list.addAll(commentTopBean.getData());
                        }
                        adapter.notifyDataSetChanged();

                        // The empty view reflects the whole list, not just this page, so an empty
                        // later page keeps the rows already shown.
                        if (list.size() == 0) {
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                        break;
                    // 评论点赞
                    case 3012:
                        // The row is updated locally from its pre-tap state instead of reloading
                        // the list. Example: like_count 5 with isLikeComment false becomes liked
                        // with 6, and with isLikeComment true it becomes unliked with 4. This
                        // relies on operatePos still pointing at the tapped row.
                        int count = list.get(operatePos).getLike_count();
                        if (isLikeComment) {
                            list.get(operatePos).setIs_like(false);
                            list.get(operatePos).setLike_count(count - 1);
                        } else {
                            list.get(operatePos).setIs_like(true);
                            list.get(operatePos).setLike_count(count + 1);
                        }
                        adapter.notifyDataSetChanged();
                        // Setting operatePos back to -1 marks that no comment like is pending.
                        operatePos = -1;
                        break;
                    // 帖子点赞
                    case 3011:
                        // isLike is the state before the tap: "1" is broadcast on the "zan"
                        // channel when the post had been liked, and "2" otherwise. The header is
                        // then refreshed from the server with getDetail rather than patched
                        // locally.
                        if (isLike) {
                            mRxManager.post("zan", "1");
                        } else {
                            mRxManager.post("zan", "2");
                        }
                        getDetail();
                        break;
                    // 删除帖子
                    case 3016:
                        // Deletion shows the server message, posts "del_dongtai" on the RxManager
                        // so subscribers elsewhere can react, and closes this screen.
                        showMessage(result.getMsg());
                        mRxManager.post("del_dongtai", "cg");
                        finish();
                        break;
                }

                break;
            // Sent by the play_yin_iv click after the icons have already switched to the pause
            // state. It plays the post's voice_url and, when playback completes, switches the
            // icons back.
            case 123:
                MediaHelper.playSound(mContext, bean.getVoice_url(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        headerViewHolder.playYinIv.setVisibility(View.VISIBLE);
                        headerViewHolder.playYinZanIv.setVisibility(View.GONE);
                    }
                });
                break;
            // Works like 123 but for the forwarded post's voice, using that post's own pair of
            // icons.
            case 345:
                MediaHelper.playSound(mContext, bean.getForwarding().getVoice_url(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        headerViewHolder.zhuanfaPlayYinIv.setVisibility(View.VISIBLE);
                        headerViewHolder.zhuanfaPlayYinZanIv.setVisibility(View.GONE);
                    }
                });
                break;
        }
    }

    /**
     * Reads the intent, configures the title bar, builds the comment adapter with the post header
     * and registers the list and refresh listeners. It then starts both loads and subscribes to
     * the comment input events.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        id = getIntent().getIntExtra("id", 0);
        uid = getIntent().getIntExtra("uid", 0);
        // Only when the viewer is the post's author are the right-hand text and its delete
        // listener set.
        if (uid == UserUtil.getUserId()) {
            topTitle.setRightText("删除");
            topTitle.setRightSize(15);
            topTitle.setRightColor(R.color.txt_333333);
            // The right-hand slot is resized to WRAP_CONTENT in both directions, so it fits the
            // text label instead of keeping its previous size.
            RelativeLayout.LayoutParams LP_WW_Right = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
            LP_WW_Right.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            LP_WW_Right.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            topTitle.iv_right.setLayoutParams(LP_WW_Right);
            topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
                @Override
                public void onRightBtnClick() {
                    del();
                }
            });
        }
        topTitle.setTitle("帖子详情");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);

        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // The adapter keeps a reference to list, so the rows change only through the changes
        // handleMsg makes to that list.
        adapter = new CommentAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The header is inflated against the recycler with attachToRoot false, so it gets
        // RecyclerView layout params. It is then added as the adapter's header so it scrolls with
        // the comments, and HeaderViewHolder binds its child views.
        View headerView = getLayoutInflater().inflate(R.layout.dongtai_detail_header, recycler, false);
        adapter.addHeaderView(headerView);
        headerViewHolder = new HeaderViewHolder(headerView);
        recycler.setAdapter(adapter);
        // Handles row child clicks for the reply thread, the comment like, reply-to-name and the
        // avatar. Like and reply require login and open LoginActivity otherwise.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_replay:

                        // Opens the reply thread of this comment, passing the comment id as "id"
                        // and the post id as "artId".
                        map = new HashMap<>();
                        map.put("id", list.get(position).getComments_id());
                        map.put("artId", id);
                        UiManager.switcher(mContext, map, HuifuDetaiActivity.class);

                        break;
                    case R.id.zan_ll:
                        // The row and its current like state are recorded before the login check,
                        // so they are already set when the 3012 reply is handled.
                        operatePos = position;
                        isLikeComment = list.get(position).isIs_like();
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        pariseComment("" + list.get(position).getComments_id());
                        break;
                    case R.id.name_ll:

                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        // Setting pid makes the next addComment a reply to this comment. The input
                        // hint and the dialog, opened in mode 1, both show the target's nickname.
                        pid = "" + list.get(position).getComments_id();
                        inputEd.setHint("回复 " + list.get(position).getUser().getNickname());
                        new InputDialog(mContext, 1, "回复 " + list.get(position).getUser().getNickname()).show();

                        break;
                    case R.id.icon_iv:
                        // Opens the commenter's profile with "type" 0 and the commenter's uid as
                        // "id".
                        map = new HashMap<>();
                        map.put("type", 0);
                        map.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);

                        break;
                }
            }
        });

        // Pull-to-refresh reloads only the comments, starting from page 1. The post header is
        // refreshed only by getDetail calls.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is raised before the request and is rolled back if the request fails.
                pageIndex++;
                getData();
            }
        });


        // Both requests run asynchronously and may return in either order. The rows and the header
        // are bound separately as each reply arrives.
        getData();
        getDetail();
        // Resets the reply target and the input so the next comment is top-level again.
        mRxManager.on("close_comment", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pid = "";
                inputEd.setText("");
                inputEd.setHint("请输入评论内容");
            }
        });
        // Both levels go through addComment. Whether the text becomes a reply depends only on pid
        // at that moment.
        mRxManager.on("add_comment_lv1", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                addComment(s);
            }
        });
        mRxManager.on("add_comment_lv2", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                addComment(s);
            }
        });
    }


    /**
     * Binds a post into the header views and runs again on every 3013 reply, so the image and
     * forward branches hide their containers before choosing what to show. type selects the body:
     * 0 is text, 1 images, 2 video, 3 voice and 4 a forwarded post. The author block, location,
     * counters and time follow for every type.
     */
    private void setHead(HeaderViewHolder holder, DongtaiBean item) {

        // The text view is shown only when the content is non-empty, for every type.
        if (!StringUtil.isNullOrEmpty(item.getContent())) {
            holder.contentTv.setVisibility(View.VISIBLE);
        } else {
            holder.contentTv.setVisibility(View.GONE);
        }
        switch (item.getType()) {
            case 0:
                holder.contentTv.setText(StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                break;
            case 1:
                holder.contentTv.setText(StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                // All of the post's own image containers are hidden first, and then only the
                // layout for the image count is revealed.
                holder.photoLl.setVisibility(View.VISIBLE);
                holder.photoCardOne.setVisibility(View.GONE);
                holder.nineGrid.setVisibility(View.GONE);
                holder.photoRv.setVisibility(View.GONE);
                //图片的个数
                if (item.getImg_url() != null && item.getImg_url().size() > 0) {
                    // The layout depends on the count. 1 uses the single card, 2 and 4 a
                    // two-column grid, and 3, 6 and 9 the nine-grid. 5 and 7 put the first three
                    // in the nine-grid and the rest in the grid, and 8 splits into three, two and
                    // three. Any other count, such as 10, matches no case and shows no image.
                    switch (item.getImg_url().size()) {
                        case 1:
                            holder.photoCardOne.setVisibility(View.VISIBLE);
                            ImageView iv0 = holder.photoCardOneIv;
                            String url = item.getImg_url().get(0);
                            Glides.getInstance().load(mContext,
                                    StringUtil.isNullOrEmpty(url) ? "" : url,
                                    iv0, R.drawable.default_1_1);

                            iv0.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    imageShow(0, item.getImg_url());
                                }
                            });
                            break;
                        case 2:
                            holder.photoRv.setVisibility(View.VISIBLE);
                            HomeDongtaiInAdapter adapter = new HomeDongtaiInAdapter(mContext, item.getImg_url(), 2);
                            RecyclerView rv = holder.photoRv;
                            rv.setLayoutManager(new GridLayoutManager(mContext, 2));
                            // The RecyclerView is reused on each rebind, so the spacing decoration
                            // is added only when none exists; otherwise the spacing would grow
                            // with each header refresh. Whichever spacing is added first is kept.
                            if (rv.getItemDecorationCount() == 0) {
                                rv.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                            }
                            rv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    imageShow(position, item.getImg_url());
                                }
                            });
                            break;
                        case 4:
                            holder.photoRv.setVisibility(View.VISIBLE);
                            HomeDongtaiInAdapter adapter4 = new HomeDongtaiInAdapter(mContext, item.getImg_url(), 2);
                            RecyclerView rv4 = holder.photoRv;
                            rv4.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (rv4.getItemDecorationCount() == 0) {
                                rv4.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                            }

                            rv4.setAdapter(adapter4);
                            adapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    imageShow(position, item.getImg_url());
                                }
                            });
                            break;
                        // These counts fill whole rows of the nine-grid, which receives the full
                        // list both as the displayed list and through setmUrlListAll.
                        case 3:
                        case 6:
                        case 9:
                            holder.nineGrid.setVisibility(View.VISIBLE);
                            holder.nineGrid.setSpacing(30);
                            holder.nineGrid.setUrlList(item.getImg_url());
                            holder.nineGrid.setmUrlListAll(item.getImg_url());
                            break;
                        // subList returns views into the post's list. For 5 images, indexes 0–2 go
                        // to the nine-grid and 3–4 to the grid, while setmUrlListAll still
                        // receives all five.
                        case 5:
                            List<String> ninegridList5 = item.getImg_url().subList(0, 3);
                            List<String> rvList5 = item.getImg_url().subList(3, item.getImg_url().size());

                            holder.nineGrid.setVisibility(View.VISIBLE);
                            holder.nineGrid.setSpacing(30);
                            holder.nineGrid.setUrlList(ninegridList5);
                            holder.nineGrid.setmUrlListAll(item.getImg_url());

                            holder.photoRv.setVisibility(View.VISIBLE);
                            HomeDongtaiInAdapter adapter5 = new HomeDongtaiInAdapter(mContext, rvList5, 2);
                            RecyclerView rv5 = holder.photoRv;
                            rv5.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (rv5.getItemDecorationCount() == 0) {
                                rv5.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            rv5.setAdapter(adapter5);
                            adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    // Grid positions start after the three nine-grid images, so 3
                                    // is added. Tapping the second grid cell (position 1) opens
                                    // index 4 of the full list.
                                    imageShow(position + 3, item.getImg_url());
                                }
                            });
                            break;
                        case 7:
                            List<String> ninegridList7 = item.getImg_url().subList(0, 3);
                            List<String> rvList7 = item.getImg_url().subList(3, item.getImg_url().size());

                            holder.nineGrid.setVisibility(View.VISIBLE);
                            holder.nineGrid.setSpacing(30);
                            holder.nineGrid.setUrlList(ninegridList7);
                            holder.nineGrid.setmUrlListAll(item.getImg_url());

                            holder.photoRv.setVisibility(View.VISIBLE);
                            HomeDongtaiInAdapter adapter7 = new HomeDongtaiInAdapter(mContext, rvList7, 2);
                            RecyclerView rv7 = holder.photoRv;
                            rv7.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (rv7.getItemDecorationCount() == 0) {
                                rv7.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            rv7.setAdapter(adapter7);
                            adapter7.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    imageShow(position + 3, item.getImg_url());
                                }
                            });
                            break;
                        // Eight images fill three rows: indexes 0–2 go to nineGrid, 3–4 to the
                        // two-column grid and 5–7 to nineGrid2. Only grid taps are offset by 3,
                        // which maps them to indexes 3 and 4.
                        case 8:
                            List<String> ninegridList8_1 = item.getImg_url().subList(0, 3);
                            List<String> rvList8 = item.getImg_url().subList(3, 5);
                            List<String> ninegridList8_2 = item.getImg_url().subList(5, item.getImg_url().size());

                            holder.nineGrid.setVisibility(View.VISIBLE);
                            holder.nineGrid.setSpacing(30);
                            holder.nineGrid.setUrlList(ninegridList8_1);
                            holder.nineGrid.setmUrlListAll(item.getImg_url());

                            holder.nineGrid2.setVisibility(View.VISIBLE);
                            holder.nineGrid2.setSpacing(30);
                            holder.nineGrid2.setUrlList(ninegridList8_2);
                            holder.nineGrid2.setmUrlListAll(item.getImg_url());

                            holder.photoRv.setVisibility(View.VISIBLE);
                            HomeDongtaiInAdapter adapter8 = new HomeDongtaiInAdapter(mContext, rvList8, 2);
                            RecyclerView rv8 = holder.photoRv;
                            rv8.setLayoutManager(new GridLayoutManager(mContext, 2));
                            if (rv8.getItemDecorationCount() == 0) {
                                rv8.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                            }
                            rv8.setAdapter(adapter8);
                            adapter8.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                    imageShow(position + 3, item.getImg_url());
                                }
                            });
                            break;
                    }

                }
                break;
            // Shows the video card. The cover is loaded only when a video URL exists, with
            // default_1_1 as the placeholder, and the play button in the header opens the player.
            case 2:
                holder.contentTv.setText(StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                holder.videoCard.setVisibility(View.VISIBLE);
                ImageView iv = holder.videoCoverIv;
                if (!StringUtil.isNullOrEmpty(item.getVideo_url())) {
                    Log.d("AAAA", item.getVideo_url() + "----");
                    //加载视频缩略图
                    Glides.getInstance().load(mContext,
                            StringUtil.isNullOrEmpty(item.getVideo_cover()) ? "" : item.getVideo_cover(),
                            iv, R.drawable.default_1_1);
                }

                break;
            // isPlay 0 shows the play icon, and any other value shows the pause icon.
            case 3:
                holder.contentTv.setText(StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                holder.yinRl.setVisibility(View.VISIBLE);
                if (item.getIsPlay() == 0) {
                    holder.playYinIv.setVisibility(View.VISIBLE);
                    holder.playYinZanIv.setVisibility(View.GONE);
                } else {
                    holder.playYinIv.setVisibility(View.GONE);
                    holder.playYinZanIv.setVisibility(View.VISIBLE);

                }
                // Seconds are shown as minutes and seconds with an "s" suffix, and hours are
                // dropped by % 3600. Example: 75 gives "01:15s", and 3725 gives "02:05s".
                holder.yinTimeTv.setText(StringUtil.isNullOrEmpty("" + item.getVoice_duration()) ? "0s" : String.format("%02d:%02d", item.getVoice_duration() % 3600 / 60, item.getVoice_duration() % 60) + "s");
                break;
            // A forward shows the sharer's own text, then the original post inside zhuafaLl. All
            // forward media containers are hidden first. When the original is null, the content
            // block is hidden and zhuafaContentDel is shown instead.
            case 4:
                holder.contentTv.setText(StringUtil.isNullOrEmpty(item.getContent()) ? "" : item.getContent());
                holder.zhuafaLl.setVisibility(View.VISIBLE);
                final DongtaiBean dongtaiBean = item.getForwarding();

                holder.zhuanfaNineGrid.setVisibility(View.GONE);
                holder.zhuanfaVideoCard.setVisibility(View.GONE);
                holder.zhuanfaYinRl.setVisibility(View.GONE);
                holder.zhuanfaPhotoLl.setVisibility(View.VISIBLE);
                holder.zhuanfaPhotoCardOne.setVisibility(View.GONE);
                holder.zhuanfaNineGrid.setVisibility(View.GONE);
                holder.zhuanfaPhotoRv.setVisibility(View.GONE);
                if (dongtaiBean != null) {
                    if (!StringUtil.isNullOrEmpty(dongtaiBean.getContent())) {
                        holder.zhuanfaContentTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.zhuanfaContentTv.setVisibility(View.GONE);
                    }


                    holder.haveDataLl.setVisibility(View.VISIBLE);
                    holder.zhuafaContentDel.setVisibility(View.GONE);
                    holder.zhuanfaContentTv.setText(StringUtil.isNullOrEmpty(dongtaiBean.getContent()) ? "" : dongtaiBean.getContent());
                    // Types 1, 2 and 3 of the original post are laid out like the header's own
                    // images, video and voice, using HomeDongtaiInAdapter2 for the grids. Other
                    // types show no media.
                    switch (dongtaiBean.getType()) {
                        case 1:
                            //图片的个数
                            if (dongtaiBean.getImg_url() != null && dongtaiBean.getImg_url().size() > 0) {
                                switch (dongtaiBean.getImg_url().size()) {
                                    case 1:
                                        holder.zhuanfaPhotoCardOne.setVisibility(View.VISIBLE);
                                        String url = dongtaiBean.getImg_url().get(0);
                                        ImageView iv0 = holder.zhuanfaPhotoCardOneIv;
                                        Glides.getInstance().load(mContext,
                                                StringUtil.isNullOrEmpty(url) ? "" : url,
                                                iv0, R.drawable.default_1_1);

                                        iv0.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                imageShow(0, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 2:
                                        holder.zhuanfaPhotoRv.setVisibility(View.VISIBLE);
                                        HomeDongtaiInAdapter2 adapter2 = new HomeDongtaiInAdapter2(mContext, dongtaiBean.getImg_url(), 2);
                                        RecyclerView rv2 = holder.zhuanfaPhotoRv;
                                        rv2.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (rv2.getItemDecorationCount() == 0) {
                                            rv2.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                                        }
                                        rv2.setAdapter(adapter2);
                                        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                imageShow(position, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 3:
                                    case 6:
                                    case 9:
                                        holder.zhuanfaNineGrid.setVisibility(View.VISIBLE);
                                        holder.zhuanfaNineGrid.setSpacing(30);
                                        holder.zhuanfaNineGrid.setUrlList(dongtaiBean.getImg_url());
                                        holder.zhuanfaNineGrid.setmUrlListAll(dongtaiBean.getImg_url());
                                        break;
                                    case 4:
                                        holder.zhuanfaPhotoRv.setVisibility(View.VISIBLE);
                                        HomeDongtaiInAdapter2 adapter2_4 = new HomeDongtaiInAdapter2(mContext, dongtaiBean.getImg_url(), 2);
                                        RecyclerView rv2_4 = holder.zhuanfaPhotoRv;
                                        rv2_4.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (rv2_4.getItemDecorationCount() == 0) {
                                            rv2_4.addItemDecoration(new GridSpacingItemDecoration(2, 30, false));
                                        }
                                        rv2_4.setAdapter(adapter2_4);
                                        adapter2_4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                imageShow(position, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 5:
                                        List<String> ninegridList5_1 = dongtaiBean.getImg_url().subList(0, 3);
                                        List<String> rvList5_1 = dongtaiBean.getImg_url().subList(3, dongtaiBean.getImg_url().size());

                                        holder.zhuanfaNineGrid.setVisibility(View.VISIBLE);
                                        holder.zhuanfaNineGrid.setSpacing(30);
                                        holder.zhuanfaNineGrid.setUrlList(ninegridList5_1);
                                        holder.zhuanfaNineGrid.setmUrlListAll(dongtaiBean.getImg_url());

                                        holder.zhuanfaPhotoRv.setVisibility(View.VISIBLE);
                                        HomeDongtaiInAdapter2 adapter5 = new HomeDongtaiInAdapter2(mContext, rvList5_1, 2);
                                        RecyclerView rv5 = holder.zhuanfaPhotoRv;
                                        rv5.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (rv5.getItemDecorationCount() == 0) {
                                            rv5.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        rv5.setAdapter(adapter5);
                                        adapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                imageShow(position + 3, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    case 7:
                                        List<String> ninegridList7_1 = dongtaiBean.getImg_url().subList(0, 3);
                                        List<String> rvList7_1 = dongtaiBean.getImg_url().subList(3, dongtaiBean.getImg_url().size());

                                        holder.zhuanfaNineGrid.setVisibility(View.VISIBLE);
                                        holder.zhuanfaNineGrid.setSpacing(30);
                                        holder.zhuanfaNineGrid.setUrlList(ninegridList7_1);
                                        holder.zhuanfaNineGrid.setmUrlListAll(dongtaiBean.getImg_url());

                                        holder.zhuanfaPhotoRv.setVisibility(View.VISIBLE);
                                        HomeDongtaiInAdapter2 adapter7 = new HomeDongtaiInAdapter2(mContext, rvList7_1, 2);
                                        RecyclerView rv7 = holder.zhuanfaPhotoRv;
                                        rv7.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (rv7.getItemDecorationCount() == 0) {
                                            rv7.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        rv7.setAdapter(adapter7);
                                        adapter7.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                imageShow(position + 3, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                    // Uses the same three-two-three split as the post's own eight
                                    // images, with grid taps offset by 3.
                                    case 8:
                                        List<String> ninegridList8_1_1 = dongtaiBean.getImg_url().subList(0, 3);
                                        List<String> rvList8_1 = dongtaiBean.getImg_url().subList(3, 5);
                                        List<String> ninegridList8_1_2 = dongtaiBean.getImg_url().subList(5, dongtaiBean.getImg_url().size());

                                        holder.zhuanfaNineGrid.setVisibility(View.VISIBLE);
                                        holder.zhuanfaNineGrid.setSpacing(30);
                                        holder.zhuanfaNineGrid.setUrlList(ninegridList8_1_1);
                                        holder.zhuanfaNineGrid.setmUrlListAll(dongtaiBean.getImg_url());

                                        holder.zhuanfaNineGrid2.setVisibility(View.VISIBLE);
                                        holder.zhuanfaNineGrid2.setSpacing(30);
                                        holder.zhuanfaNineGrid2.setUrlList(ninegridList8_1_2);
                                        holder.zhuanfaNineGrid2.setmUrlListAll(dongtaiBean.getImg_url());

                                        holder.zhuanfaPhotoRv.setVisibility(View.VISIBLE);
                                        HomeDongtaiInAdapter2 adapter8 = new HomeDongtaiInAdapter2(mContext, rvList8_1, 2);
                                        RecyclerView rv8 = holder.zhuanfaPhotoRv;
                                        rv8.setLayoutManager(new GridLayoutManager(mContext, 2));
                                        if (rv8.getItemDecorationCount() == 0) {
                                            rv8.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));
                                        }
                                        rv8.setAdapter(adapter8);
                                        adapter8.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                                imageShow(position + 3, dongtaiBean.getImg_url());
                                            }
                                        });
                                        break;
                                }

                            }
                            break;
                        case 2:
                            holder.zhuanfaVideoCard.setVisibility(View.VISIBLE);
                            ImageView iv2 = holder.zhuanfaVideoCoverIv;
                            if (!StringUtil.isNullOrEmpty(dongtaiBean.getVideo_url())) {
                                Log.d("AAAA", item.getVideo_url() + "----");
                                //加载视频缩略图
                                Glides.getInstance().load(mContext,
                                        StringUtil.isNullOrEmpty(dongtaiBean.getVideo_cover()) ? "" : dongtaiBean.getVideo_cover(),
                                        iv2, R.drawable.default_1_1);
                            }
                            break;
                        case 3:
                            //语音的时间
                            holder.zhuanfaYinRl.setVisibility(View.VISIBLE);
                            // Uses the same minute and second formula as the post's own voice, so
                            // 75 seconds shows as "01:15s".
                            holder.zhuanfaYinTimeTv.setText(StringUtil.isNullOrEmpty("" + dongtaiBean.getVoice_duration()) ? "0s" : String.format("%02d:%02d", dongtaiBean.getVoice_duration() % 3600 / 60, dongtaiBean.getVoice_duration() % 60) + "s");
                            if (dongtaiBean.getIsPlay() == 0) {
                                holder.zhuanfaPlayYinIv.setVisibility(View.VISIBLE);
                                holder.zhuanfaPlayYinZanIv.setVisibility(View.GONE);
                            } else {
                                holder.zhuanfaPlayYinIv.setVisibility(View.GONE);
                                holder.zhuanfaPlayYinZanIv.setVisibility(View.VISIBLE);

                            }
                            break;
                    }


                    // Author block of the original post; this local bean shadows the activity
                    // field. The age text and the VIP and level badges follow the same rules as
                    // the header's own author block below, without gender or preference.
                    UserInfoBean bean = dongtaiBean.getUser();
                    if (bean != null) {

                        ImageView iv1 = holder.zhuanfaIconIv;
                        ImageView gender_iv = holder.zhuanfaGenderIv;

                        Glides.getInstance().loadCircle(mContext,
                                StringUtil.isNullOrEmpty(bean.getAvatar()) ? "" : bean.getAvatar(), iv1, R.drawable.default_header);
                        holder.zhuanfaNameTv.setText(StringUtil.isNullOrEmpty(bean.getNickname()) ? "" : bean.getNickname());
                        holder.zhuanfaYearTv.setText(StringUtil.isNullOrEmpty("" + bean.getAge()) ? "0" : "" + bean.getAge());
                        // is_vip 0 hides both badges. is_vip 1 shows them, with the drawable
                        // chosen by vip_type 0, 1 or 2, and another vip_type leaves whatever image
                        // the badge already held.
                        if (!StringUtil.isNullOrEmpty("" + bean.getIs_vip())) {
                            switch (bean.getIs_vip()) {
                                case 0:
                                    holder.zhuanfaVipIv.setVisibility(View.GONE);
                                    holder.zhuanfaVipIconIv.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    holder.zhuanfaVipIv.setVisibility(View.VISIBLE);
                                    holder.zhuanfaVipIconIv.setVisibility(View.VISIBLE);
                                    ImageView vipiv = holder.zhuanfaVipIv;
                                    switch (bean.getVip_type()) {
                                        case 0:
                                            vipiv.setImageResource(R.drawable.vip_pu);
                                            break;
                                        case 1:
                                            vipiv.setImageResource(R.drawable.ji_vip);
                                            break;
                                        case 2:
                                            vipiv.setImageResource(R.drawable.vip_nian);
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            holder.zhuanfaVipIv.setVisibility(View.GONE);
                        }
                        // Levels above StringUtil.level get the level_bg2 background, and all
                        // others get level_bg.
                        if (!StringUtil.isNullOrEmpty("" + bean.getLevel())) {
                            if (bean.getLevel() > StringUtil.level) {
                                holder.zhuanfaLvTv.setBackgroundResource(R.drawable.level_bg2);
                            } else {
                                holder.zhuanfaLvTv.setBackgroundResource(R.drawable.level_bg);
                            }
                            holder.zhuanfaLvTv.setVisibility(View.VISIBLE);
                            holder.zhuanfaLvTv.setText("" + bean.getLevel());
                        } else {
                            holder.zhuanfaLvTv.setVisibility(View.GONE);
                        }
                    }
                    // created_at is shown as given, without DateUtil formatting.
                    holder.zhuanfaAddressTv.setText("" + dongtaiBean.getCreated_at());
                    //评论内容
                    if (item.getForwarding_arr() != null && item.getForwarding_arr().size() > 0) {
                        // The forward chain is joined into one string. Example: entries A saying
                        // "hi" and B saying "ok" give "@A:hi@B:ok". Null entries are skipped, and
                        // each kept entry also records its nickname and uid for the click lookup.
                        holder.zhuafaContentNameTv.setVisibility(View.VISIBLE);
                        String str = "";
                        List<AtBean> atBeanList = new ArrayList<>();
                        for (int i = 0; i < item.getForwarding_arr().size(); i++) {
                            if (item.getForwarding_arr().get(i) != null) {
                                str = str + "@" + item.getForwarding_arr().get(i).getNickname() + ":" + item.getForwarding_arr().get(i).getContent();
                                atBeanList.add(new AtBean(item.getForwarding_arr().get(i).getNickname(), "" + item.getForwarding_arr().get(i).getUid()));
                            }
                        }
                        // getAtBeanList finds the "@name" spans in the built text, and
                        // getClickSpannableString makes each span open the matching user's
                        // profile.
                        SpannableString spannableString = getClickSpannableString(str, getAtBeanList(str), atBeanList);
                        holder.zhuafaContentNameTv.setText(spannableString);
                        // LinkMovementMethod is needed for the TextView to pass taps on to the
                        // clickable spans.
                        holder.zhuafaContentNameTv.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        holder.zhuafaContentNameTv.setVisibility(View.GONE);
                    }

                } else {
                    holder.haveDataLl.setVisibility(View.GONE);
                    holder.zhuafaContentDel.setVisibility(View.VISIBLE);
                }
                break;
        }


        // Author block of the post itself, skipped entirely when the user is null.
        UserInfoBean bean = item.getUser();
        if (bean != null) {
            ImageView iv = holder.iconIv;
            ImageView gender_iv = holder.genderIv;
            Glides.getInstance().loadCircle(mContext,
                    StringUtil.isNullOrEmpty(bean.getAvatar()) ? "" : bean.getAvatar(), iv, R.drawable.default_header);
            holder.nameTv.setText(StringUtil.isNullOrEmpty(bean.getNickname()) ? "" : bean.getNickname());
            // yearTv gets the age first, but the role section below overwrites it whenever
            // sex_role is 0–7, so the age stays only for other role codes.
            holder.yearTv.setText(StringUtil.isNullOrEmpty("" + bean.getAge()) ? "0" : "" + bean.getAge());
            //性别：0男，1女
            if (!StringUtil.isNullOrEmpty("" + bean.getSex())) {
                // sex 0 and 1 set the icon, text colour and background, and genderTv shows the age
                // in both cases. Other codes leave these views as they were.
                switch (bean.getSex()) {
                    case 0:
                        holder.genderTv.setText(StringUtil.isNullOrEmpty("" + bean.getAge()) ? "0" : "" + bean.getAge());
                        gender_iv.setImageResource(R.drawable.nan);
                        holder.genderTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                        holder.sexll.setBackgroundResource(R.drawable.shape_blue30);
                        break;
                    case 1:
                        holder.genderTv.setText(StringUtil.isNullOrEmpty("" + bean.getAge()) ? "0" : "" + bean.getAge());
                        gender_iv.setImageResource(R.drawable.nv);
                        holder.genderTv.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.sexll.setBackgroundResource(R.drawable.shape_huang30);
                        break;
                }
            } else {
                holder.genderTv.setText(StringUtil.isNullOrEmpty("" + bean.getAge()) ? "0" : "" + bean.getAge());
                gender_iv.setImageResource(R.drawable.nan);
                holder.genderTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                holder.sexll.setBackgroundResource(R.drawable.shape_blue30);
            }
            //性偏好
            if (!StringUtil.isNullOrEmpty("" + bean.getSex_preference())) {
                // Codes 0–4 map to labels, and other codes leave the previous text.
                switch (bean.getSex_preference()) {
                    case 0:
                        holder.loveTv.setText("异性恋");
                        break;
                    case 1:
                        holder.loveTv.setText("les");
                        break;
                    case 2:
                        holder.loveTv.setText("gay");
                        break;
                    case 3:
                        holder.loveTv.setText("泛性恋");
                        break;
                    case 4:
                        holder.loveTv.setText("双性恋");
                        break;
                }
            } else {
                holder.loveTv.setText("异性恋");
            }
            //vip 0不是 1是
            if (!StringUtil.isNullOrEmpty("" + bean.getIs_vip())) {
                // Follows the same VIP rule as the forwarded author: is_vip 1 shows both badges,
                // styled by vip_type.
                switch (bean.getIs_vip()) {
                    case 0:
                        holder.vipIv.setVisibility(View.GONE);
                        holder.vipIconIv.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.vipIv.setVisibility(View.VISIBLE);
                        holder.vipIconIv.setVisibility(View.VISIBLE);
                        ImageView vipiv = holder.vipIv;
                        switch (bean.getVip_type()) {
                            case 0:
                                vipiv.setImageResource(R.drawable.vip_pu);
                                break;
                            case 1:
                                vipiv.setImageResource(R.drawable.ji_vip);
                                break;
                            case 2:
                                vipiv.setImageResource(R.drawable.vip_nian);
                                break;
                        }
                        break;
                }
            } else {
                holder.vipIv.setVisibility(View.GONE);
            }
            //等级
            if (!StringUtil.isNullOrEmpty("" + bean.getLevel())) {
                if (bean.getLevel() > StringUtil.level) {
                    holder.lvTv.setBackgroundResource(R.drawable.level_bg2);
                } else {
                    holder.lvTv.setBackgroundResource(R.drawable.level_bg);
                }
                holder.lvTv.setVisibility(View.VISIBLE);
                holder.lvTv.setText("" + bean.getLevel());
            } else {
                holder.lvTv.setVisibility(View.GONE);
            }
            //角色

            if (!StringUtil.isNullOrEmpty("" + bean.getSex_role())) {
                // For role codes 0–7, the chosen text replaces the age set above.
                switch (bean.getSex_role()) {
                    case 0:
                        holder.yearTv.setText("无兴趣");
                        break;
                    case 1:
                        holder.yearTv.setText("Sado");
                        break;
                    case 2:
                        holder.yearTv.setText("Maso");
                        break;
                    case 3:
                        holder.yearTv.setText("Switch");
                        break;
                    case 4:
                        holder.yearTv.setText("DOM");
                        break;
                    case 5:
                        holder.yearTv.setText("SUB");
                        break;
                    case 6:
                        holder.yearTv.setText("NTR");
                        break;
                    case 7:
                        holder.yearTv.setText("未知");
                        break;
                }
            } else {
                holder.yearTv.setText("无兴趣");
            }
            //爱好
            //  0:无兴趣  1：爱好：萝莉控 2：爱好：丝袜控 3：爱好：大长腿  4：爱好：大凶器 5：爱好：蜜桃臀 6：爱好：肌肉控 7：爱好：打桩机 8：爱好：大叔控  9：爱好：暖男控 10：爱好：调教师
            if (!StringUtil.isNullOrEmpty("" + bean.getSex_interest())) {
                // Codes outside 0–10 leave the previous text.
                switch (bean.getSex_interest()) {
                    case 0:
                        holder.yearTv1.setText("无兴趣");
                        break;
                    case 1:
                        holder.yearTv1.setText("爱好:萝莉控");
                        break;
                    case 2:
                        holder.yearTv1.setText("爱好:丝袜控");
                        break;
                    case 3:
                        holder.yearTv1.setText("爱好:大长腿");
                        break;
                    case 4:
                        holder.yearTv1.setText("爱好:大凶器");
                        break;
                    case 5:
                        holder.yearTv1.setText("爱好:蜜桃臀");
                        break;
                    case 6:
                        holder.yearTv1.setText("爱好:肌肉控");
                        break;
                    case 7:
                        holder.yearTv1.setText("爱好:打桩机");
                        break;
                    case 8:
                        holder.yearTv1.setText("爱好:大叔控");
                        break;
                    case 9:
                        holder.yearTv1.setText("爱好:暖男控");
                        break;
                    case 10:
                        holder.yearTv1.setText("爱好:调教师");
                        break;
                }
            } else {
                holder.yearTv1.setText("无兴趣");
            }
        }
        // An empty location hides the address view, while the non-empty branch only sets the text.
        if (!StringUtil.isNullOrEmpty("" + item.getLocation())) {
            holder.addressTv.setText("" + item.getLocation());
        } else {
            holder.addressTv.setVisibility(View.GONE);
        }
        // The counters and the like icon come from the latest detail reply, which is why the 3011
        // branch fetches the detail again.
        holder.zanNumTv.setText(StringUtil.isNullOrEmpty("" + item.getLike_count()) ? "0" : "" + item.getLike_count());
        holder.commentNumTv.setText(StringUtil.isNullOrEmpty("" + item.getComments_count()) ? "0" : "" + item.getComments_count());
        ImageView zan_iv = holder.zanIv;
        if (item.isIs_like()) {
            zan_iv.setImageResource(R.drawable.zan_yes);
        } else {
            zan_iv.setImageResource(R.drawable.zan);
        }
        // Distance and relative time share one line, separated by two spaces. Either part is empty
        // when its field gives an empty string.
        String km = StringUtil.isNullOrEmpty("" + item.getDistance()) ? "" : NumberUtil.moneyToKm(item.getDistance());
        String time = StringUtil.isNullOrEmpty("" + item.getUpdated_at()) ? "" : DateUtil.convertTimeToFormat(item.getUpdated_at());
        holder.timeTv.setText(km + "  " + time);
        // The section title shows the comment count after it passes through
        // NumberUtil.moneyNoZero.
        holder.totalNumTv.setText("评论（" + (StringUtil.isNullOrEmpty("" + item.getComments_count()) ? "0" : NumberUtil.moneyNoZero("" + item.getComments_count())) + "）");
    }


    /**
     * Adds nothing to the base class; view setup is done in onInitView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The input field and the send button both open the comment dialog in mode 0 with no hint
     * after a login check. Nothing is sent from here; comments are posted only when an add_comment
     * event arrives.
     */
    @OnClick({R.id.input_ed, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_ed:
            case R.id.send_tv:
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                }
                new InputDialog(mContext, 0, "").show();
                break;

        }
    }

    /**
     * Requests the post detail. The 3013 code routes the reply to the header binding in handleMsg.
     */
    private void getDetail() {
        HashMap<String, Object> bodyPar = new HashMap<>();
        bodyPar.put("article_id", id);
        UserApi.postMethod(handler, mContext, 3013, 3013,
                bodyPar, "https://www.api-host.example/api/article/info", (BaseActivity) mContext);
    }

    /**
     * Posts the typed text for this post. The 3015 reply then reloads the detail and restarts the
     * list.
     */
    private void addComment(String content) {
        HashMap<String, Object> bodyPar = new HashMap<>();
        bodyPar.put("article_id", id);
        bodyPar.put("content", content);
        // comments_pid is always present: the reply target, or an empty string for a top-level
        // comment.
        if (!StringUtil.isNullOrEmpty(pid)) {
            bodyPar.put("comments_pid", pid);
        } else {
            bodyPar.put("comments_pid", "");
        }
        UserApi.postMethod(handler, mContext, 3015, 3015,
                bodyPar, "https://www.api-host.example/api/article/comments/save", (BaseActivity) mContext);
    }

    /**
     * Requests one page of comments with the current sort. The 3014 reply replaces or appends rows
     * depending on pageIndex.
     */
    private void getData() {
        HashMap<String, Object> bodyPar = new HashMap<>();
        bodyPar.put("article_id", id);
        bodyPar.put("sort", sort);
        bodyPar.put("sortType", sortType);
        bodyPar.put("page", pageIndex);
        // The page size is a fixed "10" sent as a string.
        bodyPar.put("pageSize", "10");
        UserApi.postMethod(handler, mContext, 3014, 3014,
                bodyPar, "https://www.api-host.example/api/article/comments/list", (BaseActivity) mContext);
    }

    /**
     * The parameter shadows the field id. The showProgress here is closed by hideProgress in both
     * the 4001 and the 4002 branch of handleMsg.
     */
    private void parise(String id) {
        showProgress("");
        HashMap<String, Object> bodyPar = new HashMap<>();
        bodyPar.put("article_id", id);
        UserApi.postMethod(handler, mContext, 3011, 3011,
                bodyPar, "https://www.api-host.example/api/article/like", (BaseActivity) mContext);
    }

    /**
     * Likes or unlikes one comment by its id. The row changes only when the 3012 reply succeeds.
     */
    private void pariseComment(String id) {
        showProgress("");
        HashMap<String, Object> bodyPar = new HashMap<>();
        bodyPar.put("comments_id", id);
        UserApi.postMethod(handler, mContext, 3012, 3012,
                bodyPar, "https://www.api-host.example/api/article/comments/like", (BaseActivity) mContext);
    }

    /**
     * Deletes the post. It is reached only from the title action shown to the author, and the 3016
     * reply closes the screen.
     */
    private void del() {
        showProgress("");
        HashMap<String, Object> bodyPar = new HashMap<>();
        bodyPar.put("article_id", id);
        UserApi.postMethod(handler, mContext, 3016, 3016,
                bodyPar, "https://www.api-host.example/api/article/del", (BaseActivity) mContext);
    }

    /**
     * Non-static inner class, so its click handler can read and write the activity's bean, map,
     * sort and pageIndex and post to handler. ButterKnife binds the fields from the header view.
     */
    class HeaderViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.gender_iv)
        ImageView genderIv;
        @BindView(R.id.gender_tv)
        TextView genderTv;
        @BindView(R.id.sex_ll)
        LinearLayout sexll;
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        @BindView(R.id.vip_icon_iv)
        ImageView vipIconIv;
        @BindView(R.id.lv_tv)
        TextView lvTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.year_tv)
        TextView yearTv;
        @BindView(R.id.love_tv)
        TextView loveTv;
        @BindView(R.id.year_tv1)
        TextView yearTv1;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.nineGrid)
        NineGridView nineGrid;
        @BindView(R.id.nineGrid2)
        NineGridView nineGrid2;
        @BindView(R.id.video_card)
        CardView videoCard;
        @BindView(R.id.video_cover_iv)
        ImageView videoCoverIv;
        @BindView(R.id.video_play_iv)
        ImageView videoPlayIv;
        @BindView(R.id.yin_time_tv)
        TextView yinTimeTv;
        @BindView(R.id.play_yin_iv)
        ImageView playYinIv;
        @BindView(R.id.play_yin_zan_iv)
        ImageView playYinZanIv;
        @BindView(R.id.yin_rl)
        RelativeLayout yinRl;
        @BindView(R.id.zhuafa_content_name_tv)
        TextView zhuafaContentNameTv;
        @BindView(R.id.zhuanfa_icon_iv)
        ImageView zhuanfaIconIv;
        @BindView(R.id.zhuanfa_gender_iv)
        ImageView zhuanfaGenderIv;
        @BindView(R.id.zhuanfa_gender_tv)
        TextView zhuanfaGenderTv;
        @BindView(R.id.zhuanfa_vip_iv)
        ImageView zhuanfaVipIv;
        @BindView(R.id.zhuanfa_vip_icon_iv)
        ImageView zhuanfaVipIconIv;
        @BindView(R.id.zhuanfa_lv_tv)
        TextView zhuanfaLvTv;
        @BindView(R.id.zhuanfa_name_tv)
        TextView zhuanfaNameTv;
        @BindView(R.id.zhuanfa_year_tv)
        TextView zhuanfaYearTv;
        @BindView(R.id.zhuanfa_love_tv)
        TextView zhuanfaLoveTv;
        @BindView(R.id.zhuanfa_address_tv)
        TextView zhuanfaAddressTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.zhuanfa_content_tv)
        TextView zhuanfaContentTv;
        @BindView(R.id.photo_card_one)
        CardView photoCardOne;
        @BindView(R.id.photo_rv)
        RecyclerView photoRv;
        @BindView(R.id.zhuanfa_nineGrid)
        NineGridView zhuanfaNineGrid;
        @BindView(R.id.zhuanfa_video_card)
        CardView zhuanfaVideoCard;
        @BindView(R.id.zhuanfa_video_cover_iv)
        ImageView zhuanfaVideoCoverIv;
        @BindView(R.id.zhuanfa_video_play_iv)
        ImageView zhuanfaVideoPlayIv;
        @BindView(R.id.zhuanfa_yin_time_tv)
        TextView zhuanfaYinTimeTv;
        @BindView(R.id.zhuanfa_play_yin_iv)
        ImageView zhuanfaPlayYinIv;
        @BindView(R.id.zhuanfa_play_yin_zan_iv)
        ImageView zhuanfaPlayYinZanIv;
        @BindView(R.id.zhuanfa_yin_rl)
        RelativeLayout zhuanfaYinRl;
        @BindView(R.id.zhuanfa_photo_card_one)
        CardView zhuanfaPhotoCardOne;
        @BindView(R.id.zhuanfa_photo_rv)
        RecyclerView zhuanfaPhotoRv;
        @BindView(R.id.zhuanfa_nineGrid2)
        NineGridView zhuanfaNineGrid2;
        @BindView(R.id.zhuanfa_photo_card_one_iv)
        ImageView zhuanfaPhotoCardOneIv;
        @BindView(R.id.time_ll)
        LinearLayout timeLl;
        @BindView(R.id.bot_ll)
        RelativeLayout botLl;
        @BindView(R.id.photo_card_one_iv)
        ImageView photoCardOneIv;
        @BindView(R.id.photo_ll)
        LinearLayout photoLl;
        @BindView(R.id.zhuanfa_photo_ll)
        LinearLayout zhuanfaPhotoLl;
        @BindView(R.id.zhuafa_content_del)
        TextView zhuafaContentDel;
        @BindView(R.id.share_iv)
        ImageView shareIv;
        @BindView(R.id.share_num_tv)
        TextView shareNumTv;
        @BindView(R.id.zan_iv)
        ImageView zanIv;
        @BindView(R.id.zan_num_tv)
        TextView zanNumTv;
        @BindView(R.id.comment_num_tv)
        TextView commentNumTv;
        @BindView(R.id.share_ll)
        LinearLayout shareLl;
        @BindView(R.id.zan_ll)
        LinearLayout zanLl;
        @BindView(R.id.comment_ll)
        LinearLayout commentLl;
        @BindView(R.id.paixu_hot_tv)
        TextView paixuHotTv;
        @BindView(R.id.paixu_time_tv)
        TextView paixuTimeTv;
        @BindView(R.id.have_data_ll)
        LinearLayout haveDataLl;
        @BindView(R.id.total_num_tv)
        TextView totalNumTv;
        @BindView(R.id.zhuafa_ll)
        LinearLayout zhuafaLl;

        /**
         * Binding happens in the constructor, so every field is usable once onInitView has created
         * the holder.
         */
        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves all header buttons. Avatar taps open profiles, the like area sends
         * the post like, and share opens a bottom popup. The video buttons open VideoPlayActivity,
         * the voice buttons switch icons and start or pause playback, and the two tabs change the
         * comment sort.
         */
        @OnClick({R.id.icon_iv, R.id.zhuanfa_icon_iv, R.id.zan_ll, R.id.share_ll, R.id.video_play_iv, R.id.zhuanfa_video_play_iv, R.id.play_yin_iv, R.id.play_yin_zan_iv, R.id.zhuanfa_play_yin_iv, R.id.zhuanfa_play_yin_zan_iv, R.id.paixu_hot_tv, R.id.paixu_time_tv})
        public void onViewClicked(View view) {
            // The post's own buttons wait for its details (3013); the sort tabs work at once.
            if (bean == null && view.getId() != R.id.paixu_hot_tv && view.getId() != R.id.paixu_time_tv) {
                return;
            }
            switch (view.getId()) {
                case R.id.icon_iv:
                    map = new HashMap<>();
                    map.put("type", 0);
                    map.put("id", bean.getUid());
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                    break;
                case R.id.zhuanfa_icon_iv:
                    map = new HashMap<>();
                    map.put("type", 0);
                    map.put("id", bean.getForwarding().getUid());
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                    break;
                // Liking requires login. isLike stores the state before the tap for use by the
                // 3011 branch.
                case R.id.zan_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    isLike = bean.isIs_like();
                    parise("" + bean.getArticle_id());
                    break;
                // The share popup is built from the current bean, so it reflects the most recent
                // detail reply.
                case R.id.share_ll:
                    //分享
                    new XPopup.Builder(mContext)
                            .popupPosition(PopupPosition.Bottom)
                            .hasStatusBarShadow(false)
                            .asCustom(new SharePop(DongtaiDetaiActivity.this, bean))
                            .show();
                    break;
                case R.id.video_play_iv:
                    // Opens the player with the video URL as the "url" extra.
                    map = new HashMap<>();
                    map.put("url", bean.getVideo_url());
                    UiManager.switcher(mContext, map, VideoPlayActivity.class);
                    break;
                case R.id.zhuanfa_video_play_iv:
                    map = new HashMap<>();
                    map.put("url", bean.getForwarding().getVideo_url());
                    UiManager.switcher(mContext, map, VideoPlayActivity.class);
                    break;
                // The icons switch to the pause state at once, and playback itself starts when
                // handleMsg handles 123.
                case R.id.play_yin_iv:
                    playYinIv.setVisibility(View.GONE);
                    playYinZanIv.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(123);
                    break;
                // Pausing restores the play icon and calls MediaHelper.pause(), the same call used
                // by the forwarded voice's pause button.
                case R.id.play_yin_zan_iv:
                    playYinIv.setVisibility(View.VISIBLE);
                    playYinZanIv.setVisibility(View.GONE);
                    MediaHelper.pause();
                    break;
                case R.id.zhuanfa_play_yin_iv:
                    zhuanfaPlayYinIv.setVisibility(View.GONE);
                    zhuanfaPlayYinZanIv.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(345);
                    break;
                case R.id.zhuanfa_play_yin_zan_iv:
                    zhuanfaPlayYinIv.setVisibility(View.VISIBLE);
                    zhuanfaPlayYinZanIv.setVisibility(View.GONE);
                    MediaHelper.pause();
                    break;
                // Switches to sorting by like count, highlights this tab and reloads from page 1.
                // The time tab below does the same with "created_at".
                case R.id.paixu_hot_tv:
                    headerViewHolder.paixuHotTv.setTextColor(getResources().getColor(R.color.zi992));
                    headerViewHolder.paixuTimeTv.setTextColor(getResources().getColor(R.color.txt_666666));
                    sort = "like_count";
                    pageIndex = 1;
                    getData();
                    break;
                case R.id.paixu_time_tv:
                    headerViewHolder.paixuHotTv.setTextColor(getResources().getColor(R.color.txt_666666));
                    headerViewHolder.paixuTimeTv.setTextColor(getResources().getColor(R.color.zi992));
                    sort = "created_at";
                    pageIndex = 1;
                    getData();
                    break;

            }
        }
    }


    /**
     * Layout holding the title, refresh layout, recycler, input bar and empty-state views bound
     * above.
     */
    @Override
    protected int getLayoutResource() {

        return R.layout.activity_dongtai_detail;
    }

    private List<AtBean> getAtBeanList(String text) {
        List<AtBean> list = new ArrayList<>();
        // 匹配 "@昵称"
        Pattern p = Pattern.compile("@[a-zA-Z_\u4e00-\u9fa5]{1,30}");
        Matcher m = p.matcher(text);
        // Each find() resumes after the previous match, so the spans come out in text order
        // without overlapping.
        while (m.find()) {
            AtBean atBean = new AtBean(m.group(), m.start(), m.end());
            list.add(atBean);
            Log.i("Find AT String", atBean.toString());
        }
        return list;
    }

    /**
     * Attaches a Clickable over each found span. A tap looks up the span's name among the chain
     * entries and opens that user's profile with the uid passed as "uid".
     */
    private SpannableString getClickSpannableString(String text, final List<AtBean> atBeanList, final List<AtBean> atBeanList1) {
        SpannableString spannableString = new SpannableString(text);
        //循环遍历，对每个配置的字串配置中的事件
        for (final AtBean atBean : atBeanList) {
            Clickable clickSpan = new Clickable(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View widget) {
                    for (int i = 0; i < atBeanList1.size(); i++) {
                        // substring(1) drops the "@" kept by the regex match, so the name can be
                        // compared with the plain nicknames collected in setHead. The first equal
                        // name wins, and a span with no equal name does nothing.
                        if (atBeanList1.get(i).getName().equals(atBean.getName().substring(1, atBean.getName().length()))) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("uid", atBeanList1.get(i).getUid());
                            UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                            break;
                        }
                    }
                }
            });
            // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly [start, end) and does not grow when text is
            // inserted at either edge.
            spannableString.setSpan(clickSpan, atBean.getStartPos(), atBean.getEndPos(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Leaving the screen pauses any voice playback and returns both play and pause icon pairs to
     * the play state, so the header matches the paused player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediaHelper.pause();
        headerViewHolder.playYinIv.setVisibility(View.VISIBLE);
        headerViewHolder.playYinZanIv.setVisibility(View.GONE);

        headerViewHolder.zhuanfaPlayYinIv.setVisibility(View.VISIBLE);
        headerViewHolder.zhuanfaPlayYinZanIv.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The shared player is released after the base teardown, once the screen is gone.
        MediaHelper.release();
    }
}
