/*
 * Part of the stand-in for the app's servers (see StubServer): the /v1/... endpoints that the
 * older modular version (V2) calls through Retrofit (base https://api.magazine.example/v1/).
 * Answers are {data: ...}, errors {type, error}; lists page by page/per with the total in
 * X-Total. The records are the same store's as the current version's.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.Collectors;

import static server.Store.obj;
import static server.StubServer.Resp;
import static server.StubServer.err;
import static server.StubServer.route;

final class V1Routes {
    /** Home feed blocks per page. */
    static final int HOME_PER = 5;

    static void register() {
        // ---- home feed (homepage/...) ----
        route("GET", "/v1/first_page_infos", V1Routes::home);
        route("GET", "/v1/topics", r -> {
            String type = Objects.toString(r.s("by_topic_type"), "Topic");
            Map<Integer, JSONObject> src = "Column".equals(type) ? r.store.columns : r.store.topics;
            return data(src.values().stream().map(t -> topic(r, t, "Column".equals(type) ? "columns" : "topics")).collect(Collectors.toList()));
        });
        route("GET", "/v1/themes/{id}/articles", r -> {
            JSONObject t = r.store.themes.get(r.id()), u = r.user();
            if (t == null) throw err(404, "专题不存在", "not_found");
            return data(Store.intList(t, "articles").stream().map(r.store.articles::get).filter(Objects::nonNull)
                    .map(a -> article(r.store, a, u)).collect(Collectors.toList()));
        });
        route("POST", "/v1/articles/{id}/like_and_favorite", r -> like(r, true));
        route("POST", "/v1/articles/{id}/unlike_and_unfavorite", r -> like(r, false));

        // ---- magazines and the reader (magazine/...) ----
        route("GET", "/v1/magazines", V1Routes::magazines);
        route("GET", "/v1/magazines/{id}/articles", r -> {
            JSONObject m = r.store.magazines.get(r.id());
            if (m == null) throw err(404, "杂志不存在", "not_found");
            Map<Object, JSONObject> cols = new LinkedHashMap<>();
            for (int id : Store.intList(m, "articles")) {
                JSONObject a = r.store.articles.get(id);
                if (a == null) continue;
                JSONObject c = r.store.columns.getOrDefault(a.getInteger("column"), obj("id", 0, "name", "本期"));
                JSONObject col = cols.computeIfAbsent(c.get("id"), k -> obj("column_id", c.get("id"), "column_name", c.get("name"),
                        "column_icon", Store.img("column-" + c.get("id"), 120, 120), "magazineId", m.get("id"),
                        "key", m.get("id") + "-" + c.get("id"), "articles", new JSONArray()));
                col.getJSONArray("articles").add(obj("id", id, "title", a.get("title"), "summary", a.get("summary"),
                        "cover_url", Store.img("article-" + id + "-1", 690, 388), "display_time", a.get("date"), "column", column(r.store, c),
                        "key", m.get("id") + "-" + id, "authors", Store.intList(a, "authors").stream().map(r.store::author).collect(Collectors.toList())));
            }
            cols.values().forEach(c -> c.put("articles_count", c.getJSONArray("articles").size()));
            return data(new ArrayList<>(cols.values()));
        });
        // a locked article comes without content: the old reader then offers to subscribe
        route("GET", "/v1/articles/{id}", r -> {
            JSONObject o = article(r.store, Routes.article(r), r.user());
            if (!o.getBooleanValue("is_jurisdiction")) o.put("content", "");
            return data(o);
        });
        route("GET", "/v1/articles/{id}/visit", r -> {
            JSONObject a = Routes.article(r);
            a.put("visits", a.getIntValue("visits") + 1);
            return obj("visit_times", a.getIntValue("visits"));
        });
        route("GET", "/v1/articles/{id}/recommendations", r -> {
            JSONObject a = Routes.article(r), u = r.user();
            return data(r.store.sortedArticles(x -> x != a && !Routes.daily(r.store, x)).stream()
                    .sorted(Comparator.comparingInt(x -> -Routes.related(a, x))).limit(r.i("limit", 3))
                    .map(x -> article(r.store, x, u)).collect(Collectors.toList()));
        });

        route("GET", "/cbn-packages/{id}.zip", r -> {
            JSONObject m = r.store.magazines.get(r.id());
            if (m == null || !"magazine".equals(r.store.kind(m))) throw err(404, "未找到", "not_found");
            return Resp.file(r, "application/zip", pack(r.store, m));
        });

        // ---- authors (magazine/ui/activity/Author*) ----
        route("GET", "/v1/authors", r -> total(Store.page(r.store.authors.keySet().stream().sorted()
                .map(id -> author(r, id)).collect(Collectors.toList()), r, 10)));
        route("GET", "/v1/authors/{id}", r -> {
            if (!r.store.authors.containsKey(r.id())) throw err(404, "作者不存在", "not_found");
            return data(author(r, r.id()));
        });
        route("GET", "/v1/authors/{id}/articles", r -> total(Store.page(r.store.sortedArticles(a -> Store.list(a, "authors").contains(r.id()))
                .stream().map(a -> obj("id", a.get("id"), "title", a.get("title"), "summary", a.get("summary"),
                        "cover_url", Store.img("article-" + a.get("id") + "-1", 690, 388), "article_type", "article"))
                .collect(Collectors.toList()), r, 10)));

        // ---- a topic's or column's articles and details ----
        for (String type : new String[]{"topics", "columns"}) {
            String key = field(type);
            route("GET", "/v1/" + type + "/{id}/articles", r -> {
                JSONObject u = r.user();
                return total(Store.page(r.store.sortedArticles(a -> "column".equals(key) ? Objects.equals(a.get("column"), r.id())
                        : Store.list(a, key).contains(r.id())).stream().map(a -> article(r.store, a, u)).collect(Collectors.toList()), r, 10));
            });
            route("GET", "/v1/" + type + "/{id}", r -> {
                JSONObject t = ("columns".equals(type) ? r.store.columns : r.store.topics).get(r.id());
                if (t == null) throw err(404, "未找到", "not_found");
                return data(topic(r, t, type));
            });
        }
    }

    static JSONObject data(Object value) {
        return obj("data", value);
    }

    /** A Store.page answer with its total in the X-Total header. */
    static Resp total(JSONObject page) {
        Resp resp = Resp.json(200, obj("data", page.get("data")));
        resp.headers.put("X-Total", String.valueOf(page.getJSONObject("meta").getIntValue("total_count")));
        return resp;
    }

    /** The article field that lists a topic's or column's ids. */
    static String field(String type) {
        switch (type) {
            case "topics":
                return "topics";
            case "columns":
                return "column";
            default:
                throw err(404, "未找到", "not_found");
        }
    }

    /** An article as the V2 beans read it (a single cover URL; editor's choice comments). */
    static JSONObject article(Store s, JSONObject a, JSONObject u) {
        JSONObject o = s.article(a, u, false);
        int id = a.getInteger("id");
        o.put("cover_url", o.getString("cover_url").split(",")[0]);
        if (o.get("column") != null) o.put("column", column(s, o.getJSONObject("column")));
        o.put("editor_choice_comments", s.comments.values().stream().filter(c -> c.getIntValue("article") == id)
                .sorted(Comparator.comparingInt((JSONObject c) -> -Store.list(c, "likers").size())).limit(2)
                .map(c -> s.comment(c, u)).collect(Collectors.toList()));
        return o;
    }

    /** A magazine column with its group (seed "column_groups") as its parent column. */
    static JSONObject column(Store s, JSONObject c) {
        return obj("id", c.get("id"), "name", c.get("name"), "parent_column", columnGroup(s, c.getIntValue("id")));
    }

    /** The group (seed "column_groups") a magazine column belongs to. */
    static JSONObject columnGroup(Store s, int column) {
        JSONArray groups = s.seed.getJSONArray("column_groups");
        for (int i = 0; groups != null && i < groups.size(); i++) {
            JSONObject g = groups.getJSONObject(i);
            if (Store.intList(g, "columns").contains(column)) return obj("id", g.get("id"), "name", g.get("name"));
        }
        return obj("id", 0, "name", "栏目");
    }

    static JSONObject topic(Req r, JSONObject t, String type) {
        String key = field(type);
        int id = t.getInteger("id");
        List<JSONObject> list = r.store.sortedArticles(a -> "column".equals(key) ? Objects.equals(a.get("column"), id) : Store.list(a, key).contains(id));
        JSONObject u = r.user();
        String follow = type + "-" + id;
        return obj("id", id, "name", t.get("name"), "topic_type", Objects.toString(t.get("topic_type"), "Column"),
                "articles_count", list.size(), "illustration", Store.img(type + "-" + id, 690, 388),
                "total_read_times", list.stream().mapToInt(a -> a.getIntValue("visits")).sum(),
                "followers_count", r.store.users.values().stream().filter(x -> Store.list(x, "follows").contains(follow)).count(),
                "follow", u != null && Store.list(u, "follows").contains(follow) ? obj("id", id) : null,
                "has_latest_articles", false, "updated_articles_count", 0);
    }

    static JSONObject author(Req r, int id) {
        JSONObject o = r.store.author(id), u = r.user();
        String follow = "authors-" + id;
        o.put("articles_count", String.valueOf(o.get("articles_count")));
        o.put("followers_count", r.store.users.values().stream().filter(x -> Store.list(x, "follows").contains(follow)).count());
        o.put("follow", u != null && Store.list(u, "follows").contains(follow) ? obj("id", id) : null);
        return o;
    }

    /** Each article is a block of its own; on page 1 the top article first and the themes third. */
    static Object home(Req r) {
        Store s = r.store;
        JSONObject u = r.user();
        List<JSONObject> blocks = new ArrayList<>();
        for (JSONObject a : s.sortedArticles(a -> !Routes.daily(s, a) && !s.seriesOf.containsKey(a.getInteger("id")))) {
            JSONObject pack = s.packOf.get(a.getInteger("id"));
            String type = a.getBooleanValue("top") ? "top_article" : pack != null && "magazine".equals(s.kind(pack)) ? "magazine_article" : "normal_article";
            JSONObject block = obj("type", type, "data", List.of(article(s, a, u)));
            if (type.equals("top_article")) blocks.add(0, block);
            else blocks.add(block);
        }
        JSONArray themes = new JSONArray();
        for (JSONObject t : s.themes.values()) {
            List<Integer> ids = Store.intList(t, "articles");
            themes.add(obj("id", t.get("id"), "name", t.get("name"), "summary", t.get("summary"), "articles_count", ids.size(),
                    "illustration", Store.img("theme-" + t.get("id"), 690, 388),
                    "total_read_times", ids.stream().map(s.articles::get).filter(Objects::nonNull).mapToInt(a -> Math.max(1, String.join("", Store.list(a, "body").toJavaList(String.class)).length() / 400)).sum()));
        }
        if (!themes.isEmpty()) blocks.add(Math.min(2, blocks.size()), obj("type", "theme", "data", themes));
        return obj("data", Store.page(blocks, r, HOME_PER).get("data"));
    }

    /** Likes and favourites together; the signed-in user's own lists. */
    static Object like(Req r, boolean on) {
        JSONObject a = Routes.article(r), u = r.me();
        int id = a.getInteger("id");
        boolean had = Store.list(u, "likes").contains(id);
        for (String k : new String[]{"likes", "favorites"}) {
            Store.list(u, k).remove((Object) id);
            if (on) Store.list(u, k).add(id);
        }
        if (had != on) a.put("likes", Math.max(0, a.getIntValue("likes") + (on ? 1 : -1)));
        return obj("like_times", a.getIntValue("likes"), "is_like", on);
    }

    /**
     * An issue as the V2 beans read it, with its V2 package. The shelf asks without a token and the
     * app itself lets only members download, so the package is always named.
     */
    static JSONObject magazine(Store s, JSONObject m, JSONObject u) {
        return s.magazine(m, u).fluentPut("package_path", Store.FILES + "/cbn-packages/" + m.get("id") + ".zip");
    }

    /** The zip password the app derives (commom/utils/SecretKeyUtil): MD5 of its package name and "magazine_zip", upper case, 16 chars. */
    static String zipKey() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest("com.welderelmagazine_zip".getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
        return sb.substring(0, 16);
    }

    /**
     * The V2 offline package of an issue, encrypted with the app's zip key: a folder named after the
     * issue ("...期/") with magazine.json {data: issue}, articles.json {data: [columns with their
     * articles' full text]} and the images they name.
     */
    static byte[] pack(Store s, JSONObject m) throws Exception {
        Path tmp = Files.createTempDirectory("cbn-pack");
        try {
            Path dir = tmp.resolve(m.getString("name")), images = dir.resolve("images");
            Files.createDirectories(images);
            JSONObject issue = s.magazine(m, null);
            issue.put("image_path", "images/cover.png");
            Files.write(images.resolve("cover.png"), Media.png("magazine-" + m.get("id") + "_300x400.png"));
            Map<Object, JSONObject> cols = new LinkedHashMap<>();
            for (int id : Store.intList(m, "articles")) {
                JSONObject a = s.articles.get(id);
                if (a == null) continue;
                JSONObject c = s.columns.getOrDefault(a.getInteger("column"), obj("id", 0, "name", "本期"));
                JSONObject col = cols.computeIfAbsent(c.get("id"), k -> obj("column_id", c.get("id"), "column_name", c.get("name"),
                        "column_icon", "images/column-" + c.get("id") + ".png", "column_default_mini_icon", "images/column-" + c.get("id") + ".png",
                        "column_selected_mini_icon", "images/column-" + c.get("id") + ".png", "articles", new JSONArray()));
                Files.write(images.resolve("column-" + c.get("id") + ".png"), Media.png("column-" + c.get("id") + "_120x120.png"));
                Files.write(images.resolve("article-" + id + ".png"), Media.png("article-" + id + "-1_690x388.png"));
                JSONArray authors = new JSONArray();
                for (int au : Store.intList(a, "authors")) {
                    Files.write(images.resolve("author-" + au + ".png"), Media.png("author-" + au + "_120x120.png"));
                    authors.add(obj("id", au, "name", s.authors.getOrDefault(au, new JSONObject()).get("name"), "avatar", "images/author-" + au + ".png"));
                }
                col.getJSONArray("articles").add(obj("id", id, "title", a.get("title"), "summary", a.get("summary"),
                        "cover_url", "images/article-" + id + ".png", "display_time", a.get("date"), "authors", authors, "column", column(s, c),
                        "content", Store.html(Store.list(a, "body").toJavaList(String.class))));
            }
            cols.values().forEach(c -> c.put("articles_count", c.getJSONArray("articles").size()));
            Files.write(dir.resolve("magazine.json"), obj("data", issue).toJSONString().getBytes(StandardCharsets.UTF_8));
            Files.write(dir.resolve("articles.json"), obj("data", new ArrayList<>(cols.values())).toJSONString().getBytes(StandardCharsets.UTF_8));
            File zip = tmp.resolve("package.zip").toFile();
            ZipParameters params = new ZipParameters();
            params.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            params.setEncryptFiles(true);
            params.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            params.setPassword(zipKey());
            ZipFile zipFile = new ZipFile(zip);
            zipFile.setFileNameCharset("utf-8");
            zipFile.addFolder(dir.toFile(), params);
            return Files.readAllBytes(zip.toPath());
        } finally {
            try (var walk = Files.walk(tmp)) {
                walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            } catch (IOException ignored) {
            }
        }
    }

    /** scope=year: the years with a cover; year=Y: that year's issues; else newest issues, paged. */
    static Object magazines(Req r) {
        Store s = r.store;
        JSONObject u = r.user();
        List<JSONObject> all = s.magazines.values().stream().filter(m -> "magazine".equals(s.kind(m)))
                .sorted(Comparator.comparing((JSONObject m) -> m.getString("date")).reversed()).collect(Collectors.toList());
        if ("year".equals(r.s("scope"))) {
            TreeMap<String, JSONObject> years = new TreeMap<>(Comparator.reverseOrder());
            for (JSONObject m : all) years.putIfAbsent(m.getString("date").substring(0, 4), m);
            return data(years.entrySet().stream().map(e -> obj("title", e.getKey(),
                    "url", Store.img("magazine-" + e.getValue().get("id"), 300, 400))).collect(Collectors.toList()));
        }
        String year = r.s("year");
        if (year != null) {
            return data(all.stream().filter(m -> m.getString("date").startsWith(year)).map(m -> magazine(s, m, u)).collect(Collectors.toList()));
        }
        if ("asc".equalsIgnoreCase(r.s("order"))) Collections.reverse(all);
        return data(Store.page(all.stream().map(m -> magazine(s, m, u)).collect(Collectors.toList()), r, 10).get("data"));
    }
}
