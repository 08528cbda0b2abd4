/* Stand-in for Umeng share's UMShareAPI (com.umeng.socialize, not served here): only the members lalifa needs.
 * Third-party sign-in is a service not rebuilt here: getPlatformInfo grants this device's stand-in account of the
 * platform, whose ids derive from system property lalifa.oauth.account (default "device-account") and the platform. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 0, ACTION_DELETE = 1;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) { return INSTANCE; }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String account = System.getProperty("lalifa.oauth.account", "device-account");
        // Name-based UUIDs are fixed for a given seed, so the same account and platform always get
        // the same uid. The real API returns the platform's own ids.
        String id = derive(platform + ":" + account);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("unionid", derive("union:" + account));
        data.put("name", account);
        data.put("iconurl", "");
        data.put("gender", "");
        listener.onStart(platform);
        main.post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, data));
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        listener.onStart(platform);
        main.post(() -> listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>()));
    }

    /** Sign-in opens no other activity here, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void release() { }

    private static String derive(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
