/* Stand-in backend (not part of this project): the post endpoints, uploads, reports, shields and the friends list. */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Msg;
import stubserver.StubServer.Req;

/**
 * Tables: "article" {article_id, uid, type 0 text 1 photos 2 video 3 voice 4 forward, content, img_url, video_url,
 * video_cover, voice_url, voice_duration, see_type 0 all 1 friends 2 friends+fans 3 me, at, location, lat, lng,
 * forwarding_id, chain (earlier forwarders' words), created_at}, "article_like" {uid, article_id}, "comments"
 * {comments_id, article_id, uid, content, root (0 for a comment, else the comment it is under), reply_uid,
 * created_at}, "comments_like" {uid, comments_id}, "report", "shield", "friends", "focus".
 */
class PostRoutes {
    static void register(StubServer s) {
        s.route("/api/article/list", PostRoutes::list);
        s.route("/api/article/info", r -> post(r.db(), r.uid(), visible(r, Db.i(r.need("article_id", "缺少帖子"))), r.oss()));
        s.route("/api/article/save", PostRoutes::save);
        s.route("/api/article/forwarding", PostRoutes::forward);
        s.route("/api/article/del", PostRoutes::del);
        s.route("/api/article/like", r -> toggle(r, "article_like", "article_id", visible(r, r.num("article_id", 0)).get("article_id")));
        s.route("/api/article/comments/list", PostRoutes::comments);
        s.route("/api/article/comments/save", PostRoutes::comment);
        s.route("/api/article/comments/like", r -> toggle(r, "comments_like", "comments_id", comment(r.db(), r.num("comments_id", 0)).get("comments_id")));
        s.route("/api/article/comments/reply/list", PostRoutes::replies);
        s.route("/api/upload/multi", r -> upload(r, false));
        s.routeIfAbsent("/api/upload", r -> upload(r, true));
        s.route("/api/report", PostRoutes::report);
        s.route("/api/user/shield", PostRoutes::shield);
        s.route("/api/friends/list", PostRoutes::friends);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The rows of a page (page from 1). */
    static <T> List<T> page(Req r, List<T> all) {
        int size = Math.max(1, r.num("pageSize", 10)), from = (Math.max(1, r.num("page", 1)) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static boolean friends(Db db, int a, int b) {
        return db.find("friends", "uid", a, "friend_uid", b) != null;
    }

    /** Whether me may see the post, by its see_type. */
    static boolean canSee(Db db, int me, Map<String, Object> a) {
        int author = Db.i(a.get("uid"));
        switch (Db.i(a.get("see_type"))) {
            case 0:
                return true;
            case 1:
                return me == author || friends(db, me, author);
            case 2:
                return me == author || friends(db, me, author) || db.find("focus", "uid", me, "focus_uid", author) != null;
            default:
                return me == author;
        }
    }

    static Map<String, Object> visible(Req r, int id) throws Fail {
        Map<String, Object> a = r.db().find("article", "article_id", id);
        if (a == null || !canSee(r.db(), r.uid(), a)) throw new Fail("帖子不存在或已删除");
        return a;
    }

    /** A post as the app's DongtaiBean sees it. */
    static Map<String, Object> post(Db db, int me, Map<String, Object> a, String oss) {
        Map<String, Object> p = media(a, oss);
        p.remove("chain");
        int id = Db.i(a.get("article_id"));
        p.put("user", db.user(Db.i(a.get("uid"))));
        p.put("like_count", db.count("article_like", "article_id", id));
        p.put("is_like", db.find("article_like", "article_id", id, "uid", me) != null);
        p.put("comments_count", db.count("comments", "article_id", id));
        p.put("updated_at", a.get("created_at"));
        if (Db.i(a.get("type")) == 4) {
            Map<String, Object> f = db.find("article", "article_id", a.get("forwarding_id"));
            p.put("forwarding", f == null || !canSee(db, me, f) ? null : post(db, me, f, oss));
            p.put("forwarding_arr", a.get("chain"));
        }
        return p;
    }

    /** A copy of the post with its stored media paths as full addresses (oss_domain plus the path): the app plays and shows them as they are. */
    static Map<String, Object> media(Map<String, Object> a, String oss) {
        Map<String, Object> p = Db.row();
        p.putAll(a);
        for (String k : new String[]{"voice_url", "video_url", "video_cover"}) if (a.get(k) != null) p.put(k, full((String) a.get(k), oss));
        if (a.get("img_url") instanceof List) {
            List<String> imgs = new ArrayList<>();
            for (Object i : (List<?>) a.get("img_url")) imgs.add(full((String) i, oss));
            p.put("img_url", imgs);
        }
        return p;
    }

    private static String full(String path, String oss) {
        return path.startsWith("/") ? oss + path.substring(1) : path;
    }

    static double distance(Req r, Map<String, Object> a) {
        try {
            double lat1 = Double.parseDouble(r.str("lat")), lng1 = Double.parseDouble(r.str("lng"));
            double lat2 = Double.parseDouble(String.valueOf(a.get("lat"))), lng2 = Double.parseDouble(String.valueOf(a.get("lng")));
            double x = Math.toRadians(lng2 - lng1) * Math.cos(Math.toRadians((lat1 + lat2) / 2)), y = Math.toRadians(lat2 - lat1);
            return Math.round(Math.sqrt(x * x + y * y) * 6371000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the author's profile field matches a filter value ("" matches all). */
    static boolean fits(Req r, Map<String, Object> u, String field) {
        String want = r.str(field);
        return want.isEmpty() || want.equals(String.valueOf(u.get(field)));
    }

    /** Posts of the nearby feed, of those I follow (focus), mine (self) or one user's (user), newest first. */
    static Object list(Req r) throws Fail {
        Db db = r.db();
        int me = r.uid();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : db.table("article")) {
            int author = Db.i(a.get("uid"));
            Map<String, Object> u = db.user(author);
            if (u == null || !canSee(db, me, a) || db.find("shield", "uid", me, "shield_uid", author) != null) continue;
            String type = r.str("type");
            if ("focus".equals(type) && db.find("focus", "uid", me, "focus_uid", author) == null) continue;
            if ("self".equals(type) && author != me || "user".equals(type) && author != r.num("uid", 0)) continue;
            if (!r.str("location").isEmpty() && !r.str("location").equals(a.get("location"))) continue;
            int age = u.get("age") == null ? 0 : Db.i(u.get("age"));
            if (age < r.num("min_age", 0) || age > r.num("max_age", Integer.MAX_VALUE)) continue;
            boolean ok = true;
            for (String f : Arrays.asList("sex", "sex_preference", "sex_role", "relationship_status", "sex_interest")) ok &= fits(r, u, f);
            if (!ok) continue;
            Map<String, Object> p = post(db, me, a, r.oss());
            p.put("distance", distance(r, a));
            out.add(0, p);
        }
        return Db.row("data", page(r, out));
    }

    static Map<String, Object> newPost(Req r, int type) throws Fail {
        int see = r.num("see_type", 0);
        if (see < 0 || see > 3) throw new Fail("可见范围不正确");
        return Db.row("article_id", r.db().next("article"), "uid", r.uid(), "type", type, "content", r.str("content"),
                "see_type", see, "location", r.str("location"), "lat", r.str("lat"), "lng", r.str("lng"), "created_at", now());
    }

    static Object save(Req r) throws Fail {
        int type = r.num("type", -1);
        Map<String, Object> a = newPost(r, type);
        switch (type) {
            case 0:
                r.need("content", "请输入内容");
                break;
            case 1:
                List<String> imgs = new ArrayList<>(Arrays.asList(r.need("img_url", "请选择图片").split(",")));
                if (imgs.size() > 9) throw new Fail("最多只能上传9张图片");
                a.put("img_url", imgs);
                break;
            case 2:
                a.put("video_url", r.need("video_url", "请选择视频"));
                a.put("video_cover", r.str("video_cover"));
                break;
            case 3:
                a.put("voice_url", r.need("voice_url", "请录制语音"));
                a.put("voice_duration", r.num("voice_duration", 0));
                break;
            default:
                throw new Fail("帖子类型不正确");
        }
        for (String at : r.str("at").split(",")) {
            if (!at.isEmpty() && !friends(r.db(), r.uid(), Integer.parseInt(at))) throw new Fail("只能@好友");
        }
        a.put("at", r.str("at"));
        r.db().table("article").add(a);
        return new Msg("发布成功", null);
    }

    static Object forward(Req r) throws Fail {
        Map<String, Object> src = visible(r, r.num("article_id", 0));
        r.need("content", "请输入内容");
        Map<String, Object> a = newPost(r, 4);
        List<Object> chain = new ArrayList<>();
        Object root = src.get("article_id");
        if (Db.i(src.get("type")) == 4) {
            root = src.get("forwarding_id");
            chain.add(Db.row("uid", src.get("uid"), "nickname", r.db().user(Db.i(src.get("uid"))).get("nickname"), "content", src.get("content")));
            chain.addAll((List<?>) src.get("chain"));
        }
        a.put("forwarding_id", root);
        a.put("chain", chain);
        r.db().table("article").add(a);
        return new Msg("转发成功", null);
    }

    static Object del(Req r) throws Fail {
        Map<String, Object> a = r.db().find("article", "article_id", r.num("article_id", 0));
        if (a == null) throw new Fail("帖子不存在或已删除");
        if (Db.i(a.get("uid")) != r.uid()) throw new Fail("只能删除自己的帖子");
        r.db().table("article").remove(a);
        r.db().table("comments").removeIf(c -> c.get("article_id").equals(a.get("article_id")));
        return new Msg("删除成功", null);
    }

    /** Likes or unlikes (a post or a comment). */
    static Object toggle(Req r, String table, String key, Object id) throws Fail {
        Map<String, Object> like = r.db().find(table, key, id, "uid", r.uid());
        if (like != null) {
            r.db().table(table).remove(like);
            return new Msg("已取消点赞", null);
        }
        r.db().table(table).add(Db.row(key, id, "uid", r.uid()));
        return new Msg("点赞成功", null);
    }

    static Map<String, Object> comment(Db db, int id) throws Fail {
        Map<String, Object> c = db.find("comments", "comments_id", id);
        if (c == null) throw new Fail("评论不存在");
        return c;
    }

    /** A comment as the app's CommentBean sees it; withReplies adds its first replies. */
    static Map<String, Object> commentBean(Db db, int me, Map<String, Object> c, boolean withReplies) {
        int id = Db.i(c.get("comments_id"));
        Map<String, Object> b = Db.row("comments_id", id, "uid", c.get("uid"), "content", c.get("content"),
                "created_at", c.get("created_at"), "user", db.user(Db.i(c.get("uid"))),
                "like_count", db.count("comments_like", "comments_id", id),
                "is_like", db.find("comments_like", "comments_id", id, "uid", me) != null,
                "reply_count", db.count("comments", "root", id));
        Map<String, Object> to = db.user(Db.i(c.get("reply_uid")));
        b.put("comments_reply_nickname", to == null ? "" : to.get("nickname"));
        if (withReplies) {
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> x : db.table("comments")) {
                if (Db.i(x.get("root")) == id && replies.size() < 2) replies.add(commentBean(db, me, x, false));
            }
            b.put("reply", replies);
        }
        return b;
    }

    /** The rows sorted by like_count or created_at (ties by id), desc or asc. */
    static List<Map<String, Object>> sorted(Req r, List<Map<String, Object>> rows) {
        String sort = "like_count".equals(r.str("sort")) ? "like_count" : "comments_id";
        Comparator<Map<String, Object>> by = Comparator.comparingInt(m -> Db.i(m.get(sort)));
        if (sort.equals("like_count")) by = by.thenComparingInt(m -> Db.i(m.get("comments_id")));
        rows.sort("asc".equals(r.str("sortType")) ? by : by.reversed());
        return rows;
    }

    static Object comments(Req r) throws Fail {
        Object id = visible(r, r.num("article_id", 0)).get("article_id");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : r.db().table("comments")) {
            if (c.get("article_id").equals(id) && Db.i(c.get("root")) == 0) rows.add(commentBean(r.db(), r.uid(), c, true));
        }
        return Db.row("data", page(r, sorted(r, rows)));
    }

    static Object comment(Req r) throws Fail {
        Map<String, Object> a = visible(r, r.num("article_id", 0));
        String content = r.need("content", "请输入内容");
        int root = 0, to = 0;
        if (!r.str("comments_pid").isEmpty()) {
            Map<String, Object> p = comment(r.db(), r.num("comments_pid", 0));
            if (!p.get("article_id").equals(a.get("article_id"))) throw new Fail("评论不存在");
            root = Db.i(p.get("root")) == 0 ? Db.i(p.get("comments_id")) : Db.i(p.get("root"));
            to = Db.i(p.get("uid"));
        }
        r.db().table("comments").add(Db.row("comments_id", r.db().next("comments"), "article_id", a.get("article_id"),
                "uid", r.uid(), "content", content, "root", root, "reply_uid", to, "created_at", now()));
        return new Msg(root == 0 ? "评论成功" : "回复成功", null);
    }

    static Object replies(Req r) throws Fail {
        Map<String, Object> c = comment(r.db(), r.num("comments_id", 0));
        visible(r, Db.i(c.get("article_id")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> x : r.db().table("comments")) {
            if (Db.i(x.get("root")) == Db.i(c.get("comments_id"))) rows.add(commentBean(r.db(), r.uid(), x, false));
        }
        return Db.row("info", commentBean(r.db(), r.uid(), c, false), "reply_list", Db.row("data", page(r, sorted(r, rows))));
    }

    /** Stores the uploaded files; one gives {path}, several the list of paths. */
    static Object upload(Req r, boolean one) throws Fail {
        r.user();
        if (r.files.isEmpty()) throw new Fail("请选择文件");
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
            String path = "/uploads/" + r.db().next("file") + "_" + f.getKey().replaceAll("[^\\w.-]", "_");
            r.db().files.put(path, f.getValue());
            paths.add(path);
        }
        return one ? Db.row("path", paths.get(0)) : paths;
    }

    static Object report(Req r) throws Fail {
        Map<String, Object> target = r.db().user(r.num("report_uid", 0));
        if (target == null) throw new Fail("用户不存在");
        r.db().table("report").add(Db.row("uid", r.uid(), "report_uid", target.get("uid"), "type", r.need("type", "选择举报类型"),
                "reason", r.need("reason", "选择举报类型"), "content", r.need("content", "请输入举报内容"), "img", r.str("img"), "created_at", now()));
        return new Msg("举报成功，我们会尽快处理", null);
    }

    /** Shields a user, or lifts the shield. */
    static Object shield(Req r) throws Fail {
        int me = r.uid(), uid = r.num("uid", 0);
        if (r.db().user(uid) == null || uid == me) throw new Fail("用户不存在");
        Map<String, Object> s = r.db().find("shield", "uid", me, "shield_uid", uid);
        if (s != null) {
            r.db().table("shield").remove(s);
            return new Msg("已取消屏蔽", null);
        }
        r.db().table("shield").add(Db.row("uid", me, "shield_uid", uid));
        return new Msg("屏蔽成功", null);
    }

    /** My friends (NewFriendBean rows with the friend's profile). */
    static Object friends(Req r) throws Fail {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : r.db().table("friends")) {
            if (Db.i(f.get("uid")) == r.uid()) {
                out.add(Db.row("uid", f.get("uid"), "friends_uid", f.get("friend_uid"), "friends", r.db().user(Db.i(f.get("friend_uid")))));
            }
        }
        return out;
    }
}
