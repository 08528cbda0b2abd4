/* Stand-in for the app's backend (not part of this project): a small HTTP server on loopback with
 * in-memory state, answering the /api/... paths the app calls as {"code":200|400|401,"msg","data"}. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** One endpoint: returns the reply's data, or throws Fail. */
    public interface Route {
        Object handle(Req req) throws Fail;
    }

    /** A refused request: its message goes to the app as msg. */
    public static class Fail extends Exception {
        final int code;

        public Fail(String msg) {
            this(400, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Db db = new Db();
    /** The payment providers' key, which only a test gives the server: a notification without it is refused (all are, while none is given). */
    public volatile String payKey;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        PostRoutes.register(this);
        TaskRoutes.register(this);
        MessageRoutes.register(this);
        NoticeRoutes.register(this);
        LiveRoutes.register(this);
        WalletRoutes.register(this);
    }

    /** Starts a server on the port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route r) {
        routes.put(path, r);
    }

    /** Registers the route unless another group of routes already has the path. */
    public void routeIfAbsent(String path, Route r) {
        routes.putIfAbsent(path, r);
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        byte[] out;
        String ctype = "application/json; charset=utf-8";
        try {
            Req req = new Req(this, ex);
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.startsWith("/uploads/")) {
                byte[] f;
                synchronized (db) {
                    f = db.files.get(path);
                }
                out = f == null ? new byte[0] : f;
                ctype = "application/octet-stream";
                ex.sendResponseHeaders(f == null ? 404 : 200, out.length);
                ex.getResponseBody().write(out);
                ex.close();
                return;
            }
            Route r = routes.get(path);
            if (r == null) throw new Fail(404, "接口不存在: " + path);
            Object data;
            synchronized (db) {
                data = r.handle(req);
            }
            reply.put("code", 200);
            reply.put("msg", data instanceof Msg ? ((Msg) data).msg : "操作成功");
            reply.put("data", data instanceof Msg ? ((Msg) data).data : data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            reply.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", 500);
            reply.put("msg", "服务器错误");
            reply.put("data", null);
        }
        out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", ctype);
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** A success reply with its own message. */
    public static class Msg {
        final String msg;
        final Object data;

        public Msg(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its form or query parameters, uploaded files and the caller's token. */
    public static class Req {
        public final Map<String, String> p = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String token;
        private final StubServer server;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            token = ex.getRequestHeaders().getFirst("token");
            parse(ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (ct != null && ct.startsWith("multipart/form-data")) {
                multipart(body, "--" + ct.substring(ct.indexOf("boundary=") + 9));
            } else if (body.length > 0) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String q) throws IOException {
            if (q == null) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String s = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : s.split(java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                java.util.regex.Matcher nm = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (fn.find()) files.put(fn.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                else if (nm.find()) p.put(nm.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }

        /** A parameter, "" when absent. */
        public String str(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        /** A required parameter. */
        public String need(String k, String msg) throws Fail {
            String v = str(k);
            if (v.isEmpty()) throw new Fail(msg);
            return v;
        }

        public int num(String k, int def) {
            try {
                return (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in caller, or 401. */
        public Map<String, Object> user() throws Fail {
            Map<String, Object> u = token == null ? null : server.db.byToken(token);
            if (u == null) throw new Fail(401, "请先登录");
            return u;
        }

        public int uid() throws Fail {
            return Db.i(user().get("uid"));
        }

        public Db db() {
            return server.db;
        }

        /** What the app puts before a stored path (/api/center's oss_domain). */
        public String oss() {
            return server.address() + "/";
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + s.address());
    }
}
