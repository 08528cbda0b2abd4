package com.zalrenix.lalifa.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.live.LiveActivity_pusher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Broadcast in my room, pause and end the broadcast. */
public class BroadcastTest extends LiveBase {

    /**
     * As the tests assert: 1 is on air, 2 paused, 3 closed.
     */
    private static int status(int id) {
        synchronized (SERVER.db) {
            return ((Number) room(id).get("status")).intValue();
        }
    }

    /** Opens my room from the home screen's button, once it shows; the screen's controller, to close it as the system would. */
    private ActivityController<LiveActivity_pusher> goLive(Activity tabs, int id) {
        View start = tabs.findViewById(R.id.add_dongtai_iv);
        // The button shows only once my room has loaded, so the tap happens inside the wait until
        // a start is recorded.
        waitFor("my room's button", () -> {
            if (start.getVisibility() == View.VISIBLE) tap(start);
            return shadowOf(tabs).peekNextStartedActivity() != null;
        });
        // The started intent is only recorded, so the pusher is built and set up from it here.
        ActivityController<LiveActivity_pusher> pusher = Robolectric.buildActivity(LiveActivity_pusher.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Entering the room marks it on air on the server.
        waitFor("on air", () -> status(id) == 1);
        return pusher;
    }

    @Test
    public void anchorGoesLiveChatsPausesComesBackAndEnds() throws Exception {
        String anchor = "13600000301";
        int id = newRoom(anchor, "主播的房间", 1, "", null);
        Activity tabs = signIn(anchor);
        ActivityController<LiveActivity_pusher> screen = goLive(tabs, id);
        LiveActivity_pusher pusher = screen.get();
        assertEquals("ID:" + user(anchor).get("uid"), ((TextView) pusher.findViewById(R.id.id_tv)).getText().toString());

        tap(pusher, R.id.send_tv);
        waitForToast("请输入内容");
        type(pusher, R.id.input_ed, "大家好");
        tap(pusher, R.id.send_tv);
        RecyclerView chat = pusher.findViewById(R.id.recycler1);
        waitFor("my line", () -> row(chat, "大家好") != null);

        // Pause, then come back from the home screen
        tap(pusher, R.id.close_iv);
        confirm("是否暂时退出直播间\n若半小时不能回到直播间将自动关闭");
        waitForToast("已暂时退出直播间");
        assertTrue(pusher.isFinishing());
        assertEquals(2, status(id));
        // The paused screen is torn down, as the system would do, before going live again in the
        // same room.
        screen.pause().stop().destroy();
        pusher = goLive(tabs, id).get();

        // End
        tap(pusher, R.id.back_iv);
        confirm("是否关闭直播间");
        waitForToast("直播间已关闭");
        assertTrue(pusher.isFinishing());
        assertEquals(3, status(id));
        View start = tabs.findViewById(R.id.add_dongtai_iv);
        // With the room closed, the start button goes away.
        waitFor("no room left", () -> start.getVisibility() == View.GONE);
    }
}
