// Stand-in for the app's backend (part of the backend replacement, see KeepFitServer): the social
// part. Follows, suggested friends, search, QR codes (PNG made with zxing, as a Base64 data URI)
// and adding or joining by a scanned code ("U<userId>" or "G<groupId>"); the step ranking with
// praise; groups with members, invitations, settings, activities and their rankings.
package com.pelrovik.keepfit.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelrovik.keepfit.server.KeepFitServer.Reply;
import com.pelrovik.keepfit.server.KeepFitServer.Req;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static com.pelrovik.keepfit.server.KeepFitServer.fail;
import static com.pelrovik.keepfit.server.KeepFitServer.obj;
import static com.pelrovik.keepfit.server.KeepFitServer.today;

/**
 * Answers the social requests from the shared Store: follows, user search, friend suggestions, QR
 * codes, the step ranking with praise, and groups with their activities. Each handler reads the
 * caller from q.user and its input either from q.tail (one id or scanned code) or from the JSON
 * body, and reports errors by throwing fail with a message. Follows and praises are plain string
 * keys in the store's sets ("from>to" and "scope|date|from|to"), so a ranking counts today's
 * praise for a user by matching key prefix and suffix. Rankings order user ids by health.steps
 * over a date range, most steps first, and use the member's nickname within the group when one is
 * set. A user joins a group by scanning its code or by being invited, and only while the member
 * count is below userNumLimit.
 */
class Social {

    private final KeepFitServer server;
    private final Health health;

    Social(KeepFitServer server, Health health) {
        this.server = server;
        this.health = health;
    }

    private Store store() {
        return server.store;
    }

    /** A User as the follow and search lists give it. */
    private JSONObject user(Store.User u, Store.User me) {
        return obj("userId", String.valueOf(u.id), "nickname", u.nickname, "imageUrl", u.imageUrl,
                "concerned", store().follows(me.id, u.id), "mobile", u.account);
    }

    /** ATTENTION_LIST: the users I follow */
    Object attention(Req q) {
        JSONArray list = new JSONArray();
        for (Store.User u : store().users) if (store().follows(q.user.id, u.id)) list.add(user(u, q.user));
        return list;
    }

    /** SEARCH_USER + keyword (nickname or mobile); SEARCH_USERS: everyone else */
    Object search(Req q) {
        JSONArray list = new JSONArray();
        for (Store.User u : store().users) {
            if (u.id != q.user.id && !u.account.isEmpty() && (u.nickname.contains(q.tail) || u.account.contains(q.tail))) {
                list.add(user(u, q.user));
            }
        }
        return list;
    }

    /** FOLLOW_USERS, ADD_NEW_FRIENDS {friendIds:[...]} */
    Object follow(Req q) throws Exception {
        JSONArray ids = q.json().getJSONArray("friendIds");
        if (ids == null || ids.isEmpty()) throw fail("请选择要关注的人");
        for (int i = 0; i < ids.size(); i++) follow(q.user, ids.getIntValue(i));
        return new Reply(null, "关注成功");
    }

    private void follow(Store.User me, int id) throws Exception {
        if (id == me.id || store().user(id) == null) throw fail("用户不存在");
        store().follows.add(me.id + ">" + id);
    }

    /** ADD_FRIEND_BY_CODE ("U"), JOIN_GROUP ("G"), SCAN_CODE_URL (either) + the scanned code */
    Object scan(Req q, String kinds) throws Exception {
        String code = q.tail.trim();
        if (code.length() < 2 || kinds.indexOf(code.charAt(0)) < 0 || !code.substring(1).matches("\\d+")) {
            throw fail("无法识别的二维码");
        }
        int id = Integer.parseInt(code.substring(1));
        if (code.charAt(0) == 'U') {
            follow(q.user, id);
            return new Reply(null, "已关注 " + store().user(id).nickname);
        }
        Store.Group g = group(id);
        if (g.members.contains(q.user.id)) return new Reply(null, "你已在群组「" + g.name + "」中");
        join(g, q.user.id);
        return new Reply(null, "已加入群组「" + g.name + "」");
    }

    /** NEW_FRIEND_LIST: people I don't follow yet, those who follow me first */
    Object newFriends(Req q) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store().users) {
            if (u.id != q.user.id && !u.account.isEmpty() && !store().follows(q.user.id, u.id)) list.add(u);
        }
        list.sort(Comparator.comparing(u -> !store().follows(u.id, q.user.id)));
        JSONArray out = new JSONArray();
        for (Store.User u : list.subList(0, Math.min(20, list.size()))) {
            out.add(obj("friendId", u.id, "mobile", u.account, "nickname", u.nickname, "imageUrl", u.imageUrl));
        }
        return out;
    }

    /** QRCODE_URL: my code as a PNG data URI */
    Object qrcode(Req q) throws Exception {
        return png("U" + q.user.id, 300, 300);
    }

    static String png(String text, int width, int height) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A ranking (RankListInfo) of users by their steps between two days; praise counted per scope today. */
    private JSONObject rank(Req q, String scope, List<Integer> ids, String from, String to, Store.Group g) {
        List<Integer> sorted = new ArrayList<>(ids);
        sorted.sort(Comparator.comparingInt((Integer id) -> -health.steps(id, from, to)));
        JSONArray list = new JSONArray();
        JSONObject mine = null;
        for (int i = 0; i < sorted.size(); i++) {
            Store.User u = store().user(sorted.get(i));
            String prefix = scope + "|" + today() + "|";
            int praised = 0;
            for (String p : store().praises) if (p.startsWith(prefix) && p.endsWith("|" + u.id)) praised++;
            String nickname = g != null && g.nicknames.containsKey(String.valueOf(u.id)) ? g.nicknames.get(String.valueOf(u.id)) : u.nickname;
            JSONObject row = obj("userId", u.id, "nickname", nickname, "imageUrl", u.imageUrl,
                    "stepNum", String.valueOf(health.steps(u.id, from, to)), "praisedNum", praised,
                    "myPraiseFlag", store().praises.contains(prefix + q.user.id + "|" + u.id), "rankNum", i + 1);
            list.add(row);
            if (u.id == q.user.id) mine = row;
        }
        return obj("obj", mine, "list", list);
    }

    /** RANK_LIST: me and the people I follow, by today's steps */
    Object rank(Req q) {
        List<Integer> ids = new ArrayList<>();
        ids.add(q.user.id);
        for (Store.User u : store().users) if (store().follows(q.user.id, u.id)) ids.add(u.id);
        return rank(q, "rank", ids, today(), today(), null);
    }

    /** RANK_PRAISE, GROUP_PRAISE, GROUP_ACTIVITY_PRAISE {praiseFlag 1 add | 0 withdraw, userId, ...} */
    Object praise(Req q, String scope) throws Exception {
        JSONObject j = q.json();
        if (store().user(j.getIntValue("userId")) == null) throw fail("用户不存在");
        String key = scope + "|" + today() + "|" + q.user.id + "|" + j.getIntValue("userId");
        if (j.getIntValue("praiseFlag") == 1) store().praises.add(key);
        else store().praises.remove(key);
        return null;
    }

    private Store.Group group(int id) throws Exception {
        Store.Group g = store().group(id);
        if (g == null) throw fail("群组不存在");
        return g;
    }

    private Store.Group myGroup(Req q, int id) throws Exception {
        Store.Group g = group(id);
        if (!g.members.contains(q.user.id)) throw fail("你不在这个群组中");
        return g;
    }

    private void join(Store.Group g, int userId) throws Exception {
        if (g.members.size() >= g.userNumLimit) throw fail("群组人数已满");
        g.members.add(userId);
    }

    private int id(Req q) throws Exception {
        if (!q.tail.matches("\\d+")) throw fail("参数错误");
        return Integer.parseInt(q.tail);
    }

    /** MY_GROUPS: [{groupId, name, intro, imageUrl}] */
    Object myGroups(Req q) {
        JSONArray list = new JSONArray();
        for (Store.Group g : store().groups) {
            if (g.members.contains(q.user.id)) list.add(obj("groupId", g.id, "name", g.name, "intro", g.intro, "imageUrl", g.imageUrl));
        }
        return list;
    }

    /** CREATE_GROUP {imageUrl, intro, name, typeCode} */
    Object createGroup(Req q) throws Exception {
        JSONObject j = q.json();
        if (j.getString("name") == null || j.getString("name").trim().isEmpty()) throw fail("请输入群组名称");
        Store.Group g = new Store.Group();
        g.id = store().nextId();
        g.ownerId = q.user.id;
        g.name = j.getString("name").trim();
        g.intro = j.getString("intro") + "";
        g.imageUrl = j.getString("imageUrl") + "";
        g.typeCode = j.getString("typeCode") + "";
        g.members.add(q.user.id);
        store().groups.add(g);
        return new Reply(obj("groupId", g.id), "群组创建成功");
    }

    /** The group's latest activity, or null. */
    private Store.Act latest(Store.Group g) {
        Store.Act latest = null;
        for (Store.Act a : store().activities) if (a.groupId == g.id) latest = a;
        return latest;
    }

    /** GROUP_DETAIL + groupId: {group, groupUser{userNum, userNumLimit, users}, groupActivity} */
    Object groupDetail(Req q) throws Exception {
        Store.Group g = group(id(q));
        JSONArray users = new JSONArray();
        for (int id : g.members) {
            Store.User u = store().user(id);
            users.add(obj("userId", u.id, "nickname", u.nickname, "imageUrl", u.imageUrl));
        }
        Store.Act a = latest(g);
        return obj("group", obj("groupId", String.valueOf(g.id), "name", g.name, "intro", g.intro, "imageUrl", g.imageUrl),
                "groupUser", obj("userNum", g.members.size(), "userNumLimit", g.userNumLimit, "users", users),
                "groupActivity", a == null ? null : obj("id", a.id, "imageUrl", a.imageUrl, "beginDate", a.beginDate, "endDate", a.endDate));
    }

    /** GROUP_QRCODE_URL {groupId, width, height}: the group's join code as a PNG data URI */
    Object groupQrcode(Req q) throws Exception {
        JSONObject j = q.json();
        Store.Group g = group(j.getIntValue("groupId"));
        return png("G" + g.id, Math.max(j.getIntValue("width"), 100), Math.max(j.getIntValue("height"), 100));
    }

    /** GROUP_UNINVITED_MEMBERS + groupId: people I follow who are not in the group */
    Object uninvited(Req q) throws Exception {
        Store.Group g = myGroup(q, id(q));
        JSONArray list = new JSONArray();
        for (Store.User u : store().users) {
            if (store().follows(q.user.id, u.id) && !g.members.contains(u.id)) {
                list.add(obj("userId", u.id, "nickname", u.nickname, "imageUrl", u.imageUrl));
            }
        }
        return list;
    }

    /** GROUP_INVITE_MEMBER {groupId, userId} */
    Object invite(Req q) throws Exception {
        JSONObject j = q.json();
        Store.Group g = myGroup(q, j.getIntValue("groupId"));
        Store.User u = store().user(j.getIntValue("userId"));
        if (u == null) throw fail("用户不存在");
        if (g.members.contains(u.id)) throw fail("对方已在群组中");
        join(g, u.id);
        store().message(u.id, 0, q.user.nickname + " 邀请你加入了群组「" + g.name + "」");
        return new Reply(null, "邀请成功");
    }

    /** GROUP_SETTING_INFO + groupId: {imageUrl, name, nickname (mine in the group), intro, typeCode} */
    Object groupSetting(Req q) throws Exception {
        Store.Group g = myGroup(q, id(q));
        return obj("imageUrl", g.imageUrl, "name", g.name, "nickname", g.nicknames.getOrDefault(String.valueOf(q.user.id), q.user.nickname),
                "intro", g.intro, "typeCode", g.typeCode, "typeValue", g.typeValue);
    }

    /** MODIFY_GROUP_INFO {groupId, imageUrl, intro, name, nickname, typeCode, typeValue, userId} */
    Object modifyGroup(Req q) throws Exception {
        JSONObject j = q.json();
        Store.Group g = myGroup(q, j.getIntValue("groupId"));
        if (notEmpty(j, "name")) g.name = j.getString("name");
        if (j.containsKey("intro")) g.intro = j.getString("intro");
        if (notEmpty(j, "imageUrl")) g.imageUrl = j.getString("imageUrl");
        if (notEmpty(j, "typeCode")) g.typeCode = j.getString("typeCode");
        if (notEmpty(j, "typeValue")) g.typeValue = j.getString("typeValue");
        if (notEmpty(j, "nickname")) g.nicknames.put(String.valueOf(q.user.id), j.getString("nickname"));
        return new Reply(null, "修改成功");
    }

    private static boolean notEmpty(JSONObject j, String key) {
        return j.getString(key) != null && !j.getString(key).isEmpty();
    }

    /** GROUP_RANK + groupId: the members by today's steps */
    Object groupRank(Req q) throws Exception {
        Store.Group g = group(id(q));
        return rank(q, "group:" + g.id, g.members, today(), today(), g);
    }

    /** CREATE_ACTIVITY {beginDate, endDate, groupId, imageUrl, intro, name, ruleCode, typeCode, upperLimit} */
    Object createActivity(Req q) throws Exception {
        JSONObject j = q.json();
        Store.Group g = myGroup(q, j.getIntValue("groupId"));
        if (!notEmpty(j, "name")) throw fail("请输入活动名称");
        String begin = j.getString("beginDate") + "", end = j.getString("endDate") + "";
        if (!begin.matches("\\d{4}-\\d{2}-\\d{2}") || !end.matches("\\d{4}-\\d{2}-\\d{2}")) throw fail("请选择活动日期");
        if (end.compareTo(begin) < 0) throw fail("结束日期不能早于开始日期");
        Store.Act a = new Store.Act();
        a.id = store().nextId();
        a.groupId = g.id;
        a.name = j.getString("name");
        a.intro = j.getString("intro") + "";
        a.imageUrl = j.getString("imageUrl") + "";
        a.beginDate = begin;
        a.endDate = end;
        a.ruleCode = j.getString("ruleCode") + "";
        a.typeCode = j.getString("typeCode") + "";
        a.upperLimit = j.getIntValue("upperLimit");
        store().activities.add(a);
        for (int id : g.members) store().message(id, 1, "群组「" + g.name + "」发起了活动「" + a.name + "」（" + begin + " 至 " + end + "）");
        return new Reply(obj("id", a.id), "活动创建成功");
    }

    private Store.Act act(Req q) throws Exception {
        Store.Act a = store().act(id(q));
        if (a == null) throw fail("活动不存在");
        return a;
    }

    /** GROUP_ACTIVITY, GROUP_ACTIVITY_DETAIL + activityId */
    Object activity(Req q) throws Exception {
        Store.Act a = act(q);
        return obj("id", a.id, "groupId", a.groupId, "name", a.name, "imageUrl", a.imageUrl, "beginDate", a.beginDate,
                "endDate", a.endDate, "typeCode", a.typeCode, "typeValue", Info.dictValue(server, "4", a.typeCode),
                "ruleCode", a.ruleCode, "upperLimit", a.upperLimit, "intro", a.intro);
    }

    /** GROUP_ACTIVITY_RANK + activityId: the group's members by their steps over the activity's days */
    Object activityRank(Req q) throws Exception {
        Store.Act a = act(q);
        Store.Group g = group(a.groupId);
        return rank(q, "act:" + a.id, g.members, a.beginDate, a.endDate, g);
    }
}
