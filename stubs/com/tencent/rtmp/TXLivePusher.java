/* Stand-in for LiteAV's TXLivePusher (com.tencent.rtmp, not served here): only the members lalifa calls.
 * No camera, renderer or encoder here, so preview, rotation and beauty calls change nothing and nothing is sent:
 * startPusher only checks the address and keeps the pushing state. */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private boolean pushing;
    private final TXBeautyManager beautyManager = new TXBeautyManager();

    public TXLivePusher(Context context) { }

    public void setConfig(TXLivePushConfig config) { }

    public void setPushListener(ITXLivePushListener listener) { }

    public void startCameraPreview(TXCloudVideoView view) { }

    public void stopCameraPreview(boolean clearLastFrame) { }

    public void switchCamera() { }

    public void setRenderRotation(int rotation) { }

    public void setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) { }

    public TXBeautyManager getBeautyManager() { return beautyManager; }

    public int startPusher(String url) {
        if (url == null || !url.startsWith("rtmp://")) return -1;
        pushing = true;
        return 0;
    }

    public void pausePusher() { }

    public void resumePusher() { }

    public void stopPusher() { pushing = false; }

    public boolean isPushing() { return pushing; }
}
