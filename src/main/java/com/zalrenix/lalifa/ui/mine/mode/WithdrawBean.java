/*
 * Holds withdrawal limits as two ints and a notice text, with plain getters and setters.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** Withdraw limits and notice. */
public class WithdrawBean extends BaseBean {
    private int min_withdraw;
    /**
     * Nothing here checks that min_withdraw is at most max_withdraw. Both are 0 when absent.
     */
    private int max_withdraw;
    private String withdraw_info;

    public int getMin_withdraw() {
        return min_withdraw;
    }

    public void setMin_withdraw(int min_withdraw) {
        this.min_withdraw = min_withdraw;
    }

    public int getMax_withdraw() {
        return max_withdraw;
    }

    public void setMax_withdraw(int max_withdraw) {
        this.max_withdraw = max_withdraw;
    }

    public String getWithdraw_info() {
        return withdraw_info;
    }

    public void setWithdraw_info(String withdraw_info) {
        this.withdraw_info = withdraw_info;
    }
}
