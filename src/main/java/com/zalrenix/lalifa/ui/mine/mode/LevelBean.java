/*
 * Groups the level page data into three references: a nested LevelNumBean with the level numbers,
 * plus achieve and day parts typed AchieveBean and DayBean. The outer class only stores these and
 * hands them out.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Level page: level, achievements and daily tasks. */
public class LevelBean extends BaseBean {
    private LevelNumBean level;
    private AchieveBean achieve;
    private DayBean day;

    public LevelNumBean getLevel() {
        return level;
    }

    public void setLevel(LevelNumBean level) {
        this.level = level;
    }

    public AchieveBean getAchieve() {
        return achieve;
    }

    public void setAchieve(AchieveBean achieve) {
        this.achieve = achieve;
    }

    public DayBean getDay() {
        return day;
    }

    public void setDay(DayBean day) {
        this.day = day;
    }

    /** Current level, experience and experience still needed. */
    public static class LevelNumBean extends BaseBean {
        /**
         * LevelNumBean is a static nested class, so it can be created without an outer LevelBean.
         */
        private int level;
        private int exp;
        /**
         * next_need is stored as given and not derived from exp. For example, exp 120 with
         * next_need 80 is kept with no check between them.
         */
        private int next_need;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getExp() {
            return exp;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public int getNext_need() {
            return next_need;
        }

        public void setNext_need(int next_need) {
            this.next_need = next_need;
        }
    }
}
