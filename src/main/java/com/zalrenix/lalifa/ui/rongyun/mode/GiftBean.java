/*
 * Describes a gift: its image URL, text content, user name, count and an SVGA animation URL, all
 * kept as strings and passed between components as a Parcelable. Four constructors accept shorter
 * argument lists, and any field they skip stays null until a setter fills it. writeToParcel and
 * the Parcel constructor move the five fields in the same fixed order.
 */
package com.zalrenix.lalifa.ui.rongyun.mode;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class GiftBean implements Parcelable {

    private String giftUrl;
    private String content;
    private String username;
    /**
     * Kept as text, so a count such as 3 travels as the string "3". It is reached through getNum
     * and setNum.
     */
    private String number;
    private String svgaUrl;

    public GiftBean(String giftUrl, String content, String username, String number, String svgaUrl) {
        this.giftUrl = giftUrl;
        this.content = content;
        this.username = username;
        this.number = number;
        this.svgaUrl = svgaUrl;
    }

    /**
     * Leaves svgaUrl null. The shorter constructors below also leave number, and then username,
     * null.
     */
    public GiftBean(String giftUrl, String content, String username, String number) {
        this.giftUrl = giftUrl;
        this.content = content;
        this.username = username;
        this.number = number;
    }

    public GiftBean(String giftUrl, String content, String username) {
        this.giftUrl = giftUrl;
        this.content = content;
        this.username = username;
    }

    public GiftBean(String giftUrl, String content) {
        this.giftUrl = giftUrl;
        this.content = content;
    }

    /**
     * Must read giftUrl, content, username, number and svgaUrl in this order to mirror
     * writeToParcel. The fifth read relies on the writer having written all five fields.
     */
    protected GiftBean(Parcel in) {
        setGiftUrl(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUsername(ParcelUtils.readFromParcel(in));
        setNum(ParcelUtils.readFromParcel(in));
        setSvgaUrl(ParcelUtils.readFromParcel(in));
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getNum() {
        return number;
    }

    public void setNum(String number) {
        this.number = number;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all five fields even when a shorter constructor left some of them null, so the reader
     * always finds five slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getGiftUrl());
        dest.writeString(getContent());
        dest.writeString(getUsername());
        dest.writeString(getNum());
        dest.writeString(getSvgaUrl());
    }

    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel in) {
            return new GiftBean(in);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };
}
