package com.clj.fastble.sim;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * The host's part for the stand-in M-series band under Robolectric (tests and the start): turns the
 * phone's Bluetooth on and puts a band in range, that is in MBand's registry (what FastBle's
 * stand-in connects to), as a named remote device, and with its advertisement in the LE scanner's
 * results (the next scan whose filter it matches reports it).
 */
public final class BandsInRange {

    private BandsInRange() {
    }

    public static MBand show(String name, String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        MBand band = new MBand(name, mac);
        MBand.show(band);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // a wrist-worn wearable, as a phone reports the band's class of device
        shadowOf(device).setBluetoothClass(org.robolectric.util.ReflectionHelpers.callConstructor(
                android.bluetooth.BluetoothClass.class, org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 0x0704)));
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(band.scanResult(device));
        return band;
    }
}
