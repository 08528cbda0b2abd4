/*
 * Stores the signed-in user's phone, nickname, token, login flag and id as preference entries, and
 * resets them to empty, false and zero; UserUtil reads isLogin, userToken and loginUserId back.
 */
package com.zalrenix.lalifa.utils;

import com.zalrenix.lalifa.model.UserBean;

public class UserDaoUtil {
    /**
     * A null user still writes every key with empty strings, false and 0, which has the same
     * effect as deleteAll.
     */
    public void insertInTx(UserBean user) {

        PreferencesManager.getInstance()
                .putString("userNumber", user != null ? user.getPhone() : "");
        PreferencesManager.getInstance()
                .putString("userName", user != null ? user.getNickName() : "");
        PreferencesManager.getInstance().putString("userToken", user != null ? user.getToken() : "");
        PreferencesManager.getInstance().putBoolean("isLogin", user != null);
        PreferencesManager.getInstance().putLong("loginUserId", user != null ? user.getUserId() : 0);
    }

    public void update(UserBean user) {

    }

    public void deleteAll() {
        PreferencesManager.getInstance().putString("userNumber", "");
        PreferencesManager.getInstance().putString("userName", "");
        PreferencesManager.getInstance().putString("userToken", "");
        PreferencesManager.getInstance().putBoolean("isLogin", false);
        PreferencesManager.getInstance().putLong("loginUserId", 0);
    }


    public UserBean getDbUserData() {

        // Returns a new empty UserBean without reading any stored preference entry.
        return new UserBean();
    }
}
