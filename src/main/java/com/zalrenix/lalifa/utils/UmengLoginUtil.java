/*
 * Runs a sign-in through the given UMShareAPI and hands the result to the caller's Handler.
 * umengLogin maps the type to a platform and requests the profile. On success it copies the map,
 * adds a type entry and sends it as one Message with the given what. On error or cancel it only
 * calls the dismiss listener, which is read when the callback fires. deleteOauth uses the same
 * mapping and ignores every outcome.
 */
package com.zalrenix.lalifa.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Third-party sign-in (1 WeChat, 2 QQ): the platform's profile map, with its "type", goes to the
 * handler as message what; a failure or cancel calls the dismiss listener.
 */
public class UmengLoginUtil {
    private final Activity activity;
    private final UMShareAPI api;
    private final int what;
    private final Handler handler;
    private OnDissmissLisner dissmissLisner;

    public interface OnDissmissLisner {
        void setOnDissmissLisner();
    }

    public UmengLoginUtil(Activity activity, UMShareAPI api, int what, Handler handler) {
        this.activity = activity;
        this.api = api;
        this.what = what;
        this.handler = handler;
    }

    public void setDissmissLisner(OnDissmissLisner dissmissLisner) {
        this.dissmissLisner = dissmissLisner;
    }

    private static SHARE_MEDIA platform(int type) {
        // Any type other than 2 picks WeChat, so 1, 0 and 5 all give WEIXIN.
        return type == 2 ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
    }

    public void umengLogin(final int type) {
        api.getPlatformInfo(activity, platform(type), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
                // Copies into a new HashMap so that adding the type key leaves the map the library
                // passed in unchanged.
                HashMap<String, String> map = new HashMap<>(data);
                // The label is qq only for type 2 and wechat otherwise, matching platform().
                map.put("type", type == 2 ? "qq" : "wechat");
                Message msg = handler.obtainMessage(what, map);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                // Without a dismiss listener, a failure or cancel produces nothing the caller can
                // see.
                if (dissmissLisner != null) dissmissLisner.setOnDissmissLisner();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                if (dissmissLisner != null) dissmissLisner.setOnDissmissLisner();
            }
        });
    }

    public void deleteOauth(int type) {
        api.deleteOauth(activity, platform(type), new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
            }
        });
    }
}
