// Stand-in for com.realsil.sdk.core.bluetooth.BluetoothLeSupport (Realtek rtk-core, not served):
// whether the phone has Bluetooth LE, and the text form of a device address.
package com.realsil.sdk.core.bluetooth;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public final class BluetoothLeSupport {
    private BluetoothLeSupport() {
    }

    public static boolean isSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** "aa:bb:cc:dd:ee:ff" gives "AA:BB:CC:DD:EE:FF"; null gives "". */
    public static String formatAddress(String address) {
        return address == null ? "" : address.toUpperCase(Locale.US);
    }
}
