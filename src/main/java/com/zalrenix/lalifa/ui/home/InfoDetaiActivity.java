package com.zalrenix.lalifa.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.lxj.xpopup.XPopup;
import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.JuBaoPop;
import com.zalrenix.lalifa.ui.home.fragment.InfoDongtaiFragment;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.login.SetInfoActivity;
import com.zalrenix.lalifa.utils.HandlerCode;
import com.zalrenix.lalifa.utils.UserUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's profile, {type: 0 another's / 1 mine, id: uid}: the header from /api/center (mine) or
 * /api/userinfo (another's), follow, add friend and report for others, edit for mine, and the
 * user's posts below. Tells the posts page whether the viewer may see them all ("isFriend").
 */
public class InfoDetaiActivity extends BaseActivity {
    /**
     * Indexed by sex_preference. name() turns an index out of range into empty text.
     */
    private static final String[] LOVE = {"异性恋", "Les", "Gay", "泛性恋", "双性恋"};
    /**
     * Indexed by sex_role in the same way. Its eight entries take indexes 0 to 7.
     */
    private static final String[] ROLE = {"无兴趣", "Sado", "Maso", "Switch", "DOM", "SUB", "NTR", "未知"};

    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.edit_iv)
    ImageView editIv;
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
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.label_tv)
    TextView labelTv;
    @BindView(R.id.focusNum_tv)
    TextView focusNumTv;
    @BindView(R.id.fanNum_tv)
    TextView fanNumTv;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.sliding_tab_layout)
    com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout slidingTabLayout;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.add_focus_tv)
    TextView addFocusTv;
    @BindView(R.id.add_friend_tv)
    TextView addFriendTv;
    @BindView(R.id.bot_ll)
    LinearLayout botLl;
    @BindView(R.id.vip_icon_iv)
    ImageView vipIconIv;
    @BindView(R.id.cion_rl)
    RelativeLayout cionRl;
    @BindView(R.id.year_tv1)
    TextView yearTv1;
    @BindView(R.id.edit_ll)
    LinearLayout editLl;
    @BindView(R.id.jubao_iv)
    ImageView jubaoIv;
    @BindView(R.id.jubao_rl)
    RelativeLayout jubaoRl;
    @BindView(R.id.viewTop)
    View viewTop;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;

    private int type;
    private int uid;
    private InfoDetailBean mInfo;
    /**
     * Only one tab, 动态, is shown. Titles and pages must keep the same length and order.
     */
    private List<String> mTitle = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_info_detai;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        uid = getIntent().getIntExtra("id", 0);
        // One's own uid always counts as mine, whatever type was passed. A missing id extra gives
        // uid 0.
        type = uid == UserUtil.getUserId() ? 1 : getIntent().getIntExtra("type", 0);
        editLl.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        jubaoRl.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        botLl.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        mTitle.add("动态");
        mFragments.add(InfoDongtaiFragment.newInstance(uid));
        // the posts page may come up after the profile: it hears then whether all posts may show
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle b) {
                // Until the first reply mInfo is null and nothing is posted; setView posts then.
                if (mInfo != null) postFriend();
            }
        }, false);
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), mFragments, mTitle));
        slidingTabLayout.setViewPager(viewPager);
        getData();
        // Any "pinbi" post reloads the profile.
        mRxManager.on("pinbi", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Every reply ends the progress display, whatever its kind.
        hideProgress();
        NewsResponse result = (NewsResponse) msg.obj;
        if (msg.what == 4001) {
            // 4001 replies show their message; a null result shows nothing.
            if (result != null) showMessage(result.getMsg());
        } else if (msg.what == 4002) {
            switch (msg.arg1) {
                case HandlerCode.GET_INFO:
                // Both profile routes parse the same way. A reply without a user is ignored, so
                // the header keeps its last content.
                case HandlerCode.GET_INFO_USER:
                    InfoDetailBean info = GsonUtil.map2Bean((Map) result.getDataObject(), InfoDetailBean.class);
                    if (info != null && info.getUser() != null) setView(info);
                    break;
                case HandlerCode.ADD_FOCUS:
                    showMessage(result.getMsg());
                    // After a follow the profile reloads, so the button text and counts come from
                    // the server.
                    getData();
                    break;
            }
        }
    }

    private void setView(InfoDetailBean info) {
        mInfo = info;
        UserInfoBean user = info.getUser();
        Glides.getInstance().loadCircle(mContext, user.getAvatar(), iconIv, R.drawable.default_header);
        nameTv.setText(StringUtil.isNullOrEmpty(user.getNickname()) ? "" : user.getNickname());
        vipIv.setVisibility(user.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        vipIconIv.setVisibility(user.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        // vip_type 1 and 2 pick their own badges, and any other value above 0 the third. 0 or less
        // keeps the layout's image.
        if (user.getVip_type() > 0) vipIv.setImageResource(user.getVip_type() == 1 ? R.drawable.vip_pu : user.getVip_type() == 2 ? R.drawable.ji_vip : R.drawable.vip_nian);
        lvTv.setText("Lv." + user.getLevel());
        yearTv.setText(user.getAge() + "岁");
        yearTv1.setText(user.getAge() + "岁");
        // sex 1 shows 女; any other value, 0 included, shows 男.
        genderIv.setImageResource(user.getSex() == 1 ? R.drawable.nv : R.drawable.nan);
        genderTv.setText(user.getSex() == 1 ? "女" : "男");
        loveTv.setText(name(LOVE, user.getSex_preference()));
        labelTv.setText(name(ROLE, user.getSex_role()));
        idTv.setText("ID:" + user.getUnique_id());
        addressTv.setText(StringUtil.isNullOrEmpty(user.getCity()) ? "" : user.getCity());
        focusNumTv.setText("" + info.getFocus_num());
        fanNumTv.setText("" + info.getFans_num());
        addFocusTv.setText(info.isIs_focus() ? "已关注" : "关注");
        addFriendTv.setText(info.isIs_friends() ? "已是好友" : "加好友");
        postFriend();
    }

    private void postFriend() {
        // Mine or a friend's profile sends "1", so all posts may show; otherwise it sends "0".
        mRxManager.post("isFriend", type == 1 || mInfo.isIs_friends() ? "1" : "0");
    }

    private static String name(String[] names, int i) {
        // Negative or too large indexes give empty text. For example sex_role 8 in ROLE, which has
        // 8 entries, shows nothing.
        return i >= 0 && i < names.length ? names[i] : "";
    }

    private void getData() {
        // One's own profile comes from /api/center, anyone else's from /api/userinfo with the uid.
        if (type == 1) {
            UserApi.postMethod(handler, mContext, HandlerCode.GET_INFO, HandlerCode.GET_INFO, null, "http://www.api-server.example/api/center", (BaseActivity) mContext);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("uid", uid);
            UserApi.postMethod(handler, mContext, HandlerCode.GET_INFO_USER, HandlerCode.GET_INFO_USER, map, "http://www.api-server.example/api/userinfo", (BaseActivity) mContext);
        }
    }

    @OnClick({R.id.bg_iv, R.id.back_iv, R.id.icon_iv, R.id.add_focus_tv, R.id.add_friend_tv, R.id.edit_ll, R.id.jubao_iv})
    public void onViewClicked(View view) {
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.bg_iv:
            case R.id.icon_iv:
                // Background and avatar both preview only the avatar. Nothing happens before the
                // data arrives or when there is no avatar.
                if (mInfo != null && !StringUtil.isNullOrEmpty(mInfo.getUser().getAvatar())) {
                    List<String> images = new ArrayList<>();
                    images.add(mInfo.getUser().getAvatar());
                    ImagePreview.getInstance().setContext(mContext).setIndex(0).setImageList(images).start();
                }
                break;
            case R.id.add_focus_tv:
                map.put("focus_uid", uid);
                // The same request goes out whether the button reads 关注 or 已关注.
                UserApi.postMethod(handler, mContext, HandlerCode.ADD_FOCUS, HandlerCode.ADD_FOCUS, map, "http://www.api-server.example/api/focus", (BaseActivity) mContext);
                break;
            case R.id.add_friend_tv:
                // Before the profile loads mInfo is null, so the add-friend screen opens.
                if (mInfo != null && mInfo.isIs_friends()) {
                    showMessage("你们已经是好友了");
                } else {
                    map.put("uid", uid);
                    UiManager.switcher(mContext, map, AddFriendActivity.class);
                }
                break;
            case R.id.edit_ll:
                // The avatar is passed only once the profile has loaded, but the edit screen opens
                // either way.
                if (mInfo != null) map.put("avatar", mInfo.getUser().getAvatar());
                UiManager.switcher(mContext, map, SetInfoActivity.class);
                break;
            case R.id.jubao_iv:
                // The report sheet gets the current shield state, which is false before the
                // profile loads.
                new XPopup.Builder(mContext).asCustom(new JuBaoPop(mContext, uid, mInfo != null && mInfo.isIs_shield())).show();
                break;
        }
    }
}
