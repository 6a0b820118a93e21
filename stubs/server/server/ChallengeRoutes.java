/*
 * Part of the stand-in for the app's servers (see StubServer): the reading challenges
 * (/v5/readActivity/..., /v5/user/readActivity/...). The seed's readActivities run from
 * startDaysAgo days before today for totalDays days. A day of a challenge is complete when the
 * articles the user read that day (the user's reads: one entry per article fetched with the
 * user's token, a day each) add up to the challenge's condition in seconds, an article counting
 * its reading time. A node (pointReward, finalReward) is reached when that many days are complete;
 * a "lottery" node draws one of its prizes from the seed's readPrizes, a "claim" node gives its
 * prize, each once. A physical prize (prizeType "0") then wants an address.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;

import static server.Store.obj;
import static server.StubServer.err;
import static server.StubServer.route;

final class ChallengeRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String BASE = "/v5/user/readActivity/";

    static void register() {
        route("GET", "/v5/readActivity/banners/list", r -> {
            JSONObject u = r.user();
            return all(r).stream().filter(a -> a.getBooleanValue("banner")).map(a -> obj("id", a.get("id"), "readActivityId", a.get("id"),
                    "title", a.get("name"), "picture", picture(a), "isSign", signed(u, a))).collect(Collectors.toList());
        });
        route("GET", BASE + "readActivityList", r -> {
            JSONObject u = r.user();
            return all(r).stream().map(a -> view(a, u)).collect(Collectors.toList());
        });
        route("GET", BASE + "userReadActivityList", r -> {
            JSONObject u = me(r);
            return all(r).stream().filter(a -> signed(u, a)).map(a -> {
                int done = completeDays(r.store, u, a);
                int status = waitEndDay(a) > 0 ? 0 : done >= a.getIntValue("totalDays") ? 2 : 1;
                return obj("readActivityId", a.get("id"), "completeDays", done, "totalDays", a.get("totalDays"),
                        "finishStatus", status, "readActivityVO", view(a, u));
            }).collect(Collectors.toList());
        });
        route("GET", BASE + "readActivityDetail/{id}", r -> detail(r, activity(r, r.p("id")), null));
        route("POST", BASE + "signUp", r -> {
            JSONObject u = me(r), a = activity(r, r.s("readActivityId"));
            if (waitEndDay(a) <= 0) throw err(422, "挑战已结束", "ended");
            if (signed(u, a)) throw err(422, "已加入该挑战", "already_signed");
            Store.list(u, "readSigns").add(a.getInteger("id"));
            return obj("readActivityId", a.get("id"), "totalDays", a.get("totalDays"));
        });
        route("GET", BASE + "readActivityUserSignDetail", r -> {
            JSONObject u = me(r), a = signedActivity(r, u);
            return detail(r, a, u);
        });
        route("GET", "/v5/readActivity/banners/top10", r -> {
            JSONObject u = r.user(), a = activity(r, r.s("readActivityId"));
            List<JSONObject> ranked = r.store.users.values().stream().filter(x -> signed(x, a))
                    .map(x -> topItem(r.store, x, a)).sorted(Comparator.comparingInt(t -> -t.getIntValue("duration")))
                    .limit(10).collect(Collectors.toList());
            return obj("readActivityDuration", u == null ? null : topItem(r.store, u, a), "readActivityDurations", ranked);
        });
        route("GET", BASE + "readActivityRewardDetail", r -> {
            JSONObject u = me(r), a = signedActivity(r, u);
            return rewards(a).stream().map(n -> reward(r.store, u, a, n, false)).collect(Collectors.toList());
        });
        route("GET", BASE + "nodePrizeList/{id}", r -> {
            JSONObject n = node(r, r.p("id"));
            return reward(r.store, r.user(), owner(r.store, n), n, true);
        });
        route("POST", BASE + "lottery", r -> {
            JSONObject u = me(r), a = signedActivity(r, u), n = reachedNode(r, u, a);
            if (!"lottery".equals(n.getString("kind"))) throw err(422, "该奖励不能抽奖", "not_lottery");
            if (record(u, n) != null) throw err(422, "该奖励已抽过奖", "already_drawn");
            List<Integer> prizes = Store.intList(n, "prizes");
            JSONObject rec = newRecord(r, u, a, n, prizes.get(RANDOM.nextInt(prizes.size())));
            return prizeView(r.store, rec);
        });
        route("POST", BASE + "receivePrize", r -> {
            JSONObject u = me(r), a = signedActivity(r, u), n = reachedNode(r, u, a), rec = record(u, n);
            if (rec == null) {
                if ("lottery".equals(n.getString("kind"))) throw err(422, "请先抽奖", "not_drawn");
                rec = newRecord(r, u, a, n, Store.intList(n, "prizes").get(0));
            } else if (rec.getBooleanValue("received")) {
                throw err(422, "奖品已领取", "already_received");
            }
            rec.put("received", true);
            return prizeView(r.store, rec);
        });
        route("POST", BASE + "updateAddress", r -> {
            JSONObject u = me(r);
            int id = r.i("id", 0);
            JSONObject rec = Store.list(u, "readPrizeRecords").stream().map(o -> (JSONObject) o)
                    .filter(o -> o.getIntValue("id") == id).findFirst().orElseThrow(() -> err(404, "领奖记录不存在", "not_found"));
            if (!rec.getBooleanValue("received") || !"0".equals(prize(r.store, rec.getIntValue("prize")).getString("prizeType"))) {
                throw err(422, "该奖品无需填写地址", "no_address");
            }
            String name = trim(r.s("name")), phone = trim(r.s("phone")), address = trim(r.s("address"));
            if (name.isEmpty() || address.isEmpty()) throw err(422, "请填写姓名和地址", "invalid");
            if (!phone.matches("1\\d{10}")) throw err(422, "手机号格式不正确", "invalid_phone");
            rec.putAll(obj("name", name, "phone", phone, "address", address));
            return obj("id", id, "name", name, "phone", phone, "address", address);
        });
    }

    /** Notes that the user read the article today (once a day); called when an article is fetched. */
    static void read(JSONObject u, JSONObject article) {
        if (u == null) return;
        String today = LocalDate.now().toString();
        JSONArray reads = Store.list(u, "reads");
        boolean seen = reads.stream().map(o -> (JSONObject) o)
                .anyMatch(o -> o.getIntValue("article") == article.getIntValue("id") && day(o).toString().equals(today));
        if (!seen) reads.add(obj("article", article.get("id"), "date", today));
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /** The signed-in user; a userId that names someone else is refused. */
    static JSONObject me(Req r) {
        JSONObject u = r.me();
        String id = r.s("userId");
        if (id != null && !id.isEmpty() && !id.equals(u.getString("id"))) throw err(403, "用户不符", "forbidden");
        return u;
    }

    static List<JSONObject> all(Req r) {
        JSONArray arr = r.store.seed.getJSONArray("readActivities");
        return arr == null ? List.of() : arr.toJavaList(JSONObject.class);
    }

    static JSONObject activity(Req r, String id) {
        return all(r).stream().filter(a -> a.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> err(404, "挑战不存在", "not_found"));
    }

    static JSONObject signedActivity(Req r, JSONObject u) {
        JSONObject a = activity(r, r.s("readActivityId"));
        if (!signed(u, a)) throw err(422, "尚未加入该挑战", "not_signed");
        return a;
    }

    static boolean signed(JSONObject u, JSONObject a) {
        return u != null && Store.list(u, "readSigns").contains(a.getInteger("id"));
    }

    static LocalDate start(JSONObject a) {
        return LocalDate.now().minusDays(a.getIntValue("startDaysAgo"));
    }

    /** Days left, today included; zero or less once the challenge has ended. */
    static int waitEndDay(JSONObject a) {
        return a.getIntValue("totalDays") - a.getIntValue("startDaysAgo");
    }

    static String picture(JSONObject a) {
        return Store.img("challenge-" + a.get("id"), 690, 388);
    }

    static JSONObject view(JSONObject a, JSONObject u) {
        return obj("id", a.get("id"), "name", a.get("name"), "picture", picture(a), "content", a.get("content"),
                "isSign", signed(u, a), "waitEndDay", waitEndDay(a));
    }

    static LocalDate day(JSONObject read) {
        return read.containsKey("daysAgo") ? LocalDate.now().minusDays(read.getIntValue("daysAgo")) : LocalDate.parse(read.getString("date"));
    }

    /** Seconds the user read on each day: an article counts its reading time, a minute per 400 characters. */
    static Map<LocalDate, Integer> seconds(Store s, JSONObject u) {
        Map<LocalDate, Integer> out = new HashMap<>();
        for (Object o : Store.list(u, "reads")) {
            JSONObject read = (JSONObject) o, art = s.articles.get(read.getIntValue("article"));
            if (art == null) continue;
            int words = String.join("", Store.list(art, "body").toJavaList(String.class)).length();
            out.merge(day(read), Math.max(1, (words + 399) / 400) * 60, Integer::sum);
        }
        return out;
    }

    /** The days from the challenge's start to today (or its end) whose reading meets the condition. */
    static int completeDays(Store s, JSONObject u, JSONObject a) {
        LocalDate from = start(a), to = from.plusDays(a.getIntValue("totalDays"));
        return (int) seconds(s, u).entrySet().stream().filter(e -> !e.getKey().isBefore(from) && e.getKey().isBefore(to)
                && !e.getKey().isAfter(LocalDate.now()) && e.getValue() >= a.getIntValue("condition")).count();
    }

    static JSONObject topItem(Store s, JSONObject u, JSONObject a) {
        LocalDate from = start(a);
        int total = seconds(s, u).entrySet().stream().filter(e -> !e.getKey().isBefore(from)).mapToInt(Map.Entry::getValue).sum();
        return obj("avatar", s.userView(u, null).get("avatar"), "nickname", u.get("nickname"), "duration", total);
    }

    static List<JSONObject> rewards(JSONObject a) {
        List<JSONObject> out = new ArrayList<>(Store.list(a, "pointReward").toJavaList(JSONObject.class));
        out.addAll(Store.list(a, "finalReward").toJavaList(JSONObject.class));
        return out;
    }

    static JSONObject node(Req r, String id) {
        return all(r).stream().flatMap(a -> rewards(a).stream()).filter(n -> n.getString("id").equals(id)).findFirst()
                .orElseThrow(() -> err(404, "奖励不存在", "not_found"));
    }

    static JSONObject owner(Store s, JSONObject n) {
        return s.seed.getJSONArray("readActivities").toJavaList(JSONObject.class).stream()
                .filter(a -> rewards(a).stream().anyMatch(x -> x.get("id").equals(n.get("id")))).findFirst().orElseThrow();
    }

    /** The node named by rewardId in the challenge, which the user must have reached. */
    static JSONObject reachedNode(Req r, JSONObject u, JSONObject a) {
        JSONObject n = rewards(a).stream().filter(x -> x.getString("id").equals(r.s("rewardId"))).findFirst()
                .orElseThrow(() -> err(404, "奖励不存在", "not_found"));
        if (completeDays(r.store, u, a) < n.getIntValue("point")) throw err(422, "尚未达成该奖励", "not_reached");
        return n;
    }

    static JSONObject record(JSONObject u, JSONObject n) {
        if (u == null) return null;
        return Store.list(u, "readPrizeRecords").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getIntValue("reward") == n.getIntValue("id")).findFirst().orElse(null);
    }

    static JSONObject newRecord(Req r, JSONObject u, JSONObject a, JSONObject n, int prize) {
        JSONObject rec = obj("id", r.store.newId(), "readActivity", a.get("id"), "reward", n.get("id"), "prize", prize, "received", false);
        Store.list(u, "readPrizeRecords").add(rec);
        return rec;
    }

    static JSONObject prize(Store s, int id) {
        return s.seed.getJSONArray("readPrizes").toJavaList(JSONObject.class).stream().filter(p -> p.getIntValue("id") == id)
                .findFirst().orElseThrow(() -> err(404, "奖品不存在", "not_found"));
    }

    static JSONObject prizeModel(JSONObject p) {
        return obj("id", p.get("id"), "prizeName", p.get("name"), "prizeImage", Store.img("prize-" + p.get("id"), 200, 200),
                "prizeType", p.getString("prizeType"));
    }

    /** The prize of a record; its id is the record's, which the address form sends back. */
    static JSONObject prizeView(Store s, JSONObject rec) {
        return prizeModel(prize(s, rec.getIntValue("prize"))).fluentPut("id", rec.get("id"));
    }

    /**
     * A node as RewardModel. Status: 0 not reached, 1 to draw, 2 to claim, 3 done, 4 address
     * wanted. The prize shown is the one drawn or given, else the node's first.
     */
    static JSONObject reward(Store s, JSONObject u, JSONObject a, JSONObject n, boolean allPrizes) {
        JSONObject rec = record(u, n);
        boolean lottery = "lottery".equals(n.getString("kind"));
        int status;
        if (u == null || !signed(u, a) || completeDays(s, u, a) < n.getIntValue("point")) status = 0;
        else if (rec == null) status = lottery ? 1 : 2;
        else if (!rec.getBooleanValue("received")) status = 2;
        else status = "0".equals(prize(s, rec.getIntValue("prize")).getString("prizeType")) && rec.get("address") == null ? 4 : 3;
        JSONObject shown = prizeModel(prize(s, rec != null ? rec.getIntValue("prize") : Store.intList(n, "prizes").get(0)));
        List<JSONObject> prizes = allPrizes || !lottery ? Store.intList(n, "prizes").stream().map(id -> prizeModel(prize(s, id))).collect(Collectors.toList())
                : List.of(shown);
        return obj("id", n.get("id"), "point", n.get("point"), "status", status, "nodeStatus", status,
                "recodeId", rec == null ? 0 : rec.get("id"), "prizeName", shown.get("prizeName"), "prizeImage", shown.get("prizeImage"),
                "prizeList", prizes);
    }

    /** ChallengeDetailModel; with a user, their progress too. */
    static JSONObject detail(Req r, JSONObject a, JSONObject u) {
        int today = u == null ? 0 : seconds(r.store, u).getOrDefault(LocalDate.now(), 0);
        return obj("id", a.get("id"), "name", a.get("name"), "picture", picture(a), "content", a.get("content"),
                "condition", a.get("condition"), "totalDays", a.get("totalDays"), "waitEndDay", waitEndDay(a),
                "completeDays", u == null ? 0 : completeDays(r.store, u, a), "todayCompleteStatus", today >= a.getIntValue("condition"),
                "pointReward", Store.list(a, "pointReward").toJavaList(JSONObject.class).stream().map(n -> reward(r.store, u, a, n, false)).collect(Collectors.toList()),
                "finalReward", Store.list(a, "finalReward").toJavaList(JSONObject.class).stream().map(n -> reward(r.store, u, a, n, false)).collect(Collectors.toList()));
    }
}
