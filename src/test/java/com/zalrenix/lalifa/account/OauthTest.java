/*
 * Drives third-party sign-in from the login screen. signInWith puts the account id into a system
 * property, taps a provider button and returns the next screen. bind fills the phone, types the
 * code that sendCode returns and taps login_tv. A first sign-in with an unknown account must lead
 * to BindPhoneActivity and then SetInfoActivity, with an oauth row for that provider and the new
 * uid in SERVER.db. A repeat sign-in with the same account must go straight to TabsActivity. Every
 * read of SERVER.db is done while holding its lock.
 */
package com.zalrenix.lalifa.account;

import android.app.Activity;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.login.BindPhoneActivity;
import com.zalrenix.lalifa.ui.login.SetInfoActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;

import org.junit.Test;

import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WeChat / QQ, Alipay sign-in, binding a phone after the first one. */
public class OauthTest extends AccountTest {

    /**
     * The property is set before the tap, so it is already in place when the button is handled;
     * next gives the screen that follows the tap.
     */
    private Activity signInWith(Activity screen, int button, String account) {
        System.setProperty("lalifa.oauth.account", account);
        tap(screen, button);
        return next(screen);
    }

    private Activity bind(Activity b, String phone) {
        type(b, R.id.phone_ed, phone);
        // sendCode is given the code_tv view and the phone, and its return value is what goes into
        // code_ed.
        type(b, R.id.code_ed, sendCode(b, b.findViewById(R.id.code_tv), phone));
        tap(b, R.id.login_tv);
        return next(b);
    }

    @Test
    public void wechatFirstTimeThenAgain() {
        Activity b = signInWith(loginScreen(), R.id.wx_ll, "wx-030");
        assertTrue(b instanceof BindPhoneActivity);
        assertTrue(bind(b, "13000000030") instanceof SetInfoActivity);
        Map<String, Object> u = user("13000000030");
        synchronized (SERVER.db) {
            assertNotNull(SERVER.db.find("oauth", "type", "wechat", "uid", u.get("uid")));
        }
        // With isLogin cleared, the second sign-in starts from the login screen again. The same
        // wx-030 account must now skip binding, and loginUserId must equal the uid it was bound to
        // above.
        PreferencesManager.getInstance().putBoolean("isLogin", false);
        assertTrue(signInWith(loginScreen(), R.id.wx_ll, "wx-030") instanceof TabsActivity);
        assertEquals(Db.i(u.get("uid")), PreferencesManager.getInstance().getInt("loginUserId", 0));
    }

    @Test
    public void alipaySignIn() {
        Activity b = signInWith(loginScreen(), R.id.zfb_ll, "ali-031");
        assertTrue(b instanceof BindPhoneActivity);
        assertTrue(bind(b, "13000000031") instanceof SetInfoActivity);
        synchronized (SERVER.db) {
            assertNotNull(SERVER.db.find("oauth", "type", "alipay", "uid", user("13000000031").get("uid")));
        }
    }

    @Test
    public void qqBindsRegisteredPhoneAndMerges() {
        // The phone is registered with a password before the QQ sign-in, so binding to it meets an
        // existing account.
        int uid;
        synchronized (SERVER.db) {
            uid = Db.i(SERVER.db.newUser("13000000032").get("uid"));
            SERVER.db.passwords.put(uid, "123456");
        }
        Activity login = loginScreen();
        tap(login, R.id.code_login_tv);
        Activity b = signInWith(follow(), R.id.qq_ll, "qq-032");
        assertTrue(b instanceof BindPhoneActivity);
        // Holds the uid that is logged in before binding. After the merge, loginUserId must be the
        // older uid, and the server must have no user under this one.
        int temp = PreferencesManager.getInstance().getInt("loginUserId", 0);
        tap(b, R.id.login_tv);
        waitForToast("请输入手机号");
        type(b, R.id.phone_ed, "13000000032");
        sendCode(b, b.findViewById(R.id.code_tv), "13000000032");
        tap(b, R.id.login_tv);
        waitForToast("请输入验证码");
        // Types a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000. Either way the wrong-code toast follows.
        type(b, R.id.code_ed, "000000".equals(code("13000000032")) ? "111111" : "000000");
        tap(b, R.id.login_tv);
        waitForToast("验证码错误");
        assertTrue(bind(b, "13000000032") instanceof TabsActivity);
        waitForToast("您输入的手机号已注册,账号数据已合并");
        assertEquals(uid, PreferencesManager.getInstance().getInt("loginUserId", 0));
        synchronized (SERVER.db) {
            assertNull(SERVER.db.user(temp));
            assertNotNull(SERVER.db.find("oauth", "type", "qq", "uid", uid));
        }
    }
}
