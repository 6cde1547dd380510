// Stand-in for the app's backend (part of the backend replacement, see KeepFitServer): accounts
// and profiles. SMS codes it issues (printed to its log, as the phone would receive them) and
// checks; register, login by password (loginType 1), quick login (loginType 2), password reset;
// the tokens it issues; logout; profile, random nickname, avatar and image uploads.
package com.pelrovik.keepfit.server;

import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.server.KeepFitServer.Reply;
import com.pelrovik.keepfit.server.KeepFitServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static com.pelrovik.keepfit.server.KeepFitServer.fail;
import static com.pelrovik.keepfit.server.KeepFitServer.obj;

/**
 * Keeps pending SMS codes in memory per mobile number, and a new sendCode for the same number
 * replaces the old code. A code is removed once it is checked successfully. Users and tokens live
 * in server.store. Password login and password reset both revoke every token of the user first, so
 * only the session issued afterwards survives.
 */
class Accounts {

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final String[] ADJECTIVES = {"快乐的", "勇敢的", "安静的", "阳光的", "认真的", "轻盈的", "健康的", "早起的"};
    private static final String[] NOUNS = {"小鹿", "海豚", "跑者", "行者", "白鸽", "松鼠", "骑手", "星星"};

    private final KeepFitServer server;
    private final SecureRandom random = new SecureRandom();
    /** mobile -> {code, expiry millis} */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();

    Accounts(KeepFitServer server) {
        this.server = server;
    }

    String lastSms(String mobile) {
        String[] c = codes.get(mobile);
        return c == null ? null : c[0];
    }

    /** SEND_CODE?mobile= */
    Object sendCode(Req q) throws Exception {
        String mobile = q.query.getOrDefault("mobile", "");
        if (!mobile.matches("\\d{11}")) throw fail("手机号格式不正确");
        // four digits: the app's forgotten-password screen takes a code of 4 (PasswordForgetActivity)
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        KeepFitServer.log("SMS to " + mobile + ": 您的验证码是 " + code + "，5 分钟内有效。");
        return new Reply(null, "验证码已发送");
    }

    private void checkCode(String mobile, String code) throws Exception {
        String[] c = codes.get(mobile);
        // A mismatch or an expired code leaves the entry in place, so a wrong guess does not use
        // up the code; it stays valid until its five minutes pass.
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() > Long.parseLong(c[1])) {
            throw fail("验证码错误或已过期");
        }
        codes.remove(mobile);
    }

    /** REGISTER {account, loginType 0, password, code} */
    Object register(Req q) throws Exception {
        JSONObject j = q.json();
        // Appending "" turns a missing field into the string "null", which is why the password
        // check below also tests the raw value for null.
        String account = j.getString("account") + "", password = j.getString("password") + "";
        if (!account.matches("\\d{11}")) throw fail("手机号格式不正确");
        if (server.store.byAccount(account) != null) throw fail("用户已存在");
        if (j.getString("password") == null || password.isEmpty()) throw fail("请输入密码");
        checkCode(account, j.getString("code"));
        Store.User u = new Store.User();
        u.id = server.store.nextId();
        u.account = account;
        u.passwordHash = hash(account, password);
        server.store.users.add(u);
        server.store.message(u.id, 0, "欢迎加入，记得设置每日步数目标。");
        return new Reply(null, "注册成功");
    }

    /** LOGIN {account, loginType 1 password | 2 quick, password, code} */
    Object login(Req q) throws Exception {
        JSONObject j = q.json();
        Store.User u;
        int type = j.getIntValue("loginType");
        if (type == 1) {
            String account = j.getString("account") + "";
            u = server.store.byAccount(account);
            if (u == null || !u.passwordHash.equals(hash(account, j.getString("password") + ""))) {
                throw fail("账号或密码错误");
            }
            revoke(u.id);
        } else if (type == 2) {
            // Quick login: the visitor the request's token names, else a new visitor account.
            u = q.user;
            // Only a user with an empty account string is reused here; a registered user's token,
            // or no token at all, makes quick login create a new user.
            if (u == null || !u.account.isEmpty()) {
                u = new Store.User();
                u.id = server.store.nextId();
                server.store.users.add(u);
            }
        } else {
            throw fail("不支持的登录方式");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        server.store.tokens.put(token, u.id);
        JSONObject r = view(u);
        r.put("accessToken", token);
        return new Reply(r, "登录成功");
    }

    /** RESET_PASSWORD {account, loginType, password, code} */
    Object resetPassword(Req q) throws Exception {
        JSONObject j = q.json();
        String account = j.getString("account") + "", password = j.getString("password") + "";
        Store.User u = server.store.byAccount(account);
        if (u == null) throw fail("用户不存在");
        if (j.getString("password") == null || password.isEmpty()) throw fail("请输入密码");
        checkCode(account, j.getString("code"));
        u.passwordHash = hash(account, password);
        revoke(u.id);
        return new Reply(null, "密码已重置，请重新登录");
    }

    Object logout(Req q) {
        server.store.tokens.remove(q.token);
        return new Reply(null, "已退出登录");
    }

    Object randomNickname(Req q) {
        return ADJECTIVES[random.nextInt(ADJECTIVES.length)] + NOUNS[random.nextInt(NOUNS.length)] + (10 + random.nextInt(90));
    }

    /** PERSONAL_INFO = GET_USER_INFO */
    Object info(Req q) {
        return view(q.user);
    }

    /** SAVE_PERSONAL_INFO = UPDATE_PERSONAL_INFO = UPDATE_USER_INFO: the PersonalInfo fields sent */
    Object update(Req q) {
        JSONObject j = q.json();
        Store.User u = q.user;
        if (j.containsKey("nickname")) u.nickname = j.getString("nickname");
        if (j.containsKey("imageUrl")) u.imageUrl = j.getString("imageUrl");
        if (j.containsKey("birthday")) u.birthday = j.getString("birthday");
        if (j.containsKey("sex")) u.sex = j.getIntValue("sex");
        if (j.containsKey("stature")) u.stature = j.getIntValue("stature");
        if (j.containsKey("weight")) u.weight = j.getIntValue("weight");
        if (j.getIntValue("sportsGoal") > 0) u.sportsGoal = j.getIntValue("sportsGoal");
        if (j.containsKey("firstFlag")) u.firstFlag = j.getBooleanValue("firstFlag");
        return new Reply(view(u), "保存成功");
    }

    /** UPLOAD_AVATAR: multipart "file"; result is the image URL, which becomes the avatar */
    Object uploadAvatar(Req q) throws Exception {
        String url = (String) uploadFile(q);
        q.user.imageUrl = url;
        return url;
    }

    /** UPLOAD_FILE: multipart "file"; result is the image URL */
    Object uploadFile(Req q) throws Exception {
        List<String> urls = q.saveFiles("file");
        if (urls.isEmpty()) throw fail("没有收到文件");
        return urls.get(0);
    }

    /** The PersonalInfo the app reads. */
    static JSONObject view(Store.User u) {
        return obj("id", u.id, "account", u.account, "nickname", u.nickname, "imageUrl", u.imageUrl, "sex", u.sex,
                "birthday", u.birthday, "stature", u.stature, "weight", u.weight, "sportsGoal", u.sportsGoal,
                "firstFlag", u.firstFlag);
    }

    private void revoke(int userId) {
        server.store.tokens.values().removeIf(id -> id == userId);
    }

    private static String hash(String account, String password) throws NoSuchAlgorithmException {
        byte[] d = MessageDigest.getInstance("SHA-256").digest((account + ":" + password).getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
