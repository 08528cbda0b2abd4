/*
 * Carries one user record: a UserInfoBean, relationship flags, counts, string-typed rank and gift
 * totals, and three chat-permission integers. Every field except the permission triple has a
 * getter and a setter. Those three have getters only in this class, so they start at 1 rather than
 * at Java's default of 0.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class InfoDetailBean extends BaseBean {
    private boolean is_shield;

    public boolean isIs_shield() {
        return is_shield;
    }

    public void setIs_shield(boolean is_shield) {
        this.is_shield = is_shield;
    }

    private int friends_apply;
    private String oss_domain;
    private boolean is_friends;
    private boolean is_focus;
    /**
     * Null until setUser is called, so callers must check before reading nested user fields.
     */
    private UserInfoBean user;

    /**
     * These int counts read 0 when never set, which a caller cannot tell apart from a real zero.
     */
    private int focus_num;
    private int fans_num;
    private int friends_num;
    /**
     * Unset boolean flags read false, the same as an explicit false.
     */
    private boolean is_recharge;

    private boolean realinfo;
    /**
     * The rank and gift totals are Strings, not numbers, so callers must parse them before doing
     * arithmetic or comparisons. They must also handle null, since none of these fields has an
     * initial value.
     */
    private String give_rank_num;
    private String receive_rank_num;
    private String total_receive_gift_mcoin;

    public int getFriends_apply() {
        return friends_apply;
    }

    public void setFriends_apply(int friends_apply) {
        this.friends_apply = friends_apply;
    }

    public String getOss_domain() {
        return oss_domain;
    }

    public void setOss_domain(String oss_domain) {
        this.oss_domain = oss_domain;
    }

    public boolean isIs_friends() {
        return is_friends;
    }

    public void setIs_friends(boolean is_friends) {
        this.is_friends = is_friends;
    }

    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public int getFocus_num() {
        return focus_num;
    }

    public void setFocus_num(int focus_num) {
        this.focus_num = focus_num;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }

    public int getFriends_num() {
        return friends_num;
    }

    public void setFriends_num(int friends_num) {
        this.friends_num = friends_num;
    }

    public boolean isIs_recharge() {
        return is_recharge;
    }

    public void setIs_recharge(boolean is_recharge) {
        this.is_recharge = is_recharge;
    }

    public boolean isRealinfo() {
        return realinfo;
    }

    public void setRealinfo(boolean realinfo) {
        this.realinfo = realinfo;
    }

    public String getGive_rank_num() {
        return give_rank_num;
    }

    public void setGive_rank_num(String give_rank_num) {
        this.give_rank_num = give_rank_num;
    }

    public String getReceive_rank_num() {
        return receive_rank_num;
    }

    public void setReceive_rank_num(String receive_rank_num) {
        this.receive_rank_num = receive_rank_num;
    }

    public String getTotal_receive_gift_mcoin() {
        return total_receive_gift_mcoin;
    }

    public void setTotal_receive_gift_mcoin(String total_receive_gift_mcoin) {
        this.total_receive_gift_mcoin = total_receive_gift_mcoin;
    }
    /** The chat permissions of the user (1 allowed). */
    private int send_img = 1, send_video_call = 1, send_voice_call = 1;

    /**
     * With no setter here, each of these returns its initial 1, the allowed value per the field
     * comment, unless the field is changed by means other than this class's methods.
     */
    public int getSend_img() {
        return send_img;
    }

    public int getSend_video_call() {
        return send_video_call;
    }

    public int getSend_voice_call() {
        return send_voice_call;
    }
}
