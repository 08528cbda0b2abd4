/*
 * Holds what a third-party login returns: uid, two separate tokens, the is_new flag and infoStr,
 * each with a getter and setter and no checks.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Third-party login reply; infoStr is the auth request string when a sign-in must follow. */
public class ThirdBean extends BaseBean {
    private int uid;
    private String token;
    private String rongcloud_token;
    /**
     * A new instance reads false here, so a flag that was never set looks the same as an existing
     * account to any code that tests isIs_new.
     */
    private boolean is_new;
    private String infoStr;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRongcloud_token() {
        return rongcloud_token;
    }

    public void setRongcloud_token(String rongcloud_token) {
        this.rongcloud_token = rongcloud_token;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public String getInfoStr() {
        return infoStr;
    }

    public void setInfoStr(String infoStr) {
        this.infoStr = infoStr;
    }
}
