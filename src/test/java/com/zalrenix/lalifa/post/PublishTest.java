/*
 * Publishes text, photo, voice and video posts from the home tab's second page, the nearby feed.
 * compose taps the feed's add button and picks a kind in the sheet, returning the
 * FabutieziActivity that opens. publish taps its title action and waits for the success toast.
 * Each test then checks the post on the feed and the stored row on the server. Device input is
 * supplied by files the tests write: pictures in a temp directory named by the lalifa.pictures
 * property, a recording file under FileUtils.getSDRoot(), and clips that the Videos provider lists
 * under the "media" authority. The Videos provider's static path and duration must be set before
 * it is registered.
 */
package com.zalrenix.lalifa.post;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.HomeFragment;
import com.zalrenix.lalifa.ui.home.FabutieziActivity;
import com.zalrenix.lalifa.ui.home.VideoChooseActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeDongtaiFragment;
import com.zalrenix.lalifa.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing text, photo, voice and video posts from the nearby feed; that feed. */
public class PublishTest extends PostTest {

    /** The device's video library: one 8-second clip. */
    public static class Videos extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates reads the value a test set
         * before registering it.
         */
        static String path;
        /**
         * The duration in milliseconds reported for the clip. The video tests set it explicitly
         * each time rather than relying on this default.
         */
        static long duration = 8000L;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Whatever the uri, projection, selection or sort, each query returns a single row
            // with the clip's DATA path and DURATION.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION});
            c.addRow(new Object[]{path, duration});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // insert, delete and update change nothing; the library only answers queries.
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** The nearby feed: home tab, second page. */
    private View nearby(Activity main) {
        // Fails with an AssertionError if the main screen has no visible HomeFragment.
        HomeFragment home = page(main, HomeFragment.class);
        ((ViewPager) home.getView().findViewById(R.id.viewPager)).setCurrentItem(1);
        // Lets the pager's move to page 1 create and attach HomeDongtaiFragment before its child
        // fragments are searched.
        idle();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeDongtaiFragment) return f.getView();
        }
        // Reached when no child of the home page is a HomeDongtaiFragment.
        throw new AssertionError("no nearby feed");
    }

    /** The add button of the feed, then a kind of post in the sheet. */
    private FabutieziActivity compose(Activity main, View feed, int kind) {
        tap(feed.findViewById(R.id.add_iv));
        tap(inDialog(kind));
        // Waits until the sheet's choice has started the publish screen, then returns it.
        return next(main);
    }

    private void publish(FabutieziActivity fabu) {
        tap(titleAction(fabu));
        // Waits for the server's success toast, so the post exists once this returns.
        waitForToast("发布成功");
    }

    @Test
    public void publishTextAndPhotos() throws Exception {
        Activity main = signIn("13200000151");
        View feed = nearby(main);
        FabutieziActivity fabu = compose(main, feed, R.id.txt_ll);
        tap(titleAction(fabu));
        // Publishing with no content is refused before anything is sent.
        waitForToast("请输入内容");
        type(fabu, R.id.input_ed, "第一条动态");
        // visible to friends, naming a friend
        tap(fabu, R.id.type_tv);
        com.zalrenix.lalifa.ui.home.ChooseTypeActivity see = next(fabu);
        tap(row(see.getWindow().getDecorView(), "好友可见"));
        // The chosen visibility is written back into the publish screen's type_tv.
        assertEquals("好友可见", text(fabu.getWindow().getDecorView(), R.id.type_tv));
        // api creates user 153 on the server if it does not exist yet, so its uid can be looked up
        // for the friends rows.
        api("13200000153", "/api/center");
        synchronized (SERVER.db) {
            // The friendship is stored in both directions, under the db lock as the PostTest
            // helpers use.
            SERVER.db.table("friends").add(stubserver.Db.row("uid", uid("13200000151"), "friend_uid", uid("13200000153")));
            SERVER.db.table("friends").add(stubserver.Db.row("uid", uid("13200000153"), "friend_uid", uid("13200000151")));
        }
        tap(fabu, R.id.link_to_tv);
        com.zalrenix.lalifa.ui.mine.SelFriendActivity friends = next(fabu);
        tap(friends, R.id.sure_tv);
        // Confirming with no friend selected is refused.
        waitForToast("请选择好友");
        String name = (String) SERVER.db.byPhone("13200000153").get("nickname");
        tap(row(friends.getWindow().getDecorView(), name));
        tap(friends, R.id.sure_tv);
        final FabutieziActivity text = fabu;
        await("friend named", () -> name.contentEquals(((android.widget.TextView) text.findViewById(R.id.link_name_tv)).getText()));
        publish(fabu);
        row(feed, "第一条动态");
        // 好友可见 is stored as see_type 1.
        assertEquals(1, lastPost("13200000151").get("see_type"));
        // The named friend's uid is stored in "at" as a string.
        assertEquals("" + uid("13200000153"), lastPost("13200000151").get("at"));

        // Two 3-byte files, a.png and b.png, make up the pictures folder that the property below
        // points at.
        File pictures = Files.createTempDirectory("pictures").toFile();
        Files.write(new File(pictures, "a.png").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(pictures, "b.png").toPath(), new byte[]{4, 5, 6});
        System.setProperty("lalifa.pictures", pictures.getPath());
        // Storage and microphone permissions are granted before the photo sheet opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        fabu = compose(main, feed, R.id.photo_ll);
        pick(fabu, "a.png");
        RecyclerView grid = fabu.findViewById(R.id.recycler);
        // After one picture, grid child 1 holds the add tile, and tapping it opens the picker for
        // the second picture.
        tap(grid.getChildAt(1).findViewById(R.id.iv_image_add));
        pick(fabu, "b.png");
        type(fabu, R.id.input_ed, "两张照片");
        // the friend named again, then the mention bar closed: no one is named
        tap(fabu, R.id.link_to_tv);
        friends = next(fabu);
        tap(row(friends.getWindow().getDecorView(), name));
        tap(friends, R.id.sure_tv);
        final FabutieziActivity photos = fabu;
        await("friend named again", () -> name.contentEquals(((android.widget.TextView) photos.findViewById(R.id.link_name_tv)).getText()));
        // Closing the mention bar after naming the friend must clear the mention, so "at" is
        // stored as "".
        tap(fabu, R.id.close_link_iv);
        publish(fabu);
        row(feed, "两张照片");
        // Both picked pictures reach the server as a two-entry img_url list.
        assertEquals(2, ((List<?>) lastPost("13200000151").get("img_url")).size());
        assertEquals("", lastPost("13200000151").get("at"));
    }

    /** The picker the screen opened: the user picks one picture and it comes back. */
    private void pick(FabutieziActivity fabu, String name) {
        // Takes the intent the publish screen started for a result and builds the picker from it.
        // It taps the file by name and hands the picker's result code and intent back to the
        // publish screen. The final idle lets the screen process the returned picture.
        Intent started = shadowOf(fabu).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, started).setup().get();
        tap(withText(picker.getWindow().getDecorView(), name));
        shadowOf(fabu).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    @Test
    public void publishVoiceAndVideo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        Activity main = signIn("13200000152");
        View feed = nearby(main);

        FabutieziActivity fabu = compose(main, feed, R.id.yuyin_ll);
        // The first tap on the dialog's record button starts recording; the second, after time
        // passes, stops it.
        tap(inDialog(R.id.luyin_iv));
        // the microphone: the host has none, so the test writes what it recorded
        Files.write(new File(FileUtils.getSDRoot() + "luyin.mp3").toPath(), new byte[]{9, 9, 9});
        // With 2100 ms passed between the two taps, the screen must show 00:03 and the post must
        // store voice_duration 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        tap(inDialog(R.id.luyin_iv));
        await("recorded", () -> "00:03".contentEquals(((android.widget.TextView) fabu.findViewById(R.id.yin_time_tv)).getText()));
        type(fabu, R.id.input_ed, "听听");
        publish(fabu);
        Map<String, Object> voice = lastPost("13200000152");
        assertEquals(3, voice.get("voice_duration"));
        // The uploaded voice file is the 3 bytes written above.
        assertEquals(3, SERVER.db.files.get(voice.get("voice_url")).length);

        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip8s.mp4");
        // A 4-byte clip that the provider reports as 8000 ms long.
        Files.write(clip.toPath(), new byte[]{7, 7, 7, 7});
        Videos.path = clip.getPath();
        Videos.duration = 8000L;
        Robolectric.setupContentProvider(Videos.class, "media");
        // A 30×50 frame at time 0 gives the clip a thumbnail.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 0, Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888));
        FabutieziActivity video = compose(main, feed, R.id.video_ll);
        VideoChooseActivity choose = next(video);
        View list = choose.getWindow().getDecorView();
        // The library list must show exactly the provider's one row.
        await("the library", () -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() == 1);
        tap(choose, R.id.sure_tv);
        // Confirming before any clip is selected is refused.
        waitForToast("请选择视频");
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.rl));
        tap(choose, R.id.sure_tv);
        await("video attached", () -> video.findViewById(R.id.card).isShown());
        type(video, R.id.input_ed, "看看");
        publish(video);
        Map<String, Object> post = lastPost("13200000152");
        // All 4 bytes are uploaded unchanged, so the 8-second clip is not cut.
        assertEquals(4, SERVER.db.files.get(post.get("video_url")).length);
        row(feed, "看看");
    }

    @Test
    public void longVideoIsCutToTenSecondsForNonVip() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        Activity main = signIn("13200000154");
        View feed = nearby(main);
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip25s.mp4");
        Files.write(clip.toPath(), new byte[]{1});
        Videos.path = clip.getPath();
        // At 25000 ms, the clip is longer than the ten seconds a non-member may publish.
        Videos.duration = 25000L;
        Robolectric.setupContentProvider(Videos.class, "media");
        // The fake extractor gives the source clip one 320×240 AVC track of 5 bytes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip.getPath()), MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[]{5, 6, 7, 8, 9});
        // The frame is registered at a clip.mp4 under FileUtils.getSDRoot(), not at the source
        // clip's path.
        ShadowMediaMetadataRetriever.addFrame(FileUtils.getSDRoot() + "clip.mp4", 0, Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888));

        FabutieziActivity video = compose(main, feed, R.id.video_ll);
        VideoChooseActivity choose = next(video);
        View list = choose.getWindow().getDecorView();
        await("the library", () -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() == 1);
        tap(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.rl));
        tap(choose, R.id.sure_tv);
        // For the long clip, a non-member is told only the first ten seconds can be published.
        assertEquals("您当前不是会员只能发布这个视频的前十秒", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content_tv));
        tap(inDialog(R.id.sure_tv));
        await("cut clip attached", () -> video.findViewById(R.id.card).isShown());
        publish(video);
        // Only checks that some video was uploaded, not its size.
        assertTrue(SERVER.db.files.get(lastPost("13200000154").get("video_url")).length > 0);
    }
}
