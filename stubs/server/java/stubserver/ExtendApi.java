// Stand-in for the app's backend, which can't be had here: the paths of promotion bids, last-mile (落地配), free pickup, notices and messages.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.str;

/**
 * Tables (seed.json, then filled by the requests):
 *   promote_routes  routes open for bidding (puser/promote/list serves those between the places asked
 *                   for, each with the caller's balance)
 *   promote_bids    the bids of a company: bid_id, seller_id, the route, money (the bid), is_off, is_stop
 *   promote_costs   what a bid was charged per visit: bid_id, seller_id, money, mobile_no, create_time
 *   route_visits    visits of a point's routes: net_id, the route, user_name, mobile_no, create_time
 *                   (puser/promote/visit adds those of the route search)
 *   fall_visits     visits of last-mile points (delivery/visit, address/netvisit fill it)
 *   materials       a last-mile company's service promise and photos: seller_id, cid, seller_intro, imgs
 *   delivery_regions the delivery areas of a last-mile point: net_id, adcode
 *   places          adcode -> name of the areas a point may deliver to
 *   pickups         free pickup service of a point: net_id, seller_id, max_pickup_price, status (0 on, 1 stopped)
 *   pickup_records  pickups of a point: net_id, route, goods_qty, pickup_price, create_time
 *   notices         point notices: load_notice_id, logistics_seller_id, address_id, type, text, dates
 *   messages        push messages of an account (user_id)
 * A seed row may give days_ago instead of create_time: the server stamps it relative to its start.
 */
final class ExtendApi {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] NOTICE_TYPES = {"", "放假通知", "搬迁通知", "营销活动"};

    private ExtendApi() {
    }

    static void routes(StubServer s) {
        Store st = s.store;
        for (String table : new String[]{"promote_costs", "route_visits", "fall_visits", "pickup_records"}) {
            for (Map<String, Object> row : st.list(table)) {
                if (row.containsKey("days_ago")) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DAY_OF_MONTH, -num(row, "days_ago"));
                    row.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
                    row.remove("days_ago");
                }
            }
        }

        // ---- bids (ExtendRoute, MineExtends) ----
        s.on("puser/promote/add", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> route = null;
            for (Map<String, Object> p : st.list("promote_routes")) {
                if (sameRoute(p, r.p)) {
                    route = p;
                }
            }
            if (route == null) {
                throw new Store.Refused(-901, "该线路暂不支持竞价");
            }
            BigDecimal money = amount(r.get("money"));
            checkBid(route, money, balance(st, r));
            for (Map<String, Object> b : st.where("promote_bids", "seller_id", str(r.account, "seller_id"))) {
                if (sameRoute(b, r.p)) {
                    throw new Store.Refused(-902, "您已竞价此线路，请在我的竞价中修改");
                }
            }
            Map<String, Object> bid = new LinkedHashMap<>(route);
            bid.put("bid_id", String.valueOf(nextId(st.list("promote_bids"), "bid_id", 8001)));
            bid.put("seller_id", str(r.account, "seller_id"));
            bid.put("money", money.toPlainString());
            bid.put("is_off", 0);
            bid.put("is_stop", 0);
            st.list("promote_bids").add(bid);
            rank(st, bid);
            return new ArrayList<>();
        });
        s.on("puser/promote/plist", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : st.where("promote_bids", "seller_id", str(r.account, "seller_id"))) {
                if ((r.get("start_point_id").isEmpty() || r.get("start_point_id").equals(str(b, "start_point_id")))
                        && (r.get("end_point_id").isEmpty() || r.get("end_point_id").equals(str(b, "end_point_id")))) {
                    Map<String, Object> row = new LinkedHashMap<>(b);
                    row.put("money2", balance(st, r).toPlainString());
                    rows.add(row);
                }
            }
            return Store.page(rows, r.p);
        });
        s.on("puser/promote/bid", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> bid = bid(st, r);
            BigDecimal money = amount(r.get("money"));
            checkBid(bid, money, balance(st, r));
            bid.put("money", money.toPlainString());
            rank(st, bid);
            return new ArrayList<>();
        });
        s.on("puser/promote/switch", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> bid = bid(st, r);
            if (!"0".equals(r.get("is_off")) && !"1".equals(r.get("is_off"))) {
                throw new Store.Refused(-903, "参数错误");
            }
            bid.put("is_off", Integer.parseInt(r.get("is_off")));
            return "1".equals(r.get("is_off")) ? "已暂停" : "已开启";
        });
        s.on("puser/promote/delete", StubServer.Need.ACCOUNT, r -> {
            st.list("promote_bids").remove(bid(st, r));
            return "已删除";
        });

        // ---- bid spending (ExtendDetail, ExtendAccoutDetail) ----
        s.on("puser/promote/costtotal", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = inMonth(st.where("promote_costs", "seller_id", str(r.account, "seller_id")), r.get("year_month"));
            return month(rows, sum(rows, "money"), null);
        });
        s.on("puser/promote/daycosttotal", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<Map<String, Object>> g : group(onDay(st.where("promote_costs", "seller_id", str(r.account, "seller_id")), r.get("date_time")), "bid_id")) {
                Map<String, Object> row = route(g.get(0));
                row.put("bid_id", str(g.get(0), "bid_id"));
                row.put("date_time", r.get("date_time"));
                row.put("cnt", String.valueOf(g.size()));
                row.put("total_money", sum(g, "money"));
                rows.add(row);
            }
            return Store.page(rows, r.p);
        });
        s.on("puser/promote/costdetail", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : onDay(st.where("promote_costs", "seller_id", str(r.account, "seller_id")), r.get("date_time"))) {
                if (r.get("bid_id").equals(str(c, "bid_id"))) {
                    rows.add(c);
                }
            }
            return Store.page(rows, r.p);
        });

        // ---- route visits of a point (RouteRecords, RouteRecordDetail) ----
        s.on("puser/promote/netvisit", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = inMonth(st.where("route_visits", "net_id", r.get("net_id")), r.get("year_month"));
            return month(rows, null, String.valueOf(rows.size()));
        });
        s.on("puser/promote/routeVisit", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<Map<String, Object>> g : group(onDay(st.where("route_visits", "net_id", r.get("net_id")), r.get("date_time")), "route")) {
                Map<String, Object> row = route(g.get(0));
                row.put("date_time", r.get("date_time"));
                row.put("for_date", r.get("date_time"));
                row.put("cnt", String.valueOf(g.size()));
                rows.add(row);
            }
            return Store.page(rows, r.p);
        });
        s.on("puser/promote/routeVisitDetail", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : onDay(st.where("route_visits", "net_id", r.get("net_id")), r.get("date_time"))) {
                if (r.get("start_point_id").equals(str(v, "start_point_id")) && r.get("end_point_id").equals(str(v, "end_point_id"))
                        && r.get("main_point_id").equals(str(v, "main_point_id"))) {
                    rows.add(v);
                }
            }
            return Store.page(rows, r.p);
        });

        // ---- last-mile companies (SearchFallCompany, LogisticsFall) ----
        s.on("puser/delivery/deliverylist", StubServer.Need.ACCOUNT, r -> {
            if (r.get("adcode").isEmpty()) {
                throw new Store.Refused(-910, "请选择区域");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> net : st.list("nets")) {
                if (lastMile(st, net) && serves(st, net, r.get("adcode"))) {
                    rows.add(point(st, net, r.account));
                }
            }
            return Store.page(rows, r.p);
        });
        s.on("puser/delivery/visit", StubServer.Need.ACCOUNT, r -> {
            for (Object o : (List<?>) Json.parse(r.get("visit_info").isEmpty() ? "[]" : r.get("visit_info"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> v = (Map<String, Object>) o;
                visit(st, str(v, "net_id"), r.account);
            }
            return "访问已记录";
        });
        s.on("deliver/address/netvisit", StubServer.Need.ACCOUNT, r -> {
            visit(st, r.get("net_id"), r.account);
            return "访问已记录";
        });
        s.on("puser/delivery/pointdetail", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> seller = st.first("sellers", "seller_id", r.get("logistics_seller_id"));
            if (seller == null) {
                throw new Store.Refused(-911, "商家不存在");
            }
            Map<String, Object> material = material(st, str(seller, "seller_id"));
            Map<String, Map<String, Object>> zones = new LinkedHashMap<>();
            for (Map<String, Object> net : st.where("nets", "logistics_seller_id", str(seller, "seller_id"))) {
                Map<String, Object> p = point(st, net, r.account);
                p.put("seller_name", str(seller, "seller_name"));
                p.put("address", str(net, "area") + str(net, "detailed_address"));
                p.put("imgs", str(material, "imgs"));
                p.put("seller_intro", str(material, "seller_intro"));
                p.put("is_auth", st.where("accounts", "seller_id", str(seller, "seller_id")).isEmpty() ? "0" : "1");
                p.put("notice", notices(st, str(seller, "seller_id"), str(net, "net_id")));
                Map<String, Object> zone = zones.get(str(net, "area"));
                if (zone == null) {
                    zone = new LinkedHashMap<>();
                    zone.put("logistics_zone_id", String.valueOf(zones.size() + 1));
                    zone.put("logistics_zone_name", str(net, "area"));
                    zone.put("point_list", new ArrayList<Map<String, Object>>());
                    zones.put(str(net, "area"), zone);
                }
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> points = (List<Map<String, Object>>) zone.get("point_list");
                points.add(p);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("seller_id", str(seller, "seller_id"));
            m.put("zone_list", new ArrayList<>(zones.values()));
            return m;
        });

        // ---- service promise and photos of the account's company (ServiceEdit, CompantImg) ----
        s.on("puser/delivery/getmaterial", StubServer.Need.ACCOUNT, r -> material(st, ownSeller(r)));
        s.on("puser/delivery/savematerial", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> material = material(st, ownSeller(r));
            if (!r.get("cid").isEmpty() && !r.get("cid").equals(str(material, "cid"))) {
                throw new Store.Refused(-912, "资料已被更新,请返回重新刷新!");
            }
            // the promise screen sends seller_intro, the photo screen only imgs (empty when all are gone)
            if (!r.get("seller_intro").isEmpty()) {
                material.put("seller_intro", r.get("seller_intro"));
            } else {
                material.put("imgs", r.get("imgs"));
            }
            return "保存成功";
        });

        // ---- delivery areas of a point (FallAdd) ----
        s.on("puser/delivery/regionlist", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : st.where("delivery_regions", "net_id", ownNet(st, r).get("net_id").toString())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("adcode", str(g, "adcode"));
                row.put("point_id", str(g, "adcode"));
                row.put("point_name", str(st.first("places", "adcode", str(g, "adcode")), "name"));
                rows.add(row);
            }
            return Store.page(rows, r.p);
        });
        s.on("puser/delivery/addregion", StubServer.Need.ACCOUNT, r -> {
            String netId = str(ownNet(st, r), "net_id");
            List<String> codes = new ArrayList<>();
            for (String code : r.get("adcode").split(",")) {
                if (code.isEmpty()) {
                    continue;
                }
                if (st.first("places", "adcode", code) == null) {
                    throw new Store.Refused(-914, "区域不存在: " + code);
                }
                codes.add(code);
            }
            if (codes.isEmpty()) {
                throw new Store.Refused(-915, "请选择落地配区域!");
            }
            for (String code : codes) {
                if (region(st, netId, code) == null) {
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("net_id", netId);
                    g.put("adcode", code);
                    st.list("delivery_regions").add(g);
                }
            }
            return "区域变更成功";
        });
        s.on("puser/delivery/delregion", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> g = region(st, str(ownNet(st, r), "net_id"), r.get("adcode"));
            if (g == null) {
                throw new Store.Refused(-916, "该区域不在配送范围内");
            }
            st.list("delivery_regions").remove(g);
            return "成功";
        });

        // ---- visits of a last-mile point (FallRecords, FallRecordDetail) ----
        s.on("puser/delivery/netvisit", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = inMonth(st.where("fall_visits", "net_id", r.get("net_id")), r.get("year_month"));
            return month(rows, null, String.valueOf(rows.size()));
        });
        s.on("puser/delivery/netvisitdetail", StubServer.Need.ACCOUNT,
                r -> Store.page(onDay(st.where("fall_visits", "net_id", r.get("net_id")), r.get("date_time")), r.p));

        // ---- free pickup (FreePickList, FreePick, FreeRecords, FreePickDetail) ----
        s.on("puser/pickup/list", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : st.where("pickups", "seller_id", str(r.account, "seller_id"))) {
                Map<String, Object> row = new LinkedHashMap<>(st.first("nets", "net_id", str(p, "net_id")));
                row.putAll(p);
                rows.add(row);
            }
            return Store.page(rows, r.p);
        });
        s.on("puser/pickup/stop", StubServer.Need.ACCOUNT, r -> {
            pickup(st, r).put("status", 1);
            return new LinkedHashMap<>();
        });
        s.on("puser/pickup/open", StubServer.Need.ACCOUNT, r -> {
            pickup(st, r).put("status", 0);
            return new LinkedHashMap<>();
        });
        s.on("puser/pickup/residuenets", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> nets = new ArrayList<>();
            for (Map<String, Object> net : st.where("nets", "logistics_seller_id", str(r.account, "seller_id"))) {
                if (st.first("pickups", "net_id", str(net, "net_id")) == null) {
                    nets.add(new LinkedHashMap<>(net));
                }
            }
            Map<String, Object> m = new LinkedHashMap<>(st.object("pickup_price"));
            m.put("list", nets);
            return m;
        });
        s.on("puser/pickup/add", StubServer.Need.ACCOUNT, r -> {
            BigDecimal price = pickupPrice(st, r.get("max_pickup_price"));
            if (r.get("net_ids").isEmpty()) {
                throw new Store.Refused(-921, "请选择网点进行开通!");
            }
            List<Map<String, Object>> added = new ArrayList<>();
            for (String id : r.get("net_ids").split(",")) {
                Map<String, Object> net = st.first("nets", "net_id", id);
                if (net == null || !str(net, "logistics_seller_id").equals(str(r.account, "seller_id"))) {
                    throw new Store.Refused(-922, "网点不存在");
                }
                if (st.first("pickups", "net_id", id) != null) {
                    throw new Store.Refused(-923, "网点" + str(net, "point_name") + "已开通包提货服务");
                }
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("net_id", id);
                p.put("seller_id", str(r.account, "seller_id"));
                p.put("max_pickup_price", price.toPlainString());
                p.put("status", 0);
                added.add(p);
            }
            st.list("pickups").addAll(added);
            return new LinkedHashMap<>();
        });
        s.on("puser/pickup/agree", StubServer.Need.ACCOUNT, r -> {
            r.account.put("is_agree_pickup", 1);
            return new LinkedHashMap<>();
        });
        s.on("puser/pickup/edit", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> p = pickup(st, r);
            p.put("max_pickup_price", pickupPrice(st, r.get("max_pickup_price")).toPlainString());
            return new LinkedHashMap<>();
        });
        s.on("puser/pickup/pickupstatistics", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = inMonth(st.where("pickup_records", "net_id", r.get("net_id")), r.get("year_month"));
            Map<String, Object> m = month(rows, sum(rows, "pickup_price"), null);
            @SuppressWarnings("unchecked")
            Map<String, Object> total = (Map<String, Object>) m.get("month_total");
            total.put("total_num", String.valueOf(sumInt(rows, "goods_qty")));
            total.put("month_pickup_total", sum(rows, "pickup_price"));
            return m;
        });
        s.on("puser/pickup/freightroute", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (List<Map<String, Object>> g : group(onDay(st.where("pickup_records", "net_id", r.get("net_id")), r.get("date_time")), "route")) {
                Map<String, Object> row = route(g.get(0));
                row.put("date_time", r.get("date_time"));
                row.put("goods_total", String.valueOf(sumInt(g, "goods_qty")));
                row.put("pickup_total", sum(g, "pickup_price"));
                rows.add(row);
            }
            return Store.page(rows, r.p);
        });
        s.on("puser/pickup/freightroutedetail", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : onDay(st.where("pickup_records", "net_id", r.get("net_id")), r.get("date_time"))) {
                if (r.get("start_point_id").equals(str(p, "start_point_id")) && r.get("end_point_id").equals(str(p, "end_point_id"))
                        && r.get("main_point_id").equals(str(p, "main_point_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(p);
                    row.put("driver_sign_time", str(p, "create_time"));
                    rows.add(row);
                }
            }
            return Store.page(rows, r.p);
        });

        // ---- push messages (PushMessage) ----
        s.on("puser/account/message", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = st.where("messages", "user_id", str(r.account, "user_id"));
            List<Map<String, Object>> page = Store.page(rows, r.p);
            for (Map<String, Object> m : page) {
                m.put("is_read", 1);
            }
            return page;
        });

        // ---- point notices (NoticeAdd, Notice) ----
        s.on("puser/myroutes/noticeadd", StubServer.Need.ACCOUNT, r -> {
            ownPoint(st, r);
            int type = r.get("notice_type").matches("[123]") ? Integer.parseInt(r.get("notice_type")) : 0;
            if (type == 0) {
                throw new Store.Refused(-930, "请选择公告类型!");
            }
            if (r.get("notice_msg").isEmpty()) {
                throw new Store.Refused(-931, "请输入您要公布的内容!");
            }
            if (r.get("notice_msg").length() > 100) {
                throw new Store.Refused(-932, "公告内容只可以输入100个字!");
            }
            Date start = day(r.get("start_datetime"));
            Date end = day(r.get("end_datetime"));
            if (start == null || end == null) {
                throw new Store.Refused(-933, "请选择公告时间!");
            }
            if (end.before(start)) {
                throw new Store.Refused(-934, "结束时间不能早于开始时间!");
            }
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("load_notice_id", String.valueOf(nextId(st.list("notices"), "load_notice_id", 9001)));
            n.put("logistics_seller_id", r.get("logistics_seller_id"));
            n.put("address_id", r.get("address_id"));
            n.put("notice_type", String.valueOf(type));
            n.put("notice_type_name", NOTICE_TYPES[type]);
            n.put("notice_msg", r.get("notice_msg"));
            n.put("start_datetime", r.get("start_datetime"));
            n.put("end_datetime", r.get("end_datetime"));
            n.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            st.list("notices").add(0, n);
            return new LinkedHashMap<>();
        });
        s.on("puser/myroutes/noticelist", StubServer.Need.ACCOUNT, r -> {
            ownPoint(st, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> n : st.where("notices", "logistics_seller_id", r.get("logistics_seller_id"))) {
                if (r.get("address_id").equals(str(n, "address_id"))) {
                    rows.add(n);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", Store.page(rows, r.p));
            return m;
        });
        s.on("puser/myroutes/noticedel", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> n = st.first("notices", "load_notice_id", r.get("load_notice_id"));
            if (n == null || !str(n, "logistics_seller_id").equals(str(r.account, "seller_id"))) {
                throw new Store.Refused(-935, "公告不存在");
            }
            st.list("notices").remove(n);
            return new LinkedHashMap<>();
        });
    }

    // ---- helpers ----

    private static boolean sameRoute(Map<String, ?> a, Map<String, ?> b) {
        return str(a, "start_point_id").equals(str(b, "start_point_id")) && str(a, "end_point_id").equals(str(b, "end_point_id"))
                && str(a, "main_point_id").equals(str(b, "main_point_id"));
    }

    /** The route part of a row: the three places and whether it goes through a transfer point. */
    private static Map<String, Object> route(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"start_point_id", "start_point_name", "main_point_id", "main_point_name", "end_point_id", "end_point_name"}) {
            m.put(k, str(row, k));
        }
        m.put("is_extend_point", str(row, "main_point_id").isEmpty() ? 0 : 1);
        return m;
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new Store.Refused(-904, "请填写您的出价金额!");
        }
    }

    /** The balance of the account's company's wallet (table wallets, by seller_id). */
    private static BigDecimal balance(Store st, StubServer.Req r) {
        String money = str(st.first("wallets", "seller_id", str(r.account, "seller_id")), "money");
        return new BigDecimal(money.isEmpty() ? "0" : money);
    }

    /** A bid lies between the route's min_bid and max_bid and within the balance. */
    private static void checkBid(Map<String, Object> route, BigDecimal money, BigDecimal balance) {
        if (money.compareTo(new BigDecimal(str(route, "min_bid"))) < 0) {
            throw new Store.Refused(-905, "您的出价金额必须大于" + str(route, "min_bid") + "元!");
        }
        if (money.compareTo(new BigDecimal(str(route, "max_bid"))) > 0) {
            throw new Store.Refused(-906, "你的出价金额不可超过" + str(route, "max_bid") + "元");
        }
        if (money.compareTo(balance) > 0) {
            throw new Store.Refused(-907, "你的出价金额不可超过您余额" + balance.toPlainString() + "元");
        }
    }

    /** Ranks the bids on the bid's route by amount, highest first. */
    private static void rank(Store st, Map<String, Object> bid) {
        List<Map<String, Object>> same = new ArrayList<>();
        for (Map<String, Object> b : st.list("promote_bids")) {
            if (sameRoute(b, bid)) {
                same.add(b);
            }
        }
        same.sort((a, b) -> new BigDecimal(str(b, "money")).compareTo(new BigDecimal(str(a, "money"))));
        for (int i = 0; i < same.size(); i++) {
            same.get(i).put("rank", String.valueOf(i + 1));
        }
    }

    /** The account's company's bid named by bid_id; refuses another's or an unknown one. */
    private static Map<String, Object> bid(Store st, StubServer.Req r) {
        Map<String, Object> bid = st.first("promote_bids", "bid_id", r.get("bid_id"));
        if (bid == null || !str(bid, "seller_id").equals(str(r.account, "seller_id"))) {
            throw new Store.Refused(-908, "竞价不存在");
        }
        return bid;
    }

    private static long nextId(List<Map<String, Object>> rows, String key, long first) {
        long next = first;
        for (Map<String, Object> row : rows) {
            next = Math.max(next, Long.parseLong(str(row, key)) + 1);
        }
        return next;
    }

    private static String dayOf(Map<String, Object> row) {
        String t = str(row, "create_time");
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }

    private static List<Map<String, Object>> inMonth(List<Map<String, Object>> rows, String yearMonth) {
        if (!yearMonth.matches("\\d{4}-\\d{2}")) {
            throw new Store.Refused(-940, "请选择月份");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (dayOf(row).startsWith(yearMonth + "-")) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> onDay(List<Map<String, Object>> rows, String date) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (dayOf(row).equals(date)) {
                out.add(row);
            }
        }
        return out;
    }

    /** Rows grouped by a key (or by their route, for "route"), in order of first appearance. */
    private static List<List<Map<String, Object>>> group(List<Map<String, Object>> rows, String key) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            String k = "route".equals(key) ? route(row).toString() : str(row, key);
            groups.computeIfAbsent(k, x -> new ArrayList<>()).add(row);
        }
        return new ArrayList<>(groups.values());
    }

    private static String sum(List<Map<String, Object>> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            total = total.add(new BigDecimal(str(row, key).isEmpty() ? "0" : str(row, key)));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int sumInt(List<Map<String, Object>> rows, String key) {
        int total = 0;
        for (Map<String, Object> row : rows) {
            total += num(row, key);
        }
        return total;
    }

    /** A month as WalletBean: month_total and one AccountBean a day (newest first). */
    private static Map<String, Object> month(List<Map<String, Object>> rows, String money, String visits) {
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("total_money", money == null ? "" : money);
        total.put("total_num", visits == null ? String.valueOf(rows.size()) : visits);
        List<Map<String, Object>> days = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map<String, Object> row : rows) {
            counts.merge(dayOf(row), 1, Integer::sum);
        }
        List<String> dates = new ArrayList<>(counts.keySet());
        dates.sort((a, b) -> b.compareTo(a));
        for (String date : dates) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("date_time", date);
            d.put("for_date", date);
            Calendar c = Calendar.getInstance();
            c.setTime(day(date));
            d.put("weekStr", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
            d.put("cnt", String.valueOf(counts.get(date)));
            days.add(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("month_total", total);
        m.put("day_total", days);
        return m;
    }

    private static Date day(String text) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean lastMile(Store st, Map<String, Object> net) {
        return "4".equals(str(st.first("sellers", "seller_id", str(net, "logistics_seller_id")), "seller_kind"));
    }

    /** The point lies in the area, or delivers to it (one of its regions is the area or inside it). */
    private static boolean serves(Store st, Map<String, Object> net, String adcode) {
        if (inside(str(net, "adcode"), adcode)) {
            return true;
        }
        for (Map<String, Object> g : st.where("delivery_regions", "net_id", str(net, "net_id"))) {
            if (inside(str(g, "adcode"), adcode) || inside(adcode, str(g, "adcode"))) {
                return true;
            }
        }
        return false;
    }

    /** code lies inside area: the same, or area is its city (xxxx00) or province (xx0000). */
    private static boolean inside(String code, String area) {
        if (code.length() != 6 || area.length() != 6) {
            return code.equals(area);
        }
        return code.equals(area) || area.endsWith("0000") && code.startsWith(area.substring(0, 2))
                || area.endsWith("00") && code.startsWith(area.substring(0, 4));
    }

    /** A point as the last-mile rows show it: its company, collected or not, its live notice. */
    private static Map<String, Object> point(Store st, Map<String, Object> net, Map<String, Object> account) {
        Map<String, Object> seller = st.first("sellers", "seller_id", str(net, "logistics_seller_id"));
        Map<String, Object> row = new LinkedHashMap<>(net);
        row.put("logistics_seller_name", str(seller, "seller_name"));
        row.put("seller_kind", num(seller, "seller_kind"));
        row.put("is_collect", st.collected(str(account, "user_id"), str(net, "net_id")) ? 1 : 0);
        List<Map<String, Object>> live = notices(st, str(net, "logistics_seller_id"), str(net, "net_id"));
        if (!live.isEmpty()) {
            Map<String, Object> n = live.get(0);
            row.put("notice_type", str(n, "notice_type"));
            row.put("notice_type_name", str(n, "notice_type_name"));
            row.put("notice_msg", str(n, "notice_msg"));
            row.put("start_datetime", str(n, "start_datetime"));
            row.put("end_datetime", str(n, "end_datetime"));
            row.put("ncreate_time", str(n, "create_time"));
        }
        return row;
    }

    /** The notices of a point (address_id is the point's id) that have not ended. */
    private static List<Map<String, Object>> notices(Store st, String sellerId, String netId) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : st.where("notices", "logistics_seller_id", sellerId)) {
            if (netId.equals(str(n, "address_id")) && str(n, "end_datetime").compareTo(today) >= 0) {
                Map<String, Object> copy = new LinkedHashMap<>(n);
                copy.put("notice_type", num(n, "notice_type"));
                out.add(copy);
            }
        }
        return out;
    }

    private static void visit(Store st, String netId, Map<String, Object> account) {
        Map<String, Object> net = st.first("nets", "net_id", netId);
        if (net == null || !lastMile(st, net)) {
            return;
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("net_id", netId);
        v.put("mobile_no", str(account, "mobile_no"));
        v.put("logo_url", str(account, "logo_url"));
        v.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        st.list("fall_visits").add(0, v);
    }

    /** The account's company id; refuses an account without one. */
    private static String ownSeller(StubServer.Req r) {
        if (str(r.account, "seller_id").isEmpty()) {
            throw new Store.Refused(-950, "您还没有入驻公司");
        }
        return str(r.account, "seller_id");
    }

    /** The company's material row, made on first use. */
    private static Map<String, Object> material(Store st, String sellerId) {
        Map<String, Object> m = st.first("materials", "seller_id", sellerId);
        if (m == null) {
            m = new LinkedHashMap<>();
            m.put("seller_id", sellerId);
            m.put("cid", String.valueOf(nextId(st.list("materials"), "cid", 1)));
            m.put("seller_intro", "");
            m.put("imgs", "");
            st.list("materials").add(m);
        }
        return m;
    }

    /** The point named by net_id, which must belong to the account's company. */
    private static Map<String, Object> ownNet(Store st, StubServer.Req r) {
        Map<String, Object> net = st.first("nets", "net_id", r.get("net_id"));
        if (net == null || !str(net, "logistics_seller_id").equals(ownSeller(r))) {
            throw new Store.Refused(-951, "网点不存在");
        }
        return net;
    }

    /** The point of a notice request (address_id), which must belong to the account's company. */
    private static Map<String, Object> ownPoint(Store st, StubServer.Req r) {
        Map<String, Object> net = st.first("nets", "net_id", r.get("address_id"));
        if (net == null || !str(net, "logistics_seller_id").equals(ownSeller(r))
                || !r.get("logistics_seller_id").equals(str(r.account, "seller_id"))) {
            throw new Store.Refused(-952, "网点不存在");
        }
        return net;
    }

    private static Map<String, Object> region(Store st, String netId, String adcode) {
        for (Map<String, Object> g : st.where("delivery_regions", "net_id", netId)) {
            if (adcode.equals(str(g, "adcode"))) {
                return g;
            }
        }
        return null;
    }

    /** The pickup service of the account's point named by net_id. */
    private static Map<String, Object> pickup(Store st, StubServer.Req r) {
        Map<String, Object> p = st.first("pickups", "net_id", r.get("net_id"));
        if (p == null || !str(p, "seller_id").equals(str(r.account, "seller_id"))) {
            throw new Store.Refused(-924, "该网点未开通包提货服务");
        }
        return p;
    }

    /** A pickup price no lower than the suggested minimum (seed object pickup_price). */
    private static BigDecimal pickupPrice(Store st, String text) {
        BigDecimal price;
        try {
            price = new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new Store.Refused(-925, "请输入基础金额!");
        }
        if (price.compareTo(new BigDecimal(str(st.object("pickup_price"), "min_price"))) < 0) {
            throw new Store.Refused(-926, "基础金额不能小于建议价的最小值!");
        }
        return price;
    }
}
