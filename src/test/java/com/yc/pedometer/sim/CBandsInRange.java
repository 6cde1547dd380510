package com.yc.pedometer.sim;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the stand-in C-series band under Robolectric (tests and the start): gives the
 * phone Bluetooth LE and turns it on, and puts a band in range, that is in CBand's registry (what the
 * YC SDK's stand-in connects to), as a named remote device, and with its advertisement in the LE
 * scanner's results (the next scan reports it).
 */
public final class CBandsInRange {

    private CBandsInRange() {
    }

    public static CBand show(String name, String mac) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        CBand band = new CBand(name, mac);
        CBand.show(band);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(band.scanResult(device));
        return band;
    }
}
