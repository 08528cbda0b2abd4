/*
 * Membership purchase screen that loads the user's profile and the list of VIP plans, lets the
 * user pick one plan and a payment channel, and starts payment through WeChat or Alipay. Every
 * server call goes through UserApi with this activity's handler, and handleMsg routes replies by
 * arg1. Code 3006 fills the profile header, 3045 fills the plan grid and preselects its first
 * item, and 3044 hands the order to the chosen channel. The selected plan id and payment type live
 * in fields that onViewClicked checks before it sends the purchase request. Alipay's result comes
 * back to handleMsg as SDK_PAY_FLAG, and a "wxpay" event on mRxManager reloads the profile.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zalrenix.base.control.Glides;
import com.zalrenix.base.control.ToastUtil;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.adapter.SelectableAdapter;
import com.zalrenix.lalifa.adapter.VVholder;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.pay.alipay.PayResult;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.mine.mode.PayBean;
import com.zalrenix.lalifa.ui.mine.mode.VipBean;
import com.zalrenix.lalifa.utils.JsonUtil;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.weight.MyTitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.wx_iv)
    ImageView wxIv;
    @BindView(R.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R.id.zfb_iv)
    ImageView zfbIv;
    @BindView(R.id.zfb_ll)
    LinearLayout zfbLl;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    /**
     * Backing list shared with the adapter: handleMsg clears and refills it, and onClickBack
     * indexes into it by position.
     */
    private List<VipBean> list = new ArrayList<>();
    private SelectableAdapter<VipBean> adapter;
    NewsResponse<String> result;
    /**
     * Created once the screen has its context (onInitView), with a null app id. registerApp is called with the server-supplied
     * app id right before each WeChat request.
     */
    IWXAPI msgApi;
    @BindView(R.id.vip_icon_iv)
    ImageView vipIconIv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.is_vip_iv)
    ImageView isVipIv;
    /**
     * The starting value of -1 means no channel is chosen yet, and the confirm button refuses to
     * go on while it stays -1.
     */
    private int payType = -1;//支付方式的选择0-微信支付1-支付宝支付
    /**
     * Id of the plan the adapter last bound as selected; 0 means none, which blocks the purchase.
     */
    private int id = 0;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                // msg.obj is the map returned by PayTask.payV2 on the worker thread started in
                // truePayAli.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.show("支付成功", mContext);
                } else {
                    // Every other status shows a failure toast with the SDK's result text
                    // appended.
                    ToastUtil.show("支付失败:" + resultInfo, mContext);
                }
                break;
            }
            case 4001://请求服务器失败
                hideProgress();
                try {
                    result = (NewsResponse) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002://返回成功数据
                hideProgress();
                result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 3006://获取个人信息
                        InfoDetailBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoDetailBean.class);
                        if (bean != null) {
                            setView(bean);
                        }
                        break;
                    case 3045://获取vip列表
                        // JsonUtil converts the data object into VipBeans. A null or empty result
                        // still clears the old plans, and update still runs, so the grid drops
                        // stale entries.
                        List<VipBean> list1 = JsonUtil.toList1(result.getDataObject(), VipBean.class);
                        list.clear();
                        if (list1 != null && list1.size() > 0) {
                            list.addAll(list1);
                        }
                        adapter.update(list);
                        if (list.size() > 0) {
                            // Preselects the first plan. id itself is only written when the
                            // adapter binds the selected row in setViewData.
                            adapter.doSelect(list.get(0));
                        }
                        break;
                    case 3044://支付
                        // The channel comes from payType as it stands when the reply arrives. The
                        // reply shapes differ: WeChat gets a map of signing fields, and Alipay
                        // gets a ready order string from getData.
                        switch (payType) {
                            case 0://微信
                                PayBean bean1 = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), PayBean.class);
                                if (bean1 != null) {
                                    // Compares the installed WeChat client's supported API level
                                    // with a fixed minimum; below it a toast asks for a newer
                                    // client and no request is sent.
                                    if (msgApi.getWXAppSupportAPI() >= 0x22000001) {
                                        truePayWX(bean1);
                                    } else {
                                        ToastUtil.show("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端", mContext);
                                    }
                                }
                                break;
                            case 1://支付宝
                                String orderInfo = this.result.getData();
                                // An empty order string is dropped without any message.
                                if (!StringUtil.isNullOrEmpty(orderInfo)) {
                                    truePayAli(orderInfo);
                                }
                                break;

                        }

                        break;
                }

                break;


        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_vip;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        msgApi = WXAPIFactory.createWXAPI(VipActivity.this, null);
        topTitle.setTitle("会员中心");
        topTitle.setBgColor(3, VipActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        getUserInfo();
        // iniAdapter must run before getData, because the 3045 branch of handleMsg calls
        // adapter.update on the field it creates.
        iniAdapter();
        getData();
        /**
         * 刷新
         */
        mRxManager.on("wxpay", new Consumer<String>() {
            @Override
            public void accept(String time) throws Exception {
                // On this event the screen posts "refresh" with the value "cg" to other
                // subscribers and requests the profile again, so a changed VIP status shows in the
                // header.
                mRxManager.post("refresh", "cg");
                getUserInfo();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @OnClick({R.id.wx_ll, R.id.zfb_ll, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx_ll:
                wxIv.setImageResource(R.drawable.vip_sel_yes);
                zfbIv.setImageResource(R.drawable.vip_sel_no);
                payType = 0;
                break;
            case R.id.zfb_ll:
                wxIv.setImageResource(R.drawable.vip_sel_no);
                zfbIv.setImageResource(R.drawable.vip_sel_yes);
                payType = 1;
                break;
            case R.id.sure_tv:
                // Both checks return before any request is sent. The plan check comes first, so
                // with neither chosen only the plan message shows.
                if (id == 0) {
                    showMessage("请选择VIP类型");
                    return;
                } else if (payType == -1) {
                    showMessage("请选择支付方式");
                    return;
                } else {
                    addVip();
                }

                break;
        }
    }

    private void setView(InfoDetailBean bean) {
        UserInfoBean bean1 = bean.getUser();
        if (bean1 != null) {
            // The avatar is loaded as a circle, with default_header passed as the fallback image.
            Glides.getInstance().loadCircle(mContext, bean1.getAvatar(), iconIv, R.drawable.default_header);
            if (!StringUtil.isNullOrEmpty(bean1.getIs_vip() + "")) {
                // A 0 shows the isVipIv image and hides the badge, a 1 shows the VIP badge and
                // expiry, and any other value leaves the views as they were.
                switch (bean1.getIs_vip()) {
                    case 0:
                        isVipIv.setVisibility(View.VISIBLE);
                        vipIconIv.setVisibility(View.GONE);
                        break;
                    case 1:
                        isVipIv.setVisibility(View.GONE);
                        vipIconIv.setVisibility(View.VISIBLE);
                        // An empty expiry clears the label instead of showing the prefix alone.
                        numTv.setText(StringUtil.isNullOrEmpty(bean1.getVip_expired_at()) ? "" : ("到期时间:" + bean1.getVip_expired_at()));
                        break;
                }
            } else {
                vipIconIv.setVisibility(View.GONE);
                isVipIv.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * 初始化列表
     */
    private void iniAdapter() {
        // Single-select adapter over the shared list, one item_vip row per plan.
        adapter = new SelectableAdapter<VipBean>(mContext, list, R.layout.item_vip, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, VipBean mode, int position) {
                LinearLayout ll = holder.getView(R.id.ll);
                ImageView vipIv = holder.getView(R.id.vip_iv);
                // Prices pass through NumberUtil.moneyNoZero and get a ￥ prefix; an empty price
                // shows ￥0 instead.
                holder.setText(R.id.money_tv, StringUtil.isNullOrEmpty(mode.getOriginal_price()) ? "￥0" : ("￥" + NumberUtil.moneyNoZero(mode.getOriginal_price())));
                holder.setText(R.id.time_tv, StringUtil.isNullOrEmpty(mode.getTitle()) ? "" : mode.getTitle());
                holder.setText(R.id.money_day_tv, StringUtil.isNullOrEmpty(mode.getDay_price()) ? "每日仅需￥0" : ("每日仅需￥" + NumberUtil.moneyNoZero(mode.getDay_price())));

                // Binding the selected row is what records its plan id in the activity's id field,
                // so id follows whichever row was most recently bound as selected.
                if (isSelected(position)) {
                    VipActivity.this.id = mode.getId();
                    ll.setBackgroundResource(R.drawable.shape_zi5_circle);
                    vipIv.setImageResource(R.drawable.vip_sel);

                } else {
                    ll.setBackgroundResource(R.drawable.shape_gray5_circle);
                    vipIv.setImageResource(R.drawable.vip_no);

                }
            }

            @Override
            public void setListener(com.zalrenix.lalifa.adapter.VVholder vVholder, View v) {
                // Registers the row's ll container as the click target.
                vVholder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View view, int i, VVholder vVholder) {
                // The tapped position indexes the activity's list, which is the same list the
                // adapter was given.
                doSelect(VipActivity.this.list.get(i));
            }
        };
        // Three columns with a spacing of 20 and no spacing on the outer edges.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        recycler.setAdapter(adapter);
    }

    /**
     * 获取vip列表
     */
    private void getData() {
        String url = "https://www.app-server.example/api/vip/list";
        HashMap<String, Object> mPostParams = new HashMap<>();
        // Posts an empty parameter map; the reply comes back under request code 3045.
        UserApi.postMethod(handler, mContext, 3045, 3045, mPostParams, url, (BaseActivity) mContext);
    }

    /**
     * 充值
     */
    private void addVip() {
        String url = "https://www.app-server.example/api/vip/buy";
        HashMap<String, Object> mPostParams = new HashMap<>();
        // Sends the selected plan id and payType (0 or 1); handleMsg then uses the same payType to
        // route the 3044 reply.
        mPostParams.put("id", id);
        mPostParams.put("type", payType);
        UserApi.postMethod(handler, mContext, 3044, 3044, mPostParams, url, (BaseActivity) mContext);
    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        String url = "https://www.app-server.example/api/center";
        // Posts null parameters, unlike getData's empty map; the reply arrives as 3006.
        UserApi.postMethod(handler, mContext, 3006, 3006, null, url, (BaseActivity) mContext);
    }

    private void truePayWX(PayBean bean) {
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        // The package value is fixed, and the other signing fields come straight from the server's
        // PayBean.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        // The timestamp is turned into a string because PayReq holds it as text.
        request.timeStamp = bean.getTimestamp() + "";
        request.sign = bean.getSign();
        msgApi.registerApp(bean.getAppid());
        msgApi.sendReq(request);
    }


    /**
     * Message code for Alipay results; it has to differ from 4001 and 4002 so the switch in
     * handleMsg can tell them apart.
     */
    private static final int SDK_PAY_FLAG = 10012;

    /**
     * 支付宝支付
     */
    private void truePayAli(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // true is the SDK flag for showing its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result map goes back through the handler, so the toast in handleMsg runs on
                // the handler's thread and not on this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
