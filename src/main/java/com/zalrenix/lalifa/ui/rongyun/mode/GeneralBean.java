/*
 * Carries a sender and a receiver unique id as a Parcelable pair. writeToParcel writes the from id
 * and then the to id, and the Parcel constructor, called through CREATOR, reads them back in that
 * order.
 */
package com.zalrenix.lalifa.ui.rongyun.mode;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

public class GeneralBean implements Parcelable {

    private String from_unique_id;
    private String to_unique_id;

    public GeneralBean(String from_unique_id, String to_unique_id) {
        this.from_unique_id = from_unique_id;
        this.to_unique_id = to_unique_id;
    }

    /**
     * The read order must match writeToParcel. Swapping the two calls would exchange sender and
     * receiver after a round trip.
     */
    protected GeneralBean(Parcel in) {
        setFrom_unique_id(ParcelUtils.readFromParcel(in));
        setTo_unique_id(ParcelUtils.readFromParcel(in));
    }

    public String getFrom_unique_id() {
        return from_unique_id;
    }

    public void setFrom_unique_id(String from_unique_id) {
        this.from_unique_id = from_unique_id;
    }

    public String getTo_unique_id() {
        return to_unique_id;
    }

    public void setTo_unique_id(String to_unique_id) {
        this.to_unique_id = to_unique_id;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getFrom_unique_id());
        dest.writeString(getTo_unique_id());
    }

    /**
     * Entry point the platform uses to recreate instances and arrays from a Parcel.
     */
    public static final Creator<GeneralBean> CREATOR = new Creator<GeneralBean>() {
        @Override
        public GeneralBean createFromParcel(Parcel in) {
            return new GeneralBean(in);
        }

        @Override
        public GeneralBean[] newArray(int size) {
            return new GeneralBean[size];
        }
    };

}
