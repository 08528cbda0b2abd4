/*
 * Walks a new user's coin screen from an empty balance through a failed payment, a provider notice
 * that grants 300 coins and a paid room fee. It then checks the recharge and spending record tabs.
 * The balance changes only through server state: the notice, rows added straight to tables, and
 * the room entry call.
 */
package com.zalrenix.lalifa.wallet;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrenix.lalifa.R;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Recharging coins (granted only on the provider's notification), then the recharge and spending records. */
public class CoinTest extends WalletTest {

    @Test
    public void rechargeThenRecords() {
        String phone = "13700000011";
        Activity main = mine(phone);
        Activity coin = open(main, R.id.mine_ll3);
        waitForText(coin.getWindow().getDecorView(), "300M币");
        // A new user starts at 0, and confirming before a payment method is chosen is refused.
        assertEquals("0", text(coin.getWindow().getDecorView(), R.id.money_tv));
        tap(coin, R.id.sure_tv);
        waitForToast("请选择支付方式");

        // This picks the second recharge package before Alipay is chosen.
        tap(((RecyclerView) coin.findViewById(R.id.recycler)).getChildAt(1));
        tap(coin, R.id.zfb_ll);
        tap(coin, R.id.sure_tv);
        // The payment fails here, yet the order stays on the server and no coins are granted.
        waitForToast("支付失败:");
        assertEquals(0, field(phone, "mcoin"));
        Map<String, Object> order = lastOrder(phone);
        // Only the provider's success notice for that order number grants the coins, 300 for the
        // 30.00 charged.
        assertTrue(provider("/app/alipay/alipayCallBack/json", "out_trade_no=" + order.get("order_no")
                + "&trade_status=TRADE_SUCCESS&total_amount=30.00").contains("success"));
        assertEquals(300L, field(phone, "mcoin"));

        gift(phone, "13700000012", 10, 2, "2026-01-05 10:00:00");
        // These task rows go straight into the table, and the one at status -1 is the cancelled
        // task that the spending tab must leave out.
        borrow("tasks", "uid", user(phone).get("uid"), "price", 50, "status", 5, "created_at", "2026-01-06 10:00:00");
        borrow("tasks", "uid", user(phone).get("uid"), "price", 40, "status", -1, "created_at", "2026-01-07 10:00:00");
        // a paid live room takes its fee on entering
        int room;
        String token;
        synchronized (SERVER.db) {
            room = SERVER.db.next("live");
            token = SERVER.db.login(user(phone));
        }
        // With is_free 0 and price 15, entering the room charges 15.
        borrow("live", "liveroom_id", room, "uid", user("13700000012").get("uid"), "is_free", 0, "has_pwd", 0, "price", "15", "status", 1, "paused_at", 0L);
        assertTrue(post("/api/live/enter", "liveroom_id=" + room + "&type=1", token).contains("play_url"));
        // Reopening the screen reloads the balance: 300 less the 15 fee gives 285.
        coin.finish();
        coin = open(main, R.id.mine_ll3);
        final View shown = coin.findViewById(R.id.money_tv);
        waitFor("285 coins", () -> "285".equals(((android.widget.TextView) shown).getText().toString()));

        Activity records = open(coin, R.id.iv_right);
        View recharge = page(records, 0), spend = page(records, 1);
        waitForText(recharge, "购买300M币");
        assertShown(recharge, "购买方式：支付宝");
        assertShown(recharge, "¥ 30");
        // The recharge tab holds exactly the one purchase.
        assertEquals(1, ((RecyclerView) recharge.findViewById(R.id.recycler)).getAdapter().getItemCount());
        tap(withText(records.findViewById(R.id.sliding_tab_layout), "消费"));
        // 20 matches the gift row made with 10 and 2.
        waitForText(spend, "消耗20M币");
        // Rows come newest first: the fee just charged, then the task publication.
        assertShown(((RecyclerView) spend.findViewById(R.id.recycler)).getChildAt(0), "付费直播");
        assertShown(((RecyclerView) spend.findViewById(R.id.recycler)).getChildAt(0), "消耗15M币");
        assertShown(((RecyclerView) spend.findViewById(R.id.recycler)).getChildAt(1), "发布任务");
        assertShown(spend, "消耗50M币");
        assertShown(spend, "赠送礼物");
        assertNull("a cancelled task's reward came back", withText(spend, "消耗40M币"));
        assertNull(withText(spend, "购买300M币"));
    }
}
