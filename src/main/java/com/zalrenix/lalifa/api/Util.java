package com.zalrenix.lalifa.api;

import com.zalrenix.lalifa.model.CityBean;
import com.zalrenix.lalifa.utils.PingYinUtil;

import java.util.List;

public class Util {
    /** Gives each region its pinyin and the capital of its first letter, for sorting and the letter index. */
    public static List<CityBean> getRegionPinYin(List<CityBean> list) {
        for (CityBean bean : list) {
            String py = PingYinUtil.getPingYin(bean.getName());
            bean.setPin_yin(py);
            bean.setCapital(py.isEmpty() ? "" : py.substring(0, 1).toUpperCase());
        }
        return list;
    }
}
