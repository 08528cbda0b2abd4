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
        friendsFlashGifts(s);
        if (s.db.table("gift_list").isEmpty()) {
            String[][] gifts = {{"玫瑰", "1"}, {"爱心", "10"}, {"跑车", "100"}};
            for (String[] g : gifts) {
                int id = s.db.table("gift_list").size() + 1;
                s.db.table("gift_list").add(row("gift_id", id, "title", g[0], "price", Integer.parseInt(g[1]),
                        "img", s.address() + "/uploads/gift/" + id + ".png", "svga_img", s.address() + "/uploads/gift/" + id + ".svga"));
            }
        }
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
                Map<String, Object> o = out(m);
                if (me.equals(m.get("owner"))) o.put("mute", state(r.db(), me, (String) m.get("type"), (String) m.get("target")).get("mute"));
                if (me.equals(m.get("owner")) || in != null && i(in.get("since")) < id) list.add(o);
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
        // joining answers the room's last `count` messages, oldest first; later ones come by poll
        s.route("/im/room/join", r -> {
            String me = me(r), room = r.need("room", "room");
            List<Object> last = new ArrayList<>();
            if (r.db().find("im_members", "room", room, "member", me) == null) {
                r.db().table("im_members").add(row("room", room, "member", me, "since", r.db().next("im") ));
                for (Map<String, Object> m : r.db().table("im_msgs")) if ("".equals(m.get("owner")) && room.equals(m.get("target"))) last.add(out(m));
            }
            return new ArrayList<>(last.subList(Math.max(0, last.size() - r.num("count", 0)), last.size()));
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
        // the chat screens (ChatActivity, PuTongChatActivity, YuyinChatActivity, its only callers) read a UserInfoBean at the
        // top level; registered after HomeRoutes, this takes the path from its InfoDetailBean answer
        s.route("/api/userinfo/uniqueid", r -> {
            r.user();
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

    /** Friends (table friends, one row per direction), friend requests (friend_apply), flash images (flash) and gifts. */
    static void friendsFlashGifts(StubServer s) {
        s.route("/api/friends/apply", r -> {
            int me = r.uid(), to = r.num("friends_uid", 0);
            if (to == me) throw new StubServer.Fail("不能添加自己为好友");
            if (r.db().user(to) == null) throw new StubServer.Fail("用户不存在");
            if (r.db().find("friends", "uid", me, "friend_uid", to) != null) throw new StubServer.Fail("你们已经是好友了");
            if (r.db().find("friend_apply", "uid", me, "friends_uid", to, "status", 0) != null) throw new StubServer.Fail("已申请过，请等待对方同意");
            r.db().table("friend_apply").add(row("apply_id", r.db().next("apply"), "uid", me, "friends_uid", to, "status", 0,
                    "content", r.str("content"), "created_at", now(), "reply", new ArrayList<>(), "hidden", new ArrayList<>()));
            return new StubServer.Msg("申请已提交", null);
        });
        s.route("/api/friends/edit", r -> {
            Map<String, Object> f = friend(r);
            f.put("is_top", r.num("is_top", 0));
            f.put("no_disturbing", r.num("no_disturbing", 0));
            return new StubServer.Msg("设置成功", null);
        });
        s.route("/api/friends/del", r -> {
            friend(r);
            int me = r.uid(), other = r.num("friends_uid", 0);
            r.db().table("friends").removeIf(f -> i(f.get("uid")) == me && i(f.get("friend_uid")) == other || i(f.get("uid")) == other && i(f.get("friend_uid")) == me);
            return new StubServer.Msg("删除成功", null);
        });
        // a flash image may be seen once by its sender (type send) and once by the one it went to (type to)
        s.route("/api/flash/save", r -> {
            Map<String, Object> f = row("msg_id", r.db().next("flash"), "uid", r.uid(), "send_status", 0, "to_status", 0, "to_uid", 0);
            r.db().table("flash").add(f);
            return row("msg_id", f.get("msg_id"), "send_status", 0, "to_status", 0);
        });
        s.route("/api/flash/status", r -> {
            r.user();
            Map<String, Object> f = flash(r);
            return row("msg_id", f.get("msg_id"), "send_status", f.get("send_status"), "to_status", f.get("to_status"));
        });
        s.route("/api/flash/look", r -> {
            Map<String, Object> f = flash(r);
            int me = r.uid();
            boolean mine = "send".equals(r.str("type"));
            if (mine != (i(f.get("uid")) == me) || !mine && i(f.get("to_uid")) != 0 && i(f.get("to_uid")) != me) throw new StubServer.Fail("无权查看该闪图");
            String k = mine ? "send_status" : "to_status";
            if (i(f.get(k)) != 0) throw new StubServer.Fail("闪图已销毁，无法查看");
            f.put(k, 1);
            if (!mine) f.put("to_uid", me);
            return null;
        });
        s.route("/api/gift/list", r -> {
            r.user();
            return r.db().table("gift_list");
        });
        // gives num of a gift: the price moves from the giver's coins to the receiver's
        s.route("/api/gift/give", r -> {
            Map<String, Object> me = r.user(), to = r.db().user(r.num("to_uid", 0));
            Map<String, Object> gift = r.db().find("gift_list", "gift_id", r.num("gift_id", 0));
            int num = r.num("num", 0);
            if (to == null || to == me) throw new StubServer.Fail("不能给该用户送礼物");
            if (gift == null) throw new StubServer.Fail("请选择礼物");
            if (num < 1 || num > 99) throw new StubServer.Fail("礼物数量为1~99");
            long cost = (long) i(gift.get("price")) * num, has = coins(me);
            if (has < cost) throw new StubServer.Fail("M币余额不足，请先充值");
            me.put("mcoin", has - cost);
            to.put("mcoin", coins(to) + cost);
            r.db().table("gifts").add(row("uid", me.get("uid"), "to_uid", to.get("uid"), "gift_id", gift.get("gift_id"), "num", num,
                    "price", gift.get("price"), "created_at", now()));
            return new StubServer.Msg("赠送成功", null);
        });
    }

    private static Map<String, Object> friend(StubServer.Req r) throws StubServer.Fail {
        Map<String, Object> f = r.db().find("friends", "uid", r.uid(), "friend_uid", r.num("friends_uid", 0));
        if (f == null) throw new StubServer.Fail("对方不是你的好友");
        return f;
    }

    private static Map<String, Object> flash(StubServer.Req r) throws StubServer.Fail {
        Map<String, Object> f = r.db().find("flash", "msg_id", r.num("msg_id", 0));
        if (f == null) throw new StubServer.Fail("闪图不存在");
        return f;
    }

    static long coins(Map<String, Object> u) {
        return u.get("mcoin") == null ? 0 : (long) Double.parseDouble(String.valueOf(u.get("mcoin")));
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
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
