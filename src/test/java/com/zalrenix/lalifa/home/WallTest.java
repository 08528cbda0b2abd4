package com.zalrenix.lalifa.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.home.VideoPlayActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeTuijianFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home banner and the recommended-users wall. */
public class WallTest extends HomeBase {

    @Test
    public void bannerOpensItsLinkOrVideo() {
        synchronized (SERVER.db) {
            SERVER.db.table("banner").add(Db.row("url", "http://img.example/b1.png", "type", 0, "link_to", "https://site.example/a"));
            SERVER.db.table("banner").add(Db.row("url", "http://img.example/b2.png", "type", 1, "link_to", "http://video.example/v.mp4"));
        }
        TabsActivity main = main("13100000020");
        Banner banner = home(main).getView().findViewById(R.id.banner);
        waitFor("banner pictures", () -> picture(banner, "http://img.example/b2.png") != null);

        // A type 0 banner opens link_to with a view intent. A type 1 banner plays link_to in
        // VideoPlayActivity.
        tap(picture(banner, "http://img.example/b1.png"));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://site.example/a", web.getDataString());
        tap(picture(banner, "http://img.example/b2.png"));
        VideoPlayActivity video = follow();
        assertEquals("http://video.example/v.mp4", video.getIntent().getStringExtra("url"));
    }

    /**
     * Depth-first search for the ImageView whose tag equals this url. Returns null while the
     * banner has not drawn it yet.
     */
    private static View picture(View v, String url) {
        if (v instanceof ImageView && url.equals(v.getTag())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = picture(((ViewGroup) v).getChildAt(i), url);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void wallShowsVipsFirstThenNewestAndPages() {
        user("13100000021", "nickname", "会员甲", "is_vip", 1);
        // Eleven newcomers are made in order, so 新人10 is the newest and 新人0 the oldest.
        for (int i = 0; i < 11; i++) user("131000001" + (10 + i), "nickname", "新人" + i);
        TabsActivity main = main("13100000022");
        HomeTuijianFragment wall = page(home(main), HomeTuijianFragment.class);
        RecyclerView rows = list(wall);
        waitFor("wall", () -> names(rows).contains("新人10"));
        List<String> shown = names(rows);
        // The first page holds 10: the VIP first, then newest first, so the oldest newcomer falls
        // to the next page.
        assertEquals(10, shown.size());
        assertTrue(shown.toString(), shown.indexOf("会员甲") < shown.indexOf("新人10"));
        assertTrue(shown.indexOf("新人10") < shown.indexOf("新人9"));
        assertTrue(!shown.contains("新人0"));

        ((SmartRefreshLayout) wall.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more appends the next page, which brings 新人0.
        waitFor("next page", () -> names(rows).size() > 10);
        assertTrue(names(rows).contains("新人0"));

        // tuijian_ll on a row opens a dialog that holds a list.
        tap(rows.getChildAt(0).findViewById(R.id.tuijian_ll));
        assertTrue(inDialog(R.id.recycler) != null);
    }
}
