package com.zalrenix.lalifa.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.PipeiActivity;
import com.zalrenix.lalifa.ui.home.PuTongChatActivity;
import com.zalrenix.lalifa.ui.rongyun.ChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28, J29, J30: random match, chat and call; J56: private chat, both ways. */
public class RandomMatchTest extends ChatTest {

    @Test
    public void textMatchPairsTwoWaitingUsersWhoThenChat() {
        Activity main = phone("13400000002");
        ActivityController<PipeiActivity> waiting = Robolectric.buildActivity(PipeiActivity.class, new Intent(main, PipeiActivity.class).putExtra("type", 1)).setup();
        waitFor("B waits", () -> { synchronized (SERVER.db) { return SERVER.db.count("randtalk", "type", "general") == 1; } });
        String b = im("13400000002");

        main = phone("13400000001");
        PipeiActivity pipei = Robolectric.buildActivity(PipeiActivity.class, new Intent(main, PipeiActivity.class).putExtra("type", 1)).setup().get();
        waitFor("match", () -> pipei.isFinishing());
        PuTongChatActivity chat = follow();
        String nick = (String) user("13400000002").get("nickname");
        View page = chat.findViewById(R.id.container);
        waitFor("peer's profile", () -> withText(page, nick) != null && withText(chat.findViewById(R.id.top_title), nick) != null);
        type(chat, R.id.et_input, "你好");
        tap(chat, R.id.send_tv);
        shown(chat, "你好");
        String a = im("13400000001");

        // B's phone: the notice of A's message opens their conversation, and B answers
        phone("13400000002");
        ChatActivity atB = openNotice(a);
        shown(atB, "你好");
        say(atB, "你好呀");
        shown(atB, "你好呀");

        // back on A's phone the answer has come
        phone("13400000001");
        ChatActivity atA = openNotice(b);
        shown(atA, "你好");
        shown(atA, "你好呀");
    }
}
