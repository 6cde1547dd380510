/*
 * Drives the app end to end from a fresh login: a band shown by BandsInRange is added through the
 * device tab's add screen, then the me tab's goal entry opens TargetSettingActivity, whose wheel
 * is checked against the server's preset and moved to a new goal. After saving, the goal must
 * appear in three places: on the band, in SPUtils under PrefKeys.SPORTS_GOAL, and in the server's
 * user info. The test starts and stops its own Backend and cleans up in a finally block: it
 * disconnects the band before the screens close and the band is hidden.
 */
package com.pelrovik.keepfit.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.SPUtils;
import com.clj.fastble.sim.BandsInRange;
import com.clj.fastble.sim.MBand;
import com.contrarywind.view.WheelView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.activity.AddDeviceActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** The daily step goal chosen on the me tab is saved on the server, kept, and written to the band. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TargetSettingActivityTest {

    @Test
    public void goalIsSavedAndWrittenToTheBand() throws Exception {
        Backend backend = Backend.start();
        // Both location permissions are granted before any screen opens, so the add-device path
        // runs as it would for a user who has already allowed location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The band is shown before the add screen opens, so it is there to fill the first row of
        // the device list; hide in the finally block takes it away again.
        MBand band = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        try {
            String token = MeTab.account(backend, "13800000021");
            HomeActivity home = MeTab.home(token);
            // the band is added from the device tab, the app's own path
            ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(2131362308);
            ShadowLooper.idleMainLooper();
            // click returns the intent aimed at AddDeviceActivity, and open builds that activity
            // from it, so the add screen runs with the intent the app itself created.
            Intent add = MeTab.click(home, R.id.btn_add_device, AddDeviceActivity.class);
            AddDeviceActivity adding = MeTab.open(add);
            ((RecyclerView) adding.findViewById(R.id.device_recycle_view)).getChildAt(0).performClick();
            // The band counts as added only once the add screen is finishing and DeviceStateHelper
            // reports a connection.
            assertTrue("band added", Backend.await(() -> adding.isFinishing() && DeviceStateHelper.isConnected()));

            ((BottomNavigationView) home.findViewById(R.id.bv_home_navigation)).setSelectedItemId(2131362307);
            ShadowLooper.idleMainLooper();
            // The entry's label is checked before the click, so the test fails here if the goal
            // entry is no longer on this id.
            assertEquals("目标设置", ((android.widget.TextView) home.findViewById(R.id.ll_medal_befamily)).getText().toString());
            TargetSettingActivity goal = MeTab.open(MeTab.click(home, R.id.ll_medal_befamily, TargetSettingActivity.class));
            WheelView wheel = goal.findViewById(R.id.target_wheel_view);
            // The wheel index is goal / 1000 - 1, so the server's preset of 8000 gives index 7 and
            // the 12000 set next gives index 11.
            assertTrue("preset from the server", Backend.await(() -> wheel.getCurrentItem() == 8000 / 1000 - 1));
            wheel.setCurrentItem(12000 / 1000 - 1);
            // Saving must reach the band, the local preference and the server, and each is checked
            // below.
            goal.findViewById(R.id.save).performClick();

            assertTrue("band got the goal", Backend.await(() -> band.goal == 12000));
            assertEquals(12000, SPUtils.getInstance().getInt(PrefKeys.SPORTS_GOAL));
            assertEquals(12000, MeTab.call(ApiUrls.GET_USER_INFO, token, null).getJSONObject("result").getIntValue("sportsGoal"));
        } finally {
            // Disconnects while the band is still shown, then closes the screens, hides the band
            // and stops the backend, so none of them carries into the next test.
            DeviceStateHelper.getInstance().disconnectDevice(RuntimeEnvironment.getApplication()); // the band leaves with the test
            MeTab.close();
            MBand.hide(band);
            backend.stop();
        }
    }
}
