/*
 * Shows one friend application and lets the user reply to it, accept it or refuse it. onInitView
 * reads the apply id from the intent, wires the title bar, the reply list and two bus events, then
 * loads the application. getData, repaly and operate each post to the server through UserApi with
 * their own request code. handleMsg receives the answer and routes it by msg.what and by that code
 * in msg.arg1. A detail answer goes to setView, which picks the other party, fills the profile
 * views and switches the action buttons and the reply list to match the application status.
 */
package com.zalrenix.lalifa.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.chat.adapter.RepalyAdapter;
import com.zalrenix.lalifa.ui.chat.mode.HuifuBean;
import com.zalrenix.lalifa.ui.chat.mode.NewFriendBean;
import com.zalrenix.lalifa.ui.common.choosePop.HuifuPop;
import com.zalrenix.lalifa.ui.common.choosePop.JuBaoPop;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFriendActivity_replay extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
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
    @BindView(R.id.gender_iv)
    ImageView genderIv;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.love_tv)
    TextView loveTv;
    @BindView(R.id.year_tv)
    TextView yearTv;
    @BindView(R.id.year_tv1)
    TextView yearTv1;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.input_ed)
    TextView inputEd;
    @BindView(R.id.huifu_tv)
    TextView huifuTv;
    @BindView(R.id.stastus_tv)
    TextView stastusTv;
    @BindView(R.id.no_agree_tv)
    TextView noAgreeTv;
    @BindView(R.id.agree_tv)
    TextView agreeTv;
    @BindView(R.id.no_agree_ll)
    LinearLayout noAgreeLl;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.shauxin_tv)
    TextView shauxinTv;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;

    /**
     * Id of the application shown; every request sends it, and it is 0 when the intent carries no
     * "apply_id" extra.
     */
    private int apply_id;
    /**
     * Last answer cast from a handler message; it is replaced on every 4001 or 4002 message.
     */
    NewsResponse<String> result;
    /**
     * Reply popup, set only when the reply button is clicked; handleMsg dismisses it after a reply
     * answer.
     */
    private HuifuPop huifuPop;
    /**
     * The adapter wraps the same list object held in list, so setView refills that list in place
     * rather than replacing it.
     */
    private RepalyAdapter adapter;
    private String content = "很高兴认识你，想和你成为朋友";
    private List<HuifuBean> list = new ArrayList<>();


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_friend_replay;
    }


    /**
     * msg.arg1 carries the request code that getData, repaly or operate passed to
     * UserApi.postMethod, so the same code selects the follow-up step here.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // This branch only shows the server message and closes the reply popup for a reply
            // request (3097); casting and showing run inside a try so a bad payload is just
            // logged.
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                    switch (msg.arg1) {
                        case 3097:
                            huifuPop.dismiss();
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                // Unlike the 4001 branch, this cast is not guarded, so a payload of another type
                // here throws.
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1){
                    case 3096:
                        // The data object is taken as a Map and mapped onto NewFriendBean; on a
                        // null result the screen is left as it was.
                        NewFriendBean newFriendBean = GsonUtil.map2Bean((Map) result.getDataObject(), NewFriendBean.class);
                        if (newFriendBean != null) {
                            setView(newFriendBean);
                        }
                        break;
                    case 3097:
                        showMessage(result.getMsg());
                        huifuPop.dismiss();
                        // After a reply is accepted, the detail is fetched again so the new reply
                        // appears in the list.
                        getData();
                        break;
                    case 3020:
                        showMessage(result.getMsg());
                        // The "addfriend" event with "cg" is posted on mRxManager before the
                        // screen closes, so listeners there can react to the accept or refuse
                        // answer.
                        mRxManager.post("addfriend", "cg");
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Profile of the other party, set by setView. It stays null until the first detail answer, and
     * the report button and avatar click do nothing while it is null.
     */
    UserInfoBean userInfoBean = null;

    @Override
    protected void onInitView() {
        super.onInitView();
        // A missing extra gives 0, which is then sent as the apply id.
        apply_id = getIntent().getIntExtra("apply_id", 0);
        topTitle.setTitle("申请详情");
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
        topTitle.setRightBackGround(R.drawable.more_nifo);
        //设置图片大小
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        // The right icon is forced to 60 by 60 pixels through its RelativeLayout params, so the
        // title view must keep iv_right inside a RelativeLayout or this cast fails.
        layoutParams.width = 60;
        layoutParams.height = 60;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                if (userInfoBean == null) {
                    return;
                }
                // The report popup is built for the other party's uid and opens from the bottom of
                // the screen.
                JuBaoPop pop = new JuBaoPop(AddFriendActivity_replay.this, userInfoBean.getUid(), false);
                new XPopup.Builder(mContext).popupPosition(PopupPosition.Bottom).hasStatusBarShadow(false).asCustom(pop).show();
            }
        });
        // The adapter gets the shared list before the first fetch; the recycler stays hidden until
        // setView finds replies.
        adapter = new RepalyAdapter(mContext, list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
        getData();
        // A "huifu" event on mRxManager carries the reply text and sends it with repaly; a "pinbi"
        // event only reloads the detail.
        mRxManager.on("huifu", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                repaly(s);
            }
        });
        mRxManager.on("pinbi", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getData();
            }
        });
    }


    /**
     * Requests the application detail with code 3096; the answer reaches handleMsg and, on the
     * 4002 path, setView.
     */
    private void getData() {
        Map map = new HashMap();
        map.put("apply_id", apply_id);
        UserApi.postMethod(handler, mContext, 3096, 3096, map, "http://www.api-server.example/api/friends/apply/info", (BaseActivity) mContext);
    }

    /**
     * Sends the reply text for this application with code 3097; on the 4002 path handleMsg closes
     * the popup and reloads.
     */
    private void repaly(String str) {
        Map map = new HashMap();
        map.put("apply_id", apply_id);
        map.put("content", str);
        UserApi.postMethod(handler, mContext, 3097, 3097, map, "http://www.api-server.example/api/friends/apply/reply", (BaseActivity) mContext);
    }

    private void operate(int type, int applyId) {
        //1同意，否则拒绝
        Map map = new HashMap();
        // type is sent as given: the agree button passes 1 and the refuse button passes 0; code
        // 3020 makes handleMsg post the bus event and finish.
        map.put("apply_id", applyId);
        map.put("type", type);
        UserApi.postMethod(handler, mContext, 3020, 3020, map, "http://www.api-server.example/api/firends/confirm", (BaseActivity) mContext);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field and hooks the @OnClick handler to its five views.
        ButterKnife.bind(this
        );

    }

    /**
     * One handler serves all five clickable views, each told apart by its id.
     */
    @OnClick({R.id.agree_tv, R.id.huifu_tv, R.id.icon_iv, R.id.no_agree_tv, R.id.shauxin_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree_tv:
                operate(1, apply_id);
                break;
            case R.id.huifu_tv:
                // A new popup is created on each click and kept in huifuPop, so the dismiss in
                // handleMsg closes the most recent one.
                huifuPop = new HuifuPop(this, 1);
                new XPopup.Builder(mContext).hasStatusBarShadow(false).asCustom(huifuPop).show();
                break;
            case R.id.icon_iv:
                if (userInfoBean == null) {
                    break;
                }
                Map<String, Object> map1 = new HashMap<>();
                // The profile screen gets the other party's uid under key "id".
                map1.put("id", userInfoBean.getUid());
                UiManager.switcher(mContext, map1, InfoDetaiActivity.class);
                break;
            case R.id.no_agree_tv:
                operate(0, apply_id);
                break;
            case R.id.shauxin_tv:
                // The refresh button just reloads the detail; setView hides it once the
                // application is accepted or refused.
                getData();
                break;
            default:
                break;
        }
    }


    /**
     * Fills the screen from one detail answer and is run again on each reload, so each branch sets
     * visibility both ways where a later status could change it.
     */
    private void setView(NewFriendBean newFriendBean) {

        // When the applicant's uid equals the current user, the current user sent the request, so
        // the counterpart shown is the friends side; otherwise it is the applicant.
        if (newFriendBean.getUid() == UserUtil.getUserId()) {
            userInfoBean = newFriendBean.getFriends();
        } else {
            userInfoBean = newFriendBean.getUser();
        }

        if (newFriendBean.getStatus() == 0) {
            // The applicant sees only the reply button while the application is pending. The
            // receiver also gets the agree and refuse row.
            if (newFriendBean.getUid() == UserUtil.getUserId()) {
                noAgreeLl.setVisibility(View.GONE);
                huifuTv.setVisibility(View.VISIBLE);
            } else {
                noAgreeLl.setVisibility(View.VISIBLE);
                huifuTv.setVisibility(View.VISIBLE);
            }

        } else if (newFriendBean.getStatus() == 1) { //同意
            // Status 1 (accepted) and status 2 (refused) both hide every action and show a fixed
            // status text; any other status leaves the views as they were.
            noAgreeLl.setVisibility(View.GONE);
            huifuTv.setVisibility(View.GONE);
            shauxinTv.setVisibility(View.GONE);
            stastusTv.setVisibility(View.VISIBLE);
            stastusTv.setText("申请已被通过");
        } else if (newFriendBean.getStatus() == 2) {
            noAgreeLl.setVisibility(View.GONE);
            huifuTv.setVisibility(View.GONE);
            shauxinTv.setVisibility(View.GONE);
            stastusTv.setVisibility(View.VISIBLE);
            stastusTv.setText("申请已被拒绝");
        }
        if (userInfoBean != null) {
            // An avatar that already contains "http" is loaded as is. Otherwise it is appended to
            // the "oss" preference, or to an empty prefix if that is unset; for example "a/b.png"
            // becomes that prefix plus "a/b.png".
            if (userInfoBean.getAvatar().contains("http")) {
                Glides.getInstance().loadCircle(mContext, userInfoBean.getAvatar(), iconIv, R.drawable.default_header);
            } else {
                Glides.getInstance().loadCircle(mContext, PreferencesManager.getInstance().getString("oss", "") + userInfoBean.getAvatar(), iconIv, R.drawable.default_header);
            }
            nameTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getNickname()) ? userInfoBean.getNickname() : "");
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex() + "")) {
                // Sex 0 and 1 choose the gender icon, text color and badge background, and both
                // show the age; any other value leaves the badge unchanged.
                switch (userInfoBean.getSex()) {
                    case 0:
                        genderTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                        genderIv.setImageResource(R.drawable.nan);
                        genderTv.setTextColor(getResources().getColor(R.color.txt_333333));
                        sexLl.setBackgroundResource(R.drawable.shape_blue30);
                        break;
                    case 1:
                        genderTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                        genderIv.setImageResource(R.drawable.nv);
                        genderTv.setTextColor(getResources().getColor(R.color.white));
                        sexLl.setBackgroundResource(R.drawable.shape_huang30);
                        break;
                    default:
                        break;
                }
            } else {
                genderTv.setText(!StringUtil.isNullOrEmpty(userInfoBean.getAge() + "") ? userInfoBean.getAge() + "" : "0");
                genderIv.setImageResource(R.drawable.nan);
                genderTv.setTextColor(getResources().getColor(R.color.txt_333333));
            }
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_preference() + "")) {
                // Each preference, role and interest code from 0 upward maps to one fixed label; a
                // code outside a switch leaves that view's previous text.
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
                    default:
                        break;
                }
            } else {
                loveTv.setText("异性恋");
            }
            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_role() + "")) {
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
                    default:
                        break;
                }
            } else {
                yearTv.setText("无兴趣");
            }

            if (!StringUtil.isNullOrEmpty(userInfoBean.getSex_interest() + "")) {
                switch (userInfoBean.getSex_interest()) {
                    case 0:
                        yearTv1.setText("无兴趣");
                        break;
                    case 1:
                        yearTv1.setText("萝莉控");
                        break;
                    case 2:
                        yearTv1.setText("丝袜控");
                        break;
                    case 3:
                        yearTv1.setText("大长腿");
                        break;
                    case 4:
                        yearTv1.setText("大凶器");
                        break;
                    case 5:
                        yearTv1.setText("蜜桃臀");
                        break;
                    case 6:
                        yearTv1.setText("肌肉控");
                        break;
                    case 7:
                        yearTv1.setText("打桩机");
                        break;
                    case 8:
                        yearTv1.setText("大叔控");
                        break;
                    case 9:
                        yearTv1.setText("暖男控");
                        break;
                    case 10:
                        yearTv1.setText("调教师");
                        break;
                    default:
                        break;
                }

            } else {
                yearTv1.setText("无兴趣");
            }
            if (!StringUtil.isNullOrEmpty(userInfoBean.getIs_vip() + "")) {
                // VIP status 1 shows both VIP images, and VIP type 0 or 1 shares the ordinary
                // badge while type 2 uses the yearly one. Any other VIP status leaves both images
                // as they were.
                switch (userInfoBean.getIs_vip()) {
                    case 0:
                        vipIv.setVisibility(View.GONE);
                        vipIconIv.setVisibility(View.GONE);
                        break;
                    case 1:
                        vipIv.setVisibility(View.VISIBLE);
                        vipIconIv.setVisibility(View.VISIBLE);
                        switch (userInfoBean.getVip_type()) {
                            case 0:
                            case 1:
                                vipIv.setImageResource(R.drawable.vip_pu);
                                break;
                            case 2:
                                vipIv.setImageResource(R.drawable.vip_nian);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            } else {
                vipIv.setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(userInfoBean.getLevel() + "")) {
                // The level is shown as its text form.
                lvTv.setText(userInfoBean.getLevel() + "");
            } else {
                lvTv.setVisibility(View.GONE);
            }
        }
        // When replies exist, the list replaces the single message: the shared list is cleared and
        // refilled, the adapter is told to redraw, and the view scrolls to the newest reply, which
        // is the last item.
        if (newFriendBean.getReply() != null && newFriendBean.getReply().size() > 0) {
            inputEd.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            list.clear();
            list.addAll(newFriendBean.getReply());
            adapter.notifyDataSetChanged();
            if (list.size() > 0) {
                recycler.scrollToPosition(list.size() - 1);
            }
        } else {
            inputEd.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            // With no replies, the original request text is shown with a self prefix if the
            // current user sent it, or an other-party prefix otherwise.
            if (newFriendBean.getUid() == UserUtil.getUserId()) {
                inputEd.setText("我：" + newFriendBean.getContent());
            } else {
                inputEd.setText("对方：" + newFriendBean.getContent());
            }
        }

    }


}
