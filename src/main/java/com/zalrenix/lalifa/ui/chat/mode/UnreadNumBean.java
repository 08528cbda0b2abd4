/*
 * Carries five int counters under the BaseBean type, each with a plain getter and setter and no
 * checks or derived values.
 */
package com.zalrenix.lalifa.ui.chat.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class UnreadNumBean extends BaseBean {
    /**
     * Every counter starts at 0 and stays there until its setter runs; the setters accept any int,
     * negatives included.
     */
    private int new_friends;
    private int like;
    private int at;
    private int comments;
    private int system;


    public int getNew_friends() {
        return new_friends;
    }

    public void setNew_friends(int new_friends) {
        this.new_friends = new_friends;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getAt() {
        return at;
    }

    public void setAt(int at) {
        this.at = at;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }
}
