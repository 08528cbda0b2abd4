package com.zalrenix.lalifa.home;

import android.support.v4.app.Fragment;
import android.view.View;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.HomeFragment;
import com.zalrenix.lalifa.ui.MineFragment;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.home.InfoDetaiActivity;
import com.zalrenix.lalifa.ui.login.SetInfoActivity;
import com.zalrenix.lalifa.ui.mine.LiwuActivity;
import com.zalrenix.lalifa.ui.mine.MyTaskActivity;
import com.zalrenix.lalifa.ui.mine.MyrankActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;

import org.junit.Test;

import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Mine dashboard, and what the main screen keeps from /api/center. */
public class MineTest extends HomeBase {

    @Test
    public void dashboardShowsMyCountsAndOpensItsScreens() {
        // UserUtil.send_img() reads back send_img 0 from here. vip_expired_at shows on the Mine
        // tab after the fixed prefix.
        Map<String, Object> me = user("13100000001", "nickname", "小明", "is_vip", 1, "vip_type", 2, "vip_expired_at", "2027-01-01", "send_img", 0);
        Map<String, Object> a = user("13100000002"), b = user("13100000003");
        synchronized (SERVER.db) {
            SERVER.db.table("friends").add(Db.row("uid", uid(me), "friend_uid", uid(a)));
            SERVER.db.table("focus").add(Db.row("uid", uid(a), "focus_uid", uid(me)));
            SERVER.db.table("focus").add(Db.row("uid", uid(b), "focus_uid", uid(me)));
            SERVER.db.table("real").add(Db.row("uid", uid(me), "status", 1));
        }
        TabsActivity main = main("13100000001");
        // The real row with status 1 makes isRealInfo true, so this marks that the center reply
        // has been saved to prefs.
        waitFor("prefs from the center", () -> UserUtil.isRealInfo());
        assertEquals("13100000001", PreferencesManager.getInstance().getString("phone", ""));
        assertEquals(0, UserUtil.send_img());
        assertEquals(1, UserUtil.send_video_call());
        // The oss value kept from the center begins with the stub server's address.
        assertTrue(PreferencesManager.getInstance().getString("oss", "").startsWith(SERVER.address()));

        tap(main, R.id.tab_mine);
        View tab = tab(main, MineFragment.class).getView();
        waitFor("my name", () -> "小明".equals(text(tab, R.id.name_tv)));
        assertEquals("1", text(tab, R.id.friend_num_tv));
        assertEquals("0", text(tab, R.id.focusNum_tv));
        assertEquals("2", text(tab, R.id.fanNum_tv));
        assertEquals("会员到期时间:2027-01-01", text(tab, R.id.vip_tv));
        assertEquals("还没有收到过礼物哦", text(tab, R.id.no_get_liwu_tv));

        // Each dashboard row opens its own screen. follow() returns the started one.
        tap(tab.findViewById(R.id.mine_ll9));
        assertTrue(follow() instanceof LiwuActivity);
        tap(tab.findViewById(R.id.mine_ll7));
        assertTrue(follow() instanceof MyTaskActivity);
        tap(tab.findViewById(R.id.mine_ll5));
        assertTrue(follow() instanceof MyrankActivity);
        tap(tab.findViewById(R.id.name_ll));
        InfoDetaiActivity mine = follow();
        waitFor("my profile", () -> "小明".equals(text(mine, R.id.name_tv)));
        // On my own profile edit_ll is shown and bot_ll is hidden. On another user's profile
        // edit_ll is gone.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.edit_ll).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.bot_ll).getVisibility());
        tap(mine, R.id.edit_ll);
        assertTrue(follow() instanceof SetInfoActivity);
    }

    /** Made again from its saved state (a turn of the phone), the main screen keeps one page per opened tab, only home shown. */
    @Test
    public void recreatedMainScreenKeepsOnePagePerTab() {
        user("13100000004");
        main("13100000004");
        tap(shown.get(), R.id.tab_mine);
        // recreate() rebuilds from saved state, where the manager restores the fragments. A second
        // copy added on creation would count 2.
        shown.recreate();
        idle();
        TabsActivity again = (TabsActivity) shown.get();
        int homes = 0, mines = 0;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) homes++;
            if (f instanceof MineFragment) mines++;
        }
        assertEquals(1, homes);
        assertEquals(1, mines);
        // Home comes back shown and selected, even though Mine was the tab tapped last.
        assertFalse(home(again).isHidden());
        assertTrue(tab(again, MineFragment.class).isHidden());
        assertTrue(again.findViewById(R.id.tab_home).isSelected());
    }
}
