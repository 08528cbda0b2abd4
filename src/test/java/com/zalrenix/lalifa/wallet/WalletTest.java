package com.zalrenix.lalifa.wallet;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import org.junit.After;
import org.junit.Before;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertTrue;

/** Wallet tests: the main screen's mine tab, and the payment provider's side. */
abstract class WalletTest extends AppTest {
    /**
     * Made once per test run, so no key is known ahead of time; posts sent without it are refused.
     */
    private static final String PAY_KEY = java.util.UUID.randomUUID().toString();
    /**
     * Rows added by this test instance, removed again in giveBack after each test.
     */
    private final List<Object[]> borrowed = new ArrayList<>();

    /** A row of another area's table (a post, a task) for this test only. */
    protected void borrow(String table, Object... kv) {
        // Every access to SERVER.db in these helpers holds its lock.
        synchronized (SERVER.db) {
            Map<String, Object> row = Db.row(kv);
            SERVER.db.table(table).add(row);
            borrowed.add(new Object[]{table, row});
        }
    }

    @After
    public void giveBack() {
        synchronized (SERVER.db) {
            // List.remove uses Map equality, so it removes the first row with the same contents.
            for (Object[] b : borrowed) SERVER.db.table((String) b[0]).remove(b[1]);
        }
    }

    /** Signs in and opens the mine tab of the main screen. */
    protected Activity mine(String phone) {
        Activity main = signIn(phone);
        tap(main, R.id.tab_mine);
        return main;
    }

    /** Taps a row and returns the screen it opens. */
    protected <T extends Activity> T open(Activity a, int id) {
        tap(a, id);
        return follow();
    }

    /**
     * Creates the user on first use, with password 123456; later calls return the same row.
     */
    protected static Map<String, Object> user(String phone) {
        synchronized (SERVER.db) {
            Map<String, Object> u = SERVER.db.byPhone(phone);
            if (u == null) {
                u = SERVER.db.newUser(phone);
                SERVER.db.passwords.put(Db.i(u.get("uid")), "123456");
            }
            return u;
        }
    }

    protected static Object field(String phone, String key) {
        synchronized (SERVER.db) {
            return user(phone).get(key);
        }
    }

    /** Someone's gift, as the gift endpoint records it. */
    protected static void gift(String from, String to, int price, int num, String createdAt) {
        synchronized (SERVER.db) {
            SERVER.db.table("gifts").add(Db.row("uid", user(from).get("uid"), "to_uid", user(to).get("uid"), "gift_id", 1,
                    "num", num, "price", price, "created_at", createdAt));
        }
    }

    /** The newest order of the user. */
    protected static Map<String, Object> lastOrder(String phone) {
        synchronized (SERVER.db) {
            List<Map<String, Object>> orders = SERVER.db.table("orders");
            // Scans from the end because the newest order is the last one added; gives null if the
            // user has none.
            for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).get("uid").equals(user(phone).get("uid"))) return orders.get(i);
            return null;
        }
    }

    /** The payment provider calls the server (form POST) with the key this test gave it; returns the reply. */
    protected static String provider(String path, String form) {
        // Sets the key on the server each call, so the server checks every notification against
        // this run's key.
        SERVER.payKey = PAY_KEY;
        return post(path, form + "&key=" + PAY_KEY, null);
    }

    /** A form POST to the server, as the holder of the token (none: not logged in). */
    protected static String post(String path, String form, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.address() + path).openConnection();
            c.setRequestMethod("POST");
            if (token != null) c.setRequestProperty("token", token);
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // HttpURLConnection throws here on an error status, so refusals can be read only if
            // the server sends them with a success status.
            InputStream in = c.getInputStream();
            StringBuilder sb = new StringBuilder();
            for (int b; (b = in.read()) >= 0; ) sb.append((char) b);
            // Each byte was read as one char; re-encoding as ISO-8859-1 gives the bytes back for
            // UTF-8 decoding, so a three-byte Chinese character becomes one char again.
            return new String(sb.toString().getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The root view of a page of the screen's pager. */
    protected static View page(Activity a, int i) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        // Works only if getItem(i) returns the fragment already shown; a new instance has no view.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void waitForText(View root, String text) {
        waitFor("text " + text, () -> withText(root, text) != null);
    }

    protected static void assertShown(View root, String text) {
        assertTrue(text, withText(root, text) != null);
    }
}
