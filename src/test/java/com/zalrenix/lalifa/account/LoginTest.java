/*
 * Exercises the login screens through taps against the shared server: password login, including
 * refused and granted permissions and the stored district, login with an SMS code that expires,
 * and resetting a forgotten password and then logging in with it. Each test registers its own
 * phone, so rows on the shared server never collide.
 */
package com.zalrenix.lalifa.account;

import android.Manifest;
import android.app.Activity;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.login.ForgetActivity;
import com.zalrenix.lalifa.ui.login.LoginCodeActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password (location asked on opening), with an SMS code, reset a forgotten password. */
public class LoginTest extends AccountTest {

    @Test
    public void passwordLogin() {
        registered("13000000002");
        loginScreen();
        // With no permissions granted, the first opening of the login screen ends on a refusal
        // toast and saves no district under qu.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("权限拒绝"));
        assertNull(PreferencesManager.getInstance().getString("qu", null));
        // Launching again in the same test keeps prefs, because freshApp does not run in between;
        // with storage and location granted, the second opening stores the district the assertion
        // expects.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity login = launch();
        assertEquals("东城区", PreferencesManager.getInstance().getString("qu", null));
        tap(login, R.id.login_tv);
        waitForToast("请输入手机号");
        // The registered phone typed with spaces and a wrong password; the later successful login
        // with the same spaced form shows the spaces are accepted.
        type(login, R.id.phone_ed, "130 0000 0002");
        type(login, R.id.pass_ed, "654321");
        tap(login, R.id.login_tv);
        waitForToast("密码错误");
        // Only the phone changes and the wrong password stays in its field, so the
        // unregistered-phone toast shows the phone is checked before the password.
        type(login, R.id.phone_ed, "13000000999");
        tap(login, R.id.login_tv);
        waitForToast("该手机号未注册");
        // None of the failed attempts started a screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
        type(login, R.id.phone_ed, "130 0000 0002");
        type(login, R.id.pass_ed, "123456");
        tap(login, R.id.login_tv);
        assertTrue(next(login) instanceof TabsActivity);
        assertTrue(UserUtil.isLogin());
        // A fresh launch goes straight to the tabs, since the login is remembered.
        assertTrue(launch() instanceof TabsActivity);
    }

    @Test
    public void smsCodeLogin() {
        registered("13000000003");
        Activity login = loginScreen();
        tap(login, R.id.code_login_tv);
        Activity a = follow();
        assertTrue(a instanceof LoginCodeActivity);
        tap(a, R.id.code_tv);
        waitForToast("请输入手机号");
        type(a, R.id.phone_ed, "13000000003");
        type(a, R.id.pass_ed, sendCode(a, a.findViewById(R.id.code_tv), "13000000003"));
        synchronized (SERVER.db) {
            // Moves the captcha row's sent_at six minutes into the past so the code counts as
            // expired; the lock matches the server threads' access to the db.
            SERVER.db.find("captcha", "phone", "13000000003").put("sent_at", System.currentTimeMillis() - 6 * 60 * 1000);
        }
        tap(a, R.id.login_tv);
        waitForToast("验证码已过期，请重新获取");
        // A second sendCode gives a fresh code, which the login then accepts.
        type(a, R.id.pass_ed, sendCode(a, a.findViewById(R.id.code_tv), "13000000003"));
        tap(a, R.id.login_tv);
        assertTrue(next(a) instanceof TabsActivity);
        assertTrue(UserUtil.isLogin());
    }

    @Test
    public void resetForgottenPassword() {
        registered("13000000004");
        Activity login = loginScreen();
        tap(login, R.id.forget_tv);
        Activity f = follow();
        assertTrue(f instanceof ForgetActivity);
        tap(f, R.id.code_tv);
        waitForToast("手机号不能为空");
        type(f, R.id.phone_ed, "13000000004");
        type(f, R.id.code_ed, sendCode(f, f.findViewById(R.id.code_tv), "13000000004"));
        // new12 has five characters, one below the minimum of six.
        type(f, R.id.pass_ed, "new12");
        tap(f, R.id.login_tv);
        waitForToast("密码不能少于6位");
        type(f, R.id.pass_ed, "new123");
        type(f, R.id.pass_ed2, "new123");
        tap(f, R.id.login_tv);
        waitForToast("修改成功，请重新登录");
        // Success finishes the reset screen, leaving the login screen that is still held in login.
        assertTrue(f.isFinishing());

        type(login, R.id.phone_ed, "13000000004");
        type(login, R.id.pass_ed, "123456");
        tap(login, R.id.login_tv);
        // The old password is refused after the reset.
        waitForToast("密码错误");
        type(login, R.id.pass_ed, "new123");
        tap(login, R.id.login_tv);
        assertTrue(next(login) instanceof TabsActivity);
    }
}
