/*
 * Holds the four text fields of a flash message (image URL, content, look status and message id)
 * and carries them between Android components as a Parcelable. writeToParcel writes the fields as
 * strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order.
 */
package com.zalrenix.lalifa.ui.rongyun.mode;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class FlashBean implements Parcelable {

    private String imageUrl;
    private String content;
    private String lookStatus;
    private String msg_id;

    public FlashBean(String imageUrl, String content, String lookStatus, String msg_id) {
        this.imageUrl = imageUrl;
        this.content = content;
        this.lookStatus = lookStatus;
        this.msg_id = msg_id;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * would shift values into the wrong fields.
     */
    protected FlashBean(Parcel in) {
        setImageUrl(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setLookStatus(ParcelUtils.readFromParcel(in));
        setMsg_id(ParcelUtils.readFromParcel(in));
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLookStatus() {
        return lookStatus;
    }

    public void setLookStatus(String lookStatus) {
        this.lookStatus = lookStatus;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. Every field is written as a plain string, nulls included.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getImageUrl());
        dest.writeString(getContent());
        dest.writeString(getLookStatus());
        dest.writeString(getMsg_id());
    }

    /**
     * Required by the Parcelable contract: the platform uses it to rebuild instances and arrays
     * when unparcelling.
     */
    public static final Creator<FlashBean> CREATOR = new Creator<FlashBean>() {
        @Override
        public FlashBean createFromParcel(Parcel in) {
            return new FlashBean(in);
        }

        @Override
        public FlashBean[] newArray(int size) {
            return new FlashBean[size];
        }
    };
}
