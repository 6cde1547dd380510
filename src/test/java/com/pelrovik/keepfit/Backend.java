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
        forgetEarlierTests();
        Backend backend = new Backend(KeepFitServer.start(0, null));
        ApiUrls.setBaseUrl(backend.server.baseUrl());
        return backend;
    }

    public void stop() {
        okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        server.stop();
        long end = System.currentTimeMillis() + 3_000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            calls.cancelAll();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        com.lzy.okgo.OkGo.getInstance().getDelivery().removeCallbacksAndMessages(null);
    }

    /**
     * All tests share one JVM: requests an earlier test left running are cancelled (a cancelled
     * request delivers nothing), screens it left on the static event bus are dropped, and its
     * last click is forgotten.
     */
    public static void forgetEarlierTests() {
        com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        com.lzy.okgo.OkGo.getInstance().getDelivery().removeCallbacksAndMessages(null);
        // the clock starts again with each test: a click the last test made is not a double click
        com.pelrovik.keepfit.module.aop.SingleClickAspect.setLastClickId(
                com.pelrovik.keepfit.module.aop.SingleClickAspect.getInstance(), 0);
        // Butter Knife takes clicks again once the frame of the last one ends, which a test that stopped there never saw
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        dropScreens();
    }

    /**
     * A fresh event bus: screens a test leaves registered on the (static) bus would otherwise take
     * the events of the tests after it.
     */
    public static void dropScreens() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
        return await(condition, 10_000);
    }

    /** The same for screens that count real seconds: until the condition holds or millis of real time pass. */
    public static boolean await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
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
