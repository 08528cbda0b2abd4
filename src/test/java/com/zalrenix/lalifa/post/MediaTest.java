/*
 * A signed-in user opens the community tab and checks three media posts that a second user saved
 * through the API. It plays a voice post, opens a video post in the player screen and previews an
 * image from a post's grid. Each medium is expected at its stored relative path prefixed with the
 * server's address. The 5000 ms registered with ShadowMediaPlayer is the length the fake player
 * gives that voice file, so the test can run playback to its end by passing time on the main
 * looper.
 */
package com.zalrenix.lalifa.post;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.home.VideoPlayActivity;
import com.zalrenix.lalifa.ui.home.fragment.HomeShequFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playing the voice, video and images of posts in the feed. */
public class MediaTest extends PostTest {

    @Test
    public void voicePlaysVideoOpensImagesPreview() throws Exception {
        // the app plays and shows a post's media at the addresses it is given: the server's full ones
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SERVER.address() + "/uploads/v.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The post states 5 seconds, which the feed row must show as "00:05s".
        api("13200000132", "/api/article/save", "type", "3", "content", "听我唱", "voice_url", "/uploads/v.mp3", "voice_duration", "5");
        api("13200000132", "/api/article/save", "type", "2", "content", "看视频", "video_url", "/uploads/m.mp4", "video_cover", "/uploads/c.png");
        api("13200000132", "/api/article/save", "type", "1", "content", "三张图", "img_url", "/uploads/a.png,/uploads/b.png,/uploads/c.png");
        Activity main = signIn("13200000131");
        tap(main, R.id.tab_shequ);
        View feed = page(main, HomeShequFragment.class).getView();

        assertEquals("00:05s", text(row(feed, "听我唱"), R.id.yin_time_tv));
        tap(row(feed, "听我唱").findViewById(R.id.play_yin_iv));
        // The second icon coming into view is the sign that playback began.
        await("playing", () -> row(feed, "听我唱").findViewById(R.id.play_yin_zan_iv).isShown());
        // Six seconds of main-thread time is more than the 5000 ms the fake player was given, so
        // the clip ends and the play icon comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        await("played to the end", () -> row(feed, "听我唱").findViewById(R.id.play_yin_iv).isShown());

        tap(row(feed, "看视频").findViewById(R.id.video_play_iv));
        VideoPlayActivity video = next(main);
        // The post stored only "/uploads/m.mp4"; the player must receive it prefixed with the
        // server's address.
        assertEquals(SERVER.address() + "/uploads/m.mp4", video.getIntent().getStringExtra("url"));
        tap(video, R.id.back_iv);
        assertTrue(video.isFinishing());

        ViewGroup grid = row(feed, "三张图").findViewById(R.id.nineGrid);
        assertEquals(3, grid.getChildCount());
        // Child 1 is the second of the three images, so the preview dialog should hold the full
        // address of b.png.
        tap(grid.getChildAt(1));
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SERVER.address() + "/uploads/b.png"));
    }
}
