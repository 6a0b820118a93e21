/*
 * Part of the stand-in for the app's servers (see StubServer): the read tab's endpoints beyond the
 * year lists in Routes: a magazine issue's directory, single books (subjects) with their trial
 * chapters and products, themes and the theme reading list (neocortex), and the offline package
 * each magazine or subject is downloaded as.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import static server.Store.obj;
import static server.StubServer.err;
import static server.StubServer.route;

final class ReadRoutes {

    static void register() {
        // the app writes this path with a double slash
        route("GET", "/v4/magazines//{id}/articles", r -> directory(r.store, pack(r, "magazine"), r.user()));
        route("GET", "/v4/magazines/{id}/articles", r -> directory(r.store, pack(r, "magazine"), r.user()));
        route("GET", "/v4/subjects/{id}", r -> subject(r.store, pack(r, "subject"), r.user()));
        route("GET", "/v4/subjects/{id}/articles", r -> {
            JSONObject m = pack(r, "subject"), u = r.me();
            if (!r.store.entitled(m, u)) throw err(403, "请先购买本书", "forbidden");
            return obj("data", subject(r.store, m, u));
        });
        // trial chapters (Store.trials), readable by all
        route("GET", "/v4/subjects/{id}/probation", r -> {
            JSONObject m = pack(r, "subject");
            List<Integer> ids = Store.intList(m, "articles");
            int per = Math.max(1, r.i("per", 20)), from = (Math.max(1, r.i("page", 1)) - 1) * per, trial = Store.trials(m);
            return obj("data", obj("articles", ids.subList(Math.min(from, trial), Math.min(trial, from + per)).stream()
                    .map(r.store.articles::get).filter(Objects::nonNull).map(a -> r.store.article(a, r.user(), false))
                    .collect(Collectors.toList())));
        });
        route("GET", "/v4/subject_orders/get_products", r -> {
            JSONObject m = r.store.magazines.get(r.i("subject_id", 0));
            if (m == null || !"subject".equals(r.store.kind(m))) throw err(404, "单行本不存在", "not_found");
            boolean vip = r.user() != null && Store.isVip(r.user());
            return List.of(obj("name", "subject-" + m.get("id"), "price_id", "subject-" + m.get("id"),
                    "price", vip ? m.getString("vip_price") : m.getString("price"), "description", "单行本《" + m.get("name") + "》"));
        });

        route("GET", "/v4/themes/get_theme", r -> themeView(r.store, theme(r.store, r.i("id", 0))));
        route("GET", "/v4/themes/{id}/articles", r -> {
            JSONObject t = theme(r.store, r.id()), u = r.user();
            return Store.page(themeArticles(r.store, t).stream().map(a -> r.store.article(a, u, false)).collect(Collectors.toList()), r, 10);
        });

        // the theme reading list: each theme is a banner; articles of one theme (id) or of all
        route("GET", "/v5/neocortex/banners", r -> r.store.themes.values().stream().map(t -> obj("id", t.get("id"),
                "bannerable_id", t.get("id"), "bannerable_type", "Theme", "name", t.get("name"), "title", t.get("name"),
                "summary", t.get("summary"), "picture", Store.img("theme-" + t.get("id"), 690, 388))).collect(Collectors.toList()));
        route("GET", "/v5/neocortex/articles", r -> {
            int id = r.i("id", 0);
            if (id > 0) theme(r.store, id);
            JSONObject u = r.user();
            List<JSONObject> list = r.store.sortedArticles(a -> {
                JSONObject t = r.store.themeOf.get(a.getInteger("id"));
                return t != null && (id == 0 || t.getIntValue("id") == id);
            });
            JSONObject page = Store.page(list.stream().map(a -> r.store.article(a, u, true)).collect(Collectors.toList()), r, 10);
            return obj("type", "theme_article", "data", page.get("data"), "meta", page.get("meta"));
        });
    }

    /** The magazine or subject of the path's id, of that kind. */
    static JSONObject pack(Req r, String kind) {
        JSONObject m = r.store.magazines.get(r.id());
        if (m == null || !kind.equals(r.store.kind(m))) throw err(404, "未找到", "not_found");
        return m;
    }

    static JSONObject theme(Store s, int id) {
        JSONObject t = s.themes.get(id);
        if (t == null) throw err(404, "主题不存在", "not_found");
        return t;
    }

    static List<JSONObject> themeArticles(Store s, JSONObject t) {
        return s.sortedArticles(a -> s.themeOf.get(a.getInteger("id")) == t);
    }

    static JSONObject themeView(Store s, JSONObject t) {
        List<JSONObject> list = themeArticles(s, t);
        return obj("id", t.get("id"), "name", t.get("name"), "summary", t.get("summary"), "description", t.get("summary"),
                "articles_count", list.size(), "display_time", list.isEmpty() ? Routes.now() : list.get(0).get("date"),
                "cover_url", Store.img("theme-" + t.get("id"), 300, 400), "is_jurisdiction", true);
    }

    /** The articles grouped by column, in the order the issue lists them. */
    static JSONArray directory(Store s, JSONObject m, JSONObject u) {
        Map<Integer, JSONObject> groups = new LinkedHashMap<>();
        for (int id : Store.intList(m, "articles")) {
            JSONObject a = s.articles.get(id);
            if (a == null) continue;
            JSONObject col = s.columns.getOrDefault(a.getInteger("column"), obj("id", 0, "name", ""));
            groups.computeIfAbsent(col.getIntValue("id"), k -> obj("column_id", k, "column_name", col.get("name"),
                    "column_icon", Store.img("column-" + k, 60, 60), "column_summary", Objects.toString(col.get("summary"), ""),
                    "articles", new JSONArray())).getJSONArray("articles").add(s.article(a, u, false));
        }
        return new JSONArray(new ArrayList<>(groups.values()));
    }

    /** A subject as SubscribeFirstActivity reads it: the book, its authors and chapters. */
    static JSONObject subject(Store s, JSONObject m, JSONObject u) {
        List<JSONObject> list = Store.intList(m, "articles").stream().map(s.articles::get).filter(Objects::nonNull).collect(Collectors.toList());
        Set<Integer> authors = new LinkedHashSet<>();
        list.forEach(a -> authors.addAll(Store.intList(a, "authors")));
        return s.magazine(m, u).fluentPut("description", m.get("summary")).fluentPut("total_count", list.size())
                .fluentPut("background_url", Store.img("magazine-" + m.get("id") + "-bg", 750, 450))
                .fluentPut("share_url", Store.FILES + "/share/magazines/" + m.get("id") + ".html")
                .fluentPut("keywords", Store.list(m, "keywords"))
                .fluentPut("authors", authors.stream().map(s::author).collect(Collectors.toList()))
                .fluentPut("articles", list.stream().map(a -> s.article(a, u, false)).collect(Collectors.toList()));
    }

    /**
     * The offline package: one folder "<kind>-<id>" with articles.json and magazine.json (an
     * issue: its directory) or subject.json (a book: its chapters), each {"data": ...}, full text.
     */
    static Map<String, byte[]> packageFiles(Store s, JSONObject m) {
        String kind = s.kind(m);
        JSONObject owner = obj("id", 0, "purchases", new JSONArray(List.of(kind + "-" + m.get("id"))));
        String dir = kind + "-" + m.get("id") + "/";
        Object articles = "magazine".equals(kind) ? directory(s, m, owner) : subject(s, m, owner).get("articles");
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put(dir + "articles.json", obj("data", articles).toJSONString().getBytes(StandardCharsets.UTF_8));
        files.put(dir + kind + ".json", obj("data", "magazine".equals(kind) ? s.magazine(m, owner) : subject(s, m, owner))
                .toJSONString().getBytes(StandardCharsets.UTF_8));
        return files;
    }
}
