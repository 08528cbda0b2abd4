/* Stand-in backend (not part of this project): the account endpoints. */
package stubserver;

import java.util.Map;
import java.util.Random;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;

class AccountRoutes {
    static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("/api/apprule", r -> Db.row("user_rule", "<h3>用户服务协议</h3><p>使用本应用即表示你同意遵守社区规范，尊重他人，不发布违法内容。</p>"));
        s.route("/api/login", r -> {
            Map<String, Object> u = registered(r.db(), phone(r));
            String pwd = r.need("pwd", "请输入密码");
            if (!pwd.equals(r.db().passwords.get(Db.i(u.get("uid"))))) throw new Fail("密码错误");
            return login(r.db(), u);
        });
    }

    static String phone(Req r) throws Fail {
        String phone = r.need("phone", "请输入手机号").replace(" ", "");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return phone;
    }

    static Map<String, Object> registered(Db db, String phone) throws Fail {
        Map<String, Object> u = db.byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    /** A new session for the user: the LoginBean fields. */
    static Map<String, Object> login(Db db, Map<String, Object> u) {
        String token = db.login(u);
        return Db.row("uid", u.get("uid"), "token", token, "rong_token", u.get("rong_token"),
                "nickname", u.get("nickname"), "avatar", u.get("avatar"), "sign", u.get("sign"));
    }
}
