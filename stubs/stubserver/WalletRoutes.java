/* Stand-in backend (not part of this project): the wallet endpoints (VIP, coins, orders and the payment
 * providers' notifications, withdrawal, records, level, gift rankings and lists, visitors, focus/fans; the friends list is PostRoutes'). */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class WalletRoutes {
    /** VIP plans: id, title, days, price, vip_type (0 普通, 1 季, 2 年). */
    static final Object[][] VIPS = {{1, "月度会员", 30, 30, 0}, {2, "季度会员", 90, 78, 1}, {3, "年度会员", 365, 258, 2}};
    /** Coin packages: package_id, mcoin, price (yuan). */
    static final int[][] PACKAGES = {{1, 60, 6}, {2, 300, 30}, {3, 980, 98}, {4, 1980, 198}, {5, 3280, 328}, {6, 6480, 648}};
    static final int MIN_WITHDRAW = 100, MAX_WITHDRAW = 10000;

    static void register(StubServer s) {
        s.route("/api/vip/list", r -> {
            r.user();
            List<Object> l = new ArrayList<>();
            for (Object[] v : VIPS) l.add(Db.row("id", v[0], "title", v[1], "original_price", String.valueOf(v[3]),
                    "day_price", String.format("%.2f", ((Integer) v[3]) / (double) (Integer) v[2])));
            return l;
        });
        s.route("/api/mcoin/package/list", r -> {
            r.user();
            List<Object> l = new ArrayList<>();
            for (int[] p : PACKAGES) l.add(Db.row("package_id", p[0], "mcoin", String.valueOf(p[1]), "price", String.valueOf(p[2])));
            return l;
        });
        s.route("/api/vip/buy", r -> {
            Object[] v = find(VIPS, r.num("id", 0), "请选择VIP类型");
            return order(r, "vip", (Integer) v[0], (Integer) v[3], (String) v[1]);
        });
        s.route("/api/recharge", r -> {
            int id = r.num("package_id", 0);
            for (int[] p : PACKAGES) if (p[0] == id) return order(r, "mcoin", id, p[2], p[1] + "M币");
            throw new StubServer.Fail("请选择充值金额");
        });
        // the payment providers' notifications (the app never calls these): an order becomes paid only here, with the key a test gave
        s.route("/app/alipay/alipayCallBack/json", r -> {
            signed(s, r);
            if (!"TRADE_SUCCESS".equals(r.str("trade_status"))) return "success";
            return paid(r.db(), r.need("out_trade_no", "out_trade_no"), Math.round(Double.parseDouble(r.need("total_amount", "total_amount")) * 100));
        });
        s.route("/app/weChatPay/notify/json", r -> {
            signed(s, r);
            if (!"SUCCESS".equals(r.str("result_code"))) return "FAIL";
            return paid(r.db(), r.need("out_trade_no", "out_trade_no"), r.num("total_fee", -1));
        });

        s.route("/api/mcoin/recharge/list", r -> page(r, rows(r, "orders", o -> "mcoin".equals(o.get("kind")) && paid(o) && r.uid() == Db.i(o.get("uid")),
                o -> Db.row("type_title", "充值", "mcoin", String.valueOf(o.get("mcoin")), "price", String.valueOf(o.get("price")),
                        "pay_channel_label", Db.i(o.get("type")) == 0 ? "微信" : "支付宝", "created_at", o.get("paid_at")))));
        // spent: gifts given, tasks published and not refunded (their reward is paid up front), paid live rooms
        s.route("/api/mcoin/expense/list", r -> {
            List<Map<String, Object>> l = rows(r, "gifts", g -> r.uid() == Db.i(g.get("uid")),
                    g -> Db.row("type_title", "赠送礼物", "mcoin", String.valueOf(giftSum(g)), "created_at", g.get("created_at")));
            l.addAll(rows(r, "tasks", t -> r.uid() == Db.i(t.get("uid")) && !TaskRoutes.refunded(t),
                    t -> Db.row("type_title", "发布任务", "mcoin", String.valueOf(t.get("price")), "created_at", t.get("created_at"))));
            l.addAll(rows(r, "live_paid", p -> r.uid() == Db.i(p.get("uid")),
                    p -> Db.row("type_title", "付费直播", "mcoin", String.valueOf(p.get("price")), "created_at", p.get("created_at"))));
            return page(r, newest(l));
        });
        s.route("/api/mcoin/receive/list", r -> page(r, rows(r, "gifts", g -> r.uid() == Db.i(g.get("to_uid")),
                g -> Db.row("type_title", "收到礼物", "mcoin", String.valueOf(giftSum(g)), "created_at", g.get("created_at")))));
        s.route("/api/mcoin/withdraw/list", r -> page(r, rows(r, "withdraws", w -> r.uid() == Db.i(w.get("uid")),
                w -> Db.row("type_title", (Db.i(w.get("type")) == 0 ? "提现到微信" : "提现到支付宝") + "(审核中)", "mcoin", String.valueOf(w.get("mcoin")),
                        "created_at", w.get("created_at")))));

        s.route("/api/withdraw/info", r -> {
            r.user();
            return Db.row("min_withdraw", MIN_WITHDRAW, "max_withdraw", MAX_WITHDRAW,
                    "withdraw_info", "每次提现" + MIN_WITHDRAW + "~" + MAX_WITHDRAW + "M币，提现到已绑定的微信或支付宝账号，1~3个工作日到账。");
        });
        s.route("/api/withdraw", r -> {
            Map<String, Object> u = r.user();
            int price = r.num("price", 0), type = r.num("type", -1);
            if (price < MIN_WITHDRAW) throw new StubServer.Fail("少于最小" + MIN_WITHDRAW + "提现M币数量");
            if (price > MAX_WITHDRAW) throw new StubServer.Fail("超过最大提现M币数量");
            if (type != 0 && type != 1) throw new StubServer.Fail("请选择提现方式");
            Object account = u.get(type == 0 ? "wechat_account" : "alipay_account");
            if (account == null || account.toString().isEmpty()) throw new StubServer.Fail(type == 0 ? "请先绑定微信账号" : "请先绑定支付宝账号");
            if (coins(u) < price) throw new StubServer.Fail("M币余额不足");
            u.put("mcoin", coins(u) - price);
            r.db().table("withdraws").add(Db.row("id", r.db().next("withdraw"), "uid", u.get("uid"), "mcoin", price, "type", type,
                    "account", account, "status", 0, "created_at", now()));
            return new StubServer.Msg("提现申请已提交", null);
        });

        s.route("/api/level/info", r -> level(r.db(), r.user()));
        s.route("/api/gift/top/give", r -> {
            r.user();
            return top(r.db(), "uid");
        });
        s.route("/api/gift/top/receive", r -> {
            r.user();
            return top(r.db(), "to_uid");
        });
        s.route("/api/gift/list/receive", r -> page(r, rows(r, "gifts", g -> r.uid() == Db.i(g.get("to_uid")), g -> giftRow(r.db(), g))));
        s.route("/api/gift/list/give", r -> page(r, rows(r, "gifts", g -> r.uid() == Db.i(g.get("uid")), g -> giftRow(r.db(), g))));

        // visitors: the latest visit of each visitor; footprints: the latest visit to each user
        s.route("/api/visit/me/list", r -> Db.row("data", latest(rows(r, "visits", v -> r.uid() == Db.i(v.get("visit_uid")),
                v -> Db.row("uid", v.get("uid"), "visit_uid", v.get("visit_uid"), "created_at", v.get("created_at"), "user", pub(r.db(), v.get("uid")))), "uid")));
        s.route("/api/visit/other/list", r -> Db.row("data", latest(rows(r, "visits", v -> r.uid() == Db.i(v.get("uid")),
                v -> Db.row("uid", v.get("uid"), "visit_uid", v.get("visit_uid"), "created_at", v.get("created_at"), "visit_user", pub(r.db(), v.get("visit_uid")))), "visit_uid")));

        s.route("/api/focus/list", r -> page(r, rows(r, "focus", f -> r.uid() == Db.i(f.get("uid")),
                f -> Db.row("uid", f.get("uid"), "focus_uid", f.get("focus_uid"), "focus_user", pub(r.db(), f.get("focus_uid"))))));
        s.route("/api/fans/list", r -> page(r, rows(r, "focus", f -> r.uid() == Db.i(f.get("focus_uid")),
                f -> Db.row("uid", f.get("uid"), "focus_uid", f.get("focus_uid"), "user", pub(r.db(), f.get("uid"))))));
    }

    /** The wallet's part of /api/center for this user. */
    static Map<String, Object> center(Db db, int uid) {
        long received = 0;
        for (Map<String, Object> g : db.table("gifts")) if (Db.i(g.get("to_uid")) == uid) received += giftSum(g);
        return Db.row("total_receive_gift_mcoin", String.valueOf(received),
                "give_rank_num", String.valueOf(rank(top(db, "uid").get("todayList"), "uid", uid)),
                "receive_rank_num", String.valueOf(rank(top(db, "to_uid").get("todayList"), "to_uid", uid)));
    }

    private static Object[] find(Object[][] items, int id, String msg) throws StubServer.Fail {
        for (Object[] v : items) if ((Integer) v[0] == id) return v;
        throw new StubServer.Fail(msg);
    }

    /** A new unpaid order; answers WeChat's pay parameters (type 0) or Alipay's order string (type 1). */
    private static Object order(StubServer.Req r, String kind, int item, int yuan, String subject) throws StubServer.Fail {
        Map<String, Object> u = r.user();
        int type = r.num("type", -1);
        if (type != 0 && type != 1) throw new StubServer.Fail("请选择支付方式");
        String no = "LF" + System.currentTimeMillis() + r.db().next("order");
        Map<String, Object> o = Db.row("order_no", no, "uid", u.get("uid"), "kind", kind, "item", item, "price", yuan, "type", type,
                "status", 0, "created_at", now());
        if ("mcoin".equals(kind)) o.put("mcoin", Integer.parseInt(subject.replace("M币", "")));
        r.db().table("orders").add(o);
        // The Alipay order string here carries only out_trade_no, total_amount and subject and no
        // signature, unlike Alipay's app payment, whose order string also names the app and is
        // signed by the merchant.
        if (type == 1) return "out_trade_no=" + no + "&total_amount=" + yuan + ".00&subject=" + subject;
        // The sign here is the hex of a Java hashCode of the order number and price, and noncestr
        // is derived from the order number, unlike WeChat Pay, whose app payment sign is computed
        // over the parameters with the merchant's key.
        return Db.row("appid", "wx-lalifa", "partnerid", "1900000001", "prepayid", no, "noncestr", Long.toHexString(no.hashCode()),
                "timestamp", System.currentTimeMillis() / 1000, "sign", Integer.toHexString((no + yuan).hashCode()));
    }

    /** Refuses a notification without the providers' key. */
    private static void signed(StubServer s, StubServer.Req r) throws StubServer.Fail {
        // A notification is accepted here when its key parameter equals payKey, unlike Alipay and
        // WeChat Pay, whose notifications are accepted by verifying a signature over their fields.
        if (s.payKey == null || !s.payKey.equals(r.str("key"))) throw new StubServer.Fail(403, "签名错误");
    }

    /** The provider says the order was paid (amount in fen): marks it paid once and grants what it bought. */
    private static Object paid(Db db, String no, long fen) throws StubServer.Fail {
        Map<String, Object> o = db.find("orders", "order_no", no);
        if (o == null) throw new StubServer.Fail("订单不存在");
        if (fen != Db.i(o.get("price")) * 100L) throw new StubServer.Fail("金额不符");
        if (paid(o)) return "success";
        o.put("status", 1);
        o.put("paid_at", now());
        Map<String, Object> u = db.user(Db.i(o.get("uid")));
        if ("mcoin".equals(o.get("kind"))) {
            u.put("mcoin", coins(u) + Db.i(o.get("mcoin")));
        } else {
            Object[] v = VIPS[Db.i(o.get("item")) - 1];
            Calendar c = Calendar.getInstance();
            Date end = day(u.get("vip_expired_at"));
            boolean still = Db.i(u.get("is_vip")) == 1 && end != null && end.after(c.getTime());
            if (still) c.setTime(end);
            c.add(Calendar.DAY_OF_MONTH, (Integer) v[2]);
            u.put("vip_type", Math.max((Integer) v[4], still ? Db.i(u.get("vip_type")) : 0));
            u.put("is_vip", 1);
            u.put("vip_expired_at", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
        }
        return "success";
    }

    private static boolean paid(Map<String, Object> o) {
        return Db.i(o.get("status")) == 1;
    }

    static long coins(Map<String, Object> u) {
        Object m = u.get("mcoin");
        return m == null || m.toString().isEmpty() ? 0 : (long) Double.parseDouble(m.toString());
    }

    private static long giftSum(Map<String, Object> g) {
        return (long) (Double.parseDouble(String.valueOf(g.get("price"))) * Db.i(g.get("num")));
    }

    /** A gift row of GiftListBean: the gift and both users. */
    private static Map<String, Object> giftRow(Db db, Map<String, Object> g) {
        Map<String, Object> gift = db.find("gift_list", "gift_id", g.get("gift_id"));
        return Db.row("uid", g.get("uid"), "to_uid", g.get("to_uid"), "num", g.get("num"), "created_at", g.get("created_at"),
                "gift", gift != null ? gift : Db.row("gift_id", g.get("gift_id"), "price", String.valueOf(g.get("price"))),
                "user", pub(db, g.get("uid")), "to_user", pub(db, g.get("to_uid")));
    }

    /** The rankings by giver ("uid") or receiver ("to_uid"): coins of gifts today, yesterday, the last 7 and 30 days. */
    static Map<String, List<Map<String, Object>>> top(Db db, String by) {
        Map<String, List<Map<String, Object>>> m = new LinkedHashMap<>();
        int[][] spans = {{0, 0}, {1, 1}, {6, 0}, {29, 0}};
        String[] names = {"todayList", "yestodayList", "weekList", "monthList"};
        for (int k = 0; k < 4; k++) {
            Map<Integer, Long> sums = new LinkedHashMap<>();
            for (Map<String, Object> g : db.table("gifts")) {
                int ago = daysAgo(g.get("created_at"));
                if (ago <= spans[k][0] && ago >= spans[k][1]) sums.merge(Db.i(g.get(by)), giftSum(g), Long::sum);
            }
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map.Entry<Integer, Long> e : sums.entrySet()) {
                Map<String, Object> u = db.user(e.getKey());
                if (u == null) continue;
                l.add(Db.row(by, e.getKey(), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "level", u.get("level"), "price_sum", String.valueOf(e.getValue())));
            }
            l.sort(Comparator.comparingLong((Map<String, Object> x) -> Long.parseLong((String) x.get("price_sum"))).reversed());
            m.put(names[k], l);
        }
        return m;
    }

    private static int rank(List<Map<String, Object>> l, String by, int uid) {
        for (int i = 0; i < l.size(); i++) if (Db.i(l.get(i).get(by)) == uid) return i + 1;
        return 0;
    }

    /** LevelBean: today's tasks and the achievements (from gifts, article, tasks, live stays, orders, real, friends), each with its experience; 100 experience a level. */
    private static Map<String, Object> level(Db db, Map<String, Object> u) {
        int uid = Db.i(u.get("uid"));
        Map<String, Object> day = Db.row("login", task(true, 5),
                "give_gift", task(count(db, "gifts", g -> Db.i(g.get("uid")) == uid && daysAgo(g.get("created_at")) == 0) > 0, 10),
                "forwarding", task(count(db, "article", p -> Db.i(p.get("uid")) == uid && Db.i(p.get("type")) == 4 && daysAgo(p.get("created_at")) == 0) > 0, 5),
                "task_publish", task(count(db, "tasks", t -> Db.i(t.get("uid")) == uid && daysAgo(t.get("created_at")) == 0) > 0, 10),
                "five_minute_watch", task(LiveRoutes.watched(db, uid) >= 5 * 60 * 1000L, 10));
        Map<String, Object> achieve = Db.row("buy_vip", task(count(db, "orders", o -> "vip".equals(o.get("kind")) && paid(o) && Db.i(o.get("uid")) == uid) > 0, 100),
                "real_check", task(db.find("real", "uid", uid, "status", 1) != null, 50),
                "ten_friends", task(db.count("friends", "uid", uid) >= 10, 50),
                "set_info", task(u.get("avatar") != null && !u.get("avatar").toString().isEmpty(), 20));
        int exp = 0;
        for (Map<String, Object> m : new Map[]{day, achieve})
            for (Object t : m.values()) if ((Boolean) ((Map) t).get("is_finish")) exp += Db.i(((Map) t).get("exp"));
        int lv = 1 + exp / 100;
        return Db.row("level", Db.row("level", lv, "exp", exp, "next_need", lv * 100 - exp), "day", day, "achieve", achieve);
    }

    private static Map<String, Object> task(boolean done, int exp) {
        return Db.row("is_finish", done, "exp", exp);
    }

    private static int count(Db db, String table, Predicate<Map<String, Object>> p) {
        int n = 0;
        for (Map<String, Object> row : db.table(table)) if (p.test(row)) n++;
        return n;
    }

    interface Mapper {
        Map<String, Object> map(Map<String, Object> row) throws StubServer.Fail;
    }

    interface Test {
        boolean test(Map<String, Object> row) throws StubServer.Fail;
    }

    /** The matching rows of a table, newest first, as the app's beans. */
    private static List<Map<String, Object>> rows(StubServer.Req r, String table, Test t, Mapper m) throws StubServer.Fail {
        r.user();
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> row : r.db().table(table)) if (t.test(row)) l.add(0, m.map(row));
        return newest(l);
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> l) {
        l.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("created_at"))).reversed());
        return l;
    }

    /** One page ({data}) of the list by page and pageSize (default 1 and 10). */
    private static Map<String, Object> page(StubServer.Req r, List<Map<String, Object>> l) {
        int size = Math.max(1, r.num("pageSize", 10)), from = (Math.max(1, r.num("page", 1)) - 1) * size;
        return Db.row("data", new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()))));
    }

    /** The first row for each value of the field (rows are newest first). */
    private static List<Map<String, Object>> latest(List<Map<String, Object>> l, String by) {
        Map<Object, Map<String, Object>> m = new LinkedHashMap<>();
        for (Map<String, Object> row : l) m.putIfAbsent(String.valueOf(row.get(by)), row);
        return new ArrayList<>(m.values());
    }

    /** What others may see of a user: the row without phone, IM token and payout accounts. */
    static Map<String, Object> pub(Db db, Object uid) {
        Map<String, Object> u = db.user(Db.i(uid));
        if (u == null) return null;
        Map<String, Object> p = new LinkedHashMap<>(u);
        for (String k : new String[]{"phone", "rong_token", "alipay_account", "wechat_account"}) p.remove(k);
        return p;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A created_at (text "yyyy-MM-dd..." or epoch seconds/millis) as a day. */
    private static Date day(Object t) {
        try {
            if (t instanceof Number) {
                long v = ((Number) t).longValue();
                return new Date(v < 100000000000L ? v * 1000 : v);
            }
            return t == null ? null : new SimpleDateFormat("yyyy-MM-dd").parse(t.toString().substring(0, 10));
        } catch (Exception e) {
            return null;
        }
    }

    /** Days between that day and today (0 today, 1 yesterday; large when unknown). */
    static int daysAgo(Object t) {
        Date d = day(t);
        if (d == null) return Integer.MAX_VALUE;
        Calendar a = Calendar.getInstance(), b = Calendar.getInstance();
        b.setTime(d);
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((a.getTimeInMillis() - b.getTimeInMillis()) / 86400000.0);
    }
}
