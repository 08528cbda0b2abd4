/* Stand-in backend (not part of this project): the IM and messaging endpoints. */
package stubserver;

class MessageRoutes {
    static void register(StubServer s) {
        // the IM connects with "im-" + a login token; answers the user's IM id (unique_id), or null for another token
        s.route("/im/connect", r -> {
            String t = r.str("token");
            Integer uid = t.startsWith("im-") ? r.db().tokens.get(t.substring(3)) : null;
            return uid == null ? null : r.db().user(uid).get("unique_id");
        });
    }
}
