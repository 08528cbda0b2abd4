/*
 * Each test signs in with its own phone. settings opens settings through the Mine tab, and safe
 * goes one screen further, waiting until phone_tv shows that phone. popup taps a row of the safety
 * screen and takes the latest dialog, and in finds views inside it. The tests check the client's
 * validation toasts in order and then the stub server's state: passwords and tokens, users by
 * phone, and stored files.
 */
package com.zalrenix.lalifa.account;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.login.LoginActivity;
import com.zalrenix.lalifa.ui.mine.AoutUsActivity;
import com.zalrenix.lalifa.ui.mine.SafeActivity;
import com.zalrenix.lalifa.ui.mine.SettingActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the Mine tab's settings: log out, settings and about, account safety. */
public class SettingsTest extends AccountTest {

    /**
     * Signs in, opens the Mine tab, taps mine_ll10 and returns the activity that follows.
     */
    private SettingActivity settings(String phone) {
        Activity main = signIn(phone);
        tap(main, R.id.tab_mine);
        tap(main, R.id.mine_ll10);
        return follow();
    }

    private SafeActivity safe(String phone) {
        SettingActivity s = settings(phone);
        tap(s, R.id.safe_ll);
        SafeActivity safe = follow();
        // The wait ends only when phone_tv shows this phone, so the profile is on screen before
        // any row is tapped.
        waitFor("profile", () -> phone.equals(((TextView) safe.findViewById(R.id.phone_tv)).getText().toString()));
        return safe;
    }

    /** Taps a row of the safety screen and returns the popup it opens. */
    private static Dialog popup(Activity a, int row) {
        tap(a, row);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Looks the id up in the dialog's own views; the caller's target type decides the view type,
     * and it is used for edit fields and buttons alike.
     */
    private static TextView in(Dialog d, int id) {
        return d.findViewById(id);
    }

    @Test
    public void logOut() {
        SettingActivity s = settings("13000000050");
        // sure_tv logs out. The login screen must follow, isLogin must be false and the token
        // cleared, and a relaunch must open LoginActivity as well.
        tap(s, R.id.sure_tv);
        assertTrue(follow() instanceof LoginActivity);
        assertFalse(UserUtil.isLogin());
        assertEquals("", UserUtil.getUserToken());
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void settingsAndAbout() {
        SettingActivity s = settings("13000000051");
        assertEquals("1.0", ((TextView) s.findViewById(R.id.version_tv)).getText().toString());
        tap(s, R.id.about_ll);
        AoutUsActivity about = follow();
        // The about text arrives through loadDataWithBaseURL. The shadow's last such call is
        // polled until it exists, and its data is then searched for the heading.
        waitFor("about text", () -> shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) about.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("关于我们"));
        // The settings screen s is still under the about screen, and its safe_ll row must reach
        // SafeActivity.
        tap(s, R.id.safe_ll);
        assertTrue(follow() instanceof SafeActivity);
    }

    @Test
    public void changePassword() {
        SafeActivity safe = safe("13000000052");
        Dialog pop = popup(safe, R.id.pass_ll);
        // An empty code is refused first.
        tap(in(pop, R.id.sure_tv));
        waitForToast("验证码不能为空");
        // The code goes in before the short password, so the next toast is the length rule: abc,
        // three characters, fails, and abc1234, seven characters, passes.
        pop.<TextView>findViewById(R.id.code_ed).setText(sendCode(safe, in(pop, R.id.sen_tv), "13000000052"));
        in(pop, R.id.pass_ed).setText("abc");
        tap(in(pop, R.id.sure_tv));
        waitForToast("密码应大于6位");
        in(pop, R.id.pass_ed).setText("abc1234");
        tap(in(pop, R.id.sure_tv));
        waitForToast("密码修改成功，请重新登录");
        assertTrue(follow() instanceof LoginActivity);
        assertFalse(UserUtil.isLogin());
        // On the server, the uid now has the new password and no token maps to it, so the change
        // ended every session of the account.
        synchronized (SERVER.db) {
            Map<String, Object> u = SERVER.db.byPhone("13000000052");
            assertEquals("abc1234", SERVER.db.passwords.get(Db.i(u.get("uid"))));
            assertFalse(SERVER.db.tokens.containsValue(Db.i(u.get("uid"))));
        }
    }

    @Test
    public void changePhone() {
        // A second account holds 13000000054, so moving to that number must hit the taken-phone
        // toast.
        synchronized (SERVER.db) {
            SERVER.db.newUser("13000000054");
        }
        SafeActivity safe = safe("13000000053");
        Dialog pop = popup(safe, R.id.phone_ll);
        tap(in(pop, R.id.sure_tv));
        waitForToast("验证码不能为空");
        // Two codes are needed: one for the current phone through sen_tv, and one for the new
        // phone through sen_tv2. After the refusal, a fresh code is sent for the second new
        // number.
        in(pop, R.id.code_ed).setText(sendCode(safe, in(pop, R.id.sen_tv), "13000000053"));
        in(pop, R.id.phone_ed).setText("13000000054");
        in(pop, R.id.code_ed2).setText(sendCode(safe, in(pop, R.id.sen_tv2), "13000000054"));
        tap(in(pop, R.id.sure_tv));
        waitForToast("该手机号已注册");
        in(pop, R.id.phone_ed).setText("13000000055");
        in(pop, R.id.code_ed2).setText(sendCode(safe, in(pop, R.id.sen_tv2), "13000000055"));
        tap(in(pop, R.id.sure_tv));
        waitForToast("手机号修改成功");
        waitFor("new phone shown", () -> "13000000055".equals(((TextView) safe.findViewById(R.id.phone_tv)).getText().toString()));
        assertEquals("13000000055", PreferencesManager.getInstance().getString("phone", ""));
        // No user is left under the old number once the change goes through.
        assertNull(user("13000000053"));
    }

    @Test
    public void closeAccount() {
        SafeActivity safe = safe("13000000056");
        Dialog pop = popup(safe, R.id.zhuxiao_ll);
        // Closing needs only the code. Afterwards the number has no user, and logging in with it
        // shows the not-registered toast.
        tap(in(pop, R.id.sure_tv));
        waitForToast("验证码不能为空");
        in(pop, R.id.code_ed).setText(sendCode(safe, in(pop, R.id.sen_tv), "13000000056"));
        tap(in(pop, R.id.sure_tv));
        waitForToast("注销成功");
        Activity login = follow();
        assertTrue(login instanceof LoginActivity);
        assertNull(user("13000000056"));
        type(login, R.id.phone_ed, "13000000056");
        type(login, R.id.pass_ed, "123456");
        tap(login, R.id.login_tv);
        waitForToast("该手机号未注册");
    }

    @Test
    public void bindAlipayPayoutAccount() {
        SafeActivity safe = safe("13000000057");
        // zfb_tv starts with the unbound label. The popup then asks, in turn, for an account in
        // pass_ed and for a receive-code image.
        assertEquals("未绑定", ((TextView) safe.findViewById(R.id.zfb_tv)).getText().toString());
        Dialog pop = popup(safe, R.id.zfb_ll);
        assertEquals("绑定支付宝", in(pop, R.id.title_tv).getText().toString());
        tap(in(pop, R.id.sure_tv));
        waitForToast("账号不能为空");
        in(pop, R.id.pass_ed).setText("pay057@example.com");
        tap(in(pop, R.id.sure_tv));
        waitForToast("收款码不能为空");
        tap(pop.findViewById(R.id.image));
        pick(safe);
        // Submit is tapped on each poll until the success toast appears. The user row must then
        // name a file that the server holds under alipay_receive_qrcode_img.
        waitFor("code uploaded", () -> {
            tap(in(pop, R.id.sure_tv));
            return "绑定成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        });
        waitFor("bound account shown", () -> "pay057@example.com".equals(((TextView) safe.findViewById(R.id.zfb_tv)).getText().toString()));
        Map<String, Object> u = user("13000000057");
        assertTrue(SERVER.db.files.containsKey(u.get("alipay_receive_qrcode_img")));
        // a bound account's row no longer opens the popup
        int shown = ShadowDialog.getShownDialogs().size();
        tap(safe, R.id.zfb_ll);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
