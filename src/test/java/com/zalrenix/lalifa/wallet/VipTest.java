/*
 * Walks the VIP purchase screen and the recommended wall's popup, then posts the payment
 * provider's notifications to the test server. The user's is_vip field is read back after each
 * step. A failed payment, a payment the app reports as paid, an unkeyed notification and a wrong
 * amount all leave it 0; only a keyed notification with the plan's amount sets it.
 */
package com.zalrenix.lalifa.wallet;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.fragment.HomeTuijianFragment;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying VIP: the app's payment grants nothing; only the provider's notification of a paid order does. */
public class VipTest extends WalletTest {

    @Test
    public void vipComesOnlyWithThePaidOrdersNotification() {
        String phone = "13700000001";
        Activity main = mine(phone);
        Activity vip = open(main, R.id.mine_ll2);
        View root = vip.getWindow().getDecorView();
        waitForText(root, "季度会员");
        assertTrue(vip.findViewById(R.id.is_vip_iv).getVisibility() == View.VISIBLE);
        tap(vip, R.id.sure_tv);
        waitForToast("请选择支付方式");

        tap(vip, R.id.wx_ll);
        tap(vip, R.id.sure_tv);
        waitForToast("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端");

        // Picks the second visible plan row, which the order below records as item 2 priced 78.00.
        tap(((RecyclerView) vip.findViewById(R.id.recycler)).getChildAt(1));
        tap(vip, R.id.zfb_ll);
        tap(vip, R.id.sure_tv);
        // With no test result set the payment fails, yet an order already exists on the server and
        // VIP stays off.
        waitForToast("支付失败:");
        Map<String, Object> order = lastOrder(phone);
        assertEquals(2, order.get("item"));
        assertEquals(0, field(phone, "is_vip"));

        // Alipay says paid, yet the server has no notification: still no VIP
        PayTask.setTestResult("9000");
        tap(vip, R.id.sure_tv);
        waitForToast("支付成功");
        // Read again so the notification below names the order left newest by this second attempt.
        order = lastOrder(phone);
        assertEquals(0, field(phone, "is_vip"));

        // The amount is appended per call, so the same order is tried with a wrong and a right
        // total.
        String no = "out_trade_no=" + order.get("order_no") + "&trade_status=TRADE_SUCCESS&total_amount=";
        // anyone may post a notification with the order number and amount the app was given: refused without the key
        assertTrue(post("/app/alipay/alipayCallBack/json", no + "78.00", null).contains("签名错误"));
        // The WeChat endpoint gets the same price written as 7800 hundredths and is refused the
        // same way.
        assertTrue(post("/app/weChatPay/notify/json", "out_trade_no=" + order.get("order_no") + "&result_code=SUCCESS&total_fee=7800", null).contains("签名错误"));
        assertEquals(0, field(phone, "is_vip"));
        assertTrue(provider("/app/alipay/alipayCallBack/json", no + "7.80").contains("金额不符"));
        assertEquals(0, field(phone, "is_vip"));
        assertTrue(provider("/app/alipay/alipayCallBack/json", no + "78.00").contains("success"));
        // A second identical keyed notification must still leave is_vip at 1.
        provider("/app/alipay/alipayCallBack/json", no + "78.00");
        assertEquals(1, field(phone, "is_vip"));
        assertEquals(1, field(phone, "vip_type"));

        // Reopening reloads the screen; the expected expiry is built from the test's own clock,
        // today plus 90 days in yyyy-MM-dd.
        vip.finish();
        Activity again = open(main, R.id.mine_ll2);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 90);
        waitForText(again.getWindow().getDecorView(), "到期时间:" + new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()));
        assertTrue(again.findViewById(R.id.vip_icon_iv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void vipFromTheRecommendedWallsPopup() {
        String phone = "13700000002";
        user("13700000003");
        AppCompatActivity main = (AppCompatActivity) signIn(phone);
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView wall = null;
        // The main screen's first fragment is taken as home, and its HomeTuijianFragment child
        // holds the wall; if none is found, rows stays null and the wait below throws.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof HomeTuijianFragment) wall = f.getView().findViewById(R.id.recycler);
        // A final copy, since wall is reassigned in the loop and the lambda needs an effectively
        // final variable.
        final RecyclerView rows = wall;
        waitFor("wall", () -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0).findViewById(R.id.tuijian_ll));
        waitFor("plans", () -> withText(inDialog(R.id.recycler), "年度会员") != null);
        tap(inDialog(R.id.sure_tv));
        waitForToast("请选择支付方式");
        tap(inDialog(R.id.zfb_ll));
        tap(inDialog(R.id.sure_tv));
        waitForToast("支付失败:");
        Map<String, Object> order = lastOrder(phone);
        // With no row chosen, the popup's order is item 1; the provider's 30, written without
        // decimals, is accepted and gives vip_type 0, where the 78.00 plan gave 1.
        assertEquals(1, order.get("item"));
        assertEquals(0, field(phone, "is_vip"));
        provider("/app/alipay/alipayCallBack/json", "out_trade_no=" + order.get("order_no") + "&trade_status=TRADE_SUCCESS&total_amount=30");
        assertEquals(1, field(phone, "is_vip"));
        assertEquals(0, field(phone, "vip_type"));
    }
}
