/*
 * Delivers at most one position per startLocation call, on the main thread. startLocation sets
 * started and posts a task to the main looper. The task reports only if started is still true and
 * a listener is set, and it clears started before reporting. Calling stopLocation, initLocation or
 * destroyLocation before the posted task runs cancels the report.
 */
package com.zalrenix.lalifa.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

/**
 * One-shot positioning. The device's position and its place names come from the setting
 * lalifa.location ("longitude,latitude,province,city,district"); the callback gets
 * (longitude, latitude, location, success, address).
 */
public class AmapLocationUtil {
    public static final String LOCATION_PROPERTY = "lalifa.location";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private onCallBackListener listener;
    private boolean started;

    public interface onCallBackListener {
        void onCallBack(double longitude, double latitude, AMapLocation location, boolean isSucdess, String address);
    }

    /**
     * The activity is neither stored nor used.
     */
    public AmapLocationUtil(Activity activity) {
    }

    public void setOnCallBackListener(onCallBackListener listener) {
        this.listener = listener;
    }

    public void initLocation() {
        started = false;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With the default value, the split gives five parts. The callback then gets
                // longitude 116.397, latitude 39.909 and address 北京市北京市东城区.
                String[] f = System.getProperty(LOCATION_PROPERTY, "116.397,39.909,北京市,北京市,东城区").split(",");
                if (!started || listener == null) return;
                started = false;
                // Fewer than five parts reports failure with zero coordinates, no location and an
                // empty address. A non-numeric first or second part makes parseDouble throw
                // instead.
                if (f.length < 5) {
                    listener.onCallBack(0, 0, null, false, "");
                    return;
                }
                AMapLocation location = new AMapLocation("setting");
                location.setLongitude(Double.parseDouble(f[0]));
                location.setLatitude(Double.parseDouble(f[1]));
                location.setProvince(f[2]);
                location.setCity(f[3]);
                location.setDistrict(f[4]);
                location.setCountry("中国");
                location.setAddress(f[2] + f[3] + f[4]);
                listener.onCallBack(location.getLongitude(), location.getLatitude(), location, true, location.getAddress());
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void destroyLocation() {
        started = false;
        listener = null;
    }
}
