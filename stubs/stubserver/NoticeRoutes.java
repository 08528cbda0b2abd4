/* Stand-in backend (not part of this project): friend requests and the notices of the messages tab. */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NoticeRoutes {
    static void register(StubServer s) {
        s.route("/api/friends/apply/list", r -> {
            int me = r.uid();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : r.db().table("friend_apply"))
                if (mine(a, me) && !((List<?>) a.get("hidden")).contains(me)) {
                    a.put("seen_" + me, true);
                    out.add(0, apply(r.db(), a));
                }
            return page(r, out);
        });
        s.route("/api/friends/apply/info", r -> apply(r.db(), party(r)));
        s.route("/api/friends/apply/reply", r -> {
            Map<String, Object> a = party(r);
            if (Db.i(a.get("status")) != 0) throw new StubServer.Fail("申请已处理");
            String c = r.need("content", "请输入内容");
            ((List<Object>) a.get("reply")).add(Db.row("uid", r.uid(), "content", c));
            return new StubServer.Msg("回复成功", null);
        });
        s.route("/api/firends/confirm", r -> {
            Map<String, Object> a = party(r);
            int me = r.uid(), from = Db.i(a.get("uid"));
            if (Db.i(a.get("friends_uid")) != me) throw new StubServer.Fail("只能处理别人发给你的申请");
            if (Db.i(a.get("status")) != 0) throw new StubServer.Fail("申请已处理");
            boolean agree = r.num("type", 0) == 1;
            a.put("status", agree ? 1 : 2);
            String nick = String.valueOf(r.user().get("nickname"));
            if (agree) {
                for (int[] p : new int[][]{{me, from}, {from, me}})
                    if (r.db().find("friends", "uid", p[0], "friend_uid", p[1]) == null)
                        r.db().table("friends").add(Db.row("uid", p[0], "friend_uid", p[1]));
            }
            notify(r.db(), from, me, "system", Db.row("system_type", "new_friends", "friends_uid", me,
                    "content", nick + (agree ? "通过了你的好友申请" : "拒绝了你的好友申请")));
            return new StubServer.Msg(agree ? "已同意" : "已拒绝", null);
        });
        s.route("/api/notice/apply/del", r -> {
            int me = r.uid();
            boolean all = "all".equals(r.str("type"));
            Map<String, Object> one = all ? null : party(r);
            for (Map<String, Object> a : r.db().table("friend_apply")) {
                List<Object> h = (List<Object>) a.get("hidden");
                if ((all ? mine(a, me) : a == one) && !h.contains(me)) h.add(me);
            }
            return new StubServer.Msg(all ? "已清空" : "删除成功", null);
        });
        s.route("/api/notice/list", r -> {
            int me = r.uid();
            for (Map<String, Object> n : r.db().table("notices")) if (Db.i(n.get("uid")) == me) n.put("read", true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : r.db().table("notices"))
                if (Db.i(n.get("uid")) == me && !Boolean.TRUE.equals(n.get("hidden")))
                    out.add(0, Db.row("notice_id", n.get("notice_id"), "content", n.get("content"),
                            "extra", n.get("extra"), "created_at", n.get("created_at")));
            return page(r, out);
        });
        s.route("/api/notice/del", r -> {
            int me = r.uid(), n = 0;
            boolean all = "all".equals(r.str("type"));
            int id = all ? 0 : Db.i(r.need("notice_id", "请选择消息"));
            for (Map<String, Object> x : r.db().table("notices"))
                if (Db.i(x.get("uid")) == me && (all || Db.i(x.get("notice_id")) == id) && !Boolean.TRUE.equals(x.get("hidden"))) {
                    x.put("hidden", true);
                    n++;
                }
            if (n == 0 && !all) throw new StubServer.Fail("消息不存在");
            return new StubServer.Msg(all ? "已清空" : "删除成功", null);
        });
        s.route("/api/notice/readnum", r -> {
            Map<String, Object> out = Db.row();
            int me = r.uid(), n = 0;
            for (Map<String, Object> a : r.db().table("friend_apply"))
                if (Db.i(a.get("friends_uid")) == me && Db.i(a.get("status")) == 0 && a.get("seen_" + me) == null) n++;
            out.put("new_friends", n);
            out.put("system", r.db().count("notices", "uid", me, "read", false, "hidden", false));
            for (String k : new String[]{"like", "at", "comments"}) {
                int c = 0;
                for (Map<String, Object> x : acts(r.db(), me, k, false)) if (x.get("seen_" + me) == null) c++;
                out.put(k, c);
            }
            return out;
        });
        s.route("/api/like/me", r -> posts(r, "like", r.num("type", 0)));
        s.route("/api/comments/me", r -> posts(r, "comments", r.num("type", 0)));
        s.route("/api/at/me", r -> posts(r, "at", 0));
    }

    /**
     * A notice of the system list for toUid, about what fromUid (0: the system) did: kind "system" (extra
     * system_type: notice, new_friends, live, task, realcheck, withdraw), or new_friends, like, at, comments;
     * extra holds content and may hold article_id, comments_id, friends_uid. Other areas' endpoints call it.
     */
    public static Map<String, Object> notify(Db db, int toUid, int fromUid, String kind, Map<String, Object> extra) {
        Map<String, Object> ex = Db.row("type", kind);
        for (String k : new String[]{"system_type", "article_id", "comments_id", "friends_uid"})
            if (extra.containsKey(k)) ex.put(k, extra.get(k));
        Map<String, Object> n = Db.row("notice_id", db.next("notice"), "uid", toUid, "from_uid", fromUid, "type", kind,
                "content", extra.get("content"), "extra", StubServer.GSON.toJson(ex), "created_at", now(), "read", false, "hidden", false);
        db.table("notices").add(n);
        return n;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean mine(Map<String, Object> a, int me) {
        return Db.i(a.get("uid")) == me || Db.i(a.get("friends_uid")) == me;
    }

    /** The request named by apply_id, if the caller is one of its two sides. */
    private static Map<String, Object> party(StubServer.Req r) throws StubServer.Fail {
        Map<String, Object> a = r.db().find("friend_apply", "apply_id", r.num("apply_id", 0));
        if (a == null || !mine(a, r.uid())) throw new StubServer.Fail("申请不存在");
        return a;
    }

    private static Map<String, Object> apply(Db db, Map<String, Object> a) {
        Map<String, Object> o = Db.row();
        for (String k : new String[]{"apply_id", "uid", "friends_uid", "status", "content", "created_at", "reply"}) o.put(k, a.get(k));
        o.put("user", db.user(Db.i(a.get("uid"))));
        o.put("friends", db.user(Db.i(a.get("friends_uid"))));
        return o;
    }

    /** Likes, comments or @s on posts: type 0 those others did to me, 1 those I did. */
    private static Object posts(StubServer.Req r, String kind, int type) throws StubServer.Fail {
        int me = r.uid();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : acts(r.db(), me, kind, type == 1)) {
            if (type == 0) x.put("seen_" + me, true);
            Map<String, Object> art = r.db().find("article", "article_id", x.get("article_id"));
            Object at = x.get("created_at") == null ? art.get("created_at") : x.get("created_at");
            out.add(0, Db.row("content", "at".equals(kind) ? "" : x.get("content"), "created_at", at,
                    "user", r.db().user(Db.i(x.get("uid"))), "article", post(r.db(), art, r.oss())));
        }
        return page(r, out);
    }

    /** A post as DongtaiBean, with its author. */
    private static Map<String, Object> post(Db db, Map<String, Object> art, String oss) {
        Map<String, Object> p = PostRoutes.media(art, oss);
        p.remove("chain");
        p.put("user", db.user(Db.i(art.get("uid"))));
        return p;
    }

    /** The like, comment or post rows of one kind done to me by others (byMe: done by me). */
    private static List<Map<String, Object>> acts(Db db, int me, String kind, boolean byMe) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : db.table("at".equals(kind) ? "article" : "like".equals(kind) ? "article_like" : "comments")) {
            Map<String, Object> art = db.find("article", "article_id", x.get("article_id"));
            if (art == null) continue;
            int actor = Db.i(x.get("uid"));
            boolean toMe = "at".equals(kind) ? ("," + x.get("at") + ",").contains("," + me + ",")
                    : actor != me && (Db.i(art.get("uid")) == me || x.get("reply_uid") != null && Db.i(x.get("reply_uid")) == me);
            if (byMe ? actor == me && !"at".equals(kind) : toMe) out.add(x);
        }
        return out;
    }

    private static Object page(StubServer.Req r, List<Object> all) {
        int size = Math.max(1, r.num("pageSize", 10)), from = Math.max(0, (r.num("page", 1) - 1) * size);
        return Db.row("data", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
