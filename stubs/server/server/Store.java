/*
 * Part of the stand-in for the app's servers (see StubServer): the one in-memory store behind all
 * hosts, seeded from stubs/seed.json, and the JSON views the endpoints answer with. Counts, rights
 * and lists are worked out from the records; covers, audio and packages are URLs on
 * files.magazine.example that Media makes on request.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    public static final String FILES = "https://files.magazine.example";

    private final String seedPath;
    private final SecureRandom random = new SecureRandom();
    public JSONObject seed;
    public final Map<Integer, JSONObject> users = new LinkedHashMap<>(), articles = new LinkedHashMap<>(),
            authors = new HashMap<>(), columns = new HashMap<>(), topics = new HashMap<>(),
            magazines = new LinkedHashMap<>(), themes = new LinkedHashMap<>(), series = new LinkedHashMap<>(),
            comments = new LinkedHashMap<>();
    /** Article id to the magazine or subject, the audio series, or the theme that lists it. */
    final Map<Integer, JSONObject> packOf = new HashMap<>(), seriesOf = new HashMap<>(), themeOf = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Phone to {code, expiry millis}. */
    final Map<String, Object[]> sms = new HashMap<>();
    /** Phones whose SMS code was checked for one registration or reset (weekly version). */
    final Set<String> verified = new HashSet<>();
    private int nextId;

    Store(String seedPath) {
        this.seedPath = seedPath;
        load();
    }

    /** (Re)reads the seed file, dropping all that was posted, signed in or sent since. */
    public void load() {
        try {
            seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read seed " + Paths.get(seedPath).toAbsolutePath(), e);
        }
        nextId = 10000;
        tokens.clear();
        sms.clear();
        verified.clear();
        index("users", users);
        index("articles", articles);
        index("authors", authors);
        index("columns", columns);
        index("topics", topics);
        index("magazines", magazines);
        index("themes", themes);
        index("series", series);
        index("comments", comments);
        for (Map<Integer, JSONObject> m : List.of(packOf, seriesOf, themeOf)) m.clear();
        magazines.values().forEach(m -> intList(m, "articles").forEach(a -> packOf.put(a, m)));
        series.values().forEach(s -> intList(s, "articles").forEach(a -> seriesOf.put(a, s)));
        themes.values().forEach(t -> intList(t, "articles").forEach(a -> themeOf.put(a, t)));
    }

    private void index(String key, Map<Integer, JSONObject> map) {
        map.clear();
        JSONArray arr = seed.getJSONArray(key);
        for (int i = 0; arr != null && i < arr.size(); i++) map.put(arr.getJSONObject(i).getInteger("id"), arr.getJSONObject(i));
    }

    public int newId() {
        return ++nextId;
    }

    /** An ordered object from key, value, key, value... */
    public static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The list under key, created empty when missing (so it can be added to). */
    public static JSONArray list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) o.put(key, a = new JSONArray());
        return a;
    }

    static List<Integer> intList(JSONObject o, String key) {
        return list(o, key).toJavaList(Integer.class);
    }

    static double num(JSONObject o, String key) {
        try {
            return Double.parseDouble(o.getString(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static String img(String name, int w, int h) {
        return FILES + "/img/" + name + "_" + w + "x" + h + ".png";
    }

    long count(Predicate<JSONObject> p) {
        return articles.values().stream().filter(p).count();
    }

    List<JSONObject> sortedArticles(Predicate<JSONObject> filter) {
        return articles.values().stream().filter(filter)
                .sorted(Comparator.comparing((JSONObject a) -> a.getString("date")).reversed()).collect(Collectors.toList());
    }

    // ---- users, tokens, SMS codes ----

    public JSONObject userByPhone(String phone) {
        return users.values().stream().filter(u -> u.getString("login_name").equals(phone)).findFirst().orElse(null);
    }

    public JSONObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A member while one of the expiry dates is today or later. */
    public static boolean isVip(JSONObject u) {
        String today = LocalDate.now().toString();
        return Arrays.stream(new String[]{u.getString("read_pro_expired_at"), u.getString("read_ability_expired_at")})
                .anyMatch(d -> d != null && d.length() >= 10 && d.substring(0, 10).compareTo(today) >= 0);
    }

    /** A new phone-only account, as the first SMS sign-in of an unknown number makes. */
    public JSONObject register(String phone) {
        int id = newId();
        JSONObject u = obj("id", id, "login_name", phone, "nickname", "用户" + phone.substring(phone.length() - 4),
                "yicai_user_id", String.valueOf(800000 + id));
        users.put(id, u);
        return u;
    }

    /** Issues a fresh token for the user and answers with the user record. */
    public JSONObject signIn(JSONObject u, JSONObject request) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 4; i++) token.append(String.format("%08x", random.nextInt()));
        tokens.put(token.toString(), u.getInteger("id"));
        if (request.get("device") != null) u.put("device", request.get("device"));
        return userView(u, token.toString());
    }

    public JSONObject userView(JSONObject u, String token) {
        JSONObject o = obj("id", u.getInteger("id"), "name", u.getString("nickname"));
        for (String k : new String[]{"login_name", "nickname", "yicai_user_id", "read_ability_expired_at",
                "read_pro_expired_at", "qq_ID", "weibo_ID", "webchat_ID", "anonymous_ID"}) {
            o.put(k, u.getString(k) == null ? "" : u.getString(k));
        }
        o.put("avatar", u.getString("avatar") != null ? u.getString("avatar") : img("avatar-" + u.get("id"), 120, 120));
        return o.fluentPut("has_read_ability", isVip(u)).fluentPut("token", token).fluentPut("warning_message", "");
    }

    /** Makes, keeps (5 minutes) and logs a six-digit code for the phone. */
    public void sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(phone, new Object[]{code, System.currentTimeMillis() + 5 * 60_000});
        System.out.println("[stub-server] SMS to " + phone + ": verification code " + code);
    }

    public synchronized String smsCode(String phone) {
        Object[] c = sms.get(phone);
        return c == null ? null : (String) c[0];
    }

    /** True when the code is the phone's live one; a right code is used up. */
    public boolean useSms(String phone, String code) {
        Object[] c = sms.get(phone);
        if (c == null || code == null || (long) c[1] < System.currentTimeMillis() || !c[0].equals(code.trim())) return false;
        sms.remove(phone);
        return true;
    }

    // ---- rights ----

    /** The magazine, subject or audio series an article is sold in, or null. */
    JSONObject seller(JSONObject a) {
        JSONObject c = packOf.get(a.getInteger("id"));
        return c != null ? c : seriesOf.get(a.getInteger("id"));
    }

    /** Free, bought ("<kind>-<id>" in the user's purchases), or in membership (vip_price 0). */
    public boolean entitled(JSONObject seller, JSONObject u) {
        if (seller == null || num(seller, "price") == 0) return true;
        if (u == null) return false;
        return list(u, "purchases").contains(kind(seller) + "-" + seller.get("id")) || isVip(u) && num(seller, "vip_price") == 0;
    }

    /** A book's trial chapters: its first "trial" articles (1 unless the seed says), readable by all. */
    static int trials(JSONObject book) {
        return Math.min(list(book, "articles").size(), book.getIntValue("trial") > 0 ? book.getIntValue("trial") : 1);
    }

    /** "magazine", "subject" or "audio". */
    String kind(JSONObject seller) {
        return series.get(seller.getInteger("id")) == seller ? "audio" : seller.getString("type").toLowerCase(Locale.ROOT);
    }

    // ---- views ----

    static String html(List<String> paragraphs) {
        return paragraphs.stream().map(p -> "<p>" + p + "</p>").collect(Collectors.joining());
    }

    /**
     * An article as the app's article beans read it; without rights (a book's trial chapters need
     * none) it has no content. coverList: cover_url is a list (home feed) instead of a comma-joined string.
     */
    public JSONObject article(JSONObject a, JSONObject u, boolean coverList) {
        int id = a.getInteger("id");
        JSONObject seller = seller(a), pack = packOf.get(id), ser = seriesOf.get(id), theme = themeOf.get(id), col = columns.get(a.getInteger("column"));
        boolean ok = entitled(seller, u) || pack != null && "subject".equals(kind(pack)) && intList(pack, "articles").indexOf(id) < trials(pack);
        List<String> body = list(a, "body").toJavaList(String.class);
        List<String> shown = ok ? body : List.of();
        int words = String.join("", body).length();
        List<String> covers = new ArrayList<>();
        for (int i = 1; i <= Math.max(1, a.getIntValue("covers")); i++) covers.add(img("article-" + id + "-" + i, 690, 388));
        JSONObject o = obj("id", id, "title", a.get("title"), "summary", a.get("summary"), "content", html(shown),
                "random_content", String.join("", shown), "display_time", a.get("date"), "publish_date", a.getString("date").substring(0, 10),
                "word_times", String.valueOf(words), "read_time", Math.max(1, (words + 399) / 400),
                "visit_times", a.getIntValue("visits"), "like_times", a.getIntValue("likes"),
                "favorite_times", users.values().stream().filter(x -> list(x, "favorites").contains(id)).count(),
                "comment_times", comments.values().stream().filter(c -> c.getIntValue("article") == id).count(),
                "is_like", u != null && list(u, "likes").contains(id), "is_favorited", u != null && list(u, "favorites").contains(id),
                "is_jurisdiction", ok, "is_translate", String.valueOf(ser == null), "share_url", FILES + "/share/articles/" + id + ".html",
                "cover_url", coverList ? covers : String.join(",", covers),
                "authors", intList(a, "authors").stream().map(this::author).collect(Collectors.toList()),
                "topics", intList(a, "topics").stream().map(topics::get).filter(Objects::nonNull).map(t -> obj("id", t.get("id"),
                        "name", t.get("name"), "topic_type", t.get("topic_type"), "articles_count", count(x -> list(x, "topics").contains(t.get("id")))))
                        .collect(Collectors.toList()),
                "really_tags", list(a, "tags"), "votes", ArticleRoutes.votes(this, id, u),
                "article_type", pack != null ? kind(pack) : ser != null ? "audio" : "article");
        if (col != null) o.put("column", obj("id", col.get("id"), "name", col.get("name"), "articles_count", count(x -> col.get("id").equals(x.get("column")))));
        if (seller != null) o.fluentPut("price", seller.getString("price")).put("vip_price", seller.getString("vip_price"));
        if (pack != null && "magazine".equals(kind(pack))) o.put("magazine", magazine(pack, u));
        if (pack != null && "subject".equals(kind(pack))) {
            o.put("subject", obj("id", pack.get("id"), "name", pack.get("name"), "summary", pack.get("summary"),
                    "cover_url", img("magazine-" + pack.get("id"), 300, 400), "display_time", pack.getString("date") + "T08:00:00.000+08:00",
                    "price", num(pack, "price"), "vip_price", num(pack, "vip_price"), "share_url", FILES + "/share/magazines/" + pack.get("id") + ".html"));
        }
        if (theme != null) o.put("themes", List.of(obj("id", theme.get("id"), "name", theme.get("name"))));
        if (ser != null) {
            o.putAll(obj("audio_url", FILES + "/audio/" + id + ".wav", "audio_duration", a.getIntValue("duration"),
                    "free_duration", ser.getIntValue("free_duration"), "probation", !ok, "audio_type", ser.get("audio_type"),
                    "audio_id", ser.getString("id"), "audio_serie_id", ser.getString("id"), "audio_title", ser.get("name"),
                    "parent_type", "AudioSerie", "sound", obj("id", ser.get("id"), "audio_type", ser.get("audio_type")),
                    "audioserie_cover_url", img("series-" + ser.get("id"), 300, 300), "audioserie_name", ser.get("name"),
                    "audioserie_id", ser.get("id"), "month", a.getString("date").substring(5, 7)));
        }
        return o;
    }

    JSONObject author(int id) {
        JSONObject a = authors.getOrDefault(id, new JSONObject());
        return obj("id", id, "name", a.getString("name"), "introduction", a.getString("introduction"),
                "avatar", img("author-" + id, 120, 120), "articles_count", count(x -> list(x, "authors").contains(id)));
    }

    /** A magazine or subject as MagazineBean reads it; the package only with rights. */
    public JSONObject magazine(JSONObject m, JSONObject u) {
        String date = m.getString("date");
        boolean ok = entitled(m, u);
        return obj("id", m.getInteger("id"), "type", m.get("type"), "name", m.get("name"), "listing_name", m.get("name"),
                "summary", m.get("summary"), "cover_url", img("magazine-" + m.get("id"), 300, 400), "cover_gif_url", "",
                "display_time", date + "T08:00:00.000+08:00", "maga_all_number", m.getIntValue("maga_all_number"),
                "maga_year_number", m.getIntValue("maga_year_number"), "maga_year", Integer.parseInt(date.substring(0, 4)),
                "maga_month", Integer.parseInt(date.substring(5, 7)), "maga_day", Integer.parseInt(date.substring(8, 10)),
                "price", m.get("price"), "vip_price", m.get("vip_price"), "articles_count", list(m, "articles").size(),
                "is_jurisdiction", ok, "package_path", ok ? FILES + "/packages/" + kind(m) + "-" + m.get("id") + ".zip" : "", "pdf_url", "");
    }

    /** An audio series as the audio tab's list reads it. */
    public JSONObject seriesView(JSONObject s, JSONObject u) {
        return obj("id", s.getInteger("id"), "name", s.get("name"), "summary", s.get("summary"), "content", "<p>" + s.get("summary") + "</p>",
                "audio_type", s.get("audio_type"), "cover_url", img("series-" + s.get("id"), 300, 300),
                "cover_url_chang", img("series-" + s.get("id") + "-wide", 690, 300), "articles_count", list(s, "articles").size(),
                "visit_times", intList(s, "articles").stream().map(articles::get).filter(Objects::nonNull).mapToInt(a -> a.getIntValue("visits")).sum(),
                "price", s.get("price"), "vip_price", s.get("vip_price"), "is_jurisdiction", entitled(s, u));
    }

    public JSONObject comment(JSONObject c, JSONObject u) {
        JSONObject by = users.get(c.getInteger("user"));
        return obj("id", c.getInteger("id"), "content", c.get("content"), "excerpt_content", Objects.toString(c.get("excerpt"), ""),
                "display_time", c.get("date"), "like_times", list(c, "likers").size(),
                "is_like", u != null && list(c, "likers").contains(u.getInteger("id")),
                "user", by == null ? null : obj("id", by.get("id"), "nickname", by.get("nickname"), "avatar", userView(by, null).get("avatar")));
    }

    /** {data: one page of the list, meta: {total_count, total_pages, current_page, next_page}}. */
    public static JSONObject page(List<?> all, Req r, int defaultPer) {
        int per = Math.max(1, r.i("per", r.i("per_page", defaultPer))), page = Math.max(1, r.i("page", 1));
        int from = Math.min(all.size(), (page - 1) * per), pages = (all.size() + per - 1) / per;
        return obj("data", all.subList(from, Math.min(all.size(), from + per)), "meta", obj("total_count", all.size(),
                "total_pages", pages, "current_page", page, "next_page", page < pages ? page + 1 : 0));
    }
}
