/* Stand-in for LiteAV's TXLiveConstants (com.tencent.rtmp, not served here): only the constants lalifa reads.
 * Values are this stand-in's own; errors are negative as lalifa expects. */
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final String EVT_PARAM1 = "EVT_PARAM1", EVT_PARAM2 = "EVT_PARAM2";
    public static final int PUSH_EVT_CHANGE_RESOLUTION = 1011, PUSH_EVT_CHANGE_BITRATE = 1012;
    public static final int PUSH_ERR_OPEN_CAMERA_FAIL = -1001, PUSH_ERR_OPEN_MIC_FAIL = -1002,
            PUSH_ERR_NET_DISCONNECT = -1003, PUSH_ERR_INVALID_ADDRESS = -1004;
    public static final int PUSH_WARNING_HW_ACCELERATION_FAIL = 1101;
    public static final int ENCODE_VIDEO_SOFTWARE = 0;
    public static final int RENDER_ROTATION_PORTRAIT = 0;
    public static final int VIDEO_ANGLE_HOME_DOWN = 0, VIDEO_ANGLE_HOME_RIGHT = 1, VIDEO_ANGLE_HOME_UP = 2, VIDEO_ANGLE_HOME_LEFT = 3;
}
