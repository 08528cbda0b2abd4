package com.zalrenix.lalifa.live;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zalrenix.lalifa.AppTest;
import com.zalrenix.lalifa.R;
import com.zalrenix.lalifa.utils.PreferencesManager;
import com.zalrenix.lalifa.weight.baserx.RxManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Scanner;

import stubserver.Db;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Live tests: a fresh app per test with camera and mic granted, a picture for the cover, and other users acting on the server. */
abstract class LiveBase extends AppTest {
    static {
        // Gives the picker a folder holding one small photo.png, set once per JVM. A static
        // initializer cannot throw a checked exception, so it is wrapped.
        try {
            File dir = Files.createTempDirectory("live-pictures").toFile();
            Files.write(new File(dir, "photo.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
            System.setProperty("lalifa.pictures", dir.getPath());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Before
    public void grantCameraAndStorage() {
        // Granted before each test so that camera, microphone and storage checks pass unless a
        // test denies one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The user of this phone, made on the server if new. */
    static Map<String, Object> user(String phone) {
        // Server threads share db, so every access holds its lock. New users get password 123456
        // for signing in.
        synchronized (SERVER.db) {
            Map<String, Object> u = SERVER.db.byPhone(phone);
            if (u == null) {
                u = SERVER.db.newUser(phone);
                SERVER.db.passwords.put(Db.i(u.get("uid")), "123456");
            }
            return u;
        }
    }

    /** The user's real-name check done (an administrator's step). */
    static Map<String, Object> verified(String phone) {
        Map<String, Object> u = user(phone);
        synchronized (SERVER.db) {
            // A real row with status 1 is what the app reads as verified.
            SERVER.db.table("real").add(Db.row("uid", u.get("uid"), "status", 1, "realname", "实名"));
        }
        return u;
    }

    static void setCoins(String phone, int mcoin) {
        synchronized (SERVER.db) {
            // Sets the balance directly on the user row.
            user(phone).put("mcoin", mcoin);
        }
    }

    static Map<String, Object> room(int id) {
        synchronized (SERVER.db) {
            return SERVER.db.find("live", "liveroom_id", id);
        }
    }

    /** What another user's app would send: a form POST with that user's token (and IM token); returns the reply's data, failing on an error. */
    @SuppressWarnings("unchecked")
    static Object call(String phone, String path, Object... kv) throws Exception {
        String token;
        synchronized (SERVER.db) {
            // Each call logs the user in afresh for a token.
            token = SERVER.db.login(user(phone));
        }
        StringBuilder form = new StringBuilder();
        // kv is read as key, value pairs, and a trailing odd key is dropped. Values are
        // URL-encoded, keys are not.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER.address() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("token", token);
        c.setDoOutput(true);
        // im_token is "im-" plus the token. It is appended after the pairs, with a leading & even
        // when kv is empty.
        form.append("&im_token=im-").append(token);
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        // The \A delimiter makes one next() read the whole body.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            Map<String, Object> reply = StubServer.GSON.fromJson(s.next(), Map.class);
            // Gson reads JSON numbers into a Map as Double, so code is compared with 200.0. msg
            // becomes the failure message.
            assertEquals(String.valueOf(reply.get("msg")), 200.0, reply.get("code"));
            return reply.get("data");
        }
    }

    /** A room the anchor started broadcasting in on the anchor's phone; returns its id. */
    static int broadcasting(String anchor, String title, int free, String price, String pwd) throws Exception {
        int id = newRoom(anchor, title, free, price, pwd);
        call(anchor, "/api/live/start", "liveroom_id", id);
        return id;
    }

    /** A room the anchor made on the anchor's phone; returns its id. */
    @SuppressWarnings("unchecked")
    static int newRoom(String anchor, String title, int free, String price, String pwd) throws Exception {
        verified(anchor);
        String img;
        synchronized (SERVER.db) {
            // The cover is stored in the server's files, so the img path resolves.
            img = "/uploads/cover-" + title;
            SERVER.db.files.put(img, new byte[]{1});
        }
        // A null pwd sends has_pwd 0 and an empty pwd. price goes as given.
        Map<String, Object> room = (Map<String, Object>) call(anchor, "/api/live/save", "title", title, "description", "简介",
                "img", img, "type", 1, "is_free", free, "has_pwd", pwd == null ? 0 : 1, "price", price, "pwd", pwd == null ? "" : pwd);
        // The id arrives as a Gson Double and is narrowed to int.
        return ((Number) room.get("liveroom_id")).intValue();
    }

    /** Waits for the notice with this text and confirms it. */
    static void confirm(String text) {
        // Waits until the latest dialog is showing and contains this text.
        waitFor(text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && withText(d.getWindow().getDecorView(), text) != null;
        });
        tap(inDialog(R.id.sure_tv));
    }

    /** Picks photo.png in the picker the screen opened and hands it back to the screen. */
    protected void pick(Activity caller) {
        Activity grid = follow();
        tap(withText(grid.getWindow().getDecorView(), "photo.png"));
        // Delivers the picker's result to the caller, with a request intent naming
        // ImageGridActivity.
        shadowOf(caller).receiveResult(new Intent(caller, ImageGridActivity.class), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
    }

    /** The view of the main screen's page of this class. */
    static View page(Activity tabs, Class<?> page) {
        // Throws AssertionError when the page is absent.
        for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The row of a list that shows this text. */
    static View row(RecyclerView list, String text) {
        // Only laid-out rows are children, so a row off screen gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }
}
