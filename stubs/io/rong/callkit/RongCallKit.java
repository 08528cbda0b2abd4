/* Stand-in for RongCloud CallKit (not served here): a call screen is a Dialog naming the callee and the
 * kind of call, with a hang-up button; no audio or video is carried. */
package io.rong.callkit;

import android.app.AlertDialog;
import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongCallKit {
    public enum CallMediaType {CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO}

    public static void startSingleCall(Context context, String targetId, CallMediaType type) {
        UserInfo u = RongIM.getInstance().getUserInfo(targetId);
        new AlertDialog.Builder(context)
                .setTitle(type == CallMediaType.CALL_MEDIA_TYPE_AUDIO ? "语音通话" : "视频通话")
                .setMessage("正在呼叫 " + (u == null || u.getName() == null ? targetId : u.getName()))
                .setNegativeButton("挂断", null)
                .show();
    }
}
