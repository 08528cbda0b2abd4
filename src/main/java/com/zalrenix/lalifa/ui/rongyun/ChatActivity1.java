/*
 * Hosts a one-to-one RongIM conversation screen and runs the private-image ("flash") and gift
 * features around it. Events posted on mRxManager under names such as "send_flash", "flash",
 * "flash_me", "liwu" and "see_flash" start the work. Network requests go out through UserApi with
 * this handler, and their replies come back into handleMsg, which branches on what and, for 4002,
 * on the arg1 request code. Sending images is a serial chain: picked files are uploaded, the
 * returned URL list is walked one entry at a time through case 123, each entry is saved on the
 * server, and the saved record's id is sent as a FlashMessage. The fields url, urlList, urlPos,
 * flashBean, isMe and flash_id carry state from a request to its reply.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.wxphonto.GlideImageLoader;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.LiWuPop;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.rongyun.mode.FlashBean;
import com.zalrenix.lalifa.ui.rongyun.mode.GiftBean;
import com.zalrenix.lalifa.ui.rongyun.mode.MsgIdBean;
import com.zalrenix.lalifa.utils.JsonUtil;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity1 extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.container)
    FrameLayout container;
    private String title;
    /**
     * Conversation target id, read from the launching URI's targetId parameter; it is the
     * recipient of every sent message and the unique_id looked up by getData.
     */
    private String id;
    /**
     * Peer profile, filled only by the 3068 reply; its uid is what the gift popup receives.
     */
    private UserInfoBean userInfoBean;
    ConversationFragment conversationFragment;
    /**
     * URLs returned by the last upload batch; urlPos indexes the next one to save, so entries
     * below urlPos have already been handed to saveFlash.
     */
    List<String> urlList = new ArrayList<>();
    private int urlPos = 0;
    /**
     * Last reply object, shared by several handleMsg cases and overwritten by each.
     */
    NewsResponse<String> result;
    ArrayList<File> files = new ArrayList<>();
    /**
     * Set to 1 by the "flash" listener for received images and to 0 by "flash_me"; case 3071 reads
     * it to choose between send_status and to_status.
     */
    private int isMe = 0; //0表示当前登录人是自己

    /**
     * Message id that redListren updates; set only by the "flash_id" event, so it stays null until
     * that event arrives.
     */
    private String flash_id;
    /**
     * Image whose status request is in flight; case 3071 reads its msg id and image URL to build
     * the viewer extras.
     */
    private FlashBean flashBean;
    /**
     * URL currently being saved: case 123 sets it before saveFlash and the 3070 reply sends it,
     * which matches up because the next save is only started from that reply.
     */
    private String url;
    /**
     * Extras for LookFlashActivity, rebuilt in case 3071 before each launch.
     */
    private Map map;

    /**
     * Runs for every message posted to handler; the base class sees it first, then this switch
     * acts on the codes below, and any other code has no effect here.
     */
    @Override
    protected void handleMsg(Message m) {
        super.handleMsg(m);
        switch (m.what) {
            // For 4007 the progress is hidden and the text of obj, when present, is shown as is.
            case 4007:
                hideProgress();
                if (m.obj != null) {
                    showMessage(m.obj.toString());
                }
                break;
            // The data is parsed as a list of strings, and the list and cursor are reset first so
            // a new batch never mixes with the old one. With 2 URLs: 123 saves index 0, its 3070
            // reply sends it and posts 123, which saves index 1, and after that reply a third 123
            // finds urlPos 2 and stops.
            case 4019:
                result = (NewsResponse<String>) m.obj;
                List<String> urls = JsonUtil.toList1(result.getDataObject(), String.class);
                urlList.clear();
                urlPos = 0;
                // A null or empty list posts nothing, so no save starts.
                if (urls != null && urls.size() > 0) {
                    urlList.addAll(urls);
                    handler.sendEmptyMessage(123);
                }
                break;
            // The reply's message is shown after hiding the progress; any exception, such as obj
            // not being a response, is only printed.
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) m.obj;
                    showMessage(result.getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Success replies: progress is hidden, then arg1 carries the request code given to
            // UserApi.postMethod and picks the branch.
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) m.obj;
                switch (m.arg1) {
                    // Reply to saveFlash: the server's message id is sent together with the
                    // current url, and only then is 123 posted, so the next save never starts
                    // before this one is answered. A null bean ends the chain and later URLs are
                    // not sent.
                    case 3070:
                        Log.d("ASDASD", url + "--------------" + "SAVE_FLASH" + "--");
                        MsgIdBean msgIdBean = GsonUtil.map2Bean((Map) result.getDataObject(), MsgIdBean.class);
                        if (msgIdBean != null) {
                            sendFlash(url, msgIdBean.getMsg_id()+"");
                            handler.sendEmptyMessage(123);
                        }
                        break;
                    case 3068:
                        userInfoBean = GsonUtil.map2Bean((Map) result.getDataObject(), UserInfoBean.class);
                        // The cache is refreshed only when the reply carries a bean with an id; a
                        // missing avatar leaves the portrait empty.
                        if (userInfoBean != null && !StringUtil.isNullOrEmpty(userInfoBean.getUnique_id()+"")) {
                            UserInfo userInfo = new UserInfo(userInfoBean.getUnique_id()+"", userInfoBean.getNickname(), userInfoBean.getAvatar() == null ? null : Uri.parse(userInfoBean.getAvatar()));
                            RongIM.getInstance().refreshUserInfoCache(userInfo);
                        }
                        break;

                    // Reply to get_flash_status: isMe decides which side's status counts; a status
                    // of 0 opens LookFlashActivity with the image's id and URL, any other value
                    // shows the "destroyed, cannot view" notice.
                    case 3071:
                        MsgIdBean dataBean = GsonUtil.map2Bean((Map) result.getDataObject(), MsgIdBean.class);
                        if (dataBean != null) {
                            switch (isMe) {

                                case 0:
                                    if (dataBean.getSend_status() == 0) {//发送者可看
                                        map = new HashMap();
                                        map.put("type",0);//我看我自己
                                        map.put("id",flashBean.getMsg_id());//消息id
                                        map.put("url",flashBean.getImageUrl());//网上图片地址
                                        UiManager.switcher(mContext, map, LookFlashActivity.class);
                                    } else {
                                        showMessage("闪图已销毁，无法查看");
                                    }
                                    break;
                                case 1:
                                    if (dataBean.getTo_status() == 0) {//接收者可看
                                        map = new HashMap();
                                        map.put("type",1);//我看别人
                                        map.put("id",flashBean.getMsg_id());//消息id
                                        map.put("url",flashBean.getImageUrl());//网上图片地址
                                        UiManager.switcher(mContext, map, LookFlashActivity.class);
                                    } else {
                                        showMessage("闪图已销毁，无法查看");
                                    }
                                    break;
                            }

                        }
                        break;
                }
                break;

            case 123:
                //逐个保存已上传的图片
                if (urlPos < urlList.size()) {
                    url = urlList.get(urlPos);
                    Log.d("ASDASD", url + "--------------" + "UPLOAD_FILE_SUCCESS_MORE" + "--"+urlPos);
                    saveFlash();
                    // The index moves on right after the request is posted, while the URL itself
                    // stays in url for the 3070 reply; once urlPos equals the list size nothing is
                    // posted and the chain ends.
                    urlPos++;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_chat;
    }

    /**
     * Fixed type value sent by look_flash.
     */
    private String send = "send";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs the launching intent to carry a data URI, since title and targetId come from its query
     * parameters and a missing URI throws here. The conversation fragment is placed in the
     * container, every event listener is registered, and only then is the peer profile requested.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        title = getIntent().getData().getQueryParameter("title");
        id = getIntent().getData().getQueryParameter("targetId");
        topTitle.setTitle(title);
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
        conversationFragment = new ConversationFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, conversationFragment);
        transaction.commit();

        //自己发送的闪图
        mRxManager.on("flash_me", new Consumer<FlashBean>() {
            @Override
            public void accept(FlashBean flashBean) throws Exception {
                // isMe and flashBean are overwritten on each tap, so if two taps come before their
                // replies, each reply is judged with the latest tap's side and image.
                isMe=0;
                get_flash_status(flashBean.getMsg_id());
                ChatActivity1.this.flashBean=flashBean;
            }
        });
        //接受别人发的闪图
        mRxManager.on("flash", new Consumer<FlashBean>() {
            @Override
            public void accept(FlashBean flashBean) throws Exception {
                // Same steps as "flash_me" but marks the image as received, so case 3071 checks
                // to_status.
                isMe=1;
                get_flash_status(flashBean.getMsg_id());
                ChatActivity1.this.flashBean=flashBean;

            }
        });
        mRxManager.on("send_flash", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Opens the multi-select picker with a camera button; the selection comes back to
                // onActivityResult under request code 100.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setMultiMode(true);
                Intent intent1 = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent1, 100);
            }
        });

        mRxManager.on("gift", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                startPreview(s);
            }
        });

        mRxManager.on("send_gift", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // userInfoBean is set only by the 3068 reply, so the gift popup is not opened
                // before that reply arrives.
                if (userInfoBean == null) {
                    return;
                }
                new XPopup.Builder(ChatActivity1.this)
                        .hasStatusBarShadow(false) //是否需要显示阴影
                        .asCustom(new LiWuPop(ChatActivity1.this, 2, userInfoBean.getUid()))
                        .show();
            }
        });

        mRxManager.on("liwu", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                // The payload is the gift id, sent straight to the current target as a gift
                // message.
                sendGift(s);
            }
        });
        mRxManager.on("flash_id", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // A later id replaces an earlier one; only the latest is used by redListren.
                flash_id = s;
                Log.d("adasdsadas", s + "--flash_id");
            }
        });
        mRxManager.on("see_flash", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Only "0" and "1" reach redListren; any other payload is ignored.
                switch (s) {
                    case "0":
                        redListren("0");
                        break;
                    case "1":
                        redListren("1");
                        break;
                }
            }
        });

        // Requested after the listeners are registered; its reply is handled under arg1 3068.
        getData();
    }

    /**
     * Acts only on the picker's RESULT_CODE_ITEMS. With request 100 and data present, the previous
     * selection is cleared, each picked item's path becomes a File and the whole batch is uploaded
     * in one call; a different request code or missing data shows the "no image" toast instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                files.clear();
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                for (int i = 0; i < images.size(); i++) {
                    files.add(new File(images.get(i).path));
                }
                setUploadFile(files);
            } else {
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }


    /**
     * Shows progress and uploads every file in one multi-file request; the outcome reaches
     * handleMsg through handler rather than as a return value.
     */
    private void setUploadFile(ArrayList<File> files) {
        showProgress("");
        UserApi.uploadFile(mContext, "http://api.chatapp.example/api/upload/multi", files, 3, handler, this);
    }


    /**
     * Looks up the target by unique_id under request code 3068; the success reply refreshes the
     * RongIM user cache and sets userInfoBean.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("unique_id", id);
        UserApi.postMethod(handler, mContext, 3068, 3068, map, "http://api.chatapp.example/api/userinfo/uniqueid", (BaseActivity) mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wraps the gift id in a GiftBean JSON string, sends it as a private GiftMessage to the target
     * with a fixed push text, and ignores the outcome because all three callbacks are empty.
     */
    private void sendGift(String giftId) {
        MessageContent messageContent = GiftMessage.obtain(GsonUtil.getJson(new GiftBean(giftId, "123")), "");
        Conversation.ConversationType conversationType;
        conversationType = Conversation.ConversationType.PRIVATE;
        io.rong.imlib.model.Message mhttp = io.rong.imlib.model.Message.obtain(id, conversationType, messageContent);
        RongIM.getInstance().sendMessage(mhttp, "礼物消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * The full image address is the stored "oss" prefix, or the default when none is stored,
     * followed by url; it goes into a FlashBean JSON together with a hint text, "0" and the server
     * message id. Expansion is enabled with status_me and status_other both at "0", and redListren
     * later turns one of them to "1".
     */
    private void sendFlash(String url, String baoId) {
        MessageContent messageContent = FlashMessage.obtain(GsonUtil.getJson(new FlashBean(PreferencesManager.getInstance().getString("oss", "https://media.chatapp.example/") + url,
                "闪图长按查看6秒", "0",baoId)), "");

        Conversation.ConversationType conversationType;
        conversationType = Conversation.ConversationType.PRIVATE;
        io.rong.imlib.model.Message mhttp = io.rong.imlib.model.Message.obtain(id, conversationType, messageContent);
        mhttp.setCanIncludeExpansion(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("status_me","0");
        map.put("status_other","0");
        mhttp.setExpansion(map);
        RongIM.getInstance().sendMessage(mhttp, "闪图消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Posts with request code 3070 and no body; the reply, handled in handleMsg, does the actual
     * send and starts the next save.
     */
    private void saveFlash() {
        Map<String, String> map = new HashMap<>();
        UserApi.postMethod(handler, mContext, 3070, 3070, null, "http://api.chatapp.example/api/flash/save", (BaseActivity) mContext);
    }

    /**
     * Asks the server for one image's view status under request code 3071; case 3071 in handleMsg
     * then opens the viewer or refuses.
     */
    private void get_flash_status(String msg_id) {
        Map<String, String> map = new HashMap<>();
        map.put("msg_id", msg_id);
        UserApi.postMethod(handler, mContext, 3071, 3071, map, "http://api.chatapp.example/api/flash/status", (BaseActivity) mContext);
    }

    /**
     * Request code 3072 has no branch in the 4002 switch, so a success reply only hides the
     * progress.
     */
    private void look_flash() {
        Map<String, String> map = new HashMap<>();
        map.put("msg_id", id);
        map.put("type", send);
        UserApi.postMethod(handler, mContext, 3072, 3072, map, "http://api.chatapp.example/api/flash/look", (BaseActivity) mContext);
    }

    /**
     * Marks one side of message flash_id as seen by setting status_me (type "0") or status_other
     * (type "1") to "1" in its expansion, leaving the other key as it was; success and failure are
     * only logged. flash_id must have arrived through the "flash_id" event first.
     */
    private void redListren(String type) {
        HashMap<String, String> payload_content = new HashMap<>();
        switch (type) {
            case "0":
                payload_content.put("status_me", "1");
                break;
            case "1":
                payload_content.put("status_other", "1");
                break;
        }

        RongIMClient.getInstance().updateMessageExpansion(payload_content, flash_id, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.d("AAA", "onSuccess-------");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("AAA", "errorCode-------" + errorCode);
            }
        });
    }
}
