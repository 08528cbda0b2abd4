/*
 * Tests forwarding posts, both from the feed's share dialog and through the api as other users.
 * The first test forwards a post in the app, then forwards that forward through the api, and
 * checks that the row shows the first post's text plus the first forwarder's name and words. The
 * second test puts forwards of a voice post and an eight-photo post into one city, signs in with
 * location permissions, and checks the forwarded media. It then forwards with a different city
 * picked in the app and reads back from the server that the post keeps that city and empty
 * coordinates.
 */
package com.zalrenix.lalifa.post;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.FabutieziActivity;
import com.zalrenix.lalifa.ui.home.OpenCityActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeShequFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forwarding a post from the share button of the feed. */
public class ForwardTest extends PostTest {

    @Test
    public void forwardShowsTheOriginalAndTheChain() throws Exception {
        api("13200000122", "/api/article/save", "type", "0", "content", "原帖内容");
        Activity main = signIn("13200000121");
        tap(main, R.id.tab_shequ);
        View feed = page(main, HomeShequFragment.class).getView();
        tap(row(feed, "原帖内容").findViewById(R.id.share_ll));
        tap(inDialog(R.id.zhuanfa_tv));
        FabutieziActivity forward = next(main);
        // Sending with empty text is refused with the enter-content toast before any text is
        // typed.
        tap(titleAction(forward));
        waitForToast("请输入内容");
        type(forward, R.id.input_ed, "转给大家");
        tap(titleAction(forward));
        waitForToast("转发成功");
        assertTrue(forward.isFinishing());

        // The forward shows in the feed with the original's text in the forwarded block, which
        // must be visible.
        View mine = row(feed, "转给大家");
        assertEquals("原帖内容", text(mine, R.id.zhuanfa_content_tv));
        assertTrue(mine.findViewById(R.id.zhuafa_ll).isShown());

        // forwarding the forward keeps the original and names the first forwarder
        api("13200000123", "/api/article/forwarding", "article_id", "" + lastPost("13200000121").get("article_id"), "content", "再转");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) feed.findViewById(R.id.refreshLayout)).autoRefresh();
        // A forward of a forward still shows the first post's text, and the name line reads "@"
        // plus the first forwarder's nickname, ":" and that forwarder's words.
        View again = row(feed, "再转");
        assertEquals("原帖内容", text(again, R.id.zhuanfa_content_tv));
        assertEquals("@" + SERVER.db.byPhone("13200000121").get("nickname") + ":转给大家",
                ((TextView) again.findViewById(R.id.zhuafa_content_name_tv)).getText().toString());
    }

    @Test
    public void forwardsShowTheForwardedMediaAndMineTakesOnlyThePickedCity() throws Exception {
        // posts of this city: a voice, eight photos, and a forward of each
        api("13200000125", "/api/article/save", "type", "3", "content", "一段语音", "voice_url", "/v.mp3", "voice_duration", "65", "location", "北京市");
        // lastPost reads the id of the post just saved, so each forward points at the post made
        // right before it.
        api("13200000126", "/api/article/forwarding", "article_id", "" + lastPost("13200000125").get("article_id"), "content", "转语音", "location", "北京市");
        api("13200000125", "/api/article/save", "type", "1", "content", "八张照片", "img_url", "/1.png,/2.png,/3.png,/4.png,/5.png,/6.png,/7.png,/8.png", "location", "北京市");
        api("13200000126", "/api/article/forwarding", "article_id", "" + lastPost("13200000125").get("article_id"), "content", "转八张", "location", "北京市");
        // located at sign-in (in 北京市), so the device's coordinates and city are stored
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        Activity main = signIn("13200000124");
        tap(main, R.id.tab_shequ);
        View feed = page(main, HomeShequFragment.class).getView();

        // the forwards show the forwarded voice's length, and all eight forwarded photos (3 + 2 + 3)
        assertEquals("01:05s", text(row(feed, "转语音"), R.id.zhuanfa_yin_time_tv));
        // The second grid holds the last three photos, so its being shown means all eight were
        // laid out.
        assertTrue("the last three photos shown", row(feed, "转八张").findViewById(R.id.zhuanfa_nineGrid2).isShown());

        // forwarding with another city than the stored one sends that city without the stored coordinates
        tap(row(feed, "转语音").findViewById(R.id.share_ll));
        tap(inDialog(R.id.zhuanfa_tv));
        FabutieziActivity forward = next(main);
        tap(forward, R.id.address_tv);
        OpenCityActivity city = next(forward);
        View shenzhen = withText(city.findViewById(R.id.hot_recycle), "深圳市");
        while (!shenzhen.hasOnClickListeners()) shenzhen = (View) shenzhen.getParent();
        tap(shenzhen);
        type(forward, R.id.input_ed, "听这段");
        tap(titleAction(forward));
        waitForToast("转发成功");
        Map<String, Object> mine = lastPost("13200000124");
        // Picking 深圳市 instead of the stored 北京市 sends the picked city, and lat and lng come back
        // as empty strings.
        assertEquals("深圳市", mine.get("location"));
        assertEquals("", mine.get("lat"));
        assertEquals("", mine.get("lng"));
    }
}
