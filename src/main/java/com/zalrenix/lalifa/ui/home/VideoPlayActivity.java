/*
 * Plays the video at the intent's "url" extra as soon as the view is set up. The player gets the
 * first chance at the system back key, and every player is released whenever the activity pauses.
 */
package com.zalrenix.lalifa.ui.home;

import android.widget.ImageView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * 视频播放：plays the video at the "url" extra.
 */
public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.video_view)
    JZVideoPlayerStandard videoView;
    @BindView(R.id.back_iv)
    ImageView backIv;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // videoView must already be bound when this runs, and getStringExtra gives null if the
        // extra is absent.
        videoView.setUp(getIntent().getStringExtra("url"), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        videoView.startVideo();
    }

    @Override
    public void onBackPressed() {
        // When backPress returns true the player has handled the key itself, and the activity
        // stays open.
        if (JZVideoPlayer.backPress()) return;
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
