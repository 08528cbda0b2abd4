/*
 * Holds one user's achievement record, keyed by id and uid. It has four LevelInBean entries, each
 * telling whether that achievement is finished and how much exp it gives.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/**
 * 成就
 */


public class AchieveBean extends BaseBean {


    private int id;
    private int uid;
    /**
     * Each of these four may be null if never set, so callers must check before reading is_finish
     * or exp.
     */
    private LevelInBean buy_vip;
    private LevelInBean real_check;
    private LevelInBean ten_friends;
    private LevelInBean set_info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public LevelInBean getBuy_vip() {
        return buy_vip;
    }

    public void setBuy_vip(LevelInBean buy_vip) {
        this.buy_vip = buy_vip;
    }

    public LevelInBean getReal_check() {
        return real_check;
    }

    public void setReal_check(LevelInBean real_check) {
        this.real_check = real_check;
    }

    public LevelInBean getTen_friends() {
        return ten_friends;
    }

    public void setTen_friends(LevelInBean ten_friends) {
        this.ten_friends = ten_friends;
    }

    public LevelInBean getSet_info() {
        return set_info;
    }

    public void setSet_info(LevelInBean set_info) {
        this.set_info = set_info;
    }
}
