/*
 * Shows the user's M-coin totals, loads the withdrawal limits and description, and submits a
 * withdrawal once the entered amount and the chosen payout option pass their checks. onInitView
 * sends two requests, getDes and getUserInfo. Their replies come back through handleMsg, keyed by
 * the request code in msg.arg1: 3053 fills min, max and the description, 3006 fills infoDetailBean
 * and the amount texts, and 3048 closes the screen. onViewClicked reads min, max, payType and
 * infoDetailBean, so its checks depend on which replies have already arrived. Bus events "safe",
 * "notice14" and "notice15" either reload the user info or open SafeActivity.
 */
package com.zalrenix.lalifa.ui.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.zalrenix.base.manager.UiManager;
import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.base.util.StringUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;
import com.zalrenix.lalifa.ui.common.choosePop.NoticePop;
import com.zalrenix.lalifa.ui.home.mode.InfoDetailBean;
import com.zalrenix.lalifa.ui.mine.mode.WithdrawBean;
import com.zalrenix.lalifa.utils.NumberUtil;
import com.zalrenix.lalifa.weight.MyTitleView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    /**
     * Holds the latest response taken from a handler message; each reply overwrites it.
     */
    NewsResponse<String> result;
    @BindView(R.id.withdraw_num_tv)
    TextView withdrawNumTv;
    @BindView(R.id.input_ed)
    EditText inputEd;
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
     * Both limits are set only by the 3053 reply and stay 0 until it arrives, so before then any
     * positive entry is refused as over the maximum.
     */
    private int min = 0, max = 0;
    /**
     * -1 means no payout option is chosen yet; wx_ll sets 0 and zfb_ll sets 1, and the value is
     * sent as "type" with the withdrawal.
     */
    private int payType = -1;
    /**
     * Kept only when map2Bean returns a non-null bean from the 3053 reply.
     */
    WithdrawBean withdrawBean;
    /**
     * Null until a 3006 reply parses; the sure handler checks it before reading any account field
     * from it.
     */
    InfoDetailBean infoDetailBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    // user center info
                    case 3006:
                        infoDetailBean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), InfoDetailBean.class);
                        if (infoDetailBean != null) {
                            // Prefixing "" turns the getter's value into a String before the empty
                            // check; a non-empty value is formatted by NumberUtil.moneyNoZero, and
                            // otherwise "0" is shown.
                            moneyTv.setText(!StringUtil.isNullOrEmpty("" + infoDetailBean.getTotal_receive_gift_mcoin()) ? NumberUtil.moneyNoZero("" + infoDetailBean.getTotal_receive_gift_mcoin()) : "0");
                            // The withdrawable label puts the user's mcoin, formatted the same
                            // way, between fixed text, and falls back to a zero amount.
                            withdrawNumTv.setText(!StringUtil.isNullOrEmpty("" + infoDetailBean.getUser().getMcoin()) ? "可提现" + NumberUtil.moneyNoZero("" +
                                    infoDetailBean.getUser().getMcoin()) + "M币" : "可提现0M币");
                        }
                        break;
                    // withdraw request
                    case 3048:
                        showMessage(result.getMsg());
                        // The screen closes right after the message, so the amounts shown here are
                        // not refreshed.
                        finish();
                        break;
                    // withdraw limits and description
                    case 3053:
                        WithdrawBean bean = GsonUtil.map2Bean((Map<String, Object>) result.getDataObject(), WithdrawBean.class);
                        if (bean != null) {
                            withdrawBean = bean;
                            setView(bean);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Copies the limits into min and max, which the sure handler compares the entry against, and
     * shows the description text.
     */
    private void setView(WithdrawBean bean) {
        min = bean.getMin_withdraw();
        max = bean.getMax_withdraw();
        desTv.setText(bean.getWithdraw_info());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("我的钱包");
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
        topTitle.setRightText("M币记录");
        topTitle.setRightSize(12);
        topTitle.setRightColor(getResources().getColor(R.color.txt_666666));
        // The cast requires iv_right's layout params to be RelativeLayout params. Setting both
        // sizes to WRAP_CONTENT lets the view size to its content, and setLayoutParams applies the
        // change.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                UiManager.switcher(mContext, WithdrawRecordActivity.class);
            }
        });


        // Both requests go out without waiting for each other. Their replies may arrive in either
        // order, and handleMsg treats each one separately.
        getDes();
        getUserInfo();

        // A "safe" event sends getUserInfo again, so infoDetailBean and both amount texts are read
        // fresh.
        mRxManager.on("safe", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getUserInfo();
            }
        });
        // "notice14" and "notice15" carry the same numbers as the NoticePop codes used for the two
        // payout options, and each opens SafeActivity.
        mRxManager.on("notice14", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                UiManager.switcher(mContext, SafeActivity.class);
            }
        });
        mRxManager.on("notice15", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                UiManager.switcher(mContext, SafeActivity.class);
            }
        });
    }

    @OnClick({R.id.sure_tv, R.id.wx_ll, R.id.zfb_ll})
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
                hintKbTwo();
                // An empty field is refused first. The field takes digits only, so parseInt fails
                // only on an entry too large for an int, which is refused as over the maximum.
                if (StringUtil.isNullOrEmpty(inputEd.getText().toString().trim())) {
                    showMessage("请输入提现M币数量");
                    return;
                }
                int num;
                try {
                    num = Integer.parseInt(inputEd.getText().toString().trim());
                } catch (NumberFormatException e) {
                    showMessage("超过最大提现M币数量");
                    return;
                }
                if (num > max) {
                    showMessage("超过最大提现M币数量");
                    return;
                }
                if (num < min) {
                    showMessage("少于最小" + min + "提现M币数量");
                    return;
                }
                if (payType == -1) {
                    showMessage("请选择提现方式");
                    return;
                }
                // infoDetailBean is null until the 3006 reply parses, so tapping sure too early
                // asks for the user info again and stops.
                if (infoDetailBean == null) {
                    getUserInfo();
                    return;
                }
                // Each payout option needs its own account on the user record. If that account is
                // empty, a NoticePop with code 14 or 15 is shown and nothing is sent.
                if (payType == 0) {
                    if (StringUtil.isNullOrEmpty(infoDetailBean.getUser().getWechat_account())) {
                        new XPopup.Builder(mContext)
                                .hasStatusBarShadow(false)
                                .asCustom(new NoticePop(this, 14))
                                .show();
                        return;
                    }
                } else if (payType == 1) {
                    if (StringUtil.isNullOrEmpty(infoDetailBean.getUser().getAlipay_account())) {
                        new XPopup.Builder(mContext)
                                .hasStatusBarShadow(false)
                                .asCustom(new NoticePop(this, 15))
                                .show();
                        return;
                    }
                }
                // Reached only when every check has passed, so num lies in [min, max] and payType
                // is 0 or 1.
                withdraw(num);
                break;

        }
    }

    /**
     * GET request tagged 3053; its reply fills the limits and the description through setView.
     */
    private void getDes() {
        UserApi.getMethod(handler, mContext, 3053, 3053, null, "http://api.example/api/withdraw/info", (BaseActivity) mContext);
    }

    /**
     * POST request tagged 3006; it is sent at start, on the "safe" event, and when sure is tapped
     * before the user info has arrived.
     */
    private void getUserInfo() {
        UserApi.postMethod(handler, mContext, 3006, 3006, null, "http://api.example/api/center", (BaseActivity) mContext);
    }

    /**
     * Sends the amount as "price" and the current payType as "type"; the 3048 reply shows its
     * message and closes the screen.
     */
    private void withdraw(int price) {
        Map<String, Object> map = new HashMap<>();
        map.put("price", price);
        map.put("type", payType);
        UserApi.postMethod(handler, mContext, 3048, 3048, map, "http://api.example/api/withdraw", (BaseActivity) mContext);
    }

}
