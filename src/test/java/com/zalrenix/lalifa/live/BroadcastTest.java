package com.zalrenix.lalifa.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.live.LiveActivity_pusher;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J72 broadcast in my room, J73 pause and end the broadcast. */
public class BroadcastTest extends LiveBase {

    private static int status(int id) {
        synchronized (SERVER.db) {
            return ((Number) room(id).get("status")).intValue();
        }
    }

    private LiveActivity_pusher goLive(Activity tabs, int id) {
        View start = tabs.findViewById(R.id.add_dongtai_iv);
        waitFor("my room's button", () -> {
            if (start.getVisibility() == View.VISIBLE) tap(start);
            return shadowOf(tabs).peekNextStartedActivity() != null;
        });
        LiveActivity_pusher pusher = follow();
        waitFor("on air", () -> status(id) == 1);
        return pusher;
    }

    @Test
    public void anchorGoesLiveChatsPausesComesBackAndEnds() throws Exception {
        String anchor = "13600000301";
        int id = newRoom(anchor, "主播的房间", 1, "", null);
        Activity tabs = signIn(anchor);
        LiveActivity_pusher pusher = goLive(tabs, id);
        assertEquals("ID:" + user(anchor).get("uid"), ((TextView) pusher.findViewById(R.id.id_tv)).getText().toString());

        tap(pusher, R.id.send_tv);
        waitForToast("请输入内容");
        type(pusher, R.id.input_ed, "大家好");
        tap(pusher, R.id.send_tv);
        RecyclerView chat = pusher.findViewById(R.id.recycler1);
        waitFor("my line", () -> row(chat, "大家好") != null);

        // J73: pause, then come back from the home screen
        tap(pusher, R.id.close_iv);
        confirm("是否暂时退出直播间\n若半小时不能回到直播间将自动关闭");
        waitForToast("已暂时退出直播间");
        assertTrue(pusher.isFinishing());
        assertEquals(2, status(id));
        pusher = goLive(tabs, id);

        // J73: end
        tap(pusher, R.id.back_iv);
        confirm("是否关闭直播间");
        waitForToast("直播间已关闭");
        assertTrue(pusher.isFinishing());
        assertEquals(3, status(id));
        View start = tabs.findViewById(R.id.add_dongtai_iv);
        waitFor("no room left", () -> start.getVisibility() == View.GONE);
    }
}
