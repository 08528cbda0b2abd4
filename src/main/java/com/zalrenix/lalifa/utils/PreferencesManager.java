/*
 * Stores app settings, a search history and login keys in one SharedPreferences file opened in
 * mode 0, which is MODE_PRIVATE. Every method reopens that file from the context and writes with
 * commit(), which saves synchronously and returns whether the write succeeded. getInstance lazily
 * builds one shared instance on the application context, but the public constructor can also build
 * other instances over the same file.
 */
package com.zalrenix.lalifa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrenix.lalifa.AppApplication;
import com.zalrenix.lalifa.model.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class PreferencesManager {
    private static PreferencesManager instance_ = null;

    private Context context_;
    /**
     * Every method here uses this one file name, so keys from all callers share one namespace.
     */
    private final String PREFERENCE_NAME = "cartoonthinker_pre";

    public PreferencesManager(Context context) {
        this.context_ = context;
    }

    public static PreferencesManager getInstance() {
        if (instance_ == null) {
            instance_ = new PreferencesManager(AppApplication.getInstance());
        }
        return instance_;
    }

    public void clearData(String name) {
        context_.getSharedPreferences(PREFERENCE_NAME, 0).edit().remove(name).commit();
    }


    public boolean putInt(String name, int value) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).edit().putInt(name, value).commit();
    }

    public int getInt(String name, int defaultValue) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).getInt(name, defaultValue);
    }


    public boolean putLong(String name, long value) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).edit().putLong(name, value).commit();
    }

    public long getLong(String name, long defaultValue) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).getLong(name, defaultValue);
    }

    public boolean putString(String name, String value) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).edit().putString(name, value).commit();
    }

    public String getString(String name, String defaultValue) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).getString(name, defaultValue);
    }

    public boolean putFloat(String name, Float f) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).edit().putFloat(name, f).commit();
    }

    /**
     * The Float default is unboxed, so passing null throws NullPointerException; putFloat follows
     * the same rule for its value.
     */
    public Float getFloat(String name, Float value) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).getFloat(name, value);
    }

    /**
     * 是否为第一次登入
     */
    public void setFirstTime(boolean firsttime) {
        this.putBoolean("firsttime", firsttime);
    }

    public boolean getFirstTime() {
        // Reads true until setFirstTime stores a value, and getProtcal below defaults the same
        // way.
        return this.getBoolean("firsttime", true);
    }

    /**
     * 协议标记
     */
    public void setProtcal(boolean protcal) {
        this.putBoolean("protcal", protcal);
    }

    public boolean getProtcal() {
        return this.getBoolean("protcal", true);
    }

    public boolean putBoolean(String name, boolean value) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).edit().putBoolean(name, value).commit();
    }

    public boolean getBoolean(String name, boolean bool) {
        return context_.getSharedPreferences(PREFERENCE_NAME, 0).getBoolean(name, bool);
    }

    /**
     * No setter in this class writes "message", so it changes only through putBoolean("message",
     * ...) and reads true until then.
     */
    public boolean isShowMessage() {
        return this.getBoolean("message", true);
    }

    /**
     * Writes historySize and then history_0 to history_{n-1} in one commit. Entries beyond n left
     * over from a longer earlier list stay in the file, but getArray reads only up to historySize.
     */
    public boolean setArray(List<SearchBean> array) {
        SharedPreferences sharedPreferences = context_.getSharedPreferences(PREFERENCE_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("historySize", array.size());
        for (int i = 0; i < array.size(); i++) {
            editor.remove("history_" + i);
            editor.putString("history_" + i, array.get(i).getName());
        }
        return editor.commit();
    }

    public List<SearchBean> getArray() {
        List<SearchBean> list = new ArrayList<SearchBean>();
        SharedPreferences sharedPreferences = context_.getSharedPreferences(PREFERENCE_NAME, 0);
        list.clear();
        int size = sharedPreferences.getInt("historySize", 0);
        for (int i = 0; i < size; i++) {
            SearchBean b = new SearchBean();
            // A missing entry yields a SearchBean whose name is "".
            String str_name = sharedPreferences.getString("history_" + i, "");
            b.setName(str_name);
            list.add(b);
        }
        return list;
    }

    public void clearList() {
        SharedPreferences sharedPreferences = context_.getSharedPreferences(PREFERENCE_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Reads the stored size before removing anything, because historySize is what tells how
        // many history_ keys exist; historySize itself is removed last.
        int size = sharedPreferences.getInt("historySize", 0);
        for (int i = 0; i < size; i++) {
            editor.remove("history_" + i);
            editor.commit();
        }
        editor.remove("historySize");
        editor.commit();
    }

    /**
     * Clears the search history first, then the four login keys below, through the passed context;
     * the first-time, protocol and all other keys stay.
     */
    public void clearAll(Context mContext) {
        clearList();
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(PREFERENCE_NAME, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("isLogin");
        editor.remove("loginUserId");
        editor.remove("userToken");
        editor.remove("shopId");
        editor.commit();
    }
}
