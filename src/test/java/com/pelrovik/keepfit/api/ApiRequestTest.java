/*
 * Starts a JDK HttpServer on a loopback port before each test; its handler records the method,
 * path, headers and body of the request it gets and replies with whatever is in answer. setUp then
 * points ApiUrls at that port, runs the app's own set-up, stores a token and subscribes this
 * object to the default EventBus. Each test sets answer first, then calls post, which sends
 * through OkGo and pumps the main looper until OkGo's callback finishes. The test then checks what
 * the server saw, how HttpRespond reads the body and which event codes were posted.
 */
package com.pelrovik.keepfit.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hjq.base.event.EventMessage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.pelrovik.keepfit.AppInitializer;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A request made the way the screens make it, after the app's own set-up (AppInitializer), to a
 * small server on a free loopback port: it carries SignInterceptor's headers, and HttpRespond reads
 * the {code,msg,result} envelope it gets back.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private HttpServer server;
    /**
     * Volatile because the server's handler writes these on the server's own thread while the test
     * thread reads them after post returns.
     */
    private volatile String answer;
    private volatile String method;
    private volatile String path;
    private volatile String requestBody;
    private volatile Headers requestHeaders;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            requestHeaders = exchange.getRequestHeaders();
            try (InputStream in = exchange.getRequestBody()) {
                requestBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // The handler sends whatever answer holds when the request arrives, so a test must set
            // it before calling post.
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The base URL is built from the port actually bound, so ApiUrls.LOGIN and PERSONAL_INFO
        // resolve against this server.
        ApiUrls.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        AppInitializer.init(RuntimeEnvironment.getApplication());
        PreferenceStore.getInstance().put(PrefKeys.TOKEN, "token-1");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault is shared by every test, so unregistering keeps a finished test's
        // subscriber from collecting later events.
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getCode());
    }

    @Test
    public void loginReachesTheConfiguredServerSignedAndCode000IsSuccess() {
        answer = "{\"code\":\"000\",\"msg\":\"ok\",\"result\":{\"accessToken\":\"a1\",\"firstFlag\":false}}";
        String json = "{\"account\":\"13800000000\",\"loginType\":1,\"password\":\"pw\",\"code\":\"\"}";

        String body = post(ApiUrls.LOGIN, json);

        assertEquals("POST", method);
        assertEquals("/user/login", path);
        assertEquals(json, requestBody);
        assertEquals("token-1", requestHeaders.getFirst(PrefKeys.TOKEN_HEADER));
        // Thirteen digits is the width of current epoch milliseconds.
        assertTrue(requestHeaders.getFirst("timestamp").matches("\\d{13}"));
        String secret = requestHeaders.getFirst("secret");
        assertFalse(secret.isEmpty());
        assertFalse(secret.contains("0"));
        assertTrue(HttpRespond.onSuccess(body));
        assertEquals("a1", HttpRespond.getJsonString(HttpRespond.getJsonString(body, "result"), "accessToken"));
        // A successful answer posts no event.
        assertTrue(events.isEmpty());
    }

    @Test
    public void code111IsAnErrorAndCode999AlsoAsksForLoginAgain() {
        answer = "{\"code\":\"111\",\"msg\":\"wrong password\"}";
        assertFalse(HttpRespond.onSuccess(post(ApiUrls.LOGIN, "{}")));
        // Code 111 is only a failure and posts nothing; the 999 answer below adds exactly one
        // event, code 10000.
        assertTrue(events.isEmpty());

        answer = "{\"code\":\"999\",\"msg\":\"token expired\"}";
        assertFalse(HttpRespond.onSuccess(post(ApiUrls.PERSONAL_INFO, "{}")));
        assertEquals("/user/info", path);
        assertEquals(Collections.singletonList(10000), events);
    }

    /** Posts json through OkGo and runs the main looper until the callback has finished. */
    private String post(String url, String json) {
        // One-element arrays give the anonymous callback something it can write while the locals
        // stay effectively final.
        final String[] body = new String[1];
        final boolean[] finished = new boolean[1];
        OkGo.<String>post(url).tag(this).upJson(json).converter(new StringConvert()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                body[0] = response.body();
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        });
        // Ten-second deadline: the request runs off the main thread, but its callbacks only run
        // when this loop idles the main looper, and the short sleep gives the network thread time
        // between idles.
        long end = System.currentTimeMillis() + 10_000;
        while (!finished[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from " + url, finished[0]);
        // Stays null when onFinish ran without onSuccess.
        return body[0];
    }
}
