/*
 * Drives the home tab: a top banner carousel, a four-page pager with a sliding tab strip, filter
 * and matching shortcuts, and a button that reopens a live room that is still running. onInitView
 * seeds three filter beans, then sends the service, banner and live-room requests through UserApi
 * with the fragment's handler. Each reply comes back into handleMsg, where msg.arg1 carries the
 * request code that was sent, and that code decides which fields and views change. Rx events from
 * other screens swap in new filter beans, repeat the live-room check or move the pager back to its
 * last filter page. Selecting either nearby page asks for location permission, then uploads and
 * stores the device position.
 */
package com.zalrenix.lalifa.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.zalrenix.base.adapter.PagerAdapter;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.base.widget.banner.GlideImageLoaderBanner;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.base.BaseFragment;
import com.zalrenix.lalifa.model.BannerBean;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.OpenLivePop;
import com.zalrenix.lalifa.ui.common.choosePop.ShaixuanPop;
import com.zalrenix.lalifa.ui.home.PipeiActivity;
import com.zalrenix.lalifa.ui.home.VideoPlayActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeDongtaiFragment;
import com.zalrenix.lalifa.ui.home.fragment.HomeKefuFragment;
import com.zalrenix.lalifa.ui.home.fragment.HomePersonFragment;
import com.zalrenix.lalifa.ui.home.fragment.HomeTuijianFragment;
import com.zalrenix.lalifa.ui.home.mode.TuijianShaixuanBean;
import com.zalrenix.lalifa.ui.live.LiveActivity_pusher;
import com.zalrenix.lalifa.ui.live.mode.LiveBean;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.ui.mine.mode.KefuBean;
import com.zalrenix.lalifa.utils.AmapLocationUtil;
import com.zalrenix.lalifa.utils.JsonUtil;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;
import com.zalrenix.lalifa.weight.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ButterKnife fills the view fields in onCreateView and releases them in onDestroyView, so they
 * can only be used between those two calls.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.no_banner_iv)
    ImageView noBannerIv;
    @BindView(R.id.shaixuan_ll)
    LinearLayout shaixuanLl;
    @BindView(R.id.yuyin_ll)
    LinearLayout yuyinLl;
    @BindView(R.id.putong_ll)
    LinearLayout putongLl;
    @BindView(R.id.add_zhibo_iv)
    ImageView addZhiboIv;
    @BindView(R.id.zhibo_ll)
    LinearLayout zhiboLl;
    @BindView(R.id.add_dongtai_iv)
    ImageView addDongtaiIv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.sliding_tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.viewTop)
    View viewTop;

    /**
     * Tab titles are kept in step with mFragments by index, and the pager adapter pairs title i
     * with fragment i.
     */
    private List<String> mTitle = new ArrayList<>();
    private PagerAdapter mPageAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Filter state for the three filtering pages, as onViewClicked and the Rx handlers match them
     * up: shaixuanBean for page 0, shaixuanBean3 for page 1 and shaixuanBean2 for page 2. The
     * numbering of the beans does not follow the page order.
     */
    private TuijianShaixuanBean shaixuanBean, shaixuanBean2, shaixuanBean3;
    /**
     * Page index used to pick a filter bean, also passed to ShaixuanPop. Only pages 0 to 2 set it,
     * so on the service page it keeps the last filter page.
     */
    private int pos=0;
    /**
     * Last filter page the user was on; the "kefu" event switches the tab strip back to it.
     */
    private int selectPos=0;
    Unbinder unbinder;
    /**
     * Banner image URLs, added in the same order as lunboData, so a click at carousel index i
     * reads lunboData.get(i) for the same banner.
     */
    private List<String> adList = new ArrayList<>();
    private List<BannerBean> lunboData = new ArrayList<>();
    NewsResponse<String> result;
    private Map map;
    private AmapLocationUtil amapLocationUtil;
    /**
     * Live room returned by the live-room check when one is still open. The add_dongtai_iv click
     * passes it to LiveActivity_pusher and does nothing while it is null.
     */
    private LiveBean livingBean;

    /**
     * Dispatches network replies posted to the fragment's handler. The outer switch on msg.what
     * picks the reply branch. msg.arg1 is the request code given to UserApi: 3003 for the banner,
     * 3074 and 3084 for service details, 3080 for the live-room check. Codes with no case here,
     * such as 3092 from upLocation, only hide the progress indicator.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4002:
                //隐藏加载提示
                hideProgress();
                // The 4002 branch is the only one that reads msg.obj; it casts it to the response
                // wrapper whose data object each case below converts.
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 3003:
                        // Banners are appended rather than replacing earlier ones, so both lists
                        // grow together. A null or empty list leaves them as they were, and
                        // setLunBoData then does not start the carousel.
                        List<BannerBean> banners = JsonUtil.toList1(result.getDataObject(), BannerBean.class);
                        if (banners != null && banners.size() > 0) {
                            lunboData.addAll(banners);
                            for (int i = 0; i < banners.size(); i++) {
                                adList.add(banners.get(i).getUrl());
                            }
                        }
                        setLunBoData();
                        break;
                    case 3084:
                        KefuBean bean = GsonUtil.map2Bean((Map) result.getDataObject(), KefuBean.class);
                        if (bean != null) {
                            // The "" prefix turns the value into a String before it is stored
                            // under the "QQ" key.
                            PreferencesManager.getInstance().putString("QQ", "" + bean.getService_qq());
                        }
                        break;
                    case 3074:
                        KefuBean kefu = GsonUtil.map2Bean((Map) result.getDataObject(), KefuBean.class);
                        if (kefu != null) {
                            if (!StringUtil.isNullOrEmpty("" + kefu.getUnique_id())) {
                                // Refreshing the chat library's user cache gives the service
                                // account its nickname and avatar in conversations. A null avatar
                                // becomes a null Uri instead of being parsed.
                                UserInfo userInfo = new UserInfo("" + kefu.getUnique_id(), kefu.getNickname(), kefu.getAvatar() == null ? null : Uri.parse(kefu.getAvatar()));
                                RongIM.getInstance().refreshUserInfoCache(userInfo);
                            }
                            // The service page (position 3) reads this stored "KEFU" id to open a
                            // private chat.
                            PreferencesManager.getInstance().putString("KEFU", "" + kefu.getUnique_id());
                        }
                        break;
                    case 3080:
                        LiveBean liveBean = GsonUtil.map2Bean((Map) result.getDataObject(), LiveBean.class);
                        if (liveBean != null) {
                            // A parsed bean alone does not mean a room is open. The reply text is
                            // compared with a fixed message; on a match the return button is
                            // hidden and livingBean keeps its previous value. Any other text
                            // stores the bean and shows the button.
                            if (result.getMsg().equals("没有未结束的直播间")) {
                                Log.d("SADAS",result.getMsg());
                                addDongtaiIv.setVisibility(View.GONE);
                            }else {
                                livingBean = liveBean;
                                addDongtaiIv.setVisibility(View.VISIBLE);

                            }
                        } else {
                            addDongtaiIv.setVisibility(View.GONE);
                        }
                        break;

                }
                break;
            case 4001:
                hideProgress();
                switch (msg.arg1) {
                    // In the 4001 branch only the live-room check reacts, by hiding the return
                    // button.
                    case 3080:
                        addDongtaiIv.setVisibility(View.GONE);
                        break;
                }
                break;

        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.tab_home;
    }

    /**
     * The filter beans are created first so that any Rx filter event or popup finds them set. The
     * pager and its listeners are built synchronously, while the three requests reply later
     * through handleMsg.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        setShaixuanBean();
        getkefu();
        setTabView();
        getBanner();
        getLiving();
        // A "stop_live" event repeats the live-room check so the return button follows the
        // server's current answer.
        mRxManager.on("stop_live", new Consumer<String>() {
            @Override
            public void accept(@NonNull String update) throws Exception {
                getLiving();
            }
        });
        // "have_stop" shows the button directly, without a request and without changing
        // livingBean, so a click still uses the bean stored last.
        mRxManager.on("have_stop", new Consumer<String>() {
            @Override
            public void accept(@NonNull String update) throws Exception {
                addDongtaiIv.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Builds the four pages and their titles, connects the tab strip to the pager, and registers
     * the page listener and the Rx filter events.
     */
    private void setTabView() {
        mFragments.clear();
        mTitle.add("推荐墙");
        mTitle.add("附近动态");
        mTitle.add("附近的人");
        mTitle.add("客服中心");
        mFragments.add(HomeTuijianFragment.newInstance(1));
        mFragments.add(HomeDongtaiFragment.newInstance(2));
        mFragments.add(HomePersonFragment.newInstance(3));
        mFragments.add(HomeKefuFragment.newInstance(3));
        mPageAdapter = new PagerAdapter(getChildFragmentManager(), mFragments, mTitle);
        viewPager.setAdapter(mPageAdapter);
        slidingTabLayout.setViewPager(viewPager);
        slidingTabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // With four pages, a limit of 5 keeps every page attached whichever one is selected, so
        // switching tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Pages 0 to 2 record themselves in pos and selectPos and show the filter bar. Pages 1
            // and 2 also request location permission; on grant this starts a new location fix and
            // upload, so each visit to them refreshes the stored position.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {//推荐墙
                    pos = 0;
                    selectPos=0;
                    shaixuanLl.setVisibility(View.VISIBLE);
                    zhiboLl.setVisibility(View.GONE);
                } else if (position == 1) {//附近的动态
                    pos = 1;
                    selectPos=1;
                    checkVideoPermission1();
                    shaixuanLl.setVisibility(View.VISIBLE);
                    zhiboLl.setVisibility(View.GONE);
                } else if (position == 2) {//附近的人
                    pos = 2;
                    selectPos=2;
                    checkVideoPermission1();
                    shaixuanLl.setVisibility(View.VISIBLE);
                    zhiboLl.setVisibility(View.GONE);
                } else if (position == 3) {
                    shaixuanLl.setVisibility(View.GONE);
                    zhiboLl.setVisibility(View.GONE);
                    if (!StringUtil.isNullOrEmpty(PreferencesManager.getInstance().getString("KEFU", ""))) {
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, PreferencesManager.getInstance().getString("KEFU", ""), "客服中心", null);
                    } else {
                        showMessage("暂无客服");
                    }
                }else if (position == 4) {
                    shaixuanLl.setVisibility(View.GONE);
                    zhiboLl.setVisibility(View.GONE);
                    if (!StringUtil.isNullOrEmpty(PreferencesManager.getInstance().getString("KEFU", ""))) {
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, PreferencesManager.getInstance().getString("KEFU", ""), "客服中心", null);
                    } else {
                        showMessage("暂无客服");
                    }

                } else {
                    shaixuanLl.setVisibility(View.GONE);
                    zhiboLl.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Returns the tab strip to selectPos, the last of pages 0 to 2 that was shown.
        mRxManager.on("kefu", new Consumer<String>() {
            @Override
            public void accept(@NonNull String update) throws Exception {
                slidingTabLayout.setCurrentTab(selectPos);
            }
        });
        // Each filter event replaces one stored bean, so the next filter popup for that page opens
        // with the submitted values instead of the defaults from setShaixuanBean.
        mRxManager.on("tuijian_shaixuan", new Consumer<TuijianShaixuanBean>() {
            @Override
            public void accept(@NonNull TuijianShaixuanBean update) throws Exception {
                shaixuanBean = update;
            }
        });
        mRxManager.on("person_shaixuan", new Consumer<TuijianShaixuanBean>() {
            @Override
            public void accept(@NonNull TuijianShaixuanBean update) throws Exception {
                shaixuanBean2 = update;
            }
        });
        mRxManager.on("dongtai_shaixuan", new Consumer<TuijianShaixuanBean>() {
            @Override
            public void accept(@NonNull TuijianShaixuanBean update) throws Exception {
                shaixuanBean3 = update;
            }
        });
    }


    /**
     * Each navigation assigns map a new HashMap, so extras from one click do not carry into the
     * next.
     */
    @OnClick({R.id.add_dongtai_iv,R.id.shaixuan_ll, R.id.yuyin_ll, R.id.putong_ll, R.id.add_zhibo_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_dongtai_iv:
                // Without a stored live room the click does nothing.
                if (livingBean!=null){
                    map = new HashMap<>();
                    map.put("data",livingBean);
                    UiManager.switcher(mContext, map, LiveActivity_pusher.class);

                }
                break;
            case R.id.add_zhibo_iv://开播
                // Going live requires real-name verification. Without it a toast asks for
                // verification and no permission is requested.
                if (UserUtil.isRealInfo()) {
                    checkVideoPermission();
                } else {
                    showMessage("请去实名认证");
                }
                break;
            case R.id.shaixuan_ll://筛选
                TuijianShaixuanBean shaixuanBeanq = null;
                // Maps the current page to its bean: page 1 uses shaixuanBean3 and page 2 uses
                // shaixuanBean2. For example, pos 1 builds ShaixuanPop(activity, 1,
                // shaixuanBean3). pos is only ever set to 0, 1 or 2, so one of the three cases
                // always matches.
                switch (pos) {
                    case 0:
                        shaixuanBeanq = shaixuanBean;
                        break;
                    case 1:
                        shaixuanBeanq = shaixuanBean3;
                        break;
                    case 2:
                        shaixuanBeanq = shaixuanBean2;
                        break;
                }
                XPopup.Builder builder = new XPopup.Builder(mContext)
                        .hasStatusBarShadow(false);
                ShaixuanPop shaixuanPop = new ShaixuanPop(getActivity(), pos, shaixuanBeanq);
                BasePopupView popupView = builder.asCustom(shaixuanPop);
                popupView.show();
                break;
            case R.id.yuyin_ll://语音匹配
                // Both matching entries send logged-out users to LoginActivity and return.
                // Logged-in users reach PipeiActivity with type 2 here and type 1 for putong_ll.
                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                } else {
                    map = new HashMap<>();
                    map.put("type", 2);
                    UiManager.switcher(mContext, map, PipeiActivity.class);
                }
                break;
            case R.id.putong_ll://普通匹配

                if (!UserUtil.isLogin()) {
                    UiManager.switcher(mContext, LoginActivity.class);
                    return;
                } else {
                    map = new HashMap<>();
                    map.put("type", 1);
                    UiManager.switcher(mContext, map, PipeiActivity.class);
                }
                break;
        }
    }


    /**
     * Configures and starts the carousel only when at least one URL was collected; with none, the
     * banner is left as it is.
     */
    private void setLunBoData() {
        if (adList != null && adList.size() > 0) {
            banner.setImageLoader(new GlideImageLoaderBanner(true));
            banner.setImages(adList);
            banner.setBannerAnimation(Transformer.Default);
            banner.setBannerStyle(1);
            banner.setIndicatorGravity(6);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes lunboData, which lines up with adList because both were
                    // filled in the same loop.
                    BannerBean bannerbean = lunboData.get(position);
                    if (bannerbean != null) {
                        // Type 0 opens link_to through an ACTION_VIEW intent and lets the system
                        // choose the handler. Type 1 plays link_to in VideoPlayActivity. Other
                        // types, and an empty link_to, do nothing.
                        switch (bannerbean.getType()) {
                            case 0:
                                if (!StringUtil.isNullOrEmpty(bannerbean.getLink_to())) {
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url = Uri.parse(bannerbean.getLink_to());
                                    intent.setData(content_url);
                                    mContext.startActivity(intent);
                                }
                                break;
                            case 1:
                                if (!StringUtil.isNullOrEmpty(bannerbean.getLink_to())) {
                                    map = new HashMap<>();
                                    map.put("url", bannerbean.getLink_to());
                                    UiManager.switcher(mContext, map, VideoPlayActivity.class);
                                }
                                break;
                        }

                    }
                }
            });
            banner.start();
        }
    }

    /**
     * The reply comes into handleMsg with arg1 3003 and fills the banner lists.
     */
    private void getBanner() {
        UserApi.getMethod(handler, mContext, 3003, 3003, null, "http://www.backend.example/api/banner", (BaseActivity) mContext);

    }

    /**
     * Each reply writes its own preference key: "KEFU" for 3074 and "QQ" for 3084.
     */
    private void getkefu() {
        UserApi.getMethod(handler, mContext, 3074, 3074, null, "http://www.backend.example/api/service", (BaseActivity) mContext);
        UserApi.getMethod(handler, mContext, 3084, 3084, null, "http://www.backend.example/api/serviceqq", (BaseActivity) mContext);
    }

    /**
     * The reply, matched by code 3080 in handleMsg, sets livingBean and the visibility of the
     * return button.
     */
    private void getLiving() {
        UserApi.postMethod(handler, mContext, 3080, 3080, null, "http://www.backend.example/api/live/hasliving", (BaseActivity) mContext);
    }
    /**
     * Seeds the same defaults into all three beans: "-1" for each selection field and empty
     * strings for the age bounds and city. Each bean is a separate object, so a filter event for
     * one page leaves the others at these defaults.
     */
    private void setShaixuanBean() {
        //推荐墙
        shaixuanBean = new TuijianShaixuanBean();
        shaixuanBean.setSex("-1");
        shaixuanBean.setSex_role("-1");
        shaixuanBean.setSex_preference("-1");
        shaixuanBean.setRelationship_status("-1");
        shaixuanBean.setSex_interest("-1");
        shaixuanBean.setMin_age("");
        shaixuanBean.setMax_age("");
        shaixuanBean.setCity("");
        //附近的人
        shaixuanBean2 = new TuijianShaixuanBean();
        shaixuanBean2.setSex("-1");
        shaixuanBean2.setSex_role("-1");
        shaixuanBean2.setSex_preference("-1");
        shaixuanBean2.setRelationship_status("-1");
        shaixuanBean2.setSex_interest("-1");
        shaixuanBean2.setMin_age("");
        shaixuanBean2.setMax_age("");
        shaixuanBean2.setCity("");
        //附近的动态
        shaixuanBean3 = new TuijianShaixuanBean();
        shaixuanBean3.setSex("-1");
        shaixuanBean3.setSex_role("-1");
        shaixuanBean3.setSex_preference("-1");
        shaixuanBean3.setRelationship_status("-1");
        shaixuanBean3.setSex_interest("-1");
        shaixuanBean3.setMin_age("");
        shaixuanBean3.setMax_age("");
        shaixuanBean3.setCity("");

    }

    /**
     * Requests camera, microphone and storage access together. On grant it opens OpenLivePop with
     * 1; on denial it shows a toast.
     */
    public void checkVideoPermission() {
        Acp.getInstance(getContext()).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        XPopup.Builder builder = new XPopup.Builder(getActivity())
                                .hasStatusBarShadow(false);
                        OpenLivePop shaixuanPop = new OpenLivePop(getActivity(),1);
                        BasePopupView popupView = builder.asCustom(shaixuanPop);
                        popupView.show();

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        showMessage("权限拒绝");
                    }
                });
    }

    /**
     * Location permission gate for pages 1 and 2. On grant it calls location(); on denial it shows
     * a toast and nothing is stored.
     */
    public void checkVideoPermission1() {
        Acp.getInstance(getContext()).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                location();
            }

            @Override
            public void onDenied(List<String> permissions) {
                showMessage("位置权限拒绝");

            }
        });
    }

    /**
     * The location helper is created once and reused, but initLocation, startLocation and the
     * listener are applied again on every call.
     */
    private void location() {
        if (amapLocationUtil == null) {
            amapLocationUtil = new AmapLocationUtil(getActivity());
        }
        amapLocationUtil.initLocation();
        amapLocationUtil.startLocation();
        amapLocationUtil.setOnCallBackListener(new AmapLocationUtil.onCallBackListener() {
            @Override
            public void onCallBack(double longitude, double latitude, AMapLocation aMapLocation, boolean isSucdess, String address) {
                // On success the position is uploaded, logged and written to preferences, then a
                // "loc" event announces that the stored values changed.
                if (isSucdess) {
                    upLocation(latitude + "", longitude + "", aMapLocation.getProvince());

                    Log.e("--->", "longitude" + longitude + "\nlatitude" + latitude + "\nisSucdess" + isSucdess + "\naddress" + address);
                    Log.e("--->", aMapLocation.getProvince() + "\n" + aMapLocation.getCity() + "\n" + aMapLocation.getDistrict() + "\n" + aMapLocation.getCountry() + aMapLocation.getStreet());

                    // Stores the province under "city", the city under "location" and the district
                    // under "qu", with the coordinates as decimal strings under "lon" and "lat".
                    PreferencesManager.getInstance().putString("city", aMapLocation.getProvince());
                    PreferencesManager.getInstance().putString("location", aMapLocation.getCity());
                    PreferencesManager.getInstance().putString("lon", longitude + "");
                    PreferencesManager.getInstance().putString("lat", latitude + "");
                    PreferencesManager.getInstance().putString("qu", aMapLocation.getDistrict());
                    mRxManager.post("loc", "cg");
                } else {
                    // A failed fix starts location again with the same listener, so each failure
                    // leads to another attempt.
                    amapLocationUtil.startLocation();
                }

            }
        });
    }

    /**
     * Latitude comes first. Callers pass the province as the third argument, and it is sent under
     * "location". The reply code 3092 has no case in handleMsg.
     */
    private void upLocation(String lat, String lon, String city) {

        Map map = new HashMap();
        map.put("lat", lat);
        map.put("lng", lon);
        map.put("location", city);
        UserApi.postMethod(handler, mContext, 3092, 3092, map, "http://www.backend.example/api/user/location/update", (BaseActivity) mContext);
    }

    /**
     * Releases the location client when the fragment is destroyed. If location() never ran, the
     * helper is null and nothing is done.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (amapLocationUtil != null) {
            amapLocationUtil.destroyLocation();

        }
    }
}
