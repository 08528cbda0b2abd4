/*
 * Lets several users chat through the shared server: one user runs the app on the simulated phone,
 * while the others act only through direct HTTP calls made as the app would make them. When the
 * class loads, a static block writes a small photo.png into a temp folder and points the
 * lalifa.pictures property at it for the image picker. chatWith chains the helpers: register the
 * other user, sign in as me on a fresh app, have the other send a message, open the notice it
 * raises, then wait for the message and for the peer's profile. Most helpers find views by visible
 * text inside the IM extension bar or the message list.
 */
package com.zalrenix.lalifa.chat;

import android.app.Activity;
import android.content.Context;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.ui.rongyun.ChatActivity;

import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import stubserver.Db;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Chat tests: each user is a phone of its own, so taking up another user drops the screens and prefs of the last. */
abstract class ChatTest extends AppTest {
    static {
        try {
            // Done once per JVM as the class loads, before any test opens the picker; a failure
            // aborts class loading.
            File dir = Files.createTempDirectory("chat-pictures").toFile();
            Files.write(new File(dir, "photo.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            System.setProperty("lalifa.pictures", dir.getPath());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** This user's phone: a fresh app on which the user signs in; returns the main screen. */
    protected Activity phone(String phone) {
        // freshApp wipes the previous user's prefs, IM session and notices, so a second user in
        // the same test starts as if on another device.
        try {
            freshApp();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return signIn(phone);
    }

    protected static String im(String phone) {
        synchronized (SERVER.db) {
            // unique_id is used as the IM id: it is the target of sent messages and the targetId
            // that openNotice matches.
            return String.valueOf(SERVER.db.byPhone(phone).get("unique_id"));
        }
    }

    /**
     * Registers the phone first if needed, so callers may name any phone, even one never signed
     * in.
     */
    protected static Map<String, Object> user(String phone) {
        registered(phone);
        synchronized (SERVER.db) {
            return SERVER.db.byPhone(phone);
        }
    }

    /** Another user (not on this phone) calls the server as the app would; returns the reply. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> api(String phone, String path, String... kv) {
        String token;
        synchronized (SERVER.db) {
            // The token from db.login goes in the token header and, with an im- prefix, as the
            // im_token field.
            token = SERVER.db.login(user(phone));
        }
        // kv holds alternating names and values, and the copy appends im_token as one more pair;
        // four strings in kv become six, with im_token at index 4 and its value at 5.
        String[] all = Arrays.copyOf(kv, kv.length + 2);
        all[kv.length] = "im_token";
        all[kv.length + 1] = "im-" + token;
        try {
            StringBuilder body = new StringBuilder();
            // Every pair is written with a leading '&', and substring(1) drops the first one;
            // values are URL-encoded but names are not, and the i + 1 bound skips an unpaired last
            // name.
            for (int i = 0; i + 1 < all.length; i += 2) body.append('&').append(all[i]).append('=').append(URLEncoder.encode(all[i + 1], "UTF-8"));
            // setDoOutput makes the request a POST; the reply JSON is parsed into a Map with the
            // server's Gson, so numbers come back as Double, and any failure becomes an
            // AssertionError.
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.address() + path).openConnection();
            c.setRequestProperty("token", token);
            c.setDoOutput(true);
            c.getOutputStream().write(body.substring(1).getBytes("UTF-8"));
            return StubServer.GSON.fromJson(new InputStreamReader(c.getInputStream(), "UTF-8"), Map.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A private text message from one user to another, sent from the sender's own phone. */
    protected static void message(String from, String to, String text) {
        // The content is a TextMessage's encoded bytes as a String, and the target is the
        // recipient's IM id.
        api(from, "/im/send", "type", "PRIVATE", "target", im(to), "name", "RC:TxtMsg", "content", new String(TextMessage.obtain(text).encode()));
    }

    protected static void befriend(String a, String b) {
        synchronized (SERVER.db) {
            // Writes the friendship both ways straight into the friends table, with no request or
            // acceptance step.
            Object ua = user(a).get("uid"), ub = user(b).get("uid");
            SERVER.db.table("friends").add(Db.row("uid", ua, "friend_uid", ub));
            SERVER.db.table("friends").add(Db.row("uid", ub, "friend_uid", ua));
        }
    }

    /** On me's phone: other says hello, and the notice opens their conversation. */
    protected ChatActivity chatWith(String me, String other) {
        // The other user is registered before me signs in, so the message has a sender with an IM
        // id.
        user(other);
        phone(me);
        message(other, me, "在吗");
        // The notice carries the other user's IM id as its targetId.
        ChatActivity chat = openNotice(im(other));
        shown(chat, "在吗");
        // the gift and settings buttons act on the other user's profile, which the screen loads after opening
        waitFor("their profile", () -> field(chat, "userInfoBean") != null);
        return chat;
    }

    /** Opens the conversation's plugin panel and taps the plugin of this title. */
    protected static void plugin(Activity chat, String title) {
        // The bar's + opens the plugin panel; the plugin is then found by its visible title in the
        // same bar.
        View bar = chat.findViewById(R.id.rc_extension);
        tap(withText(bar, "+"));
        tap(withText(bar, title));
    }

    /** Picks photo.png in the picker the screen opened (multi mode: then 完成) and hands it back. */
    protected void pick(Activity caller) {
        // The picker is the activity the caller started, and follow opens it; in multi mode the
        // done button shows the count over the limit, so with a limit of 9 its label reads
        // 完成(1/9).
        Activity grid = follow();
        tap(withText(grid.getWindow().getDecorView(), "photo.png"));
        if (ImagePicker.getInstance().isMultiMode()) tap(withText(grid.getWindow().getDecorView(), "完成(1/" + ImagePicker.getInstance().getSelectLimit() + ")"));
        // receiveResult finds the request code by matching this intent against the ones the caller
        // started for a result, so its component must be ImageGridActivity.
        shadowOf(caller).receiveResult(new Intent(caller, ImageGridActivity.class), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
    }

    /** Taps the notice of a new message from this IM id; returns the conversation it opens. */
    protected <T extends Activity> T openNotice(String from) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] n = new Notification[1];
        // Each round scans every posted notification, and the last one whose content intent's data
        // has targetId equal to from is kept.
        waitFor("notice from " + from, () -> {
            for (Notification x : shadowOf(nm).getAllNotifications()) {
                if (from.equals(shadowOf(x.contentIntent).getSavedIntent().getData().getQueryParameter("targetId"))) n[0] = x;
            }
            return n[0] != null;
        });
        try {
            // Sending the PendingIntent starts the conversation screen, which follow then opens.
            n[0].contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new AssertionError(e);
        }
        return follow();
    }

    /** Types into the conversation's input bar and taps 发送. */
    protected static void say(Activity chat, String text) {
        // The input is taken as the first child of the bar's first child; a different bar layout
        // breaks the casts.
        ViewGroup bar = chat.findViewById(R.id.rc_extension);
        ((EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).setText(text);
        tap(withText(bar, "发送"));
    }

    /** Waits until the conversation on screen shows this text. */
    protected static View shown(Activity chat, String text) {
        View[] v = new View[1];
        // The list is searched again each round as messages arrive asynchronously, and the match
        // is kept in v for the caller.
        waitFor("message " + text, () -> (v[0] = withText(chat.findViewById(R.id.rc_list), text)) != null);
        return v[0];
    }

    /** Waits until the screen starts another one, and opens it. */
    protected <T extends Activity> T next(Activity from) {
        // Unlike follow, this waits for the start, which is needed when a server reply triggers
        // the navigation.
        waitFor("next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow();
    }

    /**
     * Looks only at fields declared on the object's own class; a field declared in a superclass is
     * not found and fails the test.
     */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The clickable row (or view) holding this view. */
    protected static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) v = (View) v.getParent();
        // Null when neither v nor any ancestor view has a click listener.
        return v;
    }
}
