package com.zalrenix.lalifa.account;

import android.app.Activity;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J03: log in with phone and password. */
public class LoginTest extends AccountTest {

    @Test
    public void passwordLogin() {
        signIn("13000000001");
        Activity login = launch();
        assertTrue(login instanceof TabsActivity);
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        signIn("13000000002");
        PreferencesManager.getInstance().putBoolean("isLogin", false);
        Activity login = launch();
        tap(login, R.id.login_tv);
        waitForToast("请输入手机号");
        type(login, R.id.phone_ed, "130 0000 0002");
        tap(login, R.id.login_tv);
        waitForToast("请输入密码");
        type(login, R.id.pass_ed, "654321");
        tap(login, R.id.login_tv);
        waitForToast("密码错误");
        type(login, R.id.phone_ed, "13000000999");
        tap(login, R.id.login_tv);
        waitForToast("该手机号未注册");
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity());
    }
}
