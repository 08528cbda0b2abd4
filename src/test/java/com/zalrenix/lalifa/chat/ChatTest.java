package com.zalrenix.lalifa.chat;

import android.app.Activity;
import android.content.Context;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalrenix.lalifa.R;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import stubserver.Db;

import static org.robolectric.Shadows.shadowOf;

/** Chat tests: each user is a phone of its own, so taking up another user drops the screens and prefs of the last. */
abstract class ChatTest extends AppTest {

    @Before
    public void freshApp() throws Exception {
        reset();
    }

    private static void reset() throws Exception {
        Field f = PreferencesManager.class.getDeclaredField("instance_");
        f.setAccessible(true);
        f.set(null, null);
        RuntimeEnvironment.getApplication().getSharedPreferences("cartoonthinker_pre", Context.MODE_PRIVATE).edit().clear().commit();
        f = RxManager.class.getDeclaredField("BUS");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
        RongIMClient.WATCHERS.clear();
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /** This user's phone: a fresh app on which the user signs in; returns the main screen. */
    protected Activity phone(String phone) {
        try {
            reset();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return signIn(phone);
    }

    protected static String im(String phone) {
        synchronized (SERVER.db) {
            return String.valueOf(SERVER.db.byPhone(phone).get("unique_id"));
        }
    }

    protected static Map<String, Object> user(String phone) {
        synchronized (SERVER.db) {
            if (SERVER.db.byPhone(phone) == null) SERVER.db.passwords.put(Db.i(SERVER.db.newUser(phone).get("uid")), "123456");
            return SERVER.db.byPhone(phone);
        }
    }

    /** Taps the notice of a new message from this IM id; returns the conversation it opens. */
    protected <T extends Activity> T openNotice(String from) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] n = new Notification[1];
        waitFor("notice from " + from, () -> {
            for (Notification x : shadowOf(nm).getAllNotifications()) {
                if (from.equals(shadowOf(x.contentIntent).getSavedIntent().getData().getQueryParameter("targetId"))) n[0] = x;
            }
            return n[0] != null;
        });
        try {
            n[0].contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        return follow();
    }

    /** Types into the conversation's input bar and taps 发送. */
    protected static void say(Activity chat, String text) {
        ViewGroup bar = chat.findViewById(R.id.rc_extension);
        ((EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).setText(text);
        tap(withText(bar, "发送"));
    }

    /** Waits until the conversation on screen shows this text. */
    protected static View shown(Activity chat, String text) {
        View[] v = new View[1];
        waitFor("message " + text, () -> (v[0] = withText(chat.findViewById(R.id.rc_list), text)) != null);
        return v[0];
    }

    /** The clickable row (or view) holding this view. */
    protected static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }
}
