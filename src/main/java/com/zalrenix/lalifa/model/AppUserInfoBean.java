/*
 * Pairs a long id with a nested UserBean, and both extend BaseBean, so the whole object can go
 * through Java serialization.
 */
package com.zalrenix.lalifa.model;

public class AppUserInfoBean extends BaseBean {
    private long id;
    private UserBean userInfo;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
