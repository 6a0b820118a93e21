/*
 * Part of the stand-in for the app's servers (see StubServer): the account beside login (in
 * Routes): forgotten and changed passwords, a new phone number, the profile, and the avatar upload
 * (the upload token and the upload host upload.qiniu.com, whose files it then serves).
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Store.obj;
import static server.StubServer.err;
import static server.StubServer.route;

final class AccountRoutes {
    /** Upload token to the user id it was given to; uploaded file name to its bytes. */
    static final Map<String, Integer> UPLOAD_TOKENS = new HashMap<>();
    static final Map<String, byte[]> UPLOADS = new HashMap<>();

    static void register() {
        route("POST", "/v4/yicai_users/forgot_pwd_sms", r -> {
            JSONObject u = r.store.userByPhone(phone(r));
            if (u == null) throw err(422, "用户不存在", "user_not_found");
            r.store.sendSms(u.getString("login_name"));
            return obj("returncode", "0000", "returnmsg", "验证码已发送", "id", u.getString("yicai_user_id"));
        });
        route("POST", "/v4/yicai_users/reset_password", r -> {
            JSONObject u = r.store.userByPhone(phone(r));
            if (u == null || !u.getString("yicai_user_id").equals(r.s("id"))) return obj("returncode", "1002", "returnmsg", "用户不存在");
            String pwd = Objects.toString(r.s("pwd"), "");
            if (pwd.length() < 6 || pwd.length() > 16) return obj("returncode", "1003", "returnmsg", "密码为6~16位字符");
            if (!r.store.useSms(u.getString("login_name"), r.s("code"))) return obj("returncode", "1001", "returnmsg", "验证码错误或已过期");
            u.put("password", pwd);
            signOut(r.store, u);
            return obj("returncode", "0000", "returnmsg", "密码已修改");
        });
        route("POST", "/v4/yicai_users/reset_phone_sms", r -> {
            JSONObject u = r.me();
            String phone = phone(r);
            if (!u.getString("yicai_user_id").equals(r.s("yicai_user_id"))) throw err(403, "无权操作", "forbidden");
            if (r.store.userByPhone(phone) != null) throw err(422, "该手机号已注册", "phone_taken");
            r.store.sendSms(phone);
            return obj("returncode", "0000", "returnmsg", "验证码已发送");
        });
        route("POST", "/v4/users/reset_login_name", r -> {
            JSONObject u = r.me();
            String phone = phone(r);
            if (!Objects.equals(u.getString("password"), r.s("pwd"))) throw err(422, "密码错误", "invalid_password");
            if (r.store.userByPhone(phone) != null) throw err(422, "该手机号已注册", "phone_taken");
            if (!r.store.useSms(phone, r.s("code"))) throw err(422, "验证码错误或已过期", "invalid_code");
            u.put("login_name", phone);
            signOut(r.store, u);
            JSONObject view = r.store.signIn(u, r.q);
            return obj("token", view.get("token"), "id", u.get("id"));
        });
        route("PATCH", "/v4/users/{id}", r -> {
            JSONObject u = r.me();
            if (r.id() != u.getIntValue("id")) throw err(403, "无权操作", "forbidden");
            String name = Objects.toString(r.s("nickname"), "").trim();
            if (name.isEmpty()) throw err(422, "用户名不能为空", "invalid");
            u.put("nickname", name);
            // only an avatar on the files host is kept; membership fields in the body are ignored
            String avatar = r.s("avatar");
            if (avatar != null && avatar.startsWith(Store.FILES + "/")) u.put("avatar", avatar);
            return r.store.userView(u, r.token());
        });

        route("GET", "/v4/services/uptoken", r -> {
            JSONObject u = r.me();
            String token = UUID.randomUUID().toString().replace("-", "");
            synchronized (UPLOAD_TOKENS) {
                UPLOAD_TOKENS.put(token, u.getInteger("id"));
            }
            return obj("token", token, "uuid", "avatar-" + u.get("id") + "-" + r.store.newId());
        });
        // upload.qiniu.com: multipart fields token and uuid ("<uuid>_<W>x<H>"), the image in "file"
        route("POST", "/", r -> {
            Map<String, byte[]> parts = multipart(r);
            String token = text(parts.get("token")), uuid = text(parts.get("uuid"));
            byte[] file = parts.get("file");
            synchronized (UPLOAD_TOKENS) {
                if (token == null || UPLOAD_TOKENS.remove(token) == null) throw err(401, "invalid upload token", "unauthorized");
            }
            if (file == null || file.length == 0 || uuid == null || !uuid.matches("[\\w-]+")) throw err(400, "no file", "invalid");
            String name = uuid + ".jpg";
            synchronized (UPLOADS) {
                UPLOADS.put(name, file);
            }
            return obj("key", Store.FILES + "/uploads/" + name);
        });
        route("GET", "/uploads/{name}", r -> {
            byte[] file;
            synchronized (UPLOADS) {
                file = UPLOADS.get(r.p("name"));
            }
            if (file == null) throw err(404, "未找到", "not_found");
            return StubServer.Resp.file(r, "image/jpeg", file);
        });
    }

    static String phone(Req r) {
        String phone = Objects.toString(r.s("login_name"), "").trim();
        if (!phone.matches("1\\d{10}")) throw err(422, "手机号格式不正确", "invalid_phone");
        return phone;
    }

    /** Drops every token of the user. */
    static void signOut(Store s, JSONObject u) {
        s.tokens.values().removeIf(id -> id.equals(u.getInteger("id")));
    }

    static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim();
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(Req r) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.headers.getOrDefault("content-type", ""));
        if (!m.find()) return parts;
        // ISO-8859-1 keeps one char per byte, so the file bytes survive the round trip
        String body = new String(r.body, StandardCharsets.ISO_8859_1), sep = "--" + m.group(1);
        for (String part : body.split(Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
