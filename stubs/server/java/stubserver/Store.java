// Stand-in for the app's backend (and the WeChat web API), which can't be had here: the in-memory
// state of the stub server. It starts from seed.json (what other parties made: companies,
// accounts, banners, messages, points, routes) and the requests fill it (tokens, SMS codes, new
// accounts, WeChat bindings, uploaded files, collected points, visits).
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class Store {

    /** A request the server turns down: returnState (never 1) and the text it sends back. */
    static final class Refused extends RuntimeException {
        final int state;

        Refused(int state, String message) {
            super(message);
            this.state = state;
        }
    }

    private final Map<String, Object> data;
    private final Map<String, String> tokens = new HashMap<>();          // token -> user_id, "" for a guest
    private final Map<String, String> codes = new HashMap<>();           // mobile_no -> last SMS code
    private final Map<String, String> wxTokens = new HashMap<>();        // WeChat access_token -> auth code
    private final Map<String, Map<String, String>> wxProfiles = new HashMap<>(); // union_id -> reg form
    private final Set<String> imUsers = new HashSet<>();
    private final Map<String, Set<String>> collects = new HashMap<>();   // user_id -> collected net_ids
    final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long nextUserId = 10001;

    @SuppressWarnings("unchecked")
    Store(String seedJson) {
        data = (Map<String, Object>) Json.parse(seedJson);
        for (Map<String, Object> a : list("accounts")) {
            nextUserId = Math.max(nextUserId, Long.parseLong(str(a, "user_id")) + 1);
        }
    }

    // ---- tables ----

    /** The seed's array of that name (an empty one is made when the seed has none). */
    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String table) {
        Object l = data.get(table);
        if (l == null) {
            l = new ArrayList<Map<String, Object>>();
            data.put(table, l);
        }
        return (List<Map<String, Object>>) l;
    }

    List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : list(table)) {
            if (value.equals(str(row, key))) {
                out.add(row);
            }
        }
        return out;
    }

    Map<String, Object> first(String table, String key, String value) {
        List<Map<String, Object>> rows = value.isEmpty() ? new ArrayList<Map<String, Object>>() : where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> object(String key) {
        Object o = data.get(key);
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    static String str(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : v.toString();
    }

    static int num(Map<String, ?> m, String key) {
        Object v = m == null ? null : m.get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        return v == null || v.toString().isEmpty() ? 0 : Integer.parseInt(v.toString());
    }

    // ---- tokens ----

    String newToken(String userId) {
        String t = hex(16);
        tokens.put(t, userId);
        return t;
    }

    /** user_id of the token, "" for a guest token, null when the token is unknown or expired. */
    String userOf(String token) {
        return tokens.get(token);
    }

    /** Expires one token, or every token when token is empty; answers how many went. */
    int expire(String token) {
        int n;
        if (token == null || token.isEmpty()) {
            n = tokens.size();
            tokens.clear();
        } else {
            n = tokens.remove(token) == null ? 0 : 1;
        }
        return n;
    }

    // ---- SMS codes ----

    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Refuses a code that is not the last one issued to that phone. */
    void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) {
            throw new Refused(-8010, "验证码错误或已失效");
        }
    }

    /** A code is good for one action. */
    void useCode(String mobile) {
        codes.remove(mobile);
    }

    // ---- accounts ----

    Map<String, Object> account(String userId) {
        return first("accounts", "user_id", userId);
    }

    Map<String, Object> accountByPhone(String mobile) {
        return first("accounts", "mobile_no", mobile);
    }

    Map<String, Object> createAccount(String mobile) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("user_id", String.valueOf(nextUserId++));
        a.put("mobile_no", mobile);
        a.put("user_alias_name", mobile);
        a.put("is_auth", "0");
        list("accounts").add(a);
        return a;
    }

    /** The account as the app's UserInfo bean reads it (no password, no WeChat ids). */
    Map<String, Object> userInfo(Map<String, Object> a) {
        Map<String, Object> seller = first("sellers", "seller_id", str(a, "seller_id"));
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", str(a, "user_id"));
        u.put("mobile_no", str(a, "mobile_no"));
        u.put("nick_name", str(a, "nick_name"));
        u.put("user_alias_name", str(a, "user_alias_name"));
        u.put("logo_url", str(a, "logo_url"));
        u.put("is_auth", a.get("is_auth") == null ? "0" : str(a, "is_auth"));
        u.put("seller_id", str(a, "seller_id"));
        u.put("shop_id", str(a, "shop_id"));
        u.put("seller_kind", str(seller, "seller_kind"));
        u.put("seller_name", str(seller, "seller_name"));
        u.put("seller_alias_name", str(seller, "seller_alias_name"));
        u.put("is_manager", num(a, "is_manager"));
        u.put("is_assign_manager", num(a, "is_assign_manager"));
        u.put("is_agree_pickup", num(a, "is_agree_pickup"));
        u.put("count_num", unread(str(a, "user_id")));
        return u;
    }

    int unread(String userId) {
        int n = 0;
        for (Map<String, Object> m : where("messages", "user_id", userId)) {
            if (num(m, "is_read") == 0) {
                n++;
            }
        }
        return n;
    }

    // ---- WeChat ----

    String wxToken(String code) {
        String t = hex(16);
        wxTokens.put(t, code);
        return t;
    }

    /** The auth code the WeChat access_token was issued for, null when unknown. */
    String wxCode(String token) {
        return wxTokens.get(token);
    }

    Map<String, Object> accountByWechat(String unionId, String openId) {
        return unionId.isEmpty() ? first("accounts", "open_id", openId) : first("accounts", "union_id", unionId);
    }

    void rememberWechat(String unionId, Map<String, String> form) {
        wxProfiles.put(unionId, form);
    }

    Map<String, String> wechatProfile(String unionId) {
        Map<String, String> p = wxProfiles.get(unionId);
        return p == null ? new HashMap<String, String>() : p;
    }

    // ---- collected points ----

    void collect(String userId, String netId, boolean on) {
        Set<String> nets = collects.get(userId);
        if (nets == null) {
            nets = new LinkedHashSet<>();
            collects.put(userId, nets);
        }
        if (on) {
            nets.add(netId);
        } else {
            nets.remove(netId);
        }
    }

    boolean collected(String userId, String netId) {
        return collects.containsKey(userId) && collects.get(userId).contains(netId);
    }

    /** The net_ids the user collected, in the order of collecting. */
    List<String> collection(String userId) {
        return collects.containsKey(userId) ? new ArrayList<>(collects.get(userId)) : new ArrayList<String>();
    }

    // ---- IM, files ----

    /** false when the IM user was registered before. */
    boolean registerIm(String userId) {
        return imUsers.add(userId);
    }

    String saveFile(String fileName, byte[] bytes) {
        int dot = fileName.lastIndexOf('.');
        String name = hex(8) + (dot >= 0 ? fileName.substring(dot) : ".png");
        files.put(name, bytes);
        return name;
    }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < bytes; k++) {
            b.append(String.format("%02x", random.nextInt(256)));
        }
        return b.toString();
    }

    /** Page pageindex (from 1) of pagesize rows, as the list requests ask. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, Map<String, String> p) {
        int size = p.containsKey("pagesize") ? Integer.parseInt(p.get("pagesize")) : 10;
        int index = p.containsKey("pageindex") ? Integer.parseInt(p.get("pageindex")) : 1;
        int from = Math.min(rows.size(), (index - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
