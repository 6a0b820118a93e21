/*
 * Part of the stand-in for the app's servers (see StubServer): the oldest (weekly) version's search,
 * subscription code, account (SMS code, register, change or reset password, bind, profile fields) endpoints. Accounts
 * are the store's users (login name = phone); codes are the seed's "codes", and an activated code
 * becomes a paid order (PayRoutes) that the weekly login lists.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.Store.obj;
import static server.StubServer.route;

final class WeeklyAccountRoutes {
    private static JSONObject answer(boolean ok, String msg) {
        return obj("result", ok, "msg", msg);
    }

    /** The user's paid orders, with every field the weekly login reads. */
    static JSONArray orderlist(Store s, JSONObject u) {
        JSONArray list = new JSONArray();
        for (JSONObject o : PayRoutes.orders(s).toJavaList(JSONObject.class)) {
            if (!Objects.equals(o.get("user"), u.get("id")) || !"paid".equals(o.get("status"))) continue;
            JSONObject row = new JSONObject();
            for (String k : new String[]{"code_id", "code_str", "cont_type", "expiresDate", "from_adm", "how_many_issue", "ifzy",
                    "issue_data", "issue_id", "maga_id", "order_comment", "order_from", "order_type", "orig_hy_id", "orig_orderid",
                    "orig_productid", "orig_purchasedate", "orig_startissue", "orig_startissue_date", "orig_zk_id",
                    "originalPurchaseDate", "originalTransactionId", "price", "productIdentifier", "quantity", "renewtime",
                    "sell_id", "set_id", "transactionId", "used_ip", "ware_id"}) row.put(k, "");
            String title = Objects.toString(o.get("title"), "");
            row.fluentPut("id", String.valueOf(o.get("id"))).fluentPut("user_id", String.valueOf(u.get("id")))
                    .fluentPut("begin_date", o.get("begin_date")).fluentPut("end_date", o.get("end_date"))
                    .fluentPut("order_time", o.getString("date").substring(0, 10)).fluentPut("order_status", "1")
                    .fluentPut("totalprice", o.get("amount")).fluentPut("price", o.get("amount"))
                    .fluentPut("code_str", title.startsWith("订阅码 ") ? title.substring(4) : "");
            list.add(row);
        }
        return list;
    }

    static void register() {
        // chapters whose title or summary holds the keyword
        route("GET", "/v/sousuo_api", r -> {
            String k = Objects.toString(r.s("keyword"), "").trim();
            if (k.isEmpty()) return answer(false, "关键词不能为空");
            JSONArray info = new JSONArray();
            for (JSONObject c : WeeklyRoutes.chapters(r, c -> c.getString("chapt_title").contains(k)
                    || Objects.toString(c.getString("chapt_brief"), "").contains(k))) {
                JSONObject issue = WeeklyRoutes.weekly(r).getJSONArray("issues").toJavaList(JSONObject.class).stream()
                        .filter(i -> i.getString("id").equals(c.getString("issue_id"))).findFirst().orElse(new JSONObject());
                info.add(obj("id", c.get("chapt_id"), "issue_id", c.get("issue_id"), "chapt_title", c.get("chapt_title"), "lanmu_name", c.get("category_name"),
                        "chapt_keystr", c.get("chapt_brief"), "author_name", c.get("author"), "chapt_time", issue.get("issue_date"),
                        "cover_img_mid", Store.img("weekly_chapter_" + c.get("chapt_id"), 200, 150)));
            }
            return info.isEmpty() ? obj("result", true) : obj("result", true, "info", info);
        });
        // a subscription code, once, for a reader who signs in with it (password as MD5)
        route("GET", "/v/activa_api", r -> {
            JSONObject u = WeeklyRoutes.user(r, r.s("username"), r.s("password"), true);
            if (u == null) return answer(false, "用户名或密码错误");
            String code = Objects.toString(r.s("code"), "").trim();
            JSONObject c = Store.list(r.store.seed, "codes").toJavaList(JSONObject.class).stream()
                    .filter(x -> x.getString("code").equalsIgnoreCase(code)).findFirst().orElse(null);
            if (c == null) return answer(false, "订阅码不存在");
            if (c.get("used_by") != null) return answer(false, "订阅码已被使用");
            c.fluentPut("used_by", u.get("id")).put("used_at", Routes.now());
            JSONObject o = obj("id", r.store.newId(), "user", u.get("id"), "kind", "vip", "title", "订阅码 " + c.get("code"),
                    "amount", "0.00", "months", c.getIntValue("months"), "status", "pending", "date", Routes.now());
            PayRoutes.orders(r.store).add(o);
            PayRoutes.grant(r.store, o);
            return answer(true, "激活成功，订阅至" + u.get("read_pro_expired_at"));
        });
        // SMS codes: sent to a phone, checked before registering (unknown phone) or resetting (known phone)
        route("GET", "/v/isms_api", r -> {
            String phone = r.s("phone");
            if (phone == null || !phone.matches("1\\d{10}")) return answer(false, "手机号格式不正确");
            r.store.sendSms(phone);
            return answer(true, "验证码已发送");
        });
        route("GET", "/v/phone_reg_validate_api", r -> validate(r, false));
        route("GET", "/v/phone_reset_validate_api", r -> validate(r, true));
        route("GET", "/v/phone_reg_api", r -> {
            String phone = r.s("phone"), pwd = r.s("pwd"), nickname = r.s("nickname");
            if (r.store.userByPhone(phone) != null) return answer(false, "该手机号已注册");
            if (pwd == null || pwd.isEmpty() || nickname == null || nickname.trim().isEmpty()) return answer(false, "信息不完整");
            r.store.register(phone).fluentPut("password", pwd).put("nickname", nickname.trim());
            return answer(true, "注册成功");
        });
        route("GET", "/v/phone_reset_pwd_api", r -> {
            String phone = r.s("phone");
            if (r.s("mcode") == null || !r.store.verified.remove("reset:" + phone + ":" + r.s("mcode"))) return answer(false, "验证码无效");
            if (r.s("pwd") == null || r.s("pwd").length() < 8) return answer(false, "密码不能少于8位");
            r.store.userByPhone(phone).put("password", r.s("pwd"));
            return answer(true, "重置成功");
        });
        route("GET", "/v/phone_change_pwd_api", r -> {
            JSONObject u = WeeklyRoutes.user(r, r.s("username"), r.s("oldpwd"), false);
            String fault = u == null ? "原密码错误" : r.s("newpwd") == null || r.s("newpwd").isEmpty() ? "新密码不能为空" : null;
            if (fault != null) return answer(false, fault).fluentPut("ErrNo", "1").fluentPut("ErrMsg", fault);
            u.put("password", r.s("newpwd"));
            return answer(true, "修改成功").fluentPut("ErrNo", "0").fluentPut("totalcount", "1");
        });
        // the find-password page: a known phone gets an SMS code, which then sets a new password
        StubServer.Handler findpwd = r -> {
            String phone = Objects.toString(r.s("phone"), "").replaceAll("\\D", "");
            JSONObject u = r.store.userByPhone(phone);
            String msg = !"POST".equals(r.method) ? "" : u == null ? "该手机号未注册" : r.s("send") != null ? "验证码已发送"
                    : r.s("pwd") == null || r.s("pwd").length() < 8 ? "密码不能少于8位" : !r.store.useSms(phone, r.s("mcode")) ? "验证码错误" : "密码已重置";
            if (msg.equals("验证码已发送")) r.store.sendSms(phone);
            if (msg.equals("密码已重置")) u.put("password", r.s("pwd"));
            return Media.html("找回密码", "<p>" + msg + "</p><form method=\"post\">手机号 <input name=\"phone\" value=\"" + phone
                    + "\"> <button name=\"send\">获取验证码</button><br>验证码 <input name=\"mcode\"><br>新密码 <input name=\"pwd\" type=\"password\"><br>"
                    + "<button>重置密码</button></form>");
        };
        route("GET", "/v/findpwd", findpwd);
        route("POST", "/v/findpwd", findpwd);
        // the user service's commands ("cloud name=... key=[value] ..."): UpdateuserInfo sets a profile field
        // (qq, weibo, weixin, mystyle, HOMEPROV) on the account that its username and MD5 password sign in as
        route("POST", "/v/cloud_api", r -> {
            JSONObject cmd = new JSONObject();
            Matcher m = Pattern.compile("(\\w+)=(?:\\[([^\\]]*)\\]|(\\S*))").matcher(new String(r.body, StandardCharsets.UTF_8));
            while (m.find()) cmd.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
            if (!"UpdateuserInfo".equals(cmd.remove("name"))) return obj("ErrNo", "1", "ErrMsg", "未知命令");
            JSONObject u = WeeklyRoutes.user(r, (String) cmd.remove("username"), (String) cmd.remove("password"), true);
            if (u == null) return obj("ErrNo", "1", "ErrMsg", "用户名或密码错误");
            cmd.remove("source");
            cmd.remove("key");
            u.putAll(cmd);
            return obj("ErrNo", "0", "ErrMsg", "", "totalcount", "1");
        });
        // binds a weekly account (name, MD5 password) to the signed-in reader (login name) and signs in as it
        route("POST", "/v/thirdbind_api", r -> {
            JSONObject weekly = WeeklyRoutes.user(r, r.s("cbnUserName"), r.s("cbnPwd"), true);
            if (weekly == null) return answer(false, "账号或密码错误");
            JSONObject me = r.store.userByPhone(Objects.toString(r.s("userName"), ""));
            if (me == null) return answer(false, "请先登录");
            me.put("bound_to", weekly.get("login_name"));
            return WeeklyRoutes.signedIn(r, weekly).fluentPut("msg", "绑定成功"); // the app signs in as the bound account
        });
    }

    /** Checks a phone's SMS code for a new phone (before registering) or a known one, where a right code lets one reset through. */
    private static JSONObject validate(Req r, boolean reset) {
        String phone = r.s("phone"), mcode = r.s("mcode");
        if (reset == (r.store.userByPhone(phone) == null)) return answer(false, reset ? "该手机号未注册" : "该手机号已注册");
        if (!r.store.useSms(phone, mcode)) return answer(false, "验证码错误");
        if (reset) r.store.verified.add("reset:" + phone + ":" + mcode);
        return answer(true, "验证成功");
    }
}
