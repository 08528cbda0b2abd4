/* Stand-in backend (not part of this project): the IM and messaging endpoints. The IM keeps one copy of
 * each private message per user (table im_msgs, owner = IM id) and one row per chat-room message (owner ""),
 * with per-user conversation state (im_state), delivery cursor (im_cursor) and chat-room members (im_members). */
package stubserver;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.i;
import static stubserver.Db.row;

class MessageRoutes {
    static void register(StubServer s) {
        api(s);
        // the IM connects with "im-" + a login token; answers the user's IM id (unique_id), or null for another token
        s.route("/im/connect", r -> {
            String t = r.str("im_token");
            Integer uid = t.startsWith("im-") ? r.db().tokens.get(t.substring(3)) : null;
            return uid == null ? null : r.db().user(uid).get("unique_id");
        });
        s.route("/im/send", r -> {
            String me = me(r), type = r.need("type", "type"), target = r.need("target", "target");
            Map<String, Object> exp = StubServer.GSON.fromJson(r.str("expansion").isEmpty() ? "{}" : r.str("expansion"), Map.class);
            if ("CHATROOM".equals(type)) {
                if (r.db().find("im_members", "room", target, "member", me) == null) throw new StubServer.Fail("不在聊天室中");
                return out(put(r.db(), "", type, target, me, r.str("name"), r.str("content"), exp, uid(r.db())));
            }
            if (byIm(r.db(), target) == null) throw new StubServer.Fail("用户不存在");
            String uid = uid(r.db());
            put(r.db(), target, type, me, me, r.str("name"), r.str("content"), exp, uid);
            return out(put(r.db(), me, type, target, me, r.str("name"), r.str("content"), exp, uid));
        });
        // new messages for the caller since the last poll: its own inbox and the chat rooms it is in
        s.route("/im/poll", r -> {
            String me = me(r);
            Map<String, Object> cur = r.db().find("im_cursor", "owner", me);
            if (cur == null) r.db().table("im_cursor").add(cur = row("owner", me, "last", 0));
            int last = i(cur.get("last"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : r.db().table("im_msgs")) {
                int id = i(m.get("id"));
                last = Math.max(last, id);
                if (id <= i(cur.get("last")) || me.equals(m.get("sender"))) continue;
                Map<String, Object> in = "".equals(m.get("owner")) ? r.db().find("im_members", "room", m.get("target"), "member", me) : null;
                if (me.equals(m.get("owner")) || in != null && i(in.get("since")) < id) list.add(out(m));
            }
            cur.put("last", last);
            return list;
        });
        s.route("/im/history", r -> {
            String me = me(r), type = r.str("type"), target = r.str("target");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> m : r.db().table("im_msgs")) {
                if (type.equals(m.get("type")) && target.equals(m.get("target")) && ("CHATROOM".equals(type) || me.equals(m.get("owner")))) list.add(out(m));
            }
            return list;
        });
        s.route("/im/conversations", r -> {
            String me = me(r);
            Map<String, Map<String, Object>> convs = new LinkedHashMap<>();
            for (Map<String, Object> m : r.db().table("im_msgs")) {
                if (!me.equals(m.get("owner"))) continue;
                Map<String, Object> st = state(r.db(), me, (String) m.get("type"), (String) m.get("target"));
                Map<String, Object> c = convs.computeIfAbsent(m.get("type") + ":" + m.get("target"), k ->
                        row("type", m.get("type"), "target", m.get("target"), "unread", 0, "top", st.get("top"), "mute", st.get("mute")));
                c.put("latest", out(m));
                if (Boolean.FALSE.equals(m.get("read"))) c.put("unread", i(c.get("unread")) + 1);
            }
            List<Map<String, Object>> list = new ArrayList<>(convs.values());
            list.sort(Comparator.comparing((Map<String, Object> c) -> !Boolean.TRUE.equals(c.get("top")))
                    .thenComparing(c -> -i(((Map) c.get("latest")).get("id"))));
            return list;
        });
        s.route("/im/unread", r -> r.db().count("im_msgs", "owner", me(r), "read", false));
        s.route("/im/read", r -> {
            String me = me(r);
            for (Map<String, Object> m : r.db().table("im_msgs")) {
                if (me.equals(m.get("owner")) && r.str("target").equals(m.get("target")) && r.str("type").equals(m.get("type"))) m.put("read", true);
            }
            return null;
        });
        s.route("/im/state", r -> {
            Map<String, Object> st = state(r.db(), me(r), r.str("type"), r.str("target"));
            for (String k : new String[]{"top", "mute"}) if (!r.str(k).isEmpty()) st.put(k, Boolean.parseBoolean(r.str(k)));
            return null;
        });
        // clears a conversation's messages for the caller; remove=true drops the conversation's state too
        s.route("/im/delete", r -> {
            String me = me(r);
            r.db().table("im_msgs").removeIf(m -> me.equals(m.get("owner")) && r.str("target").equals(m.get("target")) && r.str("type").equals(m.get("type")));
            if (!r.str("remove").isEmpty()) r.db().table("im_state").removeIf(m -> me.equals(m.get("owner")) && r.str("target").equals(m.get("target")));
            return null;
        });
        s.route("/im/expansion", r -> {
            me(r);
            Map<String, Object> kv = StubServer.GSON.fromJson(r.need("kv", "kv"), Map.class);
            int n = 0;
            for (Map<String, Object> m : r.db().table("im_msgs")) {
                if (r.str("uid").equals(m.get("uid"))) {
                    ((Map<String, Object>) m.get("expansion")).putAll(kv);
                    n++;
                }
            }
            if (n == 0) throw new StubServer.Fail("消息不存在");
            return null;
        });
        s.route("/im/room/join", r -> {
            String me = me(r), room = r.need("room", "room");
            if (r.db().find("im_members", "room", room, "member", me) == null) {
                r.db().table("im_members").add(row("room", room, "member", me, "since", r.db().next("im") ));
            }
            return null;
        });
        s.route("/im/room/quit", r -> {
            String me = me(r);
            r.db().table("im_members").removeIf(m -> r.str("room").equals(m.get("room")) && me.equals(m.get("member")));
            return null;
        });
        s.route("/im/room/info", r -> {
            me(r);
            return r.db().count("im_members", "room", r.str("room"));
        });
        s.route("/im/file", r -> {
            me(r);
            String path = "/uploads/im/" + r.db().next("imfile") + "-" + r.need("name", "name").replaceAll("[^\\w.-]", "_");
            r.db().files.put(path, Base64.getDecoder().decode(r.need("data", "data")));
            return path;
        });
    }

    static void api(StubServer s) {
        s.route("/api/userinfo/uniqueid", r -> {
            Map<String, Object> u = byIm(r.db(), r.need("unique_id", "用户不存在"));
            if (u == null) throw new StubServer.Fail("用户不存在");
            Map<String, Object> o = new LinkedHashMap<>(u);
            o.remove("rong_token");
            return o;
        });
        // random match: the caller waits, or is paired with one who waits for the same type; each then gets a
        // Rand:general message from the other (expansion type = general or call)
        s.route("/api/randtalk/start", r -> {
            String type = r.need("type", "匹配类型错误"), me = String.valueOf(r.user().get("unique_id"));
            List<Map<String, Object>> wait = r.db().table("randtalk");
            wait.removeIf(w -> me.equals(w.get("unique_id")));
            Map<String, Object> peer = r.db().find("randtalk", "type", type);
            if (peer == null) {
                wait.add(row("unique_id", me, "type", type));
                return new StubServer.Msg("正在匹配", null);
            }
            wait.remove(peer);
            String other = (String) peer.get("unique_id");
            Map<String, Object> exp = row("type", type);
            deliver(r.db(), other, me, "Rand:general", general(other, me), exp);
            deliver(r.db(), me, other, "Rand:general", general(me, other), exp);
            return new StubServer.Msg("匹配成功", null);
        });
        s.route("/api/randtalk/end", r -> {
            String me = String.valueOf(r.user().get("unique_id"));
            r.db().table("randtalk").removeIf(w -> me.equals(w.get("unique_id")) && r.str("type").equals(w.get("type")));
            return null;
        });
    }

    private static String general(String from, String to) {
        return StubServer.GSON.toJson(row("general", row("from_unique_id", from, "to_unique_id", to)));
    }

    /** The IM id of the caller (its im_token). */
    static String me(StubServer.Req r) throws StubServer.Fail {
        String t = r.str("im_token");
        Integer uid = t.startsWith("im-") ? r.db().tokens.get(t.substring(3)) : null;
        if (uid == null) throw new StubServer.Fail(401, "IM 未连接");
        return String.valueOf(r.db().user(uid).get("unique_id"));
    }

    static Map<String, Object> byIm(Db db, String imId) {
        for (Map<String, Object> u : db.users) if (imId.equals(String.valueOf(u.get("unique_id")))) return u;
        return null;
    }

    private static String uid(Db db) {
        return "M" + db.next("imuid");
    }

    private static Map<String, Object> put(Db db, String owner, String type, String target, String sender, String name, String content, Map<String, Object> exp, String uid) {
        Map<String, Object> m = row("id", db.next("im"), "uid", uid, "owner", owner, "type", type, "target", target, "sender", sender,
                "name", name, "content", content, "expansion", new HashMap<>(exp), "sent", System.currentTimeMillis(), "read", sender.equals(owner));
        db.table("im_msgs").add(m);
        return m;
    }

    /** Sends a private message from one IM id to another as the server (only the receiver's copy). */
    static void deliver(Db db, String from, String to, String name, String content, Map<String, Object> exp) {
        put(db, to, "PRIVATE", from, from, name, content, exp, uid(db));
    }

    private static Map<String, Object> state(Db db, String owner, String type, String target) {
        Map<String, Object> st = db.find("im_state", "owner", owner, "type", type, "target", target);
        if (st == null) db.table("im_state").add(st = row("owner", owner, "type", type, "target", target, "top", false, "mute", false));
        return st;
    }

    private static Map<String, Object> out(Map<String, Object> m) {
        Map<String, Object> o = new LinkedHashMap<>(m);
        o.remove("owner");
        o.remove("read");
        return o;
    }
}
