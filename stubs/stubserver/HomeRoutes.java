/* Stand-in backend (not part of this project): the home, discovery and profile endpoints. */
package stubserver;

import java.util.Map;

class HomeRoutes {
    static void register(StubServer s) {
        s.route("/api/center", r -> {
            Map<String, Object> c = center(r.db(), r.user(), r.user());
            c.put("oss_domain", s.address() + "/");
            c.putAll(WalletRoutes.center(r.db(), r.uid()));
            for (String k : new String[]{"send_img", "send_video_call", "send_voice_call"}) c.put(k, r.user().getOrDefault(k, 1));
            return c;
        });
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
}
