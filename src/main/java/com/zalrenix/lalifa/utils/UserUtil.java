/*
 * Reads the current user's login state, ids, tokens, location, cart count and permission flags
 * from the PreferencesManager singleton, each getter falling back to a default when its key is
 * absent. It also strips the prefix from chat ids and reads the app's version name and icon
 * through PackageManager. The values are whatever was last written under the matching keys, such
 * as the isLogin, userToken and loginUserId entries written by UserDaoUtil.
 */
package com.zalrenix.lalifa.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.zalrenix.base.util.LogUtil;

public class UserUtil {

    /**
     * Holds the same two-character prefix that getUserIdFromHx tests for with its own literal.
     */
    public static String startHx = "tc";
    public static boolean isLogin() {
        return PreferencesManager.getInstance().getBoolean("isLogin", false);
    }

    /**
     * 获取融云token
     *
     * @return
     */
    public static String getRYToken() {

        return PreferencesManager.getInstance().getString("RYToken", "");
    }

    public static String getUserExt() {
        return PreferencesManager.getInstance().getString("userExt", "");
    }

    public static int getUserId() {
        // UserDaoUtil writes loginUserId with putLong, so the int read can throw
        // ClassCastException; the fallback reads the long and narrows it to its low 32 bits, so 5L
        // becomes 5.
        try {
            return PreferencesManager.getInstance().getInt("loginUserId", 0);
        } catch (ClassCastException e) {
            return (int) PreferencesManager.getInstance().getLong("loginUserId", 0L);
        }
    }

    public static String getPhone() {
        return PreferencesManager.getInstance().getString("phone", "");
    }

    public static String getUserName() {
        return PreferencesManager.getInstance().getString("name", "");
    }

    public static Long getShopId() {
        return PreferencesManager.getInstance().getLong("shopId", 0L);
    }

    public static int getUserPush() {
        // Defaults to 1 when no value was stored.
        return PreferencesManager.getInstance().getInt("isPush", 1);
    }

    public static int getCityId() {
        return PreferencesManager.getInstance().getInt("cityId", 0);
    }

    public static String getCityName() {
        return PreferencesManager.getInstance().getString("cityName", "");
    }

    public static String getUserInvite() {
        return PreferencesManager.getInstance().getString("userInvite", "");
    }

    public static int getCartNum() {
        return PreferencesManager.getInstance().getInt("carSize", 0);
    }

    public static String getUserToken() {
        return PreferencesManager.getInstance().getString("userToken", "");
    }

    public static int getUserRole() {
        return PreferencesManager.getInstance().getInt("userRole", 0);
    }

    /**
     * 获取环信ID
     *
     * @param hxId
     * @return
     */
    public static String getUserIdFromHx(String hxId) {
        if (hxId == null) {
            return "";
        }

        // If the id contains "tc" anywhere, the first two characters are dropped, otherwise only
        // the first one: "tc1001" gives "1001" and "u1001" gives "1001".
        return hxId.contains("tc")?hxId.substring(2, hxId.length()):hxId.substring(1,hxId.length());
    }

    /**
     * 获取APP版本名称
     *
     * @return
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty version name is returned as "".
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // An exception is logged with a fixed message and no detail, and the method returns ""
            // because versionName keeps its initial value.
            LogUtil.showLog("VersionInfo", "Exception");
        }
        return versionName;
    }

    /**
     * 获取app 的logo
     *
     * @param context
     * @return
     */
    public static Drawable getAPPIcon(Context context) {
        PackageManager pm = context.getPackageManager();

        ApplicationInfo aki = null;
        try {
            aki = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return aki.loadIcon(pm);
    }

    /******************************我的权限管理*********************************************/
    //发动态和文字消息权限
    public static int send_article() {
        // Each permission getter in this group defaults to 1 when its key is unset, so a
        // permission that was never written reads as 1.
        return PreferencesManager.getInstance()
                .getInt("send_article", 1);
    }

    //向对方发消息权限
    public static int send_msg() {
        return PreferencesManager.getInstance().getInt("send_msg", 1);
    }

    //向对方发图片权限
    public static int send_img() {
        return PreferencesManager.getInstance().getInt("send_img", 1);
    }

    //向对方发送语音权限
    public static int send_voice() {
        return PreferencesManager.getInstance()
                .getInt("send_voice", 1);
    }

    //向对方发送视频权限
    public static int send_video() {
        return PreferencesManager.getInstance()
                .getInt("send_video", 1);
    }

    //向对方发送语音通话请求
    public static int send_voice_call() {
        return PreferencesManager.getInstance()
                .getInt("send_voice_call", 1);
    }

    //向对方发送视频通话请求权限
    public static int send_video_call() {
        return PreferencesManager.getInstance()
                .getInt("send_video_call", 1);
    }

    /**
     * 获取是否实名认证
     *
     * @return
     */
    public static boolean isRealInfo() {
        // Returns false until the flag has been stored as true.
        return PreferencesManager.getInstance().getBoolean("renzheng",false);
    }

    public static Boolean isCertification() {
        // Only a stored 1 counts as certified; the default 0 and any other value give false.
        return PreferencesManager.getInstance().getInt("certification", 0) == 1;
    }
}
