/*
 * Holds one row of a gift ranking: two user ids, the shown nickname, avatar and level, and
 * price_sum as text. Each field has a plain getter and setter.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Gift rank row. */
public class RankBean extends BaseBean {
    private int uid;
    /**
     * Both uid and to_uid are kept, and an id missing from the data stays 0.
     */
    private int to_uid;
    private String nickname;
    private String avatar;
    private int level;
    /**
     * price_sum is a String. Sorting it as text would put "9" after "10", so parse it before
     * ranking.
     */
    private String price_sum;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getPrice_sum() {
        return price_sum;
    }

    public void setPrice_sum(String price_sum) {
        this.price_sum = price_sum;
    }
}
