/* Stand-in backend's state (not part of this project): users, tokens, SMS codes, uploaded files and
 * one list of rows per table that each group of routes keeps. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Db {
    public final List<Map<String, Object>> users = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, String> codes = new HashMap<>();
    public final Map<Integer, String> passwords = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> seqs = new HashMap<>();

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public int next(String seq) {
        int n = seqs.getOrDefault(seq, 0) + 1;
        seqs.put(seq, n);
        return n;
    }

    /** The first row of a table whose fields have these values (pairs of name, value). */
    public Map<String, Object> find(String table, Object... kv) {
        for (Map<String, Object> row : table(table)) if (matches(row, kv)) return row;
        return null;
    }

    public int count(String table, Object... kv) {
        int n = 0;
        for (Map<String, Object> row : table(table)) if (matches(row, kv)) n++;
        return n;
    }

    private static boolean matches(Map<String, Object> row, Object[] kv) {
        for (int k = 0; k + 1 < kv.length; k += 2) {
            if (!String.valueOf(kv[k + 1]).equals(String.valueOf(row.get((String) kv[k])))) return false;
        }
        return true;
    }

    public Map<String, Object> user(int uid) {
        for (Map<String, Object> u : users) if (i(u.get("uid")) == uid) return u;
        return null;
    }

    public Map<String, Object> byToken(String token) {
        Integer uid = tokens.get(token);
        return uid == null ? null : user(uid);
    }

    public Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> u : users) if (phone.equals(u.get("phone"))) return u;
        return null;
    }

    /** A new user with the fields of the app's UserInfoBean. */
    public Map<String, Object> newUser(String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        int uid = next("user");
        u.put("uid", uid);
        u.put("unique_id", String.valueOf(100000 + uid));
        u.put("phone", phone);
        u.put("nickname", "用户" + (100000 + uid));
        u.put("avatar", "");
        u.put("sex", 0);
        u.put("age", 0);
        u.put("level", 1);
        u.put("is_vip", 0);
        u.put("vip_type", 0);
        u.put("mcoin", 0);
        users.add(u);
        return u;
    }

    /** Issues a login token for the user (also the IM token). */
    public String login(Map<String, Object> u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(u.get("uid")));
        u.put("rong_token", "im-" + token);
        return token;
    }

    public static int i(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
    }

    public static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }
}
