/* Stand-in backend (not part of this project): the home, discovery and profile endpoints. */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeRoutes {
    private static final String[] FILTERS = {"sex", "sex_preference", "sex_role", "relationship_status", "sex_interest"};

    static void register(StubServer s) {
        s.route("/api/center", r -> {
            Map<String, Object> c = center(r.db(), r.user(), r.user());
            c.put("oss_domain", r.oss());
            c.putAll(WalletRoutes.center(r.db(), r.uid()));
            for (String k : new String[]{"send_img", "send_video_call", "send_voice_call"}) c.put(k, r.user().getOrDefault(k, 1));
            return c;
        });
        s.route("/api/userinfo", r -> profile(r, r.db().user(r.num("uid", 0))));
        s.route("/api/focus", r -> {
            int me = r.uid(), uid = r.num("focus_uid", r.num("uid", 0));
            if (r.db().user(uid) == null) throw new StubServer.Fail("用户不存在");
            if (uid == me) throw new StubServer.Fail("不能关注自己");
            Map<String, Object> f = r.db().find("focus", "uid", me, "focus_uid", uid);
            if (f != null) {
                r.db().table("focus").remove(f);
                return new StubServer.Msg("已取消关注", null);
            }
            r.db().table("focus").add(Db.row("uid", me, "focus_uid", uid, "created_at", now()));
            return new StubServer.Msg("关注成功", null);
        });
        s.route("/api/banner", r -> r.db().table("banner"));
        s.route("/api/service", r -> {
            Map<String, Object> k = service(r.db());
            return Db.row("unique_id", k.get("unique_id"), "nickname", k.get("nickname"), "avatar", k.get("avatar"));
        });
        s.route("/api/serviceqq", r -> {
            Object qq = service(r.db()).get("service_qq");
            if (qq == null) throw new StubServer.Fail("暂无QQ客服");
            return Db.row("service_qq", qq);
        });
        s.route("/api/user/location/update", r -> {
            Map<String, Object> u = r.user();
            u.put("lat", Double.parseDouble(r.need("lat", "缺少位置")));
            u.put("lng", Double.parseDouble(r.need("lng", "缺少位置")));
            u.put("location", r.str("location"));
            return new StubServer.Msg("位置已更新", null);
        });
        s.route("/api/user/list", HomeRoutes::list);
    }

    /** What viewer sees of target's profile (InfoDetailBean). */
    static Map<String, Object> center(Db db, Map<String, Object> viewer, Map<String, Object> target) {
        int me = Db.i(viewer.get("uid")), uid = Db.i(target.get("uid"));
        return Db.row("user", target,
                "friends_num", db.count("friends", "uid", uid),
                "focus_num", db.count("focus", "uid", uid),
                "fans_num", db.count("focus", "focus_uid", uid),
                "is_friends", db.find("friends", "uid", me, "friend_uid", uid) != null,
                "is_focus", db.find("focus", "uid", me, "focus_uid", uid) != null,
                "is_shield", db.find("shield", "uid", me, "shield_uid", uid) != null,
                "realinfo", db.find("real", "uid", uid, "status", 1) != null,
                "oss_domain", "");
    }

    /** Another user's profile; a look at someone else's counts as a visit. */
    private static Map<String, Object> profile(StubServer.Req r, Map<String, Object> target) throws StubServer.Fail {
        if (target == null) throw new StubServer.Fail("用户不存在");
        Map<String, Object> me = r.user();
        if (me != target) {
            Map<String, Object> v = r.db().find("visits", "uid", me.get("uid"), "visit_uid", target.get("uid"));
            if (v == null) r.db().table("visits").add(v = Db.row("uid", me.get("uid"), "visit_uid", target.get("uid")));
            v.put("created_at", now());
        }
        Map<String, Object> c = center(r.db(), me, target);
        c.put("user", open(target));
        return c;
    }

    /** The users of the recommended wall ("recommend": VIPs first, then the newest) or nearby ("near": by distance), filtered and paged. */
    private static Object list(StubServer.Req r) throws StubServer.Fail {
        Db db = r.db();
        Map<String, Object> me = r.user();
        boolean near = "near".equals(r.str("type"));
        double lat = dbl(r.str("lat"), me.get("lat")), lng = dbl(r.str("lng"), me.get("lng"));
        int min = r.num("min_age", 0), max = r.num("max_age", Integer.MAX_VALUE);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : db.users) {
            if (u == me || u.get("is_service") != null || db.find("shield", "uid", me.get("uid"), "shield_uid", u.get("uid")) != null) continue;
            boolean ok = true;
            for (String f : FILTERS) if (!r.str(f).isEmpty() && !r.str(f).equals(String.valueOf(u.get(f)))) ok = false;
            int age = Db.i(u.get("age"));
            if (!ok || age < min || age > max || !in(u, r.str("city")) || near && !in(u, r.str("location"))) continue;
            Map<String, Object> o = open(u);
            if (u.get("lat") != null && !Double.isNaN(lat)) o.put("distance", metres(lat, lng, (Double) u.get("lat"), (Double) u.get("lng")));
            else if (near) continue;
            out.add(o);
        }
        out.sort(near ? Comparator.comparingDouble(o -> (Double) o.get("distance"))
                : Comparator.<Map<String, Object>>comparingInt(o -> -Db.i(o.get("is_vip"))).thenComparingInt(o -> -Db.i(o.get("uid"))));
        int size = Math.max(1, r.num("pageSize", 10)), from = Math.max(0, (r.num("page", 1) - 1) * size);
        return Db.row("data", out.subList(Math.min(from, out.size()), Math.min(from + size, out.size())));
    }

    /** A region filter: empty, or the user's province (from their location) or city. */
    private static boolean in(Map<String, Object> u, String region) {
        return region.isEmpty() || region.equals(u.get("location")) || region.equals(u.get("city")) || region.equals(u.get("province"));
    }

    private static Map<String, Object> service(Db db) throws StubServer.Fail {
        Map<String, Object> k = find(db.users, "is_service", true);
        if (k == null) throw new StubServer.Fail("暂无客服");
        return k;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String k, Object v) {
        for (Map<String, Object> row : rows) if (String.valueOf(v).equals(String.valueOf(row.get(k)))) return row;
        return null;
    }

    /** A user row as others may see it (without the IM token). */
    private static Map<String, Object> open(Map<String, Object> u) {
        Map<String, Object> o = new LinkedHashMap<>(u);
        o.remove("rong_token");
        return o;
    }

    private static double dbl(String s, Object def) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def instanceof Number ? ((Number) def).doubleValue() : Double.NaN;
        }
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        double h = a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b;
        return (double) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }
}
