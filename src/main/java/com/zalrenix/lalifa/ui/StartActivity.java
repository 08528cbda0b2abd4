package com.zalrenix.lalifa.ui;

import android.app.Activity;
import android.os.Bundle;

import com.zalrenix.base.manager.UiManager;
import com.zalrenix.lalifa.ui.common.PrivacyActivity;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;

/**
 * The launcher: the agreement until it is accepted, else the main screen when logged in, else login.
 */
public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check comes first, so while the flag is set the agreement screen shows before login
        // or the main screen.
        if (PreferencesManager.getInstance().getProtcal()) {
            UiManager.switcher(this, PrivacyActivity.class);
        } else if (UserUtil.isLogin()) {
            UiManager.switcher(this, TabsActivity.class);
        } else {
            UiManager.switcher(this, LoginActivity.class);
        }
        // The launcher closes itself, so Back from the next screen does not return here.
        finish();
    }
}
