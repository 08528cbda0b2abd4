/*
 * Shows a matching screen that plays a looping background sound and an animated GIF while a start
 * request, carrying the match type from the intent, is posted to the server. Events named
 * "general" or "call" close the screen and open a text or voice chat activity with the received
 * id. Every exit goes through finish, which stops and unloads the sound and posts the matching end
 * request.
 */
package com.zalrenix.lalifa.ui.home;

import android.annotation.SuppressLint;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.base.BaseActivity;
import com.zalrenix.lalifa.model.NewsResponse;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class PipeiActivity extends BaseActivity {


    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.gift_iv)
    GifImageView giftIv;
    @BindView(R.id.close_iv)
    ImageView closeIv;


    NewsResponse<String> result;
    private int type;
    /**
     * Reassigned in each event handler to carry the id extra for the next chat screen.
     */
    private Map map;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case 4001:
                hideProgress();
                try {
                    result = (NewsResponse<String>) msg.obj;
                    showMessage(result.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4002:
                hideProgress();
                result = (NewsResponse<String>) msg.obj;
                int code = msg.arg1;
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pipei;
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // 1 sends "general" and 2 sends "call" in the start and end requests; any other value
        // sends neither.
        type = getIntent().getIntExtra("type", 0);

        initSound();

        start();

        // finish runs first, so the sound stops and the end request is posted before the chat
        // screen is opened.
        mRxManager.on("general", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                finish();
                map = new HashMap();
                map.put("id", s);
                UiManager.switcher(mContext, map, PuTongChatActivity.class);
            }
        });

        mRxManager.on("call", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                finish();
                map = new HashMap();
                map.put("id", s);
                UiManager.switcher(mContext, map, YuyinChatActivity.class);
            }
        });

        try {
            GifDrawable gifFromResource = new
                    GifDrawable(getResources(), R.drawable.gif1);
            giftIv.setImageDrawable(gifFromResource);
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        finish();
    }

    public void stopYin() {
        if (soundPool != null) {
            if (streamID != 0) {
                soundPool.stop(streamID);
                // streamID is reset to 0, so later calls, such as repeated finish calls, skip this
                // block.
                streamID = 0;
            }
            if (soundID != 0) {
                soundPool.unload(soundID);
                soundID = 0;
            }
        }
    }

    /**
     * Close clicks and both events all call this, and each call posts the end request again;
     * stopYin's reset to zero keeps the sound from being stopped twice.
     */
    @Override
    public void finish() {
        super.finish();
        stopYin();
        stop();
    }


    private void start() {
        Map map = new HashMap();
        // The same type-to-parameter mapping is repeated in stop so that start and end describe
        // the same match.
        if (type == 1) {
            map.put("type", "general");
        } else if (type == 2) {
            map.put("type", "call");
        }
        // The request codes 3066 and 3067 passed here are not among the codes handleMsg handles
        // itself.
        UserApi.postMethod(handler, mContext, 3066, 3066, map, "http://app.example/api/randtalk/start", (BaseActivity) mContext);
    }

    private void stop() {
        Map map = new HashMap();
        if (type == 1) {
            map.put("type", "general");
        } else if (type == 2) {
            map.put("type", "call");
        }
        UserApi.postMethod(handler, mContext, 3067, 3067, map, "http://app.example/api/randtalk/end", (BaseActivity) mContext);
    }


    //-------------------播放背景音乐---------------
    private int soundID;
    private int streamID;
    private SoundPool soundPool;

    @SuppressLint("NewApi")
    private void initSound() {

        soundPool = new SoundPool.Builder().build();
        // load finishes asynchronously; playback begins only in the completion callback below.
        soundID = soundPool.load(mContext, R.raw.beijingyinyue, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // The status argument is not checked, so playback is attempted even if loading
                // failed.
                playSound();
            }
        });
    }

    /**
     * 播放音频
     */
    private void playSound() {
        // Left volume 0.1, right volume 0.5, priority 0, loop -1 to repeat until stopped, rate 1;
        // the returned stream id is what stopYin needs in order to stop it.
        streamID = soundPool.play(soundID, (float) 0.1, (float) 0.5, 0, -1, 1);
    }
}
