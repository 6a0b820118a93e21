/*
 * Part of the stand-in for the app's servers (see StubServer): the audio endpoints beyond the audio
 * tab's lists in Routes: a series with its programmes, the playlist around an episode, audio
 * comments, and the audio products and orders. An order is kept unpaid: payment is only the
 * billing stand-in's answer, which is "not paid".
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.*;
import java.util.stream.Collectors;

import static server.Store.obj;
import static server.StubServer.err;
import static server.StubServer.route;

final class AudioRoutes {

    static void register() {
        route("GET", "/v4/audio_series", r -> {
            JSONObject s = series(r.store, r.i("id", 0));
            return obj("data", List.of(withArticles(r, s)));
        });
        route("GET", "/v4/audio/audio_articles", r -> {
            JSONObject a = r.store.articles.get(r.i("article_id", 0)), s = a == null ? null : r.store.seriesOf.get(a.getInteger("id"));
            if (s == null) throw err(404, "音频不存在", "not_found");
            MineRoutes.lastRead(r, a);
            return List.of(withArticles(r, s));
        });
        // an episode's comments, or (the series page's tab) those on all episodes of the series with that id
        route("GET", "/v4/articles/{id}/audio_comments", r -> {
            if (r.store.articles.containsKey(r.id())) return Routes.comments(r, false);
            List<Integer> episodes = Store.intList(series(r.store, r.id()), "articles");
            JSONObject u = r.user();
            return Store.page(r.store.comments.values().stream().filter(c -> episodes.contains(c.getInteger("article")))
                    .sorted(Comparator.comparing((JSONObject c) -> c.getString("date")).reversed())
                    .map(c -> r.store.comment(c, u)).collect(Collectors.toList()), r, 20);
        });
        // one product: the series the id (a series, or with audio_type=Article an episode) belongs to
        route("GET", "/v4/article_orders/get_products", r -> {
            JSONObject s;
            if ("Article".equals(r.s("audio_type"))) {
                s = r.store.seriesOf.get(Routes.article(asId(r, "id")).getInteger("id"));
                if (s == null) throw err(404, "音频不存在", "not_found");
            } else {
                s = series(r.store, r.i("id", 0));
            }
            boolean vip = r.user() != null && Store.isVip(r.user());
            return List.of(obj("name", "audio-" + s.get("id"), "description", "音频专辑《" + s.get("name") + "》", "order_type", "season",
                    "price", vip ? s.getString("vip_price") : s.getString("price"), "original_price", s.getString("price")));
        });
        // the player's fixed default cover on the images host
        route("GET", "/ios_head_{stamp}", r -> StubServer.Resp.file(r, "image/png", Media.png("ios_head_" + r.p("stamp"))));
    }

    static Req asId(Req r, String key) {
        r.p.put("id", Objects.toString(r.s(key), ""));
        return r;
    }

    static JSONObject series(Store s, int id) {
        JSONObject x = s.series.get(id);
        if (x == null) throw err(404, "专辑不存在", "not_found");
        return x;
    }

    /** The series with its episodes, oldest first, and the prices its page shows. */
    static JSONObject withArticles(Req r, JSONObject s) {
        JSONObject u = r.user();
        List<JSONObject> list = Store.intList(s, "articles").stream().map(r.store.articles::get).filter(Objects::nonNull)
                .sorted(Comparator.comparing((JSONObject a) -> a.getString("date"))).map(a -> r.store.article(a, u, false))
                .collect(Collectors.toList());
        boolean vip = u != null && Store.isVip(u);
        return r.store.seriesView(s, u).fluentPut("price", vip ? s.getString("vip_price") : s.getString("price"))
                .fluentPut("original_price", s.getString("price")).fluentPut("articles", list);
    }
}
