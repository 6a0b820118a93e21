/*
 * Part of the stand-in for the app's servers (see StubServer): the oldest (weekly) version's
 * "/v/*_api" endpoints and its encrypted packages, from the seed's "weekly" key. Issue and article
 * packages are zips built here with zip4j (AES), under the password the app's WeeklyUtil derives
 * for the package's id (an issue's holds its chapters as the SQLite file the reader queries, made with
 * Android's SQLiteDatabase: Robolectric's, in the tests' JVM); posted comments are kept in the store.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import android.database.sqlite.SQLiteDatabase;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static server.Store.obj;
import static server.StubServer.Resp;
import static server.StubServer.err;
import static server.StubServer.route;

final class WeeklyRoutes {
    static JSONObject weekly(Req r) {
        return r.store.seed.getJSONObject("weekly");
    }

    static List<JSONObject> chapters(Req r, Predicate<JSONObject> p) {
        return weekly(r).getJSONArray("chapters").toJavaList(JSONObject.class).stream().filter(p).collect(Collectors.toList());
    }

    static JSONObject chapter(Req r, String id) {
        return chapters(r, c -> c.getString("chapt_id").equals(id)).stream().findFirst()
                .orElseThrow(() -> err(404, "文章不存在", "not_found"));
    }

    static JSONObject issue(Req r, String id) {
        for (Object o : weekly(r).getJSONArray("issues")) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        throw err(404, "期刊不存在", "not_found");
    }

    /** A chapter as the lists show it: ids, titles and its cover in each size. */
    static JSONObject listItem(JSONObject c, boolean auth) {
        String cover = "weekly_" + c.getString("chapt_id");
        return obj("chapt_id", c.get("chapt_id"), "id", c.get("chapt_id"), "issue_id", c.get("issue_id"),
                "column_id", c.get("column_id"), "category_name", c.get("category_name"), "lanmu_name", c.get("category_name"),
                "chapt_title", c.get("chapt_title"), "chapt_brief", c.get("chapt_brief"), "click_count", "0",
                "comm_count", "0", "if_pic", "1", "hasAuth", auth ? "1" : "0", "is_ad", "0", "type", "0",
                "image", Store.img(cover, 640, 360), "mini_image", Store.img(cover, 200, 150),
                "imgurl_big2", Store.img(cover, 640, 360), "imgurl_mini", Store.img(cover, 200, 150),
                "cover_img_big", Store.img(cover, 640, 360), "cover_img_bigc", Store.img(cover, 640, 360),
                "cover_img_bmini2", Store.img(cover, 320, 180), "cover_img_mini", Store.img(cover, 200, 150),
                "cover_img_smini", Store.img(cover, 120, 90), "cover_img_orig", Store.img(cover, 1280, 720));
    }

    static JSONObject info(JSONObject c) {
        return c == null ? null : obj("chapt_id", c.get("chapt_id"), "issue_id", c.get("issue_id"), "chapt_title", c.get("chapt_title"),
                "chapt_brief", c.get("chapt_brief"), "category_name", c.get("category_name"), "if_pic", "1",
                "chapt_pic_url", Store.img("weekly_" + c.getString("chapt_id"), 640, 360));
    }

    /** The article package's text: the chapter, its authors, paragraphs, neighbours and related chapters. */
    static String articleJson(Req r, JSONObject c) {
        List<JSONObject> all = chapters(r, x -> true);
        int i = all.indexOf(c);
        JSONArray blocks = new JSONArray();
        for (Object t : c.getJSONArray("text")) blocks.add(obj("id", String.valueOf(blocks.size() + 1), "type", "text", "content", t));
        JSONObject a = obj("result", "true", "if_can_read", "1", "chapt_id", c.get("chapt_id"),
                "author_list", List.of(obj("id", "1", "reporter_name", c.get("author"), "resume", "", "is_trainee", "0", "state", "1", "cover_url", "")),
                "block_list", blocks, "chapt_info", info(c),
                "RelatedNews", all.stream().filter(x -> x != c).limit(4).map(x -> listItem(x, true)).collect(Collectors.toList()));
        if (i > 0) a.put("prev_info", info(all.get(i - 1)));
        if (i < all.size() - 1) a.put("next_info", info(all.get(i + 1)));
        return a.toJSONString();
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** The password the app derives for a package id (its own WeeklyUtil.getWeeklyPass). */
    static String password(String id) throws Exception {
        return (String) Class.forName("com.welderel.util.WeeklyUtil").getMethod("getWeeklyPass", String.class).invoke(null, id);
    }

    /** The issue's chapters as the reader queries them: an SQLite file with chapt_list (chapt_id, content_json). */
    static byte[] chapterDb(Req r, String issue) throws Exception {
        File file = Files.createTempFile("chapt_" + issue, ".sqlite3").toFile();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        try {
            db.execSQL("CREATE TABLE chapt_list (chapt_id TEXT, content_json TEXT)");
            for (JSONObject c : chapters(r, c -> c.getString("issue_id").equals(issue))) {
                db.execSQL("INSERT INTO chapt_list (chapt_id, content_json) VALUES (?, ?)",
                        new Object[]{c.getString("chapt_id"), articleJson(r, c)});
            }
        } finally {
            db.close();
        }
        try {
            return Files.readAllBytes(file.toPath());
        } finally {
            file.delete();
        }
    }

    /** A zip of the named files, AES-encrypted under the id's password. */
    static byte[] pack(String id, Map<String, byte[]> files) throws Exception {
        File dir = Files.createTempDirectory("weekly").toFile();
        File zip = new File(dir, id + ".zip");
        try {
            ZipFile zf = new ZipFile(zip);
            for (Map.Entry<String, byte[]> e : files.entrySet()) {
                ZipParameters p = new ZipParameters();
                p.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                p.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                p.setEncryptFiles(true);
                p.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
                p.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
                p.setPassword(password(id));
                p.setFileNameInZip(e.getKey());
                p.setSourceExternalStream(true);
                zf.addStream(new ByteArrayInputStream(e.getValue()), p);
            }
            return Files.readAllBytes(zip.toPath());
        } finally {
            zip.delete();
            dir.delete();
        }
    }

    /** The user a weekly request names, when the password (plain, or its MD5 when md5 is set) matches. */
    static JSONObject user(Req r, String name, String pwd, boolean md5) throws Exception {
        JSONObject u = name == null ? null : r.store.userByPhone(name);
        if (u == null || pwd == null) return null;
        String want = u.getString("password");
        return (md5 ? md5(want) : want).equals(pwd) ? u : null;
    }

    static void register() {
        route("GET", "/v/issues_api", r -> {
            int after = r.i("id", 0);
            JSONArray list = new JSONArray();
            for (Object o : weekly(r).getJSONArray("issues")) {
                JSONObject i = (JSONObject) o;
                if (Integer.parseInt(i.getString("id")) <= after) continue;
                String cover = "weekly_issue_" + i.getString("id"), date = i.getString("issue_date");
                list.add(obj("id", i.get("id"), "number", i.get("number"), "issue_date", date, "maga_note", i.get("maga_note"),
                        "maga_ym", date.substring(0, 7), "maga_ymd", date, "if_checked", "0",
                        "cover_img", Store.img(cover, 300, 400), "cover_img_orig", Store.img(cover, 600, 800),
                        "cover_img_pad", Store.img(cover, 450, 600)));
            }
            return obj("issuelist", list);
        });
        route("GET", "/v/adsame_api", r -> {
            JSONObject ad = weekly(r).getJSONObject("ad");
            int w = r.i("w", 370), h = r.i("h", 640);
            return List.of(obj("cid", r.s("c"), "action", "click", "bgcolor", "#FFFFFF", "w", String.valueOf(w), "h", String.valueOf(h),
                    "intval", "3", "percent", "100", "track", "", "transition", "fade",
                    "slice", List.of(obj("src", Store.img(ad.getString("image"), w, h), "click", ad.get("click"),
                            "width", String.valueOf(w), "height", String.valueOf(h), "md5", "", "x", "0", "y", "0"))));
        });
        StubServer.Handler home = r -> {
            JSONObject h = weekly(r).getJSONObject("home");
            JSONArray blocks = new JSONArray();
            for (Object o : h.getJSONArray("block")) {
                JSONObject b = (JSONObject) ((JSONObject) o).clone();
                b.put("bg_img", Store.img("weekly_block_" + blocks.size(), 320, 200));
                blocks.add(b);
            }
            return obj("slide", h.getJSONArray("slide").stream().map(id -> listItem(chapter(r, (String) id), true)).collect(Collectors.toList()),
                    "block", blocks,
                    "commend", h.getJSONArray("commend").stream().map(id -> listItem(chapter(r, (String) id), true)).collect(Collectors.toList()),
                    "ad", new JSONArray());
        };
        route("GET", "/v/pic_index2015_api", home);
        route("GET", "/v/android_index2015_api", home);
        StubServer.Handler columns = r -> obj("info", weekly(r).getJSONArray("columns"));
        route("GET", "/v/lanmulist_api", columns);
        route("POST", "/v/lanmulist_api", columns);
        route("GET", "/v/lanmu_api", r -> obj("article_list",
                chapters(r, c -> c.getString("column_id").equals(r.s("id"))).stream().map(c -> listItem(c, true)).collect(Collectors.toList())));
        route("GET", "/v/catalog_api", r -> {
            JSONObject i = issue(r, r.s("id"));
            return obj("article_list", chapters(r, c -> c.getString("issue_id").equals(i.getString("id"))).stream()
                            .map(c -> listItem(c, true)).collect(Collectors.toList()),
                    "maga_data", obj("id", i.get("id"), "maga_note", i.get("maga_note"), "maga_all_number", i.get("number"),
                            "maga_time", i.get("issue_date"), "cover_img_big", Store.img("weekly_issue_" + i.getString("id"), 600, 800)));
        });
        // a signed-in reader (username + MD5 of the password) with a subscription gets hasAuth 1
        route("GET", "/v/subject2015_api", r -> {
            JSONObject s = weekly(r).getJSONArray("subjects").toJavaList(JSONObject.class).stream()
                    .filter(x -> x.getString("id").equals(r.s("id"))).findFirst().orElseThrow(() -> err(404, "专题不存在", "not_found"));
            JSONObject u = user(r, r.s("username"), r.s("psw"), true);
            boolean auth = u != null && Store.isVip(u);
            return obj("title", s.get("title"), "chapt", s.getJSONArray("chapters").stream()
                    .map(id -> listItem(chapter(r, (String) id), auth)).collect(Collectors.toList()));
        });
        // article package: <chaptId>_txt_<MD5 of chapt_<chaptId>_<salt>, upper case>.zip holding <chaptId>.txt
        route("GET", "/store/ziptxts/{issue}/{file}", r -> {
            String id = r.p("file").replaceAll("_txt_.*", "");
            JSONObject c = chapter(r, id);
            if (!c.getString("issue_id").equals(r.p("issue"))
                    || !r.p("file").equals(id + "_txt_" + md5("chapt_" + id + "_ZIP_SALT_PLACEHOLDER").toUpperCase() + ".zip"))
                throw err(404, "未找到", "not_found");
            return Resp.file(r, "application/zip", pack(id, Map.of(id + ".txt", articleJson(r, c).getBytes(StandardCharsets.UTF_8))));
        });
        // issue package: <issueId>_<MD5 of <magazine name>_<issueId>_<salt>, upper case>.zip with chapt_<issueId>.sqlite3
        route("GET", "/store/zips/{file}", r -> {
            String id = r.p("file").replaceAll("_.*", "");
            issue(r, id);
            if (!r.p("file").equals(id + "_" + md5("示例杂志_" + id + "_ZIP_SALT_PLACEHOLDER").toUpperCase() + ".zip"))
                throw err(404, "未找到", "not_found");
            return Resp.file(r, "application/zip", pack(id, Map.of("chapt_" + id + ".sqlite3", chapterDb(r, id))));
        });
        route("GET", "/v/commentlist2015_api", r -> {
            String article = r.s("article_id");
            JSONArray list = new JSONArray();
            for (Object o : weekly(r).getJSONArray("comments")) {
                JSONObject c = (JSONObject) o;
                if (!c.getString("article_id").equals(article)) continue;
                JSONObject u = r.store.userByPhone(c.getString("email"));
                list.add(0, obj("id", String.valueOf(list.size() + 1), "uid", u == null ? "" : u.getString("id"),
                        "nickname", u == null ? c.get("email") : u.get("nickname"), "user_email", c.get("email"),
                        "avatar", Store.img("weekly_avatar", 80, 80), "comment_cont", c.get("content"),
                        "comment_time", c.get("time"), "time", c.get("time"), "if_niming", "0", "head", "", "parent_id", "0",
                        "parent_sort", "0", "top_sort", "0", "path", ""));
            }
            return obj("result", 1, "info", obj("sum", String.valueOf(list.size()), "commentList", list));
        });
        // a comment needs a known reader (email is the login name) and some text
        route("GET", "/v/comment2015_api", r -> {
            if (r.s("email") == null || r.store.userByPhone(r.s("email")) == null) return obj("result", 0, "msg", "请先登录");
            if (r.s("content") == null || r.s("content").trim().isEmpty()) return obj("result", 0, "msg", "评论不能为空");
            chapter(r, r.s("article_id"));
            weekly(r).getJSONArray("comments").add(obj("article_id", r.s("article_id"), "email", r.s("email"),
                    "content", r.s("content").trim(), "time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
            return obj("result", 1, "msg", "评论成功");
        });
        route("GET", "/v/phone_login_api", r -> {
            JSONObject u = user(r, r.s("username"), r.s("pwd"), false);
            if (u == null) return obj("result", false, "msg", "用户名或密码错误");
            return signedIn(r, u);
        });
        // a third-party sign-in (dataInfo: the reader's qq, weibo or webchat id) signs in as the account bound to it (thirdbind_api)
        route("POST", "/v/third_login_api", r -> {
            String id = Objects.toString(r.s("dataInfo"), "");
            JSONObject me = r.store.users.values().stream().filter(u -> !id.isEmpty()
                    && Stream.of("qq_ID", "weibo_ID", "webchat_ID").anyMatch(k -> id.equals(u.getString(k)))).findFirst().orElse(null);
            JSONObject bound = me == null ? null : r.store.userByPhone(Objects.toString(me.get("bound_to"), ""));
            if (bound == null) return obj("result", false, "msg", "该账号未绑定");
            JSONObject answer = signedIn(r, bound);
            answer.getJSONObject("info").fluentPut("isBind", true).put("pwd", md5(bound.getString("password")));
            return answer;
        });
        route("GET", "/v/help", r -> {
            JSONArray page = r.store.seed.getJSONObject("pages").getJSONArray("usage");
            return Media.html(page.getString(0), "<p>" + page.getString(1) + "</p>");
        });
    }

    /** The weekly login's answer: the reader, their subscription's end and their orders. */
    static JSONObject signedIn(Req r, JSONObject u) {
        String end = u.getString("read_pro_expired_at");
        return obj("result", true, "msg", "登录成功",
                "info", obj("uid", u.getString("id"), "avatar", Store.img("weekly_avatar", 80, 80), "ifmod", "0",
                        "nickname", u.get("nickname"), "isBind", false, "isCBNUser", true, "bindTypes", new JSONArray(),
                        "uemail", u.get("login_name")),
                "orderlistValidTime", obj("begin_date", end == null || end.isEmpty() ? "" : "2020-01-01",
                        "end_date", end == null ? "" : end),
                "orderlist", WeeklyAccountRoutes.orderlist(r.store, u));
    }
}
