package com.pelrovik.keepfit;

import com.alibaba.fastjson.JSONObject;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.server.KeepFitServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: the backend replacement on a free loopback port, and waiting for the app. */
public final class Backend {
    public final KeepFitServer server;

    private Backend(KeepFitServer server) {
        this.server = server;
    }

    public static Backend start() throws IOException {
        Backend backend = new Backend(KeepFitServer.start(0, null));
        ApiUrls.setBaseUrl(backend.server.baseUrl());
        return backend;
    }

    public void stop() {
        server.stop();
    }

    /** Registers an account as a phone would: asks for the SMS code, then registers with it. */
    public void register(String phone, String password) throws IOException {
        call("GET", ApiUrls.SEND_CODE + "?mobile=" + phone, null);
        JSONObject body = new JSONObject();
        body.put("account", phone);
        body.put("loginType", 0);
        body.put("password", password);
        body.put("code", server.lastSms(phone));
        call("POST", ApiUrls.REGISTER, body.toJSONString());
    }

    public static String call(String method, String url, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper (clock included) until the condition holds or 10 s of real time pass. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
