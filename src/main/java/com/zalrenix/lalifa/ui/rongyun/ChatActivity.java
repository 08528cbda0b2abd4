/*
 * Runs a one-to-one chat screen around an embedded conversation fragment, adding flash-image
 * sending and viewing, gift sending with SVGA animations, and a title bar that either reaches
 * customer support or opens a friend settings screen. Network replies from UserApi come back as
 * handler messages to handleMsg, and event-bus subscriptions set up in onInitView start most
 * flows. Sending flash images chains the picker result, a multi-file upload, then one save request
 * and one RongIM message per uploaded path, with message 123 advancing the chain. Viewing a flash
 * image first sets isMe and flashBean, then asks the server for its status before opening
 * LookFlashActivity.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.zalrenix.lalifa.ui.home.DongtaiDetaiActivity;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.rongyun.fragment.MyConversotionFragment;
import com.zalrenix.lalifa.ui.rongyun.mode.FlashBean;
import com.zalrenix.lalifa.ui.rongyun.mode.GiftBean;
import com.zalrenix.lalifa.ui.rongyun.mode.MsgIdBean;
import com.zalrenix.lalifa.ui.rongyun.mode.SendLiwuBean;
import com.zalrenix.lalifa.utils.JsonUtil;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The layout from getLayoutResource holds the title bar, the fragment container and the SVGA
 * overlay view bound below.
 */
public class ChatActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.mSVGAKninghtood)
    SVGAImageView mSVGAKninghtood;
    private String title;
    /**
     * Shared extras map, rebuilt each time before it is handed to UiManager.switcher, so no key
     * survives from one navigation to the next.
     */
    private Map map;
    private String id;
    /**
     * Peer profile, filled only by the 3068 reply to getData; it stays null until then, which is
     * why send_gift returns early and why the friend settings screen gets null if opened before
     * the reply.
     */
    private UserInfoBean userInfoBean;
    /**
     * Index of the next entry of urlList to save; reset to 0 when a new path list arrives and
     * advanced once per 123 message.
     */
    private int urlPos = 0;
    /**
     * Path being saved right now; set by the 123 step and read again by the 3070 reply, and since
     * the next 123 is sent only after that reply, each save response pairs with the path that
     * started it.
     */
    private String url;
    /**
     * Message id taken from the flash_id event, used by redListren as the target of the expansion
     * update.
     */
    private String flash_id;
    /**
     * Flash message last tapped; the 3071 branch reads its id and image URL when opening the
     * viewer.
     */
    private FlashBean flashBean;
    NewsResponse<String> result;
    /**
     * Files from the latest image selection, rebuilt on each picker result before upload.
     */
    ArrayList<File> files = new ArrayList<>();
    /**
     * Which side is viewing the flash image: 0 comes from the flash_me event and checks
     * send_status, 1 comes from the flash event and checks to_status.
     */
    private int isMe = 0;
    /**
     * Value sent as type by look_flash.
     */
    private String send = "send";

    /**
     * The outer what decides the shape of msg.obj; for 4002 the inner arg1 values 3068, 3070 and
     * 3071 are the same numbers getData, saveFlash and get_flash_status pass to
     * UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                // The cast and getMsg call sit in a try so a payload of another type, or one
                // without a message, is printed rather than thrown out of the handler.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4007:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // Peer profile reply: a status of -1 marks a cancelled account, which shows a
                    // notice and removes the conversation; otherwise the nickname and avatar are
                    // pushed into the RongIM user cache so the conversation shows them, with a
                    // null avatar becoming a null Uri.
                    case 3068:
                        userInfoBean = GsonUtil.map2Bean((Map) result.getDataObject(), UserInfoBean.class);
                        if (userInfoBean.getStatus() == -1) {
                            showMessage("此账号已注销");
                            remove();
                        } else {
                            if (!StringUtil.isNullOrEmpty(userInfoBean.getUnique_id() + "")) {
                                UserInfo info = new UserInfo(userInfoBean.getUnique_id() + "", userInfoBean.getNickname(), userInfoBean.getAvatar() == null ? null : Uri.parse(userInfoBean.getAvatar()));
                                RongIM.getInstance().refreshUserInfoCache(info);
                            }
                        }
                        break;
                    // Save reply for the path in url: with a bean returned, the flash message is
                    // sent and message 123 moves on; a null bean stops the chain. Trace with
                    // urlList [a, b]: 123 saves a (urlPos 1), 3070 sends a and posts 123, which
                    // saves b (urlPos 2), 3070 sends b and posts 123, which finds 2 is not below 2
                    // and ends.
                    case 3070:
                        Log.d("ASDASD", url + "--------------SAVE_FLASH--");
                        MsgIdBean bean = GsonUtil.map2Bean((Map) result.getDataObject(), MsgIdBean.class);
                        if (bean != null) {
                            sendFlash(url, "" + bean.getMsg_id());
                            handler.sendEmptyMessage(123);
                        }
                        break;
                    // Status reply for the tapped flash image; the branch depends on isMe, and a
                    // null bean does nothing.
                    case 3071:
                        MsgIdBean msgIdBean = GsonUtil.map2Bean((Map) result.getDataObject(), MsgIdBean.class);
                        if (msgIdBean != null) {
                            switch (isMe) {
                                // Receiver side (isMe 1): opens the viewer with type 1 plus the
                                // peer id and title only while to_status is 0; any other status
                                // shows a notice that the image is destroyed.
                                case 1:
                                    if (msgIdBean.getTo_status() == 0) {
                                        map = new HashMap<>();
                                        map.put("type", 1);
                                        map.put("id", flashBean.getMsg_id());
                                        map.put("url", flashBean.getImageUrl());
                                        map.put("uid", id);
                                        map.put("title", title);
                                        UiManager.switcher(mContext, map, LookFlashActivity.class);
                                    } else {
                                        showMessage("闪图已销毁，无法查看");
                                    }

                                    break;
                                // Sender side (isMe 0): the same check against send_status,
                                // opening the viewer with type 0 and without peer id or title.
                                case 0:
                                    if (msgIdBean.getSend_status() == 0) {
                                        map = new HashMap<>();
                                        map.put("type", 0);
                                        map.put("id", flashBean.getMsg_id());
                                        map.put("url", flashBean.getImageUrl());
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
                // Save the next uploaded flash image, one per round
                if (urlPos < urlList.size()) {
                    url = urlList.get(urlPos);
                    Log.d("ASDASD", url + "--------------UPLOAD_FILE_SUCCESS_MORE--" + urlPos);
                    saveFlash();
                    urlPos++;
                }
                break;
            // A reply carrying a list of path strings replaces urlList and restarts at index 0;
            // only a non-empty list starts the save chain, so an empty or null list leaves nothing
            // pending.
            case 4019:
                result = (NewsResponse<String>) msg.obj;
                List<String> list = JsonUtil.toList1(result.getDataObject(), String.class);
                urlList.clear();
                urlPos = 0;
                if (list != null && list.size() > 0) {
                    urlList.addAll(list);
                    handler.sendEmptyMessage(123);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    MyConversotionFragment conversationFragment;

    List<String> urlList = new ArrayList<>();

    /**
     * Reads the chat title and target id from the query of the launching intent's data URI, so
     * both must be present there; id is then the peer used by every request and message below.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        title = getIntent().getData().getQueryParameter("title");
        id = getIntent().getData().getQueryParameter("targetId");
        topTitle.setTitle(title);
        topTitle.setBgColor(9, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // The customer-support chat gets a text button that opens the support account in an
        // external messaging client, with the account number read from preferences under "QQ"; an
        // empty value shows a notice instead.
        if (title.equals("客服中心")) {
            topTitle.setRightText("客服QQ");
            topTitle.setRightSize(12f);
            topTitle.setRightColor(getResources().getColor(R.color.txt_333333));
            // The right view is resized to wrap its content so the text fits, whereas the other
            // branch fixes it at 60 by 60 pixels for the icon.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            topTitle.iv_right.setLayoutParams(layoutParams);
            topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
                @Override
                public void onRightBtnClick() {
                    String qq = PreferencesManager.getInstance().getString("QQ", "");
                    if (StringUtil.isNullOrEmpty(qq)) {
                        showMessage("暂无QQ客服");
                        return;
                    }
                    // The deep link is opened only when the client's package is installed;
                    // otherwise a toast asks the user to install it.
                    if (isQQClientAvailable(ChatActivity.this)) {
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

                    } else {
                        Toast.makeText(ChatActivity.this, "请安装QQ客户端", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            topTitle.setRightBackGround(R.drawable.chat_jubao);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
            layoutParams.width = 60;
            layoutParams.height = 60;
            topTitle.iv_right.setLayoutParams(layoutParams);
            topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
                @Override
                public void onRightBtnClick() {
                    Map map = new HashMap<>();
                    map.put("data", userInfoBean);
                    UiManager.switcher(mContext, map, SetFriendActivity.class);
                }
            });
        }

        // The conversation UI lives in the fragment placed in the container; the activity adds the
        // title bar, the animation view and the event handling around it.
        conversationFragment = new MyConversotionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, conversationFragment);
        transaction.commit();

        // Both flash events store the tapped message and ask the server for its status; the 3071
        // reply then reads isMe and flashBean as set here.
        mRxManager.on("flash_me", new Consumer<FlashBean>() {
            @Override
            public void accept(FlashBean flashBean) throws Exception {
                isMe = 0;
                get_flash_status(flashBean.getMsg_id());
                ChatActivity.this.flashBean = flashBean;

            }
        });

        mRxManager.on("flash", new Consumer<FlashBean>() {
            @Override
            public void accept(FlashBean flashBean) throws Exception {
                isMe = 1;
                get_flash_status(flashBean.getMsg_id());
                ChatActivity.this.flashBean = flashBean;
            }
        });

        // Opens the image picker in multi-select mode with a camera button; its result comes back
        // to onActivityResult under request code 100.
        mRxManager.on("send_flash", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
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
            public void accept(String o) throws Exception {
            }
        });
        // Choosing a gift needs the peer uid, so the popup is skipped until the profile has
        // loaded.
        mRxManager.on("send_gift", new Consumer<String>() {
            @Override
            public void accept(String o) throws Exception {
                if (userInfoBean == null) {
                    return;
                }
                new XPopup.Builder(ChatActivity.this)
                        .hasStatusBarShadow(false)
                        .asCustom(new LiWuPop(ChatActivity.this, 2, userInfoBean.getUid()))
                        .show();
            }
        });

        // The popup's choice arrives as a liwu event and is sent as a gift message.
        mRxManager.on("liwu", new Consumer<SendLiwuBean>() {
            @Override
            public void accept(SendLiwuBean bean) throws Exception {
                sendGift(bean);
            }
        });

        mRxManager.on("flash_id", new Consumer<String>() {
            @Override
            public void accept(String msgID) throws Exception {
                flash_id = msgID;
                Log.d("adasdsadas", msgID + "--flash_id");
            }
        });

        // Only "0" and "1" reach redListren, marking the flash image as seen by the sender or the
        // receiver; other values are ignored.
        mRxManager.on("see_flash", new Consumer<String>() {
            @Override
            public void accept(String type) throws Exception {
                switch (type) {
                    case "0":
                        redListren(type);
                        break;
                    case "1":
                        redListren(type);
                        break;
                }
            }
        });
        // Loads the peer profile; its reply drives the user cache refresh or the cancelled-account
        // exit.
        getData();
        // Closes the chat when a del_friend event arrives.
        mRxManager.on("del_friend", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                finish();
            }
        });

        mRxManager.on("edit_friends", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
            }
        });

        mRxManager.on("position", new Consumer<String>() {
            @Override
            public void accept(String type) throws Exception {
                showMessage(type);
                switch (type) {
                    case "0":

                        break;
                    case "1":

                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                    case "4":
                        break;
                    case "5":
                        break;
                }
            }
        });

        // Opens the detail screen of a shared post; gid must be a decimal integer string, since
        // Integer.parseInt throws on anything else.
        mRxManager.on("shareId", new Consumer<String>() {
            @Override
            public void accept(String gid) throws Exception {
                map = new HashMap<>();
                map.put("id", Integer.parseInt(gid));
                UiManager.switcher(mContext, map, DongtaiDetaiActivity.class);
            }
        });

        // An incoming gift message shows the overlay and plays its SVGA animation.
        mRxManager.on("AC:GiftMsg", new Consumer<GiftBean>() {
            @Override
            public void accept(GiftBean giftBean) throws Exception {
                mSVGAKninghtood.setVisibility(View.VISIBLE);
                showGift(giftBean.getSvgaUrl());
            }
        });
    }

    /**
     * Only result code 1004 is handled; with request 100 and data present, the picked paths become
     * files and are uploaded, otherwise a toast says no image was got. files is cleared first so
     * earlier picks are not uploaded again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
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
     * Starts the multi-file upload with the handler as reply target; the progress dialog stays up
     * until a 4001, 4007 or 4002 message hides it.
     */
    private void setUploadFile(ArrayList<File> files) {
        showProgress("");
        UserApi.uploadFile(mContext, "http://www.app-host.example/api/upload/multi", files, 3, handler, this);
    }

    /**
     * Requests the peer profile by the chat's target id; the reply arrives under arg1 3068.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("unique_id", id);
        UserApi.postMethod(handler, mContext, 3068, 3068, map, "http://www.app-host.example/api/userinfo/uniqueid", (BaseActivity) mContext);
    }

    /**
     * Leaving the support chat posts an empty kefu event; the null check comes first because title
     * may be unset.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!StringUtil.isNullOrEmpty(title))
            if (title.equals("客服中心")) {
                mRxManager.post("kefu", "");
            }
    }


    /**
     * Wraps the chosen gift's image, count and SVGA URL into GiftBean JSON, sends it to the peer
     * as a private message, and plays the animation only once the send succeeds; the attach and
     * error callbacks do nothing.
     */
    private void sendGift(SendLiwuBean bean) {
        GiftMessage txt = GiftMessage.obtain(GsonUtil.getJson(new GiftBean(bean.getImageUrl(), "123", "", bean.getNum(), bean.getSvgaUrl())), "");
        io.rong.imlib.model.Message myMessage =
                io.rong.imlib.model.Message.obtain(id, Conversation.ConversationType.PRIVATE, txt);
        RongIM.getInstance().sendMessage(myMessage, "礼物消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                mSVGAKninghtood.setVisibility(View.VISIBLE);
                try {
                    showGift(bean.getSvgaUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });

    }

    /**
     * Builds the flash image URL by prefixing the relative path with the media base stored under
     * "oss" (or its default), so base B plus "x.jpg" gives "Bx.jpg", and sends it with the
     * server's message id.
     */
    private void sendFlash(String url, String msgID) {
        FlashMessage txt = FlashMessage.obtain(GsonUtil.getJson(new FlashBean(PreferencesManager.getInstance().getString("oss", "https://media-bucket.example/") + url, "闪图长按查看6秒", "0", msgID)), "");
        io.rong.imlib.model.Message myMessage =
                io.rong.imlib.model.Message.obtain(id, Conversation.ConversationType.PRIVATE, txt);
        //先设置消息是否包含拓展信息
        myMessage.setCanIncludeExpansion(true);
        //设置拓展信息
        HashMap<String, String> map = new HashMap<>();
        // Both view flags start at "0"; redListren later sets one of them to "1" through an
        // expansion update.
        map.put("status_me", "0");
        map.put("status_other", "0");
        myMessage.setExpansion(map);
        RongIM.getInstance().sendMessage(myMessage, "闪图消息", null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }
        });

    }

    /**
     * Requests a new flash record; the 3070 reply supplies the message id that sendFlash uses for
     * the current url.
     */
    private void saveFlash() {
        Map<String, String> map = new HashMap<>();
        UserApi.postMethod(handler, mContext, 3070, 3070, null, "http://www.app-host.example/api/flash/save", (BaseActivity) mContext);
    }

    /**
     * Asks for the status of the tapped flash image; the reply arrives under arg1 3071.
     */
    private void get_flash_status(String msg_id) {
        Map<String, String> map = new HashMap<>();
        map.put("msg_id", msg_id);
        UserApi.postMethod(handler, mContext, 3071, 3071, map, "http://www.app-host.example/api/flash/status", (BaseActivity) mContext);
    }

    /**
     * Posts the chat's id as msg_id together with the send field as type.
     */
    private void look_flash() {
        Map<String, String> map = new HashMap<>();
        map.put("msg_id", id);
        map.put("type", send);
        UserApi.postMethod(handler, mContext, 3072, 3072, map, "http://www.app-host.example/api/flash/look", (BaseActivity) mContext);
    }


    /**
     * Marks one side as having seen the flash image: "0" sets status_me and "1" sets status_other
     * to "1" on message flash_id, and a successful update posts an event.
     */
    private void redListren(String s) {

        HashMap<String, String> statusResult = new HashMap<String, String>();
        switch (s) {
            case "0":
                statusResult.put("status_me", "1");
                break;
            case "1":
                statusResult.put("status_other", "1");
                break;
        }
        RongIMClient.getInstance().updateMessageExpansion(statusResult, flash_id, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                Log.d("AAA", "onSuccess-------");
                mRxManager.post("asdasdas", "cg");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("AAA", "errorCode-------" + errorCode);
            }
        });

    }

    /**
     * Scans every installed package for the client's package name; a null list or no match gives
     * false.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_chat;
    }


    /**
     * Downloads and decodes the SVGA file asynchronously, then plays it only if the view still
     * exists. The callback set here stops and hides the view at the first repeat, so each gift
     * plays one loop.
     */
    private void showGift(String url) throws MalformedURLException {
        SVGAParser parser = new SVGAParser(mContext);
        parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
            @RequiresApi(api = Build.VERSION_CODES.P)
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                if (mSVGAKninghtood != null) {
                    mSVGAKninghtood.setVideoItem(svgaVideoEntity);
                    mSVGAKninghtood.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        });
        mSVGAKninghtood.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                Log.d("ASDASDA", "onFinished");
            }

            @Override
            public void onRepeat() {
                Log.d("ASDASDA", "onRepeat");
                mSVGAKninghtood.stopAnimation();
                mSVGAKninghtood.setVisibility(View.GONE);
            }

            @Override
            public void onStep(int i, double v) {
                Log.d("ASDASDA", "onStep");
            }
        });
    }

    /**
     * Deletes the private conversation with the cancelled account and closes the screen once
     * removal succeeds; a failure leaves the screen open.
     */
    private void remove() {
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, userInfoBean.getUnique_id() + "", new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                finish();
                Log.d("ASDASDAS", aBoolean + "--------");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
