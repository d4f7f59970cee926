// Stand-in for the app's backend, which can't be had here: the paths of waybills, company search, detail and claim.
//
// Paths (all need an account's access_token):
//   waybills:        puser/logisticsinfo/listlogistic, getlogisticdetail, receivestock (1 -> 2),
//                    receivedeliver (1 -> 4), deliverbill (2 -> 4), signing (4 -> 8, needs the receipt),
//                    puser/myroutes/addquick (the waybill's route)
//   company search:  deliver/company/searchcompany, addsearchcity, searchcitylog, lowercity
//   company detail:  puser/logisticsinfo/selleraddressdetail, deliver/company/wrongs, opinion,
//                    puser/colleague/applyemplyee, deliver/usercallinfo/padd
//   claim, certify:  puser/claimseller/certs, finishcert, applyinfo, apply, list, getauth, affirm,
//                    user/claimseller/bymobilenolist, bind, puser/routes/list, loadslist
// Test-only: GET /_stub/calls?user_id=...  the calls deliver/usercallinfo/padd logged for that user (JSON)
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.str;

final class WaybillApi {

    private static final String[] STATUS_NAMES = {"", "开单中", "待发货", "", "已发出", "", "", "", "已签收"};

    private final Store store;

    private WaybillApi(Store store) {
        this.store = store;
    }

    static void routes(StubServer s) {
        WaybillApi w = new WaybillApi(s.store);
        StubServer.Need a = StubServer.Need.ACCOUNT;

        // waybills of the caller's company, by status; the counts of the open ones go with each page
        s.on("puser/logisticsinfo/listlogistic", a, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            int[] counts = new int[9];
            for (Map<String, Object> b : w.store.where("waybills", "deliver_seller_id", str(r.account, "seller_id"))) {
                if (!r.get("through_id").isEmpty() && !r.get("through_id").equals(str(b, "main_through_id"))) {
                    continue;
                }
                counts[num(b, "status")]++;
                if (r.get("logistic_status").equals(str(b, "status"))) {
                    rows.add(w.waybill(b));
                }
            }
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("unreceived_cnt", counts[1]);
            summary.put("undelivered_cnt", counts[2]);
            summary.put("unsigned_cnt", counts[4]);
            summary.put("complete_cnt", counts[8]);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("summary_info", summary);
            page.put("data", Store.page(rows, r.p));
            return page;
        });
        s.on("puser/logisticsinfo/getlogisticdetail", a, r -> w.waybill(w.ownWaybill(r, r.get("deliver_id"))));
        s.on("puser/logisticsinfo/receivestock", a, r -> w.receive(r, 2));
        s.on("puser/logisticsinfo/receivedeliver", a, r -> w.receive(r, 4));
        s.on("puser/logisticsinfo/deliverbill", a, r -> {
            List<Map<String, Object>> bills = new ArrayList<>();
            for (Object id : w.jsonList(r.get("deliver_id_list"))) {
                Map<String, Object> b = w.ownWaybill(r, String.valueOf(id));
                if (num(b, "status") != 2) {
                    throw new Store.Refused(-8102, "运单" + id + "不是待发货状态");
                }
                bills.add(b);
            }
            if (bills.isEmpty()) {
                throw new Store.Refused(-8103, "请选择待发车的运单");
            }
            for (Map<String, Object> b : bills) {
                w.depart(b, r.get("deliver_no"));
            }
            return new LinkedHashMap<>();
        });
        s.on("puser/logisticsinfo/signing", a, r -> {
            Map<String, Object> b = w.ownWaybill(r, r.get("deliver_id"));
            if (num(b, "status") != 4) {
                throw new Store.Refused(-8102, "该运单不是待签收状态");
            }
            if (r.get("deliver_feedback_pic").isEmpty()) {
                throw new Store.Refused(-8104, "请上传回单");
            }
            b.put("deliver_feedback_pic", r.get("deliver_feedback_pic"));
            b.put("status", 8);
            return new LinkedHashMap<>();
        });
        // the quick route of a waybill: its start, end and transfer points and the pickup address
        s.on("puser/myroutes/addquick", a, r -> {
            Map<String, Object> b = w.ownWaybill(r, r.get("deliver_id"));
            List<Object> points = w.jsonList(r.get("point_list"));
            List<Object> loads = w.jsonList(r.get("loads_list"));
            if (points.size() < 2 || loads.isEmpty()) {
                throw new Store.Refused(-8110, "请完善线路的起始点和终点");
            }
            Map<String, Object> start = w.map(points.get(0));
            Map<String, Object> end = w.map(points.get(1));
            Map<String, Object> load = w.map(loads.get(0));
            if (str(load, "contacts_person").isEmpty() || str(load, "detailed_address").isEmpty()) {
                throw new Store.Refused(-8111, "请完善取货地址");
            }
            Map<String, Object> route = new LinkedHashMap<>();
            route.put("through_id", "9" + (w.store.list("quick_routes").size() + 1001));
            route.put("logistics_seller_id", str(r.account, "seller_id"));
            route.put("start_point_id", str(start, "point_id"));
            route.put("start_point_name", str(start, "point_name"));
            route.put("end_point_id", str(end, "point_id"));
            route.put("end_point_name", str(end, "point_name"));
            route.put("route_name", str(start, "point_name") + "-" + str(end, "point_name"));
            route.put("is_extend_point", "1".equals(r.get("has_extend_point")) && points.size() > 2 ? 1 : 0);
            route.put("load_detailed_address", str(load, "detailed_address"));
            route.put("contacts_person", str(load, "contacts_person"));
            route.put("contacts_phone", str(load, "contacts_phone"));
            route.put("contacts_tel", str(load, "contacts_tel"));
            w.store.list("quick_routes").add(route);
            b.put("through_id", str(route, "through_id"));
            return route;
        });

        // company search (SearchCompanyActivity): trunk-line and third-party points by name and area
        s.on("deliver/company/searchcompany", a, r -> {
            String key = r.get("keywords").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> net : w.store.list("nets")) {
                Map<String, Object> seller = w.seller(net);
                if (!"4".equals(str(seller, "seller_kind")) && inArea(str(net, "adcode"), r.get("adcode"))
                        && (str(seller, "seller_name").contains(key) || str(seller, "seller_alias_name").contains(key))) {
                    rows.add(w.point(net, r.account));
                }
            }
            return Store.page(rows, r.p);
        });
        // the areas a user searched in, latest first, and the districts of a city
        s.on("deliver/company/addsearchcity", a, r -> {
            if (!r.get("city_adcode").matches("\\d{1,9}")) {
                throw new Store.Refused(-8120, "请选择城市");
            }
            List<Map<String, Object>> log = w.store.list("search_cities");
            log.removeIf(c -> str(c, "user_id").equals(str(r.account, "user_id")) && str(c, "city_adcode").equals(r.get("city_adcode")));
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", str(r.account, "user_id"));
            c.put("city_adcode", r.get("city_adcode"));
            c.put("city_name", r.get("city_name"));
            c.put("RegionId", Integer.parseInt(r.get("city_adcode")));
            c.put("RegionName", r.get("city_name"));
            log.add(0, c);
            return new LinkedHashMap<>();
        });
        s.on("deliver/company/searchcitylog", a, r -> w.store.where("search_cities", "user_id", str(r.account, "user_id")));
        s.on("deliver/company/lowercity", a, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> region : w.store.where("regions", "parent", r.get("adcode"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("RegionId", Integer.parseInt(str(region, "adcode")));
                row.put("RegionName", str(region, "name"));
                rows.add(row);
            }
            return rows;
        });

        // a company's points by zone, each with its contacts, notice and routes (LogisticsDetaiil2Activity)
        s.on("puser/logisticsinfo/selleraddressdetail", a, r -> {
            Map<String, Object> seller = w.store.first("sellers", "seller_id", r.get("logistics_seller_id"));
            if (seller == null) {
                throw new Store.Refused(-8130, "该物流公司不存在");
            }
            Map<String, Map<String, Object>> zones = new LinkedHashMap<>();
            for (Map<String, Object> net : w.store.where("nets", "logistics_seller_id", str(seller, "seller_id"))) {
                Map<String, Object> zone = zones.get(str(net, "area"));
                if (zone == null) {
                    zone = new LinkedHashMap<>();
                    zone.put("logistics_zone_id", str(net, "adcode"));
                    zone.put("logistics_zone_name", str(net, "area"));
                    zone.put("point_list", new ArrayList<Map<String, Object>>());
                    zones.put(str(net, "area"), zone);
                }
                Map<String, Object> point = w.point(net, r.account);
                point.put("logistics_zone_name", str(net, "area"));
                point.put("seller_name", str(seller, "seller_name"));
                point.put("address", str(net, "detailed_address"));
                point.put("address_id", str(net, "net_id"));
                point.put("notice", w.notices(net));
                point.put("route_list", w.store.where("routes", "net_id", str(net, "net_id")));
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> points = (List<Map<String, Object>>) zone.get("point_list");
                points.add(point);
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("seller_id", str(seller, "seller_id"));
            detail.put("zone_list", new ArrayList<>(zones.values()));
            return detail;
        });
        // error report on a point: the kinds of error, then the report
        s.on("deliver/company/wrongs", a, r -> w.store.list("wrongs"));
        s.on("deliver/company/opinion", a, r -> {
            w.net(r.get("net_id"));
            if (r.get("wrong_ids").isEmpty() && r.get("opinion").trim().isEmpty()) {
                throw new Store.Refused(-8131, "请选择或填写错误信息");
            }
            for (String id : r.get("wrong_ids").split(",")) {
                if (!id.isEmpty() && w.store.first("wrongs", "wrong_id", id) == null) {
                    throw new Store.Refused(-8132, "错误类型不存在");
                }
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("user_id", str(r.account, "user_id"));
            for (String k : new String[]{"logistics_seller_id", "net_id", "wrong_ids", "opinion", "imgs"}) {
                o.put(k, r.get(k));
            }
            w.store.list("opinions").add(o);
            return new LinkedHashMap<>();
        });
        // a request to join a company as its employee, for its manager to review (puser/colleague/check)
        s.on("puser/colleague/applyemplyee", a, r -> {
            if (w.store.first("sellers", "seller_id", r.get("logistics_seller_id")) == null) {
                throw new Store.Refused(-8130, "该物流公司不存在");
            }
            if (r.get("user_name").trim().isEmpty()) {
                throw new Store.Refused(-8133, "请输入您的姓名");
            }
            if (!r.get("mobile_no").matches("1\\d{10}")) {
                throw new Store.Refused(-8134, "手机号码不正确");
            }
            if (r.get("logistics_seller_id").equals(str(r.account, "seller_id"))) {
                throw new Store.Refused(-8135, "您已是该公司员工");
            }
            for (Map<String, Object> e : w.store.where("employee_applies", "user_id", str(r.account, "user_id"))) {
                if (str(e, "logistics_seller_id").equals(r.get("logistics_seller_id")) && "0".equals(str(e, "check_status"))) {
                    throw new Store.Refused(-8136, "您的申请正在审核中");
                }
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("user_id", str(r.account, "user_id"));
            e.put("logistics_seller_id", r.get("logistics_seller_id"));
            e.put("user_name", r.get("user_name").trim());
            e.put("mobile_no", r.get("mobile_no"));
            e.put("check_status", "0");
            e.put("reason", "");
            w.store.list("employee_applies").add(e);
            return "申请已提交";
        });
        // a call the user made to a point (PhoneListenService)
        s.on("deliver/usercallinfo/padd", a, r -> {
            if (r.get("call_no").isEmpty()) {
                throw new Store.Refused(-8140, "缺少拨打的号码");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", str(r.account, "user_id"));
            for (String k : new String[]{"logistics_seller_id", "net_id", "call_no", "start_point_id", "main_point_id", "end_point_id", "address_id"}) {
                c.put(k, r.get(k));
            }
            c.put("create_time", now());
            w.store.list("calls").add(c);
            return new LinkedHashMap<>();
        });
        // company certification: the licences on file, then the certification with them
        s.on("puser/claimseller/certs", a, r -> {
            w.company(r.get("logistic_seller_id"));
            return w.store.where("certs", "seller_id", r.get("logistic_seller_id"));
        });
        s.on("puser/claimseller/finishcert", a, r -> {
            w.company(r.get("logistic_seller_id"));
            Map<String, Object> info = w.map(w.json(r.get("auth_info")));
            if (str(info, "business_license_url").isEmpty()) {
                throw new Store.Refused(-8150, "请上传营业执照");
            }
            if (str(info, "audit_license_url").isEmpty()) {
                throw new Store.Refused(-8151, "请上传公司/个体认证授权书");
            }
            w.store.list("certs").removeIf(c -> str(c, "seller_id").equals(r.get("logistic_seller_id")));
            String[] kinds = {"business_license_url", "deliver_license_url", "audit_license_url"};
            int[] items = {1, 2, 4};
            for (int k = 0; k < kinds.length; k++) {
                if (!str(info, kinds[k]).isEmpty()) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("seller_id", r.get("logistic_seller_id"));
                    c.put("auth_content_type_item", items[k]);
                    c.put("auth_file_url", str(info, kinds[k]));
                    c.put("auth_status", "0");
                    c.put("is_settled", r.get("is_settled"));
                    w.store.list("certs").add(c);
                }
            }
            return new LinkedHashMap<>();
        });
        // companies to claim or join, by area and name; the caller's own request status on each
        s.on("puser/claimseller/list", a, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> seller : w.store.list("sellers")) {
                Map<String, Object> net = w.store.first("nets", "logistics_seller_id", str(seller, "seller_id"));
                if (net != null && inArea(str(net, "adcode"), r.get("area_id"))
                        && (str(seller, "seller_name").contains(r.get("seller_name")) || str(seller, "seller_alias_name").contains(r.get("seller_name")))) {
                    rows.add(w.company(seller, net, r.account));
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", Store.page(rows, r.p));
            page.put("user_info", w.store.userInfo(r.account));
            return page;
        });
        // companies registered under a phone that nobody has claimed yet, and the claim by that phone's owner
        s.on("user/claimseller/bymobilenolist", a, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> net : w.store.where("nets", "contacts_phone", r.get("mobile_no"))) {
                Map<String, Object> seller = w.seller(net);
                if (!r.get("mobile_no").isEmpty() && !w.claimed(seller)) {
                    rows.add(w.company(seller, net, r.account));
                }
            }
            return rows;
        });
        s.on("user/claimseller/bind", a, r -> {
            Map<String, Object> seller = w.company(r.get("logistic_seller_id"));
            if (!str(r.account, "seller_id").isEmpty()) {
                throw new Store.Refused(-8152, "您已绑定物流公司");
            }
            if (w.claimed(seller)) {
                throw new Store.Refused(-8153, "该公司已被认领");
            }
            if (w.store.first("nets", "contacts_phone", str(r.account, "mobile_no")) == null
                    || !str(w.store.first("nets", "contacts_phone", str(r.account, "mobile_no")), "logistics_seller_id").equals(str(seller, "seller_id"))) {
                throw new Store.Refused(-8154, "该公司未登记您的手机号，无法认领");
            }
            r.account.put("seller_id", str(seller, "seller_id"));
            r.account.put("shop_id", "3" + str(seller, "seller_id").substring(1));
            r.account.put("is_manager", 1);
            return w.store.userInfo(r.account);
        });
        // a company's routes, each with its start point's loads and the end
        s.on("puser/routes/list", a, r -> {
            Map<String, Object> seller = w.company(r.get("logistic_seller_id"));
            List<Map<String, Object>> routes = new ArrayList<>();
            for (Map<String, Object> route : w.store.where("routes", "logistics_seller_id", str(seller, "seller_id"))) {
                Map<String, Object> detail = new LinkedHashMap<>(route);
                detail.put("through_id", str(route, "route_id"));
                List<Map<String, Object>> details = new ArrayList<>();
                details.add(detail);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("route_id", str(route, "route_id"));
                row.put("route_name", str(route, "route_name"));
                row.put("detail", details);
                routes.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("logistics_seller_id", str(seller, "seller_id"));
            data.put("logistics_seller_name", str(seller, "seller_name"));
            data.put("routes_list", Store.page(routes, r.p));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("data", data);
            return page;
        });
        s.on("puser/routes/loadslist", a, r -> {
            Map<String, Object> route = w.store.first("routes", "route_id", r.get("through_id"));
            if (route == null || !str(route, "logistics_seller_id").equals(r.get("logistic_seller_id"))) {
                throw new Store.Refused(-8160, "线路不存在");
            }
            Map<String, Object> net = w.net(str(route, "net_id"));
            Map<String, Object> start = new LinkedHashMap<>();
            for (String k : new String[]{"net_id", "point_name", "area", "detailed_address", "contacts_phone", "contacts_tel", "longitude", "latitude"}) {
                start.put(k, str(net, k));
            }
            Map<String, Object> end = new LinkedHashMap<>();
            end.put("point_name", str(route, "end_point_name"));
            end.put("detailed_address", str(route, "dest_detailed_address"));
            Map<String, Object> loads = new LinkedHashMap<>();
            loads.put("start", w.loads(start));
            loads.put("end", w.loads(end));
            return loads;
        });
        // the settle-in application of the caller (EstablishAddressActivity, type 0)
        s.on("puser/claimseller/applyinfo", a, r -> w.store.first("settle_applies", "user_id", str(r.account, "user_id")));
        s.on("puser/claimseller/apply", a, r -> {
            String[][] needed = {{"seller_name", "公司简称不能为空"}, {"detailed_address", "详细地址不能为空"},
                    {"address_id", "所在地区不能为空"}, {"contacts_person", "联系人不能为空"}, {"door_photo_url", "门头照不能为空"}};
            for (String[] n : needed) {
                if (r.get(n[0]).trim().isEmpty()) {
                    throw new Store.Refused(-8170, n[1]);
                }
            }
            if (r.get("contacts_phone").isEmpty() && r.get("contacts_tel").isEmpty()) {
                throw new Store.Refused(-8171, "请输入手机号码或联系方式");
            }
            Map<String, Object> apply = w.store.first("settle_applies", "user_id", str(r.account, "user_id"));
            if (apply == null) {
                apply = new LinkedHashMap<>();
                apply.put("user_id", str(r.account, "user_id"));
                w.store.list("settle_applies").add(apply);
            }
            apply.putAll(r.p);
            apply.remove("access_token");
            apply.put("user_id", str(r.account, "user_id"));
            apply.put("area", r.get("address_name"));
            apply.put("longitude", r.get("c_longitude"));
            apply.put("latitude", r.get("c_latitude"));
            apply.put("status", 0);
            return "申请已提交";
        });
        // the caller's company information, confirmed (AuthenNextActivity)
        s.on("puser/claimseller/getauth", a, r -> {
            Map<String, Object> seller = w.company(r.get("logistic_seller_id"));
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("seller_id", str(seller, "seller_id"));
            auth.put("seller_name", str(seller, "seller_name"));
            auth.put("seller_alias_name", str(seller, "seller_alias_name"));
            for (String k : new String[]{"legal_person", "legal_phone", "address_id", "seller_address", "detail_address"}) {
                auth.put(k, str(seller, k));
            }
            auth.put("is_auth", w.claimed(seller) ? "1" : "0");
            return auth;
        });
        s.on("puser/claimseller/affirm", a, r -> {
            Map<String, Object> seller = w.company(str(r.account, "seller_id"));
            String[][] needed = {{"seller_name", "请输入公司名称"}, {"area_id", "请选择公司所属区域"},
                    {"address_part2", "请输入详细地址"}, {"legal_person", "请输入联系人姓名"}};
            for (String[] n : needed) {
                if (r.get(n[0]).trim().isEmpty()) {
                    throw new Store.Refused(-8180, n[1]);
                }
            }
            seller.put("seller_name", r.get("seller_name").trim());
            seller.put("legal_person", r.get("legal_person").trim());
            seller.put("legal_phone", r.get("legal_phone").trim());
            seller.put("address_id", r.get("area_id"));
            seller.put("seller_address", r.get("address_part1"));
            seller.put("detail_address", r.get("address_part2").trim());
            return "确认成功";
        });
        // test-only path of this stand-in (no real server has it): the calls logged for a user, as JSON
        s.on("_stub/calls", StubServer.Need.NONE, r -> new StubServer.Raw(200, "application/json; charset=utf-8",
                Json.write(w.store.where("calls", "user_id", r.get("user_id")))));
    }

    // ---- waybills ----

    /** The caller's company's waybill; refuses another company's or an unknown one. */
    private Map<String, Object> ownWaybill(StubServer.Req r, String id) {
        Map<String, Object> b = store.first("waybills", "deliver_id", id);
        if (b == null || !str(b, "deliver_seller_id").equals(str(r.account, "seller_id"))) {
            throw new Store.Refused(-8101, "运单不存在");
        }
        return b;
    }

    /** A waybill as the list rows and the detail read it: status name and its route, when it has one. */
    private Map<String, Object> waybill(Map<String, Object> b) {
        Map<String, Object> row = new LinkedHashMap<>(b);
        row.put("status_name", STATUS_NAMES[num(b, "status")]);
        List<Map<String, Object>> route = new ArrayList<>();
        Map<String, Object> quick = store.first("quick_routes", "through_id", str(b, "through_id"));
        if (quick != null) {
            route.add(quick);
        }
        row.put("recommend_route_info", route);
        return row;
    }

    /** Receives a waybill that was just billed (status 1), priced and counted, into stock or on the road. */
    private Object receive(StubServer.Req r, int status) {
        Map<String, Object> b = ownWaybill(r, r.get("deliver_id"));
        if (num(b, "status") != 1) {
            throw new Store.Refused(-8102, "该运单已收货");
        }
        String fee = r.get("deliver_fee");
        if (!fee.matches("\\d+(\\.\\d+)?") || Double.parseDouble(fee) <= 0) {
            throw new Store.Refused(-8105, "请输入货物总费用");
        }
        if (!r.get("quantity").matches("\\d{1,9}") || Integer.parseInt(r.get("quantity")) <= 0) {
            throw new Store.Refused(-8106, "请输入货物总数量");
        }
        b.put("deliver_price", fee);
        b.put("goods_qty", Integer.parseInt(r.get("quantity")));
        b.put("goods_weight", r.get("weight"));
        b.put("goods_volume", r.get("volume"));
        b.put("received_time", now());
        if (!r.get("through_id").isEmpty()) {
            b.put("through_id", r.get("through_id"));
        }
        b.put("status", 2);
        if (status == 4) {
            depart(b, r.get("deliver_no"));
        }
        return new LinkedHashMap<>();
    }

    private void depart(Map<String, Object> b, String deliverNo) {
        if (!deliverNo.isEmpty()) {
            b.put("delivered_no", deliverNo);
        }
        b.put("delivered_time", now());
        b.put("status", 4);
    }


    // ---- companies ----

    private Map<String, Object> seller(Map<String, Object> net) {
        return store.first("sellers", "seller_id", str(net, "logistics_seller_id"));
    }

    private Map<String, Object> net(String id) {
        Map<String, Object> net = store.first("nets", "net_id", id);
        if (net == null) {
            throw new Store.Refused(-8050, "网点不存在");
        }
        return net;
    }


    private Map<String, Object> company(String sellerId) {
        Map<String, Object> seller = store.first("sellers", "seller_id", sellerId);
        if (seller == null) {
            throw new Store.Refused(-8130, "该物流公司不存在");
        }
        return seller;
    }

    /** A company is claimed once one of the accounts belongs to it. */
    private boolean claimed(Map<String, Object> seller) {
        return store.first("accounts", "seller_id", str(seller, "seller_id")) != null;
    }

    /** A company as NameAuthenBean reads it, with the caller's request to join it (-1: none, 0: under review). */
    private Map<String, Object> company(Map<String, Object> seller, Map<String, Object> net, Map<String, Object> account) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("seller_id", str(seller, "seller_id"));
        row.put("seller_name", str(seller, "seller_name"));
        row.put("seller_alias_name", str(seller, "seller_alias_name"));
        row.put("is_auth", claimed(seller) ? "1" : "0");
        row.put("adcode", str(net, "adcode"));
        row.put("address_name", str(net, "area"));
        row.put("seller_address", str(net, "detailed_address"));
        row.put("mobile_no", str(net, "contacts_phone"));
        Map<String, Object> manager = null;
        for (Map<String, Object> a : store.where("accounts", "seller_id", str(seller, "seller_id"))) {
            if (manager == null || num(a, "is_manager") > num(manager, "is_manager")) {
                manager = a;
            }
        }
        row.put("manager_mobile_no", str(manager, "mobile_no"));
        int status = -1;
        for (Map<String, Object> e : store.where("employee_applies", "user_id", str(account, "user_id"))) {
            if (str(e, "logistics_seller_id").equals(str(seller, "seller_id")) && "0".equals(str(e, "check_status"))) {
                status = 0;
            }
        }
        row.put("apply_employee_status", status);
        return row;
    }

    private Map<String, Object> loads(Map<String, Object> load) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(load);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("loads_list", list);
        return m;
    }

    /** A point as the company rows read it: its company's names and kind, claimed, collected or not. */
    private Map<String, Object> point(Map<String, Object> net, Map<String, Object> account) {
        Map<String, Object> seller = seller(net);
        Map<String, Object> row = new LinkedHashMap<>(net);
        row.put("logistics_seller_name", str(seller, "seller_name"));
        row.put("seller_alias_name", str(seller, "seller_alias_name"));
        row.put("seller_kind", str(seller, "seller_kind"));
        // a company is claimed once one of the accounts belongs to it
        row.put("is_auth", store.first("accounts", "seller_id", str(seller, "seller_id")) == null ? "0" : "1");
        row.put("is_collect", store.collected(str(account, "user_id"), str(net, "net_id")) ? 1 : 0);
        row.put("src_detailed_address", str(net, "detailed_address"));
        return row;
    }

    /** The point's notice, as NoticeBean reads it (none when it has no text). */
    private List<Map<String, Object>> notices(Map<String, Object> net) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (!str(net, "notice_msg").isEmpty()) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("notice_type", num(net, "notice_type"));
            n.put("notice_type_name", str(net, "notice_type_name"));
            n.put("notice_msg", str(net, "notice_msg"));
            n.put("start_datetime", str(net, "start_datetime"));
            n.put("end_datetime", str(net, "end_datetime"));
            n.put("create_time", str(net, "ncreate_time"));
            list.add(n);
        }
        return list;
    }

    /** A place is in the area asked for: all ("" or "1" for the whole country), its province, city or itself. */
    private static boolean inArea(String place, String area) {
        if (area.isEmpty() || "1".equals(area)) {
            return true;
        }
        if (area.length() != 6 || place.length() != 6) {
            return area.equals(place);
        }
        if (area.endsWith("0000")) {
            return place.startsWith(area.substring(0, 2));
        }
        if (area.endsWith("00")) {
            return place.startsWith(area.substring(0, 4));
        }
        return area.equals(place);
    }

    // ---- helpers ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A JSON form field; refuses one that is not JSON. */
    private Object json(String text) {
        try {
            return Json.parse(text);
        } catch (RuntimeException e) {
            throw new Store.Refused(-8100, "参数格式错误");
        }
    }

    /** A JSON array form field; refuses one that is not. */
    private List<Object> jsonList(String text) {
        try {
            Object o = Json.parse(text.isEmpty() ? "[]" : text);
            if (o instanceof List) {
                @SuppressWarnings("unchecked")
                List<Object> l = (List<Object>) o;
                return l;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw new Store.Refused(-8100, "参数格式错误");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(Object o) {
        if (!(o instanceof Map)) {
            throw new Store.Refused(-8100, "参数格式错误");
        }
        return (Map<String, Object>) o;
    }
}
