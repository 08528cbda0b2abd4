/*
 * Seeds four users who differ in sex, age and city, then filters the home wall through its filter
 * dialog. A minimum of 30 above a maximum of 20 is refused. With 18 to 30, 女 and 杭州市 picked in
 * OpenCityActivity, only 杭州姑娘 remains: 45 is out of range, sex 0 does not match, and 成都市 is
 * another city. Reopening the dialog must show the earlier choices.
 */
package com.zalrenix.lalifa.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.HomeFragment;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.home.OpenCityActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeTuijianFragment;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Filtering the wall (gender, age range, a city from the picker), and its age check. */
public class FilterTest extends HomeBase {

    @Test
    public void filterByGenderAgeAndCity() {
        user("13100000041", "nickname", "杭州姑娘", "sex", 1, "age", 24, "city", "杭州市");
        user("13100000042", "nickname", "杭州阿姨", "sex", 1, "age", 45, "city", "杭州市");
        user("13100000043", "nickname", "杭州小伙", "sex", 0, "age", 24, "city", "杭州市");
        user("13100000044", "nickname", "成都姑娘", "sex", 1, "age", 24, "city", "成都市");
        TabsActivity main = main("13100000040");
        HomeFragment h = home(main);
        RecyclerView wall = list(page(h, HomeTuijianFragment.class));
        // The wall must first show a user from another city, so any later narrowing comes from the
        // filter.
        waitFor("wall", () -> names(wall).contains("成都姑娘"));

        tap(h.getView().findViewById(R.id.shaixuan_ll));
        tapText(inDialog(R.id.recycler1), "女");
        ((TextView) inDialog(R.id.min_age_ed)).setText("30");
        ((TextView) inDialog(R.id.max_age_ed)).setText("20");
        tap(inDialog(R.id.sure_tv));
        waitForToast("最小年龄应该小于最大年龄");

        ((TextView) inDialog(R.id.min_age_ed)).setText("18");
        ((TextView) inDialog(R.id.max_age_ed)).setText("30");
        tap(inDialog(R.id.address_ll));
        OpenCityActivity city = follow();
        // The city picker is opened with type 3, and tapping a hot city fills address_tv in the
        // dialog that is still open.
        assertEquals(3, city.getIntent().getIntExtra("type", 0));
        tapText(city.findViewById(R.id.hot_recycle), "杭州市");
        assertEquals("杭州市", ((TextView) inDialog(R.id.address_tv)).getText().toString());
        tap(inDialog(R.id.sure_tv));
        waitFor("filtered wall", () -> names(wall).equals(Arrays.asList("杭州姑娘")));

        tap(h.getView().findViewById(R.id.shaixuan_ll));
        assertEquals("杭州市", ((TextView) inDialog(R.id.address_tv)).getText().toString());
        assertEquals("18", ((TextView) inDialog(R.id.min_age_ed)).getText().toString());
        // With the dialog reopened, the filtered wall still leaves out 杭州小伙.
        assertTrue(!names(wall).contains("杭州小伙"));
    }
}
