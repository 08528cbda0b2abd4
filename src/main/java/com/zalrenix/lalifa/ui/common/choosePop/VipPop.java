/*
 * Shows a bottom sheet that loads VIP plans into a three-column single-select grid, lets the user
 * pick WeChat Pay or Alipay, and then buys the chosen plan. onCreate binds the views, builds the
 * adapter and then requests the plan list. The handler treats what 4002 as a server reply and
 * dispatches on arg1: 3045 refills the shared list, and 3044 starts payment. Drawing a selected
 * cell copies that plan's id into the id field. The confirm button checks id and payType before
 * addVip sends them. The purchase reply is routed by payType either to the WeChat SDK or to a
 * background Alipay thread, whose result comes back to the handler as what 10012.
 */
package com.zalrenix.lalifa.ui.common.choosePop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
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
import com.zalrenix.lalifa.ui.mine.mode.PayBean;
import com.zalrenix.lalifa.ui.mine.mode.VipBean;
import com.zalrenix.lalifa.utils.JsonUtil;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipPop extends BottomPopupView {

    @BindView(R.id.close_iv)
    ImageView closeIv;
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
    @BindView(R.id.ll)
    LinearLayout ll;


    /**
     * Single-select adapter that works on the same list instance that the 3045 reply clears and
     * refills, so list and adapter stay in step.
     */
    private SelectableAdapter<VipBean> adapter;
    private List<VipBean> list = new ArrayList<>();

    NewsResponse<String> result;

    @SuppressLint("HandlerLeak")
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4002:
                    //公共接口返回数据信息
                    NewsResponse<String> response = (NewsResponse<String>) msg.obj;
                    int requestCode = msg.arg1;

                    switch (requestCode) {
                        case 3045:

                            // A null result is treated like an empty one. The list is cleared
                            // first, so plans from an earlier load never linger.
                            List<VipBean> returnData = JsonUtil.toList1(response.getDataObject(), VipBean.class);
                            list.clear();
                            if (returnData != null && returnData.size() > 0) {
                                list.addAll(returnData);
                            }
                            adapter.update(list);
                            // The first plan becomes the default choice. Its id reaches the id
                            // field only when setViewData draws that cell as selected. With an
                            // empty list, id stays 0 and confirm refuses.
                            if (!list.isEmpty()) {
                                adapter.doSelect(list.get(0));
                            }
                            break;

                        case 3044:

                            // The shape of the reply data depends on payType, which is read when
                            // the reply arrives. WeChat expects a map of order fields, and Alipay
                            // expects a signed order string.
                            switch (payType) {
                                case 0:

                                    PayBean payBean = GsonUtil.map2Bean((Map<String, String>) response.getDataObject(), PayBean.class);
                                    if (payBean != null) {
                                        // Compares the installed WeChat client's supported API
                                        // level against a fixed minimum. Below it, only a toast is
                                        // shown and no payment request is sent.
                                        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
                                        if (isPaySupported) {
                                            truePayWX(payBean);
                                        } else {
                                            ToastUtil.show("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端", activity);
                                        }
                                    }
                                    break;
                                case 1:
                                    String orderInfo = response.getData();

                                    // An empty order string skips payment without any message.
                                    if (!StringUtil.isNullOrEmpty(orderInfo)) {
                                        truePayAli(orderInfo);
                                    }
                                    break;
                            }
                            break;
                    }
                    break;
                // Result map posted by the thread started in truePayAli.
                case 10012:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.show("支付成功", activity);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.show("支付失败:" + resultInfo, activity);
                    }
                    break;

            }
        }

    };


    private Activity activity;
    private int mType;

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_vip;
    }

    /**
     * Created during field initialisation without an app id. truePayWX registers the id from the
     * server just before each request.
     */
    IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
    private String type1 = "";
    /**
     * -1 means no method has been chosen yet, and confirm blocks until a row sets it to 0 or 1.
     */
    private int payType = -1;//0微信、1支付宝
    /**
     * 0 means no plan has been chosen. setViewData overwrites it with the selected plan's id.
     */
    private int id = 0;

    /**
     * The activity is used for toasts, the adapter and PayTask. It is also cast to BaseActivity
     * for every request, so passing any other Activity fails at that cast.
     */
    public VipPop(@NonNull Activity activity, int mType) {
        super(activity);
        this.activity = activity;
        this.mType = mType;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binding must come before iniAdapter, because recycler is null until the views are bound.
        ButterKnife.bind(this);
        iniAdapter();
        getData();

    }

    private void iniAdapter() {
        adapter = new SelectableAdapter<VipBean>(activity, list, R.layout.item_vip, SelectableAdapter.ESelectMode.SINGLE) {
            @Override
            public void setViewData(VVholder holder, final VipBean model, final int position) {

                LinearLayout ll = holder.getView(R.id.ll);
                ImageView vip_iv = holder.getView(R.id.vip_iv);

                // Missing prices display as ￥0 instead of being formatted.
                holder.setText(R.id.money_tv, !StringUtil.isNullOrEmpty(model.getOriginal_price()) ? "￥" + NumberUtil.moneyNoZero(model.getOriginal_price()) : "￥" + 0);
                holder.setText(R.id.time_tv, !StringUtil.isNullOrEmpty(model.getTitle()) ? model.getTitle() : "");
                holder.setText(R.id.money_day_tv, !StringUtil.isNullOrEmpty(model.getDay_price()) ? "每日仅需￥" + NumberUtil.moneyNoZero(model.getDay_price()) : "每日仅需￥" + 0);

                // Binding a selected cell also records its id. This is the only place id is set,
                // so id follows whichever cell was drawn selected.
                if (isSelected(position)) {
                    VipPop.this.id = model.getId();
                    ll.setBackgroundResource(R.drawable.shape_zi5_circle);
                    vip_iv.setImageResource(R.drawable.vip_sel);
                } else {
                    ll.setBackgroundResource(R.drawable.shape_gray5_circle);
                    vip_iv.setImageResource(R.drawable.vip_no);
                }
            }

            @Override
            public void setListener(VVholder holder, View view) {
                holder.setOnclickListener(R.id.ll);
            }

            @Override
            public void onClickBack(View v, int position, VVholder holder) {
                // Looks up the plan by adapter position in the outer list. doSelect then marks it
                // as the single selection.
                doSelect(VipPop.this.list.get(position));
            }
        };
        recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        // Three columns with 20 spacing between items, and none added on the outer edges.
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, 20, false));
        recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the window, for example 1400 px on a 2000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.7f);
    }


    @OnClick({R.id.close_iv, R.id.wx_ll, R.id.zfb_ll, R.id.sure_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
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
                // Both the plan and the payment method must be chosen before any request is sent.
                // Each missing choice shows its own toast.
                if (id == 0){
                    ToastUtil.show("请选择VIP类型",activity);
                    return;
                }
                if (payType == -1){
                    ToastUtil.show("请选择支付方式",activity);
                    return;
                }

                addVip();
                break;
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();

        // Passes the request code 3045 twice. The handler tells replies apart by arg1 == 3045.
        UserApi.postMethod(handler, activity, 3045, 3045, params, "https://www.app-server.example/api/vip/list", (BaseActivity) activity);
    }

    private void addVip() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // type carries 0 for WeChat or 1 for Alipay, matching payType.
        params.put("type", payType);

        UserApi.postMethod(handler, activity, 3044, 3044, params, "https://www.app-server.example/api/vip/buy", (BaseActivity) activity);
    }


    //微信发起支付
    private void truePayWX(PayBean payBean) {
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        // Fixed package value that the WeChat app-pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp() + "";
        request.sign = payBean.getSign();

        // Registers the app id from the server order right before sending, so the SDK accepts the
        // request.
        msgApi.registerApp(payBean.getAppid());
        msgApi.sendReq(request);
    }

    //阿里发起支付
    private void truePayAli(String orderInfo) {

        // payV2 blocks until the Alipay flow finishes, so it runs on a new thread rather than the
        // UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                // The result crosses back to the handler's thread, where case 10012 reads it.
                Message msg = new Message();
                msg.what = 10012;
                msg.obj = result;
                handler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
