package com.zalrenix.lalifa.ui.chat.fragment;

import android.net.Uri;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.FachuzanActivity;
import com.zalrenix.lalifa.ui.chat.NewFriendActivity;
import com.zalrenix.lalifa.ui.chat.XitongActivity;
import com.zalrenix.lalifa.ui.chat.mode.UnreadNumBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.utils.Urls;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages tab: entries for new friends, system notices, likes, comments and @s with their
 * unread counts, reloaded whenever one of those screens posts "unread", above the IM conversations.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {
    private final List<Conversation> conversations = new ArrayList<>();
    private BaseQuickAdapter<Conversation, BaseViewHolder> adapter;
    /**
     * While the view exists this sits in RongIMClient.WATCHERS, and each run reloads the
     * conversation list.
     */
    private final Runnable watcher = new Runnable() {
        @Override
        public void run() {
            getConversations();
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        for (int id : new int[]{R.id.new_friend_rl, R.id.xitong_rl, R.id.zan_rl, R.id.comment_rl, R.id.at_rl}) {
            getView().findViewById(id).setOnClickListener(this);
        }
        mRxManager.on("unread", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getUnread();
            }
        });
        adapter = new BaseQuickAdapter<Conversation, BaseViewHolder>(R.layout.item_conversation, conversations) {
            @Override
            protected void convert(BaseViewHolder helper, Conversation item) {
                // The row shows the target id until that user's info is cached.
                UserInfo info = RongIM.getInstance().getUserInfo(item.getTargetId());
                helper.setText(R.id.name_tv, info != null ? info.getName() : item.getTargetId());
                MessageContent last = item.getLatestMessage();
                IContainerItemProvider.MessageProvider provider = last == null ? null : RongIM.getInstance().getMessageProvider(last.getClass());
                // Text messages show as they are and images as [图片]. Other kinds use their
                // provider's summary, else [消息], and a chat with no latest message also shows
                // [消息].
                helper.setText(R.id.content_tv, last instanceof TextMessage ? ((TextMessage) last).getContent() : last instanceof ImageMessage ? "[图片]"
                        : provider != null ? provider.getContentSummary(last) : "[消息]");
                helper.setText(R.id.num_tv, String.valueOf(item.getUnreadMessageCount()));
                // The count badge shows only when the unread count is above zero.
                helper.setGone(R.id.num_tv, item.getUnreadMessageCount() > 0);
            }
        };
        RecyclerView list = getView().findViewById(R.id.conversation_rv);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Conversation c = conversations.get(position);
                UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
                RongIM.getInstance().startConversation(mContext, c.getConversationType(), c.getTargetId(), info != null ? info.getName() : c.getTargetId(), null);
            }
        });
        // Paired with the removal in onDestroyView. The two must stay matched so the watcher is
        // not left registered after the view is gone.
        RongIMClient.WATCHERS.add(watcher);
        getUnread();
        getConversations();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The tab is hidden and shown, not recreated, so the counts and the list reload on each
        // showing.
        if (!hidden) {
            getUnread();
            getConversations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until onInitView has run. A hidden tab waits for onHiddenChanged
        // instead.
        if (adapter != null && !isHidden()) getConversations();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.WATCHERS.remove(watcher);
        super.onDestroyView();
    }

    /** The private chats, newest first; names of the other side not yet known are asked for. */
    private void getConversations() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                // The reply may arrive after the fragment has left its activity.
                if (!isAdded()) return;
                conversations.clear();
                for (Conversation c : list) {
                    // Only private chats are listed; every other conversation type is skipped.
                    if (c.getConversationType() != Conversation.ConversationType.PRIVATE) continue;
                    conversations.add(c);
                    // One request is sent per uncached target on every load. Its 3068 reply fills
                    // the cache and redraws the list.
                    if (RongIM.getInstance().getUserInfo(c.getTargetId()) == null) {
                        Map<String, String> map = new HashMap<>();
                        map.put("unique_id", c.getTargetId());
                        UserApi.postMethod(handler, mContext, 3068, 3068, map, "http://www.app-host.example/api/userinfo/uniqueid", (BaseActivity) mContext);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // On error the list keeps what it showed before.
            @Override
            public void onError(RongIMClient.ErrorCode code) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        // zan_rl opens FachuzanActivity with type 0, comment_rl with 1 and at_rl with 2. The first
        // two entries return early with their own screens.
        switch (v.getId()) {
            case R.id.new_friend_rl:
                UiManager.switcher(mContext, NewFriendActivity.class);
                return;
            case R.id.xitong_rl:
                UiManager.switcher(mContext, XitongActivity.class);
                return;
            case R.id.zan_rl:
                map.put("type", 0);
                break;
            case R.id.comment_rl:
                map.put("type", 1);
                break;
            case R.id.at_rl:
                map.put("type", 2);
                break;
        }
        UiManager.switcher(mContext, map, FachuzanActivity.class);
    }

    private void getUnread() {
        UserApi.postMethod(handler, mContext, 3102, 3102, new HashMap(), Urls.GET_UNREAD_NUM, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        if (msg.what == 4002 && msg.arg1 == 3068) {
            UserInfoBean user = GsonUtil.map2Bean((Map) ((NewsResponse) msg.obj).getDataObject(), UserInfoBean.class);
            if (user != null) {
                // Caching the user lets convert() show the name. The whole list is redrawn because
                // the matching row is not tracked.
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.getUnique_id() + "", user.getNickname(), Uri.parse(user.getAvatar() + "")));
                adapter.notifyDataSetChanged();
            }
        }
        if (msg.what == 4002 && msg.arg1 == 3102) {
            UnreadNumBean bean = GsonUtil.map2Bean((Map) ((NewsResponse) msg.obj).getDataObject(), UnreadNumBean.class);
            // A reply that does not parse leaves all badges as they were.
            if (bean == null) return;
            setNum(R.id.new_friend_num_tv, bean.getNew_friends());
            setNum(R.id.xitong_num_tv, bean.getSystem());
            setNum(R.id.zan_num_tv, bean.getLike());
            setNum(R.id.comment_num_tv, bean.getComments());
            setNum(R.id.at_num_tv, bean.getAt());
        }
    }

    private void setNum(int id, int num) {
        TextView tv = getView().findViewById(id);
        // Counts above 99 show as 99+, so 150 reads 99+. Zero or less hides the badge.
        tv.setText(num > 99 ? "99+" : String.valueOf(num));
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
    }
}
