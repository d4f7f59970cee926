// Stand-in for the app's backend, which can't be had here: the paths of routes, outlets and unloading points.
//
// A company's outlets are its rows in "nets" (is_start 1; address_id and point_id are the net_id),
// its unloading points are the rows of "load_points" (is_start 0). A route of "routes" has nodes
// (start, through points, end; each with a through_id): seeded routes get theirs from their start,
// main and end places, added routes keep the list they were made with. A point is bound to a node
// by a row of "route_loads" (load_id), a transfer city by a row of "route_transits".
//
// Paths (all need an account's token):
//   outlets, points:  puser/myroutes/mypoints, puser/delivery/mypoints, pointlist, allpointlist,
//                     pointadd, pointsave, pointdelete, puser/claimseller/addressimgs,
//                     deliver/address/areapoints, delivernets, resolve
//   routes:           puser/myroutes/list2, list3, addroutes, offonroutes, deleteroutes, routenodes,
//                     transports, freight
//   points of a node: puser/myroutes/loadslist, loadsadd, loadsadd2, loadsdelete
//   transfer cities:  puser/myroutes/transitlist, transitadd, transitdelete
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Store.num;
import static stubserver.Store.str;

final class NetApi {

    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern TEL = Pattern.compile("0\\d{2,3}-?\\d{7,8}");

    private final Store store;

    private NetApi(Store store) {
        this.store = store;
    }

    static void routes(StubServer s) {
        NetApi n = new NetApi(s.store);
        StubServer.Need a = StubServer.Need.ACCOUNT;

        // ---- outlets and unloading points ----
        s.on("puser/myroutes/mypoints", a, r -> n.outlets(r));
        s.on("puser/delivery/mypoints", a, r -> n.outlets(r));
        s.on("puser/myroutes/pointlist", a, r -> n.points(r, "1"));
        s.on("puser/myroutes/allpointlist", a, r -> n.points(r, r.get("is_start").isEmpty() ? "1" : r.get("is_start")));
        s.on("puser/myroutes/pointadd", a, r -> {
            n.checkPoint(r);
            Map<String, Object> p = new LinkedHashMap<>();
            if (!"0".equals(r.get("is_start"))) { // an outlet, also when is_start is not sent (NetAddree)
                p.put("net_id", n.nextId("nets", "net_id", 5001));
                p.put("logistics_seller_id", str(r.account, "seller_id"));
                p.put("status", "0");
                p.put("zd_list", "");
                p.put("zz_list", "");
                p.put("ps_list", "");
                n.fill(p, r);
                s.store.list("nets").add(p);
            } else {
                p.put("address_id", n.nextId("load_points", "address_id", 9001));
                p.put("seller_id", str(r.account, "seller_id"));
                n.fill(p, r);
                s.store.list("load_points").add(p);
            }
            return new LinkedHashMap<>();
        });
        s.on("puser/myroutes/pointsave", a, r -> {
            Map<String, Object> p = n.ownPoint(r, r.get("point_id"));
            n.checkPoint(r);
            n.fill(p, r);
            return new LinkedHashMap<>();
        });
        s.on("puser/myroutes/pointdelete", a, r -> {
            Map<String, Object> p = n.ownPoint(r, r.get("point_id"));
            s.store.list(p.containsKey("net_id") ? "nets" : "load_points").remove(p);
            s.store.list("route_loads").removeAll(s.store.where("route_loads", "address_id", r.get("point_id")));
            return "网点删除成功";
        });
        s.on("puser/claimseller/addressimgs", a, r -> {
            List<Map<String, Object>> imgs = new ArrayList<>();
            for (Map<String, Object> net : s.store.where("nets", "logistics_seller_id", str(r.account, "seller_id"))) {
                if (!(str(net, "door_photo_url") + str(net, "bscard_f") + str(net, "bscard_b")).isEmpty()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (String k : new String[]{"door_photo_url", "bscard_f", "bscard_b"}) {
                        m.put(k, str(net, k));
                    }
                    imgs.add(m);
                }
            }
            return imgs;
        });
        s.on("deliver/address/areapoints", a, r -> {
            // the places the company has outlets in; the first one is shown first
            List<Map<String, Object>> zones = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Map<String, Object> net : s.store.where("nets", "logistics_seller_id", str(r.account, "seller_id"))) {
                if (!seen.contains(str(net, "adcode"))) {
                    seen.add(str(net, "adcode"));
                    Map<String, Object> z = new LinkedHashMap<>();
                    z.put("point_name", str(net, "area"));
                    z.put("adcode", str(net, "adcode"));
                    zones.add(z);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("point_name", zones.isEmpty() ? "" : zones.get(0).get("point_name"));
            m.put("seller_adcode", zones.isEmpty() ? "" : zones.get(0).get("adcode"));
            m.put("points_list", zones);
            return m;
        });
        s.on("deliver/address/delivernets", a, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> net : s.store.where("nets", "logistics_seller_id", str(r.account, "seller_id"))) {
                if (str(net, "adcode").equals(r.get("adcode"))) {
                    rows.add(n.outletRow(net, r));
                }
            }
            return rows;
        });
        s.on("deliver/address/resolve", a, r -> n.resolve(r.get("sentence")));

        // ---- routes ----
        s.on("puser/myroutes/list2", a, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> route : n.ownRoutes(r)) {
                if (r.get("route_id").isEmpty() || r.get("route_id").equals(str(route, "route_id"))) {
                    rows.add(n.routeRow(route, r.get("address_id")));
                }
            }
            return n.routesList(Store.page(rows, r.p));
        });
        s.on("puser/myroutes/list3", a, r -> {
            // the routes the point is bound to
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> route : s.store.where("routes", "logistics_seller_id", r.get("logistic_seller_id"))) {
                boolean bound = false;
                for (Map<String, Object> node : n.nodes(route)) {
                    bound |= n.load(str(node, "through_id"), r.get("address_id")) != null;
                }
                if (bound) {
                    rows.add(n.routeRow(route, r.get("address_id")));
                }
            }
            return n.routesList(Store.page(rows, r.p));
        });
        s.on("puser/myroutes/addroutes", a, r -> n.addRoute(r));
        s.on("puser/myroutes/offonroutes", a, r -> {
            Map<String, Object> route = n.ownRoute(r, r.get("route_id"));
            route.put("is_off", "1".equals(r.get("is_off")) ? 1 : 0);
            return "1".equals(r.get("is_off")) ? "线路已停用" : "线路已启用";
        });
        s.on("puser/myroutes/deleteroutes", a, r -> {
            Map<String, Object> route = n.ownRoute(r, r.get("route_id"));
            for (Map<String, Object> node : n.nodes(route)) {
                s.store.list("route_loads").removeAll(s.store.where("route_loads", "through_id", str(node, "through_id")));
                s.store.list("route_transits").removeAll(s.store.where("route_transits", "parent_id", str(node, "through_id")));
            }
            s.store.list("routes").remove(route);
            return "线路删除成功";
        });
        s.on("puser/myroutes/routenodes", a, r -> {
            // the lines the route is made of: from its start to each later node, and on from a
            // node to each of its transfer cities
            Map<String, Object> route = n.ownRoute(r, r.get("route_id"));
            List<Map<String, Object>> nodes = n.nodes(route);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> node : nodes.subList(1, nodes.size())) {
                rows.add(n.line(route, nodes.get(0), null, node));
                for (Map<String, Object> t : s.store.where("route_transits", "parent_id", str(node, "through_id"))) {
                    rows.add(n.line(route, nodes.get(0), node, t));
                }
            }
            return Store.page(rows, r.p);
        });
        s.on("puser/myroutes/transports", a, r -> s.store.list("transports"));
        s.on("puser/myroutes/freight", a, r -> {
            Map<String, Object> route = n.ownRoute(r, r.get("route_id"));
            for (String k : new String[]{"bulk_fee", "weight_fee", "lowest_fee", "arrive_days"}) {
                if (!r.get(k).isEmpty() && !r.get(k).matches("\\d+(\\.\\d+)?")) {
                    throw new Store.Refused(-8061, "请输入正确的数字");
                }
            }
            if (r.get("transport_type").isEmpty()) {
                throw new Store.Refused(-8062, "请选择运输方式");
            }
            for (String k : new String[]{"bulk_fee", "weight_fee", "lowest_fee", "arrive_days", "transport_type"}) {
                route.put(k, r.get(k));
            }
            return n.routesList(Collections.singletonList(n.routeRow(route, "")));
        });

        // ---- the points of a route's node ----
        s.on("puser/myroutes/loadslist", a, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> load : s.store.where("route_loads", "through_id", r.get("through_id"))) {
                Map<String, Object> p = n.point(str(load, "address_id"));
                Map<String, Object> row = p == null ? new LinkedHashMap<String, Object>() : n.pointRow(p);
                row.put("load_id", str(load, "load_id"));
                row.put("load_name", str(load, "load_name"));
                row.put("through_id", str(load, "through_id"));
                if (n.matches(row, r.get("search_key"))) {
                    rows.add(row);
                }
            }
            return n.dataList(Store.page(rows, r.p));
        });
        s.on("puser/myroutes/loadsadd", a, r -> {
            n.ownNode(r, r.get("through_id"));
            for (Object o : n.array(r.get("point_list"))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> p = (Map<String, Object>) o;
                n.bind(r.get("through_id"), str(p, "address_id"), str(p, "load_name"));
            }
            return new LinkedHashMap<>();
        });
        s.on("puser/myroutes/loadsadd2", a, r -> {
            List<Object> through = n.array(r.get("through_list"));
            if (through.isEmpty()) {
                throw new Store.Refused(-8063, "请选择线路站点");
            }
            for (Object id : through) {
                n.ownNode(r, String.valueOf(id));
                n.bind(String.valueOf(id), r.get("address_id"), r.get("load_name"));
            }
            return new LinkedHashMap<>();
        });
        s.on("puser/myroutes/loadsdelete", a, r -> {
            Map<String, Object> load = s.store.first("route_loads", "load_id", r.get("load_id"));
            if (load == null) {
                throw new Store.Refused(-8064, "该绑定不存在");
            }
            s.store.list("route_loads").remove(load);
            return "解绑成功";
        });

        // ---- transfer cities of a node ----
        s.on("puser/myroutes/transitlist", a, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : s.store.where("route_transits", "parent_id", r.get("through_id"))) {
                if (n.matches(t, r.get("search_key"))) {
                    rows.add(new LinkedHashMap<>(t));
                }
            }
            return n.dataList(Store.page(rows, r.p));
        });
        s.on("puser/myroutes/transitadd", a, r -> {
            Map<String, Object> node = n.ownNode(r, r.get("through_id"));
            List<Object> list = n.array(r.get("point_list"));
            if (list.isEmpty()) {
                throw new Store.Refused(-8065, "请选择中转城市");
            }
            for (Object o : list) {
                @SuppressWarnings("unchecked")
                Map<String, Object> p = (Map<String, Object>) o;
                if (n.transit(r.get("through_id"), str(p, "extend_point_id")) == null) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("through_id", n.nextId("route_transits", "through_id", 7501));
                    t.put("parent_id", r.get("through_id"));
                    t.put("route_id", str(node, "route_id"));
                    t.put("address_id", str(p, "extend_point_id"));
                    t.put("point_name", str(p, "extend_point_name"));
                    s.store.list("route_transits").add(t);
                }
            }
            return n.nodeRow(node, "");
        });
        s.on("puser/myroutes/transitdelete", a, r -> {
            Map<String, Object> t = s.store.first("route_transits", "through_id", r.get("through_id"));
            if (t == null) {
                throw new Store.Refused(-8066, "中转点不存在");
            }
            s.store.list("route_transits").remove(t);
            s.store.list("route_loads").removeAll(s.store.where("route_loads", "through_id", r.get("through_id")));
            // the app takes this answer on its refusal path (RoutePresent.transitDelete), state -8
            throw new Store.Refused(-8, "中转点删除成功");
        });
    }

    // ---- outlets and points ----

    /** A page of the company's outlets, nearest to c_latitude/c_longitude first. */
    private Map<String, Object> outlets(StubServer.Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> net : store.where("nets", "logistics_seller_id", str(r.account, "seller_id"))) {
            rows.add(outletRow(net, r));
        }
        rows.sort((x, y) -> Double.compare(Double.parseDouble(str(x, "distance")), Double.parseDouble(str(y, "distance"))));
        return dataList(Store.page(rows, r.p));
    }

    /** A page of the company's outlets (is_start 1) or unloading points, search_key in name, address or contacts. */
    private Map<String, Object> points(StubServer.Req r, String isStart) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String seller = str(r.account, "seller_id");
        for (Map<String, Object> p : "1".equals(isStart) ? store.where("nets", "logistics_seller_id", seller)
                : store.where("load_points", "seller_id", seller)) {
            Map<String, Object> row = pointRow(p);
            if (matches(row, r.get("search_key"))) {
                rows.add(row);
            }
        }
        return dataList(Store.page(rows, r.p));
    }

    /** An outlet or point as the RouteBean rows read it. */
    private Map<String, Object> pointRow(Map<String, Object> p) {
        Map<String, Object> row = new LinkedHashMap<>(p);
        String id = p.containsKey("net_id") ? str(p, "net_id") : str(p, "address_id");
        row.put("address_id", id);
        row.put("point_id", id);
        row.put("is_start", p.containsKey("net_id") ? "1" : "0");
        row.put("detailed_area", str(p, "area"));
        row.put("address_name", str(p, "area"));
        row.put("status", num(p, "status"));
        return row;
    }

    private Map<String, Object> outletRow(Map<String, Object> net, StubServer.Req r) {
        Map<String, Object> row = pointRow(net);
        row.put("is_auth", str(r.account, "is_auth"));
        row.put("distance", String.format("%.1f", km(net, r)));
        int direct = 0;
        int transfer = 0;
        for (Map<String, Object> route : store.where("routes", "net_id", str(net, "net_id"))) {
            if (num(route, "is_extend_point") == 0) {
                direct++;
            } else {
                transfer++;
            }
        }
        row.put("r_cnt", direct);
        row.put("ex_cnt", transfer);
        row.put("ps_cnt", store.where("delivery_regions", "net_id", str(net, "net_id")).size());
        // a certified point: its package and how often it was shown (its visits)
        row.put("combo_desc", str(store.first("combos", "combo_id", str(net, "combo_id")), "combo_name"));
        row.put("show_times", String.valueOf(store.where("route_visits", "net_id", str(net, "net_id")).size()
                + store.where("fall_visits", "net_id", str(net, "net_id")).size()));
        return row;
    }

    /** Distance in km between the point and the caller's c_latitude/c_longitude. */
    private static double km(Map<String, Object> p, StubServer.Req r) {
        double lat1 = Math.toRadians(dbl(str(p, "latitude")));
        double lat2 = Math.toRadians(dbl(r.get("c_latitude")));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(dbl(r.get("c_longitude")) - dbl(str(p, "longitude")));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double dbl(String v) {
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private boolean matches(Map<String, Object> row, String key) {
        return key.isEmpty() || (str(row, "point_name") + str(row, "detailed_address") + str(row, "contacts_person")
                + str(row, "contacts_phone") + str(row, "contacts_tel")).contains(key);
    }

    /** The form of pointadd/pointsave as a server checks it. */
    private void checkPoint(StubServer.Req r) {
        if ("1".equals(r.get("is_start")) && r.get("point_name").isEmpty()) {
            throw new Store.Refused(-8051, "网点名称不能为空");
        }
        if (r.get("address_id").isEmpty()) {
            throw new Store.Refused(-8052, "所在地区不能为空");
        }
        if (r.get("detailed_address").length() < 2) {
            throw new Store.Refused(-8053, "详细地址不能少于2个字");
        }
        if (r.get("contacts_phone").isEmpty() && r.get("contacts_tel").isEmpty()) {
            throw new Store.Refused(-8054, "请输入手机号码或联系电话");
        }
    }

    private void fill(Map<String, Object> p, StubServer.Req r) {
        p.put("point_name", r.get("point_name"));
        p.put("adcode", r.get("address_id"));
        p.put("area", r.get("address_name"));
        p.put("detailed_address", r.get("detailed_address"));
        p.put("contacts_person", r.get("contacts_person"));
        p.put("contacts_phone", r.get("contacts_phone"));
        p.put("contacts_tel", r.get("contacts_tel"));
        p.put("latitude", r.get("c_latitude"));
        p.put("longitude", r.get("c_longitude"));
        for (String k : new String[]{"door_photo_url", "bscard_f", "bscard_b"}) {
            p.put(k, r.get(k));
        }
    }

    /** The outlet or unloading point of that id. */
    private Map<String, Object> point(String id) {
        Map<String, Object> p = store.first("nets", "net_id", id);
        return p != null ? p : store.first("load_points", "address_id", id);
    }

    /** The caller's company's outlet or point of that id; refuses another one. */
    private Map<String, Object> ownPoint(StubServer.Req r, String id) {
        Map<String, Object> p = point(id);
        String seller = str(r.account, "seller_id");
        if (p == null || !seller.equals(str(p, "logistics_seller_id")) && !seller.equals(str(p, "seller_id"))) {
            throw new Store.Refused(-8050, "网点不存在");
        }
        return p;
    }

    /** Phones and place of a sentence (a typed or recognised address, a business card's text). */
    private Map<String, Object> resolve(String sentence) {
        if (sentence.trim().isEmpty()) {
            throw new Store.Refused(-8070, "请输入要识别的内容");
        }
        List<String> mobiles = new ArrayList<>();
        List<String> tels = new ArrayList<>();
        String rest = sentence;
        Matcher m = MOBILE.matcher(sentence);
        while (m.find()) {
            mobiles.add(m.group());
            rest = rest.replace(m.group(), " ");
        }
        m = TEL.matcher(rest);
        while (m.find()) {
            tels.add(m.group().replace("-", ""));
            rest = rest.replace(m.group(), " ");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("tel_no", tels);
        out.put("mobile_no", mobiles);
        out.put("user_name", "");
        for (Map<String, Object> region : store.list("resolve_places")) {
            String ad = str(region, "ad_name");
            String stem = ad.length() > 2 ? ad.substring(0, ad.length() - 1) : ad;
            if (rest.contains(stem)) {
                for (String k : new String[]{"adcode", "province_name", "city_name", "ad_name", "citycode"}) {
                    out.put(k, str(region, k));
                }
                // the address without the place names in front of it
                int at = rest.indexOf(stem) + stem.length();
                rest = rest.substring(rest.startsWith(ad, at - stem.length()) ? at + 1 : at);
                break;
            }
        }
        out.put("address", rest.replaceAll("\\s+", " ").trim());
        return out;
    }

    // ---- routes ----

    private List<Map<String, Object>> ownRoutes(StubServer.Req r) {
        return store.where("routes", "logistics_seller_id", str(r.account, "seller_id"));
    }

    private Map<String, Object> ownRoute(StubServer.Req r, String id) {
        Map<String, Object> route = id.isEmpty() ? null : store.first("routes", "route_id", id);
        if (route == null || !str(route, "logistics_seller_id").equals(str(r.account, "seller_id"))) {
            throw new Store.Refused(-8060, "线路不存在");
        }
        return route;
    }

    /** The route's nodes: the list it was added with, else its start, main and end places. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> nodes(Map<String, Object> route) {
        if (route.get("nodes") instanceof List) {
            return (List<Map<String, Object>>) route.get("nodes");
        }
        String id = str(route, "route_id");
        List<Map<String, Object>> nodes = new ArrayList<>();
        nodes.add(node(id, id + "1", str(route, "start_point_id"), str(route, "start_point_name"), "start"));
        if (!str(route, "main_point_id").isEmpty()) {
            String through = str(route, "through_id").isEmpty() ? id + "2" : str(route, "through_id");
            nodes.add(node(id, through, str(route, "main_point_id"), str(route, "main_point_name"), "through"));
        }
        nodes.add(node(id, id + "9", str(route, "end_point_id"), str(route, "end_point_name"), "end"));
        return nodes;
    }

    private static Map<String, Object> node(String routeId, String throughId, String addressId, String name, String type) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("route_id", routeId);
        n.put("through_id", throughId);
        n.put("address_id", addressId);
        n.put("point_name", name);
        n.put("point_type", type);
        return n;
    }

    /** The caller's route node of that through_id; refuses another one. */
    private Map<String, Object> ownNode(StubServer.Req r, String throughId) {
        for (Map<String, Object> route : ownRoutes(r)) {
            for (Map<String, Object> node : nodes(route)) {
                if (str(node, "through_id").equals(throughId)) {
                    return node;
                }
            }
        }
        throw new Store.Refused(-8067, "线路站点不存在");
    }

    /** A route as MineRouteBean.Routes reads it; with addressId, each node tells whether that point is bound to it. */
    private Map<String, Object> routeRow(Map<String, Object> route, String addressId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("route_id", str(route, "route_id"));
        row.put("route_name", str(route, "route_name"));
        row.put("is_off", num(route, "is_off"));
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Map<String, Object> node : nodes(route)) {
            detail.add(nodeRow(node, addressId));
        }
        row.put("detail", detail);
        return row;
    }

    /** A node as the Contact rows read it: its points and transfer cities counted. */
    private Map<String, Object> nodeRow(Map<String, Object> node, String addressId) {
        Map<String, Object> row = new LinkedHashMap<>(node);
        String through = str(node, "through_id");
        row.put("adcode", str(node, "address_id"));
        row.put("loads_count", store.where("route_loads", "through_id", through).size());
        List<Map<String, Object>> transits = store.where("route_transits", "parent_id", through);
        StringBuilder names = new StringBuilder();
        for (Map<String, Object> t : transits) {
            names.append(names.length() == 0 ? "" : ",").append(str(t, "point_name"));
        }
        row.put("extend_point_count", transits.size());
        row.put("extend_point_list", names.toString());
        Map<String, Object> load = addressId.isEmpty() ? null : load(through, addressId);
        row.put("is_load_existed", load == null ? "0" : "1");
        row.put("load_id", load == null ? "" : str(load, "load_id"));
        row.put("s_load_id", load == null ? 0 : Integer.parseInt(str(load, "load_id")));
        return row;
    }

    /** A line of the route as RouteBean reads it: from, through (null for none), to. */
    private Map<String, Object> line(Map<String, Object> route, Map<String, Object> from, Map<String, Object> through,
                                     Map<String, Object> to) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("route_id", str(route, "route_id"));
        row.put("start_point_id", str(from, "address_id"));
        row.put("start_point_name", str(from, "point_name"));
        row.put("is_extend_point", through == null ? 0 : 1);
        row.put("main_point_id", through == null ? "" : str(through, "address_id"));
        row.put("main_point_name", through == null ? "" : str(through, "point_name"));
        row.put("end_point_id", str(to, "address_id"));
        row.put("end_point_name", str(to, "point_name"));
        row.put("through_id", str(to, "through_id"));
        return row;
    }

    private Map<String, Object> routesList(List<Map<String, Object>> rows) {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("routes_list", rows);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", inner);
        return m;
    }

    /** addroutes: point_list is the start, the through points (at most 3) and the end, in the order they were picked. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> addRoute(StubServer.Req r) {
        List<Object> list = array(r.get("point_list"));
        Map<String, Object> start = null;
        Map<String, Object> end = null;
        List<Map<String, Object>> through = new ArrayList<>();
        for (Object o : list) {
            Map<String, Object> p = (Map<String, Object>) o;
            if (str(p, "address_id").trim().isEmpty()) {
                throw new Store.Refused(-8068, "请选择线路城市");
            }
            if ("start".equals(str(p, "point_type").trim())) {
                start = p;
            } else if ("end".equals(str(p, "point_type").trim())) {
                end = p;
            } else {
                through.add(p);
            }
        }
        if (start == null || end == null) {
            throw new Store.Refused(-8068, "请选择线路起点和终点城市");
        }
        if (str(start, "address_id").equals(str(end, "address_id"))) {
            throw new Store.Refused(-8069, "起点和终点不能相同");
        }
        for (Map<String, Object> route : ownRoutes(r)) {
            if (str(route, "start_point_id").equals(str(start, "address_id"))
                    && str(route, "end_point_id").equals(str(end, "address_id")) && through.isEmpty()
                    && str(route, "main_point_id").isEmpty()) {
                throw new Store.Refused(-8071, "该线路已存在");
            }
        }
        String id = nextId("routes", "route_id", 6001);
        List<Map<String, Object>> points = new ArrayList<>();
        points.add(start);
        points.addAll(through);
        points.add(end);
        List<Map<String, Object>> nodes = new ArrayList<>();
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < points.size(); i++) {
            Map<String, Object> p = points.get(i);
            String type = i == 0 ? "start" : i == points.size() - 1 ? "end" : "through";
            nodes.add(node(id, id + (i == points.size() - 1 ? 9 : i + 1), str(p, "address_id"), str(p, "point_name"), type));
            name.append(i == 0 ? "" : "-").append(str(p, "point_name"));
        }
        List<Map<String, Object>> nets = store.where("nets", "logistics_seller_id", str(r.account, "seller_id"));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("route_id", id);
        route.put("net_id", nets.isEmpty() ? "" : str(nets.get(0), "net_id"));
        route.put("logistics_seller_id", str(r.account, "seller_id"));
        route.put("route_name", name.toString());
        route.put("start_point_id", str(start, "address_id"));
        route.put("start_point_name", str(start, "point_name"));
        route.put("start_adcode", str(start, "address_id"));
        route.put("end_point_id", str(end, "address_id"));
        route.put("end_point_name", str(end, "point_name"));
        route.put("end_adcode", str(end, "address_id"));
        route.put("is_extend_point", through.isEmpty() ? "0" : "1");
        if (!through.isEmpty()) {
            route.put("main_point_id", str(through.get(0), "address_id"));
            route.put("main_point_name", str(through.get(0), "point_name"));
        }
        route.put("is_off", 0);
        route.put("nodes", nodes);
        store.list("routes").add(route);
        Map<String, Object> reply = new LinkedHashMap<>(route);
        reply.remove("nodes");
        return reply;
    }

    // ---- loads and transits ----

    private Map<String, Object> load(String throughId, String addressId) {
        for (Map<String, Object> load : store.where("route_loads", "through_id", throughId)) {
            if (str(load, "address_id").equals(addressId)) {
                return load;
            }
        }
        return null;
    }

    private Map<String, Object> transit(String parentId, String addressId) {
        for (Map<String, Object> t : store.where("route_transits", "parent_id", parentId)) {
            if (str(t, "address_id").equals(addressId)) {
                return t;
            }
        }
        return null;
    }

    /** Binds the point to the node, once. */
    private void bind(String throughId, String addressId, String name) {
        if (point(addressId) == null) {
            throw new Store.Refused(-8050, "网点不存在");
        }
        if (load(throughId, addressId) == null) {
            Map<String, Object> load = new LinkedHashMap<>();
            load.put("load_id", nextId("route_loads", "load_id", 41));
            load.put("through_id", throughId);
            load.put("address_id", addressId);
            load.put("load_name", name);
            store.list("route_loads").add(load);
        }
    }

    // ---- helpers ----

    private static Map<String, Object> dataList(List<Map<String, Object>> rows) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("data", rows);
        return m;
    }

    @SuppressWarnings("unchecked")
    private List<Object> array(String json) {
        Object o = json.trim().isEmpty() ? null : Json.parse(json);
        if (!(o instanceof List)) {
            throw new Store.Refused(-8072, "参数格式错误");
        }
        return (List<Object>) o;
    }

    /** One more than the largest numeric id of the table (first when the table is empty). */
    private String nextId(String table, String key, long first) {
        long next = first;
        for (Map<String, Object> row : store.list(table)) {
            String v = str(row, key);
            if (v.matches("\\d+")) {
                next = Math.max(next, Long.parseLong(v) + 1);
            }
        }
        return String.valueOf(next);
    }
}
