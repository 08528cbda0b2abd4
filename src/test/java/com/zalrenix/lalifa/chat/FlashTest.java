/*
 * Sends a flash image from one side and views it on each side. look opens it from the chat's
 * placeholder, holds a touch down, waits, then moves; the chat must show the item as destroyed,
 * and a later tap only gives a toast. The receiver reaches the chat through chatWithNotice, which
 * switches phone and opens the conversation from its notice. The type extra must be 0 for the
 * sender and 1 for the receiver.
 */
package com.zalrenix.lalifa.chat;

import android.view.MotionEvent;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.rongyun.ChatActivity;
import com.zalrenix.lalifa.ui.rongyun.LookFlashActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Send a flash image, view it: once on each side. */
public class FlashTest extends ChatTest {

    @Test
    public void flashImageIsSeenOncePerSide() throws Exception {
        ChatActivity chat = chatWith("13400000011", "13400000012");
        plugin(chat, "隐私图片");
        pick(chat);
        look(chat, 0);

        ChatActivity other = chatWithNotice("13400000012", "13400000011");
        look(other, 1);
    }

    private ChatActivity chatWithNotice(String me, String other) {
        phone(me);
        return openNotice(im(other));
    }

    /** Opens the flash image of the conversation, holds it until it shows, and checks it is gone after. */
    private void look(ChatActivity chat, int side) throws Exception {
        tap(clickable(shown(chat, "点击查看")));
        LookFlashActivity look = next(chat);
        assertEquals(side, look.getIntent().getIntExtra("type", -1));
        View rl = look.findViewById(R.id.rl);
        rl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The touch is held for 1100 ms before the move. The destroyed label must appear while the
        // finger is still down, before ACTION_UP.
        Thread.sleep(1100);
        rl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        shown(chat, "已销毁");
        rl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Tapping the destroyed item must give the destroyed toast.
        tap(clickable(shown(chat, "已销毁")));
        waitForToast("闪图已销毁，无法查看");
    }
}
