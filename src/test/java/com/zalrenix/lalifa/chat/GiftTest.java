package com.zalrenix.lalifa.chat;

import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.rongyun.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** J59: a gift in private chat moves its price in coins; a short balance is refused. */
public class GiftTest extends ChatTest {

    @Test
    public void giftMovesCoinsAndShortBalanceIsRefused() {
        user("13400000021").put("mcoin", 5);
        user("13400000022").put("mcoin", 0);
        ChatActivity chat = chatWith("13400000021", "13400000022");
        plugin(chat, "礼物");
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("balance and gifts", () -> withText(pop, "账户余额:5 >") != null && withText(pop, "爱心") != null);

        tap(clickable(withText(pop, "爱心")));
        tap(pop.findViewById(R.id.send_tv));
        waitForToast("M币余额不足，请先充值");
        assertEquals(5L, coins("13400000021"));

        tap(clickable(withText(pop, "玫瑰")));
        tap(pop.findViewById(R.id.send_tv));
        waitForToast("赠送成功");
        shown(chat, "× 1");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.mSVGAKninghtood).getVisibility());
        assertEquals(4L, coins("13400000021"));
        assertEquals(1L, coins("13400000022"));

        phone("13400000022");
        shown(openNotice(im("13400000021")), "× 1");
    }

    private static long coins(String phone) {
        synchronized (SERVER.db) {
            return (long) Double.parseDouble(String.valueOf(user(phone).get("mcoin")));
        }
    }
}
