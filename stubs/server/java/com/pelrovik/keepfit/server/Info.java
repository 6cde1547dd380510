// Stand-in for the app's backend (part of the backend replacement, see KeepFitServer): config and
// versions (firmware 903/904 with the firmware file it serves, app update check with the releases
// it serves), the dictionary (agreement texts, group types, activity rules and types), weather by
// city (a plain stand-in for the weather service, from data/weather.txt), FAQ and answers,
// feedback with its uploads, the H5 pages, and the files it serves.
package com.pelrovik.keepfit.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.server.KeepFitServer.Fail;
import com.pelrovik.keepfit.server.KeepFitServer.Raw;
import com.pelrovik.keepfit.server.KeepFitServer.Reply;
import com.pelrovik.keepfit.server.KeepFitServer.Req;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

import static com.pelrovik.keepfit.server.KeepFitServer.fail;
import static com.pelrovik.keepfit.server.KeepFitServer.now;
import static com.pelrovik.keepfit.server.KeepFitServer.obj;

/**
 * Reads the dictionary, weather and FAQ from pipe-separated files under server.data on every
 * request, and serves firmware, releases and uploads from server.files. Versions come from file
 * names compared part by part as numbers, so the newest firmware or release is the file with the
 * highest name.
 */
class Info {

    /** name, title, bridge calls made on load, buttons (method:label), callbacks shown */
    private static final String[][] PAGES = {
            {"heartRate", "心率", "", "heartRateSingle:单次测量,heartRateContinuation:连续测量,closePage:返回", "heartRateSingle,heartRateContinuation"},
            {"bloodPressure", "血压", "", "bloodPressureSingle:测量血压,closePage:返回", "bloodPressureSingle"},
            {"spo", "血氧", "", "spoSingle:测量血氧,closePage:返回", "spoSingle"},
            {"sleepDay", "睡眠", "todaySleep", "todaySleep:同步睡眠,closePage:返回", "todaySleep"},
            {"motion", "运动", "todaySteps", "todaySteps:同步步数,closePage:返回", "todaySteps"},
            {"hStepsDay", "健康步数", "todaySteps", "todaySteps:同步步数,openNavigator:设置目标,closePage:返回", "todaySteps"},
    };
    private static final String PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>%1$s</title></head>\n"
            + "<body><h2>%1$s</h2><pre id=\"out\">等待数据…</pre>%2$s\n<script>\n"
            + "function arg(m){var d=new Date(),p=function(n){return (n<10?'0':'')+n},"
            + "day=d.getFullYear()+'-'+p(d.getMonth()+1)+'-'+p(d.getDate());\n"
            + "return m=='todaySteps'?day+' '+d.getHours():m=='todaySleep'?day:m=='openNavigator'?'setTarget':'';}\n"
            + "function call(m){if(!window.webkit||!webkit[m])return;if(m=='closePage')webkit.closePage();else webkit[m](arg(m));}\n"
            + "var pushApp={};'%3$s'.split(',').forEach(function(n){pushApp[n]={callback:function(v){"
            + "document.getElementById('out').textContent=n+': '+v;}};});\n"
            + "'%4$s'.split(',').forEach(function(m){if(m)call(m);});\n</script></body></html>\n";

    private final KeepFitServer server;

    Info(KeepFitServer server) {
        this.server = server;
    }

    /** The lines of a shipped data file, split on "|"; blank lines and # comments left out. */
    static List<String[]> lines(KeepFitServer server, String name) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(new File(server.data, name).toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) out.add(line.split("\\|"));
        }
        return out;
    }

    static String dictValue(KeepFitServer server, String type, String code) throws IOException {
        for (String[] d : lines(server, "dict.txt")) if (d[0].equals(type) && d[1].equals(code)) return d[2];
        return "";
    }

    /** AGREEMENT {code, type 10}, GROUP_TYPES = GROUP_TYPE_LIST {type}: [{code, value}] */
    Object dict(Req q) throws Exception {
        JSONObject j = q.json();
        JSONArray list = new JSONArray();
        for (String[] d : lines(server, "dict.txt")) {
            if (d[0].equals(j.getString("type")) && (j.getString("code") == null || d[1].equals(j.getString("code")))) {
                list.add(obj("code", d[1], "value", d[2].replace("\\n", "\n")));
            }
        }
        if (list.isEmpty()) throw fail("没有找到相关内容");
        return list;
    }

    private File[] listed(String folder, String suffix) {
        File[] found = new File(server.files, folder).listFiles((d, n) -> n.endsWith(suffix));
        return found == null ? new File[0] : found;
    }

    private static String version(File f) {
        return f.getName().substring(0, f.getName().lastIndexOf('.'));
    }

    /** Compares "1.2.10" with "1.3" part by part as numbers. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing or empty parts count as 0, so "1.3" equals "1.3.0", and "1.2.10" is above
            // "1.2.9".
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != r) return Long.compare(p, r);
        }
        return 0;
    }

    /** The newest firmware file (firmware/<version>.bin); one is made at the first start. */
    File firmware() throws IOException {
        File newest = null;
        for (File f : listed("firmware", ".bin")) if (newest == null || compare(version(f), version(newest)) > 0) newest = f;
        if (newest != null) return newest;
        // A small image: "KFFW", version, payload length, payload, CRC32 of all before it.
        byte[] payload = new byte[4096];
        // The fixed seed makes the generated image identical on every first start. It is 12 header
        // bytes, 4096 payload bytes and a 4-byte CRC, 4112 bytes in all.
        new Random(2).nextBytes(payload);
        ByteBuffer b = ByteBuffer.allocate(12 + payload.length + 4).put("KFFW".getBytes(StandardCharsets.US_ASCII)).putInt(2).putInt(payload.length).put(payload);
        CRC32 crc = new CRC32();
        crc.update(b.array(), 0, b.position());
        b.putInt((int) crc.getValue());
        newest = new File(server.files, "firmware/2.bin");
        newest.getParentFile().mkdirs();
        Files.write(newest.toPath(), b.array());
        return newest;
    }

    /** CONFIG_URL = OTA_VERSION_URL + "903" (firmware version) | "904" (its download URL) */
    Object config(Req q) throws Exception {
        File f = firmware();
        if (q.tail.equals("903")) return obj("code", 903, "value", version(f));
        if (q.tail.equals("904")) return obj("code", 904, "value", q.fileUrl("firmware/" + f.getName()));
        throw fail("配置不存在");
    }

    /** CHECK_UPDATE + the app's version: the newest release/<version>.apk above it, if any */
    Object checkUpdate(Req q) {
        File newest = null;
        for (File f : listed("release", ".apk")) {
            if (compare(version(f), q.tail) > 0 && (newest == null || compare(version(f), version(newest)) > 0)) newest = f;
        }
        return obj("hasNewVersion", newest != null, "versionName", newest == null ? q.tail : version(newest),
                "downloadUrl", newest == null ? "" : q.fileUrl("release/" + newest.getName()));
    }

    /** WEATHER_URL {city, extensions "all" (four days) | "base" (now)} */
    Object weather(Req q) throws Exception {
        JSONObject j = q.json();
        String city = (j.getString("city") + "").replaceAll("[市省]$", "");
        for (String[] w : lines(server, "weather.txt")) {
            if (!w[0].equals(city)) continue;
            String[] pattern = w[3].split(";");
            JSONArray list = new JSONArray();
            for (int i = 0; i < 4; i++) {
                LocalDate day = LocalDate.now().plusDays(i);
                // The day's entry is picked by epoch day modulo the pattern length, so a city
                // cycles through its pattern and gives the same forecast for a date on any
                // request.
                String[] d = pattern[(int) ((day.toEpochDay()) % pattern.length)].split(",");
                int hour = LocalTime.now().getHour();
                // Today's current temperature is the day value from 08:00 to 19:59 and the night
                // value otherwise; later days always take the day value.
                String temperature = i > 0 || (hour >= 8 && hour < 20) ? d[1] : d[2];
                list.add(obj("date", day.toString(), "week", String.valueOf(day.getDayOfWeek().getValue()),
                        "dayweather", d[0], "nightweather", d[0], "daytemp", d[1], "nighttemp", d[2],
                        "daywind", w[4], "nightwind", w[4], "daypower", "≤3", "nightpower", "≤3",
                        "humidity", w[5], "temperature", temperature));
            }
            if ("base".equals(j.getString("extensions"))) return list.getJSONObject(0).fluentPut("city", w[0]).fluentPut("reporttime", now());
            return obj("obj", obj("city", w[0], "province", w[1], "adcode", w[2], "reporttime", now()), "list", list);
        }
        throw fail("没有这个城市的天气");
    }

    private static String lang(String lang) {
        return lang == null || lang.isEmpty() ? "zh" : lang;
    }

    /** FEEDBACK_QUESTION_URL + "/1" ?lang=: [{id, question}] */
    Object questions(Req q) throws Exception {
        String lang = lang(q.query.containsKey("lang") ? q.query.get("lang") : q.json().getString("lang"));
        JSONArray list = new JSONArray();
        for (String[] f : lines(server, "faq.txt")) if (f[1].equals(lang)) list.add(obj("id", Integer.parseInt(f[0]), "question", f[2]));
        if (list.isEmpty() && !lang.equals("zh")) for (String[] f : lines(server, "faq.txt")) if (f[1].equals("zh")) list.add(obj("id", Integer.parseInt(f[0]), "question", f[2]));
        return list;
    }

    /** FEEDBACK_ANSWER_URL + id + "/" + lang: the answer text */
    Object answer(Req q) throws Exception {
        String[] p = q.tail.split("/");
        String fallback = null;
        for (String[] f : lines(server, "faq.txt")) {
            if (!f[0].equals(p[0])) continue;
            if (p.length > 1 && f[1].equals(p[1])) return f[3];
            if (f[1].equals("zh")) fallback = f[3];
        }
        if (fallback == null) throw fail("问题不存在");
        return fallback;
    }

    /** FEEDBACK_UPLOAD: multipart "files"; the URLs of the pictures */
    Object feedbackUpload(Req q) throws Exception {
        List<String> urls = q.saveFiles("files");
        if (urls.isEmpty()) throw fail("没有收到文件");
        return new JSONArray(new ArrayList<>(urls));
    }

    /** FEEDBACK_SUBMIT {feedbackCIV:{contactWay, content, fileUrlList, tagCode, userId}} */
    Object feedbackSubmit(Req q) throws Exception {
        JSONObject f = q.json().getJSONObject("feedbackCIV");
        if (f == null || f.getString("content") == null || f.getString("content").trim().isEmpty()) throw fail("请填写反馈内容");
        f.put("userId", q.user.id);
        f.put("createTime", now());
        server.store.feedback.add(f);
        return new Reply(null, "提交成功，感谢您的反馈");
    }

    /** BASE_URL + heartRate | motion | bloodPressure | sleepDay | spo | hStepsDay: the H5 pages;
     *  BASE_URL + userAgreement | privacyPolicy: the agreement texts as pages (module AgreementActivity) */
    Object page(Req q) throws Exception {
        String agreement = q.tail.equals("userAgreement") ? "901" : q.tail.equals("privacyPolicy") ? "902" : null;
        if (agreement != null) {
            String[] text = dictValue(server, "10", agreement).split("\\\\n");
            StringBuilder body = new StringBuilder("<h2>").append(text[0]).append("</h2>");
            for (int i = 1; i < text.length; i++) if (!text[i].isEmpty()) body.append("<p>").append(text[i]).append("</p>");
            return new Raw(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text[0] + "</title></head><body>"
                    + body + "</body></html>\n").getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        }
        for (String[] p : PAGES) {
            if (!p[0].equals(q.tail)) continue;
            StringBuilder buttons = new StringBuilder();
            for (String b : p[3].split(",")) {
                String[] mb = b.split(":");
                buttons.append("<button onclick=\"call('").append(mb[0]).append("')\">").append(mb[1]).append("</button> ");
            }
            return new Raw(String.format(PAGE, p[1], buttons, p[4], p[2]).getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        }
        throw new Fail("404", "没有这个页面");
    }

    /** BASE_URL + "files/" + path: uploads, firmware and releases */
    Object file(Req q) throws Exception {
        File root = server.files.getCanonicalFile();
        File f = new File(root, q.tail).getCanonicalFile();
        // Canonical paths resolve ".." and links first, so a tail that leads outside the files
        // folder gets 404, the same as a missing file.
        if (!f.toPath().startsWith(root.toPath()) || !f.isFile()) throw new Fail("404", "没有这个文件");
        String type = URLConnection.guessContentTypeFromName(f.getName());
        return new Raw(Files.readAllBytes(f.toPath()), type != null ? type : "application/octet-stream");
    }
}
