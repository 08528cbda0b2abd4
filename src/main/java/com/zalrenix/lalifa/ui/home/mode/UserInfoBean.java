/*
 * Holds one user's profile as plain fields with getters and setters; CommentBean, DongtaiBean and
 * LiveBean embed it as their user. No method validates or derives anything, so each value is only
 * what was last set. A new instance reads 0 for ints and doubles, false for is_online and null for
 * Strings and albums.
 */
package com.zalrenix.lalifa.ui.home.mode;

import com.zalrenix.lalifa.model.BaseBean;

import java.util.List;

/** User profile as the server sends it. */
public class UserInfoBean extends BaseBean {
    private int uid;
    /**
     * A String id kept apart from the int uid; nothing here keeps the two consistent.
     */
    private String unique_id;
    private String nickname;
    private String avatar;
    /**
     * Stored as given; nothing derives or bounds the age.
     */
    private int age;
    /**
     * sex and the three sex_ fields below are bare ints with no allowed range defined here;
     * TuijianShaixuanBean keeps the same names as Strings.
     */
    private int sex;
    private int sex_interest;
    private int sex_preference;
    private int sex_role;
    private String city;
    /**
     * As in DongtaiBean, an unset distance reads 0.0 and looks the same as zero distance.
     */
    private double distance;
    /**
     * is_vip is an int, not a boolean, and setting it changes neither vip_type nor vip_expired_at.
     */
    private int is_vip;
    private int vip_type;
    /**
     * Times such as this one and last_logout_at are kept as unparsed strings.
     */
    private String vip_expired_at;
    private int level;
    /**
     * mcoin is a String rather than a number, so arithmetic on it needs parsing first, and a null
     * here makes such parsing fail.
     */
    private String mcoin;
    private String phone;
    private String sign;
    private int status;
    private String last_logout_at;
    /**
     * Set independently of last_logout_at, so the two can disagree.
     */
    private boolean is_online;
    /**
     * getAlbums returns the stored list itself, so adding or removing entries through it changes
     * this profile.
     */
    private List<String> albums;
    /**
     * The next four fields hold two account strings, each with a receiving QR code image
     * reference, and all are null until set.
     */
    private String alipay_account;
    private String alipay_receive_qrcode_img;
    private String wechat_account;
    private String wechat_receive_qrcode_img;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex_interest() {
        return sex_interest;
    }

    public void setSex_interest(int sex_interest) {
        this.sex_interest = sex_interest;
    }

    public int getSex_preference() {
        return sex_preference;
    }

    public void setSex_preference(int sex_preference) {
        this.sex_preference = sex_preference;
    }

    public int getSex_role() {
        return sex_role;
    }

    public void setSex_role(int sex_role) {
        this.sex_role = sex_role;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_type() {
        return vip_type;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getVip_expired_at() {
        return vip_expired_at;
    }

    public void setVip_expired_at(String vip_expired_at) {
        this.vip_expired_at = vip_expired_at;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMcoin() {
        return mcoin;
    }

    public void setMcoin(String mcoin) {
        this.mcoin = mcoin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLast_logout_at() {
        return last_logout_at;
    }

    public void setLast_logout_at(String last_logout_at) {
        this.last_logout_at = last_logout_at;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public void setAlbums(List<String> albums) {
        this.albums = albums;
    }

    public String getAlipay_account() {
        return alipay_account;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public String getAlipay_receive_qrcode_img() {
        return alipay_receive_qrcode_img;
    }

    public void setAlipay_receive_qrcode_img(String alipay_receive_qrcode_img) {
        this.alipay_receive_qrcode_img = alipay_receive_qrcode_img;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    public String getWechat_receive_qrcode_img() {
        return wechat_receive_qrcode_img;
    }

    public void setWechat_receive_qrcode_img(String wechat_receive_qrcode_img) {
        this.wechat_receive_qrcode_img = wechat_receive_qrcode_img;
    }
}
