/*
 * Opens the settings screen from a chat's title button and checks each action on both the client
 * and the stub server's im_state, friends and im_msgs tables, read under the SERVER.db lock.
 * Pinning and muting must reach both the conversation state and the friend row. While muted, an
 * incoming message appears in the chat but no notification carries it; after unmuting, one does.
 * Clearing history empties only the owner's copy, and deleting a friend is refused until the two
 * are friends, after which both friend rows go.
 */
package com.zalrenix.lalifa.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.rongyun.ChatActivity;
import com.zalrenix.lalifa.ui.rongyun.SetFriendActivity;
import com.zalrenix.lalifa.weight.MyTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pin or mute, clear the history, delete a friend: the chat's settings screen. */
public class ChatSettingsTest extends ChatTest {
    /**
     * Used by clearHistory, where B's copy of the conversation keeps its one message after A
     * clears.
     */
    private static final String A = "13400000041", B = "13400000042";

    @Test
    public void pinAndMuteTheConversation() {
        String a = "13400000043", b = "13400000044";
        befriend(a, b);
        ChatActivity chat = chatWith(a, b);
        SetFriendActivity set = settings(chat, b);
        tap(set, R.id.zhiding_iv);
        tap(set, R.id.daorao_iv);
        // The wait ends only when the im_state flags and the friend row's is_top and no_disturbing
        // columns are all set; each read takes the db lock through state or friend.
        waitFor("pinned and muted", () -> Boolean.TRUE.equals(state(a, b).get("top")) && Boolean.TRUE.equals(state(a, b).get("mute"))
                && Integer.valueOf(1).equals(friend(a, b).get("is_top")) && Integer.valueOf(1).equals(friend(a, b).get("no_disturbing")));

        message(b, a, "还在吗");
        shown(chat, "还在吗");
        // While muted, the message shows in the chat but no posted notification has its text.
        assertFalse(noticed("还在吗"));
        tap(set, R.id.daorao_iv);
        waitFor("unmuted", () -> Boolean.FALSE.equals(state(a, b).get("mute")));
        message(b, a, "再见");
        waitFor("notice", () -> noticed("再见"));
    }

    @Test
    public void clearHistory() {
        ChatActivity chat = chatWith(A, B);
        SetFriendActivity set = settings(chat, B);
        tap(set, R.id.clear_ll);
        tap(inDialog(R.id.sure_tv));
        waitForToast("删除成功");
        assertTrue(set.isFinishing());
        waitFor("history gone", () -> withText(chat.findViewById(R.id.rc_list), "在吗") == null);
        synchronized (SERVER.db) {
            // Clearing is per owner: A's copy of the conversation has 0 messages and B's still has
            // 1.
            assertEquals(0, SERVER.db.count("im_msgs", "owner", im(A), "target", im(B)));
            assertEquals(1, SERVER.db.count("im_msgs", "owner", im(B), "target", im(A)));
        }
    }

    @Test
    public void deleteFriend() {
        String a = "13400000045", b = "13400000046";
        ChatActivity chat = chatWith(a, b);
        SetFriendActivity set = settings(chat, b);
        tap(set, R.id.del_tv);
        tap(inDialog(R.id.sure_tv));
        // Before befriend the two are not friends, so deletion is refused and the chat stays open.
        // After befriend, the same steps succeed and close the chat.
        waitForToast("对方不是你的好友");
        assertFalse(chat.isFinishing());

        befriend(a, b);
        tap(set, R.id.del_tv);
        tap(inDialog(R.id.sure_tv));
        waitForToast("删除成功");
        assertTrue(chat.isFinishing());
        synchronized (SERVER.db) {
            assertNull(SERVER.db.find("friends", "uid", user(a).get("uid"), "friend_uid", user(b).get("uid")));
            assertNull(SERVER.db.find("friends", "uid", user(b).get("uid"), "friend_uid", user(a).get("uid")));
        }
        // The server's A-to-B conversation is polled under the lock until it has no messages left.
        waitFor("conversation removed", () -> { synchronized (SERVER.db) { return SERVER.db.count("im_msgs", "owner", im(a), "target", im(b)) == 0; } });
    }

    /** The title's button opens the settings, once the user's profile has come. */
    private SetFriendActivity settings(ChatActivity chat, String other) {
        waitFor("profile", () -> RongIM.getInstance().getUserInfo(im(other)) != null);
        tap(((MyTitleView) chat.findViewById(R.id.top_title)).iv_right);
        return follow();
    }

    /**
     * Returns the conversation state row of me toward other, matched on owner and target.
     */
    private static Map<String, Object> state(String me, String other) {
        synchronized (SERVER.db) {
            return SERVER.db.find("im_state", "owner", im(me), "target", im(other));
        }
    }

    /**
     * Returns the friend row from me to other. Friendship is stored per direction, which is why
     * deleteFriend checks both rows.
     */
    private static Map<String, Object> friend(String me, String other) {
        synchronized (SERVER.db) {
            return SERVER.db.find("friends", "uid", user(me).get("uid"), "friend_uid", user(other).get("uid"));
        }
    }

    /**
     * Checks every notification the shadow NotificationManager holds. contentEquals compares
     * characters, so a CharSequence of any type with the same text matches.
     */
    private static boolean noticed(String text) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (text.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT))) return true;
        }
        return false;
    }
}
