package com.zalrenix.lalifa.home;

import android.widget.TextView;
import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.util.Map;
import stubserver.Db;
import static org.junit.Assert.*;

public class SmokeTmpTest extends AppTest {
    @Test
    public void mine() {
        Map<String, Object> u = SERVER.db.newUser("13100009999");
        String t = SERVER.db.login(u);
        PreferencesManager p = PreferencesManager.getInstance();
        p.putString("userToken", t); p.putBoolean("isLogin", true); p.putInt("loginUserId", Db.i(u.get("uid")));
        TabsActivity a = Robolectric.buildActivity(TabsActivity.class).setup().get();
        tap(a, R.id.tab_mine);
        waitFor("name", () -> ((TextView) a.findViewById(R.id.name_tv)).getText().toString().startsWith("用户"));
        waitFor("oss", () -> p.getString("oss", "").startsWith("http"));
        assertEquals("13100009999", p.getString("phone", ""));
        tap(a, R.id.mine_ll9);
        assertNotNull(follow());
        tap(a, R.id.mine_ll7);
        assertNotNull(follow());
        tap(a, R.id.mine_ll5);
        assertNotNull(follow());
        tap(a, R.id.name_ll);
        assertNotNull(follow());
    }
}
