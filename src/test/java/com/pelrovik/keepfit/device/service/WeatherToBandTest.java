package com.pelrovik.keepfit.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Once the band's time is set after connecting, the weather of the user's city is written to it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WeatherToBandTest {

    /** The server's forecast for the city, asked with the user's token as the app asks it. */
    private static String weather(String base, String token) throws java.io.IOException {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(ApiUrls.WEATHER_URL).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("access_token", token);
        http.getOutputStream().write("{\"city\":\"深圳\",\"extensions\":\"all\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try (java.io.InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    @Test
    public void cityWeatherIsWrittenToTheBand() throws Exception {
        SPUtils.getInstance().put(PrefKeys.CITY, "深圳"); // as the band settings' location stored it
        try (ConnectedBand c = ConnectedBand.open()) {
            long end = System.currentTimeMillis() + 20_000; // bind and time go out 5 s and 10 s after connecting
            while (c.band.weather == null && System.currentTimeMillis() < end) {
                Backend.await(() -> c.band.weather != null);
            }
            assertNotNull("weather written", c.band.weather);
            JSONObject forecast = JSON.parseObject(weather(c.backend.server.baseUrl(),
                    (String) PreferenceStore.getInstance().get(PrefKeys.TOKEN, ""))).getJSONObject("result");
            assertEquals(13, c.band.weather.length);
            assertEquals(forecast.getJSONArray("list").getJSONObject(0).getIntValue("daytemp"), c.band.weather[1]);
            assertEquals(forecast.getJSONArray("list").getJSONObject(1).getIntValue("nighttemp"), c.band.weather[6]);
            boolean showers = false; // the city's four days always hold 阵雨 once
            for (int day = 0; day < 4; day++) {
                if ("阵雨".equals(forecast.getJSONArray("list").getJSONObject(day).getString("dayweather"))) {
                    assertEquals("showers reach the band as 10", 10, c.band.weather[day == 0 ? 0 : 1 + 3 * day]);
                    showers = true;
                }
            }
            assertTrue(showers);
        }
    }
}
