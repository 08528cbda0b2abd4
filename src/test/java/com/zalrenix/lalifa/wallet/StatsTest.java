/*
 * Checks the 我的 screens that summarise other activity: the level page, the gift rankings and gift
 * lists, visitors and footprints, and the friends, following and fans lists. Each test writes the
 * state it needs into the stub server, such as rows, nicknames, profile views and a watched room,
 * and then reads the screens. Most lists are also checked to open the right user's profile on tap.
 * Dates are built relative to now, so today's and yesterday's figures land where expected.
 */
package com.zalrenix.lalifa.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.mine.VipActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Level, rankings, gift lists, visitors, friends/following/fans: all from the server's state. */
public class StatsTest extends WalletTest {
    /**
     * This uses the same pattern as later, and daysAgo(0) is the current moment, which counts as
     * today.
     */
    private static String daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static int uid(String phone) {
        return Db.i(user(phone).get("uid"));
    }

    private static void named(String phone, String name) {
        synchronized (SERVER.db) {
            user(phone).put("nickname", name);
        }
    }

    /**
     * One row is built from alternating column names and values and is added under the db lock.
     */
    private static void rows(String table, Object... kv) {
        synchronized (SERVER.db) {
            SERVER.db.table(table).add(Db.row(kv));
        }
    }

    /** Taps the view and checks it opened the profile of that user. */
    private static void opensProfile(Activity a, View v, String phone) {
        // The next started intent must target InfoDetaiActivity with that user's uid as id, and
        // the default of -1 makes a missing extra fail.
        tap(v);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InfoDetaiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uid(phone), next.getIntExtra("id", -1));
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycler);
    }

    /** Enters the room from the live tab, stays there this many minutes (the server's record of the visit moved back) and leaves. */
    private void watch(Activity main, String phone, String title, int minutes) {
        tap(main, R.id.tab_zhibo);
        waitFor("room " + title, () -> withText(main.getWindow().getDecorView(), title) != null);
        View row = withText(main.getWindow().getDecorView(), title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        tap(row);
        // The row tap starts the player as a new activity.
        waitFor("player", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity player = follow();
        // The open stay, whose left is still 0, has entered moved back by minutes * 60 * 1000 ms
        // (4 minutes is 240000), so leaving now records that much time.
        synchronized (SERVER.db) {
            Map<String, Object> stay = SERVER.db.find("live_stays", "uid", uid(phone), "left", 0L);
            stay.put("entered", (Long) stay.get("entered") - minutes * 60 * 1000L);
        }
        player.finish();
        // The wait ends only once the server has closed the stay, so the recorded time is in place
        // before the next screen is read.
        waitFor("left the room", () -> {
            synchronized (SERVER.db) {
                return SERVER.db.find("live_stays", "uid", uid(phone), "left", 0L) == null;
            }
        });
        tap(main, R.id.tab_mine);
    }

    @Test
    public void levelFromTodaysTasksAndAchievements() {
        String phone = "13700000031";
        int room;
        synchronized (SERVER.db) {
            user(phone).put("avatar", "/uploads/a.png");
            // Earlier stays of this user are removed, so only this test's visits count toward
            // today.
            SERVER.db.table("live_stays").removeIf(s -> uid(phone) == Db.i(s.get("uid")));
            room = SERVER.db.next("live");
        }
        gift(phone, "13700000032", 10, 1, daysAgo(0));
        borrow("article", "uid", uid(phone), "type", 4, "created_at", daysAgo(0));
        borrow("live", "liveroom_id", room, "uid", uid("13700000032"), "title", "等级房", "description", "简介", "img", "",
                "type", "1", "is_free", 1, "has_pwd", 0, "price", "0", "status", 1, "paused_at", 0L);
        Activity main = signIn(phone);
        // Four minutes is short of the five-minute daily task, which stays at (0/1) below.
        watch(main, phone, "等级房", 4);
        Activity level = open(main, R.id.mine_ll4);
        View root = level.getWindow().getDecorView();
        // The page reads level 1 with 40 experience, which is 60 short of the next level.
        waitForText(root, "距离下一等级还有60经验");
        assertEquals("1", text(root, R.id.level_num_tv));
        assertEquals("40", text(root, R.id.jingyan_tv));
        assertEquals("(1/1)", text(root, R.id.day_tv2));
        assertEquals("(1/1)", text(root, R.id.day_tv3));
        assertEquals("(0/1)", text(root, R.id.day_tv4));
        assertEquals("(0/1)", text(root, R.id.day_tv5));
        assertEquals("(未完成)", text(root, R.id.chengjiu_tv1));
        assertEquals("(已完成)", text(root, R.id.chengjiu_tv4));
        assertEquals("+20", text(root, R.id.chengjiu_jingyan_tv4));
        level.finish();

        // a second visit brings today's time in rooms to five minutes
        watch(main, phone, "等级房", 1);
        View again = open(main, R.id.mine_ll4).getWindow().getDecorView();
        // The finished five-minute task adds 10, so the gap drops from 60 to 50.
        waitForText(again, "距离下一等级还有50经验");
        assertEquals("(1/1)", text(again, R.id.day_tv5));
        assertEquals("+10", text(again, R.id.day_jingyan_tv5));
    }

    @Test
    public void giftRankingsAndMyGifts() {
        String a = "13700000041", b = "13700000042", c = "13700000043";
        named(a, "阿甲");
        named(b, "阿乙");
        named(c, "阿丙");
        // Today c receives 30 from a and 50 from b, 80 in all as the 人气榜 shows, while a's gift to
        // b is dated yesterday.
        gift(a, c, 10, 3, daysAgo(0));
        gift(b, c, 50, 1, daysAgo(0));
        gift(a, b, 100, 1, daysAgo(1));
        Activity main = mine(a);
        // Today's giving puts b first with 50 and a second.
        waitForText(main.getWindow().getDecorView(), "土豪榜第2名");

        Activity rank = open(main, R.id.mine_ll5);
        View tuhao = page(rank, 0);
        waitForText(tuhao, "50M币");
        waitForText(tuhao, "我的排名：2名");
        assertEquals(3, list(tuhao).getAdapter().getItemCount());
        assertShown(list(tuhao).getChildAt(1), "阿乙");
        opensProfile(rank, list(tuhao).getChildAt(1), b);
        // the podium shows yesterday's top giver as soon as the list came, before any period tab is tapped
        assertEquals("阿甲", text(tuhao, R.id.name_tv1));
        // Tapping the first period tab leaves a on the podium.
        tap(tuhao.findViewById(R.id.top_tv1));
        assertEquals("阿甲", text(tuhao, R.id.name_tv1));
        opensProfile(rank, tuhao.findViewById(R.id.rank_icon_iv1), a);
        tap(withText(rank.findViewById(R.id.sliding_tab_layout), "人气榜"));
        View renqi = page(rank, 1);
        // c's 80 heads the popularity list, and a received nothing, so a has no rank.
        waitForText(renqi, "80M币");
        waitForText(renqi, "我的排名：暂无");
        opensProfile(rank, list(renqi).getChildAt(1), c);
        rank.finish();

        Activity gifts = open(main, R.id.mine_ll9);
        View received = page(gifts, 0), given = page(gifts, 1);
        // a received no gifts, so the empty view shows.
        waitFor("no gifts received", () -> received.findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE);
        tap(withText(gifts.findViewById(R.id.sliding_tab_layout), "送出的礼物"));
        waitForText(given, "你送出3个");
        assertShown(list(given).getChildAt(0), "阿丙");
        // a's given list shows c first, then b.
        assertShown(list(given).getChildAt(1), "阿乙");
        opensProfile(gifts, list(given).getChildAt(1).findViewById(R.id.icon_iv), b);
    }

    @Test
    public void visitorsAndFootprints() {
        String a = "13700000051", b = "13700000052", c = "13700000053";
        named(b, "来访者");
        named(c, "被访者");
        // profile views on the server record the visits
        String tb, ta;
        synchronized (SERVER.db) {
            tb = SERVER.db.login(user(b));
            ta = SERVER.db.login(user(a));
        }
        // b views a twice and a views c once, and b's two views make only one visitor row.
        post("/api/userinfo", "uid=" + uid(a), tb);
        post("/api/userinfo", "uid=" + uid(a), tb);
        post("/api/userinfo", "uid=" + uid(c), ta);
        Activity main = mine(a);
        Activity look = open(main, R.id.mine_ll1);
        View visitors = page(look, 0), footprints = page(look, 1);
        waitForText(visitors, "来访者");
        assertEquals(1, list(visitors).getAdapter().getItemCount());
        // On the visitors tab a non-VIP user sees the upsell bar, and the footprints tab hides it.
        waitFor("upsell", () -> look.findViewById(R.id.no_vip_ll).getVisibility() == View.VISIBLE);
        opensProfile(look, list(visitors).getChildAt(0), b);
        tap(withText(look.findViewById(R.id.sliding_tab_layout), "我的足迹"));
        waitForText(footprints, "被访者");
        assertTrue(look.findViewById(R.id.no_vip_ll).getVisibility() == View.GONE);
        opensProfile(look, list(footprints).getChildAt(0), c);
        tap(withText(look.findViewById(R.id.sliding_tab_layout), "来访的人"));
        // Back on the visitors tab, sure_tv starts VipActivity.
        tap(look, R.id.sure_tv);
        assertEquals(VipActivity.class.getName(), shadowOf(look).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void friendsFollowingAndFans() {
        String a = "13700000061", b = "13700000062", c = "13700000063", d = "13700000064";
        named(b, "好友乙");
        named(c, "关注丙");
        named(d, "粉丝丁");
        // A friendship is two rows, one in each direction, while a follow is one focus row: a
        // follows c, and d follows a.
        rows("friends", "uid", uid(a), "friend_uid", uid(b));
        rows("friends", "uid", uid(b), "friend_uid", uid(a));
        rows("focus", "uid", uid(a), "focus_uid", uid(c));
        rows("focus", "uid", uid(d), "focus_uid", uid(a));
        Activity main = mine(a);
        int[] rowsOf = {R.id.friend_ll, R.id.focus_ll, R.id.fan_ll};
        String[][] shown = {{"我的好友", "好友乙", b}, {"我的关注", "关注丙", c}, {"我的粉丝", "粉丝丁", d}};
        // Each pass opens one list, waits for its single user, checks the title and that the row
        // opens that profile, then closes the screen.
        for (int i = 0; i < 3; i++) {
            Activity f = open(main, rowsOf[i]);
            View root = f.getWindow().getDecorView();
            waitForText(root, shown[i][1]);
            assertShown(root, shown[i][0]);
            assertEquals(1, list(root).getAdapter().getItemCount());
            opensProfile(f, list(root).getChildAt(0), shown[i][2]);
            f.finish();
        }
    }
}
