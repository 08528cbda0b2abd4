/*
 * Tries the withdrawal screen with inputs that break one rule at a time, and checks the toast or
 * dialog each one gives. The inputs are empty, above the maximum, below the minimum, with no
 * method, with no bound Alipay account and above the balance. One valid withdrawal follows, and
 * the records screen must list both the gift income and the withdrawal.
 */
package com.zalrenix.lalifa.wallet;

import android.app.Activity;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.mine.SafeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawing coins within the limits and the balance to a bound account, then the earnings and withdrawal records. */
public class WithdrawTest extends WalletTest {

    @Test
    public void withdrawThenRecords() {
        String phone = "13700000021";
        // A gift of 5 at price 100 is the 500 income the records later show; it only adds a gifts
        // row, so the balance is set separately.
        gift("13700000022", phone, 100, 5, "2026-01-05 10:00:00");
        synchronized (SERVER.db) {
            user(phone).put("mcoin", 500);
        }
        Activity main = mine(phone);
        Activity w = open(main, R.id.mine_ll6);
        View root = w.getWindow().getDecorView();
        waitForText(root, "可提现500M币");
        waitForText(root, "500");
        waitFor("limits", () -> text(root, R.id.des_tv).contains("100~10000"));

        tap(w, R.id.sure_tv);
        waitForToast("请输入提现M币数量");
        // 20000 exceeds the 10000 maximum and 50 is under the 100 minimum, both from the limits
        // text.
        type(w, R.id.input_ed, "20000");
        tap(w, R.id.sure_tv);
        waitForToast("超过最大提现M币数量");
        type(w, R.id.input_ed, "50");
        tap(w, R.id.sure_tv);
        waitForToast("少于最小100提现M币数量");
        type(w, R.id.input_ed, "150");
        tap(w, R.id.sure_tv);
        waitForToast("请选择提现方式");
        tap(w, R.id.zfb_ll);
        tap(w, R.id.sure_tv);
        assertTrue(withText(inDialog(R.id.content_tv).getRootView(), "您还没有绑定支付宝,是否前往绑定?") != null);
        tap(inDialog(R.id.sure_tv));
        assertEquals(SafeActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());

        synchronized (SERVER.db) {
            // Bound in the database directly, then the screen is reopened so it loads the binding.
            user(phone).put("alipay_account", "pay@example.com");
        }
        w.finish();
        w = open(main, R.id.mine_ll6);
        final View root2 = w.getWindow().getDecorView();
        waitForText(root2, "可提现500M币");
        waitFor("limits", () -> text(root2, R.id.des_tv).contains("100~10000"));
        tap(w, R.id.zfb_ll);
        // 600 is inside the limits but above the 500 balance.
        type(w, R.id.input_ed, "600");
        tap(w, R.id.sure_tv);
        waitForToast("M币余额不足");
        // an amount too large for the app's number is refused as over the maximum, and nothing is sent
        type(w, R.id.input_ed, "99999999999");
        tap(w, R.id.sure_tv);
        waitForToast("超过最大提现M币数量");
        assertEquals(500, field(phone, "mcoin"));
        type(w, R.id.input_ed, "150");
        tap(w, R.id.sure_tv);
        waitForToast("提现申请已提交");
        assertTrue(w.isFinishing());
        // 500 minus 150; the stored balance is now a Long, so 350L is expected, while the 500 put
        // above was an Integer.
        assertEquals(350L, field(phone, "mcoin"));

        w = open(main, R.id.mine_ll6);
        waitForText(w.getWindow().getDecorView(), "可提现350M币");
        Activity records = open(w, R.id.iv_right);
        waitForText(page(records, 0), "获得500M币");
        assertShown(page(records, 0), "收到礼物");
        // The withdrawals page is reached by tapping the tab with that title.
        tap(withText(records.findViewById(R.id.sliding_tab_layout), "提现"));
        waitForText(page(records, 1), "提现150M币");
        assertShown(page(records, 1), "提现到支付宝(审核中)");
    }
}
