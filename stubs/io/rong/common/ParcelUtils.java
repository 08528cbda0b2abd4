/* Stand-in for RongCloud IM's ParcelUtils (not served here): only the members lalifa calls. */
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> c) {
        return (T) in.readParcelable(c.getClassLoader());
    }

    public static void writeToParcel(Parcel out, String s) {
        out.writeString(s);
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T p) {
        out.writeParcelable(p, 0);
    }
}
