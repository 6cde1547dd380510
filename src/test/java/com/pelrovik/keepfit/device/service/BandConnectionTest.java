/*
 * Drives one pass from scan to commands with an M-series band under Robolectric. A band is shown
 * under a name and address, and a low-latency LE scan with a service-UUID filter must report
 * exactly that band. The scanned device is wrapped and handed to BleDeviceService's binder to
 * connect. After the main looper is idled, the connect callback must have fired. Notifications are
 * then enabled, and battery, device-info and goal commands go through the binder. A second idle
 * delivers the replies, and the values the band was given must come back or be stored on it.
 */
package com.pelrovik.keepfit.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;
import android.os.ParcelUuid;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.sim.BandsInRange;
import com.clj.fastble.sim.MBand;
import com.pelrovik.keepfit.AppInitializer;
import com.pelrovik.keepfit.device.service.callback.IntCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adding an M-series band: a scan finds the stand-in band, BleDeviceService connects to it and a
 * command and its reply go through the app's own protocol code. The add-device and home screens
 * are not in the compile yet, so the scan uses the filter AddDeviceActivity sets and the test
 * drives the service's binder as HomeActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public class BandConnectionTest {

    /**
     * Kept in a field so tearDown can hide the band even when an assertion fails partway through.
     */
    private MBand band;

    @After
    public void tearDown() {
        // Null when init threw before the band was shown, so there is nothing to hide.
        if (band != null) {
            MBand.hide(band);
        }
    }

    @Test
    public void scanFindsBandThatConnectsAndAnswersBatteryAndDeviceInfo() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.init(app);
        band = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        // These battery and firmware values are the ones the readBattery and readDeviceInfo
        // replies must carry in the asserts at the end.
        band.battery = 57;
        band.firmwareVersion = 0x0123;

        // The size check runs right after startScan returns, without idling the looper, so the
        // test relies on results arriving during the startScan call itself.
        List<ScanResult> found = new ArrayList<>();
        BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().startScan(
                Collections.singletonList(new ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid.fromString("00008877-0000-1000-8000-00805f9b34fb")).build()),
                new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                new ScanCallback() {
                    @Override
                    public void onScanResult(int callbackType, ScanResult result) {
                        found.add(result);
                    }
                });
        assertEquals(1, found.size());
        assertEquals("M001-A1B2", found.get(0).getDevice().getName());

        // setupService takes the service through its creation lifecycle. onBind's result is cast
        // to the service's own binder, which the test then calls as a bound client would.
        BleDeviceService service = Robolectric.setupService(BleDeviceService.class);
        BleDeviceService.ServiceBinder binder =
                (BleDeviceService.ServiceBinder) service.onBind(new Intent(app, BleDeviceService.class));
        BleDevice device = new BleDevice(found.get(0).getDevice());
        // One-element arrays let the anonymous callbacks write results that the test reads
        // afterwards, since captured locals must be effectively final.
        boolean[] connected = {false};
        binder.connect(device, new BleConnectCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                connected[0] = true;
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException e) {
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }
        });
        // The connect outcome is delivered through the main looper, so idling runs it before the
        // check. The fail and disconnect callbacks are empty, so a failed connect shows only as
        // connected staying false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connected[0]);
        assertNotNull(binder.getDevice());
        // Notifications are enabled with a null callback before any read is issued.
        binder.enableNotify(binder.getDevice(), null);

        // -1 marks "no reply", since a battery level is never negative.
        int[] battery = {-1};
        binder.readBattery(binder.getDevice(), new IntCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onValue(int value) {
                battery[0] = value;
            }
        });
        // The slots take version, model and otaCheck in the order the lambda receives them. Model
        // is stored but not asserted.
        int[] info = new int[3];
        binder.readDeviceInfo(binder.getDevice(), (version, model, otaCheck) -> {
            info[0] = version;
            info[1] = model;
            info[2] = otaCheck;
        });
        // All three commands are queued before a single idle, which drains their replies and
        // writes together.
        binder.setGoal(binder.getDevice(), 8000, null);
        shadowOf(Looper.getMainLooper()).idle();

        // 57 and 0x0123 are the values set on the band above. otaCheck must be 1, and the 8000
        // sent through setGoal must now be stored on the band.
        assertEquals(57, battery[0]);
        assertEquals(0x0123, info[0]);
        assertEquals(1, info[2]);
        assertEquals(8000, band.goal);
    }
}
