/*
 * Covers incoming calls on two kinds of band. The first test grants phone permissions, turns the
 * call reminder preference on, and opens a connected band. It then feeds the notification listener
 * a ringing state plus a call-screen notification. It expects one notification on the band, and
 * answer and reject key presses reported back as call states 1 and 2. The second test shows a
 * C-series band and caches it as the connected device before DeviceStateHelper.reconnect.
 * Phone-state broadcasts for ringing and idle must then write and remove the band's callReminder
 * setting.
 */
package com.pelrovik.keepfit.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.BleDevices;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.ConnectedBand;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.yc.pedometer.sim.CBand;
import com.yc.pedometer.sim.CBandsInRange;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A ringing call is shown on the band; the band's keys answer and reject, and the band is told.
 * On a C-series band the phone-state broadcast starts and stops the SDK's call reminder.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallReminderTest {

    @Test
    public void ringingCallReachesTheBandAndItsKeysAnswerAndReject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ANSWER_PHONE_CALLS);
        SPUtils.getInstance().put(PrefKeys.C_PUSH_TELEPHONE, true); // call reminder switched on
        try (ConnectedBand c = ConnectedBand.open()) {
            MonitorNotificationService listener = Robolectric.setupService(MonitorNotificationService.class);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // it starts listening to the call state
            TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            // Set before the notification is posted, so the call state already reads ringing when
            // the listener handles it.
            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000000");
            Notification n = new Notification.Builder(app, "call")
                    .setContentTitle("13800000000").setContentText("incoming call").build();
            // Constructor order is package, op package, id 1, null tag, uid 10100, pid 0, score 0,
            // notification, user and post time.
            listener.onNotificationPosted(new StatusBarNotification("com.android.incallui", "com.android.incallui",
                    1, null, 10100, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis()));
            assertTrue("ringing shown on the band", Backend.await(() -> c.band.notifications.size() == 1));
            // Each band notification is a string pair. Index 0 must be "1" for this call, and
            // index 1 holds the title and text joined by a newline.
            assertEquals("1", c.band.notifications.get(0)[0]);
            assertEquals("13800000000\nincoming call", c.band.notifications.get(0)[1]);

            c.band.callKey(1);
            assertTrue("answered, band told", Backend.await(() -> c.band.callState == 1));
            // Reset to 0 so the reject check cannot pass on the 1 left by the answer.
            c.band.callState = 0;
            c.band.callKey(2);
            assertTrue("rejected, band told", Backend.await(() -> c.band.callState == 2));
        }
    }

    @Test
    public void ringingCallRemindsTheCSeriesBandUntilHungUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CBand band = CBandsInRange.show("C1-A001", "C0:1A:00:00:00:01");
        // The finally block hides the band and drops the cached device even when an assertion
        // fails, so later tests find neither.
        try {
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.mac);
            // The band is cached under this key as the connected device before reconnect is
            // called; finally removes it.
            CacheDiskUtils.getInstance().put("CACHE_CONNECTED_DEVICE", new BleDevices(device, band.name, band.mac, band.rssi));
            DeviceStateHelper.reconnect(); // the bound band, as the app connects it
            ShadowLooper.idleMainLooper();
            assertTrue(band.isConnected());

            TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000000");
            // The telephony shadow already reports ringing, so the broadcast's state extra and the
            // queried state agree.
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
            ShadowLooper.idleMainLooper();
            // After ringing, callReminder must hold the single value 5.
            assertEquals(Arrays.asList(5), band.settings.get("callReminder"));

            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
            ShadowLooper.idleMainLooper();
            // On hang-up, the key must be gone entirely, not merely set to a different value.
            assertFalse("reminder stopped on hang-up", band.settings.containsKey("callReminder"));
        } finally {
            CBand.hide(band);
            CacheDiskUtils.getInstance().remove("CACHE_CONNECTED_DEVICE");
        }
    }
}
