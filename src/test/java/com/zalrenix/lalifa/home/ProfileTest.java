package com.zalrenix.lalifa.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.home.AddFriendActivity;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeTuijianFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Another user's profile, opened from the recommended wall: follow, add friend, report, and her posts (3 to strangers). */
public class ProfileTest extends HomeBase {

    @Test
    public void followAddFriendAndReportFromTheProfile() throws Exception {
        Map<String, Object> her = user("13100000011", "nickname", "阿花", "sex", 1, "age", 25, "sex_preference", 2, "city", "成都市");
        Map<String, Object> me = user("13100000010");
        synchronized (SERVER.db) {
            // Her rows from any earlier run are removed, so fan and post counts start from zero.
            SERVER.db.table("friends").removeIf(r -> Db.i(r.get("uid")) == uid(her) || Db.i(r.get("friend_uid")) == uid(her));
            SERVER.db.table("focus").removeIf(r -> Db.i(r.get("focus_uid")) == uid(her));
            SERVER.db.table("article").removeIf(r -> Db.i(r.get("uid")) == uid(her));
            // She has four posts, all see_type 0. A stranger's page shows 3, a friend's page shows
            // 4.
            for (int i = 0; i < 4; i++) {
                SERVER.db.table("article").add(Db.row("article_id", SERVER.db.next("article"), "uid", uid(her), "type", 0, "content", "她的帖子" + i,
                        "see_type", 0, "location", "", "lat", "", "lng", "", "created_at", "2026-01-01 00:00:00", "at", ""));
            }
        }
        TabsActivity main = main("13100000010");
        RecyclerView wall = list(page(home(main), HomeTuijianFragment.class));
        waitFor("her row", () -> names(wall).contains("阿花"));
        tap(row(wall, "阿花"));
        InfoDetaiActivity p = follow();
        waitFor("her profile", () -> "阿花".equals(text(p, R.id.name_tv)));
        // sex 1 shows as 女 and sex_preference 2 as Gay.
        assertEquals("女", text(p, R.id.gender_tv));
        assertEquals("Gay", text(p, R.id.love_tv));
        assertEquals("成都市", text(p, R.id.address_tv));
        assertEquals(View.GONE, p.findViewById(R.id.edit_ll).getVisibility());
        // Opening her profile records a visit from me to her on the server.
        assertNotNull(SERVER.db.find("visits", "uid", uid(me), "visit_uid", uid(her)));
        RecyclerView posts = p.findViewById(R.id.recycler);
        waitFor("a stranger sees 3 of her posts", () -> posts.getAdapter().getItemCount() == 3);

        // The button toggles. The first tap follows her (one fan), the second unfollows (no fan).
        tap(p, R.id.add_focus_tv);
        waitForToast("关注成功");
        waitFor("one fan", () -> "1".equals(text(p, R.id.fanNum_tv)) && "已关注".equals(text(p, R.id.add_focus_tv)));
        assertNotNull(SERVER.db.find("focus", "uid", uid(me), "focus_uid", uid(her)));
        tap(p, R.id.add_focus_tv);
        waitForToast("已取消关注");
        waitFor("no fan", () -> "0".equals(text(p, R.id.fanNum_tv)));

        tap(p, R.id.add_friend_tv);
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Add friend only starts AddFriendActivity with her uid.
        assertEquals(AddFriendActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(uid(her), add.getIntExtra("uid", 0));

        tap(p, R.id.jubao_iv);
        assertTrue(inDialog(R.id.jubao_tv) != null);

        // Friendship rows in both directions make us friends the next time the profile opens.
        synchronized (SERVER.db) {
            SERVER.db.table("friends").add(Db.row("uid", uid(me), "friend_uid", uid(her)));
            SERVER.db.table("friends").add(Db.row("uid", uid(her), "friend_uid", uid(me)));
        }
        tap(row(wall, "阿花"));
        InfoDetaiActivity again = follow();
        waitFor("a friend sees all", () -> "已是好友".equals(text(again, R.id.add_friend_tv)));
        RecyclerView all = again.findViewById(R.id.recycler);
        waitFor("all her posts", () -> all.getAdapter().getItemCount() == 4);
        // A late reply for the stranger's page must not replace the friend's list, so the count
        // must still be 4 once all work settles.
        settle();
        idle();
        assertEquals("the stranger's page came first, the friend's last", 4, all.getAdapter().getItemCount());
        tap(again, R.id.add_friend_tv);
        waitForToast("你们已经是好友了");
    }
}
