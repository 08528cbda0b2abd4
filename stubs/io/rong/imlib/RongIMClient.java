/* Stand-in for RongCloud IM's client (not served here): only the members lalifa calls. It talks to
 * the stand-in server's /im/... endpoints at the app's server setting. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static String token;
    static String userId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ConnectionErrorCode {RC_CONN_TOKEN_INCORRECT, RC_NET_UNAVAILABLE}

    public enum DatabaseOpenStatus {DATABASE_OPEN_SUCCESS}

    public enum ErrorCode {UNKNOWN, RC_NET_UNAVAILABLE}

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode code);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    /** Connects with the token the server issued at login; another token is refused. */
    public static void connect(final String imToken, final ConnectCallback callback) {
        new Thread(() -> {
            Map reply = call("/im/connect", "token", imToken);
            final Object uid = reply == null ? null : reply.get("data");
            MAIN.post(() -> {
                if (reply == null) {
                    callback.onError(ConnectionErrorCode.RC_NET_UNAVAILABLE);
                } else if (uid == null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                } else {
                    token = imToken;
                    userId = String.valueOf(uid);
                    callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(userId);
                }
            });
        }).start();
    }

    public void logout() {
        token = null;
        userId = null;
    }

    public String getCurrentUserId() {
        return userId;
    }

    /** Posts form fields to the stand-in server; null when it can't be reached. */
    public static Map call(String path, String... kv) {
        try {
            String base = System.getProperty("lalifa.server", "http://127.0.0.1:8080");
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
            }
            if (token != null) c.setRequestProperty("im-token", token);
            OutputStream out = c.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = c.getInputStream();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return new Gson().fromJson(b.toString("UTF-8"), Map.class);
        } catch (Exception e) {
            return null;
        }
    }
}
