/*
 * Wraps a single PayBean under pay_info, which is null until set.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

public class PayTopBean extends BaseBean {


    private PayBean pay_info;

    public PayBean getPay_info() {
        return pay_info;
    }

    public void setPay_info(PayBean pay_info) {
        this.pay_info = pay_info;
    }
}
