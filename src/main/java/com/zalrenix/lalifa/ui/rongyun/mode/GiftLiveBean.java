/*
 * Holds a gift image URL and a text content as a Parcelable with two string fields. writeToParcel
 * writes the URL and then the content, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order.
 */
package com.zalrenix.lalifa.ui.rongyun.mode;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class GiftLiveBean implements Parcelable {

    private String giftUrl;
    private String content;

    public GiftLiveBean(String giftUrl, String content) {
        this.giftUrl = giftUrl;
        this.content = content;
    }

    /**
     * The read order mirrors writeToParcel. Changing one side without the other would swap the URL
     * and the content.
     */
    protected GiftLiveBean(Parcel in) {
        setGiftUrl(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getGiftUrl());
        dest.writeString(getContent());
    }

    /**
     * Lets the platform rebuild instances and arrays from a Parcel.
     */
    public static final Creator<GiftLiveBean> CREATOR = new Creator<GiftLiveBean>() {
        @Override
        public GiftLiveBean createFromParcel(Parcel in) {
            return new GiftLiveBean(in);
        }

        @Override
        public GiftLiveBean[] newArray(int size) {
            return new GiftLiveBean[size];
        }
    };
}
