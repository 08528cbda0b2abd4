package com.zalrenix.lalifa.post;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.MyTitleView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Map;

import stubserver.Db;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the post tests share: other users acting through the server's API, finding rows on screen, and a screen tall enough that lists show all their rows. */
@Config(qualifiers = "h4000dp")
abstract class PostTest extends AppTest {

    /** Another user (registered on the server) calls an endpoint; returns the reply. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> api(String phone, String path, String... kv) throws Exception {
        // The lock on the db is shared with the server's own thread. A phone not yet known gets a
        // user with password "123456", and every call logs in for a fresh token.
        String token;
        synchronized (SERVER.db) {
            Map<String, Object> u = SERVER.db.byPhone(phone);
            if (u == null) {
                u = SERVER.db.newUser(phone);
                SERVER.db.passwords.put(Db.i(u.get("uid")), "123456");
            }
            token = SERVER.db.login(u);
        }
        StringBuilder body = new StringBuilder();
        // Arguments are key, value pairs; a trailing key without a value is dropped. Only values
        // are URL-encoded, as UTF-8.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.address() + path).openConnection();
        c.setRequestMethod("POST");
        // The server reads the session from a "token" header, not from the body.
        c.setRequestProperty("token", token);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        // The body is read to the end and parsed as untyped JSON.
        return StubServer.GSON.fromJson(buf.toString("UTF-8"), Map.class);
    }

    /**
     * Throws if the phone has no user on the server.
     */
    static int uid(String phone) {
        synchronized (SERVER.db) {
            return Db.i(SERVER.db.byPhone(phone).get("uid"));
        }
    }

    /** The newest post of a user on the server, or null. */
    static Map<String, Object> lastPost(String phone) {
        synchronized (SERVER.db) {
            List<Map<String, Object>> all = SERVER.db.table("article");
            // Rows are appended, so scanning from the end finds the newest post first.
            for (int i = all.size() - 1; i >= 0; i--) if (Db.i(all.get(i).get("uid")) == uid(phone)) return all.get(i);
            return null;
        }
    }

    /** The main screen's page of this class: a tab's page, or the one on view in a tab's pager. */
    static <T extends Fragment> T page(Activity main, Class<T> type) {
        T f = page(((FragmentActivity) main).getSupportFragmentManager().getFragments(), type);
        if (f == null) throw new AssertionError("no " + type.getSimpleName());
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(List<Fragment> fs, Class<T> type) {
        for (Fragment f : fs) {
            // Pages of one class can sit side by side in a pager; only the one with the
            // user-visible hint counts. Child managers are searched only in added fragments, depth
            // first.
            if (type.isInstance(f) && f.getUserVisibleHint()) return (T) f;
            T child = f.isAdded() ? page(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** Waits as the user does: time passes on the main thread, so the screens lay themselves out again. */
    static void await(String what, BooleanSupplier cond) {
        waitFor(what, () -> {
            // Each poll moves the main looper's clock 50 ms, so posted and delayed work runs
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /** The view on screen (not hidden) whose text is this. */
    static View shownText(View root, String text) {
        View v = withText(root, text);
        return v != null && v.isShown() ? v : null;
    }

    /** The row of a list that shows this text (waiting for it to come). */
    static View row(final View screen, final String text) {
        // A one-element array carries the match out of the lambda.
        final View[] found = new View[1];
        await("a row with " + text, () -> {
            RecyclerView list = screen.findViewById(R.id.recycler);
            View v = withText(list, text);
            while (v != null && v.getParent() != list) v = (View) v.getParent();
            found[0] = v;
            return v != null;
        });
        return found[0];
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The title bar's right-hand action. */
    static TextView titleAction(Activity a) {
        return ((MyTitleView) a.findViewById(R.id.top_title)).iv_right;
    }

    /** The screen the app started last, once it has been started. */
    <T extends Activity> T next(Activity from) {
        // Waits until the app has asked for a new screen before following it.
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow();
    }
}
