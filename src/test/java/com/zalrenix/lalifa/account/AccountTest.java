package com.zalrenix.lalifa.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.common.PrivacyActivity;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Account tests: a fresh app per test, a picture folder for the picker, and the SMS codes the server sent. */
abstract class AccountTest extends AppTest {
    static {
        try {
            File dir = Files.createTempDirectory("account-pictures").toFile();
            Files.write(new File(dir, "photo.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            System.setProperty("lalifa.pictures", dir.getPath());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Each test runs in a new application: no prefs, event subscribers or pending click block of the last one. */
    @Before
    public void freshApp() throws Exception {
        Field f = PreferencesManager.class.getDeclaredField("instance_");
        f.setAccessible(true);
        f.set(null, null);
        f = RxManager.class.getDeclaredField("BUS");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
        f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /** The login screen, past the agreement. */
    protected Activity loginScreen() {
        Activity a = launch();
        if (a instanceof PrivacyActivity) {
            tap(a, R.id.agree_tv);
            a = follow();
        }
        return a;
    }

    /** Taps the code button, waits for 验证码已发送 and returns the code the server texted. */
    protected static String sendCode(Activity a, View button, String phone) {
        synchronized (SERVER.db) {
            SERVER.db.codes.remove(phone);
        }
        int toasts = ShadowToast.shownToastCount();
        tap(button);
        waitFor("sms to " + phone, () -> code(phone) != null && ShadowToast.shownToastCount() > toasts
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return code(phone);
    }

    protected static String code(String phone) {
        synchronized (SERVER.db) {
            return SERVER.db.codes.get(phone);
        }
    }

    protected static Map<String, Object> user(String phone) {
        synchronized (SERVER.db) {
            return SERVER.db.byPhone(phone);
        }
    }

    /** Waits until the screen starts another one, and opens it. */
    protected <T extends Activity> T next(Activity from) {
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow();
    }

    /** Picks photo.png in the picker the screen opened and hands it back to the screen. */
    protected void pick(Activity caller) {
        Activity grid = follow();
        tap(withText(grid.getWindow().getDecorView(), "photo.png"));
        shadowOf(caller).receiveResult(new Intent(caller, ImageGridActivity.class), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
    }

    /** Turns the wheels of the picker on screen to these values and confirms. */
    protected static void choose(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(root, wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        tap(withText(root, "确定"));
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }
}
