/* Stand-in backend (not part of this project): the account endpoints. */
package stubserver;

import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Msg;
import stubserver.StubServer.Req;

class AccountRoutes {
    /** An SMS code is good for this long, once, and only while no newer code was sent to the phone. */
    static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("/api/apprule", r -> Db.row("user_rule", "<h3>用户服务协议</h3><p>使用本应用即表示你同意遵守社区规范，尊重他人，不发布违法内容。</p>"));
        s.route("/api/about", r -> Db.row("about_us", "<h3>关于我们</h3><p>lalifa：交友、动态、任务与直播社区。</p>"));
        s.route("/api/login", r -> {
            Map<String, Object> u = registered(r.db(), phone(r, "phone"));
            String pwd = r.need("pwd", "请输入密码");
            if (!pwd.equals(r.db().passwords.get(Db.i(u.get("uid"))))) throw new Fail("密码错误");
            return login(r.db(), u);
        });
        s.route("/api/captcha/send", r -> {
            String phone = phone(r, "phone");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            r.db().codes.put(phone, code);
            r.db().table("captcha").removeIf(c -> phone.equals(c.get("phone")));
            r.db().table("captcha").add(Db.row("phone", phone, "sent_at", System.currentTimeMillis()));
            System.out.println("[SMS to " + phone + "] 验证码 " + code);
            return new Msg("验证码已发送", null);
        });
        s.route("/api/register", r -> {
            String phone = phone(r, "phone"), captcha = r.need("captcha", "请输入验证码");
            int uid;
            String pwd = password(r);
            if (r.db().byPhone(phone) != null) throw new Fail("该手机号已注册");
            useCode(r.db(), phone, captcha);
            r.db().passwords.put(uid = Db.i(r.db().newUser(phone).get("uid")), pwd);
            return login(r.db(), r.db().user(uid));
        });
        s.route("/api/login/phone", r -> {
            String phone = phone(r, "phone"), captcha = r.need("captcha", "请输入验证码");
            Map<String, Object> u = registered(r.db(), phone);
            useCode(r.db(), phone, captcha);
            return login(r.db(), u);
        });
        s.route("/api/login/oauth/infostr", r -> Db.row("infoStr", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + r.db().next("alipay_auth")));
        s.route("/api/login/oauth", AccountRoutes::oauth);
        s.route("/api/login/oauth/phone", r -> {
            Map<String, Object> me = r.user(), other;
            String phone = phone(r, "phone"), captcha = r.need("captcha", "请输入验证码");
            if (!"".equals(me.get("phone"))) throw new Fail("已绑定手机号");
            if (r.db().find("oauth", "type", r.str("type"), "uid", me.get("uid")) == null) throw new Fail("登录方式不符");
            other = r.db().byPhone(phone);
            useCode(r.db(), phone, captcha);
            if (other == null) {
                me.put("phone", phone);
                return new Msg("绑定成功", login(r.db(), me));
            }
            // the phone's account takes over this sign-in; the placeholder account made by the oauth login goes
            for (Map<String, Object> o : r.db().table("oauth")) if (me.get("uid").equals(o.get("uid"))) o.put("uid", other.get("uid"));
            remove(r.db(), me);
            return new Msg("您输入的手机号已注册,账号数据已合并", login(r.db(), other));
        });
        s.route("/api/reset", r -> {
            String phone = phone(r, "phone"), captcha = r.need("captcha", "请输入验证码");
            String pwd = password(r);
            int uid = Db.i(registered(r.db(), phone).get("uid"));
            useCode(r.db(), phone, captcha);
            r.db().passwords.put(uid, pwd);
            r.db().tokens.values().removeIf(t -> t == uid);
            return new Msg("密码修改成功", null);
        });
        s.route("/api/rongcloud/token/update", r -> {
            r.user().put("rong_token", "im-" + r.token);
            return Db.row("rong_token", r.user().get("rong_token"));
        });
        s.route("/api/upload", r -> {
            if (r.files.isEmpty()) throw new Fail("请选择文件");
            Map.Entry<String, byte[]> f = r.files.entrySet().iterator().next();
            String path = "/uploads/" + r.db().next("upload") + "-" + f.getKey().replaceAll("[^\\w.-]", "_");
            r.db().files.put(path, f.getValue());
            return Db.row("path", path);
        });
        s.route("/api/user/save", AccountRoutes::save);
        s.route("/api/phone/change", r -> {
            Map<String, Object> u = r.user();
            String captcha = r.need("captcha", "请输入验证码"), phone = phone(r, "new_phone"), captcha2 = r.need("new_captcha", "请输入验证码");
            if (r.db().byPhone(phone) != null) throw new Fail("该手机号已注册");
            checkCode(r.db(), (String) u.get("phone"), captcha);
            useCode(r.db(), phone, captcha2);
            r.db().codes.remove((String) u.get("phone"));
            u.put("phone", phone);
            return new Msg("手机号修改成功", null);
        });
        s.route("/api/user/close", r -> {
            Map<String, Object> u = r.user();
            String captcha = r.need("captcha", "请输入验证码");
            if ("".equals(u.get("phone"))) throw new Fail("请先绑定手机号");
            useCode(r.db(), (String) u.get("phone"), captcha);
            remove(r.db(), u);
            r.db().table("oauth").removeIf(o -> u.get("uid").equals(o.get("uid")));
            r.db().table("real").removeIf(o -> u.get("uid").equals(o.get("uid")));
            return new Msg("注销成功", null);
        });
        s.route("/api/user/banding", r -> {
            Map<String, Object> u = r.user();
            String type = r.str("type");
            if (!type.equals("alipay") && !type.equals("wechat")) throw new Fail("不支持的账号类型");
            String account = r.need("account", "账号不能为空"), img = uploaded(r, "receive_qrcode_img", "收款码不能为空");
            u.put(type + "_account", account);
            u.put(type + "_receive_qrcode_img", img);
            return new Msg("绑定成功", null);
        });
        s.route("/api/user/real/info", r -> r.db().find("real", "uid", r.uid()));
        s.route("/api/user/real/save", AccountRoutes::realSave);
    }

    /** Signs in with the stand-in account a sign-in service granted; a first sign-in makes an account without phone. */
    static Object oauth(Req r) throws Fail {
        String type = r.str("type"), openid = r.str("openid");
        if (type.equals("alipay")) {
            Matcher m = Pattern.compile("(?:^|&)user_id=([^&]+)").matcher(r.str("result"));
            if (!r.str("result").contains("result_code=200") || !m.find()) throw new Fail("支付宝授权失败");
            openid = m.group(1);
        } else if (!type.equals("wechat") && !type.equals("qq")) {
            throw new Fail("不支持的登录方式");
        }
        if (openid.isEmpty()) throw new Fail("授权信息不完整");
        Map<String, Object> link = r.db().find("oauth", "type", type, "openid", openid), u;
        if (link == null) {
            u = r.db().newUser("");
            if (!r.str("name").isEmpty()) u.put("nickname", r.str("name"));
            u.put("avatar", r.str("iconurl"));
            r.db().table("oauth").add(Db.row("type", type, "openid", openid, "uid", u.get("uid")));
        } else {
            u = r.db().user(Db.i(link.get("uid")));
        }
        Map<String, Object> reply = login(r.db(), u);
        return Db.row("uid", u.get("uid"), "token", reply.get("token"), "rongcloud_token", u.get("rong_token"),
                "is_new", "".equals(u.get("phone")));
    }

    static Object save(Req r) throws Fail {
        Map<String, Object> u = r.user();
        String nickname = r.need("nickname", "请输入昵称"), avatar = uploaded(r, "avatar", "请选择头像");
        int sex = r.num("sex", -1);
        if (sex != 0 && sex != 1) throw new Fail("请选择性别");
        if (u.containsKey("birthday") && Db.i(u.get("sex")) != sex) throw new Fail("性别一但选定，无法修改");
        String birthday = r.need("birthday", "请选择出生日期");
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Fail("出生日期格式不正确");
        java.time.LocalDate born = java.time.LocalDate.parse(birthday);
        u.put("nickname", nickname);
        u.put("avatar", avatar);
        u.put("sex", sex);
        u.put("birthday", birthday);
        u.put("age", java.time.Period.between(born, java.time.LocalDate.now()).getYears());
        for (String k : new String[]{"sex_preference", "sex_role", "sex_interest", "height", "weight"}) u.put(k, r.num(k, 0));
        for (String k : new String[]{"province", "city", "area"}) u.put(k, r.str(k));
        return new Msg("保存成功", null);
    }

    /** A submission waits for staff review (status 0); only a rejected one (2) may be sent again. */
    static Object realSave(Req r) throws Fail {
        int uid = r.uid();
        String name = r.need("realname", "请输入姓名"), num = r.need("id_card_num", "请输入身份证号").toUpperCase();
        if (!idCardValid(num)) throw new Fail("身份证号码有误");
        String front = uploaded(r, "id_card_front", "请上传身份证正面"), behind = uploaded(r, "id_card_behind", "请上传身份证反面"),
                hand = uploaded(r, "id_card_hand", "请上传手持身份证");
        Map<String, Object> row = r.db().find("real", "uid", uid);
        if (row != null && Db.i(row.get("status")) == 0) throw new Fail("认证审核中，请勿重复提交");
        if (row != null && Db.i(row.get("status")) == 1) throw new Fail("已完成实名认证");
        if (row == null) r.db().table("real").add(row = Db.row("uid", uid));
        row.putAll(Db.row("status", 0, "realname", name, "id_card_num", num, "id_card_front", front,
                "id_card_behind", behind, "id_card_hand", hand));
        return new Msg("提交成功，请等待审核", null);
    }

    /** 18 characters with the check character of GB 11643. */
    static boolean idCardValid(String n) {
        if (!n.matches("\\d{17}[\\dX]")) return false;
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (n.charAt(k) - '0') * ((1 << (17 - k)) % 11);
        return "10X98765432".charAt(sum % 11) == n.charAt(17);
    }

    static String phone(Req r, String key) throws Fail {
        String phone = r.need(key, "请输入手机号").replace(" ", "");
        if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return phone;
    }

    static String password(Req r) throws Fail {
        String pwd = r.need("pwd", "请输入密码");
        if (pwd.length() < 6) throw new Fail("密码不能少于6位");
        if (!pwd.equals(r.str("repwd"))) throw new Fail("两次输入密码不一致");
        return pwd;
    }

    /** A path the upload endpoint stored. */
    static String uploaded(Req r, String key, String msg) throws Fail {
        String path = r.need(key, msg);
        if (!r.db().files.containsKey(path)) throw new Fail("文件不存在，请重新上传");
        return path;
    }

    static Map<String, Object> registered(Db db, String phone) throws Fail {
        Map<String, Object> u = db.byPhone(phone);
        if (u == null) throw new Fail("该手机号未注册");
        return u;
    }

    static void checkCode(Db db, String phone, String code) throws Fail {
        if (phone == null || !code.equals(db.codes.get(phone))) throw new Fail("验证码错误");
        Map<String, Object> sent = db.find("captcha", "phone", phone);
        if (sent == null || System.currentTimeMillis() - ((Number) sent.get("sent_at")).longValue() > CODE_LIFE) {
            db.codes.remove(phone);
            throw new Fail("验证码已过期，请重新获取");
        }
    }

    static void useCode(Db db, String phone, String code) throws Fail {
        checkCode(db, phone, code);
        db.codes.remove(phone);
    }

    static void remove(Db db, Map<String, Object> u) {
        int uid = Db.i(u.get("uid"));
        db.users.remove(u);
        db.passwords.remove(uid);
        db.tokens.values().removeIf(t -> t == uid);
    }

    /** A new session for the user: the LoginBean fields. */
    static Map<String, Object> login(Db db, Map<String, Object> u) {
        String token = db.login(u);
        return Db.row("uid", u.get("uid"), "token", token, "rong_token", u.get("rong_token"),
                "nickname", u.get("nickname"), "avatar", u.get("avatar"), "sign", u.get("sign"));
    }
}
