/*
 * Checks the community tab's feed against posts made on the server through api as other users, one
 * of them visible only to its author, and a follow. The viewer signs in, and the test checks which
 * posts show, toggles a like while reading like rows back from the server, pulls to refresh for a
 * new post, and switches to the 关注 page to see only the followed user's post.
 */
package com.zalrenix.lalifa.post;

import android.app.Activity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.ShequFragment;
import com.zalrenix.lalifa.ui.home.fragment.HomeShequFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The community tab's feeds (附近, 关注), liking a post there. */
public class CommunityFeedTest extends PostTest {

    @Test
    public void communityTabShowsVisiblePostsAndLikesToggle() throws Exception {
        api("13200000102", "/api/article/save", "type", "0", "content", "春天来了");
        // see_type "3" makes a post the feed leaves out, as the assertNull below checks.
        api("13200000102", "/api/article/save", "type", "0", "content", "只给自己看", "see_type", "3");
        api("13200000103", "/api/article/save", "type", "0", "content", "我关注的人发的");
        api("13200000101", "/api/focus", "focus_uid", "" + uid("13200000103"));
        Activity main = signIn("13200000101");
        tap(main, R.id.tab_shequ);
        View feed = page(main, HomeShequFragment.class).getView();

        View row = row(feed, "春天来了");
        assertNull(withText(feed, "只给自己看"));
        tap(row.findViewById(R.id.zan_ll));
        // The like count is read from a freshly found row each time, and the server's like rows go
        // from 1 back to 0.
        await("liked", () -> "1".equals(text(row(feed, "春天来了"), R.id.zan_num_tv)));
        assertEquals(1, SERVER.db.count("article_like", "uid", uid("13200000101")));
        tap(row(feed, "春天来了").findViewById(R.id.zan_ll));
        await("unliked", () -> "0".equals(text(row(feed, "春天来了"), R.id.zan_num_tv)));
        assertEquals(0, SERVER.db.count("article_like", "uid", uid("13200000101")));

        // a new post shows after a pull to refresh
        api("13200000102", "/api/article/save", "type", "0", "content", "夏天也来了");
        ((SmartRefreshLayout) feed.findViewById(R.id.refreshLayout)).autoRefresh();
        row(feed, "夏天也来了");

        // 关注 shows the posts of the users I follow, and only theirs
        tap(withText(page(main, ShequFragment.class).getView(), "关注"));
        // The feed view is looked up again after the tab switch, so the 关注 page is the one
        // checked.
        View focus = page(main, HomeShequFragment.class).getView();
        row(focus, "我关注的人发的");
        assertNull(withText(focus, "夏天也来了"));
    }
}
