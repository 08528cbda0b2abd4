/*
 * Carries one user's daily task state. Besides id and uid, it holds five LevelInBean task entries
 * with a finish flag and exp each.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/**
 * 每日任务
 */


public class DayBean extends BaseBean {


    private int id;
    private int uid;
    /**
     * Like the other task fields, this is null until set, and callers reading the flag or exp must
     * check for null first.
     */
    private LevelInBean login;
    private LevelInBean give_gift;
    private LevelInBean forwarding;
    private LevelInBean task_publish;
    private LevelInBean five_minute_watch;
    /**
     * Kept as a raw string with no parsing or format checks. Any date handling is left to the
     * caller.
     */
    private String created_at;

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

    public LevelInBean getLogin() {
        return login;
    }

    public void setLogin(LevelInBean login) {
        this.login = login;
    }

    public LevelInBean getGive_gift() {
        return give_gift;
    }

    public void setGive_gift(LevelInBean give_gift) {
        this.give_gift = give_gift;
    }

    public LevelInBean getForwarding() {
        return forwarding;
    }

    public void setForwarding(LevelInBean forwarding) {
        this.forwarding = forwarding;
    }

    public LevelInBean getTask_publish() {
        return task_publish;
    }

    public void setTask_publish(LevelInBean task_publish) {
        this.task_publish = task_publish;
    }

    public LevelInBean getFive_minute_watch() {
        return five_minute_watch;
    }

    public void setFive_minute_watch(LevelInBean five_minute_watch) {
        this.five_minute_watch = five_minute_watch;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

}
