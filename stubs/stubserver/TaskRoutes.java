/* Stand-in backend (not part of this project): the task endpoints. */
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Table "tasks": {task_id, uid (publisher), taker, status, content, remark, price, location (province),
 * location_city, address, street, lat, lng, is_top, order_at, expired_at, created_at, complete_at,
 * fail_reason, hidden (uids who deleted it)}; "task_collect": {uid, task_id}.
 * Status: 0 open, 1 claimed, 2 taker started, 3 start confirmed, 4 taker done, 5 completed,
 * 6 failed (expired or not executed), -1 closed by the publisher. The reward (M币) is held from the
 * publisher on publishing, paid to the taker on confirmed completion, refunded on close or failure.
 */
class TaskRoutes {
    static final String[] LABELS = {"已取消", "待领取", "未开始", "待确认开始", "进行中", "待确认完成", "已完成", "未完成"};

    interface Step {
        String run(Db db, Map<String, Object> t, int me) throws StubServer.Fail;
    }

    static void register(StubServer s) {
        s.route("/api/task/list", TaskRoutes::list);
        s.route("/api/task/info", r -> view(r.db(), task(r), r.uid(), null));
        s.route("/api/task/save", TaskRoutes::save);
        s.route("/api/task/collect", r -> {
            Map<String, Object> t = task(r);
            int me = r.uid();
            List<Map<String, Object>> c = r.db().table("task_collect");
            Map<String, Object> row = r.db().find("task_collect", "uid", me, "task_id", t.get("task_id"));
            if (row != null) c.remove(row);
            else c.add(Db.row("uid", me, "task_id", t.get("task_id")));
            return new StubServer.Msg(row == null ? "收藏成功" : "已取消收藏", null);
        });
        step(s, "get", null, 0, (db, t, me) -> {
            if (Db.i(t.get("uid")) == me) throw new StubServer.Fail("不能领取自己的任务");
            t.put("taker", me);
            t.put("status", 1);
            return "领取成功";
        });
        step(s, "giveup", "taker", 1, (db, t, me) -> {
            t.put("taker", 0);
            t.put("status", 0);
            return "已放弃任务";
        });
        step(s, "start", "taker", 1, (db, t, me) -> move(t, 2, "已开始任务，等待发布者确认"));
        step(s, "unstart", "taker", 2, (db, t, me) -> move(t, 1, "已取消开始"));
        step(s, "start/confirm", "uid", 2, (db, t, me) -> move(t, 3, "已确认开始"));
        step(s, "unexec", "uid", 2, (db, t, me) -> fail(db, t, 6, "接单者未执行任务", "任务未执行，已取消"));
        step(s, "complete", "taker", 3, (db, t, me) -> move(t, 4, "已提交完成，等待发布者确认"));
        step(s, "complete/confirm", "uid", 4, (db, t, me) -> {
            pay(db, Db.i(t.get("taker")), Db.i(t.get("price")));
            t.put("complete_at", fmt(new Date()));
            return move(t, 5, "已确认完成，奖励已发放");
        });
        step(s, "close", "uid", null, (db, t, me) -> {
            if (Db.i(t.get("status")) < 0 || Db.i(t.get("status")) > 2) throw new StubServer.Fail("当前状态不能取消任务");
            return fail(db, t, -1, "发布者取消了任务", "任务已取消");
        });
        step(s, "del", null, null, (db, t, me) -> {
            if (!Arrays.asList(-1, 5, 6).contains(Db.i(t.get("status")))) throw new StubServer.Fail("当前状态不能删除任务");
            if (Db.i(t.get("uid")) != me && Db.i(t.get("taker")) != me) throw new StubServer.Fail("无权操作此任务");
            hidden(t).add(me);
            return "删除成功";
        });
    }

    /** A step on one task by its publisher ("uid") or its taker ("taker"), allowed at one status. */
    static void step(StubServer s, String path, String who, Integer status, Step step) {
        s.route("/api/task/" + path, r -> {
            Map<String, Object> t = task(r);
            int me = r.uid();
            if (who != null && Db.i(t.get(who)) != me) throw new StubServer.Fail("无权操作此任务");
            if (status != null && Db.i(t.get("status")) != status) throw new StubServer.Fail("任务状态已变化，请刷新后再试");
            return new StubServer.Msg(step.run(r.db(), t, me), null);
        });
    }

    static String move(Map<String, Object> t, int status, String msg) {
        t.put("status", status);
        return msg;
    }

    static String fail(Db db, Map<String, Object> t, int status, String reason, String msg) {
        pay(db, Db.i(t.get("uid")), Db.i(t.get("price")));
        t.put("fail_reason", reason);
        return move(t, status, msg);
    }

    /** Whether the reward went back to the publisher (closed or failed). */
    static boolean refunded(Map<String, Object> t) {
        return Arrays.asList(-1, 6).contains(Db.i(t.get("status")));
    }

    static void pay(Db db, int uid, int coins) {
        Map<String, Object> u = db.user(uid);
        u.put("mcoin", coins(u) + coins);
    }

    static int coins(Map<String, Object> u) {
        return (int) Double.parseDouble(String.valueOf(u.get("mcoin") == null ? 0 : u.get("mcoin")));
    }

    @SuppressWarnings("unchecked")
    static List<Integer> hidden(Map<String, Object> t) {
        return (List<Integer>) t.get("hidden");
    }

    /** The task named by task_id, after open tasks past their expiry have failed. */
    static Map<String, Object> task(StubServer.Req r) throws StubServer.Fail {
        r.user();
        expire(r.db());
        Map<String, Object> t = r.db().find("tasks", "task_id", r.num("task_id", 0));
        if (t == null) throw new StubServer.Fail("任务不存在");
        return t;
    }

    static void expire(Db db) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> t : db.table("tasks")) {
            if (Db.i(t.get("status")) == 0 && time((String) t.get("expired_at")) < now) {
                fail(db, t, 6, "任务已过期", null);
            }
        }
    }

    static Object save(StubServer.Req r) throws StubServer.Fail {
        Map<String, Object> u = r.user();
        int me = r.uid();
        Db db = r.db();
        if (db.find("real", "uid", me, "status", 1) == null) throw new StubServer.Fail("请去实名认证");
        String content = r.need("content", "请输入任务标题");
        String expired = r.need("expired_at", "请选择任务有效期");
        if (time(expired) <= System.currentTimeMillis()) throw new StubServer.Fail("任务有效期须晚于现在");
        int price = r.num("price", -1);
        if (price <= 0 || !r.str("price").matches("\\d+")) throw new StubServer.Fail("请输入正确的任务奖励");
        r.need("address", "请选择任务地址");
        if (coins(u) < price) throw new StubServer.Fail("M币余额不足");
        u.put("mcoin", coins(u) - price);
        Map<String, Object> t = Db.row("task_id", db.next("task"), "uid", me, "taker", 0, "status", 0,
                "content", content, "remark", r.str("remark"), "price", price,
                "location", r.str("location"), "location_city", r.str("location_city"),
                "address", r.str("address"), "street", r.str("street"), "lat", r.str("lat"), "lng", r.str("lng"),
                "is_top", r.num("is_top", 0), "order_at", r.str("order_at"), "expired_at", expired,
                "created_at", fmt(new Date()), "complete_at", "", "fail_reason", "", "hidden", new ArrayList<Integer>());
        db.table("tasks").add(t);
        return new StubServer.Msg("发布成功", Db.row("task_id", t.get("task_id")));
    }

    static Object list(StubServer.Req r) throws StubServer.Fail {
        int me = r.uid();
        Db db = r.db();
        expire(db);
        String type = r.str("type");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type.equals("collect")) {
            List<Map<String, Object>> c = db.table("task_collect");
            for (int i = c.size() - 1; i >= 0; i--) {
                Map<String, Object> t = db.find("tasks", "task_id", c.get(i).get("task_id"));
                if (Db.i(c.get(i).get("uid")) == me && in(r, t)) rows.add(t);
            }
        } else {
            List<Integer> statuses = statuses(r.str("status"));
            for (Map<String, Object> t : db.table("tasks")) {
                int st = Db.i(t.get("status"));
                boolean pick = type.equals("publish") ? Db.i(t.get("uid")) == me : type.equals("get") ? Db.i(t.get("taker")) == me
                        : st == 0 && in(r, t);
                if (pick && !hidden(t).contains(me) && (statuses == null || statuses.contains(st))) rows.add(0, t);
            }
            if (type.isEmpty() || type.equals("all")) rows.sort((a, b) -> Db.i(b.get("is_top")) - Db.i(a.get("is_top")));
        }
        int size = Math.max(1, r.num("pageSize", 10)), from = (Math.max(1, r.num("page", 1)) - 1) * size;
        List<Object> data = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) data.add(view(db, rows.get(i), me, r));
        return Db.row("data", data);
    }

    /** Whether the task lies in the region the caller chose (location the province, location_city the city; empty: any). */
    static boolean in(StubServer.Req r, Map<String, Object> t) {
        return (r.str("location").isEmpty() || r.str("location").equals(t.get("location")))
                && (r.str("location_city").isEmpty() || r.str("location_city").equals(t.get("location_city")));
    }

    static List<Integer> statuses(String filter) {
        switch (filter) {
            case "unstart":
                return Arrays.asList(0, 1);
            case "unconfirm":
                return Arrays.asList(2, 4);
            case "starting":
                return Arrays.asList(3);
            case "unfinish":
                return Arrays.asList(6, -1);
            case "finished":
                return Arrays.asList(5);
            default:
                return null;
        }
    }

    /** The task as the app's TaskBean, with its publisher and the distance from the caller's lat/lng. */
    static Map<String, Object> view(Db db, Map<String, Object> t, int me, StubServer.Req r) {
        Map<String, Object> user = new LinkedHashMap<>(db.user(Db.i(t.get("uid"))));
        user.remove("rong_token");
        user.remove("phone");
        int st = Db.i(t.get("status"));
        return Db.row("task_id", t.get("task_id"), "uid", t.get("uid"), "status", st, "status_label", LABELS[st + 1],
                "content", t.get("content"), "remark", t.get("remark"), "price", String.valueOf(t.get("price")),
                "location", t.get("address"), "street", t.get("street"), "lat", t.get("lat"), "lng", t.get("lng"),
                "distance", r == null ? 0 : distance(r.str("lat"), r.str("lng"), (String) t.get("lat"), (String) t.get("lng")),
                "created_at", t.get("created_at"), "expired_at", t.get("expired_at"), "order_at", t.get("order_at"),
                "complete_at", t.get("complete_at"), "fail_reason", t.get("fail_reason"),
                "is_collect", db.find("task_collect", "uid", me, "task_id", t.get("task_id")) != null, "user", user);
    }

    static long distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a = Math.toRadians(Double.parseDouble(lat1)), b = Math.toRadians(Double.parseDouble(lat2));
            double d = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double c = Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(d);
            return Math.round(6371000 * Math.acos(Math.min(1, c)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(d);
    }

    static long time(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(s).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
