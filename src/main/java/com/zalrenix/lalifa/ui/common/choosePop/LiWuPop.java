/*
 * A bottom popup for choosing a gift and sending it to the user uid. onCreate binds the views,
 * builds a four-column single-selection grid and sends two requests through UserApi.postMethod:
 * 3065 for the gift list and 3006 for account data. The account data is fetched again whenever a
 * "COIN" event arrives on the RxManager. Every reply lands in one handler, which fills the grid,
 * sets the send button's state from the balance, or, after a 3064 send, dismisses the popup and
 * posts an event chosen by mType. The flag can, the selected giftBean and the count num together
 * decide whether tapping send issues request 3064.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.adapter.VVholder;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.mine.MyCoinActivity;
import com.zalrenix.lalifa.ui.mine.mode.GiftBean;
import com.zalrenix.lalifa.ui.rongyun.mode.SendLiwuBean;
import com.zalrenix.lalifa.utils.JsonUtil;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiWuPop extends BottomPopupView {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.jian_tv)
    TextView jianTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.jia_tv)
    TextView jiaTv;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.bot_rl)
    RelativeLayout botRl;
    /**
     * Gate for the send button, where 1 lets a tap send. It starts at 0, is set from the balance
     * by the 3006 reply, drops to 0 while a send is pending and returns to 1 on any 4001 reply.
     */
    private int can=0;
    private int uid;
    private List<GiftBean> list = new ArrayList<>();
    //外部点击进来的类型
    private int mType;
    private String type1 = "";
    private SelectableAdapter<GiftBean> adapter;
    private int payType = -1;
    private String url;
    private Activity activity;
    private RxManager rxManager = new RxManager();

    /**
     * The Activity must also be a BaseActivity, since every request casts it to one.
     */
    public LiWuPop(@NonNull Activity context, int type, int uid) {
        super(context);
        activity = context;
        this.mType = type;
        this.uid = uid;

    }

    /**
     * One animation instance, created in iniAdapter and started on whichever icon is currently
     * selected.
     */
    private ScaleAnimation mAnimation;

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4001:
                    // Re-enables sending after a 4001 reply, so a send that failed can be tapped
                    // again.
                    can=1;
                    try {
                        ToastUtil.show(((NewsResponse) msg.obj).getMsg(), activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4002:
                    NewsResponse response = (NewsResponse) msg.obj;
                    switch (msg.arg1) {
                        case 3065:
                            List<GiftBean> list1 = JsonUtil.toList1(response.getDataObject(), GiftBean.class);
                            // The list is cleared before adding, so a null or empty reply leaves
                            // an empty grid rather than old gifts; the adapter is updated with the
                            // same list instance it was built on.
                            list.clear();
                            if (list1 != null && list1.size() > 0) {
                                list.addAll(list1);
                            }
                            adapter.update(list);
                            break;
                        case 3064:
                            ToastUtil.show(response.getMsg(), activity);
                            dismiss();
                            switch (mType) {
                                case 1:
                                case 2:
                                    // giftBean and num are read when the reply arrives, and the
                                    // count travels as a string, e.g. num 3 becomes "3".
                                    rxManager.post("liwu", new SendLiwuBean(giftBean.getImg(), num + "",giftBean.getSvga_img()));
                                    break;
                                case 3://直播
                                    rxManager.post("liwu_live", giftBean);
                                    break;
                            }
                            break;
                        case 3006:

                            InfoDetailBean bean = GsonUtil.map2Bean((Map<String, Object>) response.getDataObject(), InfoDetailBean.class);
                            if (bean != null) {
                                // The balance is compared after NumberUtil.moneyNoZero formatting;
                                // only a result equal to "0" disables sending, and any other
                                // string enables it.
                                if (!NumberUtil.moneyNoZero(bean.getUser().getMcoin()).equals("0")) {
                                    sendTv.setBackgroundResource(R.drawable.shape_crile_bian_right30);
                                    can=1;
                                } else {
                                    sendTv.setBackgroundResource(R.drawable.shape_crile_bian_right30_no);
                                    can=0;
                                }
                                moneyTv.setText("账户余额:" + NumberUtil.moneyNoZero(bean.getUser().getMcoin()) + " >");

                            }
                            break;
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        titleTv.setText("礼物中心");
        botRl.setVisibility(VISIBLE);
        // The adapter must exist before getData() runs, because the 3065 reply calls
        // adapter.update.
        iniAdapter();
        getData();
        getCoinData();
        // Refetches the balance each time a "COIN" event is posted; onDismiss clears this
        // RxManager.
        rxManager.on("COIN", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getCoinData();
            }
        });
    }

    private void iniAdapter() {
        // Scales from 90% to 110% about the view's centre; with REVERSE and INFINITE, each 400 ms
        // leg plays forward then back, so one full pulse takes 800 ms.
        mAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(400);
        mAnimation.setRepeatMode(Animation.REVERSE);//往返播放
        mAnimation.setRepeatCount(Animation.INFINITE);
        //适配器
        adapter = new SelectableAdapter<GiftBean>(activity, list, R.layout.item_liwu, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, GiftBean item, int position) {
                ImageView icon_iv = holder.getView(R.id.icon_iv);
                LinearLayout ll = holder.getView(R.id.ll);
                Glides.getInstance().load(mContext, item.getImg(), icon_iv);
                String title = !StringUtil.isNullOrEmpty(item.getTitle()) ? item.getTitle() : "";
                holder.setText(R.id.content_tv, title);
                String price = !StringUtil.isNullOrEmpty(item.getPrice() + "") ? NumberUtil.moneyNoZero(item.getPrice() + "") + "M币" : "";
                holder.setText(R.id.money_tv, price);
                // Rows are recycled, so the unselected branch must clear both the animation and
                // the background, or a reused row would keep the selected look.
                if (isSelected(item)) {
                    ll.setBackgroundResource(R.drawable.shape_zi5_circle);
                    icon_iv.startAnimation(mAnimation);
                } else {
                    icon_iv.clearAnimation();
                    ll.setBackgroundResource(R.color.white);

                }

            }

            @Override
            public void setListener(VVholder holder, View v) {
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int position, VVholder holder) {
                // All three lookups read the popup's list by position; giftBean becomes the gift
                // that send() and the 3064 reply use.
                url= LiWuPop.this.list.get(position).getImg();
                doSelect(LiWuPop.this.list.get(position));
                giftBean=LiWuPop.this.list.get(position);
            }
        };
        // Four columns, matching the span count of 4 given to the spacing decoration, with spacing
        // 30 and no outer edge.
        recycler.setLayoutManager(new GridLayoutManager(activity, 4));
        recycler.addItemDecoration(new GridSpacingItemDecoration(4, 30, false));
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 65% of the window height, e.g. a 2000 px window gives 1300 px.
        return (int) (0.65f * XPopupUtils.getWindowHeight(getContext()));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        rxManager.clear();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_type;
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        UserApi.postMethod(handler, activity, 3065, 3065, map, "https://www.app.example/api/gift/list", (BaseActivity) activity);
    }

    private void send() {
        // Cleared first, so further taps on send are ignored until a reply sets the flag again.
        can=0;
        Map<String, Object> map = new HashMap<>();
        map.put("to_uid", uid);
        // onClick checks that giftBean is non-null before calling send().
        map.put("gift_id", giftBean.getGift_id());
        map.put("num", num);
        UserApi.postMethod(handler, activity, 3064, 3064, map, "https://www.app.example/api/gift/give", (BaseActivity) activity);
    }

    /**
     * Gift count, starting at 1 and kept in 1..99 by the jia_tv and jian_tv buttons.
     */
    private int num = 1;

    @OnClick({R.id.close_iv, R.id.jian_tv, R.id.jia_tv, R.id.money_tv, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.jia_tv:
                // At the limit the count stays put but the text is still rewritten, e.g. 98
                // becomes 99 and then stays 99.
                if (num < 99) {
                    num = num + 1;
                }
                numTv.setText(num + "");
                break;
            case R.id.jian_tv:
                if (num > 1) {
                    num = num - 1;
                }
                numTv.setText(num + "");
                break;
            case R.id.money_tv:
                UiManager.switcher(activity, MyCoinActivity.class);
                break;
            case R.id.send_tv:
                // With can at 0 a tap does nothing and shows no message; the gift prompt appears
                // only when can is 1.
                if (can==1){//余额足够可以发送礼物
                    if (giftBean != null) {
                        send();
                    } else {
                        ToastUtil.show("请选择礼物", activity);
                    }
                }
                break;
        }
    }

    private void getCoinData() {
        Map<String, Object> map = null;
        UserApi.postMethod(handler, activity, 3006, 3006, map, "https://www.app.example/api/center", (BaseActivity) activity);
    }

    /**
     * Null until a grid item is tapped; it stays set after a send, so the next send reuses it.
     */
    private GiftBean giftBean;
}
