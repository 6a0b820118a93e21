/*
 * Part of the stand-in for the app's servers (see StubServer): products, charges and the pay
 * server's signing and notification (pay.*.example), subscription codes, purchase records and
 * invoices. A charge is only an unpaid order; the order is paid, and what it buys granted, when
 * the Alipay stand-in notifies /pay/notify, which it does only for a payment a test set paid.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static server.Store.obj;
import static server.StubServer.err;
import static server.StubServer.route;

final class PayRoutes {
    static final String NOTIFY_URL = "https://pay.example/pay/notify";

    static String hex(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's request sign (SignUtils): SHA-1 of the sorted k=v pairs. */
    static String requestSign(Map<String, String> params) {
        return hex("SHA-1", new TreeMap<>(params).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&")));
    }

    static JSONArray orders(Store s) {
        return Store.list(s.seed, "orders");
    }

    static JSONObject order(Store s, String key, Object value) {
        return orders(s).toJavaList(JSONObject.class).stream().filter(o -> Objects.equals(String.valueOf(o.get(key)), String.valueOf(value)))
                .findFirst().orElse(null);
    }

    /** The signed-in user, or the user whose yicai id the charge names as uid, or null. */
    static JSONObject payer(Req r) {
        JSONObject u = r.user();
        String uid = r.s("uid");
        if (u == null && uid != null) u = r.store.users.values().stream().filter(x -> uid.equals(x.getString("yicai_user_id"))).findFirst().orElse(null);
        return u;
    }

    static List<JSONObject> products(Store s, boolean limited) {
        return Store.list(s.seed, "vip_products").toJavaList(JSONObject.class).stream()
                .filter(p -> p.getBooleanValue("limited") == limited).collect(Collectors.toList());
    }

    /** Makes a pending order for what the charge names, priced by the store, and answers as pingpp_charge does. */
    static JSONObject charge(Req r, String kind) {
        Store s = r.store;
        JSONObject u = payer(r);
        if (u == null) return obj("ret", "401", "msg", "请先登录");
        JSONObject o = obj("id", s.newId(), "user", u.getInteger("id"), "kind", kind, "status", "pending", "date", Routes.now());
        String channel = Objects.toString(r.s("channel"), "");
        if (!channel.equals("wx") && !channel.equals("alipay")) return obj("ret", "422", "msg", "不支持的支付方式");
        double price;
        if (kind.equals("vip")) {
            JSONObject p = Store.list(s.seed, "vip_products").toJavaList(JSONObject.class).stream()
                    .filter(x -> x.getString("price_id").equals(r.s("price_id")) || x.getString("name").equals(r.s("product_id"))).findFirst().orElse(null);
            if (p == null) return obj("ret", "404", "msg", "商品不存在");
            price = Store.num(p, "price");
            o.fluentPut("ref", p.get("id")).fluentPut("title", p.get("description")).put("months", p.getIntValue("months"));
            String coupon = r.s("couponUserId");
            if (coupon != null && !coupon.isEmpty()) {
                JSONObject c = Store.list(s.seed, "coupons").toJavaList(JSONObject.class).stream()
                        .filter(x -> coupon.equals(x.getString("id")) && u.getInteger("id").equals(x.getInteger("user")) && x.getIntValue("status") == 0)
                        .findFirst().orElse(null);
                if (c == null) return obj("ret", "422", "msg", "优惠券不可用");
                price = Math.max(0.01, price - Store.num(c, "couponPrice"));
                o.put("coupon", c.get("id"));
            }
        } else {
            String key = kind.equals("audio") ? "audio_serie_id" : kind + "_id";
            int id = r.i(key, 0);
            JSONObject item = kind.equals("audio") ? s.series.get(id) : kind.equals("article") ? s.articles.get(id) : s.magazines.get(id);
            if (kind.equals("article") && item != null) item = s.seller(item);
            if (item == null) return obj("ret", "404", "msg", "商品不存在");
            if (s.entitled(item, u)) return obj("ret", "422", "msg", "您已拥有该内容");
            price = Store.num(item, Store.isVip(u) ? "vip_price" : "price");
            o.fluentPut("ref", item.get("id")).fluentPut("title", item.get("name")).put("grant", s.kind(item) + "-" + item.get("id"));
        }
        String amount = String.format(Locale.ROOT, "%.2f", price), no = "ZK" + System.currentTimeMillis() + o.get("id");
        String accTk = hex("SHA-1", no + u.get("id")).substring(0, 32);
        o.fluentPut("order_no", no).fluentPut("amount", amount).fluentPut("channel", channel).put("acc_tk", accTk);
        orders(s).add(o);
        JSONObject data = channel.equals("wx")
                ? obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay-" + no, "package", "Sign=WXPay",
                "noncestr", accTk.substring(0, 16), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", hex("SHA-1", no))
                : obj("amount", amount, "subject", o.get("title"), "trade_no", no, "notify_url", NOTIFY_URL, "timestamp", Routes.now().substring(0, 19).replace('T', ' '));
        return obj("ret", "200", "msg", "ok", "data", data.toJSONString(), "acc_tk", accTk, "order_no", no);
    }

    /** A paid order gives what it buys: months of membership from the later of today and the current end, or the item. */
    static void grant(Store s, JSONObject o) {
        JSONObject u = s.users.get(o.getInteger("user"));
        o.put("status", "paid");
        if (o.get("grant") != null) {
            Store.list(u, "purchases").add(o.getString("grant"));
        } else {
            LocalDate begin = LocalDate.now();
            String end = u.getString("read_pro_expired_at");
            if (end != null && end.length() >= 10 && LocalDate.parse(end.substring(0, 10)).isAfter(begin)) begin = LocalDate.parse(end.substring(0, 10));
            LocalDate until = begin.plusMonths(o.getIntValue("months"));
            u.put("read_pro_expired_at", until.toString());
            o.fluentPut("begin_date", begin.toString()).put("end_date", until.toString());
        }
        if (o.get("coupon") != null) {
            Store.list(s.seed, "coupons").toJavaList(JSONObject.class).stream().filter(c -> o.get("coupon").equals(c.get("id"))).forEach(c -> c.put("status", 1));
        }
    }

    /** A stored date as a timestamp, the form of created_at that the records read. */
    static String stamp(String date) {
        return date == null ? null : date + "T00:00:00.000+08:00";
    }

    static List<JSONObject> coupons(Req r, String product) {
        JSONObject u = MineRoutes.v5User(r);
        int status = r.i("status", 0);
        return Store.list(r.store.seed, "coupons").toJavaList(JSONObject.class).stream()
                .filter(c -> u.get("id").equals(c.get("user")) && c.getIntValue("status") == status)
                .filter(c -> product == null || product.equals(c.getString("couponProductsType")))
                .map(c -> {
                    JSONObject v = new JSONObject(true);
                    v.putAll(c);
                    v.remove("user");
                    return v;
                }).collect(Collectors.toList());
    }

    static List<JSONObject> areas(Req r, String parent) {
        return Store.list(r.store.seed, "areas").toJavaList(JSONObject.class).stream()
                .filter(a -> Objects.equals(a.getString("parent"), parent))
                .map(a -> obj("name", a.get("name"), "base_areaid", a.get("base_areaid"))).collect(Collectors.toList());
    }

    static void register() {
        route("GET", "/v4/orders/get_products", r -> products(r.store, false));
        route("GET", "/v5/orders/get_products", r -> products(r.store, false));
        route("GET", "/v5/orders/get_limit_products", r -> products(r.store, true));
        // a subject or a magazine issue is sold whole
        for (String kind : new String[]{"subject", "magazine"}) {
            for (String v : new String[]{"v4", "v5"}) {
                route("GET", "/" + v + "/" + kind + "_orders/get_products", r -> {
                    JSONObject m = r.store.magazines.get(r.i(kind + "_id", 0));
                    if (m == null || !kind.equals(r.store.kind(m))) throw err(404, "商品不存在", "not_found");
                    return List.of(obj("name", kind + "-" + m.get("id"), "description", m.get("name"), "price_id", String.valueOf(m.get("id")),
                            "price", m.get(r.user() != null && Store.isVip(r.user()) ? "vip_price" : "price")));
                });
            }
        }
        // an audio series (audio_type Audio) or one of its articles is sold as the whole season
        route("GET", "/v4/article_orders/get_products", r -> {
            int id = r.i("id", 0);
            JSONObject a = r.store.articles.get(id), ser = "Audio".equals(r.s("audio_type")) ? r.store.series.get(id) : a == null ? null : r.store.seriesOf.get(id);
            if (ser == null) throw err(404, "商品不存在", "not_found");
            return List.of(obj("name", "season", "description", "整季购买", "order_type", "season", "price", ser.get("price"),
                    "original_price", ser.getString("original_price") != null ? ser.get("original_price") : ser.get("price")));
        });
        for (String v : new String[]{"v4", "v5"}) {
            route("POST", "/" + v + "/orders/pingpp_charge", r -> charge(r, "vip"));
            for (String kind : new String[]{"subject", "magazine", "audio", "article"}) {
                route("POST", "/" + v + "/" + kind + "_orders/pingpp_charge", r -> charge(r, kind));
            }
        }

        // the pay server signs an order string for the order whose access token it is given
        route("POST", "/pay/getalisign", r -> {
            String token = Objects.toString(r.s("access_token"), ""), text = Objects.toString(r.s("sign_string"), "");
            JSONObject o = order(r.store, "acc_tk", token);
            if (o == null) throw err(401, "无效的access_token", "unauthorized");
            Map<String, String> m = new HashMap<>(Map.of("access_token", token, "client_name", Objects.toString(r.s("client_name"), ""),
                    "sign_string", text.toLowerCase(Locale.ROOT)));
            if (!requestSign(m).equals(r.s("sign"))) throw err(422, "签名错误", "invalid_sign");
            if (!text.contains(o.getString("order_no"))) throw err(422, "订单不符", "invalid_order");
            String sign = Base64.getEncoder().encodeToString(hex("SHA-256", "stand-in-key:" + text).getBytes(StandardCharsets.UTF_8));
            o.put("sign", sign);
            return obj("sign", sign);
        });
        // the payment service's notification: the issued sign and the order's amount, once
        route("POST", "/pay/notify", r -> {
            JSONObject o = order(r.store, "order_no", r.s("out_trade_no"));
            if (o == null) throw err(404, "订单不存在", "not_found");
            if (!Objects.equals(o.getString("sign"), r.s("sign")) || !o.getString("amount").equals(r.s("total_amount"))) throw err(422, "验签失败", "invalid_sign");
            if (!"TRADE_SUCCESS".equals(r.s("trade_status"))) return "fail";
            if ("pending".equals(o.getString("status"))) grant(r.store, o);
            return "success";
        });

        // subscription codes grant their months once
        route("POST", "/v4/subscription_codes/_activate", PayRoutes::activate);

        // the codes an order bought, with who activated them
        route("GET", "/v5/subscription_codes/list", r -> {
            String no = Objects.toString(r.s("orderNo"), "");
            return Store.page(Store.list(r.store.seed, "codes").toJavaList(JSONObject.class).stream().filter(c -> no.equals(c.getString("order_no"))).map(c -> {
                JSONObject by = c.get("used_by") == null ? null : r.store.users.get(c.getInteger("used_by"));
                return obj("code", c.get("code"), "state", by == null ? 0 : 1, "activation_state", by == null ? "未激活" : "已激活",
                        "activation_date", by == null ? null : c.getString("used_at").substring(0, 10), "loginName", by == null ? null : by.get("login_name"));
            }).collect(Collectors.toList()), r, 10);
        });

        // coupons: the user's by status; the ones a product takes (couponProductsType names the product)
        route("GET", "/v5/coupon/user/list", r -> coupons(r, null));
        route("GET", "/v5/coupon/user/userCouponTypeList", r -> coupons(r, r.s("couponProductsType")));
        // monthly products: an Alipay agreement page to sign in the browser
        route("POST", "/v5/aliPay/userAgree", r -> {
            JSONObject u = MineRoutes.v5User(r);
            String no = "AG" + r.store.newId();
            Store.list(r.store.seed, "agreements").add(obj("no", no, "user", u.get("id"), "productId", r.s("productId"), "price", r.s("price")));
            return obj("url", "https://pay.example/agreement/" + no + ".html");
        });
        // the paper magazine of a yearly membership: asked for once per order, with the address
        route("GET", "/v5/activityMagazine/isExchange", r -> {
            JSONObject u = MineRoutes.v5User(r);
            boolean done = Store.list(r.store.seed, "exchanges").toJavaList(JSONObject.class).stream().anyMatch(e -> u.get("id").equals(e.get("user")));
            return obj("isExchange", done ? "1" : "0");
        });
        route("POST", "/v5/activityMagazine/isExchange", r -> {
            JSONObject u = MineRoutes.v5User(r), o = order(r.store, "order_no", r.s("activationCode"));
            if (o == null || !u.get("id").equals(o.get("user")) || !"paid".equals(o.getString("status"))) throw err(422, "订单不存在或未支付", "invalid_order");
            for (String k : new String[]{"activationName", "phone", "city", "address", "startAt"}) {
                if (Objects.toString(r.s(k), "").trim().isEmpty()) throw err(422, "请填写完整的收件信息", "invalid");
            }
            if (Store.list(r.store.seed, "exchanges").toJavaList(JSONObject.class).stream()
                    .anyMatch(e -> o.get("order_no").equals(e.get("activationCode")))) throw err(422, "该订单已领取纸刊", "used");
            JSONObject e = obj("user", u.get("id"));
            for (String k : new String[]{"activationFrom", "activationCode", "activationName", "phone", "city", "areaId", "address", "email", "startAt"}) e.put(k, r.s(k));
            Store.list(r.store.seed, "exchanges").add(e);
            return StubServer.Resp.json(201, e);
        });
        // areas: provinces, then the children of a base_areaid
        route("GET", "/v5/provinces", r -> areas(r, null));
        route("GET", "/v5/cities/{id}", r -> areas(r, r.p("id")));
        route("GET", "/v5/districts/{id}", r -> areas(r, r.p("id")));

        // VIP trials: each product's trial is claimed once and gives its days of reading rights
        route("GET", "/v5/vipTry/list", r -> obj("data", Store.list(r.store.seed, "vip_trials").toJavaList(JSONObject.class).stream()
                .map(t -> obj("id", t.get("id"), "pId", t.get("pId"), "rpName", t.get("rpName"), "rpAbstract", t.get("rpAbstract"),
                        "rpResume", t.get("rpResume"), "rpCoverImageUrl", Store.img("trial-" + t.get("id"), 300, 300))).collect(Collectors.toList())));
        route("GET", "/v5/vipTry/rule", r -> obj("rule", Objects.toString(r.store.seed.getString("vip_trial_rule"), "")));
        // the user's claims of one product; without pId, one entry per trial in the list's order (pId where claimed)
        route("GET", "/v5/vipTry/select", r -> {
            JSONObject u = MineRoutes.v5User(r);
            String pId = r.s("pId");
            Map<String, JSONObject> claims = new HashMap<>();
            Store.list(r.store.seed, "trial_claims").toJavaList(JSONObject.class).stream().filter(c -> u.get("id").equals(c.get("user")))
                    .forEach(c -> claims.put(c.getString("pId"), obj("pId", c.getString("pId"), "useDays", c.get("useDays"), "useTime", c.get("useTime"))));
            if (pId != null && !pId.isEmpty()) return obj("result", claims.containsKey(pId) ? List.of(claims.get(pId)) : List.of());
            return obj("result", Store.list(r.store.seed, "vip_trials").toJavaList(JSONObject.class).stream()
                    .map(t -> claims.getOrDefault(t.getString("pId"), new JSONObject())).collect(Collectors.toList()));
        });
        route("POST", "/v5/vipTry/receive", r -> {
            JSONObject u = MineRoutes.v5User(r);
            JSONObject t = Store.list(r.store.seed, "vip_trials").toJavaList(JSONObject.class).stream()
                    .filter(x -> x.getString("id").equals(r.s("id"))).findFirst().orElseThrow(() -> err(404, "试用不存在", "not_found"));
            JSONArray claims = Store.list(r.store.seed, "trial_claims");
            if (claims.toJavaList(JSONObject.class).stream().anyMatch(c -> u.get("id").equals(c.get("user")) && t.get("pId").toString().equals(c.getString("pId"))))
                throw err(422, "已领取过该试用", "claimed");
            String end = u.getString("read_ability_expired_at");
            LocalDate from = end != null && end.length() >= 10 && LocalDate.parse(end.substring(0, 10)).isAfter(LocalDate.now()) ? LocalDate.parse(end.substring(0, 10)) : LocalDate.now();
            u.put("read_ability_expired_at", from.plusDays(t.getIntValue("days")).toString());
            JSONObject c = obj("user", u.get("id"), "id", t.get("id"), "pId", t.getString("pId"), "useDays", t.getIntValue("days"),
                    "useTime", Routes.now().substring(0, 19).replace('T', ' '));
            claims.add(c);
            return StubServer.Resp.json(201, c);
        });

        // paid orders grouped as the purchase records' tabs read them
        route("GET", "/v4/purchases", r -> {
            JSONObject u = r.me();
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            for (String g : new String[]{"subscribe", "subject", "audio"}) groups.put(g, new JSONArray());
            orders(r.store).toJavaList(JSONObject.class).stream()
                    .filter(o -> u.getInteger("id").equals(o.getInteger("user")) && "paid".equals(o.getString("status")))
                    .sorted(Comparator.comparing((JSONObject o) -> o.getString("date")).reversed())
                    .forEach(o -> {
                        String kind = o.getString("kind");
                        String g = kind.equals("vip") ? "subscribe" : kind.equals("subject") || kind.equals("magazine") ? "subject" : "audio";
                        JSONObject p = obj("id", o.get("id"), "type", kind, "title", o.get("title"), "price", o.get("amount"),
                                "begin_date", stamp(o.getString("begin_date")), "end_date", stamp(o.getString("end_date")), "created_at", o.get("date"),
                                "is_bill", String.valueOf(o.get("invoice") != null));
                        if (g.equals("subject")) p.put("subject", obj("id", o.get("ref"), "cover_url", Store.img("magazine-" + o.get("ref"), 300, 400)));
                        if (g.equals("audio")) p.put("audio", obj("id", o.get("ref"), "cover_url", Store.img("series-" + o.get("ref"), 300, 300)));
                        groups.get(g).add(p);
                    });
            return groups.entrySet().stream().map(e -> obj("order_type", e.getKey(), "order", e.getValue())).collect(Collectors.toList());
        });
        route("POST", "/v4/invoices/set_invoice", r -> {
            JSONObject u = r.me();
            List<String> ids = Arrays.asList(Objects.toString(r.s("order_num"), "").split(","));
            List<JSONObject> os = ids.stream().map(id -> order(r.store, "id", id.trim())).collect(Collectors.toList());
            if (ids.isEmpty() || os.stream().anyMatch(o -> o == null || !u.getInteger("id").equals(o.getInteger("user")) || !"paid".equals(o.getString("status"))))
                throw err(422, "订单不存在", "invalid_order");
            if (os.stream().anyMatch(o -> o.get("invoice") != null)) throw err(422, "订单已开票", "billed");
            for (String k : new String[]{"name", "drawer", "ship_address", "ship_phone"}) {
                if (Objects.toString(r.s(k), "").trim().isEmpty()) throw err(422, "请填写完整的开票信息", "invalid");
            }
            JSONObject inv = obj("id", r.store.newId(), "user", u.get("id"), "created_at", Routes.now(), "amount",
                    String.format(Locale.ROOT, "%.2f", os.stream().mapToDouble(o -> Store.num(o, "amount")).sum()));
            for (String k : new String[]{"type", "name_type", "tax_num", "name", "drawer", "ship_address", "ship_phone"}) inv.put(k, r.s(k));
            Store.list(r.store.seed, "invoices").add(inv);
            os.forEach(o -> o.put("invoice", inv.get("id")));
            return StubServer.Resp.json(201, inv);
        });
        route("GET", "/v4/invoices/get_invoices", r -> {
            JSONObject u = r.me(), o = order(r.store, "id", r.s("order_id"));
            if (o == null || o.get("invoice") == null || !u.getInteger("id").equals(o.getInteger("user"))) throw err(404, "发票不存在", "not_found");
            return Store.list(r.store.seed, "invoices").toJavaList(JSONObject.class).stream().filter(i -> o.get("invoice").equals(i.get("id"))).findFirst().orElse(null);
        });
    }

    /** A subscription code grants its months once. */
    static StubServer.Resp activate(Req r) {
        JSONObject u = r.me();
        String code = Objects.toString(r.s("code"), "").trim();
        JSONObject c = Store.list(r.store.seed, "codes").toJavaList(JSONObject.class).stream()
                .filter(x -> x.getString("code").equalsIgnoreCase(code)).findFirst().orElse(null);
        if (c == null) throw err(422, "订阅码不存在", "invalid_code");
        if (c.get("used_by") != null) throw err(422, "订阅码已被使用", "used_code");
        c.fluentPut("used_by", u.get("id")).put("used_at", Routes.now());
        JSONObject o = obj("id", r.store.newId(), "user", u.get("id"), "kind", "vip", "title", "订阅码 " + c.get("code"), "amount", "0.00",
                "months", c.getIntValue("months"), "status", "pending", "date", Routes.now());
        orders(r.store).add(o);
        grant(r.store, o);
        return StubServer.Resp.json(201, r.store.userView(u, r.token()));
    }
}
