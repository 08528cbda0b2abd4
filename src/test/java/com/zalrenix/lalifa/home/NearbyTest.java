package com.zalrenix.lalifa.home;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.HomeFragment;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.home.OpenCityActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomePersonFragment;
import com.zalrenix.lalifa.utils.AmapLocationUtil;
import com.zalrenix.lalifa.utils.PreferencesManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location update, nearby users by distance, the city picker from their header. */
public class NearbyTest extends HomeBase {

    @Test
    public void locationUpdateThenNearbyByDistanceThenAPickedCity() {
        user("13100000031", "nickname", "近邻", "lat", 43.81, "lng", 87.61, "location", "新疆维吾尔自治区");
        user("13100000032", "nickname", "远邻", "lat", 43.95, "lng", 87.90, "location", "新疆维吾尔自治区");
        user("13100000033", "nickname", "深圳人", "lat", 22.54, "lng", 114.06, "location", "广东省", "city", "深圳市");
        Map<String, Object> me = user("13100000030");
        // AmapLocationUtil reads this fixed fix as lng, lat, province, city, district. It is
        // cleared in finally, so later tests get none.
        System.setProperty(AmapLocationUtil.LOCATION_PROPERTY, "87.60,43.80,新疆维吾尔自治区,乌鲁木齐市,天山区");
        try {
            TabsActivity main = main("13100000030");
            HomeFragment h = home(main);
            swipeTo(h, 2);
            // Without location permission the page only toasts.
            waitForToast("位置权限拒绝");

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            // Swiping away and back tries the location again, now with permission.
            swipeTo(h, 0);
            swipeTo(h, 2);
            // The server keeps the province as location and 43.80 as lat. The app keeps the city
            // in prefs.
            waitFor("my location on the server", () -> "新疆维吾尔自治区".equals(me.get("location")));
            assertEquals(43.80, (Double) me.get("lat"), 1e-9);
            assertEquals("乌鲁木齐市", PreferencesManager.getInstance().getString("location", ""));

            HomePersonFragment nearby = page(h, HomePersonFragment.class);
            RecyclerView rows = list(nearby);
            frames();
            waitFor("province label", () -> "新疆维吾尔自治区".equals(text(nearby.getView(), R.id.address_tv)));
            ((SmartRefreshLayout) nearby.getView().findViewById(R.id.refreshLayout)).autoRefresh();
            waitFor("nearby users", () -> names(rows).size() >= 3);
            // Rows are ordered by distance from 87.60,43.80. 近邻 is 0.01° north and east: about
            // 1.11 km by 0.80 km, so 1.37 km. 深圳人 is thousands of km away.
            assertEquals(Arrays.asList("近邻", "远邻", "深圳人"), names(rows).subList(0, 3));
            assertEquals("1.37km", text(row(rows, "近邻"), R.id.time_tv).split(" ")[0]);
            // 远邻 is 0.15° north and 0.30° east: about 16.68 km by 24.05 km, giving roughly 29.26
            // km.
            assertEquals("29.26km", text(row(rows, "远邻"), R.id.time_tv).split(" ")[0]);

            tap(at(rows, 0).findViewById(R.id.sel_address_ll));
            OpenCityActivity city = follow();
            // type 2 is what the picker gets when opened from a nearby row's header.
            assertEquals(2, city.getIntent().getIntExtra("type", 0));
            tapText(city.findViewById(R.id.hot_recycle), "深圳市");
            assertTrue(city.isFinishing());
            // Picking a hot city closes the picker and leaves only users of that city in the list.
            waitFor("only Shenzhen", () -> names(rows).equals(Arrays.asList("深圳人")));
            assertEquals("深圳市", text(at(rows, 0), R.id.address_tv));
        } finally {
            System.clearProperty(AmapLocationUtil.LOCATION_PROPERTY);
        }
    }

    @Test
    public void aUser1290mAwayShowsAs1Point29Km() {
        // 0.0116° of latitude north of me: 1290 m (both farther from the users above than 深圳人)
        user("13100000036", "nickname", "三亚邻居", "lat", 18.2616, "lng", 109.50, "location", "海南省");
        user("13100000035");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        System.setProperty(AmapLocationUtil.LOCATION_PROPERTY, "109.50,18.25,海南省,三亚市,吉阳区");
        try {
            HomeFragment h = home(main("13100000035"));
            swipeTo(h, 2);
            HomePersonFragment nearby = page(h, HomePersonFragment.class);
            waitFor("province label", () -> "海南省".equals(text(nearby.getView(), R.id.address_tv)));
            ((SmartRefreshLayout) nearby.getView().findViewById(R.id.refreshLayout)).autoRefresh();
            RecyclerView rows = list(nearby);
            waitFor("the neighbour", () -> names(rows).contains("三亚邻居"));
            assertEquals("1.29km", text(row(rows, "三亚邻居"), R.id.time_tv).split(" ")[0]);
        } finally {
            System.clearProperty(AmapLocationUtil.LOCATION_PROPERTY);
        }
    }
}
