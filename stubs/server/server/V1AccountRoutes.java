/*
 * Part of the stand-in for the app's servers (see StubServer): the /v1/... endpoints of the older
 * modular version's (V2) comments, favourites and follows, search, login and account, orders and
 * payments. Same answers as V1Routes: {data: ...}, errors {type, error}, totals in X-Total.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;
import java.util.stream.Collectors;

import static server.Store.obj;
import static server.StubServer.err;
import static server.StubServer.route;
import static server.V1Routes.data;
import static server.V1Routes.total;

final class V1AccountRoutes {
    static void register() {
        // ---- comments (interactive/ui/CommentFragment, CommentsActiviy, adapter/CommentAdapter) ----
        route("GET", "/v1/articles/{id}/comments", r -> comments(r, "hotest".equals(r.s("order")), 10));
        route("GET", "/v1/articles/{id}/best_comments", r -> comments(r, true, 3));
        route("POST", "/v1/articles/{id}/comments", r -> {
            JSONObject u = r.me(), a = Routes.article(r);
            String content = Objects.toString(r.s("content"), "").trim();
            if (content.isEmpty()) throw err(422, "评论内容不能为空", "invalid");
            JSONObject c = obj("id", r.store.newId(), "article", a.getInteger("id"), "user", u.getInteger("id"),
                    "content", content, "date", Routes.now(), "likers", new JSONArray());
            r.store.comments.put(c.getInteger("id"), c);
            return StubServer.Resp.json(201, data(r.store.comment(c, u)));
        });
        route("POST", "/v1/comments/{id}/like", r -> {
            JSONObject u = r.me(), c = r.store.comments.get(r.id());
            if (c == null) throw err(404, "评论不存在", "not_found");
            JSONArray likers = Store.list(c, "likers");
            if (!likers.remove(u.getInteger("id"))) likers.add(u.getInteger("id"));
            return data(r.store.comment(c, u));
        });

        // ---- favourites and follows (interactive/ui/activity/CollectionActivity, fragment/*Follow*) ----
        route("GET", "/v1/favorites", r -> {
            JSONObject u = r.me();
            List<Object> ids = new ArrayList<>(Store.list(u, "favorites"));
            Collections.reverse(ids); // newest first
            return total(Store.page(ids.stream().map(id -> r.store.articles.get((Integer) id)).filter(Objects::nonNull)
                    .map(a -> obj("id", a.get("id"), "article", V1Routes.article(r.store, a, u))).collect(Collectors.toList()), r, 10));
        });
        route("POST", "/v1/articles/{id}/favorites", r -> favorite(r, Routes.article(r).getInteger("id"), true));
        route("DELETE", "/v1/articles/{id}/favorites", r -> favorite(r, r.id(), false));
        route("DELETE", "/v1/favorites/{id}", r -> favorite(r, r.id(), false));
        route("POST", "/v1/{type}/{id}/follow", r -> follow(r, true));
        route("DELETE", "/v1/{type}/{id}/follow", r -> follow(r, false));
        route("GET", "/v1/users/{id}/follows", r -> {
            JSONObject u = r.store.users.get(r.id());
            if (u == null) throw err(404, "用户不存在", "not_found");
            String type = Objects.toString(r.s("follow_type"), "topic") + "s";
            List<JSONObject> list = new ArrayList<>();
            for (Object f : Store.list(u, "follows")) {
                String[] k = f.toString().split("-");
                if (!k[0].equals(type)) continue;
                int id = Integer.parseInt(k[1]);
                JSONObject t = (type.equals("columns") ? r.store.columns : r.store.topics).get(id);
                if (type.equals("authors")) list.add(V1Routes.author(r, id).fluentPut("illustration", r.store.author(id).get("avatar")));
                else if (t != null) list.add(V1Routes.topic(r, t, type));
            }
            return total(Store.page(list, r, 10));
        });

        // ---- search (search/...): hot words, documents by type, lists of themes and tags ----
        route("GET", "/v1/hotwords", r -> data(r.store.seed.getJSONArray("hotwords")));
        route("GET", "/v1/pg_search_documents", r -> {
            String q = Objects.toString(r.s("query"), "").trim(), type = Objects.toString(r.s("query_type"), "article");
            if (q.isEmpty()) throw err(422, "请输入搜索内容", "invalid");
            JSONObject u = r.user();
            List<JSONObject> docs = new ArrayList<>();
            if (type.equals("article")) {
                for (JSONObject a : r.store.sortedArticles(a -> (a.getString("title") + a.getString("summary")).contains(q))) {
                    JSONObject c = V1Routes.article(r.store, a, u);
                    c.put("publish_at", a.get("date"));
                    docs.add(doc("Article", a.getInteger("id"), a.getString("title"), q, c));
                }
            } else {
                String plural = type.equals("column") ? "columns" : type + "s";
                Map<Integer, JSONObject> src = plural.equals("columns") ? r.store.columns : plural.equals("themes") ? r.store.themes : r.store.topics;
                for (JSONObject t : src.values()) {
                    if (!t.getString("name").contains(q)) continue;
                    JSONObject c = plural.equals("themes") ? obj("id", t.get("id"), "name", t.get("name"), "summary", t.get("summary"),
                            "cover_url", Store.img("theme-" + t.get("id"), 690, 388), "articles_count", Store.intList(t, "articles").size())
                            : V1Routes.topic(r, t, plural);
                    docs.add(doc(Character.toUpperCase(type.charAt(0)) + type.substring(1), t.getInteger("id"), t.getString("name"), q, c));
                }
            }
            return total(Store.page(docs, r, 10));
        });
        route("GET", "/v1/themes", r -> total(Store.page(r.store.themes.values().stream().map(t -> obj("id", t.get("id"), "name", t.get("name"),
                "illustration", Store.img("theme-" + t.get("id"), 690, 388), "articles_count", Store.intList(t, "articles").size()))
                .collect(Collectors.toList()), r, 10)));
        account();
        orders();
    }

    static void account() {
        // ---- login and account (login/...): passwords, SMS codes, third-party ids ----
        route("POST", "/v1/users/sign_in", r -> {
            JSONObject u = r.store.userByPhone(Objects.toString(r.s("login_name"), "").trim());
            String pwd = u == null ? null : u.getString("password");
            if (pwd == null || pwd.isEmpty()) throw err(422, "用户不存在", "user_not_found");
            if (!pwd.equals(r.s("password"))) throw err(422, "密码错误", "invalid_password");
            return data(r.store.signIn(u, r.q));
        });
        route("POST", "/v1/sms", r -> sms(r, Objects.toString(r.s("telephone"), "").trim()));
        route("POST", "/v1/users/forgot_password", r -> {
            String phone = Objects.toString(r.s("login_name"), "").trim();
            if (r.store.userByPhone(phone) == null) throw err(422, "用户不存在", "user_not_found");
            return sms(r, phone);
        });
        route("POST", "/v1/users", r -> {
            JSONObject in = r.q.getJSONObject("user");
            String phone = in == null ? "" : Objects.toString(in.getString("login_name"), "").trim(), pwd = in == null ? null : in.getString("password");
            if (r.store.userByPhone(phone) != null) throw err(422, "该手机号已注册", "user_exists");
            if (pwd == null || pwd.length() < 6 || !pwd.equals(in.getString("password_confirmation"))) throw err(422, "两次密码不一致或少于6位", "invalid_password");
            if (!r.store.useSms(phone, r.s("code"))) throw err(422, "验证码错误或已过期", "invalid_code");
            JSONObject u = r.store.register(phone);
            u.put("password", pwd);
            return StubServer.Resp.json(201, data(r.store.signIn(u, r.q)));
        });
        route("POST", "/v1/users/reset_password", r -> {
            JSONObject u = r.store.userByPhone(Objects.toString(r.s("login_name"), "").trim());
            if (u == null) throw err(422, "用户不存在", "user_not_found");
            String old = r.s("old_password"), pwd = r.s("new_password");
            if (old != null && !old.isEmpty() ? !old.equals(u.getString("password")) : !r.store.useSms(u.getString("login_name"), r.s("checksum")))
                throw err(422, old != null && !old.isEmpty() ? "原密码错误" : "验证码错误或已过期", old != null && !old.isEmpty() ? "invalid_password" : "invalid_code");
            if (pwd == null || pwd.length() < 6 || !pwd.equals(r.s("new_password_confirmation"))) throw err(422, "两次密码不一致或少于6位", "invalid_password");
            u.put("password", pwd);
            return data(r.store.signIn(u, r.q));
        });
        route("PATCH", "/v1/users/{id}", r -> {
            JSONObject u = r.me();
            if (u.getIntValue("id") != r.id()) throw err(403, "无权修改", "forbidden");
            for (String k : new String[]{"nickname", "avatar", "qq_ID", "weibo_ID", "webchat_ID"}) if (r.q.containsKey(k)) u.put(k, r.s(k));
            return data(r.store.userView(u, r.token()));
        });
        route("POST", "/v1/users/cancel_sign_in", r -> {
            r.me();
            r.store.tokens.remove(r.token());
            return obj("ok", true);
        });
        route("POST", "/v1/users/third_party_sign_in", r -> {
            for (String k : new String[]{"webchat_ID", "qq_ID", "weibo_ID"}) {
                String id = r.s(k);
                if (id == null || id.isEmpty()) continue;
                JSONObject u = r.store.users.values().stream().filter(x -> id.equals(x.getString(k))).findFirst().orElse(null);
                if (u == null) throw err(422, "未关联帐号", "user_not_found");
                return data(r.store.signIn(u, r.q));
            }
            throw err(422, "缺少第三方帐号", "invalid_params");
        });
    }

    /** Ping++ charges for a membership (PayActivity); the order stays unpaid until a payment is reported. */
    static void orders() {
        Map<String, Object[]> plans = Map.of("month", new Object[]{"18.00", 1}, "half_year", new Object[]{"98.00", 6}, "year", new Object[]{"178.00", 12});
        route("POST", "/v1/orders/pingpp_charge", r -> {
            JSONObject u = r.me();
            Object[] plan = plans.get(Objects.toString(r.s("order_type"), ""));
            String channel = Objects.toString(r.s("channel"), "");
            if (plan == null || !List.of("alipay", "wx").contains(channel)) throw err(422, "订单参数错误", "invalid_params");
            String no = "V1" + System.currentTimeMillis() + u.get("id");
            JSONObject o = obj("id", r.store.newId(), "user", u.get("id"), "kind", "vip", "title", r.s("title"), "amount", plan[0],
                    "months", plan[1], "channel", channel, "order_no", no, "status", "unpaid", "date", Routes.now());
            PayRoutes.orders(r.store).add(o);
            return obj("id", "ch_" + no, "object", "charge", "livemode", false, "channel", channel, "order_no", no,
                    "amount", Math.round(Double.parseDouble((String) plan[0]) * 100), "currency", "cny", "subject", r.s("title"), "paid", false);
        });
        // the member's paid membership periods (SubscriptionInforsActivity): running ones with the share gone, and ended ones
        route("GET", "/v1/orders", r -> {
            JSONObject u = r.me();
            java.time.LocalDate today = java.time.LocalDate.now();
            JSONArray unexpired = new JSONArray(), expired = new JSONArray();
            for (JSONObject o : PayRoutes.orders(r.store).toJavaList(JSONObject.class)) {
                if (!u.get("id").equals(o.get("user")) || !"paid".equals(o.get("status")) || o.get("end_date") == null) continue;
                java.time.LocalDate b = java.time.LocalDate.parse(o.getString("begin_date")), e = java.time.LocalDate.parse(o.getString("end_date"));
                JSONObject p = obj("begin_date", b.toString(), "end_date", e.toString());
                if (e.isBefore(today)) expired.add(p);
                else unexpired.add(p.fluentPut("precent", today.isBefore(b) ? 0 : Math.round(100.0 * (today.toEpochDay() - b.toEpochDay()) / Math.max(1, e.toEpochDay() - b.toEpochDay())) / 100.0));
            }
            return data(obj("unexpired", unexpired, "expired", expired));
        });
        route("POST", "/v1/subscription_codes/_activate", r -> {
            PayRoutes.activate(r);
            return data(r.store.userView(r.me(), r.token()));
        });
    }

    static Object sms(Req r, String phone) {
        if (!phone.matches("1\\d{10}")) throw err(422, "手机号格式不正确", "invalid_params");
        r.store.sendSms(phone);
        return "验证码已发送";
    }

    /** A search hit: the matched text with the query marked as the server's highlight does. */
    static JSONObject doc(String type, int id, String text, String q, JSONObject content) {
        return obj("searchable_type", type, "id", id, "searchable_id", id, "highlight", text.replace(q, "<mark>" + q + "</mark>"), "content", content);
    }

    static Object favorite(Req r, int id, boolean on) {
        JSONArray favs = Store.list(r.me(), "favorites");
        favs.remove((Object) id);
        if (on) favs.add(id);
        return obj("is_favorited", on);
    }

    /** Follows are kept as "<type>-<id>" (topics, columns, authors) in the user's list. */
    static Object follow(Req r, boolean on) {
        String type = r.p("type");
        int id = r.id();
        boolean known = switch (type) {
            case "topics" -> r.store.topics.containsKey(id);
            case "columns" -> r.store.columns.containsKey(id);
            case "authors" -> r.store.authors.containsKey(id);
            default -> false;
        };
        if (!known) throw err(404, "未找到", "not_found");
        JSONArray follows = Store.list(r.me(), "follows");
        follows.remove(type + "-" + id);
        if (on) follows.add(type + "-" + id);
        return obj("id", id, "follow", on);
    }

    /** Hottest (most liked) or newest first, a page of `per`. */
    static JSONObject comments(Req r, boolean hot, int per) {
        JSONObject a = Routes.article(r), u = r.user();
        Comparator<JSONObject> newest = Comparator.comparing((JSONObject c) -> c.getString("date")).reversed();
        Comparator<JSONObject> order = hot ? Comparator.comparingInt((JSONObject c) -> -Store.list(c, "likers").size()).thenComparing(newest) : newest;
        return obj("data", Store.page(r.store.comments.values().stream().filter(c -> a.get("id").equals(c.get("article")))
                .sorted(order).map(c -> r.store.comment(c, u)).collect(Collectors.toList()), r, per).get("data"));
    }
}
