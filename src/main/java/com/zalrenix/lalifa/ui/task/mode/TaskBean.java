/*
 * Holds one task as parsed data, with only plain getters and setters. It carries ids, a status
 * code and its label, text fields, a reward price, a place with street and coordinates, a
 * distance, four times, a failure reason, a collect flag and a UserInfoBean.
 */
package com.zalrenix.lalifa.ui.task.mode;

import com.zalrenix.lalifa.model.BaseBean;
import com.zalrenix.lalifa.ui.home.mode.UserInfoBean;

/** Task with place, reward, deadline and state. */
public class TaskBean extends BaseBean {
    private int task_id;
    private int uid;
    /**
     * status is a bare int. status_label carries its display text, so screens can show the label
     * without mapping codes.
     */
    private int status;
    private String status_label;
    private String content;
    private String remark;
    /**
     * price is a String, for example "20.00", kept exactly as given. Parse it before any
     * arithmetic.
     */
    private String price;
    private String location;
    private String street;
    /**
     * lat and lng are Strings, so map code must parse them. Double.parseDouble throws on empty or
     * malformed text.
     */
    private String lat;
    private String lng;
    /**
     * distance is the only double field and defaults to 0.0 when the data omits it. Its unit is
     * not fixed here.
     */
    private double distance;
    /**
     * All four times stay as unparsed text and are null when the data omits them.
     */
    private String created_at;
    private String expired_at;
    private String order_at;
    private String complete_at;
    /**
     * fail_reason is null unless the data supplies one.
     */
    private String fail_reason;
    private boolean is_collect;
    /**
     * user is null when the data leaves it out.
     */
    private UserInfoBean user;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_label() {
        return status_label;
    }

    public void setStatus_label(String status_label) {
        this.status_label = status_label;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }

    public String getOrder_at() {
        return order_at;
    }

    public void setOrder_at(String order_at) {
        this.order_at = order_at;
    }

    public String getComplete_at() {
        return complete_at;
    }

    public void setComplete_at(String complete_at) {
        this.complete_at = complete_at;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    /**
     * The boolean getter is isIs_collect, formed by putting the is prefix before the field name
     * is_collect.
     */
    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
