/*
 * Runs the broadcaster side of a live room: it reads a LiveBean from the launching intent, shows a
 * camera preview, pushes the stream to the bean's push URL, and joins the matching chat room so
 * that chat text, gift banners, the member count and floating hearts appear over the video.
 * onInitView sets the order: the user-info request, the heart images, the room data, the bus
 * subscriptions and the chat adapter, then initPusher (which also registers the call and rotation
 * listeners), then startPush (which joins the chat room, reads the member count and posts the
 * start request). Network replies come back through handleMsg on the shared handler. mIsPushing
 * and mIsPrivateMode decide whether the call listener, pause and the push-event callback touch the
 * pusher.
 */
package com.zalrenix.lalifa.ui.live;

import android.app.Service;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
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
import com.zalrenix.base.control.ToastUtil;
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
import com.zalrenix.lalifa.ui.live.mode.LiveTxtBean;
import com.zalrenix.lalifa.ui.rongyun.GiftMessage;
import com.zalrenix.lalifa.ui.rongyun.mode.GiftBean;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.utils.video.MediaHelper;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXLog;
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

public class LiveActivity_pusher extends BaseActivity implements ITXLivePushListener {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.switch_iv)
    ImageView switchIv;
    @BindView(R.id.meiyan_iv)
    ImageView meiyanIv;
    @BindView(R.id.liwu_iv)
    ImageView liwuIv;
    @BindView(R.id.pusher_tx_cloud_view)
    TXCloudVideoView pusherTxCloudView;
    @BindView(R.id.input_ed)
    EditText inputEd;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.send_iv)
    ImageView sendIv;
    @BindView(R.id.live_view)
    KsgLikeView liveView;
    @BindView(R.id.heart_iv)
    ImageView heartIv;
    @BindView(R.id.recycler1)
    RecyclerView recycler1;
    @BindView(R.id.gift_content)
    TextView giftContent;
    @BindView(R.id.gift_iv)
    ImageView giftIv;
    @BindView(R.id.gift_ll)
    LinearLayout giftLl;
    @BindView(R.id.livepusher_bp_beauty_pannel)
    BeautyPanel livepusherBpBeautyPannel;
    /**
     * Horizontal strip on recycler, backed by list.
     */
    private LiveNumAdapter adapter;
    /**
     * Last response unpacked by handleMsg, kept for the pause and stop branches that read its
     * message.
     */
    NewsResponse<String> result;
    private static final String TAG = LiveActivity_pusher.class.getSimpleName();
    private List<String> list = new ArrayList<>();
    /**
     * Chat lines shared with liviAdapter; entries are appended by the chatRoom_txt subscription
     * and by a successful sendTxt, and each append is followed by notifyDataSetChanged.
     */
    private List<LiveTxtBean> txtBeanList = new ArrayList<>();

    private boolean mIsPrivateMode = false;

    /**
     * Created in initListener; unInitPhoneListener in onDestroy passes it back to TelephonyManager
     * to stop call callbacks.
     */
    private TXPhoneStateListener mPhoneListener = null;
    /**
     * Starts true and is flipped on every switchCamera call, in step with the pusher's own camera
     * switch.
     */
    private boolean mFrontCamera = true;

    /**
     * True only when startPusher returned 0; stopPush clears it. pause, the idle-call branch and
     * setRotationForActivity check it before touching the pusher.
     */
    private boolean mIsPushing = false;

    private boolean mIsResume = false;

    private TXLivePushConfig mLivePushConfig;
    private ActivityRotationObserver mActivityRotationObserver;
    TXLivePusher mLivePusher;
    /**
     * Stays empty unless setView copies the push URL from the intent's LiveBean; startPush trims
     * whatever is here.
     */
    private String urlPush = "";
    private LiviAdapter liviAdapter;
    private UserInfo userInfo;
    /**
     * Taken from the "data" intent extra. stopLive, pauseLive, the chat-room methods and sendTxt
     * read its liveroom id without a null check, so the activity needs this extra.
     */
    private LiveBean livingBean;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // A failed reply: its message is shown, and the cast and getMsg are wrapped so that an
            // unexpected payload is only printed.
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case 4002://网络返回
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                // arg1 tells which request answered. The codes here are the ones this class passes
                // to UserApi.postMethod.
                switch (msg.arg1) {
                    // 3006 is getData's code. The profile map becomes an InfoDetailBean, the
                    // nickname is stored under "name", and a chat UserInfo is built that sendTxt
                    // later attaches to outgoing text.
                    case 3006:
                        InfoDetailBean bean1 = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoDetailBean.class);
                        if (bean1 != null) {
                            UserInfoBean user = bean1.getUser();
                            if (user != null) {
                                PreferencesManager.getInstance().putString("name", user.getNickname());
                            }
                            if (user != null && !StringUtil.isNullOrEmpty(user.getUnique_id() + "")) {
                                // A null avatar gives a UserInfo with no portrait Uri instead of
                                // parsing null.
                                userInfo = new UserInfo(user.getUnique_id() + "", user.getNickname(), user.getAvatar() == null ? null : Uri.parse(user.getAvatar()));
                            }
                        }
                        break;
                    // 3077 answers pauseLive and 3078 answers stopLive. Both post stop_live on the
                    // bus and finish the activity, whose onDestroy then stops the push and leaves
                    // the chat room.
                    case 3077:
                        showMessage(result.getMsg());
                        mRxManager.post("stop_live", "cg");
                        finish();
                        break;
                    case 3078:
                        showMessage(result.getMsg());
                        mRxManager.post("stop_live", "cg");
                        finish();
                        break;
                    case 2000:
                        ToastUtil.show("验证码已发送", mContext);
                        break;
                }

                break;
            // setGift posts 123 two seconds after it shows a gift banner, so this hides the banner
            // again.
            case 123:
                giftLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onInitView() {
        super.onInitView();
        getData();
        iniHeart();
        livingBean = (LiveBean) getIntent().getSerializableExtra("data");
        if (livingBean != null){
            setView();
        }
        adapter = new LiveNumAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        recycler.setAdapter(adapter);
        // "notice9" sends the stop request; its 3078 reply then closes the activity.
        mRxManager.on("notice9", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                stopLive();
            }
        });

        // "notice10" sends the pause request; its 3077 reply then closes the activity.
        mRxManager.on("notice10", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                pauseLive();
            }
        });
        // Each incoming chat line is appended and the list scrolls so the newest line stays
        // visible.
        mRxManager.on("chatRoom_txt", new Consumer<LiveTxtBean>() {
            @Override
            public void accept(LiveTxtBean bean) throws Exception {
                Log.d("dasdasda", "onSuccess+__________--chatRoom_txt");
                txtBeanList.add(bean);
                liviAdapter.notifyDataSetChanged();
                if (txtBeanList.size() > 0) {
                    recycler1.scrollToPosition(txtBeanList.size() - 1);
                }
            }
        });
        // Gifts from other members are shown with the sender's name (mode 1).
        mRxManager.on("chatRoom_gift", new Consumer<GiftBean>() {
            @Override
            public void accept(GiftBean bean) throws Exception {
                Log.d("dasdasda", "onSuccess+__________--chatRoom_gift");
                setGift(bean,1);

            }
        });

        // A gift of the mine.mode GiftBean type arriving on this bus is sent to the chat room by
        // sendGift.
        mRxManager.on("liwu_live", new Consumer<com.zalrenix.lalifa.ui.mine.mode.GiftBean>() {
            @Override
            public void accept(com.zalrenix.lalifa.ui.mine.mode.GiftBean giftBean) throws Exception {
                sendGift(giftBean);
            }
        });
        iniAdapter();
        initPusher();
        startPush();
    }

    /**
     * Copies the push URL and fills the header. An empty nickname becomes empty text, and the uid
     * is shown with an "ID:" prefix.
     */
    private void setView() {
        urlPush = livingBean.getPush_url();
        UserInfoBean user = livingBean.getUser();
        if (user != null) {

            Glides.getInstance().loadCircle(mContext, user.getAvatar(), iconIv, R.drawable.default_header);
            nameTv.setText(!StringUtil.isNullOrEmpty(user.getNickname()) ? user.getNickname() : "");
            idTv.setText(!StringUtil.isNullOrEmpty(user.getUid() + "") ? "ID:" + user.getUid() : "");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPush();
        unInitPhoneListener();
    }


    @OnClick({2131296610, 2131296846, 2131296325, 2131297337, 2131297339, 2131296598, 2131296736, 2131296442,
            2131296782, 2131297397})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                new XPopup.Builder(mContext)
                        .hasStatusBarShadow(false)
                        .asCustom(new NoticePop(this,9)).show();
                break;
            case R.id.close_iv:
                new XPopup.Builder(mContext)
                        .hasStatusBarShadow(false)
                        .asCustom(new NoticePop(this,10)).show();

                break;
            case R.id.heart_iv:
                liveView.addFavor();
                break;
            case R.id.liwu_iv:

                new XPopup.Builder(this)
                        .hasStatusBarShadow(false)
                        .asCustom(new LiWuPop(this, 3, livingBean.getUid())).show();
                break;
            case R.id.switch_iv:

                switchCamera();
                break;
            case R.id.meiyan_iv:
                livepusherBpBeautyPannel.setVisibility(View.VISIBLE);
                break;
            case R.id.send_iv:
            case R.id.send_tv:
                // Blank input shows a prompt and sends nothing; sendTxt itself trims the text.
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
        mLivePushConfig = new TXLivePushConfig();
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setPushListener(this);
        mLivePusher.setConfig(mLivePushConfig);
        mLivePusher.startCameraPreview(pusherTxCloudView);
        mLivePusher.setBeautyFilter(0, 5, 5, 5);
        livepusherBpBeautyPannel.setBeautyManager(mLivePusher.getBeautyManager());
        initListener();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initListener() {
        mPhoneListener = new TXPhoneStateListener();
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);

        mActivityRotationObserver = new ActivityRotationObserver(new Handler(Looper.getMainLooper()));
        mActivityRotationObserver.startObserver();
    }

    private class TXPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLog.i(TAG, "onCallStateChanged: state -> " + state);
            switch (state) {
                case TelephonyManager.CALL_STATE_OFFHOOK:
                case TelephonyManager.CALL_STATE_RINGING:
                    pause();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // When the call ends, MediaHelper, the video view and a paused pusher are
                    // resumed.
                    MediaHelper.resume();
                    if (pusherTxCloudView != null) {
                        pusherTxCloudView.onResume();
                    }
                    if (mIsPushing && mLivePusher != null && !mIsPrivateMode) {
                        mLivePusher.resumePusher();
                    }
                    break;
                default:
                    break;
            }
        }
    }




    private void unInitPhoneListener() {
        // Passing LISTEN_NONE detaches the call listener, and the rotation observer is
        // unregistered from the content resolver.
        TelephonyManager tm = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);

        mActivityRotationObserver.stopObserver();
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        String msg = "onPushEvent" + event + ", " + param.getString("EVT_MSG");
        TXLog.d(TAG, msg);
        // In private mode, event 1002 pauses the pusher right away.
        if (event == 1002 && mIsPrivateMode) {
            mLivePusher.pausePusher();
        }
        // A network disconnect, an invalid address or a failure to open the camera or microphone
        // ends the push and leaves the chat room through stopPush.
        if (event == TXLiveConstants.PUSH_ERR_NET_DISCONNECT || event == TXLiveConstants.PUSH_ERR_INVALID_ADDRESS
                || event == TXLiveConstants.PUSH_ERR_OPEN_CAMERA_FAIL || event == TXLiveConstants.PUSH_ERR_OPEN_MIC_FAIL) {
            stopPush();
        } else if (event == TXLiveConstants.PUSH_WARNING_HW_ACCELERATION_FAIL) {
            mLivePushConfig.setHardwareAcceleration(TXLiveConstants.ENCODE_VIDEO_SOFTWARE);
            mLivePusher.setConfig(mLivePushConfig);
            showMessage(param.getString("EVT_MSG"));
        } else if (event == TXLiveConstants.PUSH_EVT_CHANGE_RESOLUTION) {
            TXLog.d(TAG, "change resolution to " + param.getInt(TXLiveConstants.EVT_PARAM2) + ", bitrate to"
                    + param.getInt(TXLiveConstants.EVT_PARAM1));
        } else if (event == TXLiveConstants.PUSH_EVT_CHANGE_BITRATE) {
            TXLog.d(TAG, "change bitrate to" + param.getInt(TXLiveConstants.EVT_PARAM1));
        }
        // Separate from the branches above: every negative event code also shows its EVT_MSG.
        if (event < 0) {
            showMessage(param.getString("EVT_MSG"));
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    /**
     * Fires when the system auto-rotate setting changes. With auto-rotate on, the orientation is
     * taken from the display. With it off, the video is locked to the home-down portrait
     * orientation. In both cases the config is re-applied to the pusher only while it is pushing.
     */
    private class ActivityRotationObserver extends ContentObserver {

        ContentResolver mResolver;

        public ActivityRotationObserver(Handler handler) {
            super(handler);
            mResolver = getContentResolver();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (isActivityCanRotation()) {
                setRotationForActivity();
            } else {
                mLivePushConfig.setHomeOrientation(TXLiveConstants.VIDEO_ANGLE_HOME_DOWN);
                mLivePusher.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                if (mLivePusher.isPushing()) {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        }

        public void startObserver() {
            // The second argument, false, limits notifications to this exact setting URI and not
            // its descendants.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }

    }

    /**
     * A missing setting reads as 0, which counts as auto-rotate off; any nonzero value counts as
     * on.
     */
    private boolean isActivityCanRotation() {
        int flag = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        return flag != 0;
    }


    /**
     * Maps the display rotation to the pusher's home orientation; for example, Surface.ROTATION_90
     * gives VIDEO_ANGLE_HOME_RIGHT and any unknown value falls back to HOME_DOWN. Rendering stays
     * portrait. While pushing, the config is re-applied and, outside private mode, the camera
     * preview is restarted so that it picks up the new orientation.
     */
    private void setRotationForActivity() {
        int orientation;
        int rotation = getWindowManager().getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_90:
                orientation = TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT;
                break;
            case Surface.ROTATION_180:
                orientation = TXLiveConstants.VIDEO_ANGLE_HOME_UP;
                break;
            case Surface.ROTATION_270:
                orientation = TXLiveConstants.VIDEO_ANGLE_HOME_LEFT;
                break;
            case Surface.ROTATION_0:
            default:
                orientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                break;
        }
        mLivePusher.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        mLivePushConfig.setHomeOrientation(orientation);
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            if (!mIsPrivateMode) {
                mLivePusher.stopCameraPreview(true);
                mLivePusher.startCameraPreview(pusherTxCloudView);
            }
        }
    }

    /**
     * Pauses the video view always, and the pusher only when a push is running and private mode is
     * off; the idle-call branch reverses this with the same check.
     */
    private void pause() {
        if (pusherTxCloudView != null) {
            pusherTxCloudView.onPause();
        }
        if (mIsPushing && mLivePusher != null && !mIsPrivateMode) {
            mLivePusher.pausePusher();
        }

        mIsResume = false;
    }


    private void switchCamera() {
        mFrontCamera = !mFrontCamera;
        mLivePusher.switchCamera();
    }

    /**
     * startPusher returns 0 on success and mIsPushing records that. A return of -5 is only logged.
     * Joining the chat room, reading the member count and sending the start request happen
     * whatever the return value.
     */
    private void startPush() {
        String rtmpURL = urlPush;


        int ret = mLivePusher.startPusher(rtmpURL.trim());
        mIsPushing = ret == 0;

        Log.d("asdasdas", "----rtmpURL");
        Log.d("asdasdas", ret+"----ret");
        Log.i(TAG, ret + "--------startPush");
        if (ret == -5) {
            Log.i(TAG, "startRTMPPush: license 校验失败");
        }
        joinChatRoom();
        getChatInfo();
        reStart();

    }

    /**
     * Runs from onDestroy and from fatal push events, so it can run twice; each run stops the
     * pusher and the preview and quits the chat room again.
     */
    private void stopPush() {
        mLivePusher.stopPusher();
        mIsPushing = false;
        mLivePusher.stopCameraPreview(true);
        quitChatRoom();
    }


    /**
     * Sends the room id to the stop endpoint with code 3078, which handleMsg answers by closing
     * the activity.
     */
    private void stopLive() {
        Map<String, Object> map = new HashMap<>();
        map.put("liveroom_id", livingBean.getLiveroom_id());
        UserApi.postMethod(handler, mContext, 3078, 3078, map, "https://www.live-api.example/api/live/stop", (BaseActivity) mContext);
    }

    /**
     * Same as stopLive but with the pause endpoint and code 3077.
     */
    private void pauseLive() {
        Map<String, Object> map = new HashMap<>();
        map.put("liveroom_id", livingBean.getLiveroom_id());
        UserApi.postMethod(handler, mContext, 3077, 3077, map, "https://www.live-api.example/api/live/pause", (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_live;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * 加入聊天室
     */
    private void joinChatRoom() {
        int defMessageCount = 50;
        // The room id is turned into a string to serve as the chat-room id. Both callbacks are
        // empty, so a failed join gives no feedback.
        String targetId =  livingBean.getLiveroom_id() + "";
        RongIMClient.getInstance().joinChatRoom(targetId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {


            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 退出聊天室
     */
    private void quitChatRoom() {
        // Uses the same string id as joinChatRoom; the outcome is ignored.
        String targetId = livingBean.getLiveroom_id() + "";
        RongIMClient.getInstance().quitChatRoom(targetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * 获取成员数
     */
    private void getChatInfo() {
        String targetId = livingBean.getLiveroom_id() + "";
        // Only the total member count from the reply is used, shown minus one; for example, a
        // total of 11 shows "10人". This runs only once, from startPush, so the count is not
        // refreshed later.
        RongIMClient.getInstance().getChatRoomInfo(targetId, 10, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_ASC, new RongIMClient.ResultCallback<ChatRoomInfo>() {
            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                numTv.setText(chatRoomInfo.getTotalMemberCount() - 1 + "人");
                Log.d("dasdasda", "onSuccess+__________--" + "getChatInfo");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("dasdasda", "errorCode+__________--" + "getChatInfo");
            }
        });

    }

    /**
     * 发送文本
     */
    private void sendTxt() {
        // The text is trimmed before sending. userInfo is null until the 3006 reply has arrived.
        String content = inputEd.getText().toString().trim();
        String targetId = livingBean.getLiveroom_id() + ""; //根据会话的 id 发送消息，单聊为对方用户 id，群聊为群组 id，聊天室为聊天室 id.
        Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM; //会话类型
        TextMessage messageContent = TextMessage.obtain(content);
        final io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(targetId, conversationType, messageContent);
        myMessage.getContent().setUserInfo(userInfo);
        RongIMClient.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            // On success the line is echoed locally under the user's own name, because this class
            // adds its own messages to txtBeanList itself. The input is then cleared and the
            // keyboard hidden; on error the input is left as it was.
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                LiveTxtBean bean = new LiveTxtBean();
                bean.setName(UserUtil.getUserName());
                bean.setContent(content);
                txtBeanList.add(bean);
                liviAdapter.notifyDataSetChanged();

                if (txtBeanList.size() > 0) {
                    recycler1.scrollToPosition(txtBeanList.size() - 1);
                }
                inputEd.setText("");
                hintKbTwo();
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {


            }
        });
    }

    private void sendGift(com.zalrenix.lalifa.ui.mine.mode.GiftBean bean) {
        // The gift's image and title are wrapped, with the user's own name, into the rongyun
        // GiftBean, which is serialized to JSON inside a GiftMessage. "礼物消息" is passed to
        // sendMessage alongside it.
        final Conversation.ConversationType conversationType = Conversation.ConversationType.CHATROOM;
        final String targetId = livingBean.getLiveroom_id() + "";
        final GiftBean bean2 = new GiftBean(bean.getImg(), bean.getTitle(), UserUtil.getUserName());
        io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(targetId, conversationType, GiftMessage.obtain(GsonUtil.getJson(bean2), ""));
        RongIM.getInstance().sendMessage(myMessage, "礼物消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            // Only after a successful send is the banner shown in mode 0, the "you sent" wording.
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                Log.d("ASDAS", "sendGift---onSuccess");
                Log.d("ASDAS", "sendGift---onSuccess" + bean2.getGiftUrl());
                setGift(bean2,0);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("ASDAS", "sendGift---onError");
            }
        });
    }

    /**
     * 获取历史消息
     */
    private void getMessage() {
        int count = 30;//获取消息数目为30
        String targetId = livingBean.getLiveroom_id() + "";
        // Reads the history in ascending time order from timestamp 0; both callbacks ignore the
        // result.
        RongIMClient.getInstance().getChatroomHistoryMessages(targetId, 0, count, RongIMClient.TimestampOrder.RC_TIMESTAMP_ASC, new IRongCallback.IChatRoomHistoryMessageCallback() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> list, long l) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void iniAdapter() {
        // liviAdapter shares txtBeanList, so a chat line appears only after it is added to that
        // list and the adapter is notified.
        liviAdapter = new LiviAdapter(mContext, txtBeanList);
        recycler1.setLayoutManager(new LinearLayoutManager(mContext));
        recycler1.setAdapter(liviAdapter);
    }


    /**
     * Mode 0 shows the user's own gift without a sender name; any other mode shows bean's
     * username. Each call schedules message 123, which hides the banner two seconds later.
     */
    private void setGift(GiftBean bean,int i) {
        giftLl.setVisibility(View.VISIBLE);
        Glides.getInstance().load(mContext, bean.getGiftUrl(), giftIv);
        if (i == 0) giftContent.setText("你赠送一个" + bean.getContent());
        else giftContent.setText(bean.getUsername() + "赠送一个" + bean.getContent());
        handler.sendEmptyMessageDelayed(123, 2000);
    }

    private void getData() {
        // Sends the profile request with no parameters; handleMsg handles its reply under 3006.
        UserApi.postMethod(this.handler, this.mContext, 3006, 3006, (Map) null, "https://www.live-api.example/api/center", (BaseActivity) this.mContext);
    }

    /**
     * Sends the start request with code 3081. handleMsg has no branch for 3081, so the reply only
     * hides progress and replaces result.
     */
    private void reStart() {
        Map<String, Object> map = new HashMap<>();
        map.put("liveroom_id", livingBean.getLiveroom_id());
        UserApi.postMethod(handler, mContext, 3081, 3081, map, "https://www.live-api.example/api/live/start", (BaseActivity) mContext);
    }

    /**
     * The four drawables are handed to the like view, which uses them for the hearts added by each
     * heart_iv tap.
     */
    private void iniHeart() {
        List<Integer> resList = new ArrayList<>();
        resList.add(R.drawable.heart1);
        resList.add(R.drawable.heart2);
        resList.add(R.drawable.heart3);
        resList.add(R.drawable.heart4);
        liveView.addLikeImages(resList);
    }


}
