/*
 * Holds one customer service contact: a text id, a nickname, an avatar and service_qq. All are
 * Strings with plain getters and setters.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Customer service account. */
public class KefuBean extends BaseBean {
    /**
     * unique_id is text, unlike the int ids of the other beans here.
     */
    private String unique_id;
    private String nickname;
    private String avatar;
    /**
     * Every field is null until set.
     */
    private String service_qq;

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getService_qq() {
        return service_qq;
    }

    public void setService_qq(String service_qq) {
        this.service_qq = service_qq;
    }
}
