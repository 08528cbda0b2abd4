/*
 * Plays a live stream for one live room while a chat room with the same id carries text and gift
 * messages between viewers. onInitView drives setup: it requests the user profile, reads the room
 * and stream URL from the intent, wires the lists and event subscriptions, creates the player
 * before starting it, joins the chat room and requests the room status. Server and chat replies
 * come back through handleMsg. The player events, the status reply and the notice events lead
 * either to a popup or to finish(). Leaving posts a leave request in finish() and stops playback
 * and quits the chat room in onDestroy.
 */
package com.zalrenix.lalifa.ui.live;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaisengao.likeview.like.KsgLikeView;
import com.lxj.xpopup.XPopup;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.liveutil.beauty.view.BeautyPanel;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.LiWuPop;
import com.zalrenix.lalifa.ui.common.choosePop.NoticePop;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.live.adapter.LiviAdapter;
import com.zalrenix.lalifa.ui.live.mode.LiveBean;
import com.zalrenix.lalifa.ui.live.mode.LiveStatusBean;
import com.zalrenix.lalifa.ui.live.mode.LiveTxtBean;
import com.zalrenix.lalifa.ui.rongyun.GiftMessage;
import com.zalrenix.lalifa.ui.rongyun.mode.GiftBean;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveActivity_player extends BaseActivity {
    private final static String TAG = LiveActivity_player.class.getSimpleName();


    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView pusherTxCloudView;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.switch_iv)
    ImageView switchIv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.liwu_iv)
    ImageView liwuIv;
    @BindView(R.id.heart_iv)
    ImageView heartIv;
    @BindView(R.id.meiyan_iv)
    ImageView meiyanIv;
    @BindView(R.id.gift_iv)
    ImageView giftIv;
    @BindView(R.id.gift_content)
    TextView giftContent;
    @BindView(R.id.gift_ll)
    LinearLayout giftLl;
    @BindView(R.id.input_ed)
    EditText inputEd;
    @BindView(R.id.send_iv)
    ImageView sendIv;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.live_view)
    KsgLikeView liveView;
    @BindView(R.id.livepusher_bp_beauty_pannel)
    BeautyPanel livepusherBpBeautyPannel;
    /**
     * Created in iniAdapter over txtBeanList; the chat consumers registered earlier in onInitView
     * dereference it whenever they fire.
     */
    private LiviAdapter liviAdapter;


    /**
     * Comes from the "data" intent extra; its liveroom_id is the chat room id and the id sent in
     * the status and leave requests.
     */
    private LiveBean livingBean;
    private LiveNumAdapter adapter;
    private List<String> list = new ArrayList<>();
    /**
     * Stream address from the "url" extra, passed unchanged to startPlay; it stays empty until
     * onInitView reads the extra.
     */
    private String urlPush="";
    /**
     * Shared by the 4001 and 4002 branches; each incoming message overwrites it.
     */
    NewsResponse<String> result;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_live_player;
    }

    /**
     * Codes 123 and 234 are posted by this activity itself with delays; 4001 and 4002 carry a
     * NewsResponse, and under 4002 the branch is chosen by arg1.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 123:
                // Hides the gift banner; setGift queues this 2000 ms after showing it.
                giftLl.setVisibility(View.GONE);
                break;
            case 234:
                // Posted 2 s after joinChatRoom succeeds; if the 3006 profile reply has not yet
                // filled userInfo, no entry notice is sent at all.
                if (userInfo==null)return;
                Log.d("dasdasda", "onSuccess+__________--joinChatRoom");
                Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM; // PRIVATE 为私聊会话类型
                // Sends the entry notice as a chat room text carrying this user's info, so other
                // viewers see who arrived.
                io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain("" + livingBean.getLiveroom_id(), conversationType, TextMessage.obtain("进入直播间"));
                message.getContent().setUserInfo(userInfo);
                RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                       // Only after the send succeeds is the notice also added to the local chat
                       // list, under this user's name.
                       LiveTxtBean bean=new LiveTxtBean();
                       bean.setName(userInfo.getName());
                       bean.setContent("进入直播间");
                       txtBeanList.add(bean);
                       liviAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
            case 4002:
                hideProgress();
                // Unchecked casts: the data object is read as a Map and mapped to a bean with
                // GsonUtil.
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3006:
                        // Profile reply: stores the nickname in preferences and builds the chat
                        // identity from unique_id, nickname and avatar.
                        InfoDetailBean userBeanTo = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoDetailBean.class);
                        if (userBeanTo!=null){
                            UserInfoBean user=userBeanTo.getUser();
                            if (user != null) {
                                PreferencesManager.getInstance().putString("name",user.getNickname());
                            }
                            if (user != null && !StringUtil.isNullOrEmpty(user.getUnique_id() + "")) {
                                // A null avatar gives a null portrait Uri rather than parsing
                                // null.
                                userInfo = new UserInfo(user.getUnique_id() + "", user.getNickname(), user.getAvatar() == null ? null : Uri.parse(user.getAvatar()));
                            }
                        }
                        break;
                    case 3082:
                        // Status reply: status 1 does nothing, 2 and 3 open a NoticePop with 12 or
                        // 13, the same numbers that name the notice12 and notice13 events that
                        // finish this screen.
                        LiveStatusBean bean=GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), LiveStatusBean.class);
                        if (bean!=null){
                            switch (bean.getStatus()){
                                case 1://直播
                                    break;
                                case 2:
                                    //结束
                                    new XPopup.Builder(mContext).hasStatusBarShadow(false).asCustom(new NoticePop(this,12)).show();
                                    break;
                                case 3:
                                    //封禁
                                    new XPopup.Builder(mContext).hasStatusBarShadow(false).asCustom(new NoticePop(this,13)).show();
                                    break;

                            }
                        }
                        break;
                }
                break;
            case 4001:
                hideProgress();
                try {
                    // Any failure reading the reply, such as a non-NewsResponse obj, is caught and
                    // only printed, after the progress indicator is already hidden.
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters here: initPusher must run before startPush and iniLensener, which both use
     * txLivePlayer, and livingBean must be read before startPush joins the chat room.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onInitView() {
        super.onInitView();
        getData();
        iniHeart();
        // Read after getData has been started; setView runs only when the extra is present.
        livingBean = (LiveBean) getIntent().getSerializableExtra("data");
        urlPush=getIntent().getStringExtra("url");
        if (livingBean != null) setView();
        adapter = new LiveNumAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(adapter);
        // Incoming chat text is appended, the list refreshed and scrolled to the newest entry.
        mRxManager.on("chatRoom_txt", new Consumer<LiveTxtBean>() {
            @Override
            public void accept(LiveTxtBean bean) throws Exception {
                Log.d("dasdasda", "onSuccess+__________--chatRoom_txt");
                txtBeanList.add(bean);
                liviAdapter.notifyDataSetChanged();
                if (txtBeanList.size()>0)recycler1.scrollToPosition(txtBeanList.size()-1);
            }
        });
        mRxManager.on("chatRoom_gift", new Consumer<GiftBean>() {
            @Override
            public void accept(GiftBean giftBean) throws Exception {
                Log.d("dasdasda", "onSuccess+__________--chatRoom_gift");
                // Mode 1 shows the sender's name in the banner, unlike mode 0 used for this user's
                // own gifts.
                setGift(giftBean, 1);
            }
        });
        mRxManager.on("liwu_live", new Consumer<com.zalrenix.lalifa.ui.mine.mode.GiftBean>() {
            @Override
            public void accept(com.zalrenix.lalifa.ui.mine.mode.GiftBean bean) throws Exception {
                // Gifts chosen in the gift popup reach sendGift through this liwu_live event.
                sendGift(bean);
            }
        });

        iniAdapter();
        initPusher();
        startPush();
        // notice12 and notice13 both end the screen through finish(), which also posts the leave
        // request.
        mRxManager.on("notice12", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                finish();
            }
        });

        mRxManager.on("notice13", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                finish();
            }
        });
        // First status check; later checks are triggered by player events in iniLensener.
        getStatus();
        iniLensener();

    }
    /**
     * Fills the header with the host's circular avatar (default_header as placeholder), nickname
     * or empty text, and "ID:" plus uid.
     */
    private void setView(){
        UserInfoBean user=livingBean.getUser();
        if (user!=null){
            Glides.getInstance().loadCircle(mContext,user.getAvatar(),iconIv,R.drawable.default_header);
            nameTv.setText(!StringUtil.isNullOrEmpty(user.getNickname()) ? user.getNickname() : "");
            idTv.setText(!StringUtil.isNullOrEmpty(user.getUid() + "") ? "ID:" + user.getUid() : "");

        }
    }


    /**
     * Every exit path here (back, notice events) goes through finish(), so the leave request is
     * posted once per such exit.
     */
    @Override
    public void finish() {
        super.finish();
        leave();
    }

    /**
     * Playback and chat room teardown happen here rather than in finish(), after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPush();
    }

    /**
     * Clicks on ids without a case below do nothing.
     */
    @OnClick({R.id.close_iv, R.id.back_iv, R.id.liwu_iv, R.id.heart_iv, R.id.meiyan_iv, R.id.send_iv,R.id.send_tv, 2131296610, 2131296846, 2131297397})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                // Close asks for confirmation through NoticePop 10 instead of leaving directly.
                new XPopup.Builder(mContext).hasStatusBarShadow(false).asCustom(new NoticePop(this,10)).show();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.liwu_iv:
                // Opens the gift chooser with mode 3 and the host's uid.
                new XPopup.Builder(this).hasStatusBarShadow(false).asCustom(new LiWuPop(this, 3,livingBean.getUid())).show();
                break;
            case R.id.heart_iv:
                liveView.addFavor();
                break;
            case R.id.meiyan_iv:
                livepusherBpBeautyPannel.setVisibility(View.VISIBLE);
                break;
            case R.id.send_iv:
            case R.id.send_tv:
                // The check runs on the untrimmed text, while sendTxt trims before sending.
                if (StringUtil.isNullOrEmpty(inputEd.getText().toString())) {
                    showMessage("请输入内容");
                    return;
                }
                sendTxt();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initPusher() {
        // Binds the player to the cloud video view so frames render there.
        txLivePlayer = new TXLivePlayer(this);
        txLivePlayer.setPlayerView(pusherTxCloudView);
    }

    private void startPush() {
        String liveUrl = urlPush;
        // Plays the URL as RTMP live, then joins the chat room.
        txLivePlayer.startPlay(liveUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        joinChatRoom();
    }

    private void stopPush() {
        txLivePlayer.stopPlay(true); // true代表清除最后一帧画面
        // The video view is destroyed after playback stops, then the chat room is left.
        pusherTxCloudView.onDestroy();
        quitChatRoom();
    }
    TXLivePlayer txLivePlayer;
    //start-------------融云--------------------
    private void joinChatRoom() {
        // The room id is the live room id as a string; on success the entry notice is scheduled
        // through code 234 with a 2000 ms delay.
        String chatroomId = livingBean.getLiveroom_id() + "";
        RongIMClient.getInstance().joinChatRoom(chatroomId, 50, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                handler.sendEmptyMessageDelayed(234, 2000);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * Both callbacks are empty, so a failed quit is not reported.
     */
    private void quitChatRoom() {
        String chatroomId = livingBean.getLiveroom_id() + "";
        RongIMClient.getInstance().quitChatRoom(chatroomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    /**
     * Requests room info with 10 members in ascending order and shows the total minus one followed
     * by "人".
     */
    private void getChatInfo() {
        String chatroomId = livingBean.getLiveroom_id() + "";
        RongIMClient.getInstance().getChatRoomInfo(chatroomId, 10, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC, new RongIMClient.ResultCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                 // For example a total of 11 shows "10人".
                 numTv.setText((chatRoomInfo.getTotalMemberCount() - 1) + "人");
                Log.d("dasdasda", "onSuccess+__________--getChatInfogetTotalMemberCount" + chatRoomInfo.getTotalMemberCount());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("dasdasda", "errorCode+__________--getChatInfo");
            }
        });
    }


    /**
     * Shared by incoming texts, this user's own texts and the entry notice; every add is followed
     * by notifyDataSetChanged.
     */
    private List<LiveTxtBean> txtBeanList = new ArrayList<>();
    /**
     * Sends the trimmed input as a chat room text with userInfo attached; the local list, input
     * and keyboard change only on success.
     */
    private void sendTxt() {
        String content = inputEd.getText().toString().trim();
        Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM; // PRIVATE 为私聊会话类型
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain("" + livingBean.getLiveroom_id(), conversationType, TextMessage.obtain(content));
        message.getContent().setUserInfo(userInfo);
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                LiveTxtBean bean=new LiveTxtBean();
                // Own messages are labeled with UserUtil's name, not userInfo's nickname.
                bean.setName(UserUtil.getUserName());
                bean.setContent(content);
                txtBeanList.add(bean);
                liviAdapter.notifyDataSetChanged();
                if (txtBeanList.size()>0)recycler1.scrollToPosition(txtBeanList.size()-1);
                // Clears the input and calls hintKbTwo; on error the text stays for another try.
                inputEd.setText("");
                hintKbTwo();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });

    }
    /**
     * Wraps the chosen gift's image, title and this user's name in a GiftBean, sends it as a
     * GiftMessage through RongIM, and shows the banner in mode 0 on success.
     */
    private void sendGift(com.zalrenix.lalifa.ui.mine.mode.GiftBean bean) {
        Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM; // PRIVATE 为私聊会话类型
        String targetId = livingBean.getLiveroom_id() + "";

        GiftBean giftBean=new GiftBean(bean.getImg(),bean.getTitle(),UserUtil.getUserName());
        // The gift travels as the JSON text of GiftBean inside GiftMessage.
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, conversationType, GiftMessage.obtain(GsonUtil.getJson(giftBean), ""));
        RongIM.getInstance().sendMessage(message, "礼物消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.d("ASDAS","sendGift---onSuccess");
                setGift(giftBean, 0);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("ASDAS","sendGift---onError");
            }
        });

    }

    /**
     * Asks for up to 30 history messages from timestamp 0 in ascending order; neither callback
     * acts on the outcome.
     */
    private void getMessage() {
        String targetId = livingBean.getLiveroom_id() + "";
        RongIMClient.getInstance().getChatroomHistoryMessages(targetId, 0L, 30, RongIMClient.TimestampOrder.RC_TIMESTAMP_ASC, new IRongCallback.IChatRoomHistoryMessageCallback() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> list, long l) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }


    //end-------------融云--------------------


    private void iniAdapter() {
        // Vertical list for chat lines, backed directly by txtBeanList.
        liviAdapter = new LiviAdapter(mContext, txtBeanList);
        recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        recycler1.setAdapter(liviAdapter);
    }

    /**
     * Shows the banner with the gift image; i == 0 gives "你赠送一个" plus the gift, any other value
     * puts the sender name first.
     */
    private void setGift(GiftBean bean, int i) {
        giftLl.setVisibility(View.VISIBLE);
        Glides.getInstance().load(mContext, bean.getGiftUrl(), giftIv);
        if (i == 0) {
            giftContent.setText("你赠送一个" + bean.getContent());
        } else {
            giftContent.setText(bean.getUsername() + "赠送一个" + bean.getContent());
        }

        // Each call queues its own hide, so with two gifts 1 s apart the first hide arrives 1 s
        // after the second banner appears.
        handler.sendEmptyMessageDelayed(123, 2000);
    }

    //start- ------网络请求-----
    private void getData() {
        // Profile request with code 3006 and no body; its reply fills userInfo, which the entry
        // notice and chat texts need.
        UserApi.postMethod(handler, mContext, 3006, 3006, null, "https://www.app-server.example/api/center", ((BaseActivity) mContext));
    }
    /**
     * Posts the room id with code 3094; handleMsg's 4002 switch has no case for 3094, so such a
     * reply only hides progress.
     */
    private void leave() {
        Log.d("ADASDASDAS","leave--------------");
        Map<String,Object>map=new HashMap<>();
        map.put("liveroom_id",livingBean.getLiveroom_id());
        UserApi.postMethod(handler, mContext, 3094, 3094, map, "https://www.app-server.example/api/live/leave", ((BaseActivity) mContext));
    }
    //检测直播状态
    private void getStatus() {
        // Sends the room id with code 3082, the arg1 value the status branch of handleMsg reads.
        Map<String, Object> map = new HashMap<>();
        map.put("liveroom_id", livingBean.getLiveroom_id());
        UserApi.postMethod(handler, mContext, 3082, 3082, map, "https://www.app-server.example/api/live/status", ((BaseActivity) mContext));
    }

    //end- -----网络请求-----



    private void iniHeart() {
        // Gives the like view four heart drawables to use for the favor animation started by the
        // heart button.
        List<Integer> imges = new ArrayList<>();
        imges.add(R.drawable.heart1);
        imges.add(R.drawable.heart2);
        imges.add(R.drawable.heart3);
        imges.add(R.drawable.heart4);
        liveView.addLikeImages(imges);
    }
    /**
     * Null until the 3006 branch builds it from the profile reply.
     */
    private UserInfo userInfo;
    /**
     * Must run after initPusher, since it sets the listener on txLivePlayer.
     */
    private void iniLensener() {
        txLivePlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int i, Bundle bundle) {
                // Both event codes trigger the same status check, so an ended or banned room is
                // reported through the 3082 branch.
                if (i==-2301){
                    getStatus();
                }else if (i==2006){
                    getStatus();
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

            }
        });
    }
}
