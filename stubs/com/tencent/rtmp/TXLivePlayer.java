/* Stand-in for LiteAV's TXLivePlayer (com.tencent.rtmp, not served here): only the members lalifa calls.
 * Nothing is decoded or drawn: startPlay reports the play as begun to the listener, on the main thread. */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    private static final int EVT_PLAY_BEGIN = 2001;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private boolean playing;

    public TXLivePlayer(Context context) { }

    public void setPlayerView(TXCloudVideoView view) { }

    public void setPlayListener(ITXLivePlayListener listener) { this.listener = listener; }

    public int startPlay(String url, int type) {
        if (url == null || url.trim().isEmpty()) return -1;
        playing = true;
        main.post(() -> {
            if (!playing || listener == null) return;
            Bundle param = new Bundle();
            param.putString("EVT_MSG", "play begin");
            listener.onPlayEvent(EVT_PLAY_BEGIN, param);
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }
}
