/*
 * Shows a user profile page: avatar, nickname, membership badge, friend, follow and fan counts,
 * and gift rank lines, with rows that open other screens. onCreateView binds the fields through
 * ButterKnife, and onDestroyView unbinds them, so the views are usable only between those two
 * calls. onInitView requests the profile through getData, and it requests it again on every
 * "refresh" event from mRxManager. The reply comes back through handleMsg: a 4002 message with
 * arg1 3006 is turned into an InfoDetailBean, kept in mInfo and drawn by setView, which also
 * updates RongIM's cached user info.
 */
package com.zalrenix.lalifa.ui;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.mine.LiwuActivity;
import com.zalrenix.lalifa.ui.mine.LookMeActivity;
import com.zalrenix.lalifa.ui.mine.MyCoinActivity;
import com.zalrenix.lalifa.ui.mine.MyFriendActivity;
import com.zalrenix.lalifa.ui.mine.MyLevelActivity;
import com.zalrenix.lalifa.ui.mine.MyTaskActivity;
import com.zalrenix.lalifa.ui.mine.MyrankActivity;
import com.zalrenix.lalifa.ui.mine.RenzhengActivity;
import com.zalrenix.lalifa.ui.mine.SettingActivity;
import com.zalrenix.lalifa.ui.mine.VipActivity;
import com.zalrenix.lalifa.ui.mine.WithdrawActivity;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.utils.UserUtil;

import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class MineFragment extends BaseFragment {


    /**
     * ButterKnife fills these fields in onCreateView and sets them to null on unbind, so code that
     * runs after onDestroyView must not touch them.
     */
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.vip_icon_iv)
    ImageView vipIvBg;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.fuli_tv)
    TextView fuliTv;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.lv_tv)
    TextView lvTv;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.friend_num_tv)
    TextView friendNumTv;
    @BindView(R.id.friend_ll)
    LinearLayout friendLl;
    @BindView(R.id.focusNum_tv)
    TextView focusNumTv;
    @BindView(R.id.focus_ll)
    LinearLayout focusLl;
    @BindView(R.id.fanNum_tv)
    TextView fanNumTv;
    @BindView(R.id.fan_ll)
    LinearLayout fanLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.renzheng_tv)
    TextView renzhengTv;
    @BindView(R.id.vip_tv)
    TextView vipTv;
    @BindView(R.id.no_liwu_ll)
    LinearLayout noLiwuLl;
    @BindView(R.id.mine_ll1)
    LinearLayout mineLl1;
    @BindView(R.id.mine_ll2)
    LinearLayout mineLl2;
    @BindView(R.id.mine_ll3)
    LinearLayout mineLl3;
    @BindView(R.id.mine_ll4)
    LinearLayout mineLl4;
    @BindView(R.id.mine_ll5)
    LinearLayout mineLl5;
    @BindView(R.id.mine_ll6)
    LinearLayout mineLl6;
    @BindView(R.id.mine_ll7)
    LinearLayout mineLl7;
    @BindView(R.id.mine_ll8)
    LinearLayout mineLl8;
    @BindView(R.id.mine_ll9)
    LinearLayout mineLl9;
    @BindView(R.id.no_get_liwu_tv)
    TextView noGetLiwuTv;
    @BindView(R.id.no_send_liwu_tv)
    TextView noSendLiwuTv;
    @BindView(R.id.dot_iv1)
    ImageView dotIv1;
    @BindView(R.id.set_dot_iv)
    ImageView setDotIv;
    @BindView(R.id.mine_ll10)
    LinearLayout mineLl10;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.look_icon_iv)
    ImageView lookIconIv;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView needs it to release the bindings.
     */
    Unbinder unbinder;
    /**
     * Last profile that was parsed successfully; it is replaced only by a non-null result.
     */
    private InfoDetailBean mInfo;
    /**
     * Extras for the screen opened by a click; each click that uses it builds a new HashMap, so
     * values from an earlier click do not carry over.
     */
    private Map map;
    /**
     * Payload of the most recent 4001 or 4002 message.
     */
    NewsResponse<String> result;

    @Override
    protected void handleMsg(Message m) {
        super.handleMsg(m);
        switch (m.what) {
            // The cast and the message display run inside the try, so a payload of some other type
            // is only logged; the progress indicator has already been hidden.
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse) m.obj;
                    showMessage(result.getMsg());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse) m.obj;
                // arg1 carries the request code; 3006 is the code that getData sends.
                switch (m.arg1) {
                    case 3006:
                        // The data object arrives as a Map and is converted to the bean; a null
                        // result leaves mInfo and the widgets as they were.
                        InfoDetailBean info = GsonUtil.map2Bean((Map) result.getDataObject(), InfoDetailBean.class);
                        if (info != null) {
                            mInfo = info;
                            setView(mInfo);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:

        }
    }

    /**
     * Does nothing for a null info; when the user object is null, only the avatar, name, badge and
     * chat cache are skipped, and the counts and rank lines are still set.
     */
    private void setView(InfoDetailBean info) {
        if (info != null) {
            UserInfoBean user = info.getUser();
            if (user != null) {
                // Loads the avatar as a circle, with default_header as the placeholder image.
                Glides.getInstance().loadCircle(mContext, user.getAvatar(), iconIv, R.drawable.default_header);
                nameTv.setText(!StringUtil.isNullOrEmpty(user.getNickname()) ? user.getNickname() : "");
                if (!StringUtil.isNullOrEmpty("" + user.getIs_vip())) {
                    // is_vip 0 hides the badge and shows the sign-up prompt, and 1 shows the badge
                    // with the expiry text; any other value leaves these widgets in their previous
                    // state.
                    switch (user.getIs_vip()) {
                        case 0:
                            vipIv.setVisibility(View.GONE);
                            vipIvBg.setVisibility(View.GONE);
                            vipTv.setText("开通会员 尊享特权");
                            break;
                        case 1:
                            vipIv.setVisibility(View.VISIBLE);
                            vipIvBg.setVisibility(View.VISIBLE);
                            vipTv.setText(!StringUtil.isNullOrEmpty(user.getVip_expired_at()) ? "会员到期时间:" + user.getVip_expired_at() : "");
                            // vip_type 1, 2 or 3 picks the badge image; any other value keeps
                            // whatever image vipIv already had.
                            switch (user.getVip_type()) {
                                case 1:
                                    vipIv.setImageResource(R.drawable.vip_pu);
                                    break;
                                case 2:
                                    vipIv.setImageResource(R.drawable.ji_vip);
                                    break;
                                case 3:
                                    vipIv.setImageResource(R.drawable.vip_nian);
                                    break;
                            }
                            break;
                    }
                } else {
                    vipIv.setVisibility(View.GONE);
                    vipIvBg.setVisibility(View.GONE);
                    vipTv.setText("开通会员 尊享特权");
                }
            }
            // Each count is converted to a string and formatted by NumberUtil.moneyNoZero; "0" is
            // the fallback text.
            friendNumTv.setText(!StringUtil.isNullOrEmpty("" + info.getFriends_num()) ? NumberUtil.moneyNoZero("" + info.getFriends_num()) : "0");
            focusNumTv.setText(!StringUtil.isNullOrEmpty("" + info.getFocus_num()) ? NumberUtil.moneyNoZero("" + info.getFocus_num()) : "0");
            fanNumTv.setText(!StringUtil.isNullOrEmpty("" + info.getFans_num()) ? NumberUtil.moneyNoZero("" + info.getFans_num()) : "0");

            // An empty rank or "0" shows the no-gifts-received text. Otherwise the rank is
            // inserted into the text, so a rank of "5" becomes the prefix, then 5, then the
            // suffix.
            if (StringUtil.isNullOrEmpty("" + info.getReceive_rank_num()) || info.getReceive_rank_num().equals("0")) {
                noGetLiwuTv.setText("还没有收到过礼物哦");

            } else {
                noGetLiwuTv.setText("人气榜第" + info.getReceive_rank_num() + "名");
            }
            if (StringUtil.isNullOrEmpty("" + info.getGive_rank_num()) || info.getGive_rank_num().equals("0")) {
                noSendLiwuTv.setText("还没有送出过礼物哦");

            } else {
                noSendLiwuTv.setText("土豪榜第" + info.getGive_rank_num() + "名");
            }
            // Pushes the current name and avatar into RongIM's user cache so that chat screens
            // show them; a null avatar is passed as a null Uri rather than parsed.
            if (user != null && !StringUtil.isNullOrEmpty("" + user.getUnique_id())) {
                UserInfo userInfo = new UserInfo("" + user.getUnique_id(), user.getNickname(), user.getAvatar() == null ? null : Uri.parse(user.getAvatar()));
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        }

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Loads the profile once as soon as the view is set up; later reloads come from the
        // subscription below.
        getData();

        // Every "refresh" event repeats the request; the String payload is ignored.
        mRxManager.on("refresh", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Binds the @BindView fields and @OnClick handler to the view returned by super.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after super; the Unbinder may be used only once per bind.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.tab_mine;
    }

    /**
     * Only the ids listed here are routed to this method, so bound rows such as no_liwu_ll do not
     * respond to clicks.
     */
    @OnClick({R.id.name_ll, R.id.friend_ll, R.id.focus_ll, R.id.fan_ll, R.id.mine_ll3, R.id.mine_ll4,
            R.id.mine_ll6, R.id.mine_ll7, R.id.mine_ll9, R.id.mine_ll10, R.id.mine_ll5, R.id.mine_ll1, R.id.mine_ll2, R.id.mine_ll8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the detail screen with type 1 and the id returned by UserUtil.getUserId().
            case R.id.name_ll:
                map = new HashMap();
                map.put("type", 1);
                map.put("id", UserUtil.getUserId());
                UiManager.switcher(mContext, map, InfoDetaiActivity.class);
                break;
            // The friend, follow and fan rows open the same activity and differ only in "type": 0,
            // 1 or 2.
            case R.id.friend_ll:
                map = new HashMap();
                map.put("type", 0);
                UiManager.switcher(mContext, map, MyFriendActivity.class);
                break;
            case R.id.focus_ll:
                map = new HashMap();
                map.put("type", 1);
                UiManager.switcher(mContext, map, MyFriendActivity.class);
                break;
            case R.id.fan_ll:
                map = new HashMap();
                map.put("type", 2);
                UiManager.switcher(mContext, map, MyFriendActivity.class);
                break;
            case R.id.mine_ll3:
                UiManager.switcher(mContext, MyCoinActivity.class);
                break;
            case R.id.mine_ll4:
                UiManager.switcher(mContext, MyLevelActivity.class);
                break;
            case R.id.mine_ll6:
                UiManager.switcher(mContext, WithdrawActivity.class);
                break;
            case R.id.mine_ll7:
                UiManager.switcher(mContext, MyTaskActivity.class);
                break;
            case R.id.mine_ll9:
                UiManager.switcher(mContext, LiwuActivity.class);
                break;
            case R.id.mine_ll10:
                UiManager.switcher(mContext, SettingActivity.class);
                break;
            // Opens LookMeActivity with isVip set to 1 in its extras.
            case R.id.mine_ll1:
                map=new HashMap();
                map.put("isVip",1);
                UiManager.switcher(mContext,map,LookMeActivity.class);
                break;
            case R.id.mine_ll5:
                UiManager.switcher(mContext, MyrankActivity.class);
                break;
            case R.id.mine_ll2:
                UiManager.switcher(mContext,VipActivity.class);
                break;
            case R.id.mine_ll8:
                UiManager.switcher(mContext,RenzhengActivity.class);
                break;
        }
    }

    private void getData() {

        // mContext is cast to BaseActivity, so the fragment must be hosted in one or this call
        // throws ClassCastException; the reply is handled in handleMsg under request code 3006.
        UserApi.postMethod(handler, mContext, 3006, 3006, null, "https://www.api-host.example/api/center", (BaseActivity) mContext);

    }
}
