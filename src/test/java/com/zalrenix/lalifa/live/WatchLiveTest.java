/*
 * Drives the live tab against the stub server, with the viewer signed in on the app and other
 * users' actions sent by LiveBase helpers. broadcasting and newRoom create rooms as the anchor.
 * liveTab switches to the live page and waits for a row with the room's title, and enter taps that
 * row and follows the started player screen. The tests check that rooms not on air are hidden and
 * that the list refreshes, the stream address handed to the player, the password popup, and coin
 * charging for paid rooms, read back from the server's user record.
 */
package com.zalrenix.lalifa.live;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.fragment.HomeZhiboFragment;
import com.zalrenix.lalifa.ui.live.LiveActivity_player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the live rooms, enter a free, password or paid room. */
public class WatchLiveTest extends LiveBase {

    /** The live tab's list once the server's reply has come. */
    private RecyclerView liveTab(Activity tabs, String title) {
        // The list starts empty and fills only when the server's reply is laid out, so the wait is
        // on a row carrying the title rather than on the tab switch.
        tap(tabs, R.id.tab_zhibo);
        RecyclerView list = page(tabs, HomeZhiboFragment.class).findViewById(R.id.recycler);
        waitFor("room " + title, () -> row(list, title) != null);
        return list;
    }

    /**
     * The row's tap only queues an activity start, so follow() is called only once
     * peekNextStartedActivity shows one is waiting.
     */
    private LiveActivity_player enter(Activity tabs, RecyclerView list, String title) {
        tap(row(list, title));
        waitFor("player", () -> shadowOf(tabs).peekNextStartedActivity() != null);
        return follow();
    }

    @Test
    public void browseShowsOnlyRoomsOnAirAndRefreshes() throws Exception {
        // Only broadcasting calls /api/live/start, so the room from newRoom is saved but never on
        // air, and the list must leave it out.
        int on = broadcasting("13600000101", "正在直播", 1, "", null);
        newRoom("13600000102", "未开播", 1, "", null);
        Activity tabs = signIn("13600000103");
        RecyclerView list = liveTab(tabs, "正在直播");
        assertNull(row(list, "未开播"));

        // Stopping one room and starting another changes only the server, and the list changes
        // only after autoRefresh. The stopped room must then be gone.
        call("13600000101", "/api/live/stop", "liveroom_id", on);
        broadcasting("13600000104", "新开播", 1, "", null);
        ((SmartRefreshLayout) page(tabs, HomeZhiboFragment.class).findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("new room", () -> row(list, "新开播") != null);
        assertNull(row(list, "正在直播"));
    }

    @Test
    public void freeRoomOpensThePlayerOnTheRoomsAddress() throws Exception {
        int id = broadcasting("13600000111", "免费房", 1, "", null);
        Activity tabs = signIn("13600000112");
        LiveActivity_player player = enter(tabs, liveTab(tabs, "免费房"), "免费房");
        assertEquals("rtmp://127.0.0.1/live/" + id, player.getIntent().getStringExtra("url"));
    }

    @Test
    public void passwordRoomAsksForTheFourDigits() throws Exception {
        broadcasting("13600000121", "密码房", 1, "", "2468");
        Activity tabs = signIn("13600000122");
        RecyclerView list = liveTab(tabs, "密码房");
        // A password room's row carries a password label, and a free password room's popup hides
        // the pay button.
        assertTrue(withText(row(list, "密码房"), "密码房间") != null);
        tap(row(list, "密码房"));
        assertEquals(View.GONE, inDialog(R.id.pay).getVisibility());
        // Two digits are turned down with the enter-password toast and a wrong four-digit code
        // with the wrong-password toast. The row is then tapped again to bring up a fresh popup
        // for the right code.
        pin("24");
        waitForToast("请输入房间密码");
        pin("1357");
        waitForToast("房间密码错误");
        tap(row(list, "密码房"));
        pin("2468");
        waitFor("player", () -> shadowOf(tabs).peekNextStartedActivity() != null);
        assertTrue(follow() instanceof LiveActivity_player);
    }

    @Test
    public void paidRoomChargesTheViewerOnceAndRefusesWhenShort() throws Exception {
        String viewer = "13600000132";
        // With is_free 0 and price "10", the viewer's 5 coins are short, so confirming the charge
        // ends in the not-enough-coins toast.
        broadcasting("13600000131", "付费房", 0, "10", null);
        setCoins(viewer, 5);
        Activity tabs = signIn(viewer);
        RecyclerView list = liveTab(tabs, "付费房");
        assertTrue(withText(row(list, "付费房"), "10M币") != null);
        tap(row(list, "付费房"));
        confirm("观看此房间直播需要支付10M币是否进入房间");
        waitForToast("M币不足，请先充值");

        // With 25 coins the charge goes through and leaves 25 - 10 = 15.
        setCoins(viewer, 25);
        tap(row(list, "付费房"));
        confirm("观看此房间直播需要支付10M币是否进入房间");
        waitFor("player", () -> shadowOf(tabs).peekNextStartedActivity() != null);
        follow().finish();
        assertEquals(15, ((Number) user(viewer).get("mcoin")).intValue());
        // paid once: the next visit goes straight in
        tap(row(list, "付费房"));
        waitFor("player", () -> shadowOf(tabs).peekNextStartedActivity() != null);
        assertTrue(follow() instanceof LiveActivity_player);
        // The second visit skips the confirm and still leaves 15, so the server charges a room
        // only once per viewer.
        assertEquals(15, ((Number) user(viewer).get("mcoin")).intValue());
    }

    @Test
    public void paidPasswordRoomTakesThePasswordOrThePrice() throws Exception {
        String viewer = "13600000142";
        broadcasting("13600000141", "付费密码房", 0, "8", "1122");
        // The viewer holds exactly the price. Entering by password leaves all 8 coins, and paying
        // from the same popup afterwards takes them all, leaving 0.
        setCoins(viewer, 8);
        Activity tabs = signIn(viewer);
        RecyclerView list = liveTab(tabs, "付费密码房");
        tap(row(list, "付费密码房"));
        pin("1122");
        waitFor("player", () -> shadowOf(tabs).peekNextStartedActivity() != null);
        follow().finish();
        assertEquals(8, ((Number) user(viewer).get("mcoin")).intValue());
        tap(row(list, "付费密码房"));
        tap(inDialog(R.id.pay));
        confirm("观看此房间直播需要支付8M币是否进入房间");
        waitFor("player", () -> shadowOf(tabs).peekNextStartedActivity() != null);
        assertEquals(0, ((Number) user(viewer).get("mcoin")).intValue());
    }

    /** Types the room password in the popup on screen and confirms. */
    private static void pin(String code) {
        ((TextView) inDialog(R.id.inputcode_editlinear)).setText(code);
        // The code is set on the field directly, with no key events, and then confirmed.
        tap(inDialog(R.id.sure_tv));
    }
}
