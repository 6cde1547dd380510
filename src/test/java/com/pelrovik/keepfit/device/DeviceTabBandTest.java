package com.pelrovik.keepfit.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.clj.fastble.sim.BandsInRange;
import com.clj.fastble.sim.MBand;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.Screens;
import com.pelrovik.keepfit.device.activity.AddDeviceActivity;
import com.pelrovik.keepfit.device.adapter.BleDeviceAdapter;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.entity.RealSportInfo;
import com.pelrovik.keepfit.module.helper.AppConstants;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.yc.pedometer.sim.CBand;
import com.yc.pedometer.sim.CBandsInRange;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** Issue 9: from the device tab a scan finds the M band, it connects, is set up and answers; a C-series band beside it binds through the YC SDK. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceTabBandTest {
    /**
     * Home is built once per test, and add is the intent that started AddDeviceActivity, kept so
     * the result can be handed back against the same request.
     */
    private HomeActivity home;
    private Intent add;

    /** Logged in with the bands in range; Home's device tab opens the add-device screen, which has scanned. */
    private ActivityController<AddDeviceActivity> addDeviceScreen() {
        // Stored before Home is built, so its start-up reads them.
        PreferenceStore.getInstance().put("CACHE_USER_AGREE", true);
        PreferenceStore.getInstance().put(PrefKeys.TOKEN, "token");
        PreferenceStore.getInstance().put(PrefKeys.KEY_BIRTHDAY, "1990-05-01");
        // Granted before the screens start, so the scan does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.phone();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(2131362308);
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.btn_add_device).performClick();
        ShadowLooper.idleMainLooper();
        add = ConnectedBand.next(home, AddDeviceActivity.class); // past what Home started before, e.g. the Bluetooth request
        ActivityController<AddDeviceActivity> screen = Robolectric.buildActivity(AddDeviceActivity.class, add).setup();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** The screen's result back on Home: the device tab shows the band's name and battery. */
    private void backOnTheDeviceTab(AddDeviceActivity screen, String name, String battery) {
        // Delivers the screen's result to Home as onActivityResult would, so the tab refreshes to
        // the connected view.
        shadowOf(home).receiveResult(add, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(name, ((TextView) home.findViewById(R.id.tv_device_connected_name)).getText().toString());
        assertEquals(battery, ((TextView) home.findViewById(R.id.tv_device_connected_battery_percent)).getText().toString());
    }

    @Test
    public void addDeviceFromDeviceTabConnectsSetsUpAndShowsBattery() throws Exception {
        Backend backend = Backend.start();
        MBand band = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        band.battery = 57;
        try {
            ActivityController<AddDeviceActivity> screen = addDeviceScreen();
            RecyclerView list = screen.get().findViewById(R.id.device_recycle_view);
            // Only the M band is in range in this test, so the list holds one row.
            assertEquals("scan found the band", 1, list.getAdapter().getItemCount());
            list.getChildAt(0).performClick();

            // connect, message 10012 after 2 s, then the reads and, on the service's pool, the time
            assertTrue("saved and closed", Backend.await(() -> screen.get().isFinishing()));
            // Backend.await may return before the time is written, so this loop keeps waiting
            // until twenty seconds have passed.
            long end = System.currentTimeMillis() + 20_000;
            while (band.time == null && System.currentTimeMillis() < end) {
                Backend.await(() -> band.time != null);
            }
            assertNotNull("time written", band.time);
            assertNotNull("user info written", band.userInfo);
            assertEquals("C0:11:22:33:44:55", SPUtils.getInstance().getString(AppConstants.KEY_DEVICE_ADDRESS));
            // The battery text is the band's battery value 57 with a percent sign.
            backOnTheDeviceTab(screen.get(), "M001-A1B2", "57%");
        } finally {
            MBand.hide(band);
            backend.stop();
        }
    }

    @Test
    public void cSeriesBandIsListedBesideTheMBandAndBindsThroughTheSdk() throws Exception {
        Backend backend = Backend.start();
        MBand m = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        CBand band = CBandsInRange.show("C1-A001", "C0:1A:00:00:00:01");
        band.battery = 64;
        try {
            ActivityController<AddDeviceActivity> screen = addDeviceScreen();
            RecyclerView list = screen.get().findViewById(R.id.device_recycle_view);
            BleDeviceAdapter rows = (BleDeviceAdapter) list.getAdapter();
            assertEquals("both bands listed", 2, rows.getItemCount());
            // The scan order of the two bands is not fixed, so the C band's row index is picked by
            // name.
            int c = rows.getData().get(0).name.equals("C1-A001") ? 0 : 1;
            assertEquals("C1-A001", rows.getData().get(c).name);
            // Looked up by adapter position, because the row may be the second child rather than
            // the first.
            list.findViewHolderForAdapterPosition(c).itemView.performClick();

            assertTrue("connected through the SDK, saved and closed", Backend.await(() -> screen.get().isFinishing()));
            assertTrue(band.isConnected());
            assertEquals("C0:1A:00:00:00:01", SPUtils.getInstance().getString(AppConstants.KEY_DEVICE_ADDRESS));
            backOnTheDeviceTab(screen.get(), "C1-A001", "64%");

            // The cached total below is 180, the day's figure as the band reports it, not 180
            // minus the 50 run, nor 230.
            band.runCalories = 50f; // of the day's 180 kcal, run
            band.setSteps(4321, 3.2f, 180f);
            ShadowLooper.idleMainLooper();
            assertEquals("the day's calories, walked and run", 180f, CacheDiskUtils.getInstance()
                    .getParcelable("CACHE_SPORT_INFO", RealSportInfo.CREATOR).calories_real, 0.01f);
            band.heartRate = 77;
            com.yc.pedometer.sdk.q.a(home).f(1); // a reading the app did not ask for
            ShadowLooper.idleMainLooper();
            // A reading the app did not ask for still updates the cached heart rate to 77.
            assertEquals(77, CacheDiskUtils.getInstance().getParcelable(PrefKeys.HEART_RATE_INFO, HeartRateInfo.CREATOR).rate);
        } finally {
            CBand.hide(band);
            MBand.hide(m);
            backend.stop();
        }
    }
}
