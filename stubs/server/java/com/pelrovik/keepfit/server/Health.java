// Stand-in for the app's backend (part of the backend replacement, see KeepFitServer): health
// data. Uploads of steps, sleep, heart rate, blood pressure, oxygen, sport records and device
// info; the home summary and cards computed from them; the card list; medals earned from the
// uploads and follows; messages and marking them read.
package com.pelrovik.keepfit.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.server.KeepFitServer.Reply;
import com.pelrovik.keepfit.server.KeepFitServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.pelrovik.keepfit.server.KeepFitServer.fail;
import static com.pelrovik.keepfit.server.KeepFitServer.now;
import static com.pelrovik.keepfit.server.KeepFitServer.obj;
import static com.pelrovik.keepfit.server.KeepFitServer.today;

/**
 * Keeps every upload as a Store.Rec tagged with a kind ("step", "sleep", "sport", "device" or the
 * kind passed to records). Summaries come from scanning all records on each request, with no
 * index. Medals are recomputed on each medal-list or message-list request, and each newly earned
 * medal is stored and announced once.
 */
class Health {

    /** The home cards: code and the name the app matches on. */
    static final String[][] CARDS = {{"1", "运动记录"}, {"2", "心率"}, {"3", "血压"}, {"4", "睡眠"}, {"5", "血氧"}, {"6", "体温"}};
    /** Medals 601..612 in the order the app shows them. */
    static final String[] MEDALS = {"迈出第一步", "五千步达人", "万步达人", "收获满满", "志同道合", "人气之星",
            "坚持七天", "早起五天", "早起二十天", "奔跑吧", "爱的故事", "乐于分享"};

    private final KeepFitServer server;

    Health(KeepFitServer server) {
        this.server = server;
    }

    private Store.Rec add(Req q, String kind, String date, String time, JSONObject data) {
        Store.Rec r = new Store.Rec();
        r.userId = q.user.id;
        r.kind = kind;
        r.date = date;
        r.time = time;
        r.data = data;
        server.store.records.add(r);
        return r;
    }

    List<Store.Rec> recs(int userId, String kind) {
        List<Store.Rec> list = new ArrayList<>();
        for (Store.Rec r : server.store.records) if (r.userId == userId && r.kind.equals(kind)) list.add(r);
        return list;
    }

    private Store.Rec last(int userId, String kind) {
        List<Store.Rec> list = recs(userId, kind);
        list.sort(Comparator.comparing(r -> r.time));
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Steps of one user per day ("yyyy-MM-dd" -> steps). */
    Map<String, Integer> stepsByDay(int userId) {
        Map<String, Integer> days = new HashMap<>();
        for (Store.Rec r : recs(userId, "step")) days.merge(r.date, r.data.getIntValue("stepNum"), Integer::sum);
        return days;
    }

    /** Steps of one user from one day to another, both included. */
    int steps(int userId, String from, String to) {
        int sum = 0;
        for (Map.Entry<String, Integer> e : stepsByDay(userId).entrySet()) {
            if (e.getKey().compareTo(from) >= 0 && e.getKey().compareTo(to) <= 0) sum += e.getValue();
        }
        return sum;
    }

    /** UPLOAD_STEPS = STEP_UPLOAD_URL: [{burnCalorie, dateString, dayHour, distance, stepNum}], one per hour */
    Object steps(Req q) {
        for (JSONObject s : q.array().toJavaList(JSONObject.class)) {
            String date = s.getString("dateString");
            date = date == null || date.length() < 10 ? today() : date.substring(0, 10);
            int hour = s.getIntValue("dayHour");
            String day = date;
            // A new upload for the same day and hour replaces the earlier one, so resending an
            // hour does not double the steps. For example, dayHour 8 is stored with time 07:00:00
            // through max(hour - 1, 0).
            server.store.records.removeIf(r -> r.userId == q.user.id && r.kind.equals("step")
                    && r.date.equals(day) && r.data.getIntValue("dayHour") == hour);
            add(q, "step", date, String.format("%s %02d:00:00", date, Math.max(hour - 1, 0)), s);
        }
        return null;
    }

    /** UPLOAD_SLEEP: [{beginTime, endTime, type, durationMinute, timeRange}], one night */
    Object sleep(Req q) {
        JSONArray beans = q.array();
        int minutes = 0;
        for (int i = 0; i < beans.size(); i++) minutes += beans.getJSONObject(i).getIntValue("durationMinute");
        add(q, "sleep", today(), now(), obj("minutes", minutes, "list", beans));
        return null;
    }

    /** UPLOAD_HEART_RATE [{createTime, frequency, userId}], UPLOAD_BLOOD_PRESSURE [{diastolicPressure,
     *  systolicPressure}], UPLOAD_BLOOD_OXYGEN [{saturate}] */
    Object records(Req q, String kind) throws Exception {
        JSONArray list = q.array();
        if (list.isEmpty()) throw fail("没有数据");
        for (JSONObject o : list.toJavaList(JSONObject.class)) {
            String time = o.getString("createTime") != null && o.getString("createTime").length() >= 10 ? o.getString("createTime") : now();
            add(q, kind, time.substring(0, 10), time, o);
        }
        return null;
    }

    /** ADD_SPORT_RECORD = SAVE_SPORT_RECORD {heartRate, type, burnCalorie, duration, distance, minkm} */
    Object sport(Req q) throws Exception {
        JSONObject j = q.json();
        if (!j.containsKey("type")) throw fail("运动类型不能为空");
        add(q, "sport", today(), now(), j);
        return new Reply(null, "运动记录已保存");
    }

    /** DEVICE_UPLOAD_URL {deviceNumber, deviceType} */
    Object device(Req q) throws Exception {
        JSONObject j = q.json();
        if (j.getString("deviceNumber") == null) throw fail("设备名称不能为空");
        server.store.records.removeIf(r -> r.userId == q.user.id && r.kind.equals("device")
                && r.data.getString("deviceNumber").equals(j.getString("deviceNumber")));
        add(q, "device", today(), now(), j);
        return null;
    }

    /** HOME_INFO: today's totals, the latest measurements, the goal and the user's cards */
    Object home(Req q) {
        Store.User u = q.user;
        int steps = 0;
        double distance = 0, calorie = 0, sportDistance = 0;
        String stepTime = "", sportTime = "";
        for (Store.Rec r : recs(u.id, "step")) {
            // Only records dated today count toward these totals, while the latest heart rate,
            // pressure, oxygen and sleep below may come from any day.
            if (!r.date.equals(today())) continue;
            steps += r.data.getIntValue("stepNum");
            distance += r.data.getDoubleValue("distance");
            calorie += r.data.getDoubleValue("burnCalorie");
            if (r.time.compareTo(stepTime) > 0) stepTime = r.time;
        }
        for (Store.Rec r : recs(u.id, "sport")) {
            if (!r.date.equals(today())) continue;
            sportDistance += r.data.getDoubleValue("distance");
            calorie += r.data.getDoubleValue("burnCalorie");
            sportTime = r.time;
        }
        JSONObject o = obj("stepNum", String.valueOf(steps), "distance", String.format("%.2f", distance),
                "burnCalorie", String.format("%.2f", calorie), "stepTime", stepTime,
                "sportsGoal", u.sportsGoal, "haveGoal", u.sportsGoal > 0,
                "sportDistance", String.format("%.2f", sportDistance), "sportTime", sportTime);
        Store.Rec hr = last(u.id, "hr"), bp = last(u.id, "bp"), spo = last(u.id, "spo"), sleep = last(u.id, "sleep");
        if (hr != null) o.fluentPut("heartRate", hr.data.getString("frequency")).put("heartRateTime", hr.time);
        if (bp != null) o.fluentPut("systolicPressure", bp.data.getString("systolicPressure"))
                .fluentPut("diastolicPressure", bp.data.getString("diastolicPressure")).put("bloodPressureTime", bp.time);
        if (spo != null) o.fluentPut("saturate", spo.data.getString("saturate")).put("saturateTime", spo.time);
        if (sleep != null) o.fluentPut("sleepDuration", String.valueOf(sleep.data.getIntValue("minutes"))).put("sleepTime", sleep.time);
        JSONArray cards = new JSONArray();
        for (int i = 0; i < u.cards.size(); i++) cards.add(obj("cardCode", u.cards.get(i), "cardValue", cardName(u.cards.get(i)), "orderNum", i + 1));
        o.put("listCard", cards);
        return o;
    }

    private static String cardName(String code) {
        for (String[] c : CARDS) if (c[0].equals(code)) return c[1];
        return null;
    }

    /** FUNCTION_LIST: {addedList, unAddedList} of {cardCode, cardValue, orderNum} */
    Object functions(Req q) {
        JSONArray added = new JSONArray(), unAdded = new JSONArray();
        for (int i = 0; i < q.user.cards.size(); i++) {
            added.add(obj("cardCode", q.user.cards.get(i), "cardValue", cardName(q.user.cards.get(i)), "orderNum", String.valueOf(i + 1)));
        }
        for (String[] c : CARDS) if (!q.user.cards.contains(c[0])) unAdded.add(obj("cardCode", c[0], "cardValue", c[1], "orderNum", "0"));
        return obj("addedList", added, "unAddedList", unAdded);
    }

    /** SAVE_FUNCTION: [{cardCode, orderNum}] of the cards to show */
    Object saveFunctions(Req q) {
        List<JSONObject> list = q.array().toJavaList(JSONObject.class);
        // Cards are put in orderNum order, unknown codes and duplicates are dropped, and the
        // result replaces the user's whole card list.
        list.sort(Comparator.comparingInt(o -> o.getIntValue("orderNum")));
        List<String> cards = new ArrayList<>();
        for (JSONObject o : list) if (cardName(o.getString("cardCode")) != null && !cards.contains(o.getString("cardCode"))) cards.add(o.getString("cardCode"));
        q.user.cards = cards;
        return new Reply(null, "保存成功");
    }

    /** Which of the twelve medals the user has earned, and a medal message for each new one. */
    private boolean[] medals(Store.User u) {
        Map<String, Integer> days = stepsByDay(u.id);
        Set<String> mornings = new HashSet<>();
        for (Store.Rec r : recs(u.id, "step")) {
            if (r.data.getIntValue("dayHour") <= 7 && r.data.getIntValue("stepNum") > 0) mornings.add(r.date);
        }
        int best = 0, goalDays = 0, activeDays = 0;
        for (int s : days.values()) {
            best = Math.max(best, s);
            // With a sportsGoal of 0, every recorded day counts as a goal day, since any step
            // total is at least 0.
            if (s >= u.sportsGoal) goalDays++;
            if (s > 0) activeDays++;
        }
        boolean mutual = false, fan = false, ran = false, praised = false, sharer = false;
        for (String f : server.store.follows) {
            // Each follow is a "follower>followed" string. Any follower of this user makes them a
            // fan, and following that follower back makes it mutual.
            String[] p = f.split(">");
            if (p[1].equals(String.valueOf(u.id))) {
                fan = true;
                mutual |= server.store.follows(u.id, Integer.parseInt(p[0]));
            }
        }
        for (Store.Rec r : recs(u.id, "sport")) ran |= r.data.getIntValue("type") == 2;
        for (String p : server.store.praises) praised |= p.endsWith("|" + u.id);
        for (Store.Group g : server.store.groups) sharer |= g.members.contains(u.id) && g.members.size() > 1;
        boolean[] got = {activeDays > 0, best >= 5000, best >= 10000, goalDays > 0, mutual, fan,
                activeDays >= 7, mornings.size() >= 5, mornings.size() >= 20, ran, praised, sharer};
        for (int i = 0; i < got.length; i++) {
            String code = String.valueOf(601 + i);
            if (got[i] && !u.medals.contains(code)) {
                u.medals.add(code);
                server.store.message(u.id, 2, "恭喜你获得勋章「" + MEDALS[i] + "」！");
            }
        }
        return got;
    }

    /** MEDAL_LIST: [{code, name, acquireFlag}] for 601..612 */
    Object medalList(Req q) {
        boolean[] got = medals(q.user);
        JSONArray list = new JSONArray();
        for (int i = 0; i < got.length; i++) list.add(obj("code", String.valueOf(601 + i), "name", MEDALS[i], "acquireFlag", got[i]));
        return list;
    }

    /** MESSAGE_LIST: {systemMessages, activityMessages, medalMessages}, each {obj: count, list} */
    Object messages(Req q) {
        medals(q.user);
        JSONObject o = new JSONObject(true);
        String[] names = {"systemMessages", "activityMessages", "medalMessages"};
        for (int type = 0; type < names.length; type++) {
            JSONArray list = new JSONArray();
            for (int i = server.store.messages.size() - 1; i >= 0; i--) {
                Store.Msg m = server.store.messages.get(i);
                if (m.userId == q.user.id && m.type == type) {
                    list.add(obj("id", m.id, "content", m.content, "readFlag", m.readFlag, "createTime", m.createTime));
                }
            }
            o.put(names[type], obj("obj", list.size(), "list", list));
        }
        return o;
    }

    /** MARK_MESSAGE_READ {messageId, messageType, userId} */
    Object markRead(Req q) throws Exception {
        int id = q.json().getIntValue("messageId");
        for (Store.Msg m : server.store.messages) {
            if (m.id == id && m.userId == q.user.id) {
                m.readFlag = true;
                return null;
            }
        }
        throw fail("消息不存在");
    }
}
