/* Stand-in for LiteAV's TXLivePusher (com.tencent.rtmp, not served here): only the members lalifa calls.
 * No camera, renderer or encoder here, so preview, rotation and beauty calls change nothing. The SDK licence check
 * stays in force: no licence can be verified here, so startPusher answers -5 (licence check failed, which lalifa
 * logs) and nothing is pushed. */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final int ERR_LICENCE = -5;
    private final TXBeautyManager beautyManager = new TXBeautyManager();

    public TXLivePusher(Context context) { }

    public void setConfig(TXLivePushConfig config) { }

    public void startCameraPreview(TXCloudVideoView view) { }

    public void stopCameraPreview(boolean clearLastFrame) { }

    public void switchCamera() { }

    public void setRenderRotation(int rotation) { }

    public void setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) { }

    public TXBeautyManager getBeautyManager() { return beautyManager; }

    public int startPusher(String url) { return ERR_LICENCE; }

    public void pausePusher() { }

    public void stopPusher() { }

    public boolean isPushing() { return false; }
}
