/*
 * Holds the fields of a login reply with plain getters and setters; no field is checked or derived
 * here.
 */
package com.zalrenix.lalifa.model;

/** Login reply: user id, tokens and profile basics. */
public class LoginBean extends BaseBean {
    /**
     * The user id is an int and stays 0 until set.
     */
    private int uid;
    /**
     * Kept separate from rong_token; each has its own getter and setter, and neither is checked
     * here.
     */
    private String token;
    private String rong_token;
    private String nickname;
    /**
     * avatar is stored as a plain string; nothing here checks its form.
     */
    private String avatar;
    private String sign;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRong_token() {
        return rong_token;
    }

    public void setRong_token(String rong_token) {
        this.rong_token = rong_token;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
