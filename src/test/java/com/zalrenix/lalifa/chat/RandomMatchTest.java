/*
 * Tests random matching over the shared stub server, where the peer joins the match queue through
 * a direct API call and the app under test plays the other user. The text test matches A with B,
 * sends a message, checks that a second match after leaving the first chat raises no uncaught
 * exception, and then switches phones to carry the message and a reply both ways through notices.
 * The voice test checks the queue row that a waiting user leaves, the call prompt, and a friend
 * request that may be sent only once. `waiting` reads the queue size under the server's lock.
 */
package com.zalrenix.lalifa.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.AddFriendActivity;
import com.zalrenix.lalifa.ui.home.PipeiActivity;
import com.zalrenix.lalifa.ui.home.PuTongChatActivity;
import com.zalrenix.lalifa.ui.home.YuyinChatActivity;
import com.zalrenix.lalifa.ui.rongyun.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Random text match and chat, private chat both ways, random voice match and call, friend request. */
public class RandomMatchTest extends ChatTest {

    @Test
    public void textMatchThenMessagesPassBothWays() {
        String a = "13400000001", b = "13400000002";
        // B enters the text queue first, so A is matched as soon as the match screen starts.
        api(b, "/api/randtalk/start", "type", "general");
        Activity main = phone(a);
        tap(main, R.id.putong_ll);
        PipeiActivity pipei = follow();
        // The match screen finishes itself once the server pairs the two users, and `follow` then
        // takes the chat it opened.
        waitFor("match", pipei::isFinishing);
        PuTongChatActivity chat = follow();
        String nick = (String) user(b).get("nickname");
        // The peer's nickname must show both in the chat body and in the title before anything is
        // sent.
        waitFor("peer's profile", () -> withText(chat.findViewById(R.id.container), nick) != null
                && withText(chat.findViewById(R.id.top_title), nick) != null);
        type(chat, R.id.et_input, "你好");
        tap(chat, R.id.send_tv);
        shown(chat, "你好");
        // A leaves the chat and is matched again: only the open chat shows the profile, the closed one does not crash the app
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions from the second match are collected instead of ending the test, and
        // the old handler is put back before the check, so a crash appears as a non-empty list.
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        shown.pause().stop().destroy();
        api(b, "/api/randtalk/start", "type", "general");
        tap(main, R.id.putong_ll);
        PipeiActivity again = follow();
        waitFor("second match", again::isFinishing);
        PuTongChatActivity chat2 = follow();
        waitFor("peer's profile again", () -> withText(chat2.findViewById(R.id.container), nick) != null);
        Thread.currentThread().setUncaughtExceptionHandler(before);
        assertEquals("[]", crashes.toString());

        // B's phone: the notice of A's message opens their conversation, and B answers
        phone(b);
        // On B's phone the message reaches B as a notice, and opening it must land in the
        // conversation with A.
        ChatActivity atB = openNotice(im(a));
        shown(atB, "你好");
        say(atB, "你好呀");
        shown(atB, "你好呀");

        // back on A's phone the answer has come
        phone(a);
        // Switching back to A's phone, the reply arrives the same way, in a conversation that
        // holds both messages.
        ChatActivity atA = openNotice(im(b));
        shown(atA, "你好");
        shown(atA, "你好呀");
    }

    @Test
    public void voiceMatchCallsAndAsksFriendship() {
        String a = "13400000003", b = "13400000004";
        Activity main = phone(a);
        // nobody waits: A waits, and closing the match screen leaves the queue
        tap(main, R.id.yuyin_ll);
        PipeiActivity alone = follow();
        // With nobody else queued, A's tap leaves exactly one queue row until the close button
        // removes it.
        waitFor("A waits", () -> waiting() == 1);
        tap(alone, R.id.close_iv);
        waitFor("A left", () -> waiting() == 0);

        api(b, "/api/randtalk/start", "type", "call");
        tap(main, R.id.yuyin_ll);
        PipeiActivity pipei = follow();
        waitFor("match", pipei::isFinishing);
        // A match removes both users from the queue, so no row is left.
        assertEquals(0, waiting());
        YuyinChatActivity call = follow();
        String nick = (String) user(b).get("nickname");
        waitFor("peer's profile", () -> withText(call.findViewById(R.id.name_tv), nick) != null);
        tap(call, R.id.jietong_iv);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("语音通话", shadowOf(dialog).getTitle().toString());
        assertEquals("正在呼叫 " + nick, shadowOf(dialog).getMessage().toString());
        // The negative button closes the call prompt so the friend request can go on from the same
        // call screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        tap(call, R.id.add_ll);
        AddFriendActivity add = follow();
        tap(add, R.id.sure_tv);
        waitForToast("申请已提交");
        // The request must be stored with the default greeting and status 0; the lock keeps the
        // stub from changing rows during the lookup.
        synchronized (SERVER.db) {
            assertNotNull(SERVER.db.find("friend_apply", "uid", user(a).get("uid"), "friends_uid", user(b).get("uid"),
                    "content", "很高兴认识你，想和你成为朋友", "status", 0));
        }
        // A second request to the same user is refused with the already-applied toast, since the
        // first is still at status 0.
        tap(call, R.id.add_ll);
        tap(follow(), R.id.sure_tv);
        waitForToast("已申请过，请等待对方同意");
    }

    /**
     * Counts queue rows under the same lock the stub holds while it matches.
     */
    private static int waiting() {
        synchronized (SERVER.db) {
            return SERVER.db.count("randtalk");
        }
    }
}
