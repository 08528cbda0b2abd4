/*
 * Drives registration end to end on the emulated device against the stub server: `registerScreen`
 * reaches the register form from the login screen, `register` fills it with a fresh SMS code and
 * returns the profile screen, and each test then checks the server's stored record.
 * `registerWithSmsCode` walks the validation toasts in the order the form raises them, then
 * switches the server address mid-registration to show that IM connection retries stop.
 * `completeProfile` fills every profile field and checks what the server saved. `imFailures` reads
 * the RongIM log that both paths write.
 */
package com.zalrenix.lalifa.account;

import android.app.Activity;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.ui.TabsActivity;
import com.zalrenix.lalifa.ui.login.RegisterActivity;
import com.zalrenix.lalifa.ui.login.SetInfoActivity;
import com.zalrenix.lalifa.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import io.rong.imkit.RongIM;
import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register with an SMS code, complete the profile. */
public class RegisterTest extends AccountTest {

    /**
     * Opens the login screen, taps its register link and returns whichever activity that link
     * started.
     */
    private Activity registerScreen() {
        Activity login = loginScreen();
        tap(login, R.id.register_tv);
        return follow();
    }

    /**
     * Fills all four fields with a code really sent for `phone`, using the same password twice so
     * that only the phone and code can fail, and expects the profile screen next.
     */
    private SetInfoActivity register(Activity reg, String phone) {
        type(reg, R.id.phone_ed, phone);
        type(reg, R.id.code_ed, sendCode(reg, reg.findViewById(R.id.code_tv), phone));
        type(reg, R.id.pass_ed, "abc123");
        type(reg, R.id.pass_ed2, "abc123");
        tap(reg, R.id.login_tv);
        return next(reg);
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        // Seeds an existing account under the lock the stub server also takes, so the first
        // registration attempt below hits the already-registered toast.
        synchronized (SERVER.db) {
            SERVER.db.newUser("13000000010");
        }
        Activity reg = registerScreen();
        assertTrue(reg instanceof RegisterActivity);
        // Asking for a code with an empty phone field must raise the empty-phone toast before any
        // code is sent.
        tap(reg, R.id.code_tv);
        waitForToast("手机号不能为空");
        type(reg, R.id.phone_ed, "13000000010");
        type(reg, R.id.code_ed, sendCode(reg, reg.findViewById(R.id.code_tv), "13000000010"));
        type(reg, R.id.pass_ed, "abc123");
        type(reg, R.id.pass_ed2, "abc124");
        tap(reg, R.id.login_tv);
        waitForToast("两次输入密码不一致，请重新输入");
        type(reg, R.id.pass_ed2, "abc123");
        tap(reg, R.id.login_tv);
        waitForToast("该手机号已注册");

        // A code is sent for the new number but a wrong one is typed, so the wrong-code toast is
        // checked separately from the phone checks.
        type(reg, R.id.phone_ed, "13000000011");
        sendCode(reg, reg.findViewById(R.id.code_tv), "13000000011");
        type(reg, R.id.code_ed, "abcdef");
        tap(reg, R.id.login_tv);
        waitForToast("验证码错误");
        // the device goes offline as the registration answers: the IM connection is tried three times, not without end
        type(reg, R.id.code_ed, sendCode(reg, reg.findViewById(R.id.code_tv), "13000000011"));
        // The click goes straight to the view; the server address is changed only on the next
        // line, after the registration request is already under way.
        reg.findViewById(R.id.login_tv).performClick();
        // Port 9 on the loopback address has nothing of the stub behind it, so every later
        // connection from the app fails.
        System.setProperty(UserApi.SERVER_PROPERTY, "http://127.0.0.1:9");
        assertTrue(next(reg) instanceof SetInfoActivity);
        // Reaching three failures alone is not enough: the half-second sleep and the idle that
        // follow give a fourth attempt time to run, and the count must still be 3.
        waitFor("IM given up", () -> imFailures() == 3);
        Thread.sleep(500);
        idle();
        assertEquals(3, imFailures());
        Map<String, Object> u = user("13000000011");
        // The stub keeps passwords apart from user rows, keyed by the uid converted with `Db.i`.
        assertEquals("abc123", SERVER.db.passwords.get(Db.i(u.get("uid"))));
        assertTrue(UserUtil.isLogin());
    }

    @Test
    public void completeProfile() {
        SetInfoActivity s = register(registerScreen(), "13000000012");
        // the IM cache holds the new user under their IM id
        waitFor("own IM info", () -> RongIM.getInstance().getUserInfo(String.valueOf(user("13000000012").get("unique_id"))) != null);
        s.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("你还没有完善个人信息，请完善", ((android.widget.TextView) inDialog(R.id.content_tv)).getText().toString());
        // Confirming the reminder dialog must leave the profile screen open rather than finish it.
        tap(inDialog(R.id.sure_tv));
        assertFalse(s.isFinishing());
        tap(s, R.id.sure_tv);
        waitForToast("请选择头像");
        tap(s, R.id.icon_rl);
        pick(s);
        // The avatar upload finishes at an unknown time, so save is tapped again until the avatar
        // check passes and the next check, the nickname toast, appears.
        waitFor("avatar uploaded", () -> {
            tap(s, R.id.sure_tv);
            return "请输入昵称".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        type(s, R.id.name_ed, "小雨");
        // Interests cannot be chosen before a gender, so this tap only raises the gender toast.
        tap(s, R.id.xingqu_ll);
        waitForToast("请选择性别");
        tap(s, R.id.gender_ll);
        // The gender dialog first shows a warning that has to be confirmed before the gender list
        // appears.
        assertEquals("性别一但选定，无法修改", ((android.widget.TextView) inDialog(R.id.content_tv)).getText().toString());
        tap(inDialog(R.id.sure_tv));
        choose(1);
        tap(s, R.id.love_ll);
        choose(0);
        tap(s, R.id.qingqu_ll);
        choose(3);
        tap(s, R.id.sheng_ll);
        choose(1, 0, 1);
        type(s, R.id.hight_ed, "165");
        type(s, R.id.weight_ed, "50");
        // an interest from the male list does not stay once the gender turns female
        tap(s, R.id.gender_ll);
        choose(0);
        tap(s, R.id.xingqu_ll);
        choose(1);
        tap(s, R.id.gender_ll);
        choose(1);
        // Switching gender must empty the interest field, and the save below then stops at the
        // interests toast.
        assertEquals("", ((android.widget.TextView) s.findViewById(R.id.xingqu_tv)).getText().toString());
        tap(s, R.id.sure_tv);
        waitForToast("请选择情趣爱好");
        tap(s, R.id.xingqu_ll);
        choose(2);
        tap(s, R.id.shengri_tv);
        choose(1995, 6, 15);
        tap(s, R.id.sure_tv);
        assertTrue(next(s) instanceof TabsActivity);

        Map<String, Object> u = user("13000000012");
        assertEquals("小雨", u.get("nickname"));
        assertEquals(1, u.get("sex"));
        assertEquals("广州市", u.get("city"));
        assertEquals("越秀区", u.get("area"));
        assertEquals("1995-06-15", u.get("birthday"));
        assertEquals(7, u.get("sex_interest"));
        assertEquals(3, u.get("sex_role"));
        // The avatar key must name a file the stub really received, not just any string.
        assertTrue(SERVER.db.files.containsKey(u.get("avatar")));
    }

    /**
     * Counts only the network-unavailable errors RongIM logged, one for each failed connect
     * attempt.
     */
    private static long imFailures() {
        return ShadowLog.getLogsForTag("RongIM").stream().filter(l -> l.msg.equals("RC_NET_UNAVAILABLE--onError")).count();
    }
}
