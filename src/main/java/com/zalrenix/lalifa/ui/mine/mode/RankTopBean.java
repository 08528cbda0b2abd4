/*
 * Groups four RankBean lists, for today, yestoday, week and month. The getters return the stored
 * list objects themselves.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

public class RankTopBean extends BaseBean {


    /**
     * Each of the four lists is null until its setter is called, and it may be empty.
     */
    private List<RankBean> todayList;
    private List<RankBean> yestodayList;
    private List<RankBean> weekList;
    private List<RankBean> monthList;

    public List<RankBean> getTodayList() {
        return todayList;
    }

    public void setTodayList(List<RankBean> todayList) {
        this.todayList = todayList;
    }

    public List<RankBean> getYestodayList() {
        return yestodayList;
    }

    public void setYestodayList(List<RankBean> yestodayList) {
        this.yestodayList = yestodayList;
    }

    public List<RankBean> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<RankBean> weekList) {
        this.weekList = weekList;
    }

    public List<RankBean> getMonthList() {
        return monthList;
    }

    public void setMonthList(List<RankBean> monthList) {
        this.monthList = monthList;
    }
}
