/* Stand-in for LiteAV's TXLog (com.tencent.rtmp, not served here): only the members lalifa calls. */
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }
}
