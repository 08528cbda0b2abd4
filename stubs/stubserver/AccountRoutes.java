/* Stand-in backend (not part of this project): the account endpoints. */
package stubserver;

class AccountRoutes {
    static void register(StubServer s) {
        s.route("/api/apprule", r -> Db.row("user_rule", "<h3>用户服务协议</h3><p>使用本应用即表示你同意遵守社区规范，尊重他人，不发布违法内容。</p>"));
    }
}
