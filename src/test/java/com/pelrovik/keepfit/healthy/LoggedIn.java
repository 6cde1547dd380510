package com.pelrovik.keepfit.healthy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.sim.BandsInRange;
import com.clj.fastble.sim.MBand;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.entity.RealSportInfo;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A user as the health and sport tabs meet him: registered, logged in, his band connected, Home open. */
public final class LoggedIn {
    public static final String PHONE = "13800001234";
    public static final int HEALTH_TAB = 2131362305;
    public static final int SPORT_TAB = 2131362309;

    public final Backend backend;
    public final String token;
    public MBand band;
    public HomeActivity home;

    public LoggedIn() throws Exception {
        backend = Backend.start();
        backend.register(PHONE, "secret123");
        String reply = Backend.call("POST", ApiUrls.LOGIN,
                "{\"account\":\"" + PHONE + "\",\"password\":\"secret123\",\"loginType\":1}");
        token = JSON.parseObject(reply).getJSONObject("result").getString("accessToken");
        // what LoginActivity and the agreement leave behind
        PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        PreferenceStore.getInstance().put(PrefKeys.ACCESS_TOKEN, token);
        PreferenceStore.getInstance().put(PrefKeys.TOKEN, token);
        PreferenceStore.getInstance().put(PrefKeys.KEY_BIRTHDAY, "1990-05-01");
        PreferenceStore.getInstance().put(PrefKeys.IS_LOGIN, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.phone();
    }

    /** Home from its intent, with the band in range connected as a tap in AddDeviceActivity does it. */
    public HomeActivity homeWithBand() throws Exception {
        band = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        home();
        EventBusHelper.post(new EventMessage(10049, new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.mac))));
        // connected, then Home's set-up 2 s later turns the band's notifications on and reads
        // today's totals, which the health tab keeps
        Backend.await(() -> CacheDiskUtils.getInstance().getParcelable("CACHE_SPORT_INFO", RealSportInfo.CREATOR) != null);
        return home;
    }

    /** Home from its intent, as Splash opens it for a logged-in user. */
    public HomeActivity home() {
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The next screen the activity started of the given type (skipping others), built and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        T screen = Robolectric.buildActivity(type, ConnectedBand.next(from, type)).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** A layout pass of the whole window at phone size, so lists create their rows. */
    public static void layout(Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /** What the server answers this user at url (a POST with his token, no body). */
    public com.alibaba.fastjson.JSONObject ask(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("access_token", token);
            try (java.io.InputStream in = c.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public void tab(int item) {
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(item);
        ShadowLooper.idleMainLooper();
    }

    /** Leaves no connected band behind in the process-wide caches for the tests that follow. */
    public void close() {
        if (band != null) {
            MBand.hide(band);
        }
        CacheDiskUtils.getInstance().clear();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        backend.stop();
    }
}
