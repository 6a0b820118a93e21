/*
 * Part of the stand-in for the app's servers (see StubServer): one request as the handlers see
 * it, with the query and body fields merged and the caller identified by its token.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Req {
    public final String method, target, path;
    public final boolean https;
    /** Header names are lower case. */
    public final Map<String, String> headers;
    public final byte[] body;
    /** The {name} parts of the route's path. */
    final Map<String, String> p = new HashMap<>();
    /** Query fields, then form or JSON body fields (the body wins). */
    public final JSONObject q = new JSONObject(true);
    public final Store store;

    Req(String method, String target, Map<String, String> headers, byte[] body, boolean https, Store store) {
        this.method = method;
        this.target = target;
        this.headers = headers;
        this.body = body;
        this.https = https;
        this.store = store;
        String t = target;
        if (t.startsWith("http://") || t.startsWith("https://")) {
            int slash = t.indexOf('/', t.indexOf("//") + 2);
            t = slash < 0 ? "/" : t.substring(slash);
        }
        int qm = t.indexOf('?');
        path = URLDecoder.decode(qm < 0 ? t : t.substring(0, qm), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        if (qm >= 0) form(t.substring(qm + 1));
        String type = headers.getOrDefault("content-type", "");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("json") || text.startsWith("{")) {
            if (text.startsWith("{")) q.putAll(JSON.parseObject(text));
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text);
        }
    }

    private void form(String s) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public String p(String name) {
        return p.get(name);
    }

    /** The {id} path part as a number; a non-number is a 404. */
    public int id() {
        try {
            return Integer.parseInt(p.get("id"));
        } catch (NumberFormatException e) {
            throw StubServer.err(404, "未找到", "not_found");
        }
    }

    public String s(String key) {
        return q.getString(key);
    }

    public int i(String key, int def) {
        try {
            return Integer.parseInt(q.getString(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /**
     * The token from Authorization ("x", "Bearer x", "Token x", "Token token=x"), else from a
     * token or access_token field.
     */
    public String token() {
        String a = headers.get("authorization");
        if (a != null && !a.isEmpty()) {
            a = a.replaceFirst("(?i)^(Bearer|Token)\\s+", "").replaceFirst("^token=", "");
            return a.replace("\"", "").trim();
        }
        String t = s("token");
        return t != null ? t : s("access_token");
    }

    /** The signed-in user, or null. */
    public JSONObject user() {
        return store.userByToken(token());
    }

    /** The signed-in user; without a valid token the request fails with 401. */
    public JSONObject me() {
        JSONObject u = user();
        if (u == null) throw StubServer.err(401, "请先登录", "unauthorized");
        return u;
    }
}
