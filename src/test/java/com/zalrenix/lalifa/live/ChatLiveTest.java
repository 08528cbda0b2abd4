package com.zalrenix.lalifa.live;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrenix.base.util.GsonUtil;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.fragment.HomeZhiboFragment;
import com.zalrenix.lalifa.ui.live.LiveActivity_player;
import com.zalrenix.lalifa.ui.rongyun.GiftMessage;
import com.zalrenix.lalifa.ui.rongyun.mode.GiftBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watch a broadcast and chat in its room, gifts during the broadcast. */
public class ChatLiveTest extends LiveBase {

    /** The player of the room with this title, entered from the live tab. */
    private LiveActivity_player watch(Activity tabs, String title) {
        tap(tabs, R.id.tab_zhibo);
        RecyclerView list = page(tabs, HomeZhiboFragment.class).findViewById(R.id.recycler);
        waitFor("room " + title, () -> row(list, title) != null);
        tap(row(list, title));
        waitFor("player", () -> shadowOf(tabs).peekNextStartedActivity() != null);
        return follow();
    }

    /**
     * im_members stores the room id as a string.
     */
    private static boolean inRoom(String phone, int id) {
        synchronized (SERVER.db) {
            return SERVER.db.find("im_members", "room", String.valueOf(id), "member", user(phone).get("unique_id")) != null;
        }
    }

    @Test
    public void viewerChatsWithTheAnchorAndSendsHearts() throws Exception {
        String anchor = "13600000401", viewer = "13600000402";
        int id = broadcasting(anchor, "聊天房", 1, "", null);
        // The anchor joins first, so a line sent before the viewer arrives is in the room's
        // history.
        call(anchor, "/im/room/join", "room", id);
        UserInfo me = new UserInfo(String.valueOf(user(anchor).get("unique_id")), "主播小美", null);
        TextMessage early = TextMessage.obtain("开播啦");
        early.setUserInfo(me);
        // The encoded message is sent as UTF-8 text. The anchor's userInfo travels with it, so the
        // row can show her name.
        call(anchor, "/im/send", "type", "CHATROOM", "target", id, "name", "RC:TxtMsg", "content", new String(early.encode(), "UTF-8"));
        LiveActivity_player player = watch(signIn(viewer), "聊天房");
        RecyclerView chat = player.findViewById(R.id.recycler1);
        waitFor("joined", () -> inRoom(viewer, id));
        // joining brings the room's earlier lines
        waitFor("the line before I came", () -> row(chat, "开播啦") != null);
        // the arrival notice goes 2 s after joining, signed with my profile if that has come by then
        waitFor("my profile", () -> {
            try {
                // userInfo is private. Once it is set, my profile has arrived.
                Field f = LiveActivity_player.class.getDeclaredField("userInfo");
                f.setAccessible(true);
                return f.get(player) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // time passes (the join's reply may come after the profile's)
        waitFor("my arrival", () -> {
            // Each check moves the main looper clock by 100 ms, so the 2 s delayed notice posts
            // after about 20 checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return row(chat, "进入直播间") != null;
        });

        TextMessage hello = TextMessage.obtain("欢迎大家");
        hello.setUserInfo(me);
        call(anchor, "/im/send", "type", "CHATROOM", "target", id, "name", "RC:TxtMsg", "content", new String(hello.encode(), "UTF-8"));
        // The sender's name from userInfo shows as its own text, 主播小美:.
        waitFor("anchor's line", () -> row(chat, "欢迎大家") != null && row(chat, "主播小美:") != null);

        tap(player, R.id.send_iv);
        // Sending empty input only toasts.
        waitForToast("请输入内容");
        type(player, R.id.input_ed, "主播好");
        tap(player, R.id.send_iv);
        waitFor("my line", () -> row(chat, "主播好") != null);
        synchronized (SERVER.db) {
            // My line reached the server as a chatroom message from my unique_id.
            assertTrue(SERVER.db.find("im_msgs", "target", String.valueOf(id), "sender", user(viewer).get("unique_id")) != null);
        }

        player.findViewById(R.id.heart_iv).performClick();
        // Each heart click adds one floating view to live_view.
        assertEquals("a heart floats up", 1, ((ViewGroup) player.findViewById(R.id.live_view)).getChildCount());
        idle();
        tap(player, R.id.back_iv);
        assertTrue(player.isFinishing());
        // the host destroys the screen after finish(): it leaves the room
        shown.pause().stop().destroy();
        waitFor("left", () -> !inRoom(viewer, id));
    }

    @Test
    public void aPausedRoomTellsTheViewerAndCloses() throws Exception {
        String anchor = "13600000411";
        int id = broadcasting(anchor, "暂停房", 1, "", null);
        Activity tabs = signIn("13600000412");
        tap(tabs, R.id.tab_zhibo);
        RecyclerView list = page(tabs, HomeZhiboFragment.class).findViewById(R.id.recycler);
        waitFor("room", () -> row(list, "暂停房") != null);
        call(anchor, "/api/live/pause", "liveroom_id", id);
        tap(row(list, "暂停房"));
        waitFor("player", () -> shadowOf(tabs).peekNextStartedActivity() != null);
        LiveActivity_player player = follow();
        confirm("主播有事暂时离开，是否返回");
        assertTrue(player.isFinishing());
    }

    @Test
    public void giftsGoToTheAnchorAndShowInTheRoom() throws Exception {
        String anchor = "13600000421", viewer = "13600000422", other = "13600000423";
        int id = broadcasting(anchor, "礼物房", 1, "", null);
        // Three coins are enough for 玫瑰 but not for 爱心, as the toasts below show.
        setCoins(viewer, 3);
        LiveActivity_player player = watch(signIn(viewer), "礼物房");
        waitFor("joined", () -> inRoom(viewer, id));

        // another viewer's gift arrives in the room
        call(other, "/im/room/join", "room", id);
        // Another viewer's gift message, sent as AC:GiftMsg. The banner reads sender, 赠送一个, then
        // the gift name.
        GiftMessage gift = GiftMessage.obtain(GsonUtil.getJson(new GiftBean("", "爱心", "观众乙")), "");
        call(other, "/im/send", "type", "CHATROOM", "target", id, "name", "AC:GiftMsg", "content", new String(gift.encode(), "UTF-8"));
        TextView banner = player.findViewById(R.id.gift_content);
        waitFor("their gift", () -> "观众乙赠送一个爱心".contentEquals(banner.getText()));

        tap(player, R.id.liwu_iv);
        View pop = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView gifts = pop.findViewById(R.id.recycler);
        waitFor("gifts and my balance", () -> row(gifts, "爱心") != null && withText(pop, "账户余额:3 >") != null);
        tap(pop.findViewById(R.id.send_tv));
        // Sending with no gift chosen only toasts.
        waitForToast("请选择礼物");
        tap(row(gifts, "爱心").findViewById(R.id.ll));
        tap(pop.findViewById(R.id.send_tv));
        waitForToast("M币余额不足，请先充值");
        tap(row(gifts, "玫瑰").findViewById(R.id.ll));
        tap(pop.findViewById(R.id.send_tv));
        waitFor("my gift", () -> "你赠送一个玫瑰".contentEquals(banner.getText()));
        assertEquals(View.VISIBLE, player.findViewById(R.id.gift_ll).getVisibility());
        // 玫瑰 costs one coin here: the viewer goes from 3 to 2 and the anchor ends at 1.
        assertEquals(2, ((Number) user(viewer).get("mcoin")).intValue());
        assertEquals(1, ((Number) user(anchor).get("mcoin")).intValue());
    }
}
