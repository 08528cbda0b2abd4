/*
 * Lets the user buy M coins: on start it loads the current balance and the list of coin packages,
 * shows the packages in a three-column single-select grid, and on confirm posts the chosen package
 * id and payment type to the recharge endpoint. All three requests hand the activity's handler to
 * UserApi, so their replies come back through handleMsg, which branches on the request code in
 * arg1. A recharge reply starts either a WeChat PayReq or an Alipay task on a background thread.
 * The Alipay outcome returns to the same handler as message 10012, while WeChat completion arrives
 * as the "wxpay" bus event; both paths reload the balance. The fields id and payType must both be
 * set before a recharge is sent.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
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
import com.zalrenix.lalifa.pay.alipay.PayResult;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;
import com.zalrenix.lalifa.ui.mine.mode.MiconBean;
import com.zalrenix.lalifa.ui.mine.mode.PayBean;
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

public class MyCoinActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.money_tv)
    TextView moneyTv;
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
    @BindView(R.id.des_tv)
    TextView desTv;

    /**
     * Holds the most recent response taken from msg.obj; every 4001 or 4002 message overwrites it.
     */
    NewsResponse<String> result;
    private SelectableAdapter<MiconBean> adapter;
    private List<MiconBean> list = new ArrayList<>();
    //微信api
    IWXAPI msgApi;
    //充值方式
    //0 微信 1 支付宝
    private int payType = -1;
    //选中充值对象的id
    private int id = 0;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // The cast sits inside try, so an obj that is not a NewsResponse is only logged and no
            // message is shown.
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse) msg.obj;
                // arg1 carries the code this activity passed to UserApi: 3006 is user info, 3046
                // the package list and 3047 the recharge order.
                switch (msg.arg1) {
                    case 3006:
                        InfoDetailBean detailBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoDetailBean.class);
                        if (detailBean != null) {
                            UserInfoBean userBean = detailBean.getUser();
                            if (userBean != null) {
                                // The balance is formatted by NumberUtil.moneyNoZero, with "0" as
                                // the fallback text.
                                moneyTv.setText(!StringUtil.isNullOrEmpty(userBean.getMcoin() + "") ? NumberUtil.moneyNoZero(userBean.getMcoin()) : "0");
                            }
                        }
                        break;
                    case 3046:
                        // The list the adapter was built on is cleared and refilled, and the first
                        // package is then preselected so a fresh load starts with a default
                        // choice. A null or empty reply leaves the grid empty and id unchanged.
                        List<MiconBean> list0 = JsonUtil.toList1(result.getDataObject(), MiconBean.class);
                        list.clear();
                        if (list0 != null && list0.size() > 0)
                            list.addAll(list0);
                        adapter.update(list);
                        if (list.size() > 0)
                            adapter.doSelect(list.get(0));
                        break;
                    case 3047:

                        // payType is read when the reply arrives. Branch 0 expects the data object
                        // as a map that decodes to PayBean, and branch 1 expects the order string
                        // in getData.
                        switch (payType) {
                            case 0:
                                PayBean pb = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), PayBean.class);
                                if (pb != null) {
                                    // minimum WeChat client API level that supports payment
                                    boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
                                    if (isPaySupported) {
                                        truePayWX(pb);
                                    } else {
                                        ToastUtil.show("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端", mContext);
                                    }
                                }
                                break;
                            case 1:
                                // This is the signed order string passed to Alipay; when it is
                                // null or empty, no payment starts and nothing is shown.
                                String name = result.getData();
                                if (!StringUtil.isNullOrEmpty(name)) {
                                    truePayAli(name);

                                }
                                break;
                        }

                        break;


                }
                break;
            case 10012:
                // msg.obj is the result map that payV2 returned in truePayAli, posted from the
                // background thread.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.show("支付成功", mContext);
                    // Other screens listening on "COIN" are notified. This screen's own balance is
                    // reloaded here on the Alipay path; the WeChat path reloads it through the
                    // "wxpay" event.
                    mRxManager.post("COIN","cg");
                    getUserInfo();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.show("支付失败:" + resultInfo, mContext);

                }
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_my_coin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The API is created with no app id, and truePayWX registers the app id sent by the server
        // before each request.
        msgApi = WXAPIFactory.createWXAPI(this, null);

        topTitle.setTitle("购买M币");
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
        topTitle.setRightText("账单记录");
        topTitle.setRightSize(12f);
        topTitle.setRightColor(getResources().getColor(R.color.txt_666666));
        // The right slot is switched to wrap content so the "账单记录" text fits its own width.
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        llp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        llp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(llp);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                //账单记录
                UiManager.switcher(mContext, MoneyRecordActivity.class);
            }
        });
        // iniAdapter must run before getData, because the 3046 reply calls adapter.update and
        // doSelect on the adapter it creates.
        getUserInfo();
        iniAdapter();
        getData();
        // When WeChat pay finishes, other screens are told to "refresh" and the balance shown here
        // is reloaded.
        mRxManager.on("wxpay", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                mRxManager.post("refresh","cg");
                getUserInfo();
            }
        });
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
                // The package check runs before the payment-method check, so a user missing both
                // sees only the amount prompt.
                if (id == 0) {
                    showMessage("请选择充值金额");
                    return;
                }
                if (payType == -1) {
                    showMessage("请选择支付方式");
                    return;
                }
                recharge();
                break;
        }
    }

    private void iniAdapter() {
        // Single-select mode means that selecting one package deselects the previous one, and
        // isSelected in setViewData reflects that choice.
        adapter = new SelectableAdapter<MiconBean>(mContext, list, R.layout.item_my_coin, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, MiconBean info, int pos) {
                LinearLayout ll = holder.getView(R.id.ll);
                TextView tv1 = holder.getView(R.id.money_tv1);
                TextView tv2 = holder.getView(R.id.money_tv2);
                holder.setText(R.id.money_tv1, !StringUtil.isNullOrEmpty(info.getMcoin() + "") ? NumberUtil.moneyNoZero(info.getMcoin() + "") + "M币" : "");
                holder.setText(R.id.money_tv2, !StringUtil.isNullOrEmpty(info.getPrice() + "") ? "￥" + NumberUtil.moneyNoZero(info.getPrice() + "") : "");
                if (isSelected(pos)) {
                    ll.setBackgroundResource(R.drawable.shape_zi5_circle);
                    tv1.setTextColor(getResources().getColor(R.color.ziB24FD0));
                    tv2.setTextColor(getResources().getColor(R.color.ziB24FD0));
                    // Drawing the selected item is what stores its package id in the activity's id
                    // field.
                    id = info.getPackage_id();
                } else {
                    ll.setBackgroundResource(R.drawable.shape_gray5_circle);
                    tv1.setTextColor(getResources().getColor(R.color.txt_666666));
                    tv2.setTextColor(getResources().getColor(R.color.txt_666666));
                }
            }

            @Override
            public void setListener(VVholder holder, View view) {
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int pos, VVholder holder) {
                // The position is looked up in the activity's list, which is the same list the
                // 3046 reply refills.
                doSelect(MyCoinActivity.this.list.get(pos));

            }
        };
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Three columns with 20 px spacing between items and no spacing at the outer edges.
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        recycler.setAdapter(adapter);
    }

    //获取数据
    private void getData() {

        HashMap<String, Object> params = new HashMap<>();
        UserApi.getMethod(handler, mContext, 3046, 3046, params, "https://www.app-server.example/api/mcoin/package/list", (BaseActivity) mContext);
    }

    //获取详细信息
    private void getUserInfo() {
        UserApi.postMethod(handler, mContext, 3006, 3006, null, "https://www.app-server.example/api/center", (BaseActivity) mContext);
    }

    //充值接口
    private void recharge() {
        HashMap<String, Object> params = new HashMap<>();
        // These two values are the whole request body, for example package_id 5 with type 1 for
        // Alipay.
        params.put("package_id", id);
        params.put("type", payType);
        UserApi.postMethod(handler, mContext, 3047, 3047, params, "https://www.app-server.example/api/recharge", (BaseActivity) mContext);
    }

    private void truePayWX(PayBean pb) {
        PayReq request = new PayReq();
        request.appId = pb.getAppid();
        request.partnerId = pb.getPartnerid();
        request.prepayId = pb.getPrepayid();
        // WeChat pay expects this fixed package value rather than one from the server.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = pb.getNoncestr();
        // The timestamp is turned into text because PayReq.timeStamp is a String.
        request.timeStamp = pb.getTimestamp() + "";
        request.sign = pb.getSign();
        // The app is registered with the server-supplied appid before sendReq, since the API was
        // created without one.
        msgApi.registerApp(pb.getAppid());
        msgApi.sendReq(request);
    }

    private void truePayAli(final String orderInfo) {
        // payV2 blocks until the payment screen closes, so it runs on a new thread and reports
        // back through the handler, which updates the UI as message 10012.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyCoinActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = 10012;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
