/*
 * Part of the stand-in for the app's servers (see StubServer): the endpoints that the app's start,
 * home, audio, read and mine tabs and its login call. More are added the same way, with
 * StubServer.route(method, path, handler) in a register() that is called from this one.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static server.Store.obj;
import static server.StubServer.err;
import static server.StubServer.route;

final class Routes {
    /** Home feed articles per page. */
    static final int HOME_PER = 5;

    static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(8)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
    }

    static JSONObject article(Req r) {
        JSONObject a = r.store.articles.get(r.id());
        if (a == null) throw err(404, "文章不存在", "not_found");
        return a;
    }

    static void register() {
        // ads: the slot's first creative, its image in each size the seed lists
        route("GET", "/search", r -> {
            int slot = r.i("id", 0);
            JSONArray ads = r.store.seed.getJSONArray("ads");
            for (int i = 0; ads != null && i < ads.size(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                if (ad.getIntValue("slot") != slot || ad.getBooleanValue("off")) continue; // "off": a test switched it off
                JSONObject def = obj("duration", String.valueOf(ad.getIntValue("duration")), "shareUrl", ad.get("url"),
                        "title", ad.get("title"), "imageUrl", Store.img("ad-" + slot, 750, 423));
                for (String size : Store.list(ad, "sizes").toJavaList(String.class)) {
                    String[] wh = size.split("x");
                    def.put("imageUrl_" + size, Store.img("ad-" + slot, Integer.parseInt(wh[0]), Integer.parseInt(wh[1])));
                }
                return obj("return_code", 0, "direct_creatives_info", List.of(obj("creative_id", slot * 100 + i,
                        "click_url", ad.get("url"), "user_define_content", def.toJSONString())));
            }
            return obj("return_code", 1, "return_msg", "no creative for slot " + slot, "direct_creatives_info", List.of());
        });
        route("POST", "/v4/natives", r -> {
            JSONObject app = r.store.seed.getJSONObject("app");
            return obj("platform", r.s("platform"), "version", app.get("version"), "is_show", app.getBooleanValue("is_show"),
                    "is_force", app.getBooleanValue("is_force"), "android_apk_url", Store.FILES + "/apk/app-" + app.get("version") + ".apk");
        });

        // ---- home and article detail ----
        route("GET", "/v4/banners", r -> banners(r, Objects.toString(r.s("category"), "first")));
        route("GET", "/v4/first_page_infos", Routes::home);
        route("GET", "/v4/first_page_infos/audioNewsWeek", r -> {
            JSONObject u = r.user();
            return List.of(obj("article", r.store.sortedArticles(a -> daily(r.store, a)).stream().limit(7)
                    .map(a -> r.store.article(a, u, false)).collect(Collectors.toList())));
        });
        route("GET", "/v4/articles/{id}", r -> {
            JSONObject a = article(r);
            a.put("visits", a.getIntValue("visits") + 1);
            ChallengeRoutes.read(r.user(), a);
            MineRoutes.lastRead(r, a);
            return r.store.article(a, r.user(), false);
        });
        route("GET", "/v4/articles/{id}/recommendations", r -> {
            JSONObject a = article(r), u = r.user();
            return r.store.sortedArticles(x -> x != a && !daily(r.store, x)).stream().sorted(Comparator.comparingInt(x -> -related(a, x)))
                    .limit(4).map(x -> r.store.article(x, u, false)).collect(Collectors.toList());
        });
        route("GET", "/v4/articles/{id}/best_comments", r -> comments(r, true));
        route("GET", "/v4/articles/{id}/comments", r -> comments(r, false));
        route("POST", "/v4/articles/{id}/comments", r -> {
            JSONObject u = r.me(), a = article(r);
            // the app sends quotes escaped as \"
            String content = Objects.toString(r.s("content"), "").replace("\\\"", "\"").trim();
            if (content.isEmpty()) throw err(422, "评论内容不能为空", "invalid");
            JSONObject c = obj("id", r.store.newId(), "article", a.getInteger("id"), "user", u.getInteger("id"),
                    "content", content, "date", now(), "likers", new JSONArray());
            r.store.comments.put(c.getInteger("id"), c);
            return StubServer.Resp.json(201, r.store.comment(c, u));
        });
        route("POST", "/v4/articles/{id}/very_like", r -> {
            JSONObject u = r.me(), a = article(r);
            boolean liked = Store.list(u, "likes").remove(a.getInteger("id"));
            if (!liked) Store.list(u, "likes").add(a.getInteger("id"));
            a.put("likes", Math.max(0, a.getIntValue("likes") + (liked ? -1 : 1)));
            return null;
        });

        // ---- login and the signed-in user ----
        route("POST", "/v4/users/pwd_sign_in", r -> {
            JSONObject u = r.store.userByPhone(Objects.toString(r.s("login_name"), "").trim());
            String pwd = u == null ? null : u.getString("password");
            if (pwd == null || pwd.isEmpty()) throw err(422, "用户不存在", "user_not_found");
            if (!pwd.equals(r.s("pwd"))) throw err(422, "密码错误", "invalid_password");
            return r.store.signIn(u, r.q);
        });
        route("POST", "/v4/yicai_users/users_sms", r -> {
            String phone = Objects.toString(r.s("login_name"), "").trim();
            if (!phone.matches("1\\d{10}")) throw err(422, "手机号格式不正确", "invalid_phone");
            r.store.sendSms(phone);
            return obj("returncode", "0000", "returnmsg", "验证码已发送");
        });
        route("POST", "/v4/users/sign_in", r -> {
            String phone = Objects.toString(r.s("login_name"), "").trim();
            if (!r.store.useSms(phone, r.s("code"))) throw err(422, "验证码错误或已过期", "invalid_code");
            JSONObject u = r.store.userByPhone(phone);
            return r.store.signIn(u != null ? u : r.store.register(phone), r.q);
        });
        route("GET", "/v4/users/me", r -> r.store.userView(r.me(), r.token()));
        route("GET", "/v4/users/statistics", r -> {
            JSONObject u = r.me(), o = new JSONObject(true);
            for (String k : new String[]{"favorites", "follows", "excerpts", "votes"}) o.put(k, Store.list(u, k).size());
            return o;
        });

        // ---- audio tab ----
        route("GET", "/v4/audio_banners", r -> banners(r, "audio"));
        route("GET", "/v4/audio_series/visits", r -> {
            JSONObject u = r.user();
            return Store.page(r.store.sortedArticles(a -> r.store.seriesOf.containsKey(a.getInteger("id"))).stream()
                    .sorted(Comparator.comparingInt(a -> -a.getIntValue("visits"))).map(a -> r.store.article(a, u, false))
                    .collect(Collectors.toList()), r, 20);
        });
        route("GET", "/v4/audio/audio_index", r -> {
            JSONObject u = r.user();
            return Store.page(r.store.series.values().stream().map(x -> r.store.seriesView(x, u)).collect(Collectors.toList()), r, 20);
        });

        // ---- read tab: [{"magazine": [years]}, {"subject": [...]}], then groups by month ----
        route("GET", "/v4/magazines/years", r -> {
            Map<String, TreeSet<String>> years = new LinkedHashMap<>();
            for (JSONObject m : r.store.magazines.values()) {
                years.computeIfAbsent(r.store.kind(m), k -> new TreeSet<>(Comparator.reverseOrder())).add(m.getString("date").substring(0, 4));
            }
            return years.entrySet().stream().map(e -> obj(e.getKey(), e.getValue())).collect(Collectors.toList());
        });
        route("GET", "/v4/magazines", r -> {
            Store s = r.store;
            JSONObject u = r.user();
            String year = Objects.toString(r.s("year"), ""), type = Objects.toString(r.s("type"), "");
            int month = r.i("month", 0);
            Map<String, JSONArray> groups = new LinkedHashMap<>();
            s.magazines.values().stream().filter(m -> m.getString("date").startsWith(year))
                    .filter(m -> type.isEmpty() || s.kind(m).equalsIgnoreCase(type))
                    .filter(m -> month == 0 || Integer.parseInt(m.getString("date").substring(5, 7)) == month)
                    .sorted(Comparator.comparing((JSONObject m) -> m.getString("date")).reversed())
                    .forEach(m -> groups.computeIfAbsent(m.getString("date").substring(0, 7), k -> new JSONArray()).add(s.magazine(m, u)));
            return groups.entrySet().stream().map(e -> obj("month", e.getKey(), "data", e.getValue())).collect(Collectors.toList());
        });

        ReadRoutes.register(); AudioRoutes.register();
        PayRoutes.register();
        MineRoutes.register();
        Media.register();
        ChallengeRoutes.register();
        ArticleRoutes.register();
        SearchRoutes.register();
        AccountRoutes.register();
        WeeklyRoutes.register();
        WeeklyAccountRoutes.register();
        V1Routes.register();
        V1AccountRoutes.register();
    }

    /** Articles of a daily news series go to the home header, not to the feed. */
    static boolean daily(Store s, JSONObject a) {
        JSONObject ser = s.seriesOf.get(a.getInteger("id"));
        return ser != null && ser.getBooleanValue("daily");
    }

    /** How closely two articles are related: shared tags, topics and authors, same column. */
    static int related(JSONObject a, JSONObject b) {
        int n = a.get("column") != null && a.get("column").equals(b.get("column")) ? 1 : 0;
        for (String k : new String[]{"tags", "topics", "authors"}) {
            for (Object x : Store.list(a, k)) if (Store.list(b, k).contains(x)) n += 2;
        }
        return n;
    }

    /** Sections {type, data}, newest first; on page 1 the top articles first and the themes last. */
    static Object home(Req r) {
        Store s = r.store;
        JSONObject u = r.user();
        int page = Math.max(1, r.i("page", 1));
        Predicate<JSONObject> feed = a -> !daily(s, a);
        List<JSONObject> items = new ArrayList<>(page == 1 ? s.sortedArticles(feed.and(a -> a.getBooleanValue("top"))) : List.of());
        List<JSONObject> rest = s.sortedArticles(feed.and(a -> !a.getBooleanValue("top")));
        items.addAll(rest.subList(Math.min(rest.size(), (page - 1) * HOME_PER), Math.min(rest.size(), page * HOME_PER)));
        JSONArray out = new JSONArray();
        String last = null;
        for (JSONObject a : items) {
            int id = a.getInteger("id");
            JSONObject pack = s.packOf.get(id);
            String kind = a.getBooleanValue("top") ? "top_article" : s.seriesOf.containsKey(id) ? "voice_article"
                    : pack != null && "magazine".equals(s.kind(pack)) ? "magazine_article"
                    : s.themeOf.containsKey(id) ? "theme_article" : "normal_article";
            if (!kind.equals(last)) out.add(obj("type", last = kind, "data", new JSONArray()));
            out.getJSONObject(out.size() - 1).getJSONArray("data").add(s.article(a, u, true));
        }
        if (page == 1 && !s.themes.isEmpty()) {
            JSONArray themes = new JSONArray();
            for (JSONObject t : s.themes.values()) {
                List<JSONObject> list = s.sortedArticles(a -> s.themeOf.get(a.getInteger("id")) == t);
                themes.add(obj("type", "Theme", "data", obj("id", t.get("id"), "name", t.get("name"), "summary", t.get("summary"),
                        "articles_count", list.size(), "display_time", list.isEmpty() ? "" : list.get(0).get("date"),
                        "cover_url", List.of(Store.img("theme-" + t.get("id"), 690, 388)), "is_jurisdiction", true, "price", "0")));
            }
            out.add(obj("type", "theme", "data", themes));
        }
        return out;
    }

    /** The seed's banners of one category, named after what they open. */
    static JSONArray banners(Req r, String category) {
        Store s = r.store;
        JSONArray out = new JSONArray(), all = s.seed.getJSONArray("banners");
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject b = all.getJSONObject(i);
            if (!category.equals(b.getString("category"))) continue;
            String type = b.getString("type"), kind = type.toLowerCase(Locale.ROOT);
            int ref = b.getIntValue("ref");
            boolean magazine = kind.equals("magazine") || kind.equals("subject");
            JSONObject t = switch (kind) {
                case "article", "audioarticle" -> s.articles.get(ref);
                case "theme" -> s.themes.get(ref);
                default -> (magazine ? s.magazines : s.series).get(ref);
            };
            if (t == null) continue;
            String name = Objects.toString(t.get("title"), t.getString("name"));
            out.add(obj("id", ref, "bannerable_id", ref, "bannerable_type", type, "category", category, "position", out.size(),
                    "name", name, "title", name, "summary", t.get("summary"), "display_time", t.get("date"),
                    "cover_url", Store.img("banner-" + category + "-" + i, 750, 423), "maga_all_number", t.getIntValue("maga_all_number"),
                    "magazine_cover_url", magazine ? Store.img("magazine-" + ref, 300, 400) : null));
        }
        return out;
    }

    /** Best: most liked first. Else by order (newest, the default, or oldest). */
    static JSONObject comments(Req r, boolean best) {
        JSONObject a = article(r), u = r.user();
        Comparator<JSONObject> newest = Comparator.comparing((JSONObject c) -> c.getString("date")).reversed();
        Comparator<JSONObject> order = best ? Comparator.comparingInt((JSONObject c) -> -Store.list(c, "likers").size()).thenComparing(newest)
                : "oldest".equals(r.s("order")) ? newest.reversed() : newest;
        return Store.page(r.store.comments.values().stream().filter(c -> a.get("id").equals(c.get("article")))
                .sorted(order).map(c -> r.store.comment(c, u)).collect(Collectors.toList()), r, 20);
    }
}
