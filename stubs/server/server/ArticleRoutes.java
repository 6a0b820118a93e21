/*
 * Part of the stand-in for the app's servers (see StubServer): what a reader does with articles
 * beyond reading them: votes, the directory of an article's magazine, subject or theme, comment
 * likes, favourites, excerpts, follows of topics (and tags), columns and authors with their
 * pages, and the read-aloud (TTS) service, which answers with a short tone (no speech synthesis).
 * Likes, favourites, follows and excerpts live on the user record; toggles answer 204, follows 200.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static server.Store.list;
import static server.Store.obj;
import static server.StubServer.Resp;
import static server.StubServer.err;
import static server.StubServer.route;

final class ArticleRoutes {
    static void register() {
        route("POST", "/v4/articles/{id}/votes", r -> {
            JSONObject u = r.me(), a = Routes.article(r);
            JSONArray votes = r.q.getJSONArray("votes");
            for (int i = 0; votes != null && i < votes.size(); i++) {
                JSONObject v = vote(r.store, votes.getJSONObject(i).getIntValue("id"));
                if (v == null || v.getIntValue("article") != a.getIntValue("id")) throw err(404, "投票不存在", "not_found");
                List<Integer> chosen = votes.getJSONObject(i).getJSONArray("vote_item_ids").toJavaList(Integer.class);
                if (chosen.isEmpty() || "simple".equals(v.getString("category")) && chosen.size() > 1) throw err(422, "请选择投票选项", "invalid");
                if (v.getJSONObject("ballots") == null) v.put("ballots", new JSONObject());
                v.getJSONObject("ballots").put(String.valueOf(u.get("id")), chosen);
                if (!list(u, "votes").contains(v.get("id"))) list(u, "votes").add(v.get("id"));
            }
            return obj("data", votes(r.store, a.getIntValue("id"), u));
        });
        // the reader's pages: the other articles of the article's magazine, subject or theme
        route("GET", "/v4/theme_subjects/theme_subject_article", r -> {
            Store s = r.store;
            int id = r.i("article_id", 0);
            JSONObject pack = s.packOf.get(id), theme = s.themeOf.get(id), u = r.user();
            JSONObject holder = pack != null ? pack : theme;
            if (holder == null) return List.of();
            return Store.intList(holder, "articles").stream().map(s.articles::get).filter(Objects::nonNull)
                    .map(a -> s.article(a, u, false)).collect(Collectors.toList());
        });
        route("GET", "/v4/articles/{id}/audio_comments", r -> Routes.comments(r, false));
        route("POST", "/v4/comments/{id}/like", r -> {
            JSONObject u = r.me(), c = r.store.comments.get(r.id());
            if (c == null) throw err(404, "评论不存在", "not_found");
            toggle(list(c, "likers"), u.getInteger("id"));
            return null;
        });
        route("POST", "/v4/articles/{id}/favorite", r -> {
            JSONObject u = r.me(), a = Routes.article(r);
            toggle(list(u, "favorites"), a.getInteger("id"));
            return null;
        });
        route("GET", "/v4/favorites", r -> {
            JSONObject u = r.me();
            boolean audio = "AudioArticle".equals(r.s("type"));
            List<Object> list = new ArrayList<>();
            JSONArray favs = list(u, "favorites");
            for (int i = favs.size() - 1; i >= 0; i--) {
                JSONObject a = r.store.articles.get(favs.getInteger(i));
                if (a == null || r.store.seriesOf.containsKey(a.getInteger("id")) != audio) continue;
                list.add(obj("id", a.get("id"), "created_at", Routes.now(), "article", r.store.article(a, u, false)));
            }
            return Store.page(list, r, 20);
        });

        // ---- excerpts: {id, article, content, comment, public, date} on the user ----
        route("GET", "/v4/excerpts", r -> {
            JSONObject u = r.me();
            List<Object> list = new ArrayList<>();
            JSONArray all = list(u, "excerpts");
            for (int i = all.size() - 1; i >= 0; i--) {
                JSONObject e = all.getJSONObject(i), a = r.store.articles.getOrDefault(e.getInteger("article"), new JSONObject());
                list.add(obj("id", e.get("id"), "article_id", e.get("article"), "article_title", a.get("title"),
                        "article_type", r.store.seriesOf.containsKey(e.getInteger("article")) ? "AudioArticle" : "Article",
                        "display_time", e.get("date"), "content", e.get("content"), "comment_content", Objects.toString(e.get("comment"), "")));
            }
            return Store.page(list, r, 20);
        });
        route("POST", "/v4/excerpts", r -> {
            JSONObject u = r.me(), in = r.q.getJSONObject("excerpt");
            if (in == null || Objects.toString(in.getString("content"), "").trim().isEmpty()) throw err(422, "摘录内容不能为空", "invalid");
            if (!r.store.articles.containsKey(in.getInteger("article_id"))) throw err(404, "文章不存在", "not_found");
            JSONObject e = obj("id", r.store.newId(), "article", in.getInteger("article_id"), "content", in.getString("content").trim(),
                    "comment", in.getString("comment_content"), "public", in.getBooleanValue("is_public"), "date", Routes.now());
            list(u, "excerpts").add(e);
            // thoughts made public are also a comment on the article, quoting the excerpt
            if (e.getBooleanValue("public") && !Objects.toString(e.get("comment"), "").trim().isEmpty()) {
                int id = r.store.newId();
                r.store.comments.put(id, obj("id", id, "article", e.get("article"), "user", u.getInteger("id"), "content", e.get("comment"),
                        "excerpt", e.get("content"), "date", e.get("date"), "likers", new JSONArray()));
            }
            return Resp.json(201, obj("id", e.get("id")));
        });
        route("POST", "/v4/excerpts/multi_destroy", r -> {
            JSONObject u = r.me();
            JSONArray gone = r.q.getJSONArray("excerpt_ids");
            if (gone == null || gone.isEmpty()) throw err(422, "请选择摘录", "invalid");
            list(u, "excerpts").removeIf(e -> gone.contains(((JSONObject) e).get("id")));
            return null;
        });

        // ---- follows: "topic-<id or tag>", "column-<id>", "author-<id>" on the user ----
        for (String kind : new String[]{"topic", "column", "author"}) {
            String path = "/v4/" + kind + "s/{id}/follow";
            route("POST", path, r -> follow(r, kind, true));
            route("DELETE", path, r -> follow(r, kind, false));
        }
        route("GET", "/v4/users/{id}/follows", r -> {
            JSONObject u = r.me();
            if (r.id() != u.getIntValue("id")) throw err(403, "无权查看", "forbidden");
            String kind = Objects.toString(r.s("follow_type"), "topic");
            List<Object> list = new ArrayList<>();
            JSONArray all = list(u, "follows");
            for (int i = all.size() - 1; i >= 0; i--) {
                String f = all.getString(i);
                if (f.startsWith(kind + "-")) list.add(followView(r, kind, f.substring(kind.length() + 1), u));
            }
            return Store.page(list, r, 20);
        });
        route("GET", "/v4/topics/{id}", r -> followView(r, "topic", r.p("id"), r.user()));
        // a child column names its parent, as the column list (SearchRoutes.column) does
        route("GET", "/v4/columns/{id}", r -> {
            JSONObject o = followView(r, "column", r.p("id"), r.user());
            JSONObject parent = r.store.columns.get(r.store.columns.get(r.id()).getInteger("parent"));
            if (parent != null) o.put("parent_column", obj("id", parent.get("id"), "name", parent.get("name")));
            return o;
        });
        route("GET", "/v4/authors/{id}", r -> followView(r, "author", r.p("id"), r.user()));
        route("GET", "/v4/authors", r -> {
            JSONObject u = r.user();
            return Store.page(r.store.authors.keySet().stream().sorted().map(id -> followView(r, "author", String.valueOf(id), u))
                    .collect(Collectors.toList()), r, 20);
        });
        for (String kind : new String[]{"topic", "column", "author"}) {
            route("GET", "/v4/" + kind + "s/{id}/articles", r -> {
                JSONObject u = r.user();
                return Store.page(r.store.sortedArticles(member(r, kind, r.p("id"))).stream().map(a -> r.store.article(a, u, false))
                        .collect(Collectors.toList()), r, 20);
            });
        }

        // ---- read aloud: the text (base64) gets a tone about as long as reading it takes ----
        route("POST", "/api/tts", r -> {
            String key = Objects.toString(r.s("key"), "").replaceAll("[^\\w-]", "");
            String text;
            try {
                text = new String(Base64.getDecoder().decode(Objects.toString(r.s("text"), "").replace(' ', '+')), "UTF-8");
            } catch (Exception e) {
                throw err(422, "文本格式错误", "invalid");
            }
            text = text.replaceAll("<[^>]*>", "").trim();
            if (key.isEmpty() || text.isEmpty()) throw err(422, "缺少朗读文本", "invalid");
            // about five characters a second, at most ten seconds
            return obj("data", Store.FILES + "/tts/" + key + "-" + Math.min(10, Math.max(1, text.length() / 5)) + ".wav");
        });
        route("GET", "/tts/{key}-{seconds}.wav", r -> Resp.file(r, "audio/wav",
                Media.wav(Math.min(10, Integer.parseInt(r.p("seconds").replaceAll("\\D", "0"))), r.p("key").hashCode())));
    }

    static void toggle(JSONArray list, Object id) {
        if (!list.remove(id)) list.add(id);
    }

    static JSONObject vote(Store s, int id) {
        JSONArray all = s.seed.getJSONArray("votes");
        for (int i = 0; all != null && i < all.size(); i++) if (all.getJSONObject(i).getIntValue("id") == id) return all.getJSONObject(i);
        return null;
    }

    /** The article's votes as VotesBean reads them, with counts, percents and the user's choice. */
    static JSONArray votes(Store s, int article, JSONObject u) {
        JSONArray out = new JSONArray(), all = s.seed.getJSONArray("votes");
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject v = all.getJSONObject(i);
            if (v.getIntValue("article") != article) continue;
            JSONObject ballots = v.getJSONObject("ballots") == null ? new JSONObject() : v.getJSONObject("ballots");
            List<?> mine = u == null ? null : ballots.getJSONArray(String.valueOf(u.get("id")));
            JSONArray items = new JSONArray();
            for (int j = 0; j < list(v, "items").size(); j++) {
                JSONObject it = list(v, "items").getJSONObject(j);
                long n = ballots.values().stream().filter(b -> ((List<?>) b).contains(it.get("id"))).count();
                items.add(obj("id", it.get("id"), "title", it.get("title"), "summary", "", "cover_url", "", "vote_times", n,
                        "percent", ballots.isEmpty() ? 0 : Math.round(100.0 * n / ballots.size()), "is_selected", mine != null && mine.contains(it.get("id"))));
            }
            out.add(obj("id", v.get("id"), "category", v.get("category"), "title", v.get("title"), "vote_times", ballots.size(),
                    "is_done", mine != null, "vote_items", items));
        }
        return out;
    }

    /** A topic by id or name; a plain tag (no topic of that name) stands as itself. */
    static String key(Req r, String kind, String id) {
        if (!kind.equals("topic")) {
            Map<Integer, JSONObject> m = kind.equals("column") ? r.store.columns : r.store.authors;
            try {
                if (m.containsKey(Integer.parseInt(id))) return id;
            } catch (NumberFormatException ignored) {
            }
            throw err(404, "未找到", "not_found");
        }
        for (JSONObject t : r.store.topics.values()) if (id.equals(t.getString("id")) || id.equals(t.getString("name"))) return t.getString("id");
        if (r.store.articles.values().stream().noneMatch(a -> list(a, "tags").contains(id))) throw err(404, "未找到", "not_found");
        return id;
    }

    static Predicate<JSONObject> member(Req r, String kind, String id) {
        String k = key(r, kind, id);
        if (kind.equals("column")) return a -> k.equals(a.getString("column"));
        if (kind.equals("author")) return a -> list(a, "authors").contains(Integer.parseInt(k));
        JSONObject t = k.matches("\\d+") ? r.store.topics.get(Integer.parseInt(k)) : null;
        return t == null ? a -> list(a, "tags").contains(k) : a -> list(a, "topics").contains(t.getInteger("id")) || list(a, "tags").contains(t.getString("name"));
    }

    static Object follow(Req r, String kind, boolean on) {
        JSONObject u = r.me();
        String f = kind + "-" + key(r, kind, r.p("id"));
        JSONArray list = list(u, "follows");
        if (on && !list.contains(f)) list.add(f);
        if (!on) list.remove(f);
        // 200 with a body: the app counts only onSuccess (and a 200) as done, not a 204
        return followView(r, kind, r.p("id"), u);
    }

    /** FollowBean / AuthorsBean: the "follow" key is there only when the user follows it. */
    static JSONObject followView(Req r, String kind, String id, JSONObject u) {
        String k = key(r, kind, id), f = kind + "-" + k;
        JSONObject rec = kind.equals("author") ? r.store.authors.get(Integer.parseInt(k)) : kind.equals("column")
                ? r.store.columns.get(Integer.parseInt(k)) : k.matches("\\d+") ? r.store.topics.get(Integer.parseInt(k)) : null;
        String name = rec == null ? k : rec.getString("name");
        JSONObject o = obj("id", k.matches("\\d+") ? Integer.parseInt(k) : 0, "name", name, "topic_type", kind.equals("topic") ? "Topic" : kind,
                "summary", rec == null ? "标签：" + name : Objects.toString(rec.get("introduction"), Objects.toString(rec.get("summary"), name)),
                "introduction", rec == null ? "" : rec.get("introduction"), "avatar", Store.img(kind + "-" + k, 120, 120),
                "articles_count", r.store.count(member(r, kind, k)),
                "followers_count", r.store.users.values().stream().filter(x -> list(x, "follows").contains(f)).count(),
                "updated_articles_count", 0, "has_latest_articles", false, "created_at", Routes.now());
        if (u != null && list(u, "follows").contains(f)) o.put("follow", obj("id", u.get("id"), "created_at", Routes.now()));
        return o;
    }
}
