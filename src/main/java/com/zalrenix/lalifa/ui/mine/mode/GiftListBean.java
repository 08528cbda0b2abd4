/*
 * Holds one gift record: two user ids, a count, a creation time, the GiftBean and two UserInfoBean
 * profiles. It has only plain getters and setters, with no logic linking the fields.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;

/** Gift sent or received. */
public class GiftListBean extends BaseBean {
    /**
     * uid pairs with user and to_uid with to_user. The ids stay 0 and the profiles stay null when
     * the data leaves them out.
     */
    private int uid;
    private int to_uid;
    private int num;
    /**
     * created_at is kept as text, unparsed.
     */
    private String created_at;
    private GiftBean gift;
    private UserInfoBean user;
    private UserInfoBean to_user;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public UserInfoBean getTo_user() {
        return to_user;
    }

    public void setTo_user(UserInfoBean to_user) {
        this.to_user = to_user;
    }
}
