package com.zalrenix.lalifa;

import android.app.Application;

import com.zalrenix.base.AppManager;

/**
 * The app's process: the context of PreferencesManager and the set-up of the services.
 */
public class AppApplication extends Application {
    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /** Closes every open screen. */
    public void exit() {
        AppManager.getAppManager().finishAllActivity();
    }
}
