/*
 * Wraps one string, user_rule, with a plain getter and setter and no validation.
 */
package com.zalrenix.lalifa.model;

public class ParamsBean extends BaseBean {
    //注册协议
    private String user_rule;

    public String getUser_rule() {
        return user_rule;
    }

    public void setUser_rule(String user_rule) {
        this.user_rule = user_rule;
    }
}
