/*
 * Process-wide static slots shared by any code: a Bluetooth device, starting null, and two
 * strings, starting empty.
 */
package com.pelrovik.keepfit.entity;

import android.bluetooth.BluetoothDevice;

public class Cache {
    public static BluetoothDevice bluetoothDevice;
    public static String otaPath = "";
    public static String downLoadUrl = "";

}
