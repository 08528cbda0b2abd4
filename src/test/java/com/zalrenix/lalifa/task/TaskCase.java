package com.zalrenix.lalifa.task;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.Gson;
import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.TaskFragment;
import com.zalrenix.lalifa.utils.PreferencesManager;

import org.junit.After;
import org.junit.Before;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Tasks: a second user acts through the server's API (as their own app would); helpers to reach the task screens. */
public abstract class TaskCase extends AppTest {
    /** Logs out (as the app keeps the login in its prefs) and signs in as another user. */
    protected Activity signInAs(String phone) {
        // The login flag is cleared first so that signIn starts from a logged-out app, not the
        // previous user's session.
        PreferencesManager.getInstance().putBoolean("isLogin", false);
        return signIn(phone);
    }

    /** The user with this phone (created if new), verified and holding these coins. */
    protected static Map<String, Object> verified(String phone, int coins) {
        // The lock makes the check for a verification row and its insert one step, so a repeated
        // call never adds a second row.
        synchronized (SERVER.db) {
            Map<String, Object> u = user(phone);
            if (SERVER.db.find("real", "uid", u.get("uid"), "status", 1) == null)
                SERVER.db.table("real").add(Db.row("uid", u.get("uid"), "status", 1, "realname", "测试"));
            // This sets the balance rather than adding to it: whatever the user held before is
            // replaced.
            u.put("mcoin", coins);
            return u;
        }
    }

    /**
     * Returns the user with this phone. A new user is created on first use, and the later edits in
     * these tests go through the map returned here.
     */
    protected static Map<String, Object> user(String phone) {
        synchronized (SERVER.db) {
            Map<String, Object> u = SERVER.db.byPhone(phone);
            if (u == null) {
                u = SERVER.db.newUser(phone);
                // A new user gets the fixed password 123456 in the server's password table.
                SERVER.db.passwords.put(Db.i(u.get("uid")), "123456");
            }
            return u;
        }
    }

    /**
     * mcoin may be stored as an integer or as a JSON double, so it is parsed through its string
     * form. The fraction is dropped: "7.0" gives 7, and 7.9 would give 7.
     */
    protected static int coins(String phone) {
        return (int) Double.parseDouble(String.valueOf(user(phone).get("mcoin")));
    }

    /** POSTs a form to the server as this user; returns the reply {code, msg, data}. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> api(String phone, String path, Object... kv) {
        try {
            String token;
            synchronized (SERVER.db) {
                token = SERVER.db.login(user(phone));
            }
            StringBuilder body = new StringBuilder();
            // Arguments are read as key, value pairs, and a trailing key without a value is
            // ignored. Only values are URL-encoded: ("task_id", 5) gives "task_id=5".
            for (int i = 0; i + 1 < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.address() + path).openConnection();
            c.setDoOutput(true);
            // The session goes in a "token" header.
            c.setRequestProperty("token", token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Gson reads every JSON number in a raw Map as a Double, so callers go through Number
            // for code and ids.
            return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), Map.class);
        } catch (Exception e) {
            // HttpURLConnection throws on an HTTP error status. A refusal is therefore readable
            // only when the server reports its code inside a successful response. Any failure
            // fails the test.
            throw new AssertionError(e);
        }
    }

    /** The step succeeds (code 200) with this message. */
    protected static void ok(String msg, Map<String, Object> reply) {
        // The server's msg is the failure message, so a refused step shows its reason.
        assertEquals(String.valueOf(reply.get("msg")), 200, ((Number) reply.get("code")).intValue());
        // A null msg checks the code only.
        if (msg != null) assertEquals(msg, reply.get("msg"));
    }

    protected static String later(int hours) {
        // The offset is multiplied as a long so large hours don't overflow int. Negative hours
        // give a past time: later(-1) is an hour ago, in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + hours * 3600000L));
    }

    /** Publishes a task through the API as a verified user; returns its id. */
    protected static int publish(String phone, String content, int price, String province, String city) {
        // This tops up only when short: a balance of 3 for a price of 10 becomes 13, leaving 3
        // after publishing.
        if (coins(phone) < price) verified(phone, coins(phone) + price);
        Map<String, Object> r = api(phone, "/api/task/save", "content", content, "price", price, "expired_at", later(24),
                "order_at", later(2), "remark", "按时完成", "is_top", 0, "location", province, "location_city", city,
                "address", content + "的地点", "street", province + city, "lat", "22.54", "lng", "114.05");
        ok("发布成功", r);
        // task_id comes back as a Double (see api).
        return ((Number) ((Map<?, ?>) r.get("data")).get("task_id")).intValue();
    }

    /** Runs these steps on a task through the API, the first user claiming it. */
    protected static void steps(int task, String taker, String publisher, String... paths) {
        for (String p : paths) {
            // Only these five steps are the taker's. Every other step is sent as the publisher,
            // including "complete/confirm", which is not equal to "complete".
            boolean byTaker = p.equals("get") || p.equals("start") || p.equals("complete") || p.equals("giveup") || p.equals("unstart");
            ok(null, api(byTaker ? taker : publisher, "/api/task/" + p, "task_id", task));
        }
    }

    protected static int status(int task) {
        synchronized (SERVER.db) {
            // The status is read straight from the server's row, not through the API.
            return Db.i(SERVER.db.find("tasks", "task_id", task).get("status"));
        }
    }

    /** Opens the task tab of the main screen. */
    protected static TaskFragment taskTab(Activity main) {
        tap(main, R.id.tab_task);
        // A type of -1 accepts any "type" argument.
        return child(((FragmentActivity) main).getSupportFragmentManager(), TaskFragment.class, -1);
    }

    /** The fragment of this class (and "type" argument, unless -1) under this manager, at any depth. */
    protected static <T extends Fragment> T child(FragmentManager fm, Class<T> c, int type) {
        for (Fragment f : fm.getFragments()) {
            // The search is depth-first in the manager's order, and the first match wins.
            if (c.isInstance(f) && (type < 0 || f.getArguments().getInt("type") == type)) return c.cast(f);
            // Only added fragments have their children searched.
            T in = f.isAdded() ? child(f.getChildFragmentManager(), c, type) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** Lays the screen out (lists make their rows) and returns the first view under root with this text. */
    protected static View shown(Activity a, View root, String text) {
        View d = a.getWindow().getDecorView();
        // The fixed 1080×1920 size makes lists bind only the rows that fit in that height.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 1920);
        return visible(root, text);
    }

    private static View visible(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text in a hidden row does not
        // count as shown.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matches the whole text exactly, not a substring.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View in = visible(((android.view.ViewGroup) v).getChildAt(i), text);
            if (in != null) return in;
        }
        return null;
    }

    /** Waits for a row showing this text under root and returns the row's view of that text. */
    protected static View row(Activity a, View root, String text) {
        waitFor("row " + text, () -> shown(a, root, text) != null);
        // Looked up again, because the wait only reports whether the row appeared.
        return shown(a, root, text);
    }

    /** The list row (direct child of its RecyclerView) that holds this view. */
    protected static View rowOf(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected static void assertShown(Activity a, View root, String text, boolean shown) {
        // Passes when the text's presence matches the flag, either way.
        assertTrue(text, (shown(a, root, text) != null) == shown);
    }

    protected static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }
}
