/*
 * Holds the parameters that one payment request needs, as plain fields with getters and setters.
 * No field is checked or computed here.
 */
package com.zalrenix.lalifa.ui.mine.mode;

import com.zalrenix.lalifa.model.BaseBean;

/** WeChat pay request parameters. */
public class PayBean extends BaseBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is the only numeric field. As a long, it holds values in seconds or milliseconds
     * alike.
     */
    private long timestamp;
    /**
     * sign is stored as given. Changing another field afterwards leaves sign unchanged.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
