// Stand-in for the app's backend, which can't be had here: the paths of the mine tab, account and wallet.
//
//   profile:     puser/account/setuserinfo A (logo_url, user_alias_name, seller_alias_name),
//                puser/account/getauth A, puser/account/auth A (ID card images, then under review)
//   colleagues:  puser/colleague/list A, deliver/colleague/unbind A, puser/colleague/check A
//                (a manager's answer to a join request, employee_applies, that applyemplyee stored)
//   wallet:      puser/wallet/mywallet A, puser/wallet/recharge A, puser/wallet/bill A
//                (wallets and bills are the company's, by seller_id)
//   packages:    puser/claimseller/combo A, deliver/address/buycert A
// A WeChat payment (recharge, package) only opens an order and answers its pay parameters: no
// payment is ever reported, so the order stays unpaid and the balance does not change. Every
// wallet starts at 0; only a test adds money (addMoney, the test-only path _stub/money).
// account/refresh, promote/list and claimseller/upperagent are answered by StubServer.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.num;
import static stubserver.Store.str;

final class MineApi {

    private MineApi() {
    }

    static void routes(StubServer s) {
        Store store = s.store;

        // ---- profile ----
        s.on("puser/account/setuserinfo", StubServer.Need.ACCOUNT, r -> {
            if (!r.p.containsKey("logo_url") && !r.p.containsKey("user_alias_name") && !r.p.containsKey("seller_alias_name")) {
                throw new Store.Refused(-8101, "没有要修改的资料");
            }
            Map<String, Object> seller = store.first("sellers", "seller_id", str(r.account, "seller_id"));
            if (r.p.containsKey("seller_alias_name")) {
                if (seller == null) {
                    throw new Store.Refused(-8102, "您还没有加入公司");
                }
                if (!manager(r.account)) {
                    throw new Store.Refused(-8103, "只有管理员可以修改公司简称");
                }
                if (r.get("seller_alias_name").trim().isEmpty()) {
                    throw new Store.Refused(-8104, "公司简称不能为空");
                }
                seller.put("seller_alias_name", r.get("seller_alias_name").trim());
            }
            if (r.p.containsKey("user_alias_name")) {
                if (r.get("user_alias_name").trim().isEmpty()) {
                    throw new Store.Refused(-8105, "昵称不能为空");
                }
                r.account.put("user_alias_name", r.get("user_alias_name").trim());
            }
            if (r.p.containsKey("logo_url")) {
                r.account.put("logo_url", r.get("logo_url"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("logo_url", str(r.account, "logo_url"));
            m.put("user_alias_name", str(r.account, "user_alias_name"));
            m.put("seller_alias_name", str(seller, "seller_alias_name"));
            return m;
        });
        s.on("puser/account/getauth", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("identify_url_front", "");
            auth.put("identify_url_back", "");
            if (r.account.get("auth_info") instanceof Map) {
                auth.putAll(asMap(r.account.get("auth_info")));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", str(r.account, "user_id"));
            m.put("user_name", str(r.account, "user_alias_name"));
            m.put("mobile_no", str(r.account, "mobile_no"));
            m.put("is_auth", r.account.get("is_auth") == null ? "0" : str(r.account, "is_auth"));
            m.put("auth_status", str(r.account, "auth_status"));
            m.put("auth_info", auth);
            return m;
        });
        s.on("puser/account/auth", StubServer.Need.ACCOUNT, r -> {
            if ("1".equals(str(r.account, "is_auth"))) {
                throw new Store.Refused(-8111, "个人认证已通过");
            }
            Object parsed = Json.parse(r.get("auth_info").isEmpty() ? "{}" : r.get("auth_info"));
            Map<String, Object> info = parsed instanceof Map ? asMap(parsed) : new LinkedHashMap<String, Object>();
            if (str(info, "identify_url_front").isEmpty()) {
                throw new Store.Refused(-8112, "请上传身份证正面");
            }
            if (str(info, "identify_url_back").isEmpty()) {
                throw new Store.Refused(-8113, "请上传身份证反面");
            }
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("identify_url_front", str(info, "identify_url_front"));
            auth.put("identify_url_back", str(info, "identify_url_back"));
            r.account.put("auth_info", auth);
            r.account.put("auth_status", "1"); // under review; nobody reviews here
            return "个人资料已提交，请等待审核";
        });

        // ---- colleagues: the other accounts of the caller's company ----
        s.on("puser/colleague/list", StubServer.Need.ACCOUNT, r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String sellerId = str(r.account, "seller_id");
            for (Map<String, Object> a : sellerId.isEmpty() ? new ArrayList<Map<String, Object>>() : store.where("accounts", "seller_id", sellerId)) {
                if (a != r.account) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("user_id", str(a, "user_id"));
                    row.put("user_name", str(a, "user_alias_name"));
                    row.put("mobile_no", str(a, "mobile_no"));
                    rows.add(row);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", Store.page(rows, r.p));
            return m;
        });
        s.on("deliver/colleague/unbind", StubServer.Need.ACCOUNT, r -> {
            if (!manager(r.account)) {
                throw new Store.Refused(-8121, "只有管理员可以解除同事关系");
            }
            Map<String, Object> a = store.account(r.get("employee_user_id"));
            if (a == null || a == r.account || !str(a, "seller_id").equals(str(r.account, "seller_id"))) {
                throw new Store.Refused(-8122, "该用户不是您的同事");
            }
            a.put("seller_id", "");
            a.put("shop_id", "");
            a.put("is_manager", 0);
            a.put("is_assign_manager", 0);
            return "解除绑定成功";
        });
        s.on("puser/colleague/check", StubServer.Need.ACCOUNT, r -> {
            if (!manager(r.account)) {
                throw new Store.Refused(-8131, "只有管理员可以审核同事");
            }
            Map<String, Object> apply = null;
            for (Map<String, Object> q : store.where("employee_applies", "user_id", r.get("employee_user_id"))) {
                if (str(q, "logistics_seller_id").equals(str(r.account, "seller_id")) && "0".equals(str(q, "check_status"))) {
                    apply = q;
                }
            }
            if (apply == null) {
                throw new Store.Refused(-8132, "没有待审核的申请");
            }
            if ("1".equals(r.get("check_status"))) {
                Map<String, Object> a = store.account(r.get("employee_user_id"));
                a.put("seller_id", str(r.account, "seller_id"));
                a.put("shop_id", str(r.account, "shop_id"));
                apply.put("check_status", "1");
                return "已通过审核";
            }
            if ("2".equals(r.get("check_status"))) {
                if (r.get("reason").isEmpty()) {
                    throw new Store.Refused(-8133, "请选择拒绝原因");
                }
                apply.put("check_status", "2");
                apply.put("reason", r.get("reason"));
                return "已拒绝该申请";
            }
            throw new Store.Refused(-8134, "审核状态错误");
        });

        // ---- wallet ----
        s.on("puser/wallet/mywallet", StubServer.Need.ACCOUNT, r -> {
            Map<String, Object> w = wallet(store, r.account);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("seller_id", str(r.account, "seller_id"));
            m.put("money", str(w, "money"));
            m.put("gift_fee", str(w, "gift_fee"));
            return m;
        });
        s.on("puser/wallet/recharge", StubServer.Need.ACCOUNT, r -> {
            if (!"wechat".equals(r.get("pay_type"))) {
                throw new Store.Refused(-8141, "暂不支持该支付方式");
            }
            BigDecimal money = amount(r.get("money"));
            if (money == null || money.signum() <= 0) {
                throw new Store.Refused(-8142, "请输入正确的充值金额");
            }
            return payOrder(store, r.account, "recharge", money, null);
        });
        s.on("puser/wallet/bill", StubServer.Need.ACCOUNT,
                r -> Store.page(store.where("bills", "seller_id", str(r.account, "seller_id")), r.p));

        // ---- certification packages of a company's point ----
        s.on("puser/claimseller/combo", StubServer.Need.ACCOUNT, r -> store.list("combos"));
        s.on("deliver/address/buycert", StubServer.Need.ACCOUNT, r -> {
            // refusals use codes at or below -900: BuyNetPresenter shows only those
            Map<String, Object> combo = store.first("combos", "combo_id", r.get("combo_id"));
            if (combo == null) {
                throw new Store.Refused(-901, "请选择认证套餐");
            }
            String sellerId = r.get("logistics_seller_id");
            if (store.first("sellers", "seller_id", sellerId) == null) {
                throw new Store.Refused(-902, "公司不存在");
            }
            BigDecimal price = new BigDecimal(str(combo, "money"));
            String payType = r.get("pay_type");
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("logistics_seller_id", sellerId);
            cert.put("net_id", r.get("net_id"));
            cert.put("combo_id", str(combo, "combo_id"));
            if ("3".equals(str(combo, "combo_type"))) {
                if (!"free".equals(payType)) {
                    throw new Store.Refused(-903, "支付方式错误");
                }
                for (Map<String, Object> c : store.where("certs", "logistics_seller_id", sellerId)) {
                    if (str(c, "net_id").equals(r.get("net_id")) && "3".equals(str(store.first("combos", "combo_id", str(c, "combo_id")), "combo_type"))) {
                        throw new Store.Refused(-904, "该网点已申请过免费试用");
                    }
                }
                cert.put("status", "review");
                store.list("certs").add(cert);
                return new LinkedHashMap<String, Object>();
            }
            if (!"wechat".equals(payType)) {
                throw new Store.Refused(-903, "支付方式错误");
            }
            cert.put("status", "unpaid");
            store.list("certs").add(cert);
            return payOrder(store, r.account, "cert", price, cert);
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    private static boolean manager(Map<String, Object> account) {
        return num(account, "is_manager") == 1 || num(account, "is_assign_manager") == 1;
    }

    /** The wallet of the account's company; a company without one has an empty wallet. */
    private static Map<String, Object> wallet(Store store, Map<String, Object> account) {
        String sellerId = str(account, "seller_id");
        Map<String, Object> w = store.first("wallets", "seller_id", sellerId);
        if (w == null) {
            w = new LinkedHashMap<>();
            w.put("seller_id", sellerId);
            w.put("money", "0.00");
            w.put("gift_fee", "0.00");
            if (!sellerId.isEmpty()) {
                store.list("wallets").add(w);
            }
        }
        return w;
    }

    /** Test-only: adds money to the wallet of the company seller_id, with its bill; answers the new balance. */
    static String addMoney(Store store, String sellerId, String money) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("seller_id", sellerId);
        Map<String, Object> w = wallet(store, account);
        w.put("money", new BigDecimal(str(w, "money")).add(new BigDecimal(money)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("seller_id", sellerId);
        bill.put("use_type", 1);
        bill.put("money", money);
        bill.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        store.list("bills").add(0, bill);
        return str(w, "money");
    }

    private static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A WeChat Pay order that stays unpaid: its pay parameters, as ResultStringBean.pay_params. */
    private static Map<String, Object> payOrder(Store store, Map<String, Object> account, String kind,
                                                BigDecimal money, Map<String, Object> cert) {
        List<Map<String, Object>> orders = store.list("pay_orders");
        // The prepay id is made here from a count of the stored orders, while a real one is issued
        // by WeChat Pay when the order is placed with it.
        String prepay = "wx_prepay_" + (orders.size() + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("prepay_id", prepay);
        order.put("kind", kind);
        order.put("seller_id", str(account, "seller_id"));
        order.put("user_id", str(account, "user_id"));
        order.put("money", money.toPlainString());
        order.put("status", "unpaid");
        orders.add(order);
        if (cert != null) {
            cert.put("prepay_id", prepay);
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        // appid, partnerid and sign are fixed words in this stub, while WeChat Pay's app payment
        // takes the merchant's registered app id and merchant number and a signature computed over
        // these fields.
        pay.put("appid", "wx_stub_app");
        pay.put("partnerid", "1900000109");
        pay.put("prepayid", prepay);
        pay.put("noncestr", Long.toHexString(System.nanoTime()));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.put("sign", "unsigned");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pay_params", pay);
        return m;
    }
}
