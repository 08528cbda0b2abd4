package com.zalrenix.lalifa.account;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.utils.PreferencesManager;

import org.junit.Before;

import java.lang.reflect.Field;

/** Each test runs in a new application: the prefs singleton must not keep the last test's one. */
abstract class AccountTest extends AppTest {
    @Before
    public void freshPrefs() throws Exception {
        Field f = PreferencesManager.class.getDeclaredField("instance_");
        f.setAccessible(true);
        f.set(null, null);
    }
}
