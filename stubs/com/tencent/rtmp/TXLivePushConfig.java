/* Stand-in for LiteAV's TXLivePushConfig (com.tencent.rtmp, not served here): only the members lalifa calls. */
package com.tencent.rtmp;

public class TXLivePushConfig {
    public void setHardwareAcceleration(int mode) { }

    public void setHomeOrientation(int orientation) { }
}
