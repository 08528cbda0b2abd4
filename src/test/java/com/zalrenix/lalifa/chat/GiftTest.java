/*
 * Gives gifts in a private chat and checks balances in SERVER.db through coins. With 5 coins the
 * sender is refused 爱心 and keeps 5. 玫瑰 then costs 1, leaving the sender 4 and the receiver 1, and
 * the animation view shows on the sender's side. On the receiver's phone the earlier gift is
 * listed without playing, while a gift of two sent while the chat is open shows × 2, plays, and
 * leaves the sender at 2.
 */
package com.zalrenix.lalifa.chat;

import android.view.View;

import com.zalrenix.base.util.GsonUtil;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.rongyun.ChatActivity;
import com.zalrenix.lalifa.ui.rongyun.GiftMessage;
import com.zalrenix.lalifa.ui.rongyun.mode.GiftBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A gift in private chat moves its price in coins; a short balance is refused. */
public class GiftTest extends ChatTest {

    @Test
    public void giftMovesCoinsAndShortBalanceIsRefused() {
        user("13400000021").put("mcoin", 5);
        user("13400000022").put("mcoin", 0);
        ChatActivity chat = chatWith("13400000021", "13400000022");
        plugin(chat, "礼物");
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The popup is the latest dialog's decor view. The balance line must read 5 and the gift
        // list must be loaded before any tap.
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

        // on B's phone: the gift is in the conversation, and one given while it is open plays at once
        phone("13400000022");
        ChatActivity atB = openNotice(im("13400000021"));
        shown(atB, "× 1");
        View svga = atB.findViewById(R.id.mSVGAKninghtood);
        // The gift that arrived before the chat was opened is listed, but its animation view stays
        // GONE.
        assertEquals(View.GONE, svga.getVisibility());
        // The give call moves 2 coins, and a separate /im/send call puts the gift message, a
        // GiftBean encoded through GiftMessage, into the open chat.
        api("13400000021", "/api/gift/give", "to_uid", "" + user("13400000022").get("uid"), "gift_id", "1", "num", "2");
        String gift = GsonUtil.getJson(new GiftBean(SERVER.address() + "/uploads/gift/1.png", "123", "", "2", SERVER.address() + "/uploads/gift/1.svga"));
        api("13400000021", "/im/send", "type", "PRIVATE", "target", im("13400000022"), "name", "AC:GiftMsg",
                "content", new String(GiftMessage.obtain(gift, "").encode()));
        shown(atB, "× 2");
        assertEquals(View.VISIBLE, svga.getVisibility());
        assertEquals(2L, coins("13400000021"));
    }

    private static long coins(String phone) {
        synchronized (SERVER.db) {
            // The value is parsed through its string form as a double and cut to long, so both 5
            // and 5.0 give 5.
            return (long) Double.parseDouble(String.valueOf(user(phone).get("mcoin")));
        }
    }
}
