/*
 * Drives the app end to end under Robolectric against one StubServer that is started when the
 * class loads and shared by every test in the JVM. Before and after each test, freshState waits
 * for queued requests, resets the app's static state and points the app at the server through a
 * system property. Tests then call launch or signIn, which chase the intents the app starts:
 * follow builds the next started activity, keeps its controller in shown and idles the main
 * looper. tap, type and waitFor drive views and poll the looper, because server replies arrive
 * from UserApi's pool on other threads.
 */
package com.zalrenix.lalifa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrenix.lalifa.api.UserApi;
import com.zalrenix.lalifa.ui.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.rong.imlib.RongIMClient;
import com.alipay.sdk.app.PayTask;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import stubserver.Db;
import stubserver.StubServer;
import com.zalrenix.lalifa.ui.common.PrivacyActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app from its launcher against one stand-in server per test JVM, as a user taps and types. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Nothing shown resets the server's data between tests, so tests keep apart by using distinct
     * phone numbers, and registered adds a user only once.
     */
    protected static final StubServer SERVER;

    static {
        // A static initializer cannot throw a checked exception, so a failed start is wrapped in
        // ExceptionInInitializerError and the class fails to load.
        try {
            SERVER = StubServer.start(0);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Running after each test as well as before leaves no replies or static state behind for
     * whatever test runs next in the JVM.
     */
    @Before
    @After
    public void freshState() throws Exception {
        // Waiting first means a reply still in flight cannot write prefs or post events after
        // freshApp has cleared them.
        settle();
        freshApp();
        // the app asks the server in this property; each Robolectric sandbox (another graphics mode) has its own server, but the property is the JVM's
        System.setProperty(UserApi.SERVER_PROPERTY, SERVER.address());
    }

    /** Waits until every request sent so far has answered: its reply waits on the main looper, not for the next test. */
    protected static void settle() throws Exception {
        // Reads UserApi's private static POOL by reflection, submits an empty task and waits up to
        // 30 seconds for it; a timeout throws TimeoutException from get and fails the test.
        Field f = UserApi.class.getDeclaredField("POOL");
        f.setAccessible(true);
        ((ExecutorService) f.get(null)).submit(() -> { }).get(30, TimeUnit.SECONDS);
    }

    /** A new app's state: no prefs, event subscribers, IM session and watchers, notices, payment answer or click block of the last one. */
    protected static void freshApp() throws Exception {
        // Nulling the cached singleton keeps the last test's instance from being reused, and the
        // backing prefs file is then cleared with commit, which writes before returning.
        Field f = PreferencesManager.class.getDeclaredField("instance_");
        f.setAccessible(true);
        f.set(null, null);
        RuntimeEnvironment.getApplication().getSharedPreferences("cartoonthinker_pre", 0).edit().clear().commit();
        // RxManager's static BUS map outlives activities, so subscribers of the last test's
        // screens are dropped here.
        f = RxManager.class.getDeclaredField("BUS");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
        // Butter Knife's debouncing listener blocks further clicks through a static flag until a
        // posted task clears it; setting it back to true means a task left unrun by the last test
        // cannot swallow the first tap of this one.
        f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
        RongIMClient.WATCHERS.clear();
        RongIMClient.getInstance().logout();
        PayTask.setTestResult(null);
        ((android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService("notification")).cancelAll();
    }

    /** Starts the launcher activity and returns the screen it leads to. */
    protected Activity launch() {
        // An implicit MAIN/LAUNCHER intent limited to the app's package; the assertion proves the
        // manifest declares a launcher activity before StartActivity is built with that intent.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).size() > 0);
        // setup takes the activity through create, start, resume and visible; the screen returned
        // is whatever it starts next, which follow opens.
        Robolectric.buildActivity(StartActivity.class, main).setup();
        return follow();
    }

    /**
     * A user who registered earlier (on the server, password 123456) accepts the agreement if asked
     * and logs in on the login screen; returns the main screen.
     */
    protected Activity signIn(String phone) {
        // Registering first lets callers pass any phone; a phone that is already registered keeps
        // its first password.
        registered(phone);
        Activity a = launch();
        // After freshApp the agreement screen may come first; tapping agree starts the login
        // screen, which follow opens.
        if (a instanceof PrivacyActivity) {
            tap(a, R.id.agree_tv);
            a = follow();
        }
        type(a, R.id.phone_ed, phone);
        type(a, R.id.pass_ed, "123456");
        tap(a, R.id.login_tv);
        final Activity login = a;
        // The login reply comes from another thread, so the test polls until the login screen has
        // started another activity instead of following at once.
        waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return follow();
    }

    /** A user who registered earlier: on the server, password 123456. */
    protected static void registered(String phone) {
        // Server threads read and write the same db object, so every access from the tests holds
        // its lock.
        synchronized (SERVER.db) {
            if (SERVER.db.byPhone(phone) == null) {
                SERVER.db.passwords.put(Db.i(SERVER.db.newUser(phone).get("uid")), "123456");
            }
        }
    }

    /** The host's controller of the screen follow() opened last. */
    protected ActivityController<?> shown;

    /** Opens the screen the app last started. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow() {
        // getNextStartedActivity removes the intent it returns, so each started screen is followed
        // only once.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no screen was started", next != null);
        try {
            // The class comes from the intent's component, so follow only handles explicit
            // intents; an implicit one has no component and throws on getComponent.
            Class<T> c = (Class<T>) Class.forName(next.getComponent().getClassName());
            // The activity gets the very intent the app started, so its extras arrive; the
            // previous controller in shown is replaced, not finished.
            shown = Robolectric.buildActivity(c, next).setup();
            T a = (T) shown.get();
            // Runs what the screen posted while starting, so its views are settled before the
            // caller looks at them.
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the tasks on the main looper that are due now, without moving the clock forward.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies of the server arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier cond) {
        // Polls for up to 20 seconds of wall time, idling the looper before each check so posted
        // replies are delivered, and sleeping 20 ms between rounds so server threads can run; a
        // condition that holds on the third check returns after about 40 ms of sleep.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        // Only the latest toast counts: a newer toast with other text hides an earlier match.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void tap(View v) {
        // performClick calls the listener directly without layout or touch hit-testing;
        // ScreenWalkTest sends real touches where position matters. The idle afterwards runs what
        // the click posted.
        assertTrue("not clickable", v != null);
        v.performClick();
        idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * Sets the text directly, with no tap or focus; the id must name a TextView, or the cast
     * throws.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The view with this id in the newest dialog or popup on screen. */
    protected static View inDialog(int id) {
        // A missing id returns null here, which tap then rejects with its own message.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null);
        return d.findViewById(id);
    }

    /** The first view under root whose text is this. */
    protected static View withText(View root, String text) {
        // Depth-first, with children in index order, so the first match in that order wins;
        // contentEquals also matches spanned text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
