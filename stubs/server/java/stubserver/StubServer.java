// Stand-in for the app's backend (HttpUrl.apiUrl) and the WeChat web API (HttpUrl.wx_url, qq_url),
// which can't be had here: a plain JDK HTTP server on 127.0.0.1 answering the HomeApis paths the
// app calls, from the in-memory Store seeded by stubs/server/seed.json.
//
// Replies use the envelope GsonResponseBodyConverterEr reads: {"returnState":1,"returnData":...};
// a refused request answers another returnState with the server's text in returnData. A call that
// needs an account answers HTTP 403 for a guest, unknown or expired access_token (which runs
// RetrofitHelper.getToken in the app). z_images/upload answers the HTML line "<h1>Saved NAME</h1>";
// GET z_images/NAME answers the picture (Images); the seed names its pictures z_images/NAME, and
// the replies give them with this server's address.
//
// Paths (G: needs a guest or account token, A: an account's token):
//   start, login:   agent/siteinfo/get, user/authcode/get G, puser/account/login G, alogin G,
//                   user/account/pwdset G, puser/account/pwdset A, puser/account/unreadmessage A
//   WeChat:         sns/oauth2/access_token, sns/userinfo, wechat/wa/pacc/reg G, mobibind G, wabind A
//   main screen:    jpush/jmessage/reg1 A, agent/themeinfo/get G, puser/promote/searchlog A,
//                   visitlog A, list A, puser/claimseller/upperagent A, afresh A,
//                   puser/account/judgeinfo A, refresh A
//   route search:   puser/promote/logistics A, threesides A, areazones A, city A, visit A,
//                   printer/qrcode/src A (the address of the QR image of the form's path),
//                   puser/claimseller/chatuser A
//   collected:      deliver/company/collect A, logisticscollectlist A, deliverycollectlist A
//   upload:         z_images/upload, GET z_images/NAME
//
// In-process (tests, launcher): StubServer s = StubServer.start(0); s.url() is
// "http://127.0.0.1:PORT/" (HttpUrl.apiUrl and wechat), s.wxUrl() and s.qqUrl() the WeChat bases.
//
// Test-only paths of this stand-in (no real server has them):
//   GET /_stub/authcode?mobile_no=...  the SMS code last issued to that phone and not yet used,
//                                      as plain text (404 when there is none)
//   GET /_stub/expire?token=...        expires that token; without token, every token
//   GET /_stub/money?seller_id=&money= adds money to that company's wallet (every wallet starts at 0),
//                                      answers the balance as plain text
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.num;
import static stubserver.Store.str;

public final class StubServer {

    /** What a path needs in access_token: nothing, any token this server issued, an account's. */
    enum Need { NONE, GUEST, ACCOUNT }

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    private static final class Route {
        final Need need;
        final Handler handler;

        Route(Need need, Handler handler) {
            this.need = need;
            this.handler = handler;
        }
    }

    /** One request: query and form fields, the caller's account (null for a guest), the body. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<String[]> files = new ArrayList<>(); // {file name, body in ISO-8859-1}
        Map<String, Object> account;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }
    }

    /** A reply sent as it is, outside the envelope. */
    static final class Raw {
        final int status;
        final String type;
        final String body;

        Raw(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    final Store store;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        String json = new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()), StandardCharsets.UTF_8);
        return new StubServer(new Store(json), port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Base of the WeChat "access_token" call (HttpUrl.wx_url). */
    public String wxUrl() {
        return url() + "sns/oauth2/";
    }

    /** Base of the WeChat "userinfo" call (HttpUrl.qq_url). */
    public String qqUrl() {
        return url() + "sns/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Test hook: the SMS code last issued to the phone and not yet used, or null. */
    public String authcode(String mobile) {
        synchronized (store) {
            return store.lastCode(mobile);
        }
    }

    /** Test hook: adds money to the company's wallet, which no path of the app can; answers the balance. */
    public String addMoney(String sellerId, String money) {
        synchronized (store) {
            return MineApi.addMoney(store, sellerId, money);
        }
    }

    /** Test hook: expires the token, or every token when it is null or empty. */
    public int expire(String token) {
        synchronized (store) {
            return store.expire(token);
        }
    }

    // ---- the paths ----

    void on(String path, Need need, Handler h) {
        routes.put(path, new Route(need, h));
    }

    private void routes() {
        HomeApi.routes(this);
        MineApi.routes(this);
        NetApi.routes(this);
        WaybillApi.routes(this);
        ExtendApi.routes(this);
        // start and login
        on("agent/siteinfo/get", Need.NONE, r -> siteinfo(store.newToken(""), null));
        on("user/authcode/get", Need.GUEST, r -> {
            store.issueCode(phone(r));
            return "验证码已发送";
        });
        on("puser/account/login", Need.GUEST, r -> {
            Map<String, Object> a = store.accountByPhone(r.get("mobile_no"));
            if (a == null || str(a, "password").isEmpty() || !str(a, "password").equals(r.get("password"))) {
                throw new Store.Refused(-8036, "手机号或密码错误");
            }
            return login(a);
        });
        on("puser/account/alogin", Need.GUEST, r -> {
            String mobile = phone(r);
            store.checkCode(mobile, r.get("authcode"));
            store.useCode(mobile);
            Map<String, Object> a = store.accountByPhone(mobile);
            return login(a != null ? a : store.createAccount(mobile));
        });
        on("user/account/pwdset", Need.GUEST, r -> {
            Map<String, Object> a = store.accountByPhone(phone(r));
            if (a == null) {
                throw new Store.Refused(-8002, "该手机号未注册");
            }
            return setPassword(a, r);
        });
        on("puser/account/pwdset", Need.ACCOUNT, r -> setPassword(r.account, r));
        on("puser/account/unreadmessage", Need.ACCOUNT, r -> store.userInfo(r.account));

        // WeChat sign-in: the web API stand-in, then the backend's reg / mobibind / wabind
        on("sns/oauth2/access_token", Need.NONE, this::wxAccessToken);
        on("sns/userinfo", Need.NONE, this::wxUserInfo);
        on("wechat/wa/pacc/reg", Need.GUEST, r -> {
            Map<String, Object> a = store.accountByWechat(r.get("union_id"), openId(r));
            if (a != null) {
                return login(a);
            }
            store.rememberWechat(wxKey(r), r.p);
            return siteinfo(r.get("access_token"), null); // no user_info: the app asks for a phone
        });
        on("wechat/wa/pacc/mobibind", Need.GUEST, r -> {
            String mobile = phone(r);
            store.checkCode(mobile, r.get("authcode"));
            Map<String, Object> a = store.accountByPhone(mobile);
            Map<String, Object> bound = store.accountByWechat(r.get("union_id"), openId(r));
            if (a != null && !str(a, "union_id").isEmpty() && !str(a, "union_id").equals(r.get("union_id"))) {
                throw new Store.Refused(-8020, "该手机号已绑定其他微信");
            }
            if (bound != null && bound != a) {
                throw new Store.Refused(-8021, "该微信已绑定其他账号");
            }
            store.useCode(mobile);
            if (a == null) {
                a = store.createAccount(mobile);
                Map<String, String> profile = store.wechatProfile(wxKey(r));
                a.put("nick_name", profile.containsKey("nickname") ? profile.get("nickname") : "");
                a.put("logo_url", profile.containsKey("avatar_url") ? profile.get("avatar_url") : "");
            }
            bindWechat(a, r);
            return login(a);
        });
        on("wechat/wa/pacc/wabind", Need.ACCOUNT, r -> {
            Map<String, Object> bound = store.accountByWechat(r.get("union_id"), openId(r));
            if (bound != null && bound != r.account) {
                throw new Store.Refused(-8021, "该微信已绑定其他账号");
            }
            bindWechat(r.account, r);
            if (!r.get("nickname").isEmpty()) {
                r.account.put("nick_name", r.get("nickname"));
            }
            return siteinfo(r.get("access_token"), r.account);
        });

        // what the main screen asks right after login (Home and Mine tabs)
        on("jpush/jmessage/reg1", Need.ACCOUNT, r -> {
            if (!store.registerIm(str(r.account, "user_id"))) {
                throw new Store.Refused(-600, "用户已存在");
            }
            return "注册成功";
        });
        on("agent/themeinfo/get", Need.GUEST, r -> {
            Map<String, Object> inner = new LinkedHashMap<>();
            inner.put("HA", store.list("banners"));
            Map<String, Object> column = new LinkedHashMap<>();
            column.put("column_type", "HA");
            column.put("data", inner);
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("HA", column);
            return banner;
        });
        on("puser/promote/searchlog", Need.ACCOUNT,
                r -> Store.page(store.where("searchlogs", "user_id", str(r.account, "user_id")), r.p));
        on("puser/claimseller/upperagent", Need.ACCOUNT, r -> store.object("agent"));
        on("puser/account/judgeinfo", Need.ACCOUNT, r -> {
            Map<String, Object> seller = store.first("sellers", "seller_id", str(r.account, "seller_id"));
            Map<String, Object> apply = store.first("settle_applies", "user_id", str(r.account, "user_id"));
            String fetched = str(r.account, "fetched_seller_id");
            Map<String, Object> j = new LinkedHashMap<>();
            // 4: its manager unbound it; 1: its company changed since the app fetched it (afresh
            // hands the new one on); 3: settled in with a shop; 0, 2: its settle-in application
            // under review, refused; -1: none of these
            j.put("apply_status", !fetched.equals(str(r.account, "seller_id")) ? (str(r.account, "seller_id").isEmpty() ? 4 : 1)
                    : !str(r.account, "shop_id").isEmpty() ? 3 : apply != null ? num(apply, "status") : -1);
            j.put("for_way", seller == null ? 2 : num(seller, "for_way"));
            j.put("count", store.where("routes", "logistics_seller_id", str(r.account, "seller_id")).size());
            j.put("routes_list", new ArrayList<>());
            return j;
        });
        on("puser/claimseller/afresh", Need.ACCOUNT, r -> {
            r.account.put("fetched_seller_id", str(r.account, "seller_id"));
            return store.userInfo(r.account);
        });
        on("puser/promote/visitlog", Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : store.list("route_visits")) {
                if (str(r.account, "seller_id").equals(str(store.first("nets", "net_id", str(v, "net_id")), "logistics_seller_id"))) {
                    rows.add(v);
                }
            }
            return Store.page(rows, r.p);
        });
        on("puser/account/refresh", Need.ACCOUNT, r -> store.userInfo(r.account));
        // the routes open for bidding between the places asked for; money is the caller's balance
        on("puser/promote/list", Need.ACCOUNT, r -> {
            String money = str(store.first("wallets", "seller_id", str(r.account, "seller_id")), "money");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : store.list("promote_routes")) {
                if ((r.get("start_point_id").isEmpty() || r.get("start_point_id").equals(str(p, "start_point_id")))
                        && (r.get("end_point_id").isEmpty() || r.get("end_point_id").equals(str(p, "end_point_id")))) {
                    Map<String, Object> row = new LinkedHashMap<>(p);
                    row.put("money", money.isEmpty() ? "0.00" : money);
                    rows.add(row);
                }
            }
            return Store.page(rows, r.p);
        });

        // route search (SearchRouteActivity): the routes between the two places, else the
        // third-party routes, else the routes to the end's whole province, else the companies of
        // the start city; each a page of LogisticBean rows
        on("puser/promote/logistics", Need.ACCOUNT, r -> {
            if ("1".equals(r.get("pageindex"))) { // a new search: the account's search log, latest first
                List<Map<String, Object>> log = store.list("searchlogs");
                log.removeIf(l -> str(l, "user_id").equals(str(r.account, "user_id"))
                        && str(l, "start_adcode").equals(r.get("start_adcode")) && str(l, "end_adcode").equals(r.get("end_adcode")));
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("user_id", str(r.account, "user_id"));
                for (String side : new String[]{"start_", "end_"}) {
                    l.put(side + "adcode", r.get(side + "adcode"));
                    l.put(side + "point_id", r.get(side + "point_id"));
                    l.put(side + "point_name", placeName(r.get(side + "point_id").isEmpty() ? r.get(side + "adcode") : r.get(side + "point_id")));
                }
                l.put("level", r.get("level").isEmpty() ? 2 : Integer.parseInt(r.get("level")));
                l.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                log.add(0, l);
            }
            return routes(r, false, false);
        });
        on("puser/promote/threesides", Need.ACCOUNT, r -> routes(r, true, false));
        on("puser/promote/areazones", Need.ACCOUNT, r -> routes(r, false, true));
        on("puser/promote/city", Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> net : store.list("nets")) {
                if ("1".equals(kind(net)) && matches(net, "", r.get("start_point_id"), r.get("start_adcode"))) {
                    Map<String, Object> row = srcRow(net, r.account);
                    row.put("start_point_name", str(net, "point_name"));
                    row.put("end_point_name", str(net, "zd_list"));
                    row.put("is_extend_point", "0");
                    rows.add(row);
                }
            }
            return Store.page(rows, r.p);
        });
        on("puser/promote/visit", Need.ACCOUNT, r -> {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (Object o : (List<?>) Json.parse(r.get("visit_info").isEmpty() ? "[]" : r.get("visit_info"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> v = (Map<String, Object>) o;
                Map<String, Object> log = new LinkedHashMap<>();
                log.put("net_id", str(v, "net_id"));
                for (String side : new String[]{"start_", "end_"}) {
                    log.put(side + "point_id", str(v, side + "adcode"));
                    log.put(side + "point_name", placeName(str(v, side + "adcode")));
                }
                log.put("user_name", str(r.account, "user_alias_name"));
                log.put("mobile_no", str(r.account, "mobile_no"));
                log.put("logo_url", str(r.account, "logo_url"));
                log.put("create_time", now);
                store.list("route_visits").add(0, log);
            }
            return "访问已记录";
        });
        on("printer/qrcode/src", Need.ACCOUNT, r -> {
            // path: {"path":"pages/logistics/logistics?...&net_id=..."}, the page the code opens
            String name = "qrcode_" + net(r).get("net_id") + ".png";
            if (r.get("path").isEmpty()) {
                throw new Store.Refused(-8031, "path不能为空");
            }
            store.files.put(name, Images.qr(r.get("path")));
            return url() + "z_images/" + name;
        });
        on("puser/claimseller/chatuser", Need.ACCOUNT, r -> {
            Map<String, Object> staff = null; // the company's manager, else any of its accounts
            for (Map<String, Object> a : store.where("accounts", "seller_id", r.get("logistics_seller_id"))) {
                if (!r.get("logistics_seller_id").isEmpty() && (staff == null || num(a, "is_manager") > num(staff, "is_manager"))) {
                    staff = a;
                }
            }
            if (staff == null) {
                throw new Store.Refused(-8040, "该公司暂未开通在线客服");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", str(staff, "user_id"));
            m.put("mobile_no", str(staff, "mobile_no"));
            return m;
        });

        // collected points (LogisticsDetaiil2Activity, LogisticsFallActivity, ColletCompanyFragment):
        // trunk-line and third-party companies in one list, last-mile ones in the other
        on("deliver/company/collect", Need.ACCOUNT, r -> {
            store.collect(str(r.account, "user_id"), str(net(r), "net_id"), "1".equals(r.get("is_collect")));
            return null;
        });
        on("deliver/company/logisticscollectlist", Need.ACCOUNT, r -> collection(r, false));
        on("deliver/company/deliverycollectlist", Need.ACCOUNT, r -> collection(r, true));

        // image upload: the HTML page the app's converter reads the stored names from
        on("z_images/upload", Need.NONE, r -> {
            if (r.files.isEmpty()) {
                throw new Store.Refused(-8030, "没有收到文件");
            }
            StringBuilder html = new StringBuilder("<html><body>\n");
            for (String[] f : r.files) {
                String name = store.saveFile(f[0], f[1].getBytes(StandardCharsets.ISO_8859_1));
                html.append("<h1>Saved ").append(name).append("</h1>\n");
            }
            return new Raw(200, "text/html; charset=utf-8", html.append("</body></html>\n").toString());
        });

        // test-only paths of this stand-in
        on("_stub/authcode", Need.NONE, r -> {
            String code = store.lastCode(r.get("mobile_no"));
            return code == null ? new Raw(404, "text/plain; charset=utf-8", "no code for " + r.get("mobile_no"))
                    : new Raw(200, "text/plain; charset=utf-8", code);
        });
        on("_stub/expire", Need.NONE,
                r -> new Raw(200, "text/plain; charset=utf-8", "expired " + store.expire(r.get("token"))));
        on("_stub/money", Need.NONE,
                r -> new Raw(200, "text/plain; charset=utf-8", MineApi.addMoney(store, r.get("seller_id"), r.get("money"))));
    }

    // ---- helpers of the handlers ----

    private static String phone(Req r) {
        if (r.get("mobile_no").isEmpty()) {
            throw new Store.Refused(-8001, "请输入手机号");
        }
        return r.get("mobile_no");
    }

    /** Siteinfo: the session token, the company ids and user_info (null when there is no account). */
    private Map<String, Object> siteinfo(String token, Map<String, Object> account) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("access_token", token);
        s.put("seller_id", account == null ? "0" : str(account, "seller_id"));
        s.put("shop_id", account == null ? "0" : str(account, "shop_id"));
        s.put("user_info", account == null ? null : store.userInfo(account));
        if (account != null) {
            account.put("fetched_seller_id", str(account, "seller_id")); // the company the app now holds
        }
        return s;
    }

    private Map<String, Object> login(Map<String, Object> account) {
        return siteinfo(store.newToken(str(account, "user_id")), account);
    }

    private Map<String, Object> setPassword(Map<String, Object> account, Req r) {
        String mobile = str(account, "mobile_no");
        if (r.get("old_password").isEmpty()) {
            store.checkCode(mobile, r.get("authcode"));
        } else if (!r.get("old_password").equals(str(account, "password"))) {
            throw new Store.Refused(-8004, "原密码错误");
        }
        if (r.get("password").isEmpty()) {
            throw new Store.Refused(-8003, "密码不能为空");
        }
        store.useCode(mobile);
        account.put("password", r.get("password"));
        return new LinkedHashMap<>();
    }

    /** The point named by net_id; refuses an unknown one. */
    private Map<String, Object> net(Req r) {
        Map<String, Object> net = store.first("nets", "net_id", r.get("net_id"));
        if (net == null) {
            throw new Store.Refused(-8050, "网点不存在");
        }
        return net;
    }

    private String kind(Map<String, Object> net) {
        return str(store.first("sellers", "seller_id", str(net, "logistics_seller_id")), "seller_kind");
    }

    /** The row's place (prefix "start_", "end_" or "" for a point) is the point id or the adcode asked for. */
    private static boolean matches(Map<String, Object> row, String side, String pointId, String adcode) {
        return !pointId.isEmpty() && pointId.equals(str(row, side + (side.isEmpty() ? "adcode" : "point_id")))
                || !adcode.isEmpty() && adcode.equals(str(row, side + "adcode"));
    }

    /**
     * A page of the routes leaving the start place: third-party ones or not, ending at the end
     * place (or at its city, pcode, for a place below a city) or, for zone, at its whole province.
     */
    private List<Map<String, Object>> routes(Req r, boolean three, boolean zone) {
        String end = r.get("end_adcode");
        String province = end.length() == 6 ? end.substring(0, 2) + "0000" : "";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> route : store.list("routes")) {
            boolean to = zone ? !province.isEmpty() && province.equals(str(route, "end_adcode"))
                    : matches(route, "end_", r.get("end_point_id"), end)
                    || !r.get("pcode").isEmpty() && r.get("pcode").equals(str(route, "end_adcode"));
            if (three == !str(route, "is_three").isEmpty() && to
                    && matches(route, "start_", r.get("start_point_id"), r.get("start_adcode"))) {
                Map<String, Object> row = srcRow(store.first("nets", "net_id", str(route, "net_id")), r.account);
                row.putAll(route);
                rows.add(row);
            }
        }
        return Store.page(rows, r.p);
    }

    /** A point as the LogisticBean rows show it: its company's name and kind, collected or not. */
    private Map<String, Object> pointRow(Map<String, Object> net, Map<String, Object> account) {
        Map<String, Object> row = new LinkedHashMap<>(net);
        row.put("logistics_seller_name", str(store.first("sellers", "seller_id", str(net, "logistics_seller_id")), "seller_name"));
        row.put("seller_kind", Integer.parseInt(kind(net)));
        row.put("is_collect", store.collected(str(account, "user_id"), str(net, "net_id")) ? 1 : 0);
        row.put("src_detailed_address", str(net, "detailed_address"));
        return row;
    }

    /** The name of a place id as the stored places and routes give it (the id itself when none does). */
    private String placeName(String id) {
        String[][] tables = {{"places", "adcode", "name"}, {"regions", "adcode", "name"}, {"level4", "point_id", "point_name"},
                {"routes", "start_point_id", "start_point_name"}, {"routes", "end_point_id", "end_point_name"}};
        for (String[] t : tables) {
            Map<String, Object> row = store.first(t[0], t[1], id);
            if (row != null) {
                return str(row, t[2]);
            }
        }
        return id;
    }

    /** A point as the start of a route: its address, contacts and place also under the src_ names. */
    private Map<String, Object> srcRow(Map<String, Object> net, Map<String, Object> account) {
        Map<String, Object> row = pointRow(net, account);
        row.put("src_load_id", str(net, "net_id"));
        for (String k : new String[]{"detailed_address", "contacts_tel", "contacts_phone", "door_photo_url", "longitude", "latitude"}) {
            row.put("src_" + k, str(net, k));
        }
        return row;
    }

    /** A page of the points the account collected: last-mile companies' or the others'. */
    private List<Map<String, Object>> collection(Req r, boolean lastMile) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : store.collection(str(r.account, "user_id"))) {
            Map<String, Object> net = store.first("nets", "net_id", id);
            if ("4".equals(kind(net)) == lastMile) {
                rows.add(pointRow(net, r.account));
            }
        }
        return Store.page(rows, r.p);
    }

    /** open_id of the form; refuses a form with neither WeChat id. */
    private static String openId(Req r) {
        if (r.get("union_id").isEmpty() && r.get("open_id").isEmpty()) {
            throw new Store.Refused(-8022, "微信授权信息缺失");
        }
        return r.get("open_id");
    }

    private static String wxKey(Req r) {
        return r.get("union_id").isEmpty() ? r.get("open_id") : r.get("union_id");
    }

    private static void bindWechat(Map<String, Object> account, Req r) {
        account.put("union_id", r.get("union_id"));
        account.put("open_id", r.get("open_id"));
    }

    /** WeChat web API: the code "X" stands for the WeChat user open_X / union_X. */
    private Object wxAccessToken(Req r) {
        String code = r.get("code");
        Map<String, Object> m = new LinkedHashMap<>();
        if (code.isEmpty()) {
            m.put("errcode", 40029);
            m.put("errmsg", "invalid code");
        } else {
            m.put("access_token", store.wxToken(code));
            m.put("expires_in", 7200);
            m.put("refresh_token", store.wxToken(code));
            m.put("openid", "open_" + code);
            m.put("scope", "snsapi_userinfo");
            m.put("unionid", "union_" + code);
        }
        return new Raw(200, "application/json; charset=utf-8", Json.write(m));
    }

    private Object wxUserInfo(Req r) {
        String code = store.wxCode(r.get("access_token"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (code == null || !r.get("openid").equals("open_" + code)) {
            m.put("errcode", 40001);
            m.put("errmsg", "invalid credential, access_token is invalid or not latest");
        } else {
            m.put("openid", "open_" + code);
            m.put("nickname", "微信用户" + code);
            m.put("sex", 1);
            m.put("language", "zh_CN");
            m.put("city", "金华");
            m.put("province", "浙江");
            m.put("country", "中国");
            m.put("headimgurl", "");
            m.put("privilege", new ArrayList<>());
            m.put("unionid", "union_" + code);
        }
        return new Raw(200, "application/json; charset=utf-8", Json.write(m));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Route route = routes.get(path);
            if (route == null && path.startsWith("z_images/")) {
                byte[] image;
                synchronized (store) {
                    image = Images.get(store, path.substring(9));
                }
                if (image != null) {
                    send(ex, 200, URLConnection.guessContentTypeFromName(path), image);
                    return;
                }
            }
            if (route == null) {
                System.err.println("stub server: no answer for " + ex.getRequestMethod() + " /" + path);
                send(ex, 404, "application/json; charset=utf-8", envelope(0, "no such path: /" + path));
                return;
            }
            Req r = read(ex);
            Object reply;
            synchronized (store) {
                if (route.need != Need.NONE) {
                    String user = store.userOf(r.get("access_token"));
                    r.account = user == null || user.isEmpty() ? null : store.account(user);
                    if (user == null || (route.need == Need.ACCOUNT && r.account == null)) {
                        send(ex, 403, "application/json; charset=utf-8", envelope(0, "access_token无效"));
                        return;
                    }
                }
                try {
                    reply = route.handler.handle(r);
                } catch (Store.Refused e) {
                    reply = new Raw(200, "application/json; charset=utf-8", envelope(e.state, e.getMessage()));
                }
            }
            if (reply instanceof Raw) {
                Raw raw = (Raw) reply;
                send(ex, raw.status, raw.type, raw.body);
            } else {
                send(ex, 200, "application/json; charset=utf-8",
                        envelope(1, reply).replace("\"z_images/", "\"" + url() + "z_images/"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static String envelope(int state, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("returnState", state);
        m.put("returnData", data);
        return Json.write(m);
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    /** Query fields, then the body: a multipart form (files and fields) or a url-encoded form. */
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(new String(buf.toByteArray(), StandardCharsets.ISO_8859_1), type, r);
        } else {
            form(new String(buf.toByteArray(), StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** body is the raw bytes as ISO-8859-1 text, so file bytes survive the string round trip. */
    private static void multipart(String body, String type, Req r) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                r.files.add(new String[]{fileName, content});
            } else if (name != null) {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
