/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints of the mine tab's
 * other screens: reading history, votes, feedback, the message inbox.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static server.Store.obj;
import static server.StubServer.err;
import static server.StubServer.route;

final class MineRoutes {
    /** The records of a top-level seed list that belong to the user (its "user" field). */
    static List<JSONObject> mine(Req r, String key, JSONObject u) {
        return Store.list(r.store.seed, key).toJavaList(JSONObject.class).stream()
                .filter(x -> u.getInteger("id").equals(x.getInteger("user"))).collect(Collectors.toList());
    }

    /** The user of a v5 call: the token, else the userId field (the yicai id or the user id). */
    static JSONObject v5User(Req r) {
        JSONObject u = r.user();
        String id = r.s("userId");
        if (u == null && id != null) {
            u = r.store.users.values().stream().filter(x -> id.equals(x.getString("yicai_user_id")) || id.equals(x.getString("id")))
                    .findFirst().orElse(null);
        }
        if (u == null) throw err(401, "请先登录", "unauthorized");
        return u;
    }

    static JSONObject find(Req r, String list, String key, String value) {
        return Store.list(r.store.seed, list).toJavaList(JSONObject.class).stream().filter(x -> Objects.equals(x.getString(key), value))
                .findFirst().orElseThrow(() -> err(404, "未找到", "not_found"));
    }

    static JSONObject myOrder(Req r) {
        JSONObject o = find(r, "mall_orders", "orderId", r.s("orderId"));
        if (!o.get("user").equals(v5User(r).get("id"))) throw err(404, "订单不存在", "not_found");
        return o;
    }

    static JSONObject mail(JSONObject m) {
        return obj("mailId", m.get("mailId"), "mailTitle", m.get("mailTitle"), "mailMsg", m.get("mailMsg"),
                "sendTime", m.get("sendTime"), "isRead", m.getIntValue("isRead"));
    }

    /** A signed-in fetch of an article or audio item: the user's record of it, read once more now. */
    static void lastRead(Req r, JSONObject a) {
        JSONObject u = r.user();
        if (u == null) return;
        JSONObject x = mine(r, "lastreads", u).stream().filter(o -> a.get("id").equals(o.get("article"))).findFirst().orElse(null);
        if (x == null) Store.list(r.store.seed, "lastreads").add(x = obj("id", r.store.newId(), "user", u.get("id"), "article", a.get("id")));
        x.fluentPut("read_times", x.getIntValue("read_times") + 1).put("date", Routes.now());
    }

    static void register() {
        // history: "Article" or "AudioArticle" records, newest first
        route("GET", "/v4/lastreads", r -> {
            JSONObject u = r.me();
            String type = Objects.toString(r.s("type"), "Article");
            return Store.page(mine(r, "lastreads", u).stream()
                    .filter(x -> type.equals(r.store.seriesOf.containsKey(x.getInteger("article")) ? "AudioArticle" : "Article"))
                    .sorted(Comparator.comparing((JSONObject x) -> x.getString("date")).reversed())
                    .map(x -> obj("id", x.get("id"), "read_times", x.getIntValue("read_times"), "created_at", x.get("date"),
                            "article", r.store.article(r.store.articles.get(x.getInteger("article")), u, false)))
                    .collect(Collectors.toList()), r, 20);
        });
        route("POST", "/v4/lastreads/multi_destroy", r -> {
            JSONObject u = r.me();
            JSONArray ids = r.q.getJSONArray("lastread_ids");
            if (ids == null || ids.isEmpty()) throw err(422, "请选择要删除的记录", "invalid");
            Store.list(r.store.seed, "lastreads").removeIf(x -> ((JSONObject) x).getInteger("user").equals(u.getInteger("id"))
                    && ids.contains(((JSONObject) x).getInteger("id")));
            return obj("deleted", ids.size());
        });

        // the articles the user voted in
        route("GET", "/v4/users/my_votes", r -> {
            JSONObject u = r.me();
            // the user's "votes" hold the ids of the polls answered (see ArticleRoutes); each poll is on an article
            Set<Integer> ids = new LinkedHashSet<>();
            Store.list(r.store.seed, "votes").toJavaList(JSONObject.class).stream()
                    .filter(v -> Store.intList(u, "votes").contains(v.getInteger("id"))).forEach(v -> ids.add(v.getInteger("article")));
            mine(r, "user_votes", u).forEach(v -> ids.add(v.getInteger("article")));
            return Store.page(ids.stream().map(r.store.articles::get).filter(Objects::nonNull)
                    .map(a -> r.store.article(a, u, false)).collect(Collectors.toList()), r, 20);
        });

        // feedback is kept with who sent it
        route("POST", "/v4/feedbacks", r -> {
            String content = Objects.toString(r.s("content"), "").trim();
            if (content.isEmpty()) throw err(422, "反馈内容不能为空", "invalid");
            JSONObject u = r.user(), f = obj("id", r.store.newId(), "user", u == null ? null : u.get("id"), "content", content,
                    "email", r.s("email"), "contact", r.s("contact"), "platform", r.s("platform"), "version", r.s("version"), "date", Routes.now());
            Store.list(r.store.seed, "feedbacks").add(f);
            return StubServer.Resp.json(201, f);
        });

        // points: per event type, how many times the user earned it today and the points it brought
        route("POST", "/v5/integral/queryTotalMemberPoint", r -> {
            JSONObject u = r.store.userByToken(r.s("accessToken"));
            if (u == null) throw err(401, "请先登录", "unauthorized");
            Map<Integer, JSONObject> byCode = new TreeMap<>();
            for (JSONObject e : mine(r, "points", u)) {
                if (!e.getString("date").startsWith(LocalDate.now().toString())) continue;
                JSONObject m = byCode.computeIfAbsent(e.getInteger("eventTypeCode"), c -> obj("eventTypeCode", c, "point", 0, "addCount", 0));
                m.put("point", m.getIntValue("point") + e.getIntValue("point"));
                m.put("addCount", m.getIntValue("addCount") + 1);
            }
            return obj("data", new ArrayList<>(byCode.values()));
        });

        // messages: newest first; reading one or all marks them read
        route("GET", "/v5/mail/list", r -> {
            JSONObject u = v5User(r);
            return Store.page(mine(r, "mails", u).stream().sorted(Comparator.comparing((JSONObject m) -> m.getString("sendTime")).reversed())
                    .map(MineRoutes::mail).collect(Collectors.toList()), r, 10);
        });
        route("GET", "/v5/mail/read", r -> {
            JSONObject m = find(r, "mails", "mailId", r.s("mailId"));
            m.put("isRead", 1);
            return obj("mailId", m.get("mailId"), "isRead", 1);
        });
        route("GET", "/v5/mail/allRead", r -> {
            List<JSONObject> all = mine(r, "mails", v5User(r));
            all.forEach(m -> m.put("isRead", 1));
            return obj("count", all.size());
        });
        route("GET", "/v5/mail/{id}", r -> {
            JSONObject m = find(r, "mails", "mailId", r.p("id"));
            if (!m.get("user").equals(v5User(r).get("id"))) throw err(404, "消息不存在", "not_found");
            return mail(m);
        });

        // mall orders: the user's, paged; delete only once received, confirm only once shipped
        route("GET", "/v5/mallOrder/orderList", r -> {
            JSONObject u = v5User(r);
            return Store.page(mine(r, "mall_orders", u).stream().map(o -> {
                JSONObject v = new JSONObject(true);
                v.putAll(o);
                v.remove("user");
                return v.fluentPut("images", Store.img("mall-" + o.get("orderId"), 300, 300));
            }).collect(Collectors.toList()), r, 10);
        });
        route("POST", "/v5/mallOrder/confirmHarvest", r -> {
            JSONObject o = myOrder(r);
            if (!"1".equals(o.getString("orderStatus"))) throw err(422, "订单未发货", "invalid_status");
            o.put("orderStatus", "2");
            return obj("orderId", o.get("orderId"), "orderStatus", "2");
        });
        route("POST", "/v5/mallOrder/removeOrder", r -> {
            JSONObject o = myOrder(r);
            if (o.getIntValue("orderStatus") < 2) throw err(422, "订单未完成，不能删除", "invalid_status");
            Store.list(r.store.seed, "mall_orders").remove(o);
            return obj("orderId", o.get("orderId"));
        });
    }
}
