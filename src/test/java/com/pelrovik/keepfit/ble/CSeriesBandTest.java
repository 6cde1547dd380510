package com.pelrovik.keepfit.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.BleDevices;
import com.pelrovik.keepfit.DeviceScanActivity;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.entity.AlarmClockInfo;
import com.pelrovik.keepfit.mine.ConstantResolver;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.yc.pedometer.sim.CBand;
import com.yc.pedometer.sim.CBandsInRange;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Adding a C-series band: the SDK scan of DeviceScanActivity lists the stand-in band, its name
 * sends it down the YC SDK path, DeviceStateHelper connects the bound band through the SDK, the app
 * reads today's steps from the SDK, writes settings and an alarm to the band and unbinds it.
 * Adding one from Home's add-device screen is DeviceTabBandTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class CSeriesBandTest {

    /**
     * Kept in a field so tearDown can hide the band even when an assertion fails mid-test.
     */
    private CBand band;

    @After
    public void tearDown() {
        if (band != null) {
            CBand.hide(band);
        }
    }

    @Test
    public void cSeriesBandIsScannedConnectedThroughTheSdkAndRead() {
        // Shown before the scan screen is built so the scan finds it.
        band = CBandsInRange.show("C1-A001", "C0:1A:00:00:00:01");
        band.setSteps(4321, 3.2f, 180f);

        DeviceScanActivity scan = Robolectric.buildActivity(DeviceScanActivity.class).setup().get();
        // Idling delivers the scan results to the list.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter list = ((ListView) scan.findViewById(R.id.list_view)).getAdapter();
        assertEquals(1, list.getCount());
        BleDevices found = (BleDevices) list.getItem(0);
        assertEquals("C1-A001", found.name);
        assertNotNull(DeviceStateHelper.validateDevice(found));
        assertEquals(2, ConstantResolver.deviceType(found.name));

        // Stored under the key the reconnect path looks up, so DeviceStateHelper has a bound
        // device to connect.
        CacheDiskUtils.getInstance().put("CACHE_CONNECTED_DEVICE", found);
        assertFalse(DeviceStateHelper.isSupported());
        DeviceStateHelper.reconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(band.isConnected());

        b.g.a.a.n today = DeviceStateHelper.getPedometerSdkFor(RuntimeEnvironment.getApplication())
                .b(b.g.a.c.f.a(0));
        assertEquals(4321, today.a);
        assertEquals(180f, today.b, 0.01f);

        // Step length 70 and target 8000 appear first and last in the recorded sportConfig.
        SPUtils.getInstance().put(PrefKeys.KEY_STEP_LENGTH, 70);
        SPUtils.getInstance().put(PrefKeys.KEY_TARGET, 8000);
        DeviceStateHelper.syncSdkConfig();
        assertEquals(Arrays.asList(70, 0, 1, 5, 1, 8000), band.settings.get("sportConfig"));

        AlarmClockInfo alarm = new AlarmClockInfo();
        alarm.whichClock = 1;
        // 2 | 4 is 6, the first value in the entry the band records for clock 1, followed by 7, 30
        // and the open flag.
        alarm.weekPeriod = 2 | 4;
        alarm.hours = 7;
        alarm.minutes = 30;
        alarm.open = true;
        DeviceStateHelper.setAlarm(alarm);
        assertEquals(Arrays.asList(6, 7, 30, true, 5), band.alarms.get(1));

        // Disconnecting also unbinds, as the two asserts below show.
        DeviceStateHelper.getInstance().disconnectDevice(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(band.isConnected());
        assertFalse(DeviceStateHelper.isBound());
    }
}
