package com.zalrenix.lalifa.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.Db;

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

    /** The clickable row (or view) holding this view. */
    protected static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }
}
