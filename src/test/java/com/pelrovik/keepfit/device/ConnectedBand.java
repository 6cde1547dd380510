package com.pelrovik.keepfit.device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.clj.fastble.sim.BandsInRange;
import com.clj.fastble.sim.MBand;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.alibaba.fastjson.JSON;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.activity.AddDeviceActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A logged-in user (registered and logged in on the backend replacement) with an M band added the app's own way: Home, device tab, "add device", the
 * scan finds the stand-in band, a tap connects it and Home's set-up chain starts. Tests then open
 * the device screens from the tab.
 */
public final class ConnectedBand implements AutoCloseable {
    public static final String NAME = "M001-A1B2";
    public static final String MAC = "C0:11:22:33:44:55";

    public final Backend backend;
    public final MBand band;
    public HomeActivity home;

    private ConnectedBand(Backend backend, MBand band) {
        this.backend = backend;
        this.band = band;
    }

    /** Logged in, band added from the device tab and connected; the tab shows the connected view. */
    public static ConnectedBand open() throws Exception {
        Backend.dropScreens();
        Backend backend = Backend.start();
        backend.register("13800000011", "secret1");
        String login = Backend.call("POST", ApiUrls.LOGIN,
                "{\"account\":\"13800000011\",\"password\":\"secret1\",\"loginType\":1}");
        PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        PreferenceStore.getInstance().put(PrefKeys.TOKEN, JSON.parseObject(login).getJSONObject("result").getString("accessToken"));
        PreferenceStore.getInstance().put(PrefKeys.KEY_BIRTHDAY, "1990-05-01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.phone();
        ConnectedBand c = new ConnectedBand(backend, BandsInRange.show(NAME, MAC));
        c.home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        c.deviceTab();
        c.home.findViewById(R.id.btn_add_device).performClick();
        ShadowLooper.idleMainLooper();
        Intent add = next(c.home, AddDeviceActivity.class);
        ActivityController<AddDeviceActivity> screen = Robolectric.buildActivity(AddDeviceActivity.class, add).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.get().findViewById(R.id.device_recycle_view);
        list.getChildAt(0).performClick();
        if (!Backend.await(() -> screen.get().isFinishing() && DeviceStateHelper.isConnected())) {
            throw new AssertionError("band not connected");
        }
        shadowOf(c.home).receiveResult(add, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        // the set-up chain (message 10012 two seconds after connecting, then its reads)
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Backend.await(() -> c.home.findViewById(R.id.tv_sync_data) != null);
        return c;
    }

    /** Selects the device tab of Home's bottom bar. */
    public void deviceTab() {
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(2131362308);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the device tab's settings row with this text and sets up the screen it starts. */
    public <T extends Activity> T openRow(int text, Class<T> type) {
        RecyclerView list = tall(home.findViewById(R.id.device_choice_recycler_view));
        String label = home.getString(text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), label)) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return follow(home, type);
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** The next activity `from` started of this type, built as Android would and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        T activity = Robolectric.buildActivity(type, next(from, type)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The next intent `from` started for this type (skipping others, e.g. system requests). */
    public static Intent next(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !type.getName().equals(intent.getComponent().getClassName())));
        if (intent == null) {
            throw new AssertionError(type.getSimpleName() + " not started");
        }
        return intent;
    }

    /** Lays the list out tall enough for all its rows to be bound. */
    public static RecyclerView tall(RecyclerView list) {
        int width = list.getWidth() > 0 ? list.getWidth() : 480;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 20000);
        return list;
    }

    /** The first view under root showing this text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean contains(View root, String text) {
        return find(root, text) != null;
    }

    @Override
    public void close() {
        MBand.hide(band);
        backend.stop();
        Backend.dropScreens();
    }
}
