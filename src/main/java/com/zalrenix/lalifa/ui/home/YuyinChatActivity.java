/*
 * Shows another user's profile, looked up by the "id" extra, and starts a one-to-one audio call
 * through RongCallKit. onInitView sets up the title bar with a report button, then getData
 * requests the profile by unique id. handleMsg turns the reply into a UserInfoBean, stores it in
 * userInfoBean and passes it to setView. setView fills labels and icons from numeric codes and
 * refreshes RongIM's cached name and avatar for this user. The report and add-friend actions do
 * nothing until that reply has set userInfoBean.
 */
package com.zalrenix.lalifa.ui.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 语音聊天
 */
public class YuyinChatActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.vip_icon_iv)
    ImageView vipIconIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.year_tv1)
    TextView yearTv1;
    @BindView(R.id.label_tv)
    TextView labelTv;
    @BindView(R.id.gender_iv)
    ImageView genderIv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.jinyin_iv)
    ImageView jinyinIv;
    @BindView(R.id.jietong_iv)
    ImageView jietongIv;
    @BindView(R.id.yangsheng_iv)
    ImageView yangshengIv;
    @BindView(R.id.add_ll)
    LinearLayout addLl;
    /**
     * Unique id from the "id" extra. It is both the profile lookup key and the callee of the audio
     * call.
     */
    private String uid;
    /**
     * Null until the profile reply arrives; the report and add-friend handlers return early while
     * it is null.
     */
    UserInfoBean userInfoBean;
    /**
     * Parameter map for the add-friend screen, rebuilt on each click.
     */
    private Map map;
    @Override
    protected void onInitView() {
        super.onInitView();
        uid = getIntent().getStringExtra("id");
        topTitle.setTitle("");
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
        topTitle.setRightBackGround(R.drawable.chat_jubao);
        // Fixes the right icon at 60 by 60 pixels; the cast requires iv_right to sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) topTitle.iv_right
                .getLayoutParams();
        rightParams.width = 60;
        rightParams.height = 60;
        topTitle.iv_right.setLayoutParams(rightParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                if (userInfoBean == null) {
                    return;
                }
                // This local map shadows the field; it carries the profile uid to
                // JubaoTypeActivity through UiManager.switcher.
                Map<String, Object> map = new HashMap<>();
                map.put("uid",userInfoBean.getUid());
                UiManager.switcher(mContext, map, JubaoTypeActivity.class);
            }
        });
        // Requested after the title is set up, so the reply's setView replaces the empty title
        // with the nickname.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * jinyin_iv and yijiachang are bound but run no action; only jietong_iv and add_ll do
     * anything.
     */
    @OnClick({R.id.add_ll, R.id.jinyin_iv, R.id.jietong_iv, R.id.yijiachang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jietong_iv:
                // Calls the id from the extra rather than userInfoBean, so the call can start
                // before the profile loads.
                yinyin(uid);
                break;
            case R.id.add_ll:
                if (userInfoBean!=null) {
                    map = new HashMap<>();
                    map.put("uid", userInfoBean.getUid());
                    UiManager.switcher(mContext, map, AddFriendActivity.class);
                }
                break;
            case R.id.yijiachang:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_chat_yuyin;
    }

    private void getData() {
        Map map = new HashMap<>();
        // The id is sent under the key "unique_id", and the reply is matched on arg1 3068.
        map.put("unique_id", uid);
        UserApi.postMethod(handler, mContext, 3068, 3068, map,
                "http://www.app-host.example/api/userinfo/uniqueid", (BaseActivity) mContext);
    }

    NewsResponse<String> result;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    // For what 4001 the payload is only stored; no message is shown.
                    result = (NewsResponse<String>) msg.obj;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3068: {
                        // If map2Bean returns null, userInfoBean stays null and the views keep
                        // their layout contents.
                        userInfoBean = GsonUtil.map2Bean((Map<String, ?>) result.getDataObject(), UserInfoBean.class);
                        if (userInfoBean != null) {
                            setView(userInfoBean);
                        }
                        break;
                    }
                }
                break;
            case 4003:
                break;
        }
    }

    /**
     * Each field is turned into text with + "" before the emptiness check. A code with no matching
     * case leaves that view as it was.
     */
    private void setView(UserInfoBean infoBean) {
        if (infoBean != null) {
            topTitle.setTitle(infoBean.getNickname());
            // Pushes the id, nickname and avatar Uri (null when there is no avatar) into RongIM's
            // user cache, so its chat and call screens can show this user.
            if (!StringUtil.isNullOrEmpty(infoBean.getUnique_id()+"")) {
                UserInfo userInfo = new UserInfo(infoBean.getUnique_id()+"", infoBean.getNickname(), infoBean.getAvatar() == null ? null : Uri.parse(infoBean.getAvatar()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
            // Circular avatar, with default_header as the fallback image.
            Glides.getInstance().loadCircle(mContext, infoBean.getAvatar(), iconIv, R.drawable.default_header);
            nameTv.setText(StringUtil.isNullOrEmpty(infoBean.getNickname()) ? "" : infoBean.getNickname());
            // The sex_role block further down sets yearTv again, and that later text is what
            // remains.
            yearTv.setText(StringUtil.isNullOrEmpty(infoBean.getAge() + "") ? "0" : infoBean.getAge() + "");
            if (!StringUtil.isNullOrEmpty(infoBean.getSex() + "")) {
                // Sex 0 shows the nan icon with dark text and sex 1 shows the nv icon with white
                // text; both put the age in genderTv. Code 2 and unknown codes change nothing.
                switch (infoBean.getSex()) {
                    case 0://男
                        genderTv.setText(StringUtil.isNullOrEmpty(infoBean.getAge() + "") ? "0" : infoBean.getAge() + "");
                        genderIv.setImageResource(R.drawable.nan);
                        genderTv.setTextColor(getResources().getColor(R.color.txt_333333));
                        break;
                    case 1://女
                        genderTv.setText(StringUtil.isNullOrEmpty(infoBean.getAge() + "") ? "0" : infoBean.getAge() + "");
                        genderIv.setImageResource(R.drawable.nv);
                        genderTv.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 2:

                        break;
                }
            } else {
                genderTv.setText(StringUtil.isNullOrEmpty(infoBean.getAge() + "") ? "0" : infoBean.getAge() + "");
                genderIv.setImageResource(R.drawable.nan);
                genderTv.setTextColor(getResources().getColor(R.color.txt_333333));
            }
            // Codes 0–4 map to fixed orientation labels, for example 2 gives "gay". Other codes
            // leave loveTv unchanged, and an empty value falls back to 异性恋.
            if (!StringUtil.isNullOrEmpty(infoBean.getSex_preference() + "")) {
                switch (infoBean.getSex_preference()) {
                    case 0://异性恋
                        loveTv.setText("异性恋");
                        break;
                    case 1://les
                        loveTv.setText("les");
                        break;
                    case 2://gay
                        loveTv.setText("gay");
                        break;
                    case 3://泛性恋
                        loveTv.setText("泛性恋");
                        break;
                    case 4:// 双性恋
                        loveTv.setText("双性恋");
                        break;
                }
            } else {
                loveTv.setText("异性恋");
            }
            // is_vip 1 shows both VIP icons and picks the badge by vip_type: 0 or 1 gives vip_pu,
            // 2 gives vip_nian. is_vip 0 hides both icons.
            if (!StringUtil.isNullOrEmpty(infoBean.getIs_vip() + "")) {
                switch (infoBean.getIs_vip()) {
                    case 0://非VIP
                        vipIv.setVisibility(View.GONE);
                        vipIconIv.setVisibility(View.GONE);
                        break;
                    case 1://vip
                        vipIv.setVisibility(View.VISIBLE);
                        vipIconIv.setVisibility(View.VISIBLE);
                        switch (infoBean.getVip_type()) {
                            case 0://普通会员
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
            // Shows the level as text; an empty value hides lvTv.
            if (!StringUtil.isNullOrEmpty(infoBean.getLevel() + "")) {
                lvTv.setText(infoBean.getLevel() + "");
            } else {
                lvTv.setVisibility(View.GONE);
            }
            // The signature is shown after a fixed prefix, and an empty value shows 无.
            if (!StringUtil.isNullOrEmpty(infoBean.getSign() + "")) {
                labelTv.setText("个性签名：" + infoBean.getSign());
            } else {
                labelTv.setText("个性签名：无");
            }
            // sex_role codes 0–7 each write a fixed label into yearTv, for example 3 gives
            // "Switch". Other codes leave the age text from above.
            if (!StringUtil.isNullOrEmpty(infoBean.getSex_role() + "")) {
                switch (infoBean.getSex_role()) {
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
            // sex_interest codes 0–10 each write a label into yearTv1, for example 2 gives 爱好:丝袜控.
            // Code 0 and an empty value both give 无兴趣.
            if (!StringUtil.isNullOrEmpty(infoBean.getSex_interest() + "")) {
                switch (infoBean.getSex_interest()) {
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


    /**
     * Starts an audio-only one-to-one call to the given id through RongCallKit.
     */
    private void yinyin(String id) {
        RongCallKit.startSingleCall(mContext, id, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }
}
