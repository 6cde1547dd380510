// Stand-in for the app's backend (part of the backend replacement, see KeepFitServer): the data
// it keeps. Held in memory; when the server is started with a folder, saved there as store.json
// after every request and read back at the next start.
package com.pelrovik.keepfit.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    public int lastId;
    public List<User> users = new ArrayList<>();
    /** token -> user id */
    public Map<String, Integer> tokens = new HashMap<>();
    /** "from>to": from follows to */
    public Set<String> follows = new LinkedHashSet<>();
    /** "scope|date|from|to": from praised to in a ranking */
    public Set<String> praises = new LinkedHashSet<>();
    public List<Rec> records = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Act> activities = new ArrayList<>();
    public List<Msg> messages = new ArrayList<>();
    public List<JSONObject> feedback = new ArrayList<>();

    public static class User {
        public int id;
        /** the mobile number; empty for a quick-login visitor */
        public String account = "";
        public String passwordHash = "";
        public String nickname = "";
        public String imageUrl = "";
        public String birthday = "";
        public int sex, stature, weight;
        public int sportsGoal = 8000;
        public boolean firstFlag = true;
        /** codes of the home cards the user shows, in order */
        public List<String> cards = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5"));
        /** codes of the medals already announced by a message */
        public List<String> medals = new ArrayList<>();
    }

    /** One uploaded record: kind is step, sleep, hr, bp, spo, sport or device. */
    public static class Rec {
        public int userId;
        public String kind, date, time;
        public JSONObject data;
    }

    public static class Group {
        public int id, ownerId;
        public int userNumLimit = 100;
        public String name = "", intro = "", imageUrl = "", typeCode = "", typeValue = "";
        public List<Integer> members = new ArrayList<>();
        /** user id -> the nickname the user goes by in this group */
        public Map<String, String> nicknames = new HashMap<>();
    }

    public static class Act {
        public int id, groupId, upperLimit;
        public String name = "", intro = "", imageUrl = "", beginDate = "", endDate = "", ruleCode = "", typeCode = "";
    }

    /** type: 0 system, 1 activity, 2 medal (the messageType the app sends back) */
    public static class Msg {
        public int id, userId, type;
        public String content, createTime;
        public boolean readFlag;
    }

    static Store load(File dir) throws IOException {
        File f = dir == null ? null : new File(dir, "store.json");
        if (f == null || !f.exists()) return new Store();
        return JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Store.class);
    }

    void save(File dir) throws IOException {
        if (dir != null) Files.write(new File(dir, "store.json").toPath(), JSON.toJSONString(this).getBytes(StandardCharsets.UTF_8));
    }

    int nextId() {
        return ++lastId;
    }

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User byAccount(String account) {
        for (User u : users) if (!account.isEmpty() && account.equals(u.account)) return u;
        return null;
    }

    Group group(int id) {
        for (Group g : groups) if (g.id == id) return g;
        return null;
    }

    Act act(int id) {
        for (Act a : activities) if (a.id == id) return a;
        return null;
    }

    boolean follows(int from, int to) {
        return follows.contains(from + ">" + to);
    }

    void message(int userId, int type, String content) {
        Msg m = new Msg();
        m.id = nextId();
        m.userId = userId;
        m.type = type;
        m.content = content;
        m.createTime = KeepFitServer.now();
        messages.add(m);
    }
}
