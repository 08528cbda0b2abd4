/*
 * Shows a private-chat partner's profile and that conversation's settings, and applies changes
 * both to the RongIM conversation and to the app server. onInitView reads the UserInfoBean passed
 * under the intent extra "data" and fills the profile views from its coded fields. It also
 * restores the pin and do-not-disturb flags from PreferencesManager, keyed by the partner's uid.
 * Taps toggle those flags, push them to RongIM and the server, and store them again. Clearing
 * history and deleting the friend first open a NoticePop, built with 5 or 6; the work itself runs
 * only when the "notice5" or "notice6" RxManager event arrives.
 */
package com.zalrenix.lalifa.ui.rongyun;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.NoticePop;
import com.zalrenix.lalifa.ui.home.JubaoTypeActivity;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

public class SetFriendActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.gender_iv)
    ImageView genderIv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.zhiding_iv)
    ImageView zhidingIv;
    @BindView(R.id.zhiding_ll)
    LinearLayout zhidingLl;
    @BindView(R.id.daorao_iv)
    ImageView daoraoIv;
    @BindView(R.id.darao_ll)
    LinearLayout daraoLl;
    @BindView(R.id.clear_ll)
    LinearLayout clearLl;
    @BindView(R.id.jubao_ll)
    LinearLayout jubaoLl;
    @BindView(R.id.del_tv)
    TextView delTv;
    @BindView(R.id.vip_icon_iv)
    ImageView vipIconIv;
    @BindView(R.id.year_tv1)
    TextView yearTv1;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;
    /**
     * Partner passed in by the caller; may stay null if the intent has no "data" extra, in which
     * case the profile block in onInitView is skipped.
     */
    private UserInfoBean userInfoBean;
    private int type = 0;
    private int pos = 0;
    /**
     * Pin flag for this conversation: 0 means not pinned, 1 means pinned. It starts from the
     * stored preference and is flipped by onClick.
     */
    private int zhiiding = 0;
    /**
     * Do-not-disturb flag: 0 means notify, 1 means do not disturb. It follows the same load, flip
     * and store cycle as zhiiding.
     */
    private int darao = 0;
    /**
     * Last server reply that handleMsg cast from a message object.
     */
    NewsResponse<String> result;
    Map map;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Messages are told apart by what; for what 4002, arg1 carries a request code. 3021 is the
        // code del_friend passes to UserApi.postMethod. Any other arg1, including 3022 from edit,
        // only hides the progress.
        switch (msg.what) {
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                int code = msg.arg1;
                switch (code) {
                    case 3019:
                        break;
                    case 3021:
                        showMessage(result.getMsg());
                        // Broadcasts "del_friend" on mRxManager before the conversation is removed
                        // from RongIM's list and the screen closes. Until this reply arrives the
                        // screen stays open.
                        mRxManager.post("del_friend", "cg");
                        remove();
                        finish();
                        break;
                }
                break;
            case 4001:
                hideProgress();
                // The cast and getMsg sit in the try, so a null or non-NewsResponse obj only
                // prints a stack trace.
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_set_friends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Null when the extra is missing; every profile field below is guarded by the null check.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("data");
        topTitle.setTitle("聊天设置");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // Each coded field below is turned into text with "" + value before the empty check and
        // then switched on. A value with no matching case leaves that view as the layout or an
        // earlier line set it.
        if (userInfoBean != null) {
            if (userInfoBean != null) {
                Glides.getInstance().loadCircle(mContext, userInfoBean.getAvatar(), iconIv, R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? userInfoBean.getNickname() : "");
                // Age goes into yearTv first, but the sex_role block below overwrites it. The age
                // therefore stays visible only when sex_role matches none of the cases 0 to 7.
                yearTv.setText(!StringUtil.isNullOrEmpty("" + userInfoBean.getAge()) ? "" + userInfoBean.getAge() : "0");
                if (!StringUtil.isNullOrEmpty("" + userInfoBean.getSex())) {
                    // Sex 0 uses the nan icon, dark 333333 text and the shape_blue30 background.
                    // Sex 1 uses the nv icon, white text and the shape_huang30 background. In both
                    // cases genderTv shows the age.
                    switch (userInfoBean.getSex()) {
                        case 0:
                            //男
                            genderTv.setText(!StringUtil.isNullOrEmpty("" + userInfoBean.getAge()) ? "" + userInfoBean.getAge() : "0");
                            genderIv.setImageResource(R.drawable.nan);
                            genderTv.setTextColor(mContext.getResources().getColor(R.color.txt_333333));
                            sexLl.setBackgroundResource(R.drawable.shape_blue30);
                            break;
                        case 1:
                            //女
                            genderTv.setText(!StringUtil.isNullOrEmpty("" + userInfoBean.getAge()) ? "" + userInfoBean.getAge() : "0");
                            genderTv.setTextColor(mContext.getResources().getColor(R.color.white));
                            sexLl.setBackgroundResource(R.drawable.shape_huang30);
                            genderIv.setImageResource(R.drawable.nv);
                            break;
                    }
                } else {
                    genderTv.setText(!StringUtil.isNullOrEmpty("" + userInfoBean.getAge()) ? "" + userInfoBean.getAge() : "0");
                    genderIv.setImageResource(R.drawable.nan);
                }
                if (!StringUtil.isNullOrEmpty("" + userInfoBean.getSex_preference())) {
                    // Codes 0 to 4 map to fixed labels, and an empty value falls back to the label
                    // for 0.
                    switch (userInfoBean.getSex_preference()) {
                        case 0:
                            loveTv.setText("异性恋");
                            break;
                        case 1:
                            loveTv.setText("les");
                            break;
                        case 2:
                            loveTv.setText("gay");
                            break;
                        case 3:
                            loveTv.setText("泛性恋");
                            break;
                        case 4:
                            loveTv.setText("双性恋");
                            break;
                    }
                } else {
                    loveTv.setText("异性恋");
                }
                if (!StringUtil.isNullOrEmpty("" + userInfoBean.getIs_vip())) {
                    // Only is_vip 1 shows the two VIP images. vip_type then picks the badge: 0 and
                    // 1 both give vip_pu and 2 gives vip_nian. Any other vip_type leaves whatever
                    // image the layout had.
                    switch (userInfoBean.getIs_vip()) {
                        case 0:
                            //普通
                            vipIv.setVisibility(View.GONE);
                            vipIconIv.setVisibility(View.GONE);
                            break;
                        case 1:
                            //会员
                            vipIv.setVisibility(View.VISIBLE);
                            vipIconIv.setVisibility(View.VISIBLE);
                            switch (userInfoBean.getVip_type()) {
                                case 0:
                                    vipIv.setImageResource(R.drawable.vip_pu);
                                    break;
                                case 1:
                                    vipIv.setImageResource(R.drawable.vip_pu);

                                    break;
                                case 2:
                                    vipIv.setImageResource(R.drawable.vip_nian);
                                    break;
                            }
                            break;
                    }
                } else {
                    vipIv.setVisibility(View.GONE);
                    vipIconIv.setVisibility(View.GONE);
                }
                if (!StringUtil.isNullOrEmpty("" + userInfoBean.getLevel())) {
                    lvTv.setText("" + userInfoBean.getLevel());
                } else {
                    lvTv.setVisibility(View.GONE);
                }
                if (!StringUtil.isNullOrEmpty("" + userInfoBean.getSex_role())) {
                    // Example: sex_role 3 replaces the age set earlier with "Switch", and sex_role
                    // 9 leaves the age in place.
                    switch (userInfoBean.getSex_role()) {
                        case 0:
                            yearTv.setText("无兴趣");
                            break;
                        case 1:
                            yearTv.setText("Sado");
                            break;
                        case 2:
                            yearTv.setText("Maso");
                            break;
                        case 3:
                            yearTv.setText("Switch");
                            break;
                        case 4:
                            yearTv.setText("DOM");
                            break;
                        case 5:
                            yearTv.setText("SUB");
                            break;
                        case 6:
                            yearTv.setText("NTR");
                            break;
                        case 7:
                            yearTv.setText("未知");
                            break;
                    }
                } else {
                    yearTv.setText("无兴趣");
                }

                if (!StringUtil.isNullOrEmpty("" + userInfoBean.getSex_interest())) {
                    // Codes 0 to 10 select an interest label for yearTv1. Code 0 and an empty
                    // value both show the "无兴趣" text.
                    switch (userInfoBean.getSex_interest()) {
                        case 0:
                            yearTv1.setText("无兴趣");
                            break;
                        case 1:
                            yearTv1.setText("爱好:萝莉控");
                            break;
                        case 2:
                            yearTv1.setText("爱好:丝袜控");
                            break;
                        case 3:
                            yearTv1.setText("爱好:大长腿");
                            break;
                        case 4:
                            yearTv1.setText("爱好:大凶器");
                            break;
                        case 5:
                            yearTv1.setText("爱好:蜜桃臀");
                            break;
                        case 6:
                            yearTv1.setText("爱好:肌肉控");
                            break;
                        case 7:
                            yearTv1.setText("爱好:打桩机");
                            break;
                        case 8:
                            yearTv1.setText("爱好:大叔控");
                            break;
                        case 9:
                            yearTv1.setText("爱好:暖男控");
                            break;
                        case 10:
                            yearTv1.setText("爱好:调教师");
                            break;
                    }
                } else {
                    yearTv1.setText("无兴趣");
                }
            }

        }
        // Keys are per partner, so uid 42 reads "zhiding42" and "darao42". A partner never toggled
        // reads the default 0, meaning not pinned and notifications on.
        zhiiding = PreferencesManager.getInstance().getInt("zhiding" + userInfoBean.getUid(), 0);
        darao = PreferencesManager.getInstance().getInt("darao" + userInfoBean.getUid(), 0);
        // Both icons show zhibo_yes for any nonzero stored value and zhibo_no only for 0.
        if (zhiiding == 0) {
            zhidingIv.setImageResource(R.drawable.zhibo_no);
        } else {
            zhidingIv.setImageResource(R.drawable.zhibo_yes);
        }
        if (darao == 0) {
            daoraoIv.setImageResource(R.drawable.zhibo_no);
        } else {
            daoraoIv.setImageResource(R.drawable.zhibo_yes);
        }
        // The confirmation popups opened in onClick only lead to deletion through these events.
        // "notice5" clears the chat history and "notice6" deletes the friend on the server.
        mRxManager.on("notice5", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                del_chat();
            }
        });
        mRxManager.on("notice6", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                del_friend();
            }
        });
    }

    /**
     * Sends both flags on every call, so toggling one also resends the current value of the other.
     * The server always receives the full pair for friends_uid. Request code 3022 has no case in
     * handleMsg.
     */
    private void edit() {
        Map<String, Object> map = new HashMap<>();
        map.put("friends_uid", userInfoBean.getUid());
        map.put("is_top", zhiiding);
        map.put("no_disturbing", darao);
        UserApi.postMethod(handler, mContext, 3022, 3022, (Map) map, "http://www.app-server.example/api/friends/edit", (BaseActivity) mContext);

    }

    /**
     * Only starts the request. Removing the conversation and closing the screen wait for the 3021
     * reply handled in handleMsg.
     */
    private void del_friend() {
        Map<String, Object> map = new HashMap<>();
        map.put("friends_uid", userInfoBean.getUid());
        UserApi.postMethod(handler, mContext, 3021, 3021, (Map) map, "http://www.app-server.example/api/friends/del", (BaseActivity) mContext);

    }

    @OnClick({R.id.zhiding_iv, R.id.daorao_iv, R.id.clear_ll, R.id.jubao_ll, R.id.del_tv})
    public void onClick(View view) {
        switch (view.getId()) {

            // Each toggle flips the field between 0 and 1, applies it to RongIM, swaps the icon,
            // stores it under the per-uid key, then calls edit(). The field must change before
            // edit() because edit reads zhiiding and darao directly. The RongIM callbacks only log
            // on error, so the icon and stored value keep the new state either way.
            case R.id.zhiding_iv:
                if (zhiiding == 0) {
                    zhiiding = 1;
                    setZhiding(1);
                    zhidingIv.setImageResource(R.drawable.zhibo_yes);
                } else {
                    zhiiding = 0;
                    setZhiding(0);
                    zhidingIv.setImageResource(R.drawable.zhibo_no);
                }
                PreferencesManager.getInstance().putInt("zhiding" + userInfoBean.getUid(), zhiiding);
                edit();
                break;
            // Same sequence as the pin toggle, using darao, setDarao and the "darao" key.
            case R.id.daorao_iv:
                if (darao == 0) {
                    darao = 1;
                    setDarao(1);
                    daoraoIv.setImageResource(R.drawable.zhibo_yes);
                } else {
                    darao = 0;
                    setDarao(0);
                    daoraoIv.setImageResource(R.drawable.zhibo_no);
                }
                PreferencesManager.getInstance().putInt("darao" + userInfoBean.getUid(), darao);
                edit();
                break;
            // Opens the confirmation only; the history is cleared later by del_chat when "notice5"
            // arrives.
            case R.id.clear_ll:
                new XPopup.Builder(mContext)
                        .hasStatusBarShadow(false)
                        .asCustom(new NoticePop(SetFriendActivity.this, 5)).show();
                break;
            case R.id.jubao_ll:
                // The report screen receives the partner's uid through the map given to
                // UiManager.switcher.
                Map<String, Object> map = new HashMap<>();
                map.put("uid", userInfoBean.getUid());
                UiManager.switcher(mContext, map, JubaoTypeActivity.class);
                break;
            // Like clear_ll, only shows the confirmation; del_friend runs when "notice6" arrives.
            case R.id.del_tv:
                new XPopup.Builder(mContext)
                        .hasStatusBarShadow(false)
                        .asCustom(new NoticePop(SetFriendActivity.this, 6)).show();
                //删除好友
                break;

        }
    }

    private void setZhiding(int type) {//置顶
        Conversation.ConversationType messageType = Conversation.ConversationType.PRIVATE;
        // RongIM addresses the conversation by unique_id, while the server request and the
        // preference keys use uid.
        String targetId = "" + userInfoBean.getUnique_id();
        // Any nonzero type pins the conversation, and only 0 unpins it.
        boolean isTop = type == 0 ? false : true;
        RongIM.getInstance().setConversationToTop(messageType, targetId, isTop, true, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                Log.d("aaa", bool + "------------onSuccess");
                // On success "edit_friends" is posted on mRxManager; failure is only logged.
                mRxManager.post("edit_friends", "cg");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.d("aaa", e + "------------onError");
            }
        });
    }

    private void setDarao(int type) {//免打扰
        Conversation.ConversationType messageType = Conversation.ConversationType.PRIVATE;
        String targetId = "" + userInfoBean.getUnique_id();
        // Type 0 maps to NOTIFY and every other value to DO_NOT_DISTURB.
        Conversation.ConversationNotificationStatus status = type == 0 ? Conversation.ConversationNotificationStatus.NOTIFY : Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        RongIM.getInstance().setConversationNotificationStatus(messageType, targetId, status, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                Log.d("aaa", conversationNotificationStatus + "------------onSuccess_setDarao");
                mRxManager.post("edit_friends", "cg");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("aaa", errorCode + "------------onSuccess_setDarao");
            }
        });
    }

    private void del_chat() {
        Conversation.ConversationType messageType = Conversation.ConversationType.PRIVATE;
        String targetId = "" + userInfoBean.getUnique_id();
        // On success the screen shows a toast, posts "edit_friends" and closes. On error nothing
        // happens and the screen stays open.
        RongIM.getInstance().deleteMessages(messageType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                showMessage("删除成功");
                mRxManager.post("edit_friends", "cg");
                finish();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    //同时将会话从会话列表中移除
    private void remove() {
        // Called from handleMsg immediately before finish(), so this callback may run after the
        // activity has closed; its result is only logged.
        Conversation.ConversationType messageType = Conversation.ConversationType.PRIVATE;
        String targetId = "" + userInfoBean.getUnique_id();
        RongIM.getInstance().removeConversation(messageType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                Log.d("ASDASDAS", bool + "--------");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
