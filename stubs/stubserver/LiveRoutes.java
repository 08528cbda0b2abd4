/* Stand-in backend (not part of this project): the live endpoints. Table "live": one row per room, status 0 created,
 * 1 live, 2 paused (ends by itself after 30 minutes), 3 ended; "live_paid": {liveroom_id, uid, price, created_at} once a viewer paid;
 * "live_stays": {liveroom_id, uid, entered, left} per visit, in epoch millis, left 0 while the viewer is in the room. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LiveRoutes {
    static final long PAUSE_LIMIT = 30 * 60 * 1000L;

    static void register(StubServer s) {
        s.route("/api/live/save", r -> {
            Map<String, Object> me = r.user();
            int uid = Db.i(me.get("uid"));
            if (r.db().find("real", "uid", uid, "status", 1) == null) throw new StubServer.Fail("请先完成实名认证");
            if (unfinished(r.db(), uid) != null) throw new StubServer.Fail("您还有未结束的直播间");
            String title = r.need("title", "请输入直播间名称"), desc = r.need("description", "请输入直播间简介");
            String img = AccountRoutes.uploaded(r, "img", "请选择直播间封面"), type = r.need("type", "请选择直播类型");
            boolean free = r.num("is_free", 1) != 0, pwd = r.num("has_pwd", 0) == 1;
            double price = 0;
            if (!free) {
                try {
                    price = Double.parseDouble(r.need("price", "请输入直播付费金额"));
                } catch (NumberFormatException e) {
                    price = -1;
                }
                if (price <= 0) throw new StubServer.Fail("直播付费金额不正确");
            }
            if (pwd && !r.need("pwd", "请输入直播间密码").matches("\\d{4}")) throw new StubServer.Fail("直播间密码为4位数字");
            int id = r.db().next("live");
            Map<String, Object> room = Db.row("liveroom_id", id, "uid", uid, "title", title, "description", desc,
                    "img", img, "type", type, "is_free", free ? 1 : 0, "has_pwd", pwd ? 1 : 0,
                    "price", free ? "0" : String.valueOf(coins(price)), "pwd", pwd ? r.str("pwd") : "", "status", 0,
                    "push_url", "rtmp://127.0.0.1/live/" + id, "paused_at", 0L);
            r.db().table("live").add(room);
            return new StubServer.Msg("直播间创建成功", view(r.db(), room, true));
        });
        s.route("/api/live/hasliving", r -> {
            Map<String, Object> room = unfinished(r.db(), r.uid());
            return room == null ? new StubServer.Msg("没有未结束的直播间", Db.row())
                    : new StubServer.Msg("有未结束的直播间", view(r.db(), room, true));
        });
        s.route("/api/live/start", r -> {
            Map<String, Object> room = mine(r);
            room.put("status", 1);
            return new StubServer.Msg("直播已开始", null);
        });
        s.route("/api/live/pause", r -> {
            Map<String, Object> room = mine(r);
            room.put("status", 2);
            room.put("paused_at", System.currentTimeMillis());
            return new StubServer.Msg("已暂时退出直播间", null);
        });
        s.route("/api/live/stop", r -> {
            mine(r).put("status", 3);
            return new StubServer.Msg("直播间已关闭", null);
        });
        s.route("/api/live/status", r -> Db.row("status", status(room(r))));
        s.route("/api/live/list", r -> {
            int page = Math.max(1, r.num("page", 1)), size = Math.max(1, r.num("pageSize", 10));
            List<Map<String, Object>> live = new ArrayList<>();
            for (Map<String, Object> room : r.db().table("live")) if (status(room) == 1) live.add(0, room);
            List<Object> data = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(live.size(), page * size); i++) data.add(view(r.db(), live.get(i), false));
            return Db.row("data", data);
        });
        s.route("/api/live/ispaid", r -> {
            Map<String, Object> room = room(r);
            return Db.row("is_free", room.get("is_free"), "is_paid", paid(r.db(), room, r.uid()) ? 1 : 0);
        });
        s.route("/api/live/enter", r -> {
            Map<String, Object> room = room(r), me = r.user();
            int uid = Db.i(me.get("uid"));
            int st = status(room);
            if (st != 1 && st != 2) throw new StubServer.Fail(st == 0 ? "直播还未开始" : "直播已结束");
            if ("0".equals(r.str("type"))) {
                if (Db.i(room.get("has_pwd")) != 1 || !r.str("pwd").equals(room.get("pwd"))) throw new StubServer.Fail("房间密码错误");
            } else if (Db.i(room.get("is_free")) == 0) {
                if (!paid(r.db(), room, uid)) {
                    double price = Double.parseDouble(String.valueOf(room.get("price")));
                    double mcoin = Double.parseDouble(String.valueOf(me.get("mcoin")));
                    if (mcoin < price) throw new StubServer.Fail("M币不足，请先充值");
                    me.put("mcoin", coins(mcoin - price));
                    r.db().table("live_paid").add(Db.row("liveroom_id", room.get("liveroom_id"), "uid", uid, "price", room.get("price"), "created_at", WalletRoutes.now()));
                }
            } else if (Db.i(room.get("has_pwd")) == 1 && Db.i(room.get("uid")) != uid) {
                throw new StubServer.Fail("请输入房间密码");
            }
            Object id = room.get("liveroom_id");
            if (r.db().find("live_stays", "liveroom_id", id, "uid", uid, "left", 0L) == null)
                r.db().table("live_stays").add(Db.row("liveroom_id", id, "uid", uid, "entered", System.currentTimeMillis(), "left", 0L));
            return Db.row("is_free", room.get("is_free"), "is_paid", 1,
                    "play_url", Db.row("rtmp", "rtmp://127.0.0.1/live/" + id, "flv", "http://127.0.0.1/live/" + id + ".flv"));
        });
        s.route("/api/live/leave", r -> {
            Map<String, Object> stay = r.db().find("live_stays", "liveroom_id", room(r).get("liveroom_id"), "uid", r.uid(), "left", 0L);
            if (stay != null) stay.put("left", System.currentTimeMillis());
            return new StubServer.Msg("已离开直播间", null);
        });
    }

    /** The room named by liveroom_id. */
    static Map<String, Object> room(StubServer.Req r) throws StubServer.Fail {
        r.user();
        Map<String, Object> room = r.db().find("live", "liveroom_id", r.num("liveroom_id", -1));
        if (room == null) throw new StubServer.Fail("直播间不存在");
        return room;
    }

    /** The caller's own room named by liveroom_id, not yet ended. */
    static Map<String, Object> mine(StubServer.Req r) throws StubServer.Fail {
        Map<String, Object> room = room(r);
        if (Db.i(room.get("uid")) != r.uid()) throw new StubServer.Fail("这不是您的直播间");
        if (status(room) == 3) throw new StubServer.Fail("直播已结束");
        return room;
    }

    /** The room's status; a room paused for longer than the limit has ended. */
    static int status(Map<String, Object> room) {
        if (Db.i(room.get("status")) == 2 && System.currentTimeMillis() - (Long) room.get("paused_at") > PAUSE_LIMIT) {
            room.put("status", 3);
        }
        return Db.i(room.get("status"));
    }

    static Map<String, Object> unfinished(Db db, int uid) {
        for (Map<String, Object> room : db.table("live")) if (Db.i(room.get("uid")) == uid && status(room) != 3) return room;
        return null;
    }

    static boolean paid(Db db, Map<String, Object> room, int uid) {
        return Db.i(room.get("is_free")) == 1 || Db.i(room.get("uid")) == uid
                || db.find("live_paid", "liveroom_id", room.get("liveroom_id"), "uid", uid) != null;
    }

    /** A whole number of coins as an int. */
    static Object coins(double v) {
        return v == Math.rint(v) ? (Object) (int) v : (Object) v;
    }

    /** What the app sees of a room (LiveBean): the push address and password only for its owner. */
    static Map<String, Object> view(Db db, Map<String, Object> room, boolean owner) {
        Map<String, Object> v = Db.row();
        for (String k : new String[]{"liveroom_id", "uid", "title", "description", "img", "type", "is_free", "has_pwd", "price", "status"}) {
            v.put(k, room.get(k));
        }
        if (owner) v.put("push_url", room.get("push_url"));
        Map<String, Object> user = new java.util.LinkedHashMap<>(db.user(Db.i(room.get("uid"))));
        user.remove("rong_token");
        v.put("user", user);
        return v;
    }

    /** The viewer's time in rooms today in millis: each stay entered today, until it was left or, still open, until now. */
    static long watched(Db db, int uid) {
        long t = 0, now = System.currentTimeMillis();
        for (Map<String, Object> stay : db.table("live_stays")) {
            long entered = (Long) stay.get("entered"), left = (Long) stay.get("left");
            if (Db.i(stay.get("uid")) == uid && WalletRoutes.daysAgo(entered) == 0) t += (left == 0 ? now : left) - entered;
        }
        return t;
    }
}
