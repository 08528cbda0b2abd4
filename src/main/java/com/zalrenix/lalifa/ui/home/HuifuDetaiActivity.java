/*
 * Shows one comment and its replies. onInitView reads the comment id and article id from the
 * intent, puts the comment in a header row above a reply list, and requests the first page of
 * replies. Each request goes through UserApi.postMethod with a request code, and handleMsg takes
 * the answers: what 4001 carries a failure and 4002 a success, with arg1 matching the request
 * code. Reply pages fill the shared list and the header, likes either update a row or trigger a
 * reload, and posting a reply reloads page one. Typed text arrives through RxManager events, and
 * pid decides which comment the new reply targets.
 */
package com.zalrenix.lalifa.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.DateUtil;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.InputDialog1;
import com.zalrenix.lalifa.ui.home.adapter.CommentAdapter1;
import com.zalrenix.lalifa.ui.home.mode.CommentBean;
import com.zalrenix.lalifa.ui.home.mode.CommentTopHuifuBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.MyTitleView;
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
 * 回复的详情页面
 */

public class HuifuDetaiActivity extends BaseActivity {

    //定义控件

    @BindView(R.id.top_title)
    MyTitleView topTitle;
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
    @BindView(R.id.input_ed)
    TextView inputEd;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;

    /**
     * The adapter holds this same list, so it is changed in place and then notified rather than
     * replaced.
     */
    private List<CommentBean> list = new ArrayList<>();
    private CommentAdapter1 adapter;

    /**
     * Index into list of the reply whose like request is pending; set back to -1 once the 3012
     * answer is handled.
     */
    private int operatePos = -1;//操作的位置

    /**
     * When non-empty, addComment sends it as comments_pid so the new reply targets that reply
     * instead of the comment with id. The close event empties it again.
     */
    private String pid = "";//操作的pid

    /**
     * Starts at 1. Load-more raises it before requesting, and a failed reply-list request lowers
     * it back.
     */
    private int pageIndex = 1;//分页的页码
    /**
     * Both sort values are sent unchanged with each reply-list request, asking for descending
     * order of created_at.
     */
    private String sort = "created_at";
    private String sortType = "desc";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_dongtai_detail;
    }

    /**
     * id is the comment whose replies are listed and artId is the article a new reply is posted
     * under; both are 0 when the intent lacks them.
     */
    private int id, artId;
    NewsResponse<String> result;

    private boolean isLike;
    /**
     * The comment shown in the header, taken from the latest reply-list answer. It stays null
     * until the first answer arrives, and until then header taps do nothing.
     */
    private CommentBean bean;
    private CommentBean commentBean;
    /**
     * Extras for opening a profile page; rebuilt on each avatar tap.
     */
    private Map map;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Example: load-more moves pageIndex from 1 to 2, and that request fails with code
                // 3014, so pageIndex returns to 1 and the next load-more asks for page 2 again.
                // Page 1 is never lowered.
                if (msg.arg1 == 3014 && pageIndex > 1) pageIndex--;
                // The failure object is read only for its message; a failed cast or a null result
                // is caught and printed instead of crashing.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002://成功
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // The header comment's like changed. Instead of editing bean, page 1 is
                    // reloaded so the header and the list both come back from the server.
                    case 3011:
                        pageIndex = 1;
                        getData();
                        break;
                    case 3012:
                        // The count moves one step away from the state saved before the request.
                        // For example, a reply that was liked with 5 likes becomes not liked with
                        // 4.
                        int zan2 = list.get(operatePos).getLike_count();
                        if (isLikeComment) {//已赞
                            list.get(operatePos).setIs_like(false);
                            list.get(operatePos).setLike_count(zan2 - 1);
                        } else {
                            list.get(operatePos).setIs_like(true);
                            list.get(operatePos).setLike_count(zan2 + 1);
                        }
                        adapter.notifyDataSetChanged();
                        operatePos = -1;
                        break;
                    // Page 1 replaces the list and later pages append to it, so pull-to-refresh
                    // never duplicates rows.
                    case 3014: {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The data object arrives as a map and is converted into the bean; its
                        // info part holds the header comment.
                        CommentTopHuifuBean commentResponse = GsonUtil.map2Bean((Map) result.getDataObject(), CommentTopHuifuBean.class);
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // An empty or missing reply list leaves the list as it is, so an empty
                        // last page keeps the rows already loaded.
                        if (commentResponse.getReply_list().getData() != null && commentResponse.getReply_list().getData().size() > 0) {
                            list.addAll(commentResponse.getReply_list().getData());
                        }
                        if (commentResponse.getInfo() != null) {
                            bean = commentResponse.getInfo();
                            setHead(headerViewHolder, bean);
                        }
                        adapter.notifyDataSetChanged();
                        // The empty-state layout depends only on the replies; the header stays in
                        // the adapter either way.
                        if (list.size() == 0) {
                            list_no_data_lay.setVisibility(View.VISIBLE);
                        } else {
                            list_no_data_lay.setVisibility(View.GONE);
                        }
                    }
                    break;
                    case 3015:
                        // Page 1 is reloaded so the new reply appears in the server's order. pid
                        // is left unchanged, so the next reply goes to the same target until the
                        // close event clears it.
                        pageIndex = 1;
                        getData();
                        inputEd.setText("");
                        hintKbTwo();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        id = getIntent().getIntExtra("id", 0);//评论id，作为请求参数

        artId = getIntent().getIntExtra("artId", 0);

        //标题内容

        topTitle.setTitle("评论详情");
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

        adapter = new CommentAdapter1(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Inflating with the recycler as parent but not attaching gives the header the recycler's
        // layout params; the adapter then shows it as a header row.
        View headView = getLayoutInflater().inflate(R.layout.item_comment, recycler, false);
        adapter.addHeaderView(headView);
        // The holder binds the header's views and clicks, and setHead fills it later from bean.
        headerViewHolder = new HeaderViewHolder(headView);
        recycler.setAdapter(adapter);
        // Child taps on reply rows, with position used directly as an index into list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.icon_iv:
                        map = new HashMap();
                        map.put("type", 0);
                        map.put("id", list.get(position).getUid());
                        UiManager.switcher(mContext, map, InfoDetaiActivity.class);

                        break;
                    case R.id.zan_ll:
                        // The position and the like state before the request are saved before the
                        // login check, so the 3012 answer knows which row to update and in which
                        // direction to move the count.
                        operatePos = position;
                        isLikeComment = list.get(position).isIs_like();
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        pariseComment(list.get(position).getComments_id() + "");
                        break;
                    // Tapping a reply's name makes it the reply target: pid is set and the input
                    // shows its nickname. Both add_comment events below then post through
                    // addComment, which uses pid.
                    case R.id.name_ll:
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginActivity.class);
                            return;
                        }
                        pid = list.get(position).getComments_id() + "";
                        inputEd.setHint("回复 " + list.get(position).getUser().getNickname());
                        //在输入框添加文字
                        new InputDialog1(mContext, 1, "回复 " + list.get(position).getUser().getNickname()).show();
                        break;
                }


            }
        });
        // Pull-to-refresh restarts from page 1, and the 3014 answer then clears the list before
        // adding.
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
                // The page is incremented before the request; if the request fails, the index
                // is lowered again.
                pageIndex++;
                getData();
            }
        });
        getData();
        // Drops the reply target and restores the default hint, so the next post goes to the
        // comment with id.
        mRxManager.on("close_comment_hui", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pid = "";
                inputEd.setText("");
                inputEd.setHint("请输入评论内容");

            }
        });
        // Both add events post the received text the same way; addComment chooses the parent from
        // pid.
        mRxManager.on("add_comment_lv1_hui", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                addComment(s);
            }
        });
        mRxManager.on("add_comment_lv2_hui", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                addComment(s);
            }
        });
    }

    /**
     * Assigned in onInitView before the first getData call, and setHead in the 3014 answer draws
     * into it.
     */
    HeaderViewHolder headerViewHolder;

    /**
     * Holds the header row's views. As an inner class it reads and writes the activity's bean, map
     * and mContext.
     */
    class HeaderViewHolder {
        @BindView(R.id.icon_iv)
        ImageView iconIv;
        @BindView(R.id.vip_icon_iv)
        ImageView vipIconIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.vip_iv)
        ImageView vipIv;
        @BindView(R.id.lv_tv)
        TextView lvTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.zan_iv)
        ImageView zanIv;
        @BindView(R.id.zan_num_tv)
        TextView zanNumTv;
        @BindView(R.id.zan_ll)
        LinearLayout zanLl;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.replay_name_tv)
        TextView replayNameTv;
        @BindView(R.id.replay_count_tv)
        TextView replayCountTv;
        @BindView(R.id.ll_replay)
        LinearLayout llReplay;

        public HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Avatar taps open the author's profile with type 0. A like-row tap needs a login and
         * sends a like with code 3011, whose answer reloads page 1.
         */
        @OnClick({R.id.icon_iv, R.id.zan_ll})
        public void onViewClicked(View view) {
            if (bean == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.icon_iv:
                    map = new HashMap();
                    map.put("type", 0);
                    map.put("id", bean.getUid());
                    UiManager.switcher(mContext, map, InfoDetaiActivity.class);

                    break;
                case R.id.zan_ll:
                    if (!UserUtil.isLogin()) {
                        UiManager.switcher(mContext, LoginActivity.class);
                        return;
                    }
                    isLike = bean.isIs_like();
                    pariseComment1(bean.getComments_id() + "");
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The input field and the send button act the same: after a login check, both open the input
     * dialog with 0 and an empty hint.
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
                //弹出输入框
                new InputDialog1(mContext, 0, "").show();
                break;
        }
    }

    private void getDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("article_id", id);
        UserApi.postMethod(handler, mContext, 3013, 3013, params, "https://www.backend.example/api/article/info", (BaseActivity) mContext);
    }

    private boolean isLikeComment;

    /**
     * Posts a reply under artId and handles the answer under code 3015. For example, after tapping
     * a reply whose comments_id is 57, pid is "57" and the post targets that reply; after the
     * close event it targets id again.
     */
    private void addComment(String content) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("article_id", artId);
        params.put("content", content);
        if (!StringUtil.isNullOrEmpty(pid)) {
            params.put("comments_pid", pid);
        } else {
            params.put("comments_pid", id);
        }
        UserApi.postMethod(handler, mContext, 3015, 3015, params, "https://www.backend.example/api/article/comments/save", (BaseActivity) mContext);
    }

    /**
     * Requests one page of up to 100 replies to comment id, handled under code 3014. Callers set
     * pageIndex first.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("comments_id", id);
        params.put("sort", sort);
        params.put("sortType", sortType);
        params.put("page", pageIndex);
        params.put("pageSize", "100");
        UserApi.postMethod(handler, mContext, 3014, 3014, params, "https://www.backend.example/api/article/comments/reply/list", (BaseActivity) mContext);
    }

    /**
     * Same endpoint and parameters as pariseComment1, but code 3012 makes the answer update the
     * row at operatePos in place. The progress shown here is hidden by handleMsg on both success
     * and failure.
     */
    private void pariseComment(String commentId) {

        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("comments_id", commentId);
        UserApi.postMethod(handler, mContext, 3012, 3012, params, "https://www.backend.example/api/article/comments/like", (BaseActivity) mContext);
    }

    /**
     * Code 3011 makes the answer reload page 1 instead of editing a row.
     */
    private void pariseComment1(String commentId) {

        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("comments_id", commentId);
        UserApi.postMethod(handler, mContext, 3011, 3011, params, "https://www.backend.example/api/article/comments/like", (BaseActivity) mContext);
    }

    private void del() {
        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("article_id", id);
        UserApi.postMethod(handler, mContext, 3016, 3016, params, "https://www.backend.example/api/article/del", (BaseActivity) mContext);
    }

    /**
     * Fills the header from a comment. User fields are set only when user is non-null, then the
     * like count, like icon, time and content. Missing avatar, nickname, time or content show as
     * empty text, and a missing count shows 0.
     */
    private void setHead(HeaderViewHolder holder, CommentBean showDatabean) {
        UserInfoBean user = showDatabean.getUser();
        if (user != null) {
            Glides.getInstance().loadCircle(mContext, StringUtil.isNullOrEmpty(user.getAvatar()) ? "" : user.getAvatar(), holder.iconIv, R.drawable.default_header);
            holder.nameTv.setText(StringUtil.isNullOrEmpty(user.getNickname()) ? "" : user.getNickname());
            if (StringUtil.isNullOrEmpty(user.getIs_vip() + "")) {
                holder.vipIv.setVisibility(View.GONE);
                holder.vipIconIv.setVisibility(View.GONE);
            } else {
                // An is_vip of 0 hides both VIP views, and 1 shows them and picks the badge by
                // vip_type 0, 1 or 2. Any other value leaves the views as they were.
                switch (user.getIs_vip()) {
                    case 0:
                        holder.vipIv.setVisibility(View.GONE);
                        holder.vipIconIv.setVisibility(View.GONE);
                        break;
                    case 1:
                        holder.vipIv.setVisibility(View.VISIBLE);
                        holder.vipIconIv.setVisibility(View.VISIBLE);
                        switch (user.getVip_type()) {
                            case 0:
                                holder.vipIv.setImageResource(R.drawable.vip_pu);
                                break;
                            case 1:
                                holder.vipIv.setImageResource(R.drawable.ji_vip);
                                break;
                            case 2:
                                holder.vipIv.setImageResource(R.drawable.vip_nian);

                                break;
                        }
                        break;
                }

            }
            if (!StringUtil.isNullOrEmpty(user.getLevel() + "")) {
                // Levels above StringUtil.level get the second background, and equal or lower
                // levels get the first. For example, if the threshold were 10, level 11 would use
                // level_bg2 and level 10 would use level_bg.
                if (user.getLevel() > StringUtil.level) {
                    holder.lvTv.setBackgroundResource(R.drawable.level_bg2);
                } else {
                    holder.lvTv.setBackgroundResource(R.drawable.level_bg);
                }
                holder.lvTv.setVisibility(View.VISIBLE);
                holder.lvTv.setText(user.getLevel() + "");
            } else {
                holder.lvTv.setVisibility(View.GONE);
            }

        }

        holder.zanNumTv.setText(StringUtil.isNullOrEmpty(showDatabean.getLike_count() + "") ? "0" : showDatabean.getLike_count() + "");
        // The icon follows is_like from the server answer, so after a 3011 reload it shows the new
        // state.
        if (showDatabean.isIs_like()) {
            holder.zanIv.setImageResource(R.drawable.zan_yes);
        } else {
            holder.zanIv.setImageResource(R.drawable.zan);
        }
        String time2 = StringUtil.isNullOrEmpty(showDatabean.getCreated_at() + "") ? "" : DateUtil.convertTimeToFormat(showDatabean.getCreated_at());
        holder.timeTv.setText(time2);
        holder.contentTv.setText(StringUtil.isNullOrEmpty(showDatabean.getContent()) ? "" : showDatabean.getContent());
    }
}
