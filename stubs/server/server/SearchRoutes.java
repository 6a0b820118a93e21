/*
 * Part of the stand-in for the app's servers (see StubServer): search and the "browse all" lists of
 * the search screens. Hot words are the tags of the most visited articles; a search finds the
 * seeded items whose titles, names, summaries or bodies hold every word of the query.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static server.Store.obj;
import static server.StubServer.route;

final class SearchRoutes {
    static void register() {
        route("GET", "/v4/hotwords", r -> {
            Map<String, Integer> visits = new HashMap<>();
            for (JSONObject a : r.store.articles.values()) {
                for (Object t : Store.list(a, "tags")) visits.merge((String) t, a.getIntValue("visits"), Integer::sum);
            }
            return visits.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .limit(8).map(Map.Entry::getKey).collect(Collectors.toList());
        });
        route("GET", "/v4/pg_search_documents", r -> {
            String type = Objects.toString(r.s("query_type"), "article");
            List<String> words = Arrays.stream(Objects.toString(r.s("query"), "").trim().split("\\s+"))
                    .filter(w -> !w.isEmpty()).collect(Collectors.toList());
            List<JSONObject> hits = new ArrayList<>();
            // an empty query finds nothing
            for (Map.Entry<String, JSONObject> e : words.isEmpty() ? List.<Map.Entry<String, JSONObject>>of() : items(r, type)) {
                if (words.stream().allMatch(e.getKey()::contains)) {
                    JSONObject c = e.getValue();
                    hits.add(obj("searchable_type", type, "searchable_id", c.get("id"), "content", c));
                }
            }
            return Store.page(hits, r, 20);
        });
        route("GET", "/v4/topics", r -> Store.page(r.store.topics.values().stream()
                .map(t -> topic(r, t)).collect(Collectors.toList()), r, 20));
        route("GET", "/v4/columns", r -> obj("data", obj("parent_columns", r.store.columns.values().stream()
                .filter(c -> c.get("parent") == null).map(c -> column(r, c).fluentPut("child_columns", r.store.columns.values().stream()
                        .filter(x -> c.get("id").equals(x.get("parent"))).map(x -> column(r, x)).collect(Collectors.toList())))
                .collect(Collectors.toList()))));
        route("GET", "/v4/theme_subjects", r -> Store.page(singles(r).values().stream().collect(Collectors.toList()), r, 20));
        route("GET", "/v4/article_alls", r -> {
            JSONObject u = r.user();
            return Store.page(r.store.sortedArticles(a -> r.store.seriesOf.containsKey(a.getInteger("id"))).stream()
                    .map(a -> r.store.article(a, u, false)).collect(Collectors.toList()), r, 20);
        });
    }

    /** The searchable items of one type, each under the text that a query is matched against. */
    static List<Map.Entry<String, JSONObject>> items(Req r, String type) {
        Store s = r.store;
        JSONObject u = r.user();
        Function<JSONObject, String> text = a -> a.getString("title") + " " + a.getString("summary") + " " + String.join(" ", Store.list(a, "body").toJavaList(String.class));
        Stream<Map.Entry<String, JSONObject>> out = switch (type) {
            case "topic" -> s.topics.values().stream().map(t -> Map.entry(t.getString("name"), topic(r, t)));
            case "column" -> s.columns.values().stream().map(c -> Map.entry(c.getString("name"), column(r, c)));
            case "subject" -> singles(r).entrySet().stream().map(e -> Map.entry(e.getKey(), e.getValue()));
            case "audio", "article" -> s.sortedArticles(a -> s.seriesOf.containsKey(a.getInteger("id")) == type.equals("audio")).stream()
                    .map(a -> Map.entry(text.apply(a), s.article(a, u, false)));
            default -> Stream.empty();
        };
        return out.collect(Collectors.toList());
    }

    static String key(String kind, Object id) {
        return kind + "-" + id;
    }

    /** A follow is kept in the user's "follows" as "topic-<id>" or "column-<id>"; "follow" is present only then. */
    static JSONObject followed(Req r, JSONObject o, String kind) {
        JSONObject u = r.user();
        if (u != null && Store.list(u, "follows").contains(key(kind, o.get("id")))) o.put("follow", obj("id", o.get("id")));
        return o;
    }

    static JSONObject topic(Req r, JSONObject t) {
        Object id = t.get("id");
        return followed(r, obj("id", id, "name", t.get("name"), "topic_type", t.get("topic_type"),
                "articles_count", r.store.count(a -> Store.list(a, "topics").contains(id)), "followers_count", followers(r, "topic", id)), "topic");
    }

    static JSONObject column(Req r, JSONObject c) {
        Object id = c.get("id");
        JSONObject parent = r.store.columns.get(c.getInteger("parent"));
        JSONObject o = obj("id", id, "name", c.get("name"), "icon", Store.img("column-" + id, 60, 60),
                "articles_count", r.store.count(a -> id.equals(a.get("column"))), "followers_count", followers(r, "column", id));
        if (parent != null) o.put("parent_column", obj("id", parent.get("id"), "name", parent.get("name")));
        return followed(r, o, "column");
    }

    static long followers(Req r, String kind, Object id) {
        return r.store.users.values().stream().filter(u -> Store.list(u, "follows").contains(key(kind, id))).count();
    }

    /** Books (subjects) and themes, newest first, under their names, summaries and article titles. */
    static Map<String, JSONObject> singles(Req r) {
        Store s = r.store;
        JSONObject u = r.user();
        Map<String, JSONObject> out = new LinkedHashMap<>();
        List<JSONObject> packs = new ArrayList<>(s.magazines.values());
        packs.removeIf(m -> !"subject".equals(s.kind(m)));
        packs.addAll(s.themes.values());
        packs.sort(Comparator.comparing((JSONObject m) -> Objects.toString(m.getString("date"), "")).reversed());
        for (JSONObject m : packs) {
            boolean theme = s.themes.get(m.getInteger("id")) == m;
            String titles = Store.intList(m, "articles").stream().map(s.articles::get).filter(Objects::nonNull)
                    .map(a -> a.getString("title")).collect(Collectors.joining(" "));
            out.put(m.getString("name") + " " + m.getString("summary") + " " + titles, obj("id", m.get("id"),
                    "type", theme ? "Theme" : m.get("type"), "name", m.get("name"), "summary", m.get("summary"),
                    "cover_url", Store.img((theme ? "theme-" : "magazine-") + m.get("id"), 300, 400),
                    "articles_count", Store.list(m, "articles").size(), "price", Objects.toString(m.get("price"), "0"),
                    "vip_price", Objects.toString(m.get("vip_price"), "0"), "is_jurisdiction", theme || s.entitled(m, u)));
        }
        return out;
    }
}
