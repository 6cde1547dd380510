package com.pelrovik.keepfit.device.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.blankj.utilcode.util.SPUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.sim.MBand;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/** A bound band that drops out and comes back is reconnected; an unbound one is left alone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AutoConnectServiceTest {

    @Test
    public void boundBandIsReconnectedWhenBackInRange() throws Exception {
        try (ConnectedBand c = ConnectedBand.open()) {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            while (started != null && !AutoConnectService.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            }
            assertTrue("the app starts it", started != null);
            Robolectric.buildService(AutoConnectService.class, started).create().startCommand(0, 1);

            MBand.hide(c.band);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(DeviceStateHelper.isConnected());
            MBand.show(c.band);

            SPUtils.getInstance().put(PrefKeys.C_DEVICE_BOUND, false); // as after unbinding
            ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
            assertFalse("unbound: not reconnected", BleManager.getInstance().isConnected(ConnectedBand.MAC));

            SPUtils.getInstance().put(PrefKeys.C_DEVICE_BOUND, true);
            ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS); // its next try (every 10 s while disconnected)
            // the band is linked again (Robolectric keeps a Bluetooth name per device object, so
            // the name of the device read back from the cache is empty here)
            assertTrue("reconnected", Backend.await(() -> BleManager.getInstance().isConnected(ConnectedBand.MAC)));
        }
    }
}
