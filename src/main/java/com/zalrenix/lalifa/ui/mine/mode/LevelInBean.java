/*
 * Pairs a completion flag with an exp amount. When never set, they read as false and 0.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class LevelInBean extends BaseBean {

    private boolean is_finish;
    private int exp;

    public boolean isIs_finish() {
        return is_finish;
    }

    public void setIs_finish(boolean is_finish) {
        this.is_finish = is_finish;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }
}
